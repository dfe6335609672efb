/*
 * Keeps a row's view binding so the adapter can reach the row's views directly.
 */
package com.lorroro.m.im.ui.chat.designerconsulting

import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemDesignerConsultingBinding

class ViewHolder(viewBinding: ItemDesignerConsultingBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding: ItemDesignerConsultingBinding = viewBinding
}
