/*
 * Diff rules for label strings: equal text counts as both the same row and unchanged content.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.recyclerview.widget.DiffUtil

class AlbumMonthDiff : DiffUtil.ItemCallback<String>() {
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
