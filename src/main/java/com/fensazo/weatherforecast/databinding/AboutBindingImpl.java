/*
 * Connects the about layout to its two variables. The version name becomes the text of the one
 * bound TextView, and the activity is accepted without being kept. Each setter sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views whose bits were set. Bit 0x2 marks the version name and
 * 0x4 marks a full invalidation, which the constructor sets so that the first pass writes every
 * view.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class AboutBindingImpl extends AboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression get slots after the bound ones. Slots 0
        // and 1 hold the root and the version text, so the logo and the version row take slots 2
        // and 3.
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.ll_version_name, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 4 views, which is the
        // highest slot used (3) plus one. The private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no variable here is observable, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets the version text even if
        // setVersionName is never called.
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
            // This assigns the value rather than ORing it in. 0x4 alone already matches the 0x6
            // test in executeBindings, so any per-variable bits pending at this point add nothing.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 16 are the two variables this binding accepts. Any other id changes nothing
        // and returns false, so the caller can tell the value was not applied.
        if (15 == variableId) {
            setActivity((com.fensazo.weatherforecast.ui.activity.AboutActivity) variable);
        } else if (16 == variableId) {
            setVersionName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.fensazo.weatherforecast.ui.activity.AboutActivity Activity) {
        // The activity is not bound to any view in this layout.
    }

    @Override
    public void setVersionName(@Nullable java.lang.String VersionName) {
        // The field is written before the dirty bit is set, so the pass this call schedules reads
        // the new value.
        this.mVersionName = VersionName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the binding hear about property 16 now, but the text view changes only when
        // the scheduled pass runs.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step matters for setters that run during
        // this pass. Their bits stay in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionName = mVersionName;

        // 0x6 is the version-name bit 0x2 plus the full-invalidation bit 0x4. Example: after
        // setVersionName("x") alone the snapshot is 0x2, and 0x2 & 0x6 = 0x2, so the text is
        // written. A snapshot of 0 skips the write.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, versionName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 1 (0x2L): versionName
        flag 2 (0x4L): null
    flag mapping end*/
}
