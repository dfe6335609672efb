/*
 * Shows a connection status bar when the given state equals Client's connecting or disconnected
 * value, each with its own message, and hides it for any other value.
 */
package com.lorroro.m.im.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemConversationHeadBinding
import com.lorroro.m.im.socket.Client

class ConversationHeadViewHolder(val binding : ItemConversationHeadBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindState(state : Int) {
        // Both reference values are read from Client on each call, not cached.
        if (state == Client.getInstance().connectingState) {
            binding.llRoot.visibility = View.VISIBLE
            binding.tvStatusTitle.text = "努力连接中……"
        } else if (state == Client.getInstance().disconnectedState) {
            binding.llRoot.visibility = View.VISIBLE
            binding.tvStatusTitle.text = "当前未连接……"
        } else {
            binding.llRoot.visibility = View.GONE
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup?): ConversationHeadViewHolder {
            // Inflated without attaching, leaving the RecyclerView to add the row itself.
            val binding = ItemConversationHeadBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ConversationHeadViewHolder(binding)
        }
    }
}
