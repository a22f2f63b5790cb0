/*
 * Connects the login layout to a LoginActivity. The constructor locates the views once.
 * setLoginActivity or invalidateAll then raise bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits to decide which views to update. Bit 0x1 marks
 * a new activity and 0x2 marks a full refresh. Each of the four click listeners is attached
 * whenever either bit is set, while the activated state of statusText is set only on a full
 * refresh. Every access to mDirtyFlags happens inside synchronized (this), so setters may run
 * while a bind is pending.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.ui.activity.LoginActivity;

public class LoginBindingImpl extends LoginBinding {

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expressions to their slots in the array
     * built by mapBindings. Slots 1 to 4 are not listed here; they are the tagged views whose tags
     * the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.et_tel, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
        sViewsWithIds.put(R.id.view_divider2, 9);
        sViewsWithIds.put(R.id.et_code, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the root ConstraintLayout, 1 to 4 are the bound views, and 5 to
        // 10 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[10]
                , (EditText) bindings[7]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[9]
        );
        // Clears the marker tag of each bound view now that the view has been located and stored.
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.clickableText1.setTag(null);
        this.clickableText2.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views receive their listeners and activated state without
        // any setter being called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (15 == variableId) {
            setLoginActivity((LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginActivity(@Nullable LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules executeBindings instead of running it
        // now, so several setter calls before the next frame share one bind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and resets them under the lock. A setter that runs during this bind
            // therefore raises fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.weatherforecast.ui.activity.LoginActivity loginActivity = this.loginActivity;

        // Example: after setLoginActivity alone the flags are 0x1. Since 0x1 & 0x3 is nonzero, all
        // four views get the activity as listener, while the 0x2 branch below is skipped. A null
        // activity is passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.backImage, loginActivity);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.statusText, loginActivity);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.clickableText1, loginActivity);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.clickableText2, loginActivity);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setActivatedBind(this.statusText, true);
        }
    }


}
