/*
 * Concrete binding for the day card. Setting nowData (variable id 4) marks bit 0x1 and requests a
 * rebind; executeBindings then takes and clears the flags and, when 0x1 or the full-rebind bit 0x2
 * is set, copies the CityWeather fields into three text views, four LabelLayout values, the uv
 * label's title and the icon. Nothing inside nowData is observed, so later edits to its fields
 * show only after it is set again or invalidateAll runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemCardHolderDayBindingImpl extends app.ui.binding.ItemCardHolderDayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding expression, so it is located by id into slot 9.
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.left_guide, 9);
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemCardHolderDayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots: root 0, the eight bound views in 1 to 8 found by binding tag, and the
        // guideline in 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemCardHolderDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: dateText 1, iconView 2, tempLow 3, humidityLabel 4, windLabel 5, uvLabel 6,
        // precipLabel 7, tempHigh 8, leftGuide 9; these casts must follow the layout's binding
        // tags.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[8]
            ,(com.velratix.jj.weather.widget.LabelLayout) bindings[4]
            ,(android.widget.ImageView) bindings[2]
            ,(androidx.constraintlayout.widget.Guideline) bindings[9]
            ,(com.velratix.jj.weather.widget.LabelLayout) bindings[5]
            ,(android.widget.TextView) bindings[1]
            ,(com.velratix.jj.weather.widget.LabelLayout) bindings[7]
            ,(android.widget.TextView) bindings[3]
            ,(com.velratix.jj.weather.widget.LabelLayout) bindings[6]
        );
        // Clears the binding tags mapBindings used; the guideline is skipped because it was found
        // by id, not by tag.
        this.tempHigh.setTag(null);
        this.humidityLabel.setTag(null);
        this.iconView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.windLabel.setTag(null);
        this.dateText.setTag(null);
        this.precipLabel.setTag(null);
        this.tempLow.setTag(null);
        this.uvLabel.setTag(null);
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
                // Bit 0x2 is the full rebind; the 0x3 mask in executeBindings treats it the same
                // as a new nowData.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so every change arrives as bit 0x1 or 0x2.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is nowData; assigning it sets bit 0x1, and invalidateAll sets bit 0x2.
        if (4 == variableId) {
            this.nowData = (app.weather.forecast.CityWeather) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence nowDataHumidity = null;
        java.lang.CharSequence nowDataTempHigh = null;
        java.lang.CharSequence nowDataUvTitle = null;
        java.lang.CharSequence nowDataWind = null;
        java.lang.CharSequence nowDataPrecip = null;
        java.lang.CharSequence nowDataTempLow = null;
        java.lang.CharSequence nowDataUv = null;
        java.lang.CharSequence nowDataDate = null;
        app.weather.forecast.CityWeather nowData = this.nowData;

        // With a null nowData every value stays null, so all texts and label values are cleared
        // and the icon adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (nowData != null) {
                    // Field to view: temperature to tempHigh, weatherDesc to tempLow, description
                    // to dateText, humidity to humidityLabel, windSpeed to windLabel, pressure to
                    // precipLabel, ultraviolet to uvLabel's value and windText to uvLabel's title.
                    nowDataHumidity = nowData.humidity;
                    nowDataTempHigh = nowData.temperature;
                    nowDataUvTitle = nowData.windText;
                    nowDataWind = nowData.windSpeed;
                    nowDataPrecip = nowData.pressure;
                    nowDataTempLow = nowData.weatherDesc;
                    nowDataUv = nowData.ultraviolet;
                    nowDataDate = nowData.description;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempHigh, nowDataTempHigh);
            common.ui.BindingAdapters.setLabelValue(this.humidityLabel, nowDataHumidity);
            // The icon adapter receives the whole CityWeather rather than a single field.
            common.ui.BindingAdapters.setWeatherIcon(this.iconView, nowData);
            common.ui.BindingAdapters.setLabelValue(this.windLabel, nowDataWind);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, nowDataDate);
            common.ui.BindingAdapters.setLabelValue(this.precipLabel, nowDataPrecip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempLow, nowDataTempLow);
            common.ui.BindingAdapters.setLabelValue(this.uvLabel, nowDataUv);
                // The uv label's title is set by calling LabelLayout.setLabel directly, not
                // through a binding adapter.
                this.uvLabel.setLabel(nowDataUvTitle);
        }
    }
    public  long dirtyFlags = 0xffffffffffffffffL;
}
