/*
 * Renders a designer's works grouped by tag: one tab per group, plus up to three work cards for
 * the selected group. bind stores the groups and user, fills the work count, then builds the tab
 * row. Creating the first tab selects it and binds group 0, so building tabs also fills the cards.
 * A tab tap reselects, rebinds that group and logs a filter click. Both "more" views carry the tag
 * list and the current tag as view tags for the shared more listener; each card carries its
 * ContentInfo for the item listener.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.BuildAwardInfoEntity
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.UserCenterDesignerWorks
import com.entity.UserCenterDesignerWorksTitle
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemUserCenterDesignerWorksBinding
import com.lorroro.m.databinding.ItemUserCenterDesignerWorksCardBinding
import com.lorroro.m.databinding.LayoutDesignerWorksFlagBinding
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hideView
import com.utils.showView
import analysis.AnalysisReporter

class DesignerWorksViewHolder constructor(
    val viewBinding: ItemUserCenterDesignerWorksBinding,
    private val itemClickListener: View.OnClickListener,
    moreClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            itemClickListener: View.OnClickListener,
            moreClickListener: View.OnClickListener
        ) =
            DesignerWorksViewHolder(
                ItemUserCenterDesignerWorksBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                itemClickListener,
                moreClickListener
            )

        /**
         * Maps a medal type to its badge icon: "1" gives gold and "2" gives silver, while null,
         * empty or any other value gives bronze.
         */
        @JvmStatic
        fun getBadgeIcon(s: String?): Int {
            return when (s) {
                "1" -> R.mipmap.icon_designer_works_gold
                "2" -> R.mipmap.icon_designer_works_silver
                else -> R.mipmap.icon_designer_works_bronze
            }
        }

        /**
         * Text colour for the same medal types, with the same fallback as getBadgeIcon so the icon
         * and the label always match.
         */
        @JvmStatic
        fun getBadgeColor(s: String?, context: Context): Int {
            return when (s) {
                "1" -> ContextCompat.getColor(context, R.color.color_FDD8A9)
                "2" -> ContextCompat.getColor(context, R.color.color_EEF0F6)
                else -> ContextCompat.getColor(context, R.color.color_F6D5C3)
            }
        }

        /**
         * Award info takes precedence over the example flag. With neither, the whole flag is
         * hidden, which also clears a flag left on a reused card.
         */
        @JvmStatic
        fun bindFlag(
            binding: LayoutDesignerWorksFlagBinding,
            entity: BuildAwardInfoEntity?,
            isExample: Boolean
        ) {
            if (entity != null) {
                binding.root.showView()
                binding.tvFlagName.text = entity.name
                val s = entity.medalType ?: ""
                binding.tvFlagName.setTextColor(getBadgeColor(s, binding.root.context))
                binding.ivFlagIcon.setImageResource(getBadgeIcon(entity.medalType ?: ""))
            } else if (isExample) {
                binding.root.showView()
                binding.tvFlagName.text = "编辑精选"
                binding.tvFlagName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FDD8A9))
                binding.ivFlagIcon.setImageResource(R.mipmap.icon_designer_works_choiceness)
            } else {
                binding.root.hideView()
            }
        }

        /**
         * Tab positions decide the outer margins in createTab: only the first and last tabs get a
         * 16dp side margin.
         */
        const val POSITION_FIRST = 0
        const val POSITION_LAST = 1
        const val POSITION_MIDDLE = 2
    }

    init {
        viewBinding.tvMore.setOnClickListener(moreClickListener)
        viewBinding.tvBottomMore.setOnClickListener(moreClickListener)
    }

    private var works: List<UserCenterDesignerWorks>? = null
    private var userInfo: HZUserInfo? = null

    /**
     * Pixel size of 1dp, computed once on first use and then multiplied for tab margins and
     * padding.
     */
    private val dp1: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    /**
     * Rebinding rebuilds all tabs and therefore reselects the first group.
     */
    fun bind(data: Rows<UserCenterDesignerWorks>, userInfo: HZUserInfo?) {
        this.works = data.list
        this.userInfo = userInfo
        // The "more" label shows the total, e.g. 12 gives "12个作品"; zero or negative hides it.
        if (data.total_article > 0) {
            viewBinding.tvMore.visibility = View.VISIBLE
            viewBinding.tvMore.text = "${data.total_article}个作品"
        } else {
            viewBinding.tvMore.visibility = View.GONE
        }
        // Clears old tabs first so a recycled holder does not pile up tabs from earlier binds.
        viewBinding.llTags.removeAllViews()
        if (data.list.size > 0) {

            // a single group needs no tab row
            if (data.list.size == 1) {
                viewBinding.llTags.visibility = View.GONE
            } else {
                viewBinding.llTags.visibility = View.VISIBLE
            }

            val list = ArrayList<UserCenterDesignerWorksTitle>()

            // Null groups are skipped, so they get no tab and no entry in the title list.
            for ((index, item) in data.list.withIndex()) {
                item?.let {
                    // Index 0 wins over the last-index case, so a one-item list yields FIRST. With
                    // three groups, the positions are FIRST, MIDDLE, LAST.
                    val position = when (index) {
                        0 -> POSITION_FIRST
                        data.list.size - 1 -> POSITION_LAST
                        else -> POSITION_MIDDLE
                    }
                    val e = UserCenterDesignerWorksTitle()
                    e.tag = it.tag
                    e.count = it.count
                    list.add(e)
                    viewBinding.llTags.addView(createTab(it.tag, it.count, position))
                }
            }
            // The collected tag and count pairs ride on both more views under tag_item, for the
            // more click listener to read.
            viewBinding.tvMore.setTag(R.id.tag_item, list)
            viewBinding.tvBottomMore.setTag(R.id.tag_item, list)
        } else {
            viewBinding.llTags.visibility = View.GONE
            // Without groups, no tab is created to bind a group, so the card area is hidden here
            // instead.
            viewBinding.clCardMore.visibility = View.GONE
        }
    }

    private fun createTab(tag: String, count: Int, position: Int): TextView {
        val view = TextView(itemView.context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        when (position) {
            POSITION_FIRST -> {
                params.leftMargin = 16 * dp1
            }
            POSITION_LAST -> {
                params.rightMargin = 16 * dp1
            }
        }
        view.layoutParams = params
        view.setPadding(12 * dp1, 4 * dp1, 12 * dp1, 4 * dp1)
        view.setTextColor(ContextCompat.getColorStateList(view.context, R.color.personal_homepage_tab_select_color))
        // The selected state draws the rounded grey background, and the unselected state has none.
        // Selection is toggled in the click handler below.
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(view.context, R.drawable.bg_f5_corner_90))
        drawable.addState(intArrayOf(-android.R.attr.state_selected), null)
        view.background = drawable
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        view.text = "${tag} ${count}"
        view.setOnClickListener {
            // Selects only the tapped tab. The tapped child's index is used directly as the index
            // into works.
            for (i in 0 until viewBinding.llTags.childCount) {
                viewBinding.llTags.getChildAt(i).isSelected = viewBinding.llTags.getChildAt(i) == it
                if (viewBinding.llTags.getChildAt(i) == it) {
                    bindWorksGroup(i)
                    viewBinding.tvMore.setTag(R.id.tag, tag)
                    viewBinding.tvBottomMore.setTag(R.id.tag, tag)
                }
            }
            // Logs the filter click with the viewer's uid, the profile owner's uid (empty if
            // unknown) and the tab's tag.
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickKeyword(
                "filter",
                currentUserUid(),
                userInfo?.uid ?: "",
                tag,
                "user")
        }
        // The first tab starts selected and fills the cards during bind. This relies on works
        // being set before createTab runs.
        if (position == POSITION_FIRST) {
            view.isSelected = true
            bindWorksGroup(0)
            viewBinding.tvMore.setTag(R.id.tag, tag)
            viewBinding.tvBottomMore.setTag(R.id.tag, tag)
        } else {
            view.isSelected = false
        }
        return view
    }

    /**
     * The index may be out of range for works, which get would reject. A null works list yields
     * null and hides the cards.
     */
    private fun bindWorksGroup(index: Int) {
        val list = works?.get(index)
        // All three cards are hidden first, so switching to a group with fewer works leaves no
        // stale cards from the previous group.
        viewBinding.vHouseCard1.root.visibility = View.GONE
        viewBinding.vHouseCard2.root.visibility = View.GONE
        viewBinding.vHouseCard3.root.visibility = View.GONE

        if (list == null || list.article_list.isNullOrEmpty()) {
            viewBinding.clCardMore.visibility = View.GONE
            return
        }
        viewBinding.clCardMore.visibility = View.VISIBLE

        // at most the first three works are shown
        list.article_list?.let {
            if (it.size > 0) {
                it[0].let { it1 -> bindCard(it1, viewBinding.vHouseCard1) }
            }
            if (it.size > 1) {
                it[1].let { it1 -> bindCard(it1, viewBinding.vHouseCard2) }
            }
            if (it.size > 2) {
                it[2].let { it1 -> bindCard(it1, viewBinding.vHouseCard3) }
            }
        }
    }

    private fun bindCard(info: ContentInfo, binding: ItemUserCenterDesignerWorksCardBinding) {
        binding.root.visibility = View.VISIBLE
        // Stores the content on the card root so the shared itemClickListener can tell which work
        // was tapped.
        binding.root.setTag(R.id.tag, info)
        binding.root.setOnClickListener(itemClickListener)
        AnalysisReporter.reportViewClick(info.statSign, binding.root)

        BaseHhzImageLoader.loadImage(
            binding.ivCover,
            info.article.article_info.cover_pic_url
        )

        val houseImages = info.article.article_info.image_beside

        // The side images load only when there are at least two; otherwise both are cleared, so a
        // reused card shows none of the previous article's.
        if (houseImages != null && houseImages.size > 1) {
            BaseHhzImageLoader.loadImage(binding.ivCoverRightTop, houseImages[0])
            BaseHhzImageLoader.loadImage(binding.ivCoverRightBottom, houseImages[1])
        } else {
            BaseHhzImageLoader.loadImage(binding.ivCoverRightTop, "")
            BaseHhzImageLoader.loadImage(binding.ivCoverRightBottom, "")
        }

        binding.tvHouseTitle.text = info.article.article_info.title

        // The "show house" label appears only when is_bind_designer equals 1.
        val visibility = if (info.article.article_info.is_bind_designer == 1) View.VISIBLE else View.GONE
        setViewVisibility(visibility, binding.tvShowHouse, binding.clCard)

        bindFlag(binding.constraintWorksFlag, info.article.article_info.buildAwardInfoEntity, info.article.article_info.is_example == 1)

        // Takes only the first character of house_construction as a number. For example, a value
        // starting with "3" gives 3. An empty value gives 0.
        val spaceNum = if (!TextUtils.isEmpty(info.article.article_info.house_construction)) info.article.article_info.house_construction.substring(
            0,
            1
        ).toInt() else 0
        // The number is turned into a word, and the trim drops leading and trailing whitespace and
        // control characters.
        val floorNum = LogicalProcessing.num2word(spaceNum).trim { it <= ' ' }
        val area =
            PriceUtils.formatFloatTrim(if (!TextUtils.isEmpty(info.article.article_info.house_size)) info.article.article_info.house_size.toFloat() else 0f) + "平米"
        val price = "花费" + PriceUtils.formatWan(info.article?.article_info?.house_stuff?.toFloat() ?: 0f)
        // Commas are removed from the style text, so "a,b" becomes "ab". The four parts are joined
        // with " · ".
        val style = info.article.article_info.area_ch.replace(",".toRegex(), "")
        binding.tvHouseDesc.text = "$floorNum · $area · $price · $style"
    }

    /**
     * Visibility goes through a ConstraintSet: the container's constraints are cloned, the child's
     * visibility is changed, and the set is applied back.
     */
    private fun setViewVisibility(visibility: Int, view: View, container: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.setVisibility(view.id, visibility)
        constraintSet.applyTo(container)
    }
}
