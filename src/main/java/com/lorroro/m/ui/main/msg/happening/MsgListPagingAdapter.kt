/*
 * Paging adapter that turns each ThingsAround into an ItemMsgViewHolder and uses ThingsAroundDiff
 * to match items between pages.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.entity.FromAnalysisInfo
import com.entity.ThingsAround
import com.lorroro.m.ui.viewModel.UserOperationViewModel

class MsgListPagingAdapter : PagingDataAdapter<ThingsAround, ItemMsgViewHolder>(ThingsAroundDiff()) {

    /**
     * Stays null unless a caller sets it, and is passed to every bind.
     */
    var viewModel: UserOperationViewModel? = null


    override fun onBindViewHolder(holder: ItemMsgViewHolder, position: Int) {
        // Null items are placeholders and are skipped, so the holder keeps its previous content;
        // each bind gets a new FromAnalysisInfo.
        getItem(position)?.let {
            holder.bind(holder.binding, it, FromAnalysisInfo(), viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMsgViewHolder {
        return ItemMsgViewHolder(parent)
    }



}
