/*
 * Shows saved locations as compact cards in a RecyclerView with one view type for every row. Each
 * bound card gets a click handler built from this adapter and the card's position, plus a
 * long-click handler built from this adapter.
 */
package app.addcities;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.mrhtq.tq.R;

import app.location.LocationInfo;
import app.ui.binding.WeatherCardCompactBinding;
import i.g.a.a.a.adapter.BaseListAdapter;
import i.g.a.a.a.adapter.BindingViewHolder;

/**
 * Adapter of the added-cities card in delete mode: tapping a card removes that city.
 */
public final class DeleteModeHost extends BaseListAdapter<LocationInfo, RecyclerView.ViewHolder> {
    public ClickListener clickListener;
    public LongClickListener longClickListener;

    public DeleteModeHost(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a single view type every holder is a CityHolder, which keeps the cast in
        // onBindViewHolder valid.
        return new CityHolder(DataBindingUtil.inflate(inflater, R.layout.layout_item_citycard_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CityHolder) holder).bind(getItem(position), position);
    }

    public interface ClickListener {
        void onClick(android.view.View view);
    }

    public interface LongClickListener {
        void onLongClick(android.view.View view);
    }

    final class CityHolder extends BindingViewHolder<LocationInfo, WeatherCardCompactBinding> {
        CityHolder(WeatherCardCompactBinding binding) {
            super(binding);
        }

        @Override
        public void bind(LocationInfo item, int position) {
            binding.titleText.setText(item.name);
            // The position is captured when the card is bound, and pending bindings are flushed at
            // once so a recycled card shows its new name immediately.
            itemView.setOnClickListener(new CityRemoveClickListener(DeleteModeHost.this, position));
            itemView.setOnLongClickListener(new DeleteModeLongClickListener(DeleteModeHost.this));
            binding.executePendingBindings();
        }
    }
}
