/*
 * Runs the extra setup for a store feed row: when the bound item is a ContentInfo, StoreFeedHelper
 * prepares its interactive operations on the row's root view, and any other item is ignored.
 */
package com.lorroro.m.ui.store.ui

import androidx.viewbinding.ViewBinding

import com.entity.ContentInfo
import com.lorroro.m.ui.trade.brand.StoreFeedHelper

internal class ContentBinder private constructor() : Function4<ViewBinding, Any, Int, List<Any>, Unit> {

    companion object {
        /**
         * One shared instance, created lazily on first access, because the constructor is private.
         */
        @JvmStatic
        val instance by lazy {
            ContentBinder()
        }
    }


    fun bindContent(binding: ViewBinding, item: Any, position: Int, payloads: List<Any>) {
        if (item is ContentInfo) {
            StoreFeedHelper.initInteractiveOperation(item, binding.root)
        }
    }

    override fun invoke(binding: ViewBinding, item: Any, position: Int, payloads: List<Any>) {
        bindContent(binding, item, position, payloads)
    }


}
