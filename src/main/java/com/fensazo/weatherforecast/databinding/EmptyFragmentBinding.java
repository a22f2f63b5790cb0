/*
 * Abstract binding type for the empty fragment layout: it passes construction straight to
 * ViewDataBinding and requires subclasses to accept the fragment through setFragment.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.EmptyFragment;

public abstract class EmptyFragmentBinding extends ViewDataBinding {

    protected EmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
        public abstract void setFragment(EmptyFragment fragment);
}
