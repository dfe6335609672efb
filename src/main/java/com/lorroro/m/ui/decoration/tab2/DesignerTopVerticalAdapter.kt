/*
 * Fills the vertical list inside each ranking card of DesignerTopHorizontalAdapter, one row per
 * element of rankingList.userinfoList. Each row shows the user's name, a TOP index and a 40 dp
 * avatar. The holder is a nested class that reads nothing from the adapter, so all row data
 * arrives through bind.
 */
package com.lorroro.m.ui.decoration.tab2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerRankingListEntity
import com.entity.DesignerRankingUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemTab2HeadDesigneritemBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DesignerTopVerticalAdapter(designerRankingEntity: DesignerRankingListEntity) :
    RecyclerView.Adapter<DesignerTopVerticalAdapter.ViewHolder>() {
    var rankingList = designerRankingEntity

    override fun getItemCount(): Int {
        return rankingList.userinfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rankingList.userinfoList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTab2HeadDesigneritemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        return ViewHolder(binding)
    }

    class ViewHolder(viewBinding: ItemTab2HeadDesigneritemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemTab2HeadDesigneritemBinding = viewBinding
        fun bind(designerRankingEntity: DesignerRankingUserInfo?, position:Int) {
            binding.designerName.text = designerRankingEntity?.nick
            // Labels are one-based and follow the adapter position: position 0 reads TOP1 and
            // position 2 reads TOP3.
            binding.designerTopIndex.text = "TOP${position + 1}"
            // Both target sizes are 40 dp converted to pixels, and they are passed to the loader
            // together with the avatar, which may be null.
            BaseHhzImageLoader.loadImageSized(binding.designerHead, designerRankingEntity?.avatar, DisplayUtils.dipToPxSystem(40f), DisplayUtils.dipToPxSystem(40f))
        }

    }
}
