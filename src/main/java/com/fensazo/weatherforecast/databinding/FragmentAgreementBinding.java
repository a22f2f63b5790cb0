/*
 * Binds the agreement fragment's layout: a RelativeLayout root holding four views that become
 * click targets, plus a ConstraintLayout found by id. The fragment is the only variable.
 * setFragment stores it, sets dirty bit 0x1 and requests a rebind. executeBindings later installs
 * the fragment on the four views through setPreventClickListener. Dirty bits are read and cleared
 * under the object's lock, so a setter running during a rebind leaves its bit for the next pass.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class FragmentAgreementBinding extends AgreementBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.cc is located by id rather than by tag; this entry puts it in slot
        // 5 of the bindings array, the slot handed to the base class as the ConstraintLayout.
        sViewsWithIds.put(R.id.cc, 5);
    }
    private final RelativeLayout rootLayout;

    public FragmentAgreementBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged child views and 5 is the id-located
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts,
                sViewsWithIds));
    }
    private FragmentAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.bodyView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit alone, dropping a fragment
                // bit; the listener block still runs because its mask 0x3L covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                setFragment((com.fensazo.weatherforecast.ui.fragment.AgreementFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(com.fensazo.weatherforecast.ui.fragment.AgreementFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 15, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all four views receive the same fragment even if
        // setFragment runs during the pass.
        com.fensazo.weatherforecast.ui.fragment.AgreementFragment fragment = this.fragment;
        // Either bit triggers the block: a new fragment (0x1) or a full invalidation (0x2). A null
        // fragment is passed through unchanged to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.titleView, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.iconView, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.bodyView, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.actionView, fragment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
