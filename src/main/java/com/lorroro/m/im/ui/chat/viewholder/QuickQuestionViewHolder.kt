package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImQuickQuestionBinding
import com.lorroro.m.im.bean.QuickQuestionEntityList

/**
 * One quick question of the chat: shows its key word; a click hands its text (tag_item) to the
 * listener, which sends it.
 */
class QuickQuestionViewHolder(val viewBinding: ItemImQuickQuestionBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(entity: QuickQuestionEntityList, listener: View.OnClickListener) {
        viewBinding.questionText.text = entity.keyWord
        viewBinding.questionText.setTag(R.id.tag_item, entity.text ?: "")
        viewBinding.questionText.setOnClickListener(listener)
    }

    companion object Factory {
        fun create(group: ViewGroup?): QuickQuestionViewHolder {
            val binding = ItemImQuickQuestionBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return QuickQuestionViewHolder(binding)
        }
    }
}
