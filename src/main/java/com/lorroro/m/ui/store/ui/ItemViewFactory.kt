/*
 * Inflates each case row's binding from the parent's context, without attaching it to the parent;
 * the adapter's row delegate uses it.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemStoreCaseLayoutBinding

internal object ItemViewFactory : (ViewGroup, Int) -> ItemStoreCaseLayoutBinding {

    override fun invoke(viewGroup: ViewGroup, viewType: Int): ItemStoreCaseLayoutBinding =
        ItemStoreCaseLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
}
