/*
 * Builds the bind callback that fills a recycled list item from either a WikiEntity or a
 * RecommendWikiEntity, choosing the matching view-binding type by the data's class. Every click is
 * passed to the given WikiCardListener, and StatHelper records clicks, exposures and tracked
 * views. The returned lambda captures the listener once, so each bind only rewires views and click
 * handlers for the current data and position.
 */
package com.lorroro.m.ui.brand.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.entity.RecommendWikiEntity
import com.entity.WikiEntity
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.databinding.AdapterFindCommodityRecommendLayoutBinding
import com.lorroro.m.databinding.AdapterFindCommodityWikiLayoutBinding
import com.lorroro.m.databinding.ItemFindCommodityRecommendWikiBinding
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.ui.brand.adapter.WikiRecommendBannerAdapter
import com.lorroro.m.ui.brand.adapter.viewHolder.WikiViewHolder
import com.lorroro.m.ui.brand.listener.WikiCardListener
import com.lorroro.m.utils.CountFormatter
import com.lorroro.m.utils.InitViewStatusUtil
import com.lorroro.m.utils.LottieViewUtils
import com.lorroro.m.utils.PriceFormatter
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * The result is a lambda of (binding, data, position); data of any other type matches no branch
 * and leaves the views untouched.
 */
@SuppressLint("SetTextI18n")
fun createBindUiFunction(onWikiCardClickListener : WikiCardListener) : (viewBinding : ViewBinding, data : Any, position : Int) -> Unit = { viewBinding, data, position ->
    when (data) {
        is WikiEntity -> {
            // This cast throws ClassCastException if the caller pairs a WikiEntity with a
            // different binding class, and it smart-casts viewBinding for the rest of the branch.
            viewBinding as AdapterFindCommodityWikiLayoutBinding
            viewBinding.n.text = data.wiki_info.title
            // e and l start hidden on every bind and are shown again only when brand_info is
            // non-null, so a reused view does not keep an earlier item's state.
            viewBinding.e.visibility = View.GONE
            viewBinding.l.visibility = View.GONE
            //价格
            val priceStr = PriceFormatter.format(data.wiki_info.actual_min_price)
            val priceLength = priceStr.length
            val prefixRefPrice = "￥" + priceStr + " 参考价"
            viewBinding.m.text = SpannableString(prefixRefPrice)
                    .apply {
                        setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//人民币符号
                        // The spans cover only the symbol and number. For example, if format
                        // returns "128", the text is "￥128 参考价": index 0 is 14sp, indices 1–3 are
                        // 20sp, indices 0–3 are red, and " 参考价" keeps the view's own style.
                        setSpan(AbsoluteSizeSpan(20, true), 1, priceLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//价格
                        setSpan(ForegroundColorSpan(Color.parseColor("#BF2634")), 0, priceLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

            CountFormatter.setFavoriteIcon(viewBinding.root.context, data.wiki_info.is_fav, viewBinding.d)
            viewBinding.h.text = if (data.wiki_info.is_fav == 1) "已收藏" else "收藏"

            viewBinding.k.visibility = if (data.wiki_info.talk_about_total == 0) View.INVISIBLE else View.VISIBLE
            // When the count is zero the view is INVISIBLE rather than GONE, so it still takes up
            // layout space.
            viewBinding.k.text = if (data.wiki_info.talk_about_total == 0) "查看详情 >" else "${data.wiki_info.talk_about_total}条住友说 >"

            viewBinding.d.setOnClickListener {
                // The animation path runs only when d is not selected. onFavoriteClick still fires
                // in both states, and position is the value captured at bind time.
                if (!it.isSelected) {
                    it.visibility = View.INVISIBLE
                    viewBinding.f.visibility = View.VISIBLE
                    viewBinding.f.d()
                }
                onWikiCardClickListener.onFavoriteClick(position)
            }
            // show the favorite icon again once the animation is done
            LottieViewUtils.doOnAnimationEnd(viewBinding.f) {
                viewBinding.d.visibility = View.VISIBLE
            }
            data.wiki_info.brand_info?.let {
                viewBinding.e.visibility = View.VISIBLE
                viewBinding.l.visibility = View.VISIBLE
                ImageLoader.loadImage(viewBinding.e, it.logo)

                viewBinding.e.setOnClickListener { _ ->
                    onWikiCardClickListener.onBrandClick(it.uid)
                }
            }
            // If either open_other_link or its title is null, the text becomes empty instead of
            // "null".
            viewBinding.j.text = data.wiki_info.open_other_link?.title?.toString() ?: ""

            // A new adapter is created on each bind. When the list is null, nothing on g is reset.
            data.wiki_info.recommend_list?.let {
                val adapter = WikiRecommendBannerAdapter(viewBinding.g.context)
                viewBinding.g.setAdapter(adapter)
                adapter.setData(it)
            }

            // size is 0 for both null and empty imgs. In that case i is GONE, so its "1/0" text is
            // never visible.
            val size = if (data.wiki_info.imgs.isNullOrEmpty()) 0 else data.wiki_info.imgs.size
            viewBinding.i.visibility = if (size > 0) View.VISIBLE else View.GONE
            viewBinding.i.text = "1/$size"
            // Looping is turned off, so the selected index runs from 0 to size-1 and the "n/size"
            // counter stays correct.
            viewBinding.b.setCanLoop(false)
            with(viewBinding.b) {
                setPages(object : CBViewHolderCreator<Any> {
                    override fun createHolder(): Any {
                        return WikiViewHolder(object : WikiViewHolder.viewHolderListener {
                            override fun onWikiItemClick(position: Int) {
                                StatHelper.trackClick(data.wiki_info.statSign)
                                onWikiCardClickListener.onWikiClick(data.wiki_info.id)
                            }
                        })
                    }
                }, data.wiki_info.imgs)
                setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageSelected(position: Int) {
                        // ViewPager positions start at 0, so page 0 of 3 shows "1/3".
                        viewBinding.i.text = "${position + 1}/$size"
                    }
                })
            }
            viewBinding.c.setOnClickListener {
                onWikiCardClickListener.onWikiClick(data.wiki_info.id)
            }
            viewBinding.k.setOnClickListener {
                // Zero mentions sends the click to the wiki detail, which matches the "查看详情" label
                // set above.
                if (data.wiki_info.talk_about_total == 0) {
                    onWikiCardClickListener.onWikiClick(data.wiki_info.id)
                } else {
                    onWikiCardClickListener.onTalkAboutClick(data.wiki_info)
                }
            }

            viewBinding.j.setOnClickListener {
                // A missing link is passed as an empty string together with the fixed first
                // argument 0.
                onWikiCardClickListener.onOpenLinkClick(0, data.wiki_info.open_other_link?.link?.toString() ?: "")
            }
            StatHelper.bindStatView(data.wiki_info.statSign, viewBinding.c)
        }
        is RecommendWikiEntity -> {
            viewBinding as AdapterFindCommodityRecommendLayoutBinding
            viewBinding.e.text = data.desc
            viewBinding.g.text = data.title
            viewBinding.b.setOnClickListener {
                onWikiCardClickListener.onRecommendClick(data.link)
                StatHelper.trackClick(data.statSign ?: "")
            }
            // The container is cleared first so that rebinding does not add child views on top of
            // earlier ones.
            viewBinding.d.removeAllViews()
            val layoutInflater = LayoutInflater.from(viewBinding.d.context)
            // Three items share the screen width minus 48dp. For example, on a 1080px screen where
            // 48dp comes to 144px, each item is (1080-144)/3 = 312px wide.
            val width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(viewBinding.d.context, 48f)) / 3
            data.wiki_list.forEach {
                val subViewBinding = ItemFindCommodityRecommendWikiBinding.inflate(layoutInflater, viewBinding.d, false)
                ImageLoader.loadImage(subViewBinding.c, it.cover_img)
                subViewBinding.d.text = it.title
                subViewBinding.b.setOnClickListener { _ ->
                    onWikiCardClickListener.onGoodsClick(it.id)
                }
                StatHelper.bindStatView(it.statSign ?: "", subViewBinding.b)
                // The computed width is applied through LayoutParams when the child is added, so
                // the inflated layout's own width is ignored.
                viewBinding.d.addView(subViewBinding.root, LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            // Exposure is recorded every time this item is bound, with an empty sign when statSign
            // is null.
            StatHelper.trackExposure(data.statSign ?: "")
        }
    }
}
