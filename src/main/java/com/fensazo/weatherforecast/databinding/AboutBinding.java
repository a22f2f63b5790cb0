/*
 * Abstract binding for the about screen: implementations store the version name in mVersionName
 * and receive the activity through setActivity, and the getters hand the stored values back to
 * callers.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.activity.AboutActivity;

public abstract class AboutBinding extends ViewDataBinding {

  /**
   * Holds the value passed to setVersionName in the implementation; it is null until then, and
   * getVersionName returns it as is.
   */
  protected String mVersionName;

  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout llVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable AboutActivity activity);

  public abstract void setVersionName(@Nullable String versionName);

  // Getters, so that Kotlin callers can set the variables as properties (null where the
  // implementation keeps no value).
  @Nullable
  public String getVersionName() {
    return mVersionName;
  }

  @Nullable
  public com.fensazo.weatherforecast.ui.activity.AboutActivity getActivity() {
    return null;
  }
}
