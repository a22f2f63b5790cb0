/*
 * Applies two variables to the 'mine' layout. The logged-in flag sets the first row's clickability
 * and is passed to the fourth row and an image view, and the fragment is attached as click target
 * to all nine rows. setLoggedIn marks bit 0x1 and setFragment bit 0x2, and each requests a rebind;
 * 0x4 is the full invalidation set by the constructor. executeBindings snapshots and clears the
 * bits under the lock. It runs the login group when 0x1 or 0x4 is set and the listener group when
 * 0x2 or 0x4 is set, so the two groups update independently.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The login text and share row have ids but no expressions. They take slots 11 and 12,
        // after the eleven bound views in slots 0 to 10, which gives the array size 13.
        sViewsWithIds.put(R.id.tv_login, 11);
        sViewsWithIds.put(R.id.ll_share, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to rows out of order: layoutFirst 1, layoutSecond 3, layoutThird 10,
        // layoutFourth 9, layoutFifth 5, layoutSixth 7, layoutSeventh 6, layoutEighth 4 and
        // layoutNinth 8. Slot 2 is the image view kept below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags mapBindings used to find each row.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        this.layoutFifth.setTag(null);
        this.layoutSixth.setTag(null);
        this.layoutSeventh.setTag(null);
        this.layoutEighth.setTag(null);
        this.layoutNinth.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
                // Assignment leaves 0x4 as the only pending bit, and it matches both the 0x5 and
                // 0x6 tests.
                mDirtyFlags = 4L;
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
        // Id 6 goes to the logged-in flag and id 15 to the fragment; unknown ids return false.
        if (6 == variableId) {
            setLoggedIn((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setFragment((com.fensazo.weatherforecast.ui.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggedIn(@Nullable java.lang.Boolean Loggedin) {
        // Only bit 0x1 is set, so the next pass leaves the click listeners as they are.
        this.mLoggedIn = Loggedin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.fensazo.weatherforecast.ui.fragment.MineFragment Fragment) {
        // Only bit 0x2 is set, so the pass rewrites the nine listeners but not clickability, the
        // fourth row or the image.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setter called during the pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loggedinBoolean = false;
        java.lang.Boolean loggedin = mLoggedIn;
        com.fensazo.weatherforecast.ui.fragment.MineFragment fragment = mFragment;
        boolean loggedinBoolean1 = false;

        // 0x5 is the loggedIn bit 0x1 plus the invalidation bit 0x4. safeUnbox turns null into
        // false before negation.
        if ((dirtyFlags & 0x5L) != 0) {
                // read loggedin
                loggedinBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loggedin);
                // read !loggedin
            loggedinBoolean1 = !loggedinBoolean;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: loggedIn TRUE makes the first row not clickable; FALSE or null makes it
            // clickable.
            this.layoutFirst.setClickable(loggedinBoolean1);
            // The fourth row and the image receive the unboxed value itself, not its negation.
            com.fensazo.library.databinding.DataBindingComponentKt.setGone(this.layoutFourth, loggedinBoolean);
            com.fensazo.library.databinding.DataBindingComponentKt.setActivatedBind(this.mboundView2, loggedinBoolean);
        }
        // 0x6 is the fragment bit 0x2 plus the invalidation bit 0x4; a null fragment is passed
        // unchanged to all nine rows.
        if ((dirtyFlags & 0x6L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutFirst, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutSecond, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutThird, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutFourth, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutFifth, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutSixth, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutSeventh, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutEighth, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.layoutNinth, fragment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggedin
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
