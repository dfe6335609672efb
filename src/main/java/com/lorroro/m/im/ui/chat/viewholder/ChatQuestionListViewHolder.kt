/*
 * Renders a chat row holding a vertical list of suggested questions plus a close button. Each bind
 * builds a fresh adapter whose rows are inflated from ItemImRowQuestionItemBinding and whose click
 * handlers capture the current message and position. The question strings come from the message
 * ext's data field, parsed by Gson as a JSON string array. Taps on a question and on close are
 * both forwarded to the optional OnQuestionListClick.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.m.base.ViewBindingProvider
import com.lorroro.m.databinding.ItemImRowQuestionItemBinding
import com.lorroro.m.databinding.ItemImRowQuestionListBinding
import com.lorroro.m.im.bean.Message

class ChatQuestionListViewHolder(val viewBinding: ItemImRowQuestionListBinding,
                                 var listener: OnQuestionListClick?) :
    BaseChatViewHolder(viewBinding.root) {


    fun bindData(message: Message, list: List<Message>, i: Int) {

        // The adapter is recreated on every bind so its row handlers refer to this message and
        // position rather than to those of a recycled row.
        val adapter = MultiViewBindingAdapter<String>(
            MultiTypeViewBindingProviderSet(
                ViewBindingProvider { group, _ ->
                    ItemImRowQuestionItemBinding.inflate(
                        LayoutInflater.from(
                            group.context
                        ), group, false
                    )
                },
            ),
            init = { item, _ ->
                val binding = this
            if (binding is ItemImRowQuestionItemBinding) {
                binding.question.text = item
                // A question tap reports the question text along with the message and its
                // position.
                binding.question.setOnClickListener {
                    listener?.onQuestionClick(item, message, i)
                }
            }
        })
        viewBinding.close.setOnClickListener {
            // Close reports only the message and its position, with no question text.
            listener?.onQuestionItemClick(message, i)
        }
        viewBinding.questionRecycleView.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        viewBinding.questionRecycleView.adapter = adapter

        //解析ext
        val ext = message.messageBody.ext
        // If ext or its data is null, setItems is never called and the list shows no questions.
        if (ext != null) {
            val data = ext.data
            if (data != null) {
                val list = ArrayList<String>()
                val typeToken = StringListTypeToken()
                val type = typeToken.type
                // A data value such as ["a","b"] becomes two question rows, in array order.
                val targetList: ArrayList<String> = gson.fromJson(data,type)
                adapter.setItems(targetList)
            }
        }

    }

    /**
     * Subclassing TypeToken keeps the generic ArrayList<String> type, which Gson needs in order to
     * build a list of strings.
     */
    private class StringListTypeToken : TypeToken<ArrayList<String?>?>()

    companion object Factory {
        fun create(group: ViewGroup?, click: OnQuestionListClick?): ChatQuestionListViewHolder {
            val binding = ItemImRowQuestionListBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return ChatQuestionListViewHolder(binding,click)
        }
    }
}
