/*
 * Binds a goods card row in the wiki middle list and sends the card's taps to an
 * OnWikiCardClickListener. createBindUIFun returns a per-row lambda. The lambda takes the goods
 * data from either an OnlyOneMallGoodsInfo or a type-1202 HhzContentExtend and hands it to
 * setData, which writes every card view into an AdapterFindCommodityWikiLayoutBinding. Each
 * binding is cast to that type, so the lambda only fits that layout. The private click handlers
 * play an animation when a favourite or buy state is unset, then forward the event to the
 * listener.
 */
package com.lorroro.m.ui.wiki.middleList

import com.lorroro.mobile.utils.onUpdateFinished
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.entity.MallGoodsInfo
import com.entity.OnlyOneMallGoodsInfo
import com.entity.WikiRecommendInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterFindCommodityWikiLayoutBinding
import com.lorroro.m.ui.trade.brand.adapter.WikiRecommendAdapter
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.FindCommodityWikiPicHolder
import com.lorroro.m.ui.trade.brand.interf.OnWikiCardClickListener
import com.lorroro.mobile.utils.PriceUtils
import analysis.AnalysisReporter

/**
 * status is passed on to setData, where 1 hides the top tip. onItemHeightChange receives (height,
 * position), and only for row 0.
 */
@SuppressLint("SetTextI18n")
fun createBindUIFun(
    onWikiCardClickListener: OnWikiCardClickListener,
    status: Int,
    statSign: String,
    onItemHeightChange: (Int, Int) -> Unit
): (ViewBinding, Any, Int) -> Unit {

    return { holder: ViewBinding, bean: Any, position: Int ->
        if (position == 0) {
            // Only row 0 reports its height, once, after its next layout. The listener removes
            // itself, so each rebind of row 0 registers a fresh one.
            holder.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHeightListener(onItemHeightChange, holder, position))
        }

        // A bean of any other type leaves the row's views as they were last bound.
        when (bean) {
            is OnlyOneMallGoodsInfo -> {
                // A single-goods bean never shows the list header, whatever its position.
                setData(
                    holder,
                    status,
                    position,
                    onWikiCardClickListener,
                    bean.mallGoodsInfo
                )
                (holder as AdapterFindCommodityWikiLayoutBinding).tvListHeader.visibility = View.GONE
            }
            is HhzContentExtend<*> -> {
                // This is an unchecked cast on the element type. Only type 1202 fills the card;
                // other types still get the header visibility update below.
                val data = bean as HhzContentExtend<MallGoodsInfo>
                // 1202: content type that carries a MallGoodsInfo
                if (data.type == 1202) {
                    setData(
                        holder,
                        status,
                        position,
                        onWikiCardClickListener,
                        data
                    )
                }

                // The list header shows only above row 0 of an HhzContentExtend list.
                if (position == 0) {
                    (holder as AdapterFindCommodityWikiLayoutBinding).tvListHeader.visibility = View.VISIBLE
                } else {
                    (holder as AdapterFindCommodityWikiLayoutBinding).tvListHeader.visibility = View.GONE
                }
            }
        }
    }
}

/**
 * Writes the card's views from obj.content and rebinds all of its click listeners, so each
 * listener captures the current obj and position. tbRecommend is only reset when recommend_list is
 * non-null.
 */
@SuppressLint("SetTextI18n")
private fun <T : ViewBinding> setData(
    holder: T,
    status: Int,
    position: Int,
    onWikiCardClickListener: OnWikiCardClickListener,
    obj: HhzContentExtend<out MallGoodsInfo>
) {
    // Copies the wrapper's statSign onto content, so receivers that get only content, such as
    // onGoodsClick, still carry it.
    obj.content.statSign = obj.statSign
    (holder as AdapterFindCommodityWikiLayoutBinding).apply {

        // The tip shows only for status other than 1 on row 0. For example, status 0 at position 0
        // shows it, while status 1 or position 3 hides it.
        if (status == 1 || position != 0) {
            tvTopTip.visibility = View.GONE
        } else {
            tvTopTip.visibility = View.VISIBLE
        }

        tvTitle.text = obj.content.title
        // Take priceStr "99.9", which gives "￥99.9 参考价". Index 0 (the ￥) gets 14dp, indices 1–4
        // get 20dp, and 0–4 are red. The trailing label keeps the TextView's own size and colour.
        val priceStr = PriceUtils.formatPriceSmart(obj.content.actual_min_price)
        val formatString = "￥$priceStr 参考价"
        val sbTxt: Spannable = SpannableString(formatString)
        sbTxt.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sbTxt.setSpan(
            AbsoluteSizeSpan(20, true),
            1,
            1 + priceStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val colorSpan = ForegroundColorSpan(
            Color.parseColor("#BF2634"))
        sbTxt.setSpan(colorSpan, 0, 1 + priceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = sbTxt

        ivFavorite.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                if (obj.content.is_fav == 0) R.drawable.ic_wiki_collect else R.drawable.ic_wiki_collected
            )
        )
        tvFavorite.text = if (obj.content.is_fav == 1) "已想买" else "想买"
        // At 0 the talk row is INVISIBLE, so it keeps its space. Its text is still set to the
        // fallback. A total of 12 reads "12条住友说".
        llTalk.visibility = if (obj.content.talk_about_total == 0) View.INVISIBLE else View.VISIBLE
        tvTalk.text =
            if (obj.content.talk_about_total == 0) "查看详情" else "${obj.content.talk_about_total}条住友说"
        ivFavorite.setOnClickListener { onFavoriteClick(obj, this, onWikiCardClickListener, position, it) }
        // The block given to onUpdateFinished makes the static icon visible again; onFavoriteClick
        // hides it while the animation view plays.
        lavFavorite.onUpdateFinished() {
            ivFavorite.isVisible = true
        }

        ivBuy.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                if (obj.content.is_buy == 0) R.drawable.ic_wiki_buy else R.drawable.ic_wiki_bought
            )
        )
        tvBuy.text = if (obj.content.is_buy == 1) "已买过" else "买过"
        ivBuy.setOnClickListener { onBuyClick(obj, this, onWikiCardClickListener, position, it) }
        lavBuy.onUpdateFinished() {
            ivBuy.isVisible = true
        }

        // The text is empty when open_other_link or its title is null.
        tvOtherLink.text = obj.content.open_other_link?.title?.toString() ?: ""
        obj.content.recommend_list?.let {
            // A new adapter is made on each bind; with a null list the banner keeps its previous
            // adapter.
            val adapter: BaseAdapter<WikiRecommendInfo> = WikiRecommendAdapter(tbRecommend.context)
            tbRecommend.setAdapter(adapter)
            adapter.setData(it)
        }

        // size is 0 for null or empty imgs. At 0 the index label is hidden; otherwise it starts at
        // "1/size", such as "1/5".
        val size = if (obj.content.imgs.isNullOrEmpty()) 0 else obj.content.imgs.size
        tvPicIndex.visibility = if (size > 0) View.VISIBLE else View.GONE
        tvPicIndex.text = "1/$size"
        bannerPic.apply {
            bannerPic.setPages(object : CBViewHolderCreator {
                override fun getLayoutId(): Int {
                    return R.layout.adapter_find_commodity_wiki_picture
                }

                // Every page holder gets the total image count and a PicClickStatListener, so a
                // tap on any page reports statSign and opens the goods.
                override fun createHolder(itemView: View): Holder<*> {
                    return FindCommodityWikiPicHolder(
                        itemView,
                        obj.content.imgs.size,
                        PicClickStatListener(obj, onWikiCardClickListener)
                    )
                }
            }, obj.content.imgs)
            // Looping is off, so paging stops at the first and last image.
            setCanLoop(false)
            setOnPageChangeListener(object : OnPageChangeListener {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}

                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

                // index is zero-based, so selecting the third of 5 pages shows "3/5".
                override fun onPageSelected(index: Int) {
                    tvPicIndex.text = "${index + 1}/$size"
                }
            })
        }

        goodsCard.setOnClickListener { onCardClick(onWikiCardClickListener, obj, it) }
        llTalk.setOnClickListener { onTalkClick(obj, onWikiCardClickListener, it) }
        tvOtherLink.setOnClickListener { onTitleClick(onWikiCardClickListener, obj, it) }

        // Hands statSign and goodsCard to AnalysisReporter.reportViewClick on each bind.
        AnalysisReporter.reportViewClick(obj.statSign, goodsCard)
    }
}

/**
 * Plays the favourite animation only when is_fav is 0, after hiding the icon with INVISIBLE so the
 * layout keeps its space. onCardExpand(position) is called on every click whatever the state, and
 * is_fav itself is not changed here.
 */
private fun onFavoriteClick(
    obj: HhzContentExtend<out MallGoodsInfo>,
    binding: AdapterFindCommodityWikiLayoutBinding,
    onWikiCardClickListener: OnWikiCardClickListener,
    position: Int,
    it: View
) {
    if (obj.content.is_fav == 0) {
        binding.ivFavorite.isInvisible = true
        binding.lavFavorite.isVisible = true
        binding.lavFavorite.setAnimation("lottie_wiki_fav.json")
        binding.lavFavorite.playAnimation()
    }
    onWikiCardClickListener.onCardExpand(position)
}

/**
 * Mirrors onFavoriteClick for is_buy, except that it calls onCardCollapse(position).
 */
private fun onBuyClick(
    obj: HhzContentExtend<out MallGoodsInfo>,
    binding: AdapterFindCommodityWikiLayoutBinding,
    onWikiCardClickListener: OnWikiCardClickListener,
    position: Int,
    it: View
) {
    if (obj.content.is_buy == 0) {
        binding.ivBuy.isInvisible = true
        binding.lavBuy.isVisible = true
        binding.lavBuy.setAnimation("lottie_wiki_buy.json")
        binding.lavBuy.playAnimation()
    }
    onWikiCardClickListener.onCardCollapse(position)
}

private fun onCardClick(
    onWikiCardClickListener: OnWikiCardClickListener,
    obj: HhzContentExtend<out MallGoodsInfo>,
    it: View
) {
    onWikiCardClickListener.onGoodsClick(obj.content)
}

private fun onTalkClick(
    obj: HhzContentExtend<out MallGoodsInfo>,
    onWikiCardClickListener: OnWikiCardClickListener,
    it: View
) {
    // With no talk entries the row reads "查看详情" and opens the goods. Otherwise it calls
    // onGoodsBuyClick with the same content.
    if (obj.content.talk_about_total == 0) {
        onWikiCardClickListener.onGoodsClick(obj.content)
    } else {
        onWikiCardClickListener.onGoodsBuyClick(obj.content)
    }
}

private fun onTitleClick(
    onWikiCardClickListener: OnWikiCardClickListener,
    obj: HhzContentExtend<out MallGoodsInfo>,
    it: View
) {
    // Passes a fixed 0 as the first argument, along with the content and its id.
    onWikiCardClickListener.onGoodsItemClick(0, obj.content, obj.content.id)
}
