/*
 * Fills one card layout from a ContentInfo, choosing which views show by content type and which
 * views react by style. Style is fixed per holder: init wires the shared click listener to the
 * pop-up view, the card background or both. bind clones the root ConstraintLayout's constraints,
 * lets bindItem record visibility and height changes in that clone, and applies them in one pass
 * at the end. Text and images are set directly on the views. Tags and analytics registrations go
 * to the same views that received the listener for that style.
 */
package com.lorroro.m.ui.live.view

import com.lorroro.mobile.utils.getVideoUrl
import com.lorroro.mobile.utils.getPicUrlById
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.emoji.setEmojiText
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemChestCardBinding
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * The itemView must be a ConstraintLayout, because applyVisibility and bind cast it. Style values
 * 0 to 3 are handled, and any other value wires no listener and sets no tags.
 */
class ChestCardViewHolder(val viewBinding: ItemChestCardBinding, clickListener: View.OnClickListener, private val style: Int) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object Factory {
        fun create(parent: ViewGroup,
                   clickListener: View.OnClickListener,
                   style: Int): ChestCardViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val binding = ItemChestCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return ChestCardViewHolder(binding, clickListener, style)
        }
    }

    /**
     * This is the base card height in pixels, computed from 92dp. Course cards are scaled by
     * 122/92; for example, a 276 px base gives 276 * 122 / 92 = 366 px. Multiplying before
     * dividing keeps the integer result from truncating early.
     */
    private val coverHeight: Int by lazy { DisplayUtils.dipToPxSystem(92f) }

    /**
     * Runs once per holder. Style 1 makes only the pop-up view clickable, style 2 makes both views
     * clickable, and styles 0 and 3 hide the pop-up and make only the card clickable.
     */
    init {
        when (style) {
            1 -> {
                applyVisibility(View.VISIBLE, viewBinding.tvPopUp)
                viewBinding.tvPopUp.setOnClickListener(clickListener)
            }
            2 -> {
                applyVisibility(View.VISIBLE, viewBinding.tvPopUp)
                viewBinding.tvPopUp.setOnClickListener(clickListener)
                viewBinding.bgCard.setOnClickListener(clickListener)
            }
            0, 3 -> {
                applyVisibility(View.GONE, viewBinding.tvPopUp)
                viewBinding.bgCard.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Clones the current constraints, changes one view's visibility and applies the result at
     * once. Only init uses it; bind collects all its changes in a single set instead.
     */
    private fun applyVisibility(visibility: Int, view: View) {
        val cSet = ConstraintSet()
        cSet.clone(itemView as ConstraintLayout)
        cSet.setVisibility(view.id, visibility)
        cSet.applyTo(itemView as ConstraintLayout)
    }

    /**
     * Changes recorded in constraintSet take effect only when the caller applies the set. Views
     * and text not touched by a branch keep whatever an earlier bind left there.
     */
    private fun bindItem(constraintSet: ConstraintSet, content: ContentInfo, position: Int) {
        // position is the index within the chest, so the type label shows only on each chest's
        // first card.
        val isFirst = position == 0
        if (isFirst) {
            constraintSet.setVisibility(viewBinding.tvType.id, View.VISIBLE)
            viewBinding.tvType.text = getTypeLabel(content.type)
        } else {
            constraintSet.setVisibility(viewBinding.tvType.id, View.GONE)
        }
        // Pads the one-based index to two digits: position 3 shows "04", and position 9 shows
        // "10".
        viewBinding.tvIndex.text = (position + 1).let {
            if (it < 10) {
                "0" + it
            } else {
                it.toString()
            }
        }
        when (content.type) {
            1800 -> {
                // Course cards are taller and use the subtitle2, price and course-count views
                // instead of the subtitle1, avatar and name views.
                constraintSet.constrainHeight(viewBinding.bgCard.id, coverHeight * 122 / 92)

                constraintSet.setVisibility(viewBinding.tvSubTitle1.id, View.GONE)
                constraintSet.setVisibility(viewBinding.ivAvatar.id, View.GONE)
                constraintSet.setVisibility(viewBinding.tvName.id, View.GONE)
                constraintSet.setVisibility(viewBinding.tvWikiPrice.id, View.GONE)

                constraintSet.setVisibility(viewBinding.tvSubTitle2.id, View.VISIBLE)
                constraintSet.setVisibility(viewBinding.tvPrice.id, View.VISIBLE)
                constraintSet.setVisibility(viewBinding.tvCourseCount.id, View.VISIBLE)

                BaseHhzImageLoader.loadImage(viewBinding.ivCover, content.course.course_info.teacher_img)
                viewBinding.tvTitle.text = content.course.course_info.title
                viewBinding.tvSubTitle2.text = content.course.course_info.desc
                viewBinding.tvPrice.text = "\uffe5" + content.course.course_info.price
                viewBinding.tvCourseCount.text = "共" + content.course.course_info.chapter_num + "节课"
            }
            else -> {
                // Every non-course card resets all of these visibilities, because a recycled
                // holder may still show a course layout.
                constraintSet.constrainHeight(viewBinding.bgCard.id, coverHeight)

                constraintSet.setVisibility(viewBinding.tvSubTitle1.id, View.VISIBLE)
                constraintSet.setVisibility(viewBinding.ivAvatar.id, View.VISIBLE)
                constraintSet.setVisibility(viewBinding.tvName.id, View.VISIBLE)

                constraintSet.setVisibility(viewBinding.tvSubTitle2.id, View.GONE)
                constraintSet.setVisibility(viewBinding.tvPrice.id, View.GONE)
                constraintSet.setVisibility(viewBinding.tvCourseCount.id, View.GONE)
                constraintSet.setVisibility(viewBinding.tvWikiPrice.id, View.GONE)

                when (content.type) {
                    0 -> {
                        val photo = content.photo.photo_info
                        // The cover comes from the image list via pin_pic_id when show_type is 0,
                        // or from the video info when it is 2. Any other show_type gives an empty
                        // URL.
                        val cover = when (photo.show_type) {
                            0 -> {
                                getPicUrlById(photo.image_list, photo.pin_pic_id, 2)
                            }
                            2 -> {
                                getVideoUrl(photo.video_info, 2)
                            }
                            else -> {
                                ""
                            }
                        }
                        // Uses getTitle(1) if it is not empty. Otherwise it uses remark with every
                        // "Ψ" removed, and otherwise an empty string.
                        viewBinding.tvTitle.setEmojiText(if (!TextUtils.isEmpty(content.photo.photo_info.getTitle(1))) {
                            content.photo.photo_info.getTitle(1)
                        } else if (!TextUtils.isEmpty(content.photo.photo_info.remark)) {
                            content.photo.photo_info.remark.replace("Ψ", "")
                        } else {
                            ""
                        })
                        BaseHhzImageLoader.loadImage(viewBinding.ivCover, cover)
                        // Cleared explicitly so a recycled holder does not keep a previous card's
                        // subtitle.
                        viewBinding.tvSubTitle1.text = ""
                        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, content.photo.user_info.avatar)
                        viewBinding.tvName.text = content.photo.user_info.nick
                    }
                    1 -> {
                        BaseHhzImageLoader.loadImage(viewBinding.ivCover, content.article.article_info.cover_pic_url)
                        content.article.article_info.let {
                            viewBinding.tvTitle.text = it.title

                            // Built as house type, size and area, joined with "·". Parts that are
                            // missing are skipped, except the size.
                            var line2 = ""

                            val type = if (!TextUtils.isEmpty(it.house_construction)) {
                                // Reads only the first character of house_construction as an
                                // integer, so that character has to be a digit. An empty value
                                // gives 0.
                                it.house_construction.subSequence(0, 1).toString().toInt()
                            } else {
                                0
                            }
                            val houseType = LogicalProcessing.num2word(type)
                            if (!TextUtils.isEmpty(houseType)) {
                                line2 += houseType
                            }

                            // An empty house_size counts as 0, so the size part is always present,
                            // followed by its unit suffix.
                            val size = PriceUtils.formatFloatTrim(if (!TextUtils.isEmpty(it.house_size)) {
                                it.house_size.toFloat()
                            } else {
                                0f
                            }) + "平米"

                            // The separator goes in only when a house type is already in front of
                            // the size.
                            if (!line2.isEmpty()) {
                                line2 += "·"
                            }
                            line2 += size

                            // Appends the area name when it is not empty, then sets the subtitle,
                            // avatar and name. It runs once on whichever path supplies the area
                            // name, and it captures line2 so the area ends up after the size.
                            fun setSubTitle1(areaName: String?) {
                                line2 += if (!TextUtils.isEmpty(areaName)) {
                                    "·$areaName"
                                } else {
                                    ""
                                }
                                viewBinding.tvSubTitle1.text = line2
                                BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, content.article.user_info.avatar)
                                viewBinding.tvName.text = content.article.user_info.nick
                            }

                            // area_code takes priority over area. The province and city names are
                            // joined with no separator.
                            if (!it.area_code.isNullOrEmpty()) {
                                HHZAreaKit.getProvinceAndCityNameByCode(it.area_code, true) { pName, cName ->
                                    setSubTitle1(pName + cName)
                                }
                            } else {
                                setSubTitle1(AreaUtils2.getFullAreaName(it.area, false))
                            }
                        }
                    }
                    2 -> {
                        BaseHhzImageLoader.loadImage(viewBinding.ivCover, content.guide.guide_info.cover_pic_url)
                        viewBinding.tvTitle.text = content.guide.guide_info.title
                        viewBinding.tvSubTitle1.text = ""
                        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, content.guide.user_info.avatar)
                        viewBinding.tvName.text = content.guide.user_info.nick
                    }
                    5 -> {
                        BaseHhzImageLoader.loadImage(viewBinding.ivCover, content.blank.blank_info.cover_pic_url)
                        viewBinding.tvTitle.text = content.blank.blank_info.title
                        viewBinding.tvSubTitle1.text = ""
                        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, content.blank.user_info.avatar)
                        viewBinding.tvName.text = content.blank.user_info.nick
                    }
                    // Product cards show the price view and hide the avatar and name. If wiki is
                    // null, the cover URL is empty, the title and subtitle become null, and the
                    // price text is left unchanged.
                    1202 -> {
                        constraintSet.setVisibility(viewBinding.tvWikiPrice.id, View.VISIBLE)
                        constraintSet.setVisibility(viewBinding.ivAvatar.id, View.GONE)
                        constraintSet.setVisibility(viewBinding.tvName.id, View.GONE)

                        content.wiki.let {
                            BaseHhzImageLoader.loadImage(viewBinding.ivCover, it?.cover_img ?: "")
                            viewBinding.tvTitle.text = it?.title
                            viewBinding.tvSubTitle1.text = it?.recommendation

                            if (it != null) {
                                val high = it.actual_max_price
                                val text = viewBinding.tvWikiPrice
                                // A max price of 0.0 clears the text. Equal min and max show one
                                // price; otherwise the formatted min and max are joined with "-"
                                // and placed into the wiki_card_price string.
                                when {
                                    high == 0.0 -> {
                                        text.text = ""
                                    }
                                    high == it.actual_min_price -> {
                                        text.text = text.context.getString(R.string.wiki_card_price,
                                                PriceUtils.formatPriceSmart(it.actual_max_price))
                                    }
                                    else -> {
                                        text.text = text.context.getString(R.string.wiki_card_price,
                                                PriceUtils.formatPriceSmart(it.actual_min_price) +
                                                        "-" + PriceUtils.formatPriceSmart(it.actual_max_price))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Stores the item and a target code under tag_item and tag_type on exactly the views that
        // init gave the listener to. The card gets code 1, or 3 in style 3, and the pop-up gets
        // code 2.
        when (style) {
            0 -> {
                viewBinding.bgCard.setTag(R.id.tag_item, content)
                viewBinding.bgCard.setTag(R.id.tag_type, 1)
            }
            1 -> {
                viewBinding.tvPopUp.setTag(R.id.tag_item, content)
                viewBinding.tvPopUp.setTag(R.id.tag_type, 2)
            }
            2 -> {
                viewBinding.bgCard.setTag(R.id.tag_item, content)
                viewBinding.bgCard.setTag(R.id.tag_type, 1)

                viewBinding.tvPopUp.setTag(R.id.tag_item, content)
                viewBinding.tvPopUp.setTag(R.id.tag_type, 2)
            }
            3 -> {
                viewBinding.bgCard.setTag(R.id.tag_item, content)
                viewBinding.bgCard.setTag(R.id.tag_type, 3)
            }
        }
    }

    /**
     * Types 2 and 5 share a label. Any type not listed gets an empty label.
     */
    private fun getTypeLabel(type: Int): String {
        return when (type) {
            2, 5 -> {
                "文章"
            }
            1202 -> {
                "商品"
            }
            0 -> {
                "动态"
            }
            1800 -> {
                "课程"
            }
            1 -> {
                "整屋"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * bindItem must run between clone and applyTo. Without applyTo, the text would update, but the
     * visibility and card-height changes would never reach the layout.
     */
    fun bind(info: ContentInfo, position: Int) {
        val cSet = ConstraintSet()
        cSet.clone(itemView as ConstraintLayout)
        bindItem(cSet, info, position)
        // Passes statSign with each view that carries the click listener for this style, mirroring
        // the cases in init.
        when (style) {
            0 -> {
                AnalysisReporter.reportViewClick(info.statSign, viewBinding.bgCard)
            }
            1 -> {
                AnalysisReporter.reportViewClick(info.statSign, viewBinding.tvPopUp)
            }
            2 -> {
                AnalysisReporter.reportViewClick(info.statSign, viewBinding.tvPopUp)
                AnalysisReporter.reportViewClick(info.statSign, viewBinding.bgCard)
            }
            3 -> {
                AnalysisReporter.reportViewClick(info.statSign, viewBinding.bgCard)
            }
        }
        cSet.applyTo(itemView as ConstraintLayout)
    }

}
