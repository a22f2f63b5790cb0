/*
 * Maps the splash layout's root LinearLayout and the ad FrameLayout, which is found by id into
 * slot 1. The layout has no bound expressions. The activity variable is accepted by id but not
 * kept. executeBindings therefore only clears the dirty flags, and no view is ever updated.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class SplashBinding extends SplashBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_ad, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests a rebind. The pass that follows does nothing beyond
    // clearing them.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 15 returns true after casting the value to SplashActivity, which throws
      // ClassCastException for any other non-null type. Other ids return false.
      if (15 == variableId) {
        setActivity((com.fensazo.weatherforecast.ui.activity.SplashActivity) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setActivity(@Nullable com.fensazo.weatherforecast.ui.activity.SplashActivity Activity) {
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock makes hasPendingBindings report false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
  flag mapping end*/
}
