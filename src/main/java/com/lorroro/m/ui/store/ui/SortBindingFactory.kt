/*
 * Inflates the store sort header row for a RecyclerView parent, with attachToParent false so the
 * list adds the view itself. The single lazy instance doubles as a (ViewGroup, Int) factory
 * function, and viewType is not read.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorroro.m.databinding.ItemStoreSortLayoutBinding

internal class SortBindingFactory private constructor() : ((ViewGroup, Int) -> ItemStoreSortLayoutBinding) {

    companion object {
        @JvmStatic
        val instance by lazy {
            SortBindingFactory()
        }
    }


    fun createSortBinding(parent: ViewGroup, viewType: Int): ItemStoreSortLayoutBinding {
        return ItemStoreSortLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun invoke(parent: ViewGroup, viewType: Int): ItemStoreSortLayoutBinding {
        return createSortBinding(parent, viewType)
    }


}
