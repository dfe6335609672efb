/*
 * Shows month labels as rows, binding each string into a bold text row and diffing submitted lists
 * with AlbumMonthDiff.
 */
package com.lorroro.m.ui.userCenter.personal

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class AlbumMonthAdapter : ListAdapter<String, AlbumMonthViewHolder>(AlbumMonthDiff()) {

    override fun onBindViewHolder(holder: AlbumMonthViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumMonthViewHolder {
        return AlbumMonthViewHolder(parent)
    }
}
