package com.fensazo.library.base

/**
 * Base of the MVP presenters: holds the attached view; results reach it through getBaseView()?.
 */
open class BasePresenter<V> {
    private var baseView: V? = null

    fun attach(view: V) {
        baseView = view
    }

    fun detach() {
        baseView = null
    }

    fun getBaseView(): V? = baseView
}
