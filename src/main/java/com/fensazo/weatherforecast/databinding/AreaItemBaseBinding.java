/*
 * Base binding for an area list item that passes construction to ViewDataBinding and exposes the
 * root FrameLayout as flRoot.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.AreaModel;

public abstract class AreaItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Holds the area that the subclass setter stores and executeBindings reads; it stays null until
   * an area is set.
   */
  protected AreaModel.Result mArea;

  protected AreaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
  }

}
