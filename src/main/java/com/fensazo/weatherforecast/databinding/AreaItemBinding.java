/*
 * Binds an AreaModel.Result to a list row by writing the area's name into its single TextView.
 * setArea stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both request a
 * rebind. executeBindings later takes a copy of the bits and clears them under the object lock,
 * then updates the text only when one of the two bits is set. The dirty word starts as all ones,
 * so hasPendingBindings reports true until the first executeBindings pass.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AreaItemBinding extends AreaItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView1;

    public AreaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2 covers the root at index 0 and the bound text view at index 1; no views are
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AreaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.flRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings pass fills
        // every bound view.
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
        // Only id 12 is accepted. The value must be an AreaModel.Result or null, or the cast
        // throws ClassCastException. Any other id returns false, so the caller knows nothing was
        // set.
        if (12 == variableId) {
            setArea((com.fensazo.weatherforecast.model.AreaModel.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArea(@Nullable com.fensazo.weatherforecast.model.AreaModel.Result Area) {
        this.mArea = Area;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the area is null, so the text view is cleared instead of keeping a
        // previous name.
        java.lang.String mAreaName = null;
        com.fensazo.weatherforecast.model.AreaModel.Result mArea = this.mArea;

        // Mask 0x3 covers the area bit and the invalidate-all bit. Example: after setArea alone
        // the copy is 0x1, and 0x1 & 0x3 is non-zero, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mArea != null) {
                    // read mArea.name
                    mAreaName = mArea.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mAreaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): null
    flag mapping end*/
}
