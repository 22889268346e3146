/*
 * Turns the saved locations into a RecyclerView list with one extra trailing row. The count is the
 * current list plus one, and each position maps to a view type: city cards (type 0) or the final
 * add row (type 1). onCreateViewHolder inflates the layout for that type. City cards show the
 * location name and get click and long-click handlers built around this adapter, while the add row
 * forwards its tap to addListener.
 */
package app.addcities;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.mrhtq.tq.R;

import app.location.LocationInfo;
import app.ui.binding.ContainerBinding;
import app.ui.binding.WeatherCardBinding;
import i.g.a.a.a.adapter.BaseListAdapter;
import i.g.a.a.a.adapter.BindingViewHolder;

/**
 * Adapter of the added-cities card: one card per city, then a row that adds a city. Taps are
 * handed to the listeners the fragment sets.
 */
public final class AddCitiesAdapter extends BaseListAdapter<LocationInfo, RecyclerView.ViewHolder> {
    public AddListener addListener;
    public ClickListener clickListener;
    public LongClickListener longClickListener;

    public AddCitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // the add row comes after the cities
        return getCurrentList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are cities and the one past them is the add row; with 3
        // cities, positions 0 to 2 give type 0 and position 3 gives type 1.
        return position < getCurrentList().size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CityHolder(DataBindingUtil.inflate(inflater, R.layout.layout_item_citycard, parent, false));
        }
        return new AddHolder(DataBindingUtil.inflate(inflater, R.layout.layout_item_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so it must agree with the type chosen in
        // onCreateViewHolder; the add row has no item and is bound with null.
        if (holder instanceof CityHolder) {
            ((CityHolder) holder).bind(getItem(position), position);
        } else {
            ((AddHolder) holder).bind(null, position);
        }
    }

    public interface AddListener {
        void onCityAddClick(int position);
    }

    public interface ClickListener {
        void onClick(android.view.View view);
    }

    public interface LongClickListener {
        void onLongClick(android.view.View view);
    }

    final class CityHolder extends BindingViewHolder<LocationInfo, WeatherCardBinding> {
        CityHolder(WeatherCardBinding binding) {
            super(binding);
        }

        @Override
        public void bind(LocationInfo item, int position) {
            binding.titleText.setText(item.name);
            itemView.setOnClickListener(new CityListClickListener(AddCitiesAdapter.this));
            itemView.setOnLongClickListener(new CityListLongClickListener(AddCitiesAdapter.this));
            // Applies the binding now instead of on the next frame, so a recycled card shows its
            // new name before it is laid out.
            binding.executePendingBindings();
        }
    }

    final class AddHolder extends BindingViewHolder<Object, ContainerBinding> {
        AddHolder(ContainerBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item, int position) {
            // The position handed on is the one captured when the row was bound, and while
            // addListener is null a tap does nothing.
            itemView.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.onCityAddClick(position);
                }
            });
        }
    }
}
