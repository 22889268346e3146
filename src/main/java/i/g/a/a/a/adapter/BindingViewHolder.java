/*
 * View holder built from a data binding: the binding's root becomes the item view, and subclasses
 * fill it in through ItemBinder.bind.
 */
package i.g.a.a.a.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder<Data, Binding extends ViewDataBinding> extends RecyclerView.ViewHolder implements ItemBinder<Data> {
    public final Binding binding;

    public BindingViewHolder(Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
