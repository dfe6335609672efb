/*
 * Adapts a list of comment brands into RecyclerView rows through BaseMultipleItemAdapter, which
 * takes the row count from getDataCount and builds every data row as a BrandsViewHolder sharing
 * one click listener; no header or footer holders are ever built.
 */
package com.lorroro.m.ui.comment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentBrandList
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.comment.viewholder.BrandsViewHolder

class CommentBrandListAdapter(context: Context, data: List<CommentBrandList.CommentBrand>, onClickListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    private val brands: List<CommentBrandList.CommentBrand> = data
    var clickListener: View.OnClickListener = onClickListener

    override fun getDataCount(): Int {
        return brands.size
    }

    /**
     * Only BrandsViewHolder instances are bound; any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandsViewHolder) {
            holder.bindBrand(brands[position])
        }

    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder receives the listener held at creation time, so reassigning clickListener
        // later reaches only holders created afterwards.
        return BrandsViewHolder.create(parent, clickListener)
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }
}
