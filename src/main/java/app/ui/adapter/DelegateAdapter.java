package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * A MultiType row binder for any item type: subclasses create their holder in onCreate and bind
 * the item in onBind.
 */
@SuppressWarnings("rawtypes")
public abstract class DelegateAdapter extends ItemViewBinder {

    @NonNull
    public abstract RecyclerView.ViewHolder onCreate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public abstract void onBind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item);

    /**
     * Both overrides only forward. Subclasses get raw holders and items and must cast them
     * themselves.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return onCreate(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        onBind(holder, item);
    }
}
