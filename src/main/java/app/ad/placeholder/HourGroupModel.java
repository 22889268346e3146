/*
 * Describes a horizontal carousel row backed by CarouselView. It holds the child models and layout
 * options: fixed size, views per screen or prefetch count, and padding given as a resource, in dp,
 * or as a Carousel.Padding. requiredFlags records which options were chosen: bits 3, 4 and 5
 * select one padding form in that order of priority, bits 1 and 2 select views per screen or
 * prefetch count, and bit 6 stands for the child models that addTo demands. The first bind goes
 * through applyProperties, while a rebind against a previous instance of this class calls only the
 * setters whose values changed.
 */
package app.ad.placeholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class HourGroupModel
    extends EpoxyModel<CarouselView>
    implements GeneratedModel<CarouselView> {

  public OnModelBoundListener<HourGroupModel, CarouselView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<HourGroupModel, CarouselView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<HourGroupModel, CarouselView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<HourGroupModel, CarouselView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits are read as follows: 1 views per screen, 2 prefetch count, 3 padding resource, 4 padding
   * in dp, 5 Padding object, 6 models. A set bit means that value was chosen, which decides the
   * branch taken within each mutually exclusive group.
   */
  public final BitSet requiredFlags = new BitSet(7);

  public boolean hasFixedSize_Boolean = false;
  /**
   * 0 is what gets pushed when neither bit 1 nor bit 2 is set.
   */
  public float numViewsToShowOnScreen_Float = 0F;
  public int initialPrefetchItemCount_Int = 0;
  @DimenRes
  public int paddingRes_Int = 0;

  @Dimension(unit = Dimension.DP)
  public int paddingDp_Int = -1;

  @Nullable
  public Carousel.Padding padding_Padding;
  @NonNull
  public List<? extends EpoxyModel<?>> models_List;

  public HourGroupModel() {
  }

  @Override
  public void handlePostBind(CarouselView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CarouselView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
    // Models must have been set before addTo. The check runs after the model is added and validated.
    if (!requiredFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public void bind(CarouselView object) {
    applyProperties(object);
  }

  @Override
  public void bind(CarouselView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HourGroupModel)) {
      applyProperties(object);
      return;
    }
    HourGroupModel that = (HourGroupModel) previousModel;
    // For padding, the first set bit among 3, 4 and 5 wins, and each branch calls its setter only
    // when its value differs from the same field of the previous model.
    if (requiredFlags.get(3)) {
      if ((paddingRes_Int != that.paddingRes_Int)) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (requiredFlags.get(4)) {
      if ((paddingDp_Int != that.paddingDp_Int)) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (requiredFlags.get(5)) {
      // If the previous model also used a Padding object, the two are compared; otherwise the
      // view's padding came from another form, so it is replaced without comparing.
      if (that.requiredFlags.get(5)) {
        if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.requiredFlags.get(3) || that.requiredFlags.get(4) || that.requiredFlags.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if ((hasFixedSize_Boolean != that.hasFixedSize_Boolean)) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    // Sizing follows the same pattern. Float.compare treats NaN as equal to itself and +0.0 as
    // different from -0.0.
    if (requiredFlags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (requiredFlags.get(2)) {
      if ((initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int)) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.requiredFlags.get(1) || that.requiredFlags.get(2)) {
      // The previous model set views per screen or prefetch count but this one set neither, so the
      // fallback views-per-screen value replaces it.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    if ((models_List != null) ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Created in code with full width and content height, because getDefaultLayout throws.
    CarouselView root = new CarouselView(parent.getContext());
    root.setLayoutParams(
    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public void unbind(CarouselView object) {
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The listener runs before clear, so it still sees the carousel in its bound state.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drop the controller and detach the adapter while keeping the view pool.
    object.clear();
  }

  @Override
  public int hashCode() {
    // Listener slots add 0, and every property field follows, so a change to any of them after
    // addTo changes the hash that the bind checks compare.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both +0.0f and -0.0f compare == to +0.0f and hash as 0, while equals tells them apart with
    // Float.compare. Unequal models sharing a hash is allowed.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + (initialPrefetchItemCount_Int);
    result = 31 * result + (paddingRes_Int);
    result = 31 * result + (paddingDp_Int);
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);

    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence stringAttribute) {
    super.id(stringAttribute);
    return this;
  }

  /**
   * Same as id(CharSequence) but returns HourGroupModel, so chained calls keep the concrete type.
   */
  public HourGroupModel setStringId(@Nullable CharSequence stringAttribute) {
    super.id(stringAttribute);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HourGroupModel)) return false;
    // Unlike bind, equals compares every property field whatever requiredFlags says, and the flags
    // themselves are not compared.
    if (!super.equals(o)) return false;

    HourGroupModel that = (HourGroupModel) o;

    // Listeners are compared only on presence.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if ((models_List != null) ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    // Keeps whatever span the caller proposes.
    return spanSize;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    // Lists every property but not requiredFlags, so it does not show which padding or sizing form
    // is active.
    return "InCardCarouselModel_{"
             + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
             + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
             + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
             + ", paddingRes_Int=" + paddingRes_Int
             + ", paddingDp_Int=" + paddingDp_Int
             + ", padding_Padding=" + padding_Padding
             + ", models_List=" + models_List
             + "}"
             + super.toString();
  }

  /**
   * Used on the first bind or when the previous model is of another class. One padding setter and
   * one sizing setter always run, falling back to paddingDp_Int and numViewsToShowOnScreen_Float,
   * which start at -1 and 0, so values left over from a recycled view are overwritten.
   */
  public void applyProperties(CarouselView object) {
    if (requiredFlags.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (requiredFlags.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (requiredFlags.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (requiredFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (requiredFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // setModels runs on every full bind, even when the list is the same as before.
    object.setModels(models_List);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");}
}
