/*
 * Shows a designer's works grouped by tag: a row of tag chips and up to three article cards for
 * the chosen tag. bind stores the rows in worksList and then builds one chip per non-null entry.
 * Building the first chip selects it and calls bindCards(0), so worksList must be set before any
 * chip is created. A chip click passes its child position in llTags to bindCards, which reads
 * worksList at that position. Each card carries its ContentInfo as its view tag for the shared
 * item click listener, and both "more" views carry the tag list and the current tag.
 */
package com.lorroro.m.ui.userCenter.viewHolder

import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.Rows
import com.entity.UserCenterDesignerWorks
import com.entity.UserCenterDesignerWorksTitle
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.m.utils.NumberFormatter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * Holds one block of the user center, rebound through bind each time RecyclerView recycles it.
 */
class DesignerWorksViewHolder(
        view: View,
        private val itemClickListener: View.OnClickListener,
        moreClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(view) {
    /**
     * Set from the rows in bind so that chip clicks and bindCards can read article lists by
     * position; null until the first bind.
     */
    private var worksList: List<UserCenterDesignerWorks>? = null

    /**
     * Both "more" views share one listener, which can read the tag_list and tag values that bind
     * and the chips set on them.
     */
    init {
        itemView.findViewById<TextView>(R.id.tvMore).setOnClickListener(moreClickListener)
        itemView.findViewById<TextView>(R.id.tvBottomMore).setOnClickListener(moreClickListener)
    }

    /**
     * Pixel size of 1 dp, computed once on first use and multiplied for chip margins and padding.
     */
    private val oneDp by lazy {
        DisplayUtils.dip2px(itemView.context,1f)
    }

    fun bind(data: Rows<UserCenterDesignerWorks>) {
        worksList = data.list

        val totalArticle = data.total_article
        // The works count is shown only when positive; for example, 12 gives "12个作品", and zero
        // hides the view.
        if (totalArticle > 0) {
            itemView.findViewById<TextView>(R.id.tvMore).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvMore).text = "${data.total_article}个作品"
        } else {
            itemView.findViewById<TextView>(R.id.tvMore).visibility = View.GONE
        }

        // The holder is reused, so chips from the previous bind must be removed or they would pile
        // up.
        itemView.findViewById<LinearLayout>(R.id.llTags).removeAllViews()
        if (data.list.size > 0) {
            // A single tag hides the chip row, but its chip is still created, which binds that
            // tag's cards.
            itemView.findViewById<LinearLayout>(R.id.llTags).visibility = if (data.list.size == 1) View.GONE else View.VISIBLE
            val list = ArrayList<UserCenterDesignerWorksTitle>()
            for ((index, works) in data.list.withIndex()) {
                // A null entry gets no chip and no title, but the positions of the later entries
                // still count it.
                if (works == null) continue
                // 0: first tag, 1: last tag, 2: any other tag
                val status: Int = when (index) {
                    0 -> 0
                    data.list.size - 1 -> 1
                    else -> 2
                }
                val title = UserCenterDesignerWorksTitle()
                title.tag = works.tag
                title.count = works.count
                list.add(title)
                itemView.findViewById<LinearLayout>(R.id.llTags).addView(createTagView(works.tag, works.count, status))
            }
            // The tag and count pairs are attached to both "more" views under tag_list.
            itemView.findViewById<TextView>(R.id.tvMore).setTag(R.id.tag_list, list)
            itemView.findViewById<TextView>(R.id.tvBottomMore).setTag(R.id.tag_list, list)
        } else {
            // With no works, the tag row and the card area are both hidden.
            itemView.findViewById<LinearLayout>(R.id.llTags).visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.clCardMore).visibility = View.GONE
        }
    }

    /**
     * Builds one chip labelled "tag count". The status value only adds a 16 dp outer margin to the
     * first or last chip and decides which chip starts selected.
     */
    private fun createTagView(tag: String, count: Int, status: Int): TextView {
        val context = itemView.context
        val textView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (status) {
            0 -> {
                layoutParams.leftMargin = 16 * oneDp
            }
            1 -> {
                layoutParams.rightMargin = 16 * oneDp
            }
        }
        textView.layoutParams = layoutParams
        textView.setPadding(12 * oneDp, 4 * oneDp, 12 * oneDp, 4 * oneDp)
        textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.subcolor_text_color_list))

        // The selected state shows the bordered background and the unselected state shows none, so
        // selection alone drives the chip's look.
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(textView.context, R.drawable.hhz_blue_border_fill_bg))
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), null)
        textView.background = stateListDrawable
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        textView.text = "$tag $count"
        // Walks every chip and marks only the clicked one selected. It then rebinds the cards for
        // that chip's child index and records its tag on both "more" views.
        textView.setOnClickListener { view ->
            val childCount = itemView.findViewById<LinearLayout>(R.id.llTags).childCount
            for (i in 0 until childCount) {
                itemView.findViewById<LinearLayout>(R.id.llTags).getChildAt(i).isSelected = itemView.findViewById<LinearLayout>(R.id.llTags).getChildAt(i) == view
                if (itemView.findViewById<LinearLayout>(R.id.llTags).getChildAt(i) == view) {
                    bindCards(i)
                    itemView.findViewById<TextView>(R.id.tvMore).setTag(R.id.tag, tag)
                    itemView.findViewById<TextView>(R.id.tvBottomMore).setTag(R.id.tag, tag)
                }
            }
        }

        // The first chip becomes the default selection while it is being built, before it is added
        // to llTags, and it binds the cards for position 0 at once.
        when (status) {
            0 -> {
                textView.isSelected = true
                bindCards(0)
                itemView.findViewById<TextView>(R.id.tvMore).setTag(R.id.tag, tag)
                itemView.findViewById<TextView>(R.id.tvBottomMore).setTag(R.id.tag, tag)
            }
            else -> textView.isSelected = false
        }
        return textView
    }

    private fun bindCards(position: Int) {
        val works = worksList?.get(position)

        // All three cards are hidden first so that cards from a previous tag don't stay visible
        // when the new tag has fewer articles.
        itemView.findViewById<View>(R.id.vHouseCard1).visibility = View.GONE
        itemView.findViewById<View>(R.id.vHouseCard2).visibility = View.GONE
        itemView.findViewById<View>(R.id.vHouseCard3).visibility = View.GONE

        val articles = works?.article_list
        // A null entry or an empty article list hides the whole card area.
        if (articles == null || articles.size == 0) {
            itemView.findViewById<ConstraintLayout>(R.id.clCardMore).visibility = View.GONE
            return
        }


        itemView.findViewById<ConstraintLayout>(R.id.clCardMore).visibility = View.VISIBLE
        val size = articles.size

        // At most three articles are shown. For example, two articles fill card 1 and card 2, and
        // card 3 stays hidden.
        if (size > 0) {
            val contentInfo = articles[0]
            val card = itemView.findViewById<View>(R.id.vHouseCard1)
            bindCard(contentInfo, card)
        }
        if (size > 1) {
            val contentInfo = articles[1]
            val card = itemView.findViewById<View>(R.id.vHouseCard2)
            bindCard(contentInfo, card)
        }
        if (size > 2) {
            val contentInfo = articles[2]
            val card = itemView.findViewById<View>(R.id.vHouseCard3)
            bindCard(contentInfo, card)
        }
    }

    /**
     * Fills one card and stores its ContentInfo under R.id.tag, where itemClickListener can read
     * which article was tapped.
     */
    private fun bindCard(contentInfo: ContentInfo, card: View) {
        card.visibility = View.VISIBLE
        card.setTag(com.lorroro.m.R.id.tag, contentInfo)
        card.setOnClickListener(itemClickListener)

         BaseHhzImageLoader.loadImage(card.findViewById<HhzImageView>(R.id.ivCover), contentInfo.article.article_info.cover_pic_url)

        val imageBeside = contentInfo.article.article_info.image_beside
        // Both side images are loaded only when at least two are present; otherwise both side
        // slots are given an empty value instead.
        if (imageBeside != null && imageBeside.size > 1) {
             BaseHhzImageLoader.loadImage(card.findViewById<HhzImageView>(R.id.ivCoverRightTop), imageBeside[0])
            BaseHhzImageLoader.loadImage(card.findViewById<HhzImageView>(R.id.ivCoverRightBottom), imageBeside[1])
        } else {
            BaseHhzImageLoader.loadImage(card.findViewById<HhzImageView>(R.id.ivCoverRightTop), "")
            BaseHhzImageLoader.loadImage(card.findViewById<HhzImageView>(R.id.ivCoverRightBottom), "")
        }
        card.findViewById<TextView>(R.id.tvHouseTitle).text = contentInfo.article.article_info.title

        // tvShowHouse is shown only when is_bind_designer equals 1.
        val binded = contentInfo.article.article_info.is_bind_designer == 1
        val visibility = if (binded) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val ts = card.findViewById<TextView>(R.id.tvShowHouse)
        val clCard = card.findViewById<ConstraintLayout>(R.id.clCard)

        setCardVisibility(visibility, ts, clCard)


        val isExample = contentInfo.article.article_info.is_example == 1
        if (isExample) {
            card.findViewById<ImageView>(R.id.ivChoiceness).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when the work is
            // not an example.
            card.findViewById<ImageView>(R.id.ivChoiceness).visibility = View.INVISIBLE
        }

        val houseConstruction = contentInfo.article.article_info.house_construction
        val houseLayout: Int
        // the first character holds the room count
        houseLayout = if (!TextUtils.isEmpty(houseConstruction)) {
            houseConstruction.substring(0, 1).toInt()
        } else {
            0
        }
        // The room count is turned into words and trimmed of leading and trailing whitespace and
        // control characters.
        val houseConstructionText = LogicalProcessing.num2word(houseLayout).trim { it <= ' ' }.toString()
        // An empty house_size counts as 0 before formatting, and "平米" is appended.
        val houseSizeText = NumberFormatter.formatArea(if (TextUtils.isEmpty(contentInfo.article.article_info.house_size)) {
            0f
        } else {
            java.lang.Float.parseFloat(contentInfo.article.article_info.house_size)
        }) + "平米"
        // A missing article, article_info or house_stuff counts as 0 before formatting, and the
        // text gets a "花费" prefix.
        val costText = "花费" + NumberFormatter.formatCost(if (contentInfo.article == null || contentInfo.article.article_info == null || contentInfo.article.article_info.house_stuff == null)
            0f
        else
            contentInfo.article.article_info.house_stuff.toFloat())


        // The description joins rooms, area and cost with " · " separators.
        val description = "$houseConstructionText · $houseSizeText · $costText"
        card.findViewById<TextView>(R.id.tvHouseDesc).text = description
    }

    /**
     * Changes the visibility through a ConstraintSet: it clones clCard's current constraints, sets
     * the visibility of ts, and applies them back to clCard.
     */
    private fun setCardVisibility(visibility: Int, ts: View, clCard: ConstraintLayout) {
        val cs = ConstraintSet()
        cs.clone(clCard)
        cs.setVisibility(ts.id, visibility)
        cs.applyTo(clCard)
    }


    companion object {
        fun create(parent: ViewGroup, itemClickListener: View.OnClickListener, moreClickListener: View.OnClickListener): DesignerWorksViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_designer_works, parent, false)
            return DesignerWorksViewHolder(view, itemClickListener, moreClickListener)
        }
    }
}
