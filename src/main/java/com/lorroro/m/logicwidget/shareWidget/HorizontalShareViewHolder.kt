/*
 * Holds a ShareItemBinding for one share row and, at construction, attaches the given listener to
 * the whole row, so every tap on it reaches that one listener.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ShareItemBinding

class HorizontalShareViewHolder(var shareItemBinding: ShareItemBinding, var onPlatformClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(shareItemBinding.root) {
    init {
        itemView.setOnClickListener(onPlatformClickListener)
    }
}
