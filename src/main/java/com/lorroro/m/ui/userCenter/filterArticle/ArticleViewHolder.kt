/*
 * Binds a designer works card to one article, either alone or as a card in a case group, and
 * reports the view for analytics. bindArticle resets the card to its plain state, then fills in
 * the images, title, flags and a "·"-joined description line. bindCaseInfo and bindArticleWithTab
 * both call it first and then adjust the margins, the title bar or the top/hide action button.
 * Clicks on the card and on tvActionTop go to one listener, and both "more" views go to a second,
 * optional one.
 */
package com.lorroro.m.ui.userCenter.filterArticle

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.entity.BannerArticle
import com.entity.CaseInfo
import com.entity.ContentInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemUserCenterDesignerWorksCardBinding
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerWorksViewHolder
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ArticleViewHolder(
    val viewBinding: ItemUserCenterDesignerWorksCardBinding,
    itemClickListener: View.OnClickListener,
    listener: View.OnClickListener? = null
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // The card and the action button share itemClickListener, and bindArticleWithTab tags both
        // with the bound ContentInfo under R.id.tag.
        itemView.setOnClickListener(itemClickListener)
        viewBinding.tvActionTop.setOnClickListener(itemClickListener)
        // listener defaults to null, so without it neither "more" view gets a click handler.
        viewBinding.clTitle.tvMore.setOnClickListener(listener)
        viewBinding.tvMoreBtn.setOnClickListener(listener)
    }

    /**
     * Changes visibility through a ConstraintSet cloned from clCard, so applyTo rewrites the
     * constraints of clCard's children from the clone together with the new visibility; view must
     * be a child of clCard with an id.
     */
    private fun setConstraintVisibility(visibility: Int, view: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.clCard)
        constraintSet.setVisibility(view.id, visibility)
        constraintSet.applyTo(viewBinding.clCard)
    }

    /**
     * Converted once per holder on first use: 20 dp in pixels for the side margins of a case card.
     */
    private val marginPx: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 20f)
    }
    /**
     * Does nothing when designerWorks is null; otherwise case_list needs a first entry whose
     * article_list has index divideUI, or the lookup throws.
     */
    fun bindCaseInfo(designerWorks: CaseInfo?, divideUI: Int, showUI: Boolean, showDivide: Boolean) {
        designerWorks?.let { designerWorks ->
            val article = (designerWorks.case_list[0].article_list[divideUI])
            // Must run before the margin and title steps below, because bindArticle zeroes the
            // margins and hides clTitle and splitTrans.
            bindArticle(article)
            with(itemView) {
                (viewBinding.clCard.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(marginPx, 0, marginPx, 0)
                    viewBinding.clCard.layoutParams = this
                }
                //显示标题之类的
                if (showUI) {
                    findViewById<View>(R.id.clTitle).visibility = View.VISIBLE
                    viewBinding.clTitle.tvTitle.text = designerWorks.case_title
                    viewBinding.clTitle.tvSubTitle.visibility = View.GONE
                    // tvMore shows "共N个" with N from case_total and carries the case link and the
                    // type "article" as tags for the "more" listener.
                    viewBinding.clTitle.tvMore.text = "共${designerWorks.case_total}个"
                    viewBinding.clTitle.tvMore.setTag(R.id.tag_item, designerWorks.link)
                    viewBinding.clTitle.tvMore.setTag(R.id.tag_type, "article")
                }
                //显示split
                if (showDivide) {
                    viewBinding.splitTrans.visibility = View.VISIBLE
                }

            }
        }
    }

    fun bindArticle(contentInfo: ContentInfo) {
        with(itemView) {
            // Reports with the item's own statSign and falls back to the article's when that is
            // null or empty.
            if (contentInfo.statSign.isNullOrEmpty()) {
                AnalysisReporter.reportViewClick(contentInfo.article.statSign, itemView)
            } else {
                AnalysisReporter.reportViewClick(contentInfo.statSign, itemView)
            }


            // Resets every optional part so a recycled holder shows nothing from an earlier bind;
            // callers turn parts back on afterwards.
            findViewById<View>(R.id.clTitle).visibility = View.GONE
            viewBinding.split.visibility = View.GONE
            viewBinding.splitTrans.visibility = View.GONE
            viewBinding.tvMoreBtn.visibility = View.GONE

            (viewBinding.clCard.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, 0)
                viewBinding.clCard.layoutParams = this
            }

            setTag(R.id.tag, contentInfo)

            BaseHhzImageLoader.loadImage(viewBinding.ivCover, contentInfo.article.article_info.cover_pic_url)
            // Only the first two side pictures are used, and null entries are skipped.
            contentInfo.article.article_info.image_beside?.let { pics ->
                if (!pics.isNullOrEmpty()) {
                    if (pics.size > 0 && pics[0] != null) {
                        BaseHhzImageLoader.loadImage(viewBinding.ivCoverRightTop, pics[0])
                    }
                    if (pics.size > 1 && pics[1] != null) {
                        BaseHhzImageLoader.loadImage(viewBinding.ivCoverRightBottom, pics[1])
                    }
                }
            }
            viewBinding.tvHouseTitle.text = contentInfo.article.article_info.title
            // Only is_bind_designer == 1 shows tvShowHouse; any other value hides it.
            val isSign = (contentInfo.article.article_info.is_bind_designer == 1)
            setConstraintVisibility(if (isSign) View.VISIBLE else View.GONE, viewBinding.tvShowHouse)

            val articleInfo = contentInfo.article.article_info
            DesignerWorksViewHolder.bindFlag(
                viewBinding.constraintWorksFlag, articleInfo.buildAwardInfoEntity, articleInfo.is_example == 1
            )

            // Reads the first character of house_construction as a number, e.g. "3…" gives 3;
            // empty gives 0, and a non-digit first character makes toInt throw
            // NumberFormatException.
            val constructionType = if (!TextUtils.isEmpty(contentInfo.article.article_info.house_construction)) {
                contentInfo.article.article_info.house_construction.substring(0, 1).toInt()
            } else {
                0
            }
            val constructionStr = LogicalProcessing.num2word(constructionType)


            // house_size is parsed as a float, e.g. "89.5" gives 89.5f; empty gives 0, and
            // non-numeric text makes toFloat throw.
            val houseSize = if (!TextUtils.isEmpty(contentInfo.article.article_info.house_size)) {
                contentInfo.article.article_info.house_size.toFloat()
            } else {
                0f
            }

            val size = PriceUtils.formatFloatTrim(houseSize) + "平米"

            val expense: BannerArticle? = contentInfo.article
            val expenseFloat: Float = if (expense?.article_info != null && expense.article_info.house_stuff != null) {
                expense.article_info.house_stuff.toFloat()
            } else {
                0f
            }

            val modelRenovation = "花费" + PriceUtils.formatPrice(expenseFloat.toDouble())

            // Removes every comma from area_ch, e.g. "A,B" becomes "AB".
            val areaCh = contentInfo.article.article_info.area_ch.replace(",".toRegex(), "")


            // Produces "construction·size平米·花费price·area " with a trailing space.
            val sb = StringBuilder()
            sb.append(constructionStr)
                .append("·")
                .append(size).append("·")
                .append(modelRenovation)
                .append("·")
                .append(areaCh)
                .append(" ")

            viewBinding.tvHouseDesc.text = sb.toString()
        }
    }

    companion object {
        const val TAB_TOP = "1"
        const val TAB_HIDE = "2"
        fun create(
            parent: ViewGroup, clickListener: View.OnClickListener,
            listener: View.OnClickListener? = null
        ): ArticleViewHolder {
            // Inflated with parent for its layout params but not attached, since RecyclerView
            // attaches item views itself.
            val binding = ItemUserCenterDesignerWorksCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ArticleViewHolder(binding, clickListener, listener)
        }
    }

    fun bindArticleWithTab(contentInfo: ContentInfo, tab: String) {
        bindArticle(contentInfo)
        viewBinding.tvActionTop.setTag(R.id.tag, contentInfo)
        if (tab == TAB_TOP) {
            // For TAB_TOP, is_top == 1 shows the top icon, selects the button, labels it "取消置顶"
            // and removes its drawable; otherwise it reads "置顶" with ic_article_top on the left.
            val isTop = contentInfo.article.is_top == 1
            viewBinding.tvIconTop.visibility = if (isTop) View.VISIBLE else View.GONE
            viewBinding.tvActionTop.visibility = View.VISIBLE
            viewBinding.tvActionTop.isSelected = isTop
            viewBinding.tvActionTop.text = if (isTop) "取消置顶" else "置顶"
            viewBinding.tvActionTop.setCompoundDrawablesWithIntrinsicBounds(
                if (isTop) null else viewBinding.tvActionTop.context.resources.getDrawable(R.mipmap.ic_article_top),
                null, null, null
            )
        } else if (tab == TAB_HIDE) {
            viewBinding.tvIconTop.visibility = View.GONE
            viewBinding.tvActionTop.visibility = View.VISIBLE
            // For TAB_HIDE, the button is selected only when is_show is 0 and reads "隐藏TA" only
            // when is_show is 1, so any other value gives an unselected "取消隐藏".
            viewBinding.tvActionTop.isSelected = contentInfo.article.is_show == 0
            viewBinding.tvActionTop.text = if (contentInfo.article.is_show == 1) "隐藏TA" else "取消隐藏"
            viewBinding.tvActionTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            viewBinding.tvIconTop.visibility = View.GONE
            // Any tab other than TAB_TOP or TAB_HIDE hides both the icon and the action button.
            viewBinding.tvActionTop.visibility = View.GONE
        }
    }
}
