/*
 * Fills one day of the 15-day view from a WeatherModel day, writing the week, date, day and night
 * icons and weather, wind, and sunrise and sunset times into the views held by
 * DailyWeatherBaseBinding. setDaily stores the day in the base's mDaily and marks it dirty.
 * executeBindings later reads and clears the shared dirty word and writes every view when either
 * the day or a full refresh is flagged. The chart view is only looked up here, never bound.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bzd.tq.lx.R;
import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.weatherforecast.model.WeatherModel;

/**
 * Binding of item_daily_weather, one day of the 15-day chart. Root tag
 * "layout/item_daily_weather_0" on a LinearLayout; binding_1 tvWeek, binding_2 tvDate,
 * binding_3 ivWeatherIcon (day), binding_4 tvHigh (day weather), binding_5 ivTempIcon (night),
 * binding_6 tvLow (night weather), binding_7 tvWind, binding_8 tvHumidity (wind power),
 * binding_9 tvSunrise, binding_10 tvSunset; by id ttv_day (TemperatureChartView), drawn by
 * DailyWeatherView. Variable 12 (m) is the day.
 */
public class DailyLayoutBinding extends DailyWeatherBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ttv_day has an id but no binding tag, so the id table puts it in slot 11, after the root
        // and the ten tagged views.
        sViewsWithIds.put(R.id.ttv_day, 11);
    }
    private final android.widget.LinearLayout rootLayout;

    public DailyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 the LinearLayout root, 1 to 10 the tagged views, 11 the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts,
                sViewsWithIds));
    }
    private DailyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: night
        // icon 5 first, then day icon 3, chart 11, date 2, week 1, then 4 and 6 to 10.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.fensazo.weatherforecast.ui.widget.TemperatureChartView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the ten tagged views are cleared; the chart, found by id, is left as
        // it is.
        this.ivTempIcon.setTag(null);
        this.ivWeatherIcon.setTag(null);
        this.tvDate.setTag(null);
        this.tvWeek.setTag(null);
        this.tvHigh.setTag(null);
        this.tvLow.setTag(null);
        this.tvWind.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvSunrise.setTag(null);
        this.tvSunset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh; assigning it drops any pending bit 0, which the
                // next pass covers anyway because it binds everything for either bit.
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
            // Variable 12 is the only one this layout takes; other ids report false so the caller
            // knows it was not set.
            if (12 == variableId) {
                setDaily((com.fensazo.weatherforecast.model.WeatherModel.Result.Daily) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDaily(com.fensazo.weatherforecast.model.WeatherModel.Result.Daily daily) {
        // Overrides the base setter so that storing the day also raises the dirty bit and
        // schedules executeBindings.
        this.mDaily = daily;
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
            // Copy and clear happen in one locked step, so changes made while the views are being
            // written are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults bound while daily is null: icon resource 0 and null texts.
        WeatherModel.Result.Daily daily = this.mDaily;
        int dayIcon = 0;
        int nightIcon = 0;
        String week = null;
        String date = null;
        String dayWeather = null;
        String nightWeather = null;
        String wind = null;
        String windPower = null;
        String sunrise = null;
        String sunset = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both getDay() and getNight() are read from the same day; wind direction and power
            // come from the day half only.
            if (daily != null) {
                    week = daily.getWestWeek();
                    date = daily.getSimpleDate();
                    dayIcon = daily.getDay().getWeatherIcon();
                    dayWeather = daily.getDay().getWeather();
                    nightIcon = daily.getNight().getWeatherIcon();
                    nightWeather = daily.getNight().getWeather();
                    wind = daily.getDay().getWinddirect();
                    windPower = daily.getDay().getWindpower();
                    sunrise = daily.getSunrise();
                    sunset = daily.getSunset();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvWeek, week);
            TextViewBindingAdapter.setText(this.tvDate, date);
            // Example: a day whose getDay().getWeatherIcon() is 0 keeps whatever image
            // ivWeatherIcon already showed, while any nonzero resource id replaces it.
            DataBindingComponentKt.setImageRes(this.ivWeatherIcon, dayIcon);
            TextViewBindingAdapter.setText(this.tvHigh, dayWeather);
            DataBindingComponentKt.setImageRes(this.ivTempIcon, nightIcon);
            TextViewBindingAdapter.setText(this.tvLow, nightWeather);
            TextViewBindingAdapter.setText(this.tvWind, wind);
            TextViewBindingAdapter.setText(this.tvHumidity, windPower);
            TextViewBindingAdapter.setText(this.tvSunrise, sunrise);
            TextViewBindingAdapter.setText(this.tvSunset, sunset);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): daily
        flag 1 (0x2L): null
    flag mapping end*/
}
