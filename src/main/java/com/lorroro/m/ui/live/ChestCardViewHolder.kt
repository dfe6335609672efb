/*
 * Renders one numbered content card whose layout depends on the content's type and whose clickable
 * parts depend on cardType. The constructor wires the click listeners once. Each bind clones the
 * root ConstraintLayout into a ConstraintSet. bindContent then sets texts and images on the views
 * directly, while recording visibility and height changes in that set, and bind applies the set in
 * one step at the end. The bound ContentInfo is stored as a tag on each clickable view, which is
 * the view a click listener receives.
 */
package com.lorroro.m.ui.live

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.StatBinder
import com.lorroro.m.utils.AreaUtil
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.utils.FormatUtil
import com.lorroro.m.utils.HouseUtil
import com.lorroro.m.utils.StringUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * cardType selects the interactive parts: 0 makes the card background clickable and hides the
 * pop-up button, 1 shows the pop-up button and makes only it clickable, and 2 shows it and makes
 * both clickable. Any other value wires no listener and leaves tvPopUp as inflated. itemView must
 * be a ConstraintLayout, because bind and setViewVisibility cast it.
 */
class ChestCardViewHolder(
        view: View,
        clickListener: View.OnClickListener,
        private val cardType: Int
) : RecyclerView.ViewHolder(view) {

    /**
     * Card side length in pixels for 92dp, resolved lazily because it needs itemView's context.
     * bindContent uses it as the square height for most types and scales it for courses.
     */
    private val cardWidth by lazy {
        DensityUtil.dp2px(itemView.context, 92f)
    }

    /**
     * Runs once per holder, not once per bind, so the listener wiring and the pop-up's visibility
     * stay fixed for the holder's life. setViewVisibility applies each change at once, and bind
     * never sets tvPopUp's visibility itself, so the value chosen here carries into every later
     * clone and bind.
     */
    init {
        when (cardType) {
            0 -> {
                itemView.findViewById<TextView>(R.id.tvPopUp).setViewVisibility(View.GONE)
                itemView.findViewById<View>(R.id.bgCard).setOnClickListener(clickListener)
            }

            1 -> {
                itemView.findViewById<TextView>(R.id.tvPopUp).setViewVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.tvPopUp).setOnClickListener(clickListener)
            }

            2 -> {
                itemView.findViewById<TextView>(R.id.tvPopUp).setViewVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.tvPopUp).setOnClickListener(clickListener)
                itemView.findViewById<View>(R.id.bgCard).setOnClickListener(clickListener)
            }
        }
    }

    /**
     * index is the item's position within its group: it drives the two-digit number and whether
     * the group title shows. The set must be cloned before bindContent and applied after it.
     * Without applyTo, the height and visibility changes recorded in the set never reach the
     * views, while text and image updates take effect immediately.
     */
    fun bind(info: ContentInfo, index: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(itemView as ConstraintLayout)

        val realIndex = index

        bindContent(constraintSet, info, realIndex)

        // Binds the statistics sign to the same views that received the click listener in init,
        // following the same cardType cases.
        when(cardType) {
            0 -> {
                StatBinder.bind(info.statSign, itemView.findViewById(R.id.bgCard))
            }

            1 -> {
                StatBinder.bind(info.statSign,itemView.findViewById(R.id.tvPopUp))
            }

            2 -> {
                StatBinder.bind(info.statSign,itemView.findViewById(R.id.tvPopUp))
                StatBinder.bind(info.statSign, itemView.findViewById(R.id.bgCard))
            }
        }

        constraintSet.applyTo(itemView as ConstraintLayout)
    }

    private fun bindContent(constraintSet: ConstraintSet, info: ContentInfo, index: Int) {
        // 设置分组标题
        if (index == 0) {
            // Only index 0 shows the label from getTypeLabel; every later card hides tvType, so
            // the heading appears once, on the first card.
            itemView.findViewById<TextView>(R.id.tvType).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
                it.setText(
                        getTypeLabel(info.type)
                )
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvType).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }
        }

        // 设置序号
        itemView.findViewById<TextView>(R.id.tvIndex).let {
            // Numbers are one-based and padded to two digits: index 0 gives "01", index 8 gives
            // "09", index 9 gives "10" and index 12 gives "13".
            it.text = if (index + 1 < 10) {
                "0${index + 1}"
            } else {
                (index + 1).toString()
            }
        }

        // course
        if (info.type == 1800) {
            // Course cards keep a 92:122 width-to-height ratio using integer arithmetic; for
            // example, a cardWidth of 276 px gives 276 * 122 / 92 = 366 px. Multiplying before
            // dividing keeps the fraction of 122 / 92 from being lost.
            itemView.findViewById<View>(R.id.bgCard).let {
                constraintSet.constrainHeight(it.id, cardWidth * 122 / 92)
            }
            // Both branches set the visibility of the same group of views. The set is cloned from
            // whatever the previous bind left, so each view's state must be set again here.
            itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }
            itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }
            itemView.findViewById<TextView>(R.id.tvName).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }

            itemView.findViewById<TextView>(R.id.tvWikiPrice).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }

            itemView.findViewById<TextView>(R.id.tvSubTitle2).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
            }

            itemView.findViewById<TextView>(R.id.tvPrice).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
            }

            itemView.findViewById<TextView>(R.id.tvCourseCount).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
            }

            itemView.findViewById<HhzImageView>(R.id.ivCover).let {
                val url = info.course.course_info.teacher_img
                BaseHhzImageLoader.loadImage(it, url)
            }

            itemView.findViewById<TextView>(R.id.tvTitle).let {
                it.setText(info.course.course_info.title)
            }

            itemView.findViewById<TextView>(R.id.tvSubTitle2).let {
                it.setText(info.course.course_info.desc)
            }

            itemView.findViewById<TextView>(R.id.tvPrice).let {
                // The price is shown as the raw value after a yuan sign, without the
                // FormatUtil.formatPrice formatting used for wiki items.
                it.setText("￥${info.course.course_info.price}")
            }

            itemView.findViewById<TextView>(R.id.tvCourseCount).let {
                // Shows the total lesson count; for example, chapter_num 12 gives 共12节课.
                it.setText("共${info.course.course_info.chapter_num}节课")
            }

        } else {
            // Non-course cards are square, cardWidth by cardWidth. They start from a default of
            // subtitle, avatar and name shown, with the course fields and wiki price hidden. The
            // wiki branch below overrides part of this default in the same set.
            itemView.findViewById<View>(R.id.bgCard).let {
                constraintSet.constrainHeight(it.id, cardWidth)
            }

            itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
            }

            itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
            }

            itemView.findViewById<TextView>(R.id.tvName).let {
                constraintSet.setVisibility(it.id, View.VISIBLE)
            }

            itemView.findViewById<TextView>(R.id.tvSubTitle2).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }

            itemView.findViewById<TextView>(R.id.tvPrice).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }

            itemView.findViewById<TextView>(R.id.tvCourseCount).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }

            itemView.findViewById<TextView>(R.id.tvWikiPrice).let {
                constraintSet.setVisibility(it.id, View.GONE)
            }

            when (info.type) {
                // post
                0 -> {
                    itemView.findViewById<HhzImageView>(R.id.ivCover).let {
                        val postInfo = info.photo.photo_info
                        var url = ""
                        val imageUrl = postInfo.pin_pic_id
                        // show type: 0 picture, 2 video; size type 2 is the waterfall image url
                        when (postInfo.show_type) {
                            0 -> {
                                url = StringUtils.getRealUrl(postInfo.image_list, imageUrl, 2)
                            }

                            2 -> {
                                url = StringUtils.getRealUrlVideo(postInfo.video_info, 2)
                            }
                        }

                        itemView.findViewById<TextView>(R.id.tvTitle).let {
                            // Every Ψ character is removed from the remark before it becomes the
                            // title. The title is set inside the cover's block, before the cover
                            // load starts.
                            it.setText(info.photo.photo_info.remark.replace("Ψ", ""))
                        }

                        BaseHhzImageLoader.loadImage(it, url)
                    }

                    // Posts have no subtitle, so the subtitle is cleared and no earlier text
                    // remains.
                    itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                        it.setText("")
                    }
                    itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                        BaseHhzImageLoader.loadImage(it, info.photo.user_info.avatar)
                    }
                    itemView.findViewById<TextView>(R.id.tvName).let {
                        it.setText(info.photo.user_info.nick)
                    }
                }

                // article
                1 -> {
                    itemView.findViewById<HhzImageView>(R.id.ivCover).let {
                        BaseHhzImageLoader.loadImage(it, info.article.article_info.cover_pic_url)
                    }

                    val articleInfo = info.article.article_info
                    itemView.findViewById<TextView>(R.id.tvTitle).let {
                        it.setText(articleInfo.title)
                    }

                    // Only the first character of house_construction is parsed as an integer, so
                    // "3" and "31" both yield 3. An empty value maps to 0 before
                    // HouseUtil.formatConstruction turns it into text.
                    val constructionType = if (!TextUtils.isEmpty(articleInfo.house_construction)) {
                        articleInfo.house_construction.substring(0, 1).toInt()
                    } else {
                        0
                    }
                    val construction = HouseUtil.formatConstruction(constructionType)

                    // The subtitle joins up to three parts with "·": construction when non-empty,
                    // area followed by 平米, and location when non-empty. The area is always
                    // present, so with all three parts the result is
                    // "<construction>·<area>平米·<location>", and with neither of the others it is
                    // just "<area>平米".
                    var subTitle = ""
                    var hasConstruction = false
                    if (!TextUtils.isEmpty(construction)) {
                        subTitle += construction
                        hasConstruction = true
                    }

                    // An empty house_size is formatted as an area of 0 rather than being left out
                    // of the subtitle.
                    val houseSize = if (!TextUtils.isEmpty(articleInfo.house_size)) {
                        articleInfo.house_size.toFloat()
                    } else {
                        0f
                    }
                    val area = FormatUtil.formatArea(houseSize) + "平米"
                    if (hasConstruction) {
                        subTitle += "·"
                    }
                    subTitle += area

                    val location = AreaUtil.format(articleInfo.area, false)
                    if (!TextUtils.isEmpty(location)) {
                        subTitle += "·$location"
                    }

                    itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                        it.setText(subTitle)
                    }
                    itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                        BaseHhzImageLoader.loadImage(it, info.article.user_info.avatar)
                    }
                    itemView.findViewById<TextView>(R.id.tvName).let {
                        it.setText(info.article.user_info.nick)
                    }
                }

                // guide
                2 -> {
                    itemView.findViewById<HhzImageView>(R.id.ivCover).let {
                        BaseHhzImageLoader.loadImage(it, info.guide.guide_info.cover_pic_url)
                    }

                    itemView.findViewById<TextView>(R.id.tvTitle).let {
                        it.setText(info.guide.guide_info.title)
                    }

                    itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                        it.setText("")
                    }
                    itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                        BaseHhzImageLoader.loadImage(it, info.guide.user_info.avatar)
                    }
                    itemView.findViewById<TextView>(R.id.tvName).let {
                        it.setText(info.guide.user_info.nick)
                    }
                }

                // wiki 商品
                1202 -> {
                    // These calls run after the shared defaults above, on the same set, so they
                    // take effect: the wiki price replaces the avatar and name row.
                    itemView.findViewById<TextView>(R.id.tvWikiPrice).let {
                        constraintSet.setVisibility(it.id, View.VISIBLE)
                    }

                    itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                        constraintSet.setVisibility(it.id, View.GONE)
                    }

                    itemView.findViewById<TextView>(R.id.tvName).let {
                        constraintSet.setVisibility(it.id, View.GONE)
                    }

                    itemView.findViewById<HhzImageView>(R.id.ivCover).let {
                        val wikiInfo = info.wiki.wiki_info
                        // wiki_info is nullable here. When it is null, the cover url is empty and
                        // the price block below does not run.
                        val url = wikiInfo?.cover_img ?: ""
                        BaseHhzImageLoader.loadImage(it, url)
                    }

                    itemView.findViewById<TextView>(R.id.tvTitle).let {
                        it.setText(info.wiki.wiki_info?.title)
                    }

                    itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                        it.setText(info.wiki.wiki_info?.recommendation)
                    }

                    info.wiki.wiki_info?.let {
                        // Branches are tried in order, with exact Double equality. A max of 0.0
                        // clears the price, even when min is also 0.0. An equal min and max shows
                        // one price. Otherwise a range is shown: min 99.0 and max 199.0 give
                        // formatPrice(99.0) + "-" + formatPrice(199.0), inserted into
                        // format_wiki_price.
                        when (it.actual_max_price) {
                            0.0 -> {
                                itemView.findViewById<TextView>(R.id.tvWikiPrice).text = ""
                            }

                            it.actual_min_price -> {
                                itemView.findViewById<TextView>(R.id.tvWikiPrice).text = itemView.findViewById<TextView>(R.id.tvWikiPrice)
                                        .context.getString(R.string.format_wiki_price,
                                                FormatUtil.formatPrice(it.actual_max_price))
                            }

                            else -> {
                                itemView.findViewById<TextView>(R.id.tvWikiPrice).text = itemView.findViewById<TextView>(R.id.tvWikiPrice)
                                        .context.getString(R.string.format_wiki_price,
                                                FormatUtil.formatPrice(it.actual_min_price) + "-" + FormatUtil.formatPrice(it.actual_max_price))
                            }
                        }
                    }
                }

                // blank
                5 -> {
                    itemView.findViewById<HhzImageView>(R.id.ivCover).let {
                        BaseHhzImageLoader.loadImage(it, info.blank.blank_info.cover_pic_url)
                    }

                    itemView.findViewById<TextView>(R.id.tvTitle).let {
                        it.setText(info.blank.blank_info.title)
                    }
                    itemView.findViewById<TextView>(R.id.tvSubTitle1).let {
                        it.setText("")
                    }
                    itemView.findViewById<HhzImageView>(R.id.ivAvatar).let {
                        BaseHhzImageLoader.loadImage(it, info.blank.user_info.avatar)
                    }
                    itemView.findViewById<TextView>(R.id.tvName).let {
                        it.setText(info.blank.user_info.nick)
                    }
                }
            }
        }

        // Each clickable view carries the bound ContentInfo under tag_content, plus a
        // tag_is_bind_from_library flag: false on the card background and true on the pop-up
        // button. When cardType is 2, a listener reading the flag can tell the two views apart.
        when (cardType) {
            0 -> {
                itemView.findViewById<View>(R.id.bgCard).setTag(R.id.tag_content, info)
                itemView.findViewById<View>(R.id.bgCard).setTag(R.id.tag_is_bind_from_library, false)
            }

            1 -> {
                itemView.findViewById<TextView>(R.id.tvPopUp).setTag(R.id.tag_content, info)
                itemView.findViewById<TextView>(R.id.tvPopUp).setTag(R.id.tag_is_bind_from_library, true)
            }

            2 -> {
                itemView.findViewById<View>(R.id.bgCard).setTag(R.id.tag_content, info)
                itemView.findViewById<View>(R.id.bgCard).setTag(R.id.tag_is_bind_from_library, false)
                itemView.findViewById<TextView>(R.id.tvPopUp).setTag(R.id.tag_content, info)
                itemView.findViewById<TextView>(R.id.tvPopUp).setTag(R.id.tag_is_bind_from_library, true)
            }
        }
    }

    /**
     * Used only in init. It builds a fresh ConstraintSet from the current layout, changes one
     * view's visibility and applies it immediately, because outside bind there is no shared set to
     * record into.
     */
    private fun View.setViewVisibility(viewVisibility: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(itemView as ConstraintLayout)
        constraintSet.setVisibility(id, viewVisibility)
        constraintSet.applyTo(itemView as ConstraintLayout)
    }

    /**
     * Maps a content type to the label shown on the first card of a group. Types 2 and 5 share a
     * label, and any unlisted type yields an empty label.
     */
    private fun getTypeLabel(type: Int): String {
        return when (type) {
            1 -> return "整屋"
            2 -> return "文章"
            5 -> return "文章"
            0 -> return "动态"
            1202 -> return "商品"
            1800 -> return "课程"
            else -> ""
        }
    }

    companion object Factory {

        /**
         * Inflates the card layout with attachToRoot false, because RecyclerView attaches holder
         * views itself; dataType becomes cardType.
         */
        fun create(parent: ViewGroup, clickListener: View.OnClickListener, dataType: Int): ChestCardViewHolder {
            return ChestCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_live_chest_card, parent, false), clickListener, dataType)
        }
    }
}
