/*
 * Declares the binding for one row of nearby-location weather. It exposes two weather icons and
 * two text views as public fields, which the subclass fills from its view array. The row's data
 * object is a protected bindable field written by the subclass, which also supplies the setter.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.utils.ChinaWeatherGrab;

public abstract class PeripheryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dayWeatherIcon;
    @NonNull
    public final ImageView weatherIcon;
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tempDiffText;
    /**
     * Null until a subclass setter stores a value. The subclass reads it during its bind pass.
     */
    @Bindable
    protected ChinaWeatherGrab.WeatherData.PeripheryInfo.Data data;

    protected PeripheryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView dayWeatherIcon
            , ImageView weatherIcon
            , TextView nameText
            , TextView tvDv
            , TextView tempDiffText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayWeatherIcon = dayWeatherIcon;
        this.weatherIcon = weatherIcon;
        this.nameText = nameText;
        this.tempDiffText = tempDiffText;
    }

}
