/*
 * Abstract binding for one row of the about list: a title, a subtitle and a divider, driven by a
 * single AboutOptItem variable that the implementation turns into texts and visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAboutOptBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final TextView titleView;

    @androidx.annotation.NonNull
    public final TextView subtitleView;

    /**
     * Bound as variable id 5.
     */
    @androidx.databinding.Bindable
    public com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment.AboutOptItem aboutItem;

    public ItemAboutOptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind; the views change only
     * when that rebind runs.
     */
    public abstract void setAboutItem(@androidx.annotation.Nullable com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment.AboutOptItem aboutItem);

    @androidx.annotation.Nullable
    public com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment.AboutOptItem getAboutItem() {
        return aboutItem;
    }

    /**
     * Inflates item_about_opt with the default binding component and casts the binding the library
     * creates for that layout to this type.
     */
    @androidx.annotation.NonNull
    public static ItemAboutOptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (ItemAboutOptBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mc.mrhtq.tq.R.layout.item_about_opt, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
