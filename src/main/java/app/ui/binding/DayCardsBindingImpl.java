/*
 * Concrete binding for the two-card row: it maps the inflated views into slots, records what
 * changed in the dirtyFlags bit set, and in executeBindings pushes the today and tomorrow
 * CityWeather values and their title texts into the two included card bindings, then runs those
 * cards' own bindings in the same pass. Setters only mark bits and request a rebind; the view
 * writes happen later in executeBindings, which takes and clears the bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class DayCardsBindingImpl extends app.ui.binding.DayCardsBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; the root in slot 0 includes item_card_holder_day twice, placed into
        // slot 1 (todayCard) and slot 2 (tomorrowCard), matching the casts in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_card_holder_day", "item_card_holder_day"}, new int[]{1, 2}, new int[]{com.mc.mrhtq.tq.R.layout.item_card_holder_day, com.mc.mrhtq.tq.R.layout.item_card_holder_day});
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is found by id and stored in slot 3.
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.divider, 3);
    }

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;

    public DayCardsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DayCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared here, matching the two child card bindings watched in onFieldChange.
        super(bindingComponent, root, 2
            ,(android.view.View) bindings[3]
            ,(app.ui.binding.TemperatureDetailBinding) bindings[1]
            ,(app.ui.binding.TemperatureDetailBinding) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Tags the root with this binding so the data binding library can look the binding up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with a full rebind so the first pass sets the card titles and both weather
        // values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The cards are checked too, since a card can have its own work pending while this
        // binding's flags are clear.
        if (todayCard.hasPendingBindings()) {
            return true;
        }
        if (tomorrowCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone suffices because it lies inside the title
                // test and both weather masks (0x18, 0x14), so one pass rewrites everything.
                dirtyFlags = 0x10L;
        }
        // The cards are invalidated as well, so their own pass redraws every view with whatever
        // this binding hands them.
        todayCard.invalidateAll();
        tomorrowCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTodayCard((app.ui.binding.TemperatureDetailBinding) object, fieldId);
            case 1 :
                return onChangeTomorrowCard((app.ui.binding.TemperatureDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodayCard(app.ui.binding.TemperatureDetailBinding TodayCard, int fieldId) {
        // Only field id 0 from a card sets its bit; other ids return false and schedule nothing.
        // Bits 0x1 and 0x2 fall in none of the masks in executeBindings, so such a pass only
        // reruns the cards' own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTomorrowCard(app.ui.binding.TemperatureDetailBinding TomorrowCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is tomorrow (bit 0x4) and id 6 is today (bit 0x8); any other id returns false so
        // the caller can tell the variable was not taken.
        if (7 == variableId) {
            this.tomorrow = (app.weather.forecast.CityWeather) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            // Notifies observers of this binding's own property before scheduling the rebind.
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.today = (app.weather.forecast.CityWeather) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        todayCard.setLifecycleOwner(lifecycleOwner);
        tomorrowCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero the flags under the lock, so a setter running during this pass sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshot both variables once so the checks below use one consistent pair even if a
        // setter runs meanwhile.
        app.weather.forecast.CityWeather tomorrowWeather = tomorrow;
        app.weather.forecast.CityWeather todayWeather = today;

        // Card titles come from string resources and are rewritten only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.todayCard.setText(this.getRoot().getResources().getString(com.mc.mrhtq.tq.R.string.today));
            this.tomorrowCard.setText(this.getRoot().getResources().getString(com.mc.mrhtq.tq.R.string.tomorrow));
        }
        // Mask 0x18 is today's bit 0x8 or the full-rebind bit 0x10. E.g. after only setVariable(6,
        // w) the flags are 0x8: 0x8 & 0x18 is nonzero, so today's card gets w, while 0x8 & 0x14 is
        // zero, so tomorrow's card is left alone.
        if ((dirtyFlags & 0x18) != 0) {
                this.todayCard.setWeather(todayWeather);
        }
        if ((dirtyFlags & 0x14) != 0) {
                this.tomorrowCard.setWeather(tomorrowWeather);
        }
        // Runs each card's pending bindings now, so values just handed to the cards reach their
        // views in this same pass.
        executeBindingsOn(this.todayCard);
        executeBindingsOn(this.tomorrowCard);
    }
    // bits: 0x1 todayCard, 0x2 tomorrowCard, 0x4 tomorrow, 0x8 today, 0x10 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
