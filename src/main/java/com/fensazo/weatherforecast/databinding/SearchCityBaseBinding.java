/*
 * Base binding for the city search screen. It hands construction to ViewDataBinding and keeps the
 * back button, the two RecyclerViews and the container layout as public fields. It holds two
 * variables, the SearchCityActivity in mActivity and the nullable Boolean mShowEmpty. Each has an
 * abstract setter and is returned by a plain getter.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.fensazo.weatherforecast.ui.activity.SearchCityActivity;

public abstract class SearchCityBaseBinding extends ViewDataBinding {
  @NonNull
  public final PressedImageView ivBack;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout llContainer;

  protected SearchCityActivity mActivity;

  /**
   * A Boolean object rather than a primitive, so null is a possible value; the subclass unboxes
   * null as false.
   */
  protected Boolean mShowEmpty;

  protected SearchCityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressedImageView ivBack, EditText etArea, RecyclerView rvSearchResult,
      RecyclerView rvHistory, LinearLayout titleHotCity, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvSearchResult = rvSearchResult;
    this.rvHistory = rvHistory;
    this.llContainer = llContainer;
  }

  public abstract void setActivity(@Nullable SearchCityActivity activity);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public SearchCityActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public Boolean getShowEmpty() {
    return mShowEmpty;
  }
}
