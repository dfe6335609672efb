package com.lorroro.m.ui.mall.course

import androidx.lifecycle.Observer

import com.lorroro.base.net.ApiModel

// The action result needs no UI update.
internal object NoOpObserver : Observer<ApiModel<Any>> {
    /**
     * The view lifecycle owner removes this observer along with the view.
     */
    override fun onChanged(it: ApiModel<Any>) {
    }
}
