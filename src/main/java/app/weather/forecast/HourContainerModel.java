/*
 * Epoxy group model for the hourly strip, which wraps exactly one child inside the
 * card_hour_container layout. createModels runs before the group exists. It turns the
 * DailyWeatherData items into one HourItemBindingModel per hour inside an HourGroupModel, or puts
 * an EmptyHourGroupModel in its place when the list is null or empty.
 */
package app.weather.forecast;

import com.mc.mrhtq.tq.R;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import app.ad.placeholder.EmptyHourGroupModel;
import app.ad.placeholder.HourGroupModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HourContainerModel extends EpoxyModelGroup {
   public static final HourContainerModel.Companion COMPANION = new HourContainerModel.Companion(null);

   public HourContainerModel(DailyWeatherData data) {
      super(R.layout.card_hour_container, createModels(data));
      // A fixed id lets Epoxy treat each rebuilt container as the same model and compare its
      // contents rather than replace it.
      this.id("24hours_box");
   }

   // Builds the child models before the super call: an empty group when there are no items.
   private static EpoxyModel<?>[] createModels(DailyWeatherData data) {
      Collection<CityWeather> items = data.items;
      EpoxyModel<?> model;
      boolean empty;
      // Null and empty both count as empty, so a missing forecast shows the placeholder model.
      if (items != null && !items.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         model = new EmptyHourGroupModel();
      } else {
         HourGroupModel group = new HourGroupModel();
         group.id("24hours");
         Iterable<CityWeather> weathers = data.items;
         List itemModels;
         if (weathers != null) {
            // The list is presized to the collection's size; the 10 applies only to iterables that
            // report no size.
            ArrayList itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weathers, 10));
            Iterator<CityWeather> iterator = weathers.iterator();
            itemModels = itemList;

            while(iterator.hasNext()) {
               CityWeather weather = iterator.next();
               HourItemBindingModel itemModel = new HourItemBindingModel();
               // Each child's id is its time label, such as "9:00" from parseDaily, so two items
               // with the same hour label share an id.
               itemModel.setTimeId(weather.timeLabel);
               itemModel.hourWeather = weather;
               itemList.add(itemModel);
            }
         } else {
            itemModels = CollectionsKt.emptyList();
         }

         // The attribute bit is set before the models are assigned.
         group.requiredFlags.set(6);
         group.models_List = itemModels;
         model = group;
      }

      return new EpoxyModel<?>[]{model};
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
