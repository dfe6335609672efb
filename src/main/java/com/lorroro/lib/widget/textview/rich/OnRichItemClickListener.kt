/*
 * One-method callback that receives a Block when an item is clicked.
 */
package com.lorroro.lib.widget.textview.rich

interface OnRichItemClickListener {
    fun onItemClick(block: Block)
}
