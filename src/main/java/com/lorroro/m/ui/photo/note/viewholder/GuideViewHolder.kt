/*
 * Binds a PicEntity into a guide card: a blurred cover, a tip line that ends in a gesture icon,
 * and an image, title and detail chosen by guideInfo.type. Type 0 reads a photo, type 1 reads an
 * article, and type 5 reads a blank entry. Clicking the guide layout hands the guide info to the
 * listener's onLikeClick, and the same object is stored as the layout's tag. The avatar's
 * visibility is switched through setChildVisibility, which edits the ConstraintSet of
 * guideConstraintLayout rather than the view itself.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.PicEntity
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.emoji.setEmojiText
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.getPicUrlById
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class GuideViewHolder(view: View, val listener: OnNoteHeadClickListener?) : RecyclerView.ViewHolder(view) {
    private val titleView: SimpleDraweeSpanTextView = itemView.findViewById(R.id.tvGuideTitle)
    private val detailView: TextView = itemView.findViewById(R.id.tvGuideDetail)
    private val guideImage: HhzImageView = itemView.findViewById(R.id.ivGuide)
    private val tipView: TextView = itemView.findViewById(R.id.tvTip)
    private val guideLayout: LinearLayout = itemView.findViewById(R.id.llGuide)
    private val guideConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.clGuide)
    private val avatarView: HhzImageView = itemView.findViewById(R.id.ivGuideAvatar)
    private val coverView: HhzImageView = itemView.findViewById(R.id.imgView)
    /**
     * Holds the cover URL chosen by the last bindData call; nothing else in this holder reads it.
     */
    private var picUrl: String? = null

    fun bindData(photoInfo: PicEntity) {
        // Uses pic_url unless it is null or empty, and then falls back to new_pic_url.
        picUrl = if (!TextUtils.isEmpty(photoInfo.pic_url)) {
            photoInfo.pic_url
        } else {
            photoInfo.new_pic_url
        }
        BaseHhzImageLoader.loadBlurImage(coverView, picUrl, 6, 30)
        // With a null guideInfo only the cover is reloaded, so the tip, title, detail, image and
        // avatar keep what an earlier bind on this recycled holder set.
        photoInfo.guideInfo?.also {
            guideLayout.setOnClickListener { listener?.onLikeClick(it) }
            guideLayout.setTag(R.id.tag, it)

            // The trailing "#" is a placeholder that the image span covers, so the icon shows in
            // its place; with an empty alert the default sentence is used instead.
            val tip = StringBuilder()
            if (TextUtils.isEmpty(it.alert)) {
                tip.append("喜欢这组图片的住友，也喜欢").append("#")
            } else {
                tip.append(it.alert).append("#")
            }
            val spannableStringBuilder = SpannableStringBuilder(tip)
            val iconDrawable = ContextCompat.getDrawable(tipView.context, R.mipmap.icon_gesture)
            // The icon is sized to a 20dp square in pixels before it is wrapped in a span.
            val size = DisplayUtils.dipToPx(tipView.context,20f)
            iconDrawable?.apply {
                setBounds(0, 0, size, size)
                val imageSpan = BetterImageSpan(this, BetterImageSpan.ALIGN_CENTER)
                // The span covers only the last character, the "#": for an alert "abc" the text is
                // "abc#" and the span runs over [3, 4).
                spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length - 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tipView.text = spannableStringBuilder
            // Any type other than 0, 1 or 5 leaves the image, title, detail and avatar unchanged.
            when (it.type) {
                0 -> {
                    val image = it.photo.photo_info
                    BaseHhzImageLoader.loadImage(guideImage, getPicUrlById(image.image_list, image.pin_pic_id, 3))
                    titleView.setEmojiText(image.remark)
                    detailView.text = it.photo.user_info.nick
                    setChildVisibility(avatarView, View.VISIBLE)
                    BaseHhzImageLoader.loadImage(avatarView, it.photo.user_info.avatar)
                }

                1 -> {
                    val article = it.article.article_info
                    BaseHhzImageLoader.loadImage(guideImage, article.cover_pic_url)
                    titleView.text = article.title
                    // The detail text is built in order as construction, "·", area, then "·" and
                    // the region, with each part skipped when it is empty.
                    var houseDetail = ""
                    val constructionIndex = if (article.house_construction.isNullOrEmpty()) {
                        0
                    } else {
                        // Only the first character of house_construction is parsed, so a value
                        // that starts with a non-digit makes toInt throw NumberFormatException.
                        article.house_construction.substring(0, 1).toInt()
                    }
                    val construction = LogicalProcessing.num2word(constructionIndex)
                    if (!TextUtils.isEmpty(construction)) {
                        houseDetail += construction
                    }
                    val size = if (article.house_size.isNullOrEmpty()) {
                        0F
                    } else {
                        // A non-empty house_size that is not a number makes toFloat throw.
                        article.house_size.toFloat()
                    }
                    val area = PriceUtils.formatFloatTrim(size) + "平米"
                    // The separator is added only when a construction word exists, so the text
                    // never starts with "·".
                    houseDetail += if (!TextUtils.isEmpty(construction)) {
                        "·"
                    } else {
                        ""
                    }
                    houseDetail += area
                    // When area_code is present, detailView is set only inside the HHZAreaKit
                    // callback, and the province and city names are appended to the shared
                    // houseDetail there.
                    if (!article.area_code.isNullOrEmpty()){
                        HHZAreaKit.getProvinceAndCityNameByCode(
                            article.area_code,
                            isSpecialCity = true
                        ) { provinceName, cityName ->
                            val province = provinceName + cityName

                            if (!TextUtils.isEmpty(province)) {
                                houseDetail += "·$province"
                            }
                            detailView.text = houseDetail
                        }
                    }else{
                        // Without an area_code, the region name is taken from article.area and set
                        // right away.
                        val province = AreaUtils2.getFullAreaName(article.area, false)
                        if (!TextUtils.isEmpty(province)) {
                            houseDetail += "·$province"
                        }
                        detailView.text = houseDetail
                    }
                    setChildVisibility(avatarView, View.GONE)
                }

                5 -> {
                    val blank = it.blank.blank_info
                    BaseHhzImageLoader.loadImage(guideImage, blank.cover_pic_url)
                    titleView.text = blank.title
                    detailView.text = it.blank.user_info.nick
                    setChildVisibility(avatarView, View.VISIBLE)
                    BaseHhzImageLoader.loadImage(avatarView, it.blank.user_info.avatar)
                }
            }
        }
    }

    /**
     * Clones the layout's current constraints, changes the visibility of one view id, and applies
     * the result back; a null view does nothing, and the view has to be a child of
     * guideConstraintLayout.
     */
    private fun setChildVisibility(view: View?, visible: Int) {
        view?.also {
            val constraintSet = ConstraintSet()
            constraintSet.clone(guideConstraintLayout)
            constraintSet.setVisibility(it.id, visible)
            constraintSet.applyTo(guideConstraintLayout)
        }
    }
}
