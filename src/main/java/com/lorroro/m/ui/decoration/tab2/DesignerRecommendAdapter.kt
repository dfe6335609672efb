/*
 * Displays recommended designers as RecyclerView rows, one per entity in recommendDesignerList.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the entity at that
 * position to ViewHolder.bind. bind fills the avatar, name, price, service and subtitle, sets the
 * tap that opens the designer's user center, and rebuilds the tag row. Holders are recycled, so
 * bind rewrites every field and clears the tag container on each call.
 */
package com.lorroro.m.ui.decoration.tab2

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.RecommendDesignerEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerRecommendLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hideView
import com.utils.showView

class DesignerRecommendAdapter(var recommendDesignerList: List<RecommendDesignerEntity>) :
    RecyclerView.Adapter<DesignerRecommendAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return recommendDesignerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(recommendDesignerList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDesignerRecommendLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(viewBinding: ItemDesignerRecommendLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        var binding: ItemDesignerRecommendLayoutBinding = viewBinding

        fun bind(recommendDesignerEntity: RecommendDesignerEntity, position: Int) {
            // Runs on every bind rather than once per entity, and passes the entity's statSign and
            // the row root.
            AnalysisReporter.reportViewClick(recommendDesignerEntity.statSign, binding.root)
            BaseHhzImageLoader.loadImage(binding.ivHead, recommendDesignerEntity.avatar)
            binding.tvDesignerName.text = recommendDesignerEntity.nick
            // The price goes between a fixed prefix and suffix, so a price of 200 gives
            // "设计费：200/㎡起".
            binding.tvPrice.text = "设计费：" + recommendDesignerEntity.price + "/㎡起"
            binding.tvService.text = recommendDesignerEntity.service
            binding.tvSubTitle.text = recommendDesignerEntity.recommend_text
            // The listener is set before the tag check, so rows without tags still open the user
            // center on tap even though bind returns early for them.
            binding.root.setOnClickListener {
                RouteNavigator.toUserCenter(
                    recommendDesignerEntity.uid,
                    "designerCompanyList",
                    "",
                    "",
                    null
                )
            }
            // A null or empty tag list hides the container and ends bind. Otherwise the container
            // is shown again, because a recycled row may have been hidden by an earlier item.
            if (recommendDesignerEntity.tag.isNullOrEmpty()) {
                binding.flTag.hideView()
                return
            }
            binding.flTag.showView()
            // Removes the tag views left by the item this holder showed before. Without this, tags
            // from different rows would pile up.
            binding.flTag.removeAllViews()
            for (tag in recommendDesignerEntity.tag.orEmpty()) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Blank tags are skipped, so a list that holds only empty strings leaves the
                // container shown but empty.
                if (!TextUtils.isEmpty(tag)) {
                    // The view is inflated without a parent, and its layout params come from lp
                    // when it is added below.
                    val haveView = LayoutInflater.from(binding.flTag.context).inflate(
                        R.layout.item_company_tag_child,
                        null
                    )
                    val tv = haveView.findViewById<TextView>(R.id.tv_item)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    // One dp is converted to pixels first and then multiplied. If 1 dp becomes 3
                    // px, the horizontal padding is 18 px on each side.
                    val padding = DisplayUtils.dipToPxSystem(1f) * 6
                    tv.setPadding(padding, 0, padding, 0)
                    tv.text = tag
                    binding.flTag.addView(haveView, lp)
                }
            }
        }

    }


}
