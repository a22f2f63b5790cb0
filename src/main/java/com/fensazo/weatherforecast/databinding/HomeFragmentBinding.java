/*
 * Abstract binding for the home fragment layout. Three nullable Boolean flags decide which views
 * are visible, and the banner, both lists, the state layout and two text views are kept as public
 * fields for callers. Implementations store each flag through its setter, and the getters return
 * the stored values, which are null until set.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.youth.banner.Banner;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  /**
   * In the implementation, true shows a private text view and hides rvSecond. Null is unboxed to
   * false before use, so null acts like false.
   */
  protected Boolean mShowRecycler;

  /**
   * True shows tvSceneTitle and hides the banner; null or false does the reverse.
   */
  protected Boolean mShowScene;

  /**
   * True shows tvSuggestion and hides rvFirst; null or false does the reverse.
   */
  protected Boolean mShowLocation;

  public final Banner banner;

  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  public final StateLayout stateLayout;

  public final TextView tvSceneTitle;

  public final TextView tvSuggestion;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imgPeripheryLocation, ImageView imgPeripheryScene,
      ImageView imgPeripherySuggestion, PageRefreshLayout refreshLayout, RecyclerView rvFirst,
      RecyclerView rvSecond, StateLayout stateLayout, TextView title, TextView tvSceneTitle,
      TextView tvPeripheryLocation, TextView tvPeripheryScene, TextView tvPeripherySuggestion,
      TextView tvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.stateLayout = stateLayout;
    this.tvSceneTitle = tvSceneTitle;
    this.tvSuggestion = tvSuggestion;
  }

  public abstract void setShowScene(@Nullable Boolean showScene);

  public abstract void setShowLocation(@Nullable Boolean showLocation);

  public abstract void setShowRecycler(@Nullable Boolean showRecycler);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public Boolean getShowRecycler() {
    return mShowRecycler;
  }

  @Nullable
  public Boolean getShowScene() {
    return mShowScene;
  }

  @Nullable
  public Boolean getShowLocation() {
    return mShowLocation;
  }
}
