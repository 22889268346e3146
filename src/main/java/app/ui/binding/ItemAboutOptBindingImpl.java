/*
 * Concrete binding for an about row. setAboutItem, reached directly or through setVariable with id
 * 5, stores the item and sets bit 0x1; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits and, if either is present, copies the item's name and value into the two text
 * views and shows the divider and title only for type 2.
 */
package app.ui.binding;

import android.view.View;

public class ItemAboutOptBindingImpl extends app.ui.binding.ItemAboutOptBinding  {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemAboutOptBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, all found by binding tag: root 0, subtitleView 1, divider 2, titleView 3;
        // there are no includes or id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemAboutOptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[2]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.divider.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind; executeBindings tests 0x3, so it redraws the row
                // just as a new item does.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so editing its fields in place does not update the row; set
        // the item again to redraw.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setAboutItem((com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment.AboutOptItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutItem(@androidx.annotation.Nullable com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment.AboutOptItem aboutItem) {
        this.aboutItem = aboutItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null item leaves name and value null and type 0, so both texts are cleared and the
        // divider and title are hidden.
        com.velratix.jj.weather.u.card.aboutcard.AboutCardFragment.AboutOptItem aboutItem = this.aboutItem;
        boolean aboutItemType1 = false;
        java.lang.CharSequence aboutItemName = null;
        int aboutItemType = 0;
        boolean aboutItemType2 = false;
        java.lang.String aboutItemValue = null;

        // E.g. an item of type 2 with value v: aboutItemType2 is true, so the divider and
        // titleView show and titleView reads v; type 1 gives false and hides both, leaving only
        // the subtitle with the name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (aboutItem != null) {
                    aboutItemName = aboutItem.name;
                    aboutItemType = aboutItem.type;
                    aboutItemValue = aboutItem.value;
                }

                // type 2 (value rows) shows the divider and the title with the value
                aboutItemType1 = (aboutItemType) == (1);
                aboutItemType2 = (aboutItemType) == (2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            common.ui.BindingAdapters.setVisible(this.divider, aboutItemType2);
            // titleView always gets the value and subtitleView the name; only visibility depends
            // on the type.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, aboutItemValue);
            common.ui.BindingAdapters.setVisible(this.titleView, aboutItemType2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, aboutItemName);
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
}
