/*
 * Binds each view the dialog creates to its data-binding class and runs the subclass's setup once
 * per fragment instance; subclasses supply the layout and can act as click listener for it.
 */
package com.fensazo.library.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the data-binding dialogs: same contract as BaseFragment (bind in onViewCreated, then
 * initView and initData once).
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment
        implements View.OnClickListener {

    public B binding;

    private boolean initialized = false;

    public B getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebound on every view creation, so binding always refers to the newest view, even when
        // the setup below is skipped.
        binding = DataBindingUtil.bind(view);
        if (initialized) return;
        initialized = true;
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }
}
