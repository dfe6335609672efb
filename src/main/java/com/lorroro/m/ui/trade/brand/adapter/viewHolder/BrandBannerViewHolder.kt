/*
 * RecyclerView holder for a brand page header, made of an auto-turning banner carousel over the
 * decoration's banner_list and an optional single-line ranking strip. bind rebuilds the carousel
 * pages and sets looping and the indicator from the list size. It reports a stat sign for the
 * first banner on each bind and then for each selected page. It fills the ranking flow with one
 * tag per ranking entry. Clicks on banners, the forward text and tags all go to the
 * OnItemClickListener passed to bind.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.RankingEntity
import com.entity.content.HhzContentExtend
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter
import analysis.AnalysisReporter

class BrandBannerViewHolder constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    val rootView = view
    private val bannerView: ConvenientBanner<HhzContentExtend<BrandBannerBean>> =
        view.findViewById(R.id.bannerFeeds)
    private val rankingLayout = view.findViewById<ConstraintLayout>(R.id.clRanking)
    private val rankingFlow = view.findViewById<Flow2Layout>(R.id.flRanking)
    private val forwardView = view.findViewById<TextView>(R.id.tvForward)
    private val dividerView = view.findViewById<View>(R.id.divider)

    init {
        // Turning starts once per holder, with a 3000 ms interval, before any pages are set; later
        // bind calls do not restart it.
        bannerView.startTurning(3000)
        rankingFlow.setMaxLine(1)
    }

    fun bind(
        data: BrandDecorationInfoBean, rankingEntity: RankingEntity?,
        showDivider: Boolean, listener: HeadContentAdapter.OnItemClickListener?
    ) {
        // This only makes the banner visible; an empty list never hides it, so a recycled holder
        // keeps its earlier visibility.
        if (data.banner_list.size > 0) {
            bannerView.isVisible = true
        }
        bannerView.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<*> {
                return BrandBannerHolder(itemView, data.banner_list.size,
                    object : BrandBannerHolder.OnBannerClickListener {
                        override fun onBannerClick(position: Int) {
                            if (listener != null) {
                                // The position passed in by BrandBannerHolder is ignored; the
                                // clicked banner is taken from the carousel's current item, which
                                // must index into banner_list.
                                listener.onBannerClick(
                                    data.banner_list[
                                            bannerView.getCurrentItem()]
                                )
                            }
                        }
                    })
            }

            override fun getLayoutId(): Int {
                return R.layout.item_banner_layout
            }
        }, data.banner_list)

        // Looping and the page indicator are enabled only with two or more banners, so a single
        // banner stays fixed.
        if (data.banner_list.size > 1) {
            bannerView.setCanLoop(true)
            bannerView.setPageIndicator(
                intArrayOf(
                    R.mipmap.icon_banner_n,
                    R.mipmap.icon_banner_s
                )
            ) //设置指示器
        } else {
            bannerView.setCanLoop(false)
        }
        // The first banner's stat sign is reported on every bind, not only on first display, and a
        // null sign is sent as an empty string.
        if (data.banner_list.size > 0) {
            val headContentEntity = data.banner_list[0]
            val statSign = headContentEntity.statSign
            AnalysisReporter.reportStatSignClick(statSign ?: "")
        }
        bannerView.setOnPageChangeListener(object : OnPageChangeListener {

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onPageSelected(position: Int) {
                // position indexes banner_list directly, so it must already fall within the list's
                // range.
                val item = data.banner_list[position]
                val statSign = (item as HhzContentExtend<*>).statSign
                AnalysisReporter.reportStatSignClick(statSign ?: "")
            }
        })
        dividerView.isVisible = showDivider
        // The strip is hidden by default so that a recycled holder does not keep a ranking strip
        // when rankingEntity is null.
        rankingLayout.isVisible = false
        if (rankingEntity != null) {
            rankingLayout.isVisible = true
            forwardView.text = rankingEntity.desc
            forwardView.setOnClickListener {
                listener?.onRankingEntityClick(rankingEntity)
            }
            // Old tags are removed so that repeated binds do not stack them; a null ranking_list
            // leaves the flow empty.
            rankingFlow.removeAllViews()
            rankingEntity.ranking_list?.forEach { item ->
                val itemView =
                    LayoutInflater.from(rankingFlow.context)
                        .inflate(R.layout.item_ranking_tag, null, false)
                val title = itemView.findViewById<TextView>(R.id.tv_item)
                title.text = item.ranking_desc
                title.setOnClickListener {
                    listener?.onRankingClick(item)
                }
                rankingFlow.addView(itemView)
            }
        }


    }
}
