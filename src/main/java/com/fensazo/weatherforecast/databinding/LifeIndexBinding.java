/*
 * Abstract binding for a life-index item layout; it keeps the LifeIndex record in mLifeIndex for
 * the implementation and has no public view fields or abstract setter.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.utils.ChinaWeatherGrab;

public abstract class LifeIndexBinding extends ViewDataBinding {

  protected ChinaWeatherGrab.WeatherData.LifeIndex mLifeIndex;

  protected LifeIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
