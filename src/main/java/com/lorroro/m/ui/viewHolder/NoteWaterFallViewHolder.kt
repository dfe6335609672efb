/*
 * Binds one note card in a waterfall feed and keeps it in step with later like and follow changes.
 * bindContent is the entry point: it calls the base binding, stores the content's dataChanged
 * flag, and then calls bindPhoto. bindPhoto logs a show stat, picks the cover by show type, and
 * binds the description, tags and wiki list. bindContent then adds the other-user action row, the
 * ad tag and the left-top and right-top badges to customContainer or the base views. Finally it
 * points the DataChangeBinder at this photo's counters and author, so pushed changes update the
 * stored content and redraw the like state.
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
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.entity.WaterFallCardOtherAction
import com.lorroro.m.R
import com.lorroro.app.cache.StatLogCache
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.applyToPhotoList
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.mobile.utils.getPicUrlById
import com.lorroro.mobile.utils.getVideoUrl

class NoteWaterFallViewHolder(itemView: View, itemClickListener: View.OnClickListener?,
                              rightItemListener: View.OnClickListener?,
                              longListener: View.OnLongClickListener?,
                              info: FromAnalysisInfo?
) : BaseWaterFallViewHolder(itemView, itemClickListener, rightItemListener) {
    /**
     * Analytics source used for the show stat and the wiki click listener; when none is passed,
     * init builds one whose act_from is the simple class name of priseView's context.
     */
    private val fromAnalysisInfo: FromAnalysisInfo
    /**
     * bindContent calls bind, add and setCallback on this same binder every time, so the callback
     * set last captures the content bound last.
     */
    private val changeSubscriber: DataChangeBinder = DataChangeBinder()
    /**
     * Copied from content.dataChanged in bindContent before bindPhoto runs; when true, bindPhoto
     * takes the description from the highlight or from title plus remark instead of getTitle(2).
     */
    private var dataChanged: Boolean = false

    init {
        if (info == null) {
            fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = this.priseView.context.javaClass.simpleName
        } else {
            fromAnalysisInfo = info
        }
        // A long-click listener is attached only when one is given; createWithoutLongClick always
        // passes null.
        if (longListener != null) itemView.setOnLongClickListener(longListener)
    }

    private fun showTextTag(text: String, textColor: Int, showTag: Boolean) {
        // With non-empty text, this shows customContainer and appends a single-line, 11sp,
        // end-ellipsized TextView in textColor. With empty text it adds nothing and only shows or
        // hides the container by showTag, so showTag is ignored whenever text is present.
        val hasText = !TextUtils.isEmpty(text)
        adjustDescMargin(hasText)
        if (hasText) {
            customContainer.visibility = View.VISIBLE
            val textView = TextView(itemView.context)
            textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.text = text
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            textView.setTextColor(textColor)
            customContainer.addView(textView)
        } else customContainer.visibility = if (showTag) View.VISIBLE else View.GONE
    }

    private fun addOtherAction(special_card: WaterFallCardOtherAction?) {
        // A null special card adds nothing; otherwise one inflated row with an icon, a nick and an
        // action label is added.
        if (special_card != null) {
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_water_fall_other_action, null, false)
            val ivOtherPraise = view.findViewById<ImageView>(R.id.ivOtherPraise)
            val tvOtherNick = view.findViewById<TextView>(R.id.tvOtherNick)
            val tvOtherAction = view.findViewById<TextView>(R.id.tvOtherAction)
            ivOtherPraise.setImageResource(
                    when (special_card.special_type) {
                        1 -> R.mipmap.icon_other_collect
                        else -> R.mipmap.icon_other_praise
                    }
            )
            special_card.operate_nick?.let {
                // Nicks longer than 8 characters are cut to the first 8 plus "...", so a
                // 10-character nick shows 8 characters and the dots. A null nick leaves the
                // inflated text unchanged.
                tvOtherNick.text = if (it.length > 8) {
                    "${it.substring(0, 8)}..."
                } else {
                    it
                }
            }

            tvOtherAction.text = when (special_card.special_type) {
                1 -> "收藏了"
                else -> "赞了"
            }
            if (customContainer.visibility != View.VISIBLE) {
                customContainer.visibility = View.VISIBLE
            }
            // If the container already holds children, such as card text added by bindPhoto, the
            // row is inserted at index 0 above them. It then gets a bottom margin of dp1 * 4. The
            // cast relies on addView having assigned params generated by customContainer.
            if (customContainer.childCount > 0) {
                customContainer.addView(
                        view,
                        0
                )
                (view.layoutParams as LinearLayout.LayoutParams).bottomMargin = dp1 * 4
            } else customContainer.addView(view)
        }
    }

    fun bindPhoto(info: PhotoListInfo, position: Int, statSign: String?, index: Int = -1, isFullScreen: Boolean = false) {
        // A show stat is queued on every bind, keyed by photo id, act_from and statSign.
        StatLogCache.getInstance().addCardShowStat(info.photo_info.id, fromAnalysisInfo.act_from, statSign)
        onBindPlaceholder(index, position, isFullScreen)
        val photo_info = info.photo_info
        var url = ""
        var new_pic_url = ""
        // Type 0 takes the picture chosen by pin_pic_id from image_list. Type 2 takes the video
        // cover URL and uses new_pic_url for the ratio. Any other type leaves both strings empty.
        when (photo_info.show_type) {
            0 -> {
                url = getPicUrlById(photo_info.image_list, photo_info.pin_pic_id, 2)
                new_pic_url = url
            }
            2 -> {
                val video_info = photo_info.video_info
                if (photo_info != null && video_info != null) {
                    url = getVideoUrl(photo_info.video_info, 2)
                    new_pic_url = info.photo_info.video_info.new_pic_url
                }
            }
        }

        setCoverImage(url, getImageRatio(new_pic_url))
        bindEditState(info)
        bindPhotoLeftTop(info)
        // The like count falls back to 0 when counter is null.
        bindLikeState(info.showCollect, info.photo_info.is_liked, if (info.counter != null) info.counter!!.like else 0)
        bindUser(info.user_info)
        bindPhotoListTags(info, position, isFullScreen)
        // When dataChanged is set, a non-empty highlight is shown as HTML, otherwise title and
        // remark are joined by a space. When it is not set, the order is getTitle(2), then
        // highlight, then remark.
        if (dataChanged) {
            if (!TextUtils.isEmpty(info.photo_info.highlight)) {
                bindHtmlDesc(info.photo_info.highlight!!)
            } else {
                bindDesc("${info.photo_info.title} ${info.photo_info.remark}")
            }
        } else {
            if (!TextUtils.isEmpty(info.photo_info.getTitle(2))) {
                bindDesc(info.photo_info.getTitle(2))
            } else if (!TextUtils.isEmpty(info.photo_info.highlight)) {
                bindHtmlDesc(info.photo_info.highlight!!)
            } else {
                bindDesc(info.photo_info.remark)
            }
        }
        // Non-empty card_text is appended as an inflated title view. Otherwise showTextTag gets
        // empty text with showTag false, which only sets the container to GONE and adjusts the
        // description margin.
        if (!TextUtils.isEmpty(info.photo_info.card_text)) {
            adjustDescMargin(true)
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_water_full_card_text, null, false)
            view.findViewById<TextView>(R.id.tvTitle).text = info.photo_info.card_text
            customContainer.addView(view)
        } else {
            showTextTag("", ContextCompat.getColor(itemView.context, R.color.mall_new_main_color), false)
        }
        bindLeftAndText(info.highlight_tag_icon, info.highlight_tag)
        // A wiki_info in style 1 with a non-empty list takes precedence: a single entry is bound
        // with style 0, and two or more with style 1. Next comes a non-empty wiki_list, bound with
        // style 0 plus a click listener. Otherwise the wiki area is bound with null and 0.
        if (info.wiki_info != null && info.wiki_info!!.list.size != 0 && info.wiki_info!!.style == 1) {
            if (info.wiki_info!!.list.size == 1) {
                super.bindWikiList(info.wiki_info!!.list, 0, info.counter?.wiki ?: 0)
            } else {
                super.bindWikiList(info.wiki_info?.list, info.wiki_info!!.style, info.counter?.wiki ?: 0)
            }
        } else if (info.wiki_list?.size != null && info.wiki_list!!.size != 0) {
            super.bindWikiList(info.wiki_list, 0, info.counter?.wiki ?: 0)
            super.setWikiClickListener(fromAnalysisInfo)
        } else {
            super.bindWikiList(null, 0, 0)
        }
    }

    override fun bindContent(content: ContentInfo?, curPosition: Int, index: Int, isFullScreen: Boolean) {
        // The base binding runs even for null content, which then stops here.
        super.bindContent(content, curPosition, index, isFullScreen)
        if (content == null) {
            return
        }
        // A content-level right_top overrides the photo's own before the photo is bound.
        content.right_top?.let {
            content.photo.right_top = it
        }
        // This must come before bindPhoto, because the description choice reads it.
        dataChanged = content.dataChanged

        content.photo?.let { info ->
            bindPhoto(info, index, content.statSign, curPosition, isFullScreen)
            AnalysisReporter.reportStatSign(content.statSign)
            AnalysisReporter.reportViewExpose(content.statSign, itemView)

            // This runs after bindPhoto, so the action row is inserted above any card text already
            // added to customContainer.
            addOtherAction(content.special_card)
            bindIdeaTags(content, index, isFullScreen)

            // Either ad flag equal to 1 marks an ad. The ad text is appended only when it is
            // non-empty, so the remark check passed as showTag has no effect here.
            val isAdEnd = content.is_advertisement == 1 || content.is_ad == 1
            if (isAdEnd && !TextUtils.isEmpty(content.adv_text)) {
                showTextTag(
                    content.adv_text,
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.comm_color
                    ),
                    !TextUtils.isEmpty(content.photo.photo_info.remark)
                )
            }

            bindLeftTop(content)

            bindRightTopAndCheck(content)

            // The binder tracks this photo's counters and, when user_info exists, the author's
            // follow state.
            changeSubscriber.bind(content.photo.toCounterEntity())
            content.photo?.user_info?.apply {
                changeSubscriber.add(this.toFollowEntity())
            }
            changeSubscriber.setCallback {
                // Follow changes are written into user_info without redrawing. Counter changes
                // apply only when their id matches this photo's id, and then the like state is
                // rebound from the updated counter.
                if (it is UserFollowEntity2) {
                    content.photo.user_info.applyFollowToUserInfo(it)
                } else if (it is CounterEntity) {
                    if (TextUtils.equals(it.id, content.photo.photo_info.id)) {
                        content.photo.applyToPhotoList(it)
                        bindLikeState(content.photo.showCollect, content.photo.photo_info.is_liked, if (content.photo.counter != null) content.photo.counter!!.like else 0)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, itemListener: View.OnClickListener?,
                   rightItemListener: View.OnClickListener?,
                   longListener: View.OnLongClickListener?, info: FromAnalysisInfo?
        ): NoteWaterFallViewHolder {
            // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall, parent, false)
            return NoteWaterFallViewHolder(itemView, itemListener, rightItemListener, longListener, info)
        }

        @JvmStatic
        fun createWithoutLongClick(parent: ViewGroup, itemClickListener: View.OnClickListener?,
                                   rightItemListener: View.OnClickListener?,
                                   info: FromAnalysisInfo?): NoteWaterFallViewHolder {
            // Same as create, but no long-click listener is installed.
            return create(parent, itemClickListener, rightItemListener, null, info)
        }
    }

}
