/*
 * Lists the users of one designer ranking, one row per element of rankingList.userinfoList. Each
 * row shows the name, a TOP index and a 40 dp avatar. Rows match those of
 * DesignerTopVerticalAdapter but use a different item layout binding, and the holder is an inner
 * class of the adapter.
 */
package com.lorroro.m.ui.decoration.tab2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerRankingListEntity
import com.entity.DesignerRankingUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemTab2HeadDesigneritemRefactorBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DesignerTopSecondaryHorizontalAdapter(designerRankingEntity: DesignerRankingListEntity) :
    RecyclerView.Adapter<DesignerTopSecondaryHorizontalAdapter.DesignerSecondaryViewHolder>() {
    /**
     * getItemCount and bind read this on each call, so both follow whatever entity the var holds
     * at that moment.
     */
    var rankingList = designerRankingEntity

    override fun getItemCount(): Int {
        return rankingList.userinfoList.size
    }

    override fun onBindViewHolder(holder: DesignerSecondaryViewHolder, position: Int) {
        holder.bind(rankingList.userinfoList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignerSecondaryViewHolder {
        val binding =
            ItemTab2HeadDesigneritemRefactorBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        return DesignerSecondaryViewHolder(binding)
    }

    inner class DesignerSecondaryViewHolder(viewBinding: ItemTab2HeadDesigneritemRefactorBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemTab2HeadDesigneritemRefactorBinding = viewBinding
        fun bind(designerRankingEntity: DesignerRankingUserInfo?, position: Int) {
            binding.designerName.text = designerRankingEntity?.nick
            // The index is one-based and comes from the adapter position, not from any rank field
            // on the user: position 0 shows TOP1 and position 4 shows TOP5.
            binding.designerTopIndex.text = "TOP${position + 1}"
            BaseHhzImageLoader.loadImageSized(binding.designerHead, designerRankingEntity?.avatar, DisplayUtils.dipToPxSystem(40f), DisplayUtils.dipToPxSystem(40f))
        }

    }
}
