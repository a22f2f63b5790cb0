package com.fensazo.weatherforecast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.WeatherModel;

/**
 * Binding base for one hourly row (item_hourly); it keeps the bound hour in hourly and no views.
 */
public abstract class HourlyBaseBinding extends ViewDataBinding {

  protected WeatherModel.Result.Hourly hourly;

  protected HourlyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
