/*
 * Connects the wallpaper layout to a WallpaperFragment. setFragment stores the fragment and raises
 * bit 0x1, invalidateAll raises 0x2, and executeBindings uses those bits to decide what to
 * refresh. Any set bit gives avatarImage the fragment as its click listener. The status margin on
 * statusText is applied only on the full refresh from bit 0x2, since its input is the constant
 * true. The constructor locates the views and calls invalidateAll, so the first bind does both.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bzd.tq.lx.R;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.fensazo.weatherforecast.ui.fragment.WallpaperFragment;

public class WallpaperFragmentBindingImpl extends WallpaperFragmentBinding {


    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView statusText;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by resource id. Slots 1 and 2 carry binding tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.rv_wallpaper, 5);
    }

    private long mDirtyFlags = -1L;

    public WallpaperFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root FrameLayout at 0, statusText at 1, avatarImage at 2, and the three
        // id-located views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WallpaperFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (PageRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (StateLayout) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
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
        // Id 15 is the only accepted variable. Any other id returns false.
        if (15 == variableId) {
            setFragment((WallpaperFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WallpaperFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setFragment from losing its
            // bit.
            mDirtyFlags = 0;
        }
        com.fensazo.weatherforecast.ui.fragment.WallpaperFragment fragment = this.fragment;

        // Example: setFragment(null) gives flags 0x1. The avatar's listener is then set from the
        // null fragment, and the margin step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.avatarImage, fragment);
        }
        // Reached only after invalidateAll. The constructor's call gives 0x2, so the margin is
        // applied on the very first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setStatusMargin(this.statusText, true);
        }
    }

}
