package com.fensazo.library.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the data-binding tabs. Subclasses inflate their layout in onCreateView; the view is
 * bound in onViewCreated, then initView and initData run once for the fragment.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment
        implements View.OnClickListener {

    public B binding;

    private boolean initialized = false;

    public B getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
