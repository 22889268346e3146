/*
 * Feeds a suggestion list from the city database as the user types. The Filter runs its query off
 * the UI thread, and publishResults swaps in the new list and notifies the view. getCount, getItem
 * and getView read only results. convertResultToString returns the city name, which is the text a
 * chosen suggestion puts into the input.
 */
package app.citypicker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.citypicker.db.CityDatabase;
import app.citypicker.model.CityInfo;
import app.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions for the picker's input: cities whose name or pinyin starts with the text.
 */
public class CitySearchAdapter extends BaseAdapter implements Filterable {
    public Context context;
    public List<CityInfo> cities;
    public CityDatabase cityDb;
    public List<CityInfo> results = new ArrayList<>();

    public CitySearchAdapter(Context context, List<CityInfo> cities, CityDatabase cityDb) {
        this.context = context;
        this.cities = cities;
        this.cityDb = cityDb;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public CityInfo getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already has its padding and text size, so on reuse only the text is set.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(parent.getContext());
            int padding = DisplayUtils.dp2px(context, 10);
            view.setPadding(padding, padding, padding, padding);
            view.setTextSize(15);
        }
        view.setText(getItem(position).cityName);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<CityInfo> list = new ArrayList<>();
                // Null or empty input skips the query and publishes an empty list.
                if (constraint != null && constraint.length() > 0) {
                    // The trimmed input plus a percent sign forms a prefix pattern bound to both
                    // LIKE arguments, so typing bei gives bei% and matches names or pinyin
                    // starting with it.
                    String text = constraint.toString().trim() + "%";
                    Cursor cursor = cityDb.getDatabase().query("select * from tb_city where city_name like ? or city_py like ? order by city_py", text, text);
                    list = cityDb.toCityList(cursor);
                    // toCityList leaves the cursor open, so it is closed here once the rows are
                    // copied.
                    cursor.close();
                }
                filterResults.values = list;
                filterResults.count = list.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                results = (List<CityInfo>) filterResults.values;
                // With matches the adapter reports a change and redraws from results; with none it
                // reports its data as invalidated.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((CityInfo) resultValue).cityName;
            }
        };
    }
}
