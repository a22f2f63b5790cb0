/*
 * Binds one hourly forecast row: a LinearLayout root with a time label, a weather icon, a weather
 * label and a temperature label, all located by index and none by id. setHourly stores the hourly
 * entry, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits
 * under lock, pulls four values from the entry and writes them to the views. Only variable id 12
 * is accepted through setVariable.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.weatherforecast.model.WeatherModel;

public class ItemHourlyBinding extends HourlyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final android.widget.TextView timeText;
    private final android.widget.ImageView weatherIcon;
    private final android.widget.TextView weatherText;
    private final android.widget.TextView tempText;

    public ItemHourlyBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root and slots 1 to 4 are the row's child views, in the order
        // assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts,
                sViewsWithIds));
    }
    private ItemHourlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.weatherIcon = (android.widget.ImageView) bindings[2];
        this.weatherIcon.setTag(null);
        this.weatherText = (android.widget.TextView) bindings[3];
        this.weatherText.setTag(null);
        this.tempText = (android.widget.TextView) bindings[4];
        this.tempText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit 0x2, which the 0x3L mask
                // in executeBindings still picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (12 == variableId) {
                setHourly((com.fensazo.weatherforecast.model.WeatherModel.Result.Hourly) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHourly(com.fensazo.weatherforecast.model.WeatherModel.Result.Hourly hourly) {
        this.hourly = hourly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 12 matches the id that setVariable routes here.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setHourly arriving after this point sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when hourly is null: icon id 0 and null strings, which the adapters
        // receive as they are.
        int hourlyWeatherIcon = 0;
        WeatherModel.Result.Hourly hourly = this.hourly;
        String hourlyTime = null;
        String hourlyTemp = null;
        String hourlyWeather = null;
        String hourlyTempWithUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (hourly != null) {
                    hourlyWeatherIcon = hourly.getWeatherIcon();
                    hourlyTime = hourly.getTime();
                    hourlyTemp = hourly.getTemp();
                    hourlyWeather = hourly.getWeather();
            }

            // Appends the Celsius sign to the raw temperature string, so "23" becomes "23℃"; when
            // hourly is null, Java string concatenation yields "null℃".
            hourlyTempWithUnit = (hourlyTemp) + ("℃");
        }
        // Uses the same mask as the read block, so the views are written only in the pass that
        // just recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, hourlyTime);
            // The icon is an int resource id applied through setImageRes; with a null hourly that
            // id stays 0.
            DataBindingComponentKt.setImageRes(this.weatherIcon, hourlyWeatherIcon);
            TextViewBindingAdapter.setText(this.weatherText, hourlyWeather);
            TextViewBindingAdapter.setText(this.tempText, hourlyTempWithUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hourly
        flag 1 (0x2L): null
    flag mapping end*/
}
