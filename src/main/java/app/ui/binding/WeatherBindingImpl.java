/*
 * Concrete binding for the weather screen. setLocation, directly or via setVariable with id 2,
 * stores the location and sets bit 0x1; invalidateAll sets 0x2. executeBindings takes and clears
 * the bits and, when either is set, writes the location's name into cityName, or the unknown-city
 * string when the location or its name is null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class WeatherBindingImpl extends app.ui.binding.WeatherBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views without binding expressions are found by id into slots 2 to 6; cityName, the
        // only bound view besides the root, is found by tag in slot 1.
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.sky_status_picture, 2);
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.top_inset, 3);
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.weather_anim, 4);
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.titleBar, 5);
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.epoxy_list, 6);
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public WeatherBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: root, cityName and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            ,(android.widget.TextView) bindings[1]
            ,(android.view.View) bindings[2]
            ,(androidx.appcompat.widget.Toolbar) bindings[5]
            ,(com.tz.gg.pipe.view.AutoInsetView) bindings[3]
            ,(com.airbnb.lottie.LottieAnimationView) bindings[4]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Only the root and cityName carried binding tags, so only they are cleared.
        this.cityName.setTag(null);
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
                // 0x2 is the full-rebind bit, covered by the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LocationInfo is not observed here, so changing name on the same object does not redraw;
        // call setLocation again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setLocation((app.location.LocationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@androidx.annotation.Nullable app.location.LocationInfo location) {
        this.location = location;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.location.LocationInfo location = this.location;
        boolean locationNameIsNull = false;
        java.lang.String locationName = null;
        java.lang.String cityNameValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null location leaves locationName null and so takes the fallback below.
                if (location != null) {
                    locationName = location.name;
                }

                // Only null counts as missing; any non-null name, including an empty one, is shown
                // unchanged.
                locationNameIsNull = (locationName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(locationNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // fall back to the "unknown city" text when the name is missing
                cityNameValue = ((locationNameIsNull) ? (cityName.getResources().getString(com.mc.mrhtq.tq.R.string.unknown_city)) : (locationName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass with 0x1 or 0x2, so setting a null location resets the title to
            // the fallback text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, cityNameValue);
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
}
