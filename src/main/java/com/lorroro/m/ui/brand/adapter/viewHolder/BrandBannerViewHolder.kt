/*
 * Binds the header row of a brand list: an auto-turning image banner built from the decoration
 * data's banner_list, plus an optional ranking strip of clickable tags. Each bind sets looping and
 * the page indicator by list size. It logs the stat sign of the first page and of each page
 * selected later through PageTracker. Banner, ranking-header and ranking-tag taps all go to the
 * optional HeadContentAdapter listener.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bigkoo.convenientbanner.ConvenientBanner
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.Ranking
import com.entity.RankingEntity
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.R
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandBannerHolder

class BrandBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    private val banner: ConvenientBanner<BrandBannerBean> = view.findViewById(R.id.bannerFeeds)
    private val rankingLayout = rootView.findViewById<ConstraintLayout>(R.id.clRanking)
    private val rankingFlow = rootView.findViewById<Flow2Layout>(R.id.flRanking)
    private val forwardText = rootView.findViewById<TextView>(R.id.tvForward)

    init {
        // Auto-turning starts once, when the holder is created, with 3000 ms between pages, not
        // again on each bind.
        banner.startTurning(3000)
        rankingFlow.maxLine = 1
    }

    fun bindData(
        data: BrandDecorationInfoBean,
        rankingEntity: RankingEntity?,
        isBrandOrSameStyle: Boolean,
        onItemClickListener: HeadContentAdapter.OnItemClickListener?
    ) {
        if (data.banner_list.size > 0) {
            banner.visibility = View.VISIBLE
        }
        // Looping and the two-image page indicator are turned on only for two or more banners; a
        // single banner does not loop.
        if (data.banner_list.size > 1) {
            banner.setCanLoop(true)
            banner.setPageIndicator(intArrayOf(R.mipmap.icon_banner_n, R.mipmap.icon_banner_s))
        } else {
            banner.setCanLoop(false)
        }

        // The first lambda is a factory for page holders; a click reports its page position, which
        // indexes the same banner_list passed as the pages.
        banner.setPages({
            BrandBannerHolder(object : BrandBannerHolder.OnBannerClickListener {
                override fun onItemClick(position: Int) {
                    onItemClickListener?.let {
                        it.onBannerClick(data.banner_list[position])
                    }
                }
            })
        }, data.banner_list)


        // The first page is shown without any page change, so its stat sign is logged here; a
        // missing stat sign is logged as an empty string.
        if (data.banner_list.size > 0) {
            PageTracker.logStatSign(data.banner_list[0].statSign ?: "")
        }

        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                PageTracker.logStatSign(data.banner_list[position].statSign ?: "")
            }
        })


        rootView.findViewById<View>(R.id.divider).visibility = if (isBrandOrSameStyle) View.VISIBLE else View.GONE
        // Hidden first so that a holder reused for data with no ranking entity does not keep
        // showing the previous ranking.
        rankingLayout.visibility = View.GONE
        rankingEntity?.run {
            rankingLayout.visibility = View.VISIBLE
            forwardText.text = desc
            forwardText.setOnClickListener {
                onItemClickListener?.onRankingClick(this)
            }
            // Old tags are removed before new ones are inflated, otherwise each rebind would
            // append another full set.
            rankingFlow.removeAllViews()
            ranking_list?.forEach { ranking: Ranking ->
                val tag = LayoutInflater.from(rankingFlow.context).inflate(R.layout.item_ranking_tag, null, false)
                tag.findViewById<TextView>(R.id.tv_item).run {
                    text = ranking.ranking_desc
                    setOnClickListener {
                        onItemClickListener?.onRankingItemClick(ranking)
                    }
                }
                rankingFlow.addView(tag)
            }
        }

    }

}
