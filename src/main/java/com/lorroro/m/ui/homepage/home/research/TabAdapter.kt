/*
 * Shows each TabList as a TextView inflated from item_tab and bound by TabViewHolder.bind. Every
 * row gets the same click listener.
 */
package com.lorroro.m.ui.homepage.home.research

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.TabList
import com.lorroro.m.R

class TabAdapter(
    private val mDataList: ArrayList<TabList>,
    private val mClickListener: View.OnClickListener
) : RecyclerView.Adapter<TabViewHolder>() {
    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(mDataList[position])
    }

    /**
     * The item_tab root must be a TextView, or the cast throws. attachToRoot is false because
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false) as TextView,
            mClickListener
        )
    }
}
