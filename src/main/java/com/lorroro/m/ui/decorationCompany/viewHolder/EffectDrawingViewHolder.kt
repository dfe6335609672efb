/*
 * Shows an effect drawing section: a header with a title, a subtitle and a total-count link, a
 * horizontal row of at most three cases, and a pull-to-reveal jelly layout with an overlay "more"
 * view. `itemWidth` sizes both the square covers and the overlay height so the two line up. The
 * cover view stores each case's eid under R.id.tv_tag and gets `itemClickListener`. `tvMore` and
 * `jellyLayout` store the section link under the same tag and share `titleClickListener`, which
 * also fires when the jelly layout is released fully pulled. `bind` refills `designList`, updates
 * the adapter and allows pulling only when the total is above three.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import com.lorroro.m.utils.ToastUtil
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.DecorationCompanyDesignInfo
import com.entity.DesignListBean
import com.lorroro.adapter.ItemViewConfig
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingBinding
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingItemBinding
import com.lorroro.m.databinding.ItemDecorationCompanyEffectDrawingMoreBinding
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.piclooker.imageloader.ImageLoader

class EffectDrawingViewHolder(
    private val vb: ItemDecorationCompanyEffectDrawingBinding,
    val titleClickListener: View.OnClickListener,
    val itemClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(vb.root) {
    companion object Creator {
        fun create(
            parent: ViewGroup,
            titleClickListener: View.OnClickListener,
            itemClickListener: View.OnClickListener
        ): EffectDrawingViewHolder {
            // The binding is inflated without attaching it to `parent`, which is what RecyclerView
            // expects of a holder's view.
            return EffectDrawingViewHolder(
                ItemDecorationCompanyEffectDrawingBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                titleClickListener,
                itemClickListener
            )
        }
    }

    /**
     * The spacing decoration reads this list to find the last position, so it must match what
     * `designAdapter` was given.
     */
    private val designList = mutableListOf<DesignListBean>()

    // two and a half items fit across the screen
    private val itemWidth: Int by lazy {
        // For example, a 1080px screen at density 3 gives 40dp = 120px, and (1080 - 120) / 2.5 =
        // 384px per cover.
        val screenWidth = DisplayUtils.getScreenWidth()
        ((screenWidth - DisplayUtils.dip2px(itemView.context, 40f)) / 2.5f).toInt()
    }

    private val designAdapter by lazy {
        val adapter =
            MultiViewBindingAdapter(
                ItemViewConfig(BindingCreator { viewGroup: ViewGroup, i: Int ->
                    ItemDecorationCompanyEffectDrawingItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                }),
                { vb: ViewBinding,
                  info: DesignListBean,
                  i: Int ->
                    val binding = vb as? ItemDecorationCompanyEffectDrawingItemBinding
                    binding?.apply {
                        // The layout params are assigned back so the new square size is applied
                        // when each row binds.
                        vCover.layoutParams = vCover.layoutParams.also {
                            it.width = itemWidth
                            it.height = itemWidth
                        }
                        // Only the first image is loaded, and an empty image list skips loading.
                        info.effect?.effect_info?.effect_img?.let {
                            if (it.isNotEmpty()) ImageLoader.loadImage(vCover, it[0].pic_url)
                        }
                        // If `effect` or `effect_info` is null, the tag, the title and the click
                        // listener are not set for this row.
                        info.effect?.effect_info?.apply {
                            StatSignBinder.bindStatSign(statSign, vCover)
                            // The tag sits on the same view that gets `itemClickListener`, so the
                            // listener can read the eid from the view it receives.
                            vCover.setTag(R.id.tv_tag, eid)
                            tvTitle.text = case_name
                            vCover.setOnClickListener(itemClickListener)
                        }
                    }
                }
            )

        adapter
    }

    init {
        vb.apply {
            rvEffectDrawing.apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = designAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val spacing = DisplayUtils.dip2px(vb.root.context, 10f)
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // spacing after every item except the last one
                        if (parent.getChildAdapterPosition(view) != designList.size - 1) {
                            // With three cases, positions 0 and 1 get a right gap and position 2
                            // gets none.
                            outRect.right = spacing
                        }
                    }
                })
            }

            // The overlay is inflated once per holder and handed to the jelly layout as its
            // overlay view.
            ItemDecorationCompanyEffectDrawingMoreBinding.inflate(
                LayoutInflater.from(itemView.context),
                jellyLayout,
                false
            ).apply {
                val mainParams = llMain.layoutParams
                // The overlay is as tall as a cover, so it lines up with the row.
                mainParams.height = itemWidth
                llMain.layoutParams = mainParams
                jellyLayout.setOverlayView(root)
                // The arrow turns to 180 degrees only while the pull progress is exactly 1.0f, and
                // goes back to 0 at any other progress.
                jellyLayout.setOnScrollChangedListener { moveLayout, _, totalScrollX ->
                    if (moveLayout.currProcess == 1.0f) {
                        ivArrow.rotation = 180f
                    } else {
                        ivArrow.rotation = 0f
                    }
                }

                // pulled fully open: behave like a click on the title
                jellyLayout.setOnResetListener { moveLayout ->
                    if (moveLayout.currProcess == 1.0f) {
                        ToastUtil.show(itemView.context, "跳转")
                        // The arrow is reset before the listener runs. The listener receives the
                        // jelly layout, which `bind` tags with the same link and stat key as
                        // `tvMore`.
                        ivArrow.rotation = 0f
                        titleClickListener.onClick(moveLayout)
                    }
                    false
                }
            }

            // The header's count text opens the same target as a full pull.
            topView.tvMore.setOnClickListener(titleClickListener)
        }
    }

    /**
     * A null info leaves the whole section showing its previous contents.
     */
    fun bind(info: DecorationCompanyDesignInfo?) {
        info?.apply {
            vb.topView.apply {
                tvTitle.text = design_title
                tvSubTitle.text = design_desc
                tvMore.text = "共${design_total}个案例"
                tvMore.setTag(R.id.tv_tag, link)
                // The same two tags are set on the jelly layout below, so either trigger hands the
                // listener the same values.
                tvMore.setTag(R.id.statzbh, "decoration_effect")
            }
            vb.jellyLayout.apply {
                setTag(R.id.tv_tag, link)
                setTag(R.id.statzbh, "decoration_effect")
                // at most three cases are shown in the list
                designList.apply {
                    clear()
                    // Five cases give the first three, and two cases give both.
                    if (design_list.size > 3) {
                        addAll(design_list.subList(0, 3))
                    } else {
                        addAll(design_list)
                    }
                }
                designAdapter.setData(designList)
                // This depends on `design_total`, not on the list size. A total of 3 disables
                // pulling, even though three cases are shown.
                scrollerEnable = design_total > 3
            }
        }
    }
}
