/*
 * Shows one PeripheryInfo.Data record in three text views: the name, the temperature difference
 * from getTempDiff() and the d_weather string. setPeripheryInfo stores the record, sets bit 0x1
 * and requests a rebind. executeBindings snapshots and clears the flags under the lock. When 0x1
 * or the full-invalidation bit 0x2 is present, it writes all three texts, using null for each when
 * the record is null.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class PeripheryInfoBindingImpl extends PeripheryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider has an id but no expression, so it gets slot 4, after the root and three
        // text views in slots 0 to 3; the array size is 5.
        sViewsWithIds.put(R.id.dv_1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PeripheryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeripheryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views come from slots 1, 3 and 2 for name, temperature difference and weather,
        // so parameter order does not match slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.tempDiffView.setTag(null);
        this.weatherView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; it already satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only accepted variable, the same id the life-index binding uses for its
        // record; other ids return false.
        if (12 == variableId) {
            setPeripheryInfo((com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.PeripheryInfo.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPeripheryInfo(@Nullable com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.PeripheryInfo.Data PeripheryInfo) {
        // A new record or null causes a rewrite of all three texts. Edits inside the same record
        // object do not, since onFieldChange returns false.
        this.mPeripheryInfo = PeripheryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as the read keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String peripheryInfoDWeather = null;
        java.lang.String peripheryInfoName = null;
        com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.PeripheryInfo.Data peripheryInfo = mPeripheryInfo;
        java.lang.String peripheryInfoTempDiff = null;

        // Example: after setPeripheryInfo(data) the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so
        // the texts are read from data. A snapshot of 0 leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record all three locals stay null, and each text view is given null.
                if (peripheryInfo != null) {
                    // read peripheryInfo.name
                    peripheryInfoName = peripheryInfo.name;
                    // read peripheryInfo.getTempDiff()
                    peripheryInfoTempDiff = peripheryInfo.getTempDiff();
                    // read peripheryInfo.d_weather
                    peripheryInfoDWeather = peripheryInfo.d_weather;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, peripheryInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempDiffView, peripheryInfoTempDiff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherView, peripheryInfoDWeather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): peripheryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
