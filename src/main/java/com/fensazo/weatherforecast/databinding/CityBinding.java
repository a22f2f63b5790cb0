/*
 * Abstract binding for the city screen: it keeps the activity variable in mActivity and exposes
 * the left and right image views that implementations attach click handling to. getActivity
 * returns whatever an implementation's setActivity stored.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.weatherforecast.ui.activity.CityActivity;

public abstract class CityBinding extends ViewDataBinding {

  /**
   * Written by setActivity in the implementation and read at the start of each executeBindings
   * pass; null until set.
   */
  protected CityActivity mActivity;
  @NonNull
  public final ImageView imageViewLeft;
  @NonNull
  public final ImageView imageViewRight;

  protected CityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewLeft, ImageView imageViewRight, RecyclerView rvCity, FrameLayout toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
  }

  public abstract void setActivity(@Nullable CityActivity activity);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public CityActivity getActivity() {
    return mActivity;
  }
}
