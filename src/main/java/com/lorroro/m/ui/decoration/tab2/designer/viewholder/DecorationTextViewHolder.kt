/*
 * Shows a prompt text row. bindPrompt writes prompt_txt into the text view only for items of type
 * 99998, and writes an empty string when the prompt is null or empty. Null info or any other type
 * leaves the text untouched. create inflates the binding without a parent.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemDecorationTextBinding

class DecorationTextViewHolder(
    val binding: ItemDecorationTextBinding
): RecyclerView.ViewHolder(binding.root){


    fun bindPrompt(info: ContentInfo?) {
        if (info == null) return
        if(info.type == 99998) {
            if(info.prompt_txt.isNullOrEmpty()) {
                binding.text.text = ""
            } else {
                binding.text.text = info.prompt_txt
            }
        }
    }
    companion object Factory {
        @JvmStatic
        fun create(viewGroup: ViewGroup): DecorationTextViewHolder {
            return DecorationTextViewHolder(ItemDecorationTextBinding.inflate(LayoutInflater.from(viewGroup.context)))
        }
    }
}
