/*
 * Feeds WeeklyRate entries to a RecyclerView: WeeklyUserDiff compares submitted lists, and each
 * row's item is passed to WeeklyUserViewHolder.bind.
 */
package com.lorroro.m.ui.homepage.me.creatorcenter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.entity.WeeklyRate

class WeeklyUserAdapter : ListAdapter<WeeklyRate, WeeklyUserViewHolder>(WeeklyUserDiff()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyUserViewHolder {
        return WeeklyUserViewHolder(parent)
    }

    override fun onBindViewHolder(holder: WeeklyUserViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
