/*
 * Renders one company design section: a title row with a "more" link, plus a horizontal strip of
 * at most three square effect covers inside a JellyLayout whose right-side pull view is a second
 * "more" entry. create inflates the binding. init wires the list, its spacing and the pull view
 * once per holder. bind then fills text, view tags and list content for each item. Clicks go to
 * the two passed-in listeners after the link, type or eid has been stored in view tags on the
 * clicked view.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import analysis.AnalysisReporter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyDesignInfo
import com.entity.DesignListBean
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.base.ViewBindingProvider
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingBinding
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingItemBinding
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingMoreBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class EffectDrawingViewHolder(
    private val vb: ItemDecorationCompanyEffectDrawingBinding,
    var titleClickListener: View.OnClickListener,
    var itemClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(vb.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            titleClickListener: View.OnClickListener,
            itemClickListener: View.OnClickListener
        ): EffectDrawingViewHolder =
            EffectDrawingViewHolder(
                vb = ItemDecorationCompanyEffectDrawingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                titleClickListener = titleClickListener,
                itemClickListener = itemClickListener
            )
    }

    /**
     * Holds what the inner adapter shows; bind refills it, and the spacing decoration reads its
     * size to find the last child.
     */
    private val designList = mutableListOf<DesignListBean>()
    /**
     * Side length of each cover, with the screen width minus 56dp split three ways. With a 1080px
     * screen at density 3, that is (1080 - 168) / 3 = 304px. It is lazy so it is computed on first
     * use, after itemView exists.
     */
    private val viewHeight by lazy {
        (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(
            itemView.context,
            56f
        )) / 3
    }

    /**
     * Single-type adapter whose bind block makes each cover square, loads the first effect image,
     * passes statSign and the cover to AnalysisReporter, and puts eid in the cover's tag_item for
     * itemClickListener.
     */
    private val adapter by lazy {
        MultiViewBindingAdapter<DesignListBean>(
            MultiTypeViewBindingProviderSet<DesignListBean>(
                ViewBindingProvider { parent, _ ->
                    ItemDecorationCompanyEffectDrawingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }
            ), { data, _ -> val viewBinding = this
            (viewBinding as? ItemDecorationCompanyEffectDrawingItemBinding)?.run {
                ivCover.run {
                    updateLayoutParams {
                        height = this@EffectDrawingViewHolder.viewHeight
                        width = this@EffectDrawingViewHolder.viewHeight
                    }
                }
                // Only the first image is used; if the chain is null or the list is empty, no load
                // call is made.
                data.effect?.effect_info?.effect_img?.firstOrNull()?.let {
                    BaseHhzImageLoader.loadImage(ivCover, it.pic_url)
                }
                data.effect?.effect_info?.run {
                    AnalysisReporter.reportViewClick(statSign, ivCover)
                    ivCover.setTag(R.id.tag_item, eid)
                    ivCover.setOnClickListener(itemClickListener)
                }
            }
        })
    }

    init {
        vb.run {
            rvEffectDrawing.run {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = this@EffectDrawingViewHolder.adapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    val spacing = DisplayUtils.dipToPx(vb.root.context, 8f)
                    // Every child except the last gets an 8dp right gap, so no gap is left after
                    // the last cover. With an empty list, size - 1 is -1, which no position
                    // matches.
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        if (parent.getChildAdapterPosition(view) != designList.size - 1) {
                            outRect.right = spacing
                        }
                    }
                })
            }

            // Inflated against jellyLayout with attach set to false, so it gets matching layout
            // params and is then handed over by setRightView.
            val itemEffectDrawingMoreBinding = ItemDecorationCompanyEffectDrawingMoreBinding.inflate(
                LayoutInflater.from(itemView.context),
                jellyLayout,
                false
            )

            // Matches the cover height so the pull view lines up with the strip.
            itemEffectDrawingMoreBinding.llMain.updateLayoutParams {
                height = this@EffectDrawingViewHolder.viewHeight
            }

            jellyLayout.setRightView(itemEffectDrawingMoreBinding.root)

            // Flip the arrow once the "more" view is fully pulled out
            jellyLayout.onScrollChangedListener = { layout: JellyLayout, _: Int?, _: Int? ->
                if (layout.currProcess == 1f) {
                    itemEffectDrawingMoreBinding.ivArrow.rotation = 180f
                } else {
                    itemEffectDrawingMoreBinding.ivArrow.rotation = 0f
                }
            }

            // Releasing a full pull acts like a tap on the title
            jellyLayout.onResetListener = { v ->
                if (v.currProcess == 1f) {
                    ToastUtil.showToastText(itemView.context, "跳转")
                    itemEffectDrawingMoreBinding.ivArrow.rotation = 0f
                    // The JellyLayout itself is passed as the clicked view; bind gives it the same
                    // tag_item and tag_type as tvMore, so the title listener sees the same data
                    // from either entry.
                    titleClickListener.onClick(v)
                }
                false
            }

            clTitle.tvMore.setOnClickListener(titleClickListener)
        }
    }

    /**
     * A null item leaves the previous content in place.
     */
    fun bind(item: DecorationCompanyDesignInfo?) {
        item?.run {
            vb.run {
                clTitle.run {
                    tvTitle.text = design_title
                    tvSubTitle.text = design_desc
                    tvMore.text = "共${design_total}个案例"
                    // Link and the fixed type string are stored in tags on both tvMore and
                    // jellyLayout.
                    tvMore.setTag(R.id.tag_item, link)
                    tvMore.setTag(R.id.tag_type, "decoration_effect")
                }
                jellyLayout.run {
                    setTag(R.id.tag_item, link)
                    setTag(R.id.tag_type, "decoration_effect")
                }

                designList.clear()
                // Copies at most three entries. For example, a list of 5 copies indices 0 to 2,
                // and a list of 2 copies both.
                if (design_list.size > 3) {
                    designList.addAll(design_list.subList(0, 3))
                } else {
                    designList.addAll(design_list)
                }
                // The adapter is given designList itself, the same list the spacing decoration
                // sizes against.
                adapter.setItems(designList)
                jellyLayout.setTouchScrollEnabled(false)
            }
        }
    }
}
