/*
 * Renders an article ContentInfo as one waterfall card: the cover image, corner badges, favorite
 * or like count, author, tags, description, a house summary line, an ad text tag, a highlight tag
 * and a wiki list. Holders are built through Factory, which inflates item_water_fall, and init
 * fixes the visibility of the article description views. bindContent first calls the base binding
 * and sizes the staggered placeholder, and only then drops out on null content. Every bind rebinds
 * vmMapper to the current article's counters, and its callback writes counter changes back into
 * that ContentInfo and redraws the like state.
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
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.lib.utils.formatPrice
import com.lorroro.m.vmmaping.applyToContentInfo
import com.lorroro.m.vmmaping.toCounterEntity

/**
 * 文章瀑布流ViewHolder
 */
class ArticleWaterFallViewHolder(
    itemView: View,
    clickListener: View.OnClickListener?,
    goodsClickListener: View.OnClickListener?,
    longClickListener: View.OnLongClickListener?
) : BaseWaterFallViewHolder(itemView, clickListener, goodsClickListener) {

    /**
     * Shared by every bind of this holder: bindContent calls bind and setCallback on it each time,
     * with the item currently shown.
     */
    private val vmMapper = DataChangeBinder()

    private var cornerRadius = DisplayUtils.dipToPxFloat(itemView.context, 3f)

    init {
        // Only set when a listener is given; holders made through create pass null and get no
        // long-click handler.
        if (longClickListener != null) {
            itemView.setOnLongClickListener(longClickListener)
        }

        // These four visibilities are set once at construction; nothing in bindContent changes
        // them afterwards.
        articleDescLayout.visibility = View.VISIBLE
        articleDescText.visibility = View.VISIBLE
        blankDescText.visibility = View.GONE
        relaGoodsLayout.visibility = View.VISIBLE
    }

    /** 绑定整段内容 */
    override fun bindContent(
        contentInfo: ContentInfo?,
        position: Int,
        column: Int,
        isLargeGraph: Boolean
    ) {
        // The base bind and the placeholder sizing run before the null check, so a null item still
        // gets its staggered slot laid out.
        super.bindContent(contentInfo, position, column, isLargeGraph)
        
        // 首先应用瀑布流交错布局
        onBindPlaceholder(position, column, isLargeGraph)

        if (contentInfo == null) return

        val imageUrl = contentInfo.article.article_info.waterFullUrl
        val userInfo = contentInfo.article.user_info
        val isSupport = contentInfo.article.article_info.is_favorited
        val likeNum = contentInfo.article.counter.favorite
        val isLike = contentInfo.article.article_info.is_liked
        val priseNum = contentInfo.article.counter.like

        val title = contentInfo.article.article_info.title
        val highlight = contentInfo.article.article_info.highlight
        // The ad tag text is used only when is_ad is 1 and adv_text is non-empty; otherwise it is
        // "" and addTextTag adds no view.
        val tagText = when (contentInfo.is_ad) {
            1 -> {
                if (TextUtils.isEmpty(contentInfo.adv_text)) "" else contentInfo.adv_text
            }
            else -> ""
        }

        // 计算图片宽高比
        val aspectRatio = getImageRatio(imageUrl)
        bindCoverImage(imageUrl, aspectRatio, true)

        // 绑定左上角
        bindLeftTop(contentInfo)

        // 绑定右上角
        bindRightTopAndCheck(contentInfo)

        // 绑定点赞状态
        if (cardActionAB == 0) {
            // When cardActionAB is 0 the card shows favorite state with the favorite count; any
            // other value shows like state with the like count.
            bindPriseState(
                contentInfo.article.showCollect,
                isSupport,
                likeNum
            )
        } else {
            bindLikeState(
                contentInfo.article.showCollect,
                isLike,
                priseNum
            )
        }

        // 绑定用户信息
        bindUser(userInfo)

        // 绑定标签
        bindIdeaTags(contentInfo, column, isLargeGraph)

        // 绑定描述
        if (!TextUtils.isEmpty(highlight)) {
            // A non-empty highlight is shown in place of the title.
            bindHtmlDesc(highlight)
        } else {
            bindDesc(title)
        }

        // 绑定房屋信息：户型、面积、预算、城市
        bindHouseInfo(contentInfo.article.article_info)
        addTextTag(tagText, R.color.comm_color)
        bindLeftAndText(contentInfo.article.highlight_tag_icon, contentInfo.article.highlight_tag)
        
        // 绑定WikiList
        val wikiInfo = contentInfo.article.wiki_info
        // The wiki list is shown only when it has entries and style is 1, passing the wiki
        // counter; every other case calls bindWikiList(null, 0, 0) so a recycled card shows no
        // list.
        if (wikiInfo != null && wikiInfo.list.isNotEmpty()) {
            val wikiInfoStyle = wikiInfo.style
            if (wikiInfoStyle == 1) {
                bindWikiList(wikiInfo.list, wikiInfoStyle, contentInfo.article.counter.wiki)
            } else {
                bindWikiList(null, 0, 0)
            }
        } else {
            bindWikiList(null, 0, 0)
        }

        // 监听点赞数据变化
        vmMapper.bind(contentInfo.article.toCounterEntity())
        // Only CounterEntity updates are handled: the change is applied to the ContentInfo
        // captured by this bind, and the like state is redrawn from its updated fields.
        vmMapper.setCallback { data ->
            if (data is CounterEntity) {
                val entity = data
                contentInfo.applyToContentInfo(entity)
                bindLikeState(
                    contentInfo.article.showCollect,
                    contentInfo.article.article_info.is_liked,
                    contentInfo.article.counter.like
                )
            }
        }
    }

    /**
     * Adds a one-line, end-ellipsized 11sp text to customContainer; adjustDescMargin is called
     * whether or not the text is shown.
     */
    private fun addTextTag(text: String, tagColorResId: Int) {
        val isVisible = !TextUtils.isEmpty(text)
        adjustDescMargin(isVisible)
        if (isVisible) {
            val textView = TextView(itemView.context)
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.text = text
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            textView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    tagColorResId
                )
            )
            customContainer.addView(textView)
        }
    }

    /** 绑定房屋信息：户型、面积、预算、城市 */
    private fun bindHouseInfo(
        articleInfo: BannerArticleInfo
    ) {
        // Only the first character of house_construction is parsed as the layout number, e.g. "3"
        // from "3室" gives 3 for num2word; an empty value gives 0.
        val constructionCode = if (!TextUtils.isEmpty(articleInfo.house_construction)) {
            Integer.parseInt(articleInfo.house_construction.substring(0, 1))
        } else {
            0
        }
        val construction = LogicalProcessing.num2word(constructionCode)
        val houseSize = if (!TextUtils.isEmpty(articleInfo.house_size)) {
            articleInfo.house_size.toFloat()
        } else {
            0f
        }
        // The budget is house_stuff divided by 10000 with a 万 suffix, e.g. "150000" gives 15.0
        // before formatPrice; a blank, unparseable, zero or negative value leaves it "" and it is
        // left out of the line.
        var budget = ""
        try {
            val houseStuff = articleInfo.house_stuff
            if (houseStuff != null && !houseStuff.isBlank()) {
                val priceFloat = articleInfo.house_stuff.toFloat() / 10000
                if (priceFloat > 0.0f) {
                    budget = priceFloat.toString().formatPrice() + "万"
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
        
        val areaCode = articleInfo.area_code
        if (!TextUtils.isEmpty(areaCode)) {
            // With an area_code, the city comes from the HHZAreaKit callback, and the text is set
            // inside that callback; for a province listed in SPECIAL_CITIES the province name
            // stands in as the city.
            HHZAreaKit.getProvinceAndCityNameByCode(areaCode, true) { provinceName, cityName ->
                val city = if (HHZAreaKit.SPECIAL_CITIES.contains(provinceName)) {
                    provinceName
                } else {
                    cityName
                }
                val tempArray = if (budget.isEmpty()) {
                    arrayOf(construction, PriceUtils.formatFloatTrim(houseSize) + "平米", city)
                } else {
                    arrayOf(construction, PriceUtils.formatFloatTrim(houseSize) + "平米", budget, city)
                }
                // Empty parts are dropped and the rest joined with "·", e.g. ["A", "80平米", "",
                // "B"] becomes "A·80平米·B".
                val filterList = tempArray.filter { !TextUtils.isEmpty(it) }.toMutableList()

                var text = ""
                for (t in filterList.withIndex()) {
                    if (t.index != 0) {
                        text += "·"
                    }
                    text += t.value
                }
                articleDescText.text = text
            }
        } else {
            // Without an area_code, the city name comes from the area field instead.
            val city = AreaUtils2.getCityName(articleInfo.area, false)
            val tempArray = if (budget.isEmpty()) {
                arrayOf(construction, PriceUtils.formatFloatTrim(houseSize) + "平米", city)
            } else {
                arrayOf(construction, PriceUtils.formatFloatTrim(houseSize) + "平米", budget, city)
            }
            val filterList = tempArray.filter { !TextUtils.isEmpty(it) }.toMutableList()

            var text = ""
            for (t in filterList.withIndex()) {
                if (t.index != 0) {
                    text += "·"
                }
                text += t.value
            }
            articleDescText.text = text
        }
    }



    companion object Factory {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            clickListener: View.OnClickListener?,
            goodsClickListener: View.OnClickListener?
        ): ArticleWaterFallViewHolder {
            // Same as createWithLongClick with no long-click listener.
            return createWithLongClick(parent, clickListener, goodsClickListener, null)
        }

        @JvmStatic
        fun createWithLongClick(
            parent: ViewGroup,
            clickListener: View.OnClickListener?,
            goodsClickListener: View.OnClickListener?,
            longClickListener: View.OnLongClickListener?
        ): ArticleWaterFallViewHolder {
            // Inflated with attachToRoot false, since the RecyclerView attaches the item view
            // itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_water_fall, parent, false)
            return ArticleWaterFallViewHolder(view, clickListener, goodsClickListener, longClickListener)
        }
    }
}
