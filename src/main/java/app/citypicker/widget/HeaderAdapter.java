/*
 * Lays headers and content out in one RecyclerView list. Positions below getHeaderCount() are
 * headers, in ascending key order of headerViews, and the rest map to content index position minus
 * the header count. Subclasses supply only the content count, holder and binding. Header views are
 * shown as given and never rebound.
 */
package app.citypicker.widget;

import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.citypicker.widget.listener.OnCityPickListener;

/**
 * A list adapter with header views before its items; a header's view type is its key in
 * headerViews (10000 and up).
 */
public abstract class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SparseArray<View> headerViews = new SparseArray<>();
    public OnCityPickListener onCityPickListener;

    public int getHeaderCount() {
        return headerViews.size();
    }

    public abstract int getContentCount();

    public abstract RecyclerView.ViewHolder onCreateContentHolder(ViewGroup parent);

    public abstract void onBindContentHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A header's key is its view type, and all content rows share type 0.
        return position < getHeaderCount() ? headerViews.keyAt(position) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateContentHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= getHeaderCount()) {
            // Example: 2 headers and 5 cities give 7 items, and position 3 binds city index 1.
            onBindContentHolder(holder, position - getHeaderCount());
        }
    }
}
