/*
 * Abstract binding for a nearby-place row; it keeps the periphery data record for the
 * implementation and exposes the name, temperature-difference and weather text views as public
 * fields.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.utils.ChinaWeatherGrab;

public abstract class PeripheryInfoBinding extends ViewDataBinding {

  /**
   * Set and read only by the implementation; null until setPeripheryInfo runs.
   */
  protected ChinaWeatherGrab.WeatherData.PeripheryInfo.Data mPeripheryInfo;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView tempDiffView;
  @NonNull
  public final TextView weatherView;

  protected PeripheryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dv1, TextView nameView, TextView tempDiffView, TextView weatherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.tempDiffView = tempDiffView;
    this.weatherView = weatherView;
  }
}
