/*
 * Abstract binding base for one day's forecast. It hands construction to ViewDataBinding and keeps
 * the two icon ImageViews and eight TextViews as public fields for callers to reach directly:
 * date, week, high and low temperature, wind, humidity, sunrise and sunset. The day's data lives
 * in mDaily, and setDaily is declared for a subclass to implement. Nothing in this class assigns
 * mDaily, so getDaily returns null until such a setter stores a value.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.WeatherModel;
import com.fensazo.weatherforecast.ui.widget.TemperatureChartView;

public abstract class DailyWeatherBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTempIcon;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  protected WeatherModel.Result.Daily mDaily;

  protected DailyWeatherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTempIcon, ImageView ivWeatherIcon, TemperatureChartView temperatureChart,
      TextView tvDate, TextView tvWeek, TextView tvHigh, TextView tvLow, TextView tvWind,
      TextView tvHumidity, TextView tvSunrise, TextView tvSunset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTempIcon = ivTempIcon;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvWind = tvWind;
    this.tvHumidity = tvHumidity;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
  }

  public abstract void setDaily(@Nullable WeatherModel.Result.Daily daily);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public WeatherModel.Result.Daily getDaily() {
    return mDaily;
  }
}
