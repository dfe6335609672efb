/*
 * Renders one section of effect-drawing cases: a header with title, subtitle and a total-count
 * label, above a horizontal list that shows at most the first three entries of the bound data. The
 * list sits inside a jelly layout with an extra more view appended at its end. Pulling that view
 * out fully and releasing it calls the same titleClickListener that the header's more label uses.
 * Click listeners are fixed at construction, and bind only writes tags (link, action id, case id)
 * on the views for those listeners to read. bind refills designList, which both the adapter and
 * the spacing decoration read.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import com.lorroro.m.utils.ToastUtil
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyDesignInfo
import com.entity.DesignListBean
import com.lorroro.adapter.AdapterConfig
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.analysis.ExposureTracker
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingBinding
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingItemBinding
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingMoreBinding
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * 效果图
 */
class EffectDrawingViewHolder(
    vb: ItemDecorationCompanyEffectDrawingBinding,
    val titleClickListener: View.OnClickListener,
    val itemClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(vb.root) {

    /**
     * Inflates the section layout without attaching it to parent, as RecyclerView needs for view
     * holders, and wraps it with the two listeners.
     */
    companion object EffectFactory {
        fun create(
                parent: ViewGroup,
                titleClickListener: View.OnClickListener,
                itemClickListener: View.OnClickListener
        ): EffectDrawingViewHolder {
            val binding = ItemDecorationCompanyEffectDrawingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EffectDrawingViewHolder(binding, titleClickListener, itemClickListener)
        }
    }

    private val binding = vb

    /**
     * Holds the entries currently shown. It is cleared and refilled on each bind and handed to the
     * adapter, and its size decides which child gets no right spacing.
     */
    private val designList = mutableListOf<DesignListBean>()

    /**
     * Cover side length in pixels: screen width minus 40dp, divided by 2.5 so about two and a half
     * covers fit across. For a 1080px screen at density 3, (1080 - 120) / 2.5 = 384. It is
     * computed once on first use and then reused for the covers and the more view.
     */
    private val itemWidth by lazy {
        ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(itemView.context, 40f)) / 2.5f).toInt()
    }

    private val adapter by lazy {
        MultiViewBindingAdapter<DesignListBean>(
            AdapterConfig(BindingCreator { viewGroup, _ ->
                ItemDecorationCompanyEffectDrawingItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }),
            { viewBinding, info, _ ->
                (viewBinding as? ItemDecorationCompanyEffectDrawingItemBinding)?.let {
                    // Forces each cover to a square of itemWidth so the items and the more view
                    // line up in height.
                    it.ivCover.layoutParams = it.ivCover.layoutParams.apply {
                        width = itemWidth
                        height = itemWidth
                    }
                    // Only the first effect image is loaded, and with no images no load call is
                    // made for this item.
                    info.effect?.effect_info?.effect_img?.firstOrNull()?.let { effectImg ->
                        ImageLoader.load(it.ivCover, effectImg.pic_url)
                    }
                    info.effect?.effect_info?.let { effectInfo ->
                        ExposureTracker.bindStatSign(effectInfo.statSign, it.ivCover)
                        // The case id is stored on the cover so the shared itemClickListener can
                        // tell which case was tapped. Title, tag and listener are set only when
                        // effect_info exists.
                        it.ivCover.setTag(R.id.data1, effectInfo.eid)
                        it.tvTitle.text = effectInfo.case_name
                        it.ivCover.setOnClickListener(itemClickListener)
                    }
                }
            }
        )
    }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@EffectDrawingViewHolder.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // A 10dp gap, converted to pixels once when the decoration is created.
                private val spacing = ScreenUtils.dip2px(binding.root.context, 10f)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 最后一个item不设置右边界
                    if (parent.getChildAdapterPosition(view) != designList.size - 1) {
                        // Adds the gap to every item except the last, checked against designList's
                        // size at layout time.
                        outRect.right = spacing
                    }
                }
            })
        }
        // Builds the trailing more view once per holder and gives it the same height as the
        // covers.
        ItemDecorationCompanyEffectDrawingMoreBinding.inflate(LayoutInflater.from(itemView.context), binding.jellyLayout, false).apply {
            // 设置和item一样的高度
            llMain.apply {
                layoutParams = layoutParams.apply {
                    height = itemWidth
                }
            }
            binding.jellyLayout.addMoreView(root)
            binding.jellyLayout.setOnScrollChangedListener { jellyLayout, _, _ ->
                // 旋转向上的三角箭头
                if (jellyLayout.currProcess == 1f) {
                    // The arrow flips to 180 degrees only when the pull reaches its full extent
                    // (progress 1) and returns to 0 otherwise.
                    this.ivArrow.rotation = 180f
                } else {
                    this.ivArrow.rotation = 0f
                }
            }
            binding.jellyLayout.setOnResetListener {
                // 在jellylayout松手被反弹后回调，被拉到了最大值时进行跳转
                if (it.currProcess == 1f) {
                    ToastUtil.show(itemView.context, "跳转")
                    this.ivArrow.rotation = 0f
                    // Passes the jelly layout itself as the clicked view, so the listener sees the
                    // link and action id that bind sets on it, the same tags the header label
                    // carries.
                    titleClickListener.onClick(it)

                }
                return@setOnResetListener false
            }
        }
        binding.includeTitle.tvMore.setOnClickListener(titleClickListener)
    }

    /**
     * A null info leaves every view unchanged, so a recycled holder keeps the previous section's
     * content.
     */
    fun bind(info: DecorationCompanyDesignInfo?) {
        info?.also { info ->
            binding.includeTitle.apply {
                tvTitle.text = info.design_title
                tvSubTitle.text = info.design_desc
                tvMore.text = "共${info.design_total}个案例"
                tvMore.setTag(R.id.data1, info.link)
                tvMore.setTag(R.id.actionId, "decoration_effect")
            }
            binding.jellyLayout.setTag(R.id.data1, info.link)
            binding.jellyLayout.setTag(R.id.actionId, "decoration_effect")
            designList.clear()
            // Caps the shown list at three: with five entries only indexes 0 to 2 are added.
            if (info.design_list.size > 3) {
                designList.addAll(info.design_list.subList(0, 3))
            } else {
                designList.addAll(info.design_list)
            }
            adapter.setData(designList)
            // Pulling for more is enabled only when the total count exceeds three, that is, when
            // cases exist beyond the ones shown.
            binding.jellyLayout.setPullEnabled(info.design_total > 3)
        }
    }
}
