/*
 * Shows paged ThingsAround items in ItemCommentViewHolder rows, using ThingsAroundDiff to compare
 * items between page updates.
 */
package com.lorroro.m.ui.main.msg.detail

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.entity.FromAnalysisInfo
import com.entity.ThingsAround
import com.lorroro.m.ui.main.msg.happening.ThingsAroundDiff

class CommentAndAtPagingAdapter(private val followClickListener: (uid: String, fromAnalysisInfo: FromAnalysisInfo) -> Unit) :
    PagingDataAdapter<ThingsAround, ItemCommentViewHolder>(ThingsAroundDiff()) {

    override fun onBindViewHolder(holder: ItemCommentViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet. Such rows are left
        // unbound and keep whatever the holder showed before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemCommentViewHolder {
        // Every holder gets the same follow callback, so follow clicks from all rows reach the
        // adapter's owner.
        return ItemCommentViewHolder(parent, followClickListener)
    }
}
