/*
 * Keeps the binding of one evaluation choice item, so the choice adapter can reach its text and
 * icon views.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.databinding.ItemEvaluateChooseItemBinding

class ItemViewHolder(itemBinding: ItemEvaluateChooseItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    var binding = itemBinding
}
