/*
 * Supplies the content rows of the picker's header-aware list, taking the count and each row from
 * items, a list of cities expected to be grouped by index letter. Rows are built in code as a
 * vertical pair of text views, with the letter above the name. Binding fills both text views and
 * routes a tap on the name to the pick listener when one is set.
 */
package app.citypicker.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.citypicker.widget.HeaderAdapter;
import app.citypicker.model.CityInfo;
import app.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All cities by index letter: each row shows the city name, the first row of a letter also the
 * letter in the navigation colour. A tap picks the city.
 */
public class CityListAdapter extends HeaderAdapter {
    public Context context;
    public int navigationColor;
    public List<CityInfo> items = new ArrayList<>();

    public CityListAdapter(Context context, int navigationColor) {
        this.context = context;
        this.navigationColor = navigationColor;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dp2px(context, 10);
        TextView letter = new TextView(parent.getContext());
        letter.setPadding(padding, padding / 2, padding, padding / 2);
        letter.setTextColor(navigationColor);
        TextView name = new TextView(parent.getContext());
        name.setPadding(padding, padding, padding, padding);
        name.setGravity(Gravity.CENTER_VERTICAL);
        name.setTextSize(15);
        row.addView(letter);
        row.addView(name);
        // onBindContentHolder finds the two text views by child index, so the letter must stay
        // child 0 and the name child 1.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindContentHolder(RecyclerView.ViewHolder holder, int position) {
        final CityInfo city = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView letter = (TextView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        // A row heads its group when its letter differs from the previous row's; for letters A, A,
        // B the letter shows at positions 0 and 2 and is hidden at 1.
        boolean first = position == 0 || !String.valueOf(city.pinyinFirst).equals(items.get(position - 1).pinyinFirst);
        letter.setText(city.pinyinFirst);
        // Visibility is set both ways because holders are recycled, and a row that once headed a
        // group would otherwise keep showing its letter.
        letter.setVisibility(first ? TextView.VISIBLE : TextView.GONE);
        name.setText(city.cityName);
        name.setOnClickListener(v -> {
            if (onCityPickListener != null) onCityPickListener.selectCity(city);
        });
    }
}
