/*
 * Builds the feed card for a house article: the cover, user, like or favorite state, description,
 * wiki list and a one-line summary of room count, floor area, price and city. `create` inflates
 * the card layout and builds the holder. `bindContent` fills it through the base class binders. It
 * then writes either the house summary with an ad tag, or a same-city tag, depending on
 * `same_city_text`. Last, it registers a `DataChangeBinder` callback that copies counter changes
 * into the article and redraws the counts. `cardActionAB` picks favorite or like display, both on
 * first bind and in that callback.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.entity.BannerArticleInfo
import com.entity.ContentInfo
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder

import kotlin.jvm.JvmStatic
import com.lorroro.lib.utils.formatPrice
import com.lorroro.m.vmmaping.applyToBannerArticle
import com.lorroro.m.vmmaping.toCounterEntity

/**
 * `binding` defaults to binding the given `itemView`, so callers only pass the view and the two
 * click listeners, which go unchanged to the base holder.
 */
class WholeHouseViewHolder(
    itemView: View,
    listener: View.OnClickListener?,
    listener1: View.OnClickListener?,
    viewBinding: ItemWaterFallBinding = ItemWaterFallBinding.bind(itemView)
) : BaseWaterFallViewHolder(itemView, listener, listener1) {

    val binding = viewBinding

    private var cornerRadius = 0f

    /**
     * Shows the description row and its text, and hides the blank placeholder text, so every card
     * of this type keeps room for the house summary. `relaGoodsLayout` is also made visible.
     */
    init {
        cornerRadius = DisplayUtils.dipToPxFloat(itemView.context, 3f)
        articleDescLayout.visibility = View.VISIBLE
        articleDescText.visibility = View.VISIBLE
        blankDescText.visibility = View.GONE

        relaGoodsLayout.visibility = View.VISIBLE
    }

    /**
     * One notifier per holder; each `bindContent` rebinds it to the current article's counters.
     */
    private val changeNotifier = DataChangeBinder()

    /**
     * Calls `adjustDescMargin` for empty text too, passing false, but only appends a view when
     * there is text. The appended view is one line, 11sp, ellipsized at the end and coloured from
     * `resId`.
     */
    private fun addTagView(text: String, resId: Int) {
        val show = !TextUtils.isEmpty(text)
        adjustDescMargin(show)
        if (show) {
            customContainer.addView(
                TextView(itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setText(text)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    setTextColor(ContextCompat.getColor(itemView.context, resId))
                })
        }
    }

    /**
     * Writes the house summary into `articleDescText`. The parts are room count, area, optional
     * price and city, joined by dots with empty parts dropped.
     */
    private fun initHouseData(item: BannerArticleInfo) {
        // The first character of house_construction holds the room count
        val houseLayout = Integer.valueOf(if (TextUtils.isEmpty(item.house_construction)) "0" else item.house_construction.substring(0, 1))
        val layout = LogicalProcessing.num2word(houseLayout)

        var holdSize = 0f
        // An empty `house_size` leaves the area at 0.
        if (!TextUtils.isEmpty(item.house_size)) {
            holdSize = item.house_size.toFloat()
        }


        var money = ""
        // Price is stored in yuan and shown in units of 10,000; for example, "250000" becomes 25.0
        // before `formatPrice` and the "万" suffix. Parse failures are swallowed and zero or
        // negative values skipped, so in both cases `money` stays empty and the price part is left
        // out.
        try {

            if (item.house_stuff != null && !item.house_stuff.isBlank()) {
                val moneyFloat = item.house_stuff.toFloat() / 10000f
                if (moneyFloat > 0) {
                    money = moneyFloat.toString().formatPrice() + "万"
                }
            }

        } catch (e: Exception) {
        }

        // With an area code, names come from `HHZAreaKit` and the text is set inside its callback.
        // Cities in `SPECIAL_CITIES` show the province name instead of the city name.
        if (!item.area_code.isNullOrEmpty()) {
            HHZAreaKit.getProvinceAndCityNameByCode(item.area_code, true) { pro, city ->
                val cityOrPro =
                    if (HHZAreaKit.SPECIAL_CITIES.contains(pro)) pro else city
                // The price entry is included only when `money` was set above.
                val list = if (money.isNullOrEmpty()) {
                    arrayOf(
                        layout,
                        "${PriceUtils.formatFloatTrim(holdSize)}平米",
                        cityOrPro
                    )
                } else {
                    arrayOf(
                        layout,
                        "${PriceUtils.formatFloatTrim(holdSize)}平米",
                        money,
                        cityOrPro
                    )
                }
                // Join the non-empty parts with a middle dot
                var desc = ""
                // For example, parts "A", "", "C" give "A·C": the separator goes before every kept
                // part except the first.
                list.filter { !TextUtils.isEmpty(it) }.forEachIndexed { index, e ->
                    if (index != 0) {
                        desc += "·"
                    }
                    desc += e
                }

                articleDescText.text = desc
            }
        } else {
            // Without an area code, the city comes from the `area` field through `AreaUtils2`;
            // joining works as in the branch above.
            val cityDes = AreaUtils2.getCityName(item.area, false)
            val list = if (money.isNullOrEmpty()) {
                arrayOf(
                    layout,
                    "${PriceUtils.formatFloatTrim(holdSize)}平米",
                    cityDes
                )
            } else {
                arrayOf(
                    layout,
                    "${PriceUtils.formatFloatTrim(holdSize)}平米",
                    money,
                    cityDes
                )
            }
            var desc = ""
            list.filter { !TextUtils.isEmpty(it) }.forEachIndexed { index, e ->
                if (index != 0) {
                    desc += "·"
                }
                desc += e
            }

            articleDescText.text = desc
        }


    }

    /**
     * Base binding and the placeholder run first; with null data nothing else is bound.
     */
    override fun bindContent(dataInfo: ContentInfo?, position: Int, pageIndex: Int, cardIndex: Boolean) {
        super.bindContent(dataInfo, position, pageIndex, cardIndex)
        onBindPlaceholder(position, pageIndex, cardIndex)
        if (dataInfo != null) {
            val article = dataInfo.article
            val imageUrl = article.article_info.getWaterFullUrl()
            // Only `is_ad == 1` counts as an ad, and only ads get `adv_text` as their tag.
            val isAd = dataInfo.is_ad == 1

            val userXXInfo = article.user_info
            // `cardUserId` holds the favorited flag that `bindPriseState` receives below.
            val cardUserId = article.article_info.is_favorited
            val cardFavConut = article.counter.favorite
            val cardLikeState = article.article_info.is_liked
            val cardLikeCount = article.counter.like
            val cardTitle = article.article_info.title
            val associationId = article.article_info.highlight
            val cardAdText = if (isAd && !TextUtils.isEmpty(dataInfo.adv_text)) dataInfo.adv_text else ""

            val ratio = getImageRatio(imageUrl)
            bindCoverImage(imageUrl, ratio, true)

            bindLeftTop(dataInfo)

            bindRightTopAndCheck(dataInfo)
            // 0 shows favorite state with the favorite count; any other value shows like state
            // with the like count.
            if (cardActionAB == 0) {
                bindPriseState(dataInfo.article.showCollect, cardUserId, cardFavConut)
            } else {
                bindLikeState(dataInfo.article.showCollect, cardLikeState, cardLikeCount)
            }

            bindUser(userXXInfo)

            bindIdeaTags(dataInfo, pageIndex, cardIndex)

            // Non-empty highlight text is rendered as HTML; otherwise the plain title is shown.
            if (!TextUtils.isEmpty(associationId)) {
                bindHtmlDesc(associationId)
            } else {
                bindDesc(cardTitle)
            }

            // With no same-city text, the house summary and the ad tag (`comm_color`) are shown.
            // Otherwise the summary row is hidden and the same-city text becomes the tag in
            // `color_36B3B5`.
            if (dataInfo.article.article_info.same_city_text.isNullOrEmpty()) {
                articleDescLayout.visibility = View.VISIBLE
                initHouseData(dataInfo.article.article_info)
                addTagView(cardAdText, R.color.comm_color)
            } else {
                articleDescLayout.visibility = View.GONE
                addTagView(
                    dataInfo.article.article_info.same_city_text,
                    R.color.color_36B3B5
                )
            }

            // The wiki list is bound only when it is non-empty and has style 1. Every other case
            // clears it with null, 0, 0, so a reused holder does not keep an old list.
            if (dataInfo.article.wiki_info !=  null && dataInfo.article.wiki_info.list.size != 0){
                val wikiList = dataInfo.article.wiki_info
                if (wikiList.style == 1){
                    super.bindWikiList(
                        wikiList.list,
                        wikiList.style,
                        dataInfo.article.counter.wiki
                    )
                }else{
                    super.bindWikiList(null, 0, 0)
                }
            }else{
                super.bindWikiList(null, 0, 0)
            }

            bindLeftAndText(dataInfo.article.highlight_tag_icon, dataInfo.article.highlight_tag)

            // The notifier gets a counter snapshot of this article, and the callback below reacts
            // to its changes.
            changeNotifier.bind(dataInfo.article.toCounterEntity())
            // Counter changes are copied back into the article before the like or favorite display
            // is redrawn, so a later rebind shows the same counts.
            changeNotifier.setCallback {
                (it as? CounterEntity)?.let { entity ->
                    dataInfo.article.applyToBannerArticle(entity)
                    if (cardActionAB == 0) {
                        bindPriseState(
                            dataInfo.article.showCollect,
                            dataInfo.article.article_info.is_favorited,
                            dataInfo.article.counter.favorite
                        )
                    } else {
                        bindLikeState(
                            dataInfo.article.showCollect,
                            dataInfo.article.article_info.is_liked,
                            dataInfo.article.counter.like
                        )
                    }
                }
            }
        }

    }

    companion object {

        /**
         * Inflates without attaching to `parent`, which only supplies layout params. The first
         * listener is the dislike listener and the second the like listener, in constructor order.
         */
        @JvmStatic
        fun create(
            parent: ViewGroup,
            dislikeClickListener: View.OnClickListener?,
            likeClickListener: View.OnClickListener?
        ): WholeHouseViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_water_fall, parent, false)
            return WholeHouseViewHolder(
                v,
                dislikeClickListener,
                likeClickListener
            )
        }
    }
}
