/*
 * Shows year labels as rows, diffing submitted string lists with AlbumYearDiff, where equal
 * strings are the same, unchanged row.
 */
package com.lorroro.m.ui.userCenter.personal

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class AlbumYearAdapter : ListAdapter<String, AlbumYearViewHolder>(AlbumYearDiff()) {

    override fun onBindViewHolder(holder: AlbumYearViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumYearViewHolder {
        return AlbumYearViewHolder(parent)
    }
}
