/*
 * Adapter for the horizontal rolling banner strip. It keeps its own copy of the ItemBannerInfo
 * entries and shows each one in a StyleAViewHolder inflated from the style-A layout, handing the
 * same click listener to every holder.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.lorroro.m.databinding.ItemRollingLanternStyleABinding

class RollingAdapter(val context: Context, val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<ItemBannerInfo> = ArrayList()

    private fun getItemAt(position: Int): ItemBannerInfo? {
        return if (position < this.items.size) this.items[position] else null
    }

    override fun getItemCount(): Int = this.items.size

    /**
     * Every holder made by onCreateViewHolder is a StyleAViewHolder, so the cast succeeds for
     * holders created here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? StyleAViewHolder)?.bind(this.items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleAViewHolder {
        val binding = ItemRollingLanternStyleABinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleAViewHolder(binding, clickListener)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen, then rebinds every row.
     */
    fun setItems(items: ArrayList<ItemBannerInfo>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

}
