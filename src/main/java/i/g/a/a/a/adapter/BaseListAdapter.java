/*
 * Base for RecyclerView list adapters that diff submitted lists by plain equality and keep a
 * LayoutInflater, built from the given context, for subclasses to inflate item views with.
 */
package i.g.a.a.a.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        // Items count as the same only when equal, so an edited item whose equals result changes
        // shows as a removal plus an insertion rather than an in-place change.
        super(new DiffCallback<>());
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }

    public final static class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
