/*
 * A FrameLayout page that shows a category's cards in a two-column staggered grid and reports the
 * height that content needs. The constructor inflates the layout and adds its root. initRecommend
 * must then run once to set the layout manager, adapter and items and to compute
 * originContentHeight. A click on a card passes that card's link to onClick.
 */
package com.lorroro.m.ui.homepage.construction.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alvolia.commonui.widget.dynamicheightviewpager.DynamicHeightViewPagerItemInterface
import com.alvolia.commonui.widget.dynamicheightviewpager.DynamicHeightViewPagerView
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemConstructionDynamicLayoutBinding
import com.lorroro.m.databinding.ItemConstructionSubTopicLayoutBinding
import com.lorroro.m.ui.homepage.construction.bean.CategoryItem
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class ConstructionDynamicView(context: Context, private val dynamicHeightViewPagerItemInterface: DynamicHeightViewPagerItemInterface, val onClick: (item: String) -> Unit) :
    FrameLayout(context), DynamicHeightViewPagerView {

    /**
     * Stays 0 until initRecommend runs; the owning item reports it as the page's content height.
     */
    var originContentHeight: Int = 0
        private set

    private val binding =
        ItemConstructionDynamicLayoutBinding.inflate(LayoutInflater.from(context), this, false).apply {
            // Inflated without attaching, then added here, so the root is this FrameLayout's only
            // child and is the view getResizeView returns.
            this@ConstructionDynamicView.addView(this.root)
        }

    fun initRecommend(list: ArrayList<CategoryItem>) {
        // Two vertical spans; the height sum below divides by 2 to match.
        binding.dynamicLayout.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // init runs on every bind, so each field is set again whenever a card view is reused.
        val adapter = MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create { parent: ViewGroup, _: Int ->
                ItemConstructionSubTopicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }, init = { info: CategoryItem, _: Int ->
            val binding = this as ItemConstructionSubTopicLayoutBinding
            binding.ivBg.hierarchy.setPlaceholderImage(R.color.color_f5f5f5)
            BaseHhzImageLoader.loadImage(binding.ivBg, info.cover_img)
            binding.tvConstructionTitle.text = info.title
            binding.tvConstructionDesc.text = info.desc
            AnalysisReporter.reportViewClick(info.statSign, binding.root)
            when (info.style) {
                // Style 1 sets white text and style 2 dark text; any other value sets no color, so
                // the text keeps the color the view already has.
                1 -> {
                    binding.tvConstructionTitle.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvConstructionDesc.setTextColor(Color.parseColor("#ffffff"))
                }
                2 -> {
                    binding.tvConstructionTitle.setTextColor(Color.parseColor("#303030"))
                    binding.tvConstructionDesc.setTextColor(Color.parseColor("#999999"))
                }
            }
            binding.root.setOnClickListener {
                onClick(info.link)
            }
        })
        binding.dynamicLayout.adapter = adapter
        // Example: 5 items give 5/2 + 5%2 = 2 + 1 = 3 rows, so the height is 3 × 86dp plus 8dp,
        // converted to pixels.
        adapter.setItems(list)
        // Two columns: number of rows times the item height, plus bottom padding
        originContentHeight =
            (list.size / 2 + list.size % 2) * DisplayUtils.dipToPxSystem(86f) + DisplayUtils.dipToPxSystem(8f)
    }

    /**
     * Returns the item passed to the constructor, which links this view back to its pager item.
     */
    override fun getDynamicHeightViewPagerItemInterface(): DynamicHeightViewPagerItemInterface = dynamicHeightViewPagerItemInterface
    fun getResizeView(): View = binding.root
}
