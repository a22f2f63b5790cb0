/*
 * Binds the city layout's single variable, the activity, to the left and right image views as
 * their click target. setActivity stores the activity, sets bit 0x1 and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the lock. If bit 0x1 or the
 * full-invalidation bit 0x2 was set, it passes the activity to setPreventClickListener for both
 * images.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class CityBindingImpl extends CityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar, title and list have ids but no expressions. They take slots 3 to 5, after
        // the root in slot 0 and the two images in slots 1 and 2, so mapBindings is given a size
        // of 6.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv_city, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the list comes from slot 5, while the toolbar
        // and title come from slots 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the two images.
        this.imageViewLeft.setTag(null);
        this.imageViewRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // Only the full-invalidation bit is needed, because the 0x3 test in
                // executeBindings matches it.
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
        // Only id 15 is accepted; other ids return false without changing any state.
        if (15 == variableId) {
            setActivity((com.fensazo.weatherforecast.ui.activity.CityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.fensazo.weatherforecast.ui.activity.CityActivity Activity) {
        // A null activity is stored as is and is handed to both click-listener calls on the next
        // pass.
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
        com.fensazo.weatherforecast.ui.activity.CityActivity activity = mActivity;

        // 0x3 combines the activity bit 0x1 and the invalidation bit 0x2. Example: right after
        // construction the flags are 0x2, so the first pass attaches mActivity to both images, and
        // that value is still null unless setActivity ran first.
        if ((dirtyFlags & 0x3L) != 0) {
                // Both images get the same activity object; there is no separate target per image.
                com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.imageViewLeft, activity);
                com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.imageViewRight, activity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
