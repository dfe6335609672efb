/*
 * Header row holder that only wraps its item view and binds nothing.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class V19HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {

    }

}
