/*
 * Holds an empty-state row whose budget button can be hidden or shown. The default binding is
 * inflated with the parent's context but without a parent, so the root's XML layout params are not
 * applied.
 */
package com.lorroro.m.decorationTask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.databinding.ItemDecorationDiaryEmptyBinding

class DecorationEmptyViewHolder(parent: ViewGroup, val viewBinding: ItemDecorationDiaryEmptyBinding = ItemDecorationDiaryEmptyBinding.inflate(
        LayoutInflater.from(parent.context))) : RecyclerView.ViewHolder(viewBinding.root) {

    fun setEmptyHidden(hide: Boolean) {
        viewBinding.btnSetBudget.visibility = if (hide) View.GONE else View.VISIBLE
        VdsAgent.onSetViewVisibility(viewBinding.btnSetBudget, if (hide) View.GONE else View.VISIBLE)
    }
}
