/*
 * Shows a horizontal strip of designer ranking cards, one per entry in contentInfo.ranking_list.
 * Each bind sets the card's title, subtitle color and background image, then builds a nested
 * horizontal list from DesignerTopSecondaryHorizontalAdapter for the same entry. A finger lift on
 * the inner list is turned into a click on the card, and the card click opens the entry's
 * rankingLink through LinkRouter with the context the holder was created with.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.DesignerRankingListEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemTab2HeadDesignerTopRefactorBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.analysis.PageTracker
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DesignerTopHorizontalAdapterRefactor(var contentInfo: ContentInfo) :
        RecyclerView.Adapter<DesignerTopHorizontalAdapterRefactor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating without a parent leaves the root's layout_ attributes unapplied, and the
        // RecyclerView supplies default layout params.
        val inflate = ItemTab2HeadDesignerTopRefactorBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(inflate,parent.context)
    }

    override fun getItemCount(): Int {
        return contentInfo.ranking_list.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(contentInfo.ranking_list[position])
    }

    inner class ViewHolder(viewBinding: ItemTab2HeadDesignerTopRefactorBinding,var context:Context) : RecyclerView.ViewHolder(viewBinding.root) {

        var binding = viewBinding

        /**
         * These colors are captured once at creation, before any bind changes them, so later binds
         * can restore the layout's original colors.
         */
        private val defaultDescColors = viewBinding.descText.textColors

        fun setData(designerRankingEntity: DesignerRankingListEntity) {
            PageTracker.bindStatSign(designerRankingEntity.statSign, binding.parentLayout)
            binding.titleText.text = designerRankingEntity.rankName
            binding.descText.text = designerRankingEntity.subTitle
            // Color.parseColor throws on a malformed string; only null or empty is skipped. In
            // that case the view's default color is restored.
            if (!TextUtils.isEmpty(designerRankingEntity.wordColor)) {
                binding.descText.setTextColor(Color.parseColor(designerRankingEntity.wordColor))
            } else {
                binding.descText.setTextColor(defaultDescColors)
            }
            // With no image URL, the background image is cleared.
            if(!TextUtils.isEmpty(designerRankingEntity.headImgNew)){
                BaseHhzImageLoader.loadImage(binding.bgImage,designerRankingEntity.headImgNew)
            } else {
                binding.bgImage.setImageDrawable(null)
            }


            // A new adapter and layout manager are created on every bind, replacing those from the
            // entry the holder showed before.
            val adapter = DesignerTopSecondaryHorizontalAdapter(designerRankingEntity)
            val layoutManager = LinearLayoutManager(binding.secondaryList.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.secondaryList.layoutManager = layoutManager
            binding.secondaryList.adapter = adapter
            // Taps on the inner list are forwarded to the card
            binding.secondaryList.setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_UP) {
                    binding.parentLayout.performClick()
                }
                // Returning true marks each event this listener receives as consumed, so the inner
                // list's own touch handling does not run for it. Only ACTION_UP leads to a click.
                return@setOnTouchListener true
            }
            binding.parentLayout.setOnClickListener{
                LinkRouter.openLink(context, designerRankingEntity.rankingLink, "", null, null)
            }
            // Item decorations stay on the RecyclerView across rebinds, so this count check stops
            // each reuse from adding another 24dp gap.
            if(binding.secondaryList.itemDecorationCount==0){
                binding.secondaryList.addItemDecoration(object: RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every inner item, including the last, gets a 24dp gap on its right.
                        outRect.right = DisplayUtils.dp2px(24f)
                    }
                })
            }
        }

    }
}
