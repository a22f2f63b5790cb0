/*
 * Shows one LifeIndex record in a small item layout: its icon goes into the image view, and its
 * name and target text go into two text views. setLifeIndex stores the record, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock. When bit 0x1 or
 * the full-invalidation bit 0x2 is present, it reads the three values and writes all three views
 * together.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LifeIndexBindingImpl extends LifeIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four views used here are found through their binding tags, so no id-to-slot table is
     * needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LifeIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the root frame, the image and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LifeIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments are passed, so the base class exposes none of these views.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
                // Assigning 0x2 alone is enough, because it satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 2L;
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
        // Id 12 is the only accepted variable and is cast to LifeIndex; other ids return false.
        if (12 == variableId) {
            setLifeIndex((com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.LifeIndex) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifeIndex(@Nullable com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.LifeIndex LifeIndex) {
        // Storing null is allowed; the next pass then writes icon 0 and null to both texts.
        this.mLifeIndex = LifeIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setLifeIndex
            // from being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the record is null.
        int lifeIndexLifeIcon = 0;
        java.lang.String lifeIndexName = null;
        com.fensazo.weatherforecast.utils.ChinaWeatherGrab.WeatherData.LifeIndex lifeIndex = mLifeIndex;
        java.lang.String lifeIndexTarget = null;

        // 0x3 is the record bit 0x1 plus the invalidation bit 0x2; a snapshot of 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record these reads are skipped, so setImageRes gets 0 and both texts
                // get null.
                if (lifeIndex != null) {
                    // read lifeIndex.name
                    lifeIndexName = lifeIndex.name;
                    // read lifeIndex.getTarget()
                    lifeIndexTarget = lifeIndex.getTarget();
                    // read lifeIndex.getLifeIcon()
                    lifeIndexLifeIcon = lifeIndex.getLifeIcon();
                }
        }
        // All three writes share one guard. Changes made inside the same record object are not
        // picked up, since onFieldChange returns false; call setLifeIndex or invalidateAll to
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is the int returned by getLifeIcon(), handed to the library adapter
            // setImageRes.
            com.fensazo.library.databinding.DataBindingComponentKt.setImageRes(this.mboundView1, lifeIndexLifeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lifeIndexName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lifeIndexTarget);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifeIndex
        flag 1 (0x2L): null
    flag mapping end*/
}
