/*
 * Fills one daily-forecast row from a WeatherModel day. The constructor maps the six tagged views,
 * setDaily stores the day and marks it dirty, and executeBindings, run later by the framework,
 * writes the week, date, icon, weather and temperature text. One dirty-flag word, read and written
 * under the instance lock, records what changed: bit 0 is the day, bit 1 a full refresh requested
 * by invalidateAll.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.weatherforecast.model.WeatherModel;

/**
 * Binding of item_day, one row of the daily list. Root tag "layout/item_day_0" (any ViewGroup);
 * binding_1 TextView week, binding_2 TextView date, binding_3 ImageView day weather icon,
 * binding_4 TextView day weather, binding_5 TextView high/low temperatures. Variable 12 (m) is
 * the day.
 */
public class DailyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six slots are bound views, so no id table is needed.
        sViewsWithIds = null;
    }
    private final android.view.ViewGroup rootLayout;
    private final android.widget.TextView weekText;
    private final android.widget.TextView dateText;
    private final android.widget.ImageView weatherIcon;
    private final android.widget.TextView weatherText;
    private final android.widget.TextView tempText;

    protected WeatherModel.Result.Daily daily;

    public DailyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns six slots: index 0 the root, 1 to 5 the views tagged
        // binding_1 to binding_5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts,
                sViewsWithIds));
    }
    private DailyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.weekText = (android.widget.TextView) bindings[1];
        this.weekText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.weatherIcon = (android.widget.ImageView) bindings[3];
        this.weatherIcon.setTag(null);
        this.weatherText = (android.widget.TextView) bindings[4];
        this.weatherText.setTag(null);
        this.tempText = (android.widget.TextView) bindings[5];
        this.tempText.setTag(null);
        // Attaches this binding to root so it can be found again from the view; invalidateAll then
        // queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 1, so the next pass rebinds every
                // view; the field's all-ones start value is overwritten here during construction.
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
        // No observable fields are watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable 12 is accepted; any other id returns false, and a value that is not a
            // Daily fails the cast.
            if (12 == variableId) {
                setDaily((com.fensazo.weatherforecast.model.WeatherModel.Result.Daily) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDaily(com.fensazo.weatherforecast.model.WeatherModel.Result.Daily daily) {
        this.daily = daily;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 12 are told first, then a rebind is requested; repeated calls
        // before it runs just keep bit 0 set.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setDaily arriving during the pass
            // sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherModel.Result.Daily daily = this.daily;
        int dailyWeatherIcon = 0;
        String dailyWeek = null;
        String dailyDate = null;
        String dailyWeather = null;
        String dailyTempDiff = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no day, the defaults are written: null texts leave the TextViews empty, and
            // icon 0 passed to setImageRes keeps the current image.
            if (daily != null) {
                    dailyWeek = daily.getWestWeek();
                    dailyDate = daily.getSimpleDate();
                    dailyWeatherIcon = daily.getDay().getWeatherIcon();
                    dailyWeather = daily.getDay().getWeather();
                    dailyTempDiff = daily.getTempDiff();
            }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all
        // five views are written even though setDaily was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.weekText, dailyWeek);
            TextViewBindingAdapter.setText(this.dateText, dailyDate);
            DataBindingComponentKt.setImageRes(this.weatherIcon, dailyWeatherIcon);
            TextViewBindingAdapter.setText(this.weatherText, dailyWeather);
            TextViewBindingAdapter.setText(this.tempText, dailyTempDiff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): daily
        flag 1 (0x2L): null
    flag mapping end*/
}
