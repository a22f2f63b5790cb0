/*
 * Abstract binding type for an index list row; it keeps the bound WeatherModel.Result.Index in a
 * protected field for a subclass to fill.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.WeatherModel;

public abstract class ItemIndexBinding extends ViewDataBinding {

        protected WeatherModel.Result.Index mIndex;

    protected ItemIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
