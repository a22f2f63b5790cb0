/*
 * Drives the loading image of the web page screen from a nullable Boolean. setLoading stores the
 * flag and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears
 * both bits under the lock. When either bit was set, it passes the unboxed flag to setGone for
 * ivLoading. The toolbar, title, progress bar and web view are only located by id and have no
 * bound values.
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

public class WebPageBinding extends WebPageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.bzd.tq.lx.R.id.title, 3);
        sViewsWithIds.put(R.id.pb_web, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6 holds the root at 0, ivLoading at 1 and the four id-mapped views in slots 2
        // to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        this.ivLoading.setTag(null);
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
        // Only id 1 is accepted. A value that is neither a Boolean nor null throws
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxMLoading = false;
        java.lang.Boolean mLoading = this.mLoading;

        if ((dirtyFlags & 0x3L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(mLoading)
                androidxDatabindingViewDataBindingSafeUnboxMLoading = androidx.databinding.ViewDataBinding.safeUnbox(mLoading);
        }
        // Example: setLoading(true) leaves 0x1 dirty; 0x1 & 0x3 is non-zero, so setGone(ivLoading,
        // true) runs on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingComponentKt.setGone(this.ivLoading, androidxDatabindingViewDataBindingSafeUnboxMLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
