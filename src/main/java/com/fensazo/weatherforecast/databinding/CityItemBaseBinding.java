/*
 * Base binding for a saved-city list row that passes construction to ViewDataBinding and exposes
 * the root LinearLayout as llRoot.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.db.CityModel;

public abstract class CityItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Holds the bound city for the subclass to read; it stays null until setCity stores one.
   */
  protected CityModel mCity;

  protected CityItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

}
