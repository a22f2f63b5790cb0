package com.fensazo.library.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.library.LibraryKt;

/**
 * Base of the data-binding screens. setContentView(layout) inflates the page, binds it and runs
 * init(). Java, so that subclasses may override onClick with either a View or a View? parameter.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener {

    /** The page's binding; subclasses that build their own content view set it themselves. */
    public B binding;

    /** The inflated page layout. */
    public View rootView;

    private boolean initialized = false;

    public B getBinding() {
        return binding;
    }

    @Override
    public void setContentView(int layoutResID) {
        rootView = getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(rootView);
        binding = DataBindingUtil.bind(rootView);
        init();
    }

    /**
     * Runs initView then initData, only the first time it is called.
     */
    public void init() {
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

    /**
     * Closes this screen, with its exit transition where there is one.
     */
    public void finishTransition() {
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Closes every open screen of the app.
     */
    public void finishAll() {
        LibraryKt.finishAllActivities();
    }
}
