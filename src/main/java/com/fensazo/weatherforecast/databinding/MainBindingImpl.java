/*
 * Builds the main screen binding from its layout. The constructor maps the root FrameLayout and
 * seven id-located views into an eight-slot array, then calls invalidateAll, which sets the single
 * refresh bit 0x4 and requests a bind. executeBindings only resets mDirtyFlags to zero. After the
 * first bind, hasPendingBindings therefore returns false until invalidateAll raises the bit again.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.ui.activity.MainActivity;

public class MainBindingImpl extends MainBinding {

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is located by resource id. Slots 1 to 7 match the casts in the private
     * constructor, such as slot 2 for the RadioGroup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_main, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_tung_shing, 4);
        sViewsWithIds.put(R.id.rb_periphery, 5);
        sViewsWithIds.put(R.id.rb_wallpaper, 6);
        sViewsWithIds.put(R.id.rb_mine, 7);
    }

    private long mDirtyFlags = -1L;

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root FrameLayout at index 0 plus the seven entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[6]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit this class sets.
            this.mDirtyFlags = 0x4L;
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
        // Returns true for ids 15 and 4 and false for any other id, so a caller can tell which
        // variables this layout accepts.
        if (15 == variableId) {
            setActivity((MainActivity) variable);
        } else if (4 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
    }

    @Override
    public void setActivity(@Nullable MainActivity activity) {
    }

    @Override
    protected void executeBindings() {
        // Clears the bits under the same lock used by hasPendingBindings and invalidateAll, so the
        // reset is visible to them on any thread.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
