/*
 * Draws a waterfall-feed card for a ContentInfo of type 2 or 20 (read from its guide) or type 5
 * (read from its blank) on top of BaseWaterFallViewHolder. bindContent runs the base binding and
 * the placeholder, then bindInfo copies the needed fields into private properties. The rest of
 * bindContent passes those properties to the inherited bind helpers and appends extra views to
 * customContainer. A DataChangeBinder keeps the card in step with later counter changes: its
 * callback writes the new values back into the same ContentInfo, reruns bindInfo and redraws the
 * like state. Holders are made through the companion factories, which inflate item_water_fall.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.applyToContentInfo
import com.lorroro.m.vmmaping.toCounterEntity

class BlankWaterFallViewHolder(
    itemView: View,
    iVPresenter: View.OnClickListener?,
    responder: View.OnClickListener?,
    onLongClickListener: View.OnLongClickListener?
) : BaseWaterFallViewHolder(itemView, iVPresenter, responder) {
    /**
     * These properties hold the values of the item being drawn; bindInfo fills them from the
     * item's type, and both bindContent and the infoObserver callback read them afterwards.
     */
    private var coverUrl: String? = ""
    private var userInfo: HZUserInfo? = null
    /**
     * Flags are kept as ints straight from the item and handed unchanged to bindPriseState or
     * bindLikeState.
     */
    private var isFavorited = 0
    private var favoriteCount = 0
    private var isLiked = 0
    private var likeCount = 0
    private var title: String? = ""
    private var secTitle: String? = ""
    private var highlight: String? = ""
    /**
     * Set from getImageRatio(coverUrl) for known types and to 1.0f otherwise, then passed to
     * bindCoverImage.
     */
    private var imageRatio = 0f
    private var advText = ""
    private var highlightTag = ""
    private var highlightTagIcon = ""
    private var cardText = ""
    private var showCollect = true
    /**
     * Type 2 and 20 read info.guide and type 5 reads info.blank; any other type resets the cover,
     * user, counters, flags, title, highlight, ad text and card text, and sets a 1:1 ratio.
     */
    private fun bindInfo(info: ContentInfo) {
        when (info.type) {
            2, 20 -> {
                coverUrl = info.guide.guide_info.cover_pic_url
                userInfo = info.guide.user_info
                isFavorited = info.guide.guide_info.is_favorited
                favoriteCount = info.guide.counter.favorite
                isLiked = info.guide.guide_info.is_liked
                likeCount = info.guide.counter.like
                title = info.guide.guide_info.title
                secTitle = ""
                highlightTag = ""
                highlightTagIcon = ""
                highlight = info.guide.guide_info.highlight
                // Ad text is kept only when is_ad is 1 and adv_text is non-empty; is_ad 1 with an
                // empty text gives "", so no ad tag is added later.
                advText = if (info.is_ad == 1 && !TextUtils.isEmpty(info.adv_text)) info.adv_text else ""
                imageRatio = getImageRatio(coverUrl)
                showCollect = info.guide!!.showCollect
                cardText =
                    if (!TextUtils.isEmpty(info.guide!!.guide_info.card_text)) info.guide!!.guide_info.card_text else ""
            }
            5 -> {
                coverUrl = info.blank.blank_info.waterFullUrl
                userInfo = info.blank.user_info
                isFavorited = info.blank.blank_info.is_favorited
                favoriteCount = info.blank.counter.favorite
                isLiked = info.blank.blank_info.is_liked
                likeCount = info.blank.counter.like
                secTitle = info.blank.blank_info.sec_title
                // After a data change the remark is appended with a space, so title "A" with
                // remark "B" shows as "A B".
                title = if (info.dataChanged) {
                    info.blank.blank_info.title + " " + info.blank.blank_info.remark
                } else {
                    info.blank.blank_info.title
                }
                highlight = info.blank.blank_info.highlight
                advText = if (info.is_ad == 1 && !TextUtils.isEmpty(info.adv_text)) info.adv_text else ""
                // Empty or null tag values become "", so the later bindLeftAndText call never
                // receives null for these two fields.
                highlightTag = if (TextUtils.isEmpty(info.blank.highlight_tag)) "" else info.blank.highlight_tag
                highlightTagIcon =
                    if (TextUtils.isEmpty(info.blank.highlight_tag_icon)) "" else info.blank.highlight_tag_icon
                imageRatio = getImageRatio(coverUrl)
                showCollect = info.blank.showCollect
                cardText =
                    if (!TextUtils.isEmpty(info.blank.blank_info.card_text)) info.blank.blank_info.card_text else ""
            }
            else -> {
                coverUrl = ""
                userInfo = null
                isFavorited = 0
                favoriteCount = 0
                isLiked = 0
                likeCount = 0
                title = ""
                highlight = ""
                advText = ""
                cardText = ""
                imageRatio = 1.0f
            }
        }
    }

    /**
     * adjustDescMargin is called on every call, with true only for non-empty text; only then is a
     * one-line, end-ellipsized 11sp TextView in colour colorId appended to customContainer.
     */
    private fun addTextTag(text: String?, colorId: Int) {
        val isNotEmpty = !TextUtils.isEmpty(text)
        adjustDescMargin(isNotEmpty)
        if (isNotEmpty) {
            val tvText = TextView(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tvText.layoutParams = layoutParams
            tvText.text = text
            tvText.maxLines = 1
            tvText.ellipsize = TextUtils.TruncateAt.END
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvText.setTextColor(ContextCompat.getColor(itemView.context, colorId))
            customContainer.addView(tvText)
        }
    }

    /**
     * One binder per holder; each bindContent call binds it to the current item and replaces its
     * callback.
     */
    private val infoObserver = DataChangeBinder()

    /**
     * Order matters: the base binding and placeholder run first, bindInfo must fill the properties
     * before any helper reads them, and the extra views are appended to customContainer last.
     */
    override fun bindContent(info: ContentInfo?, position: Int, tabIndex: Int, isLogin: Boolean) {
        super.bindContent(info, position, tabIndex, isLogin)
        onBindPlaceholder(position, tabIndex, isLogin)
        if (info != null) {
            bindInfo(info)
            bindCoverImage(coverUrl, imageRatio, true)
            bindRightTopAndCheck(info)
            // cardActionAB chooses which counter the card shows: 0 shows the favorite state, any
            // other value shows the like state.
            if (cardActionAB == 0) {
                bindPriseState(showCollect, isFavorited, favoriteCount)
            } else {
                bindLikeState(showCollect, isLiked, likeCount)
            }
            bindUser(userInfo)
            bindIdeaTags(info, tabIndex, isLogin)
            // A non-empty highlight is drawn as HTML in place of the plain title.
            if (!TextUtils.isEmpty(highlight)) {
                bindHtmlDesc(highlight)
            } else {
                bindDesc(title)
            }
            bindBlankDesc(secTitle)
            // The wiki list is shown only when the list is non-empty and its style is 1; in every
            // other type 2, 20 or 5 case bindWikiList(null, 0, 0) is called, while other types
            // skip bindWikiList entirely.
            when (info.type) {
                5 -> {
                    if (info.blank.wiki_info != null && info.blank.wiki_info!!.list.isNotEmpty()) {
                        if (info.blank!!.wiki_info.style == 1) {
                            super@BlankWaterFallViewHolder.bindWikiList(
                                info.blank!!.wiki_info!!.list,
                                info.blank!!.wiki_info!!.style,
                                info.blank.counter.wiki
                            )
                        } else {
                            super@BlankWaterFallViewHolder.bindWikiList(null, 0, 0)
                        }
                    } else {
                        super@BlankWaterFallViewHolder.bindWikiList(null, 0, 0)
                    }
                }
                2, 20 ->
                    if (info.guide.wiki_info != null && info.guide.wiki_info!!.list.isNotEmpty()) {
                        if (info.guide!!.wiki_info.style == 1) {
                            super@BlankWaterFallViewHolder.bindWikiList(
                                info.guide!!.wiki_info!!.list,
                                info.guide!!.wiki_info!!.style,
                                info.guide.counter.wiki
                            )
                        } else {
                            super@BlankWaterFallViewHolder.bindWikiList(null, 0, 0)
                        }
                    } else {
                        super@BlankWaterFallViewHolder.bindWikiList(null, 0, 0)
                    }
            }
            // The callback captures this info, applies the changed counters to it, reruns bindInfo
            // and then redraws with bindLikeState.
            infoObserver.bind(info.toCounterEntity())
            infoObserver.setCallback { it ->
                if (it is CounterEntity) {
                    /**
                     * 数据变化
                     * @see ContentInfo.toCounterEntity 转换了这些字段,还有其它需要刷新的在这里加
                     */
                    info!!.applyToContentInfo(it)
                    this@BlankWaterFallViewHolder.bindInfo(info)
                    this@BlankWaterFallViewHolder.bindLikeState(showCollect, isLiked, likeCount)
                }
            }
        } else {
            // With no item, the four fields read below are cleared, so the card-text, ad and
            // highlight-tag steps add nothing.
            advText = ""
            highlightTag = ""
            highlightTagIcon = ""
            cardText = ""
        }
        // Card text and ad text never both appear: non-empty card text wins and inflates
        // item_water_full_card_text, and the ad tag is only used without it.
        if (!TextUtils.isEmpty(cardText)) {
            adjustDescMargin(true)
            val itemView = LayoutInflater.from(itemView.context).inflate(R.layout.item_water_full_card_text, null, false)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = cardText
            customContainer.addView(itemView)
        } else {
            if (!TextUtils.isEmpty(advText)) {
                addTextTag(advText, R.color.comm_color)
            }
        }
        // Called on every bind, including when both values are "".
        bindLeftAndText(highlightTagIcon, highlightTag)
        // A special card adds a row showing another user's action on this content.
        if (info!=null&&info.special_card != null) {
            val itemView = LayoutInflater.from(itemView.context).inflate(R.layout.item_water_fall_other_action, null, false)
            val iv_other_praise = itemView.findViewById<ImageView>(R.id.ivOtherPraise)
            val tv_other_nick = itemView.findViewById(R.id.tvOtherNick) as TextView
            val tv_other_action = itemView.findViewById(R.id.tvOtherAction) as TextView
            // special_type 1 selects the collect icon and action text; any other value, including
            // null, selects the praise ones.
            iv_other_praise.setImageResource(
                if (null != info.special_card?.special_type && info.special_card?.special_type == 1)
                    R.mipmap.icon_other_collect
                else
                    R.mipmap.icon_other_praise
            )
            var operate_nick = info.special_card?.operate_nick
            if (null != operate_nick) {
                // Nicknames longer than 8 characters keep their first 8 characters plus "...", so
                // a 10-character name shows as 8 characters and "..."; a null nickname leaves the
                // view's inflated text as is.
                if (operate_nick!!.length > 8) {
                    operate_nick = operate_nick!!.substring(0, 8) + "..."
                }
                tv_other_nick.text = operate_nick
            }
            tv_other_action.text = if (null != info.special_card?.special_type && info.special_card?.special_type == 1) "收藏了" else "赞了"
            // The container is forced visible because this row may be its only child.
            if (customContainer.visibility != View.VISIBLE) {
                customContainer.visibility = View.VISIBLE
            }
            // When other views are already present, the row is put first with a 4·dp1 bottom
            // margin; the cast reads the params customContainer assigned during addView, since the
            // row was inflated without a parent.
            if (customContainer.childCount > 0) {
                customContainer.addView(itemView, 0)
                val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = dp1 * 4
            } else {
                customContainer.addView(itemView)
            }

        }
    }


    companion object {
        /**
         * Same as createWithLongClick with no long-click listener.
         */
        @JvmStatic
        fun create(parent: ViewGroup, iVPresenter: View.OnClickListener?, responder: View.OnClickListener?): BlankWaterFallViewHolder {
            return createWithLongClick(parent, iVPresenter, responder, null)
        }

        @JvmStatic
        fun createWithLongClick(
            parent: ViewGroup, iVPresenter: View.OnClickListener?, responder: View.OnClickListener?,
            onLongClickListener: View.OnLongClickListener?
        ): BlankWaterFallViewHolder {
            // Inflated against parent for its layout params but not attached; RecyclerView
            // attaches it.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall, parent, false)
            return BlankWaterFallViewHolder(itemView, iVPresenter, responder, onLongClickListener)
        }
    }

    /**
     * The long-click listener is set only when one is given.
     */
    init {
        onLongClickListener?.let { itemView.setOnLongClickListener(it) }
    }
}
