/*
 * Abstract binding for the 'mine' fragment layout. It keeps a logged-in flag, the fragment used as
 * click target, and nine row layouts exposed as public fields. Implementations store the two
 * variables through setLoggedIn and setFragment, and the getters return them, which are null until
 * set.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.fragment.MineFragment;

public abstract class MineFragmentBinding extends ViewDataBinding {

  /**
   * Nullable; the implementation reads null as false, so an unset flag is handled as logged out.
   */
  protected Boolean mLoggedIn;

  /**
   * The implementation passes this object as the click target to all nine rows.
   */
  protected MineFragment mFragment;

  public final LinearLayout layoutFirst;

  public final LinearLayout layoutSecond;

  public final LinearLayout layoutThird;

  public final LinearLayout layoutFourth;

  public final LinearLayout layoutFifth;

  public final LinearLayout layoutSixth;

  public final LinearLayout layoutSeventh;

  public final LinearLayout layoutEighth;

  public final LinearLayout layoutNinth;

  /**
   * Parameter order is not the slot order of the layout array; the implementation maps each row
   * from its own slot, for example layoutThird from slot 10.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
      LinearLayout layoutFourth, LinearLayout layoutFifth, LinearLayout layoutSixth,
      LinearLayout llShare, LinearLayout layoutSeventh, LinearLayout layoutEighth,
      LinearLayout layoutNinth, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.layoutNinth = layoutNinth;
  }

  public abstract void setLoggedIn(@Nullable Boolean loggedIn);

  public abstract void setFragment(@Nullable MineFragment fragment);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public Boolean getLoggedIn() {
    return mLoggedIn;
  }

  @Nullable
  public MineFragment getFragment() {
    return mFragment;
  }
}
