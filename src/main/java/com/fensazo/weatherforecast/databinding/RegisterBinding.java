/*
 * Wires the registration screen's views to a RegisterActivity. setActivity stores the activity and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings copies and clears the bits
 * under the lock. The three click bindings are applied again when either bit is set. The activated
 * state of tvTab is applied only on the invalidate-all bit, so it is set on the first pass after
 * construction and not when only the activity changes.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;
import com.fensazo.library.databinding.DataBindingComponentKt;

/**
 * Binds the register activity as the click listener for the back, get-code (tvTab) and submit
 * (tvSendCode) views, and marks tvTab activated.
 */
public class RegisterBinding extends RegisterBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expressions are found by id into slots 4 to 9. Slots 1 to 3 hold the
        // bound views and slot 0 the root, which gives the count of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.et_tel, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.view_divider2, 8);
        sViewsWithIds.put(R.id.et_code, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slot order does not follow the parameter order: etCode comes from slot 9 and etTel
        // from slot 6. Any change to the slot map must keep these casts in step with it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTab.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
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
        // Only id 15 is accepted. A value that is neither a RegisterActivity nor null throws
        // ClassCastException, and other ids return false.
        if (15 == variableId) {
            setActivity((com.fensazo.weatherforecast.ui.activity.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.fensazo.weatherforecast.ui.activity.RegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.weatherforecast.ui.activity.RegisterActivity mActivity = this.mActivity;

        if ((dirtyFlags & 0x3L) != 0) {

            // The listeners are reset whenever the activity changes, and a null activity is
            // passed on as it is.
            DataBindingComponentKt.setPreventClickListener(this.ivBack, mActivity);
            DataBindingComponentKt.setPreventClickListener(this.tvTab, mActivity);
            DataBindingComponentKt.setPreventClickListener(this.tvSendCode, mActivity);
        }
        // Example: after setActivity alone the copy is 0x1, and 0x1 & 0x2 is zero, so
        // setActivatedBind is skipped on that pass.
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingComponentKt.setActivatedBind(this.tvTab, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
