/*
 * Base binding for a layout that shows an Integral. The constructor keeps the RecyclerView it is
 * handed, and the bound Integral is held in mIntegral, which getIntegral returns as is.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.weatherforecast.model.Integral;

/**
 * Binding base for the points screen (activity_welfare); the shown points are kept in mIntegral.
 */
public abstract class IntegralBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDayReward;

  protected Integral mIntegral;

  protected IntegralBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDayReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDayReward = rvDayReward;
  }

  /**
   * Subclasses decide how a new Integral reaches mIntegral and the views; until one assigns it,
   * getIntegral returns null.
   */
  public abstract void setIntegral(@Nullable Integral integral);

  @Nullable
  public Integral getIntegral() {
    return mIntegral;
  }
}
