/*
 * Base binding for the splash layout; it hands construction to ViewDataBinding and keeps no view
 * references.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
  protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
