/*
 * Fills a row of the nearby-location weather list from one PeripheryInfo.Data object. setData
 * stores it and raises bit 0x1, invalidateAll raises 0x2, and executeBindings reads name,
 * temperature difference, background and the day and night weather fields from the object. The
 * icon resources come from passing the d_weather and n_weather strings back into
 * data.getWeatherIcon, and the background resource comes from data.getBg. Either bit causes all
 * five views to be rebound together.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab;

public class PeripheryItemBindingImpl extends PeripheryItemBinding {

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tv_dv view, slot 5, is found by resource id. Slots 1 to 4 are bound views whose
        // marker tags the constructor clears.
        sViewsWithIds.put(R.id.tv_dv, 5);
    }

    private long mDirtyFlags = -1L;

    public PeripheryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root ConstraintLayout at 0, the four bound views at 1 to 4, and tv_dv at
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PeripheryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.dayWeatherIcon.setTag(null);
        this.weatherIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.tempDiffText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first bind fills the row even before setData is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable accepted. Other ids return false and leave the row unchanged.
        if (12 == variableId) {
            setData((ChinaWeatherGrab.WeatherData.PeripheryInfo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not declared in PeripheryItemBinding, so code holding the base type reaches it through
     * setVariable with id 12.
     */
    public void setData(@Nullable ChinaWeatherGrab.WeatherData.PeripheryInfo.Data data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setData call made during this pass
        // raises a new bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bindIntDataNWeather = 0;
        int bindIntDataDWeather = 0;
        com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.PeripheryInfo.Data data = this.data;
        java.lang.String dataNWeather = null;
        java.lang.String dataDWeather = null;
        java.lang.String dataName = null;
        java.lang.String dataTempDiff = null;
        // Stays 0 when data is null, in which case setBackgroundRes is called with 0.
        int backgroundInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null data object every string stays null and every int stays 0. The row is
            // then cleared rather than keeping values from a previous item.
            if (data != null) {
                // read data.n_weather
                dataNWeather = data.n_weather;
                // read data.getBg()
                backgroundInt = data.getBg();
                // read data.getTempDiff()
                dataTempDiff = data.getTempDiff();
                // read data.name
                dataName = data.name;
                // read data.d_weather
                dataDWeather = data.d_weather;
            }
            // Runs after the first block because getWeatherIcon takes the weather strings read
            // there. The night string feeds weatherIcon and the day string feeds dayWeatherIcon.
            if (data != null) {
                // read data.getWeatherIcon(dataNWeather)
                bindIntDataNWeather = data.getWeatherIcon(dataNWeather);
                // read data.getWeatherIcon(dataDWeather)
                bindIntDataDWeather = data.getWeatherIcon(dataDWeather);
            }
        }
        // Example: a recycled row rebound with setData(null) has flags 0x1, and 0x1 & 0x3 is
        // nonzero. Both icons therefore get resource 0, the background gets 0, and both texts get
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setImageRes(this.dayWeatherIcon, bindIntDataDWeather);
            com.fensazo.library.databinding.DataBindingComponentKt.setImageRes(this.weatherIcon, bindIntDataNWeather);
            com.fensazo.library.databinding.DataBindingComponentKt.setBackgroundRes(this.rootLayout, backgroundInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempDiffText, dataTempDiff);
        }
    }
}
