/*
 * Paged list adapter that shows each ThingsAround entry as a follow row and diffs entries with
 * ThingsAroundDiff. Every holder is bound with a fresh FromAnalysisInfo and the shared
 * UserOperationViewModel.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.entity.FromAnalysisInfo
import com.entity.ThingsAround
import com.lorroro.m.ui.viewModel.UserOperationViewModel

class FollowUserAdapter(val userOperationViewModel: UserOperationViewModel) :
        PagingDataAdapter<ThingsAround, ItemFollowUserViewHolder>(ThingsAroundDiff()) {

    override fun onBindViewHolder(holder: ItemFollowUserViewHolder, position: Int) {
        // getItem can return null for a row that has not loaded yet. Such rows are left unbound.
        getItem(position)?.run { holder.bind(this, FromAnalysisInfo(), userOperationViewModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemFollowUserViewHolder {
        return ItemFollowUserViewHolder(parent)
    }
}
