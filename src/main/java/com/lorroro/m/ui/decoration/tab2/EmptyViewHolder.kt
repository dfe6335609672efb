/*
 * Wraps an ItemEmptyBinding as a RecyclerView row and exposes it as binding; it binds no data
 * itself.
 */
package com.lorroro.m.ui.decoration.tab2

import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemEmptyBinding

class EmptyViewHolder(viewBinding: ItemEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: ItemEmptyBinding = viewBinding

}
