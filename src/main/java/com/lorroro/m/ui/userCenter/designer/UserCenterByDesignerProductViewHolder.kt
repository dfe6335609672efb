/*
 * Binds one designer-profile list item that shows up to three highlight lines and up to three
 * works cards. `bind` is the entry point: it fills the highlight block through `setHighlightText`,
 * then picks one of three states for the works section from `data.list`. `bindWorksCard` fills
 * each card and hides it when the article data is missing. The card click listener and the "more"
 * listener come from the adapter through `create`, and only the card's tag tells the listener
 * which item was tapped.
 */
package com.lorroro.m.ui.userCenter.designer

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DesignerArticleHighWord
import com.entity.DesignerBody
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerBodyArticleBinding
import com.lorroro.m.databinding.ItemUserCenterDesignerWorksCardBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerWorksViewHolder
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

class UserCenterByDesignerProductViewHolder(val vb: ItemDesignerBodyArticleBinding,
                                            val articleClickListener: View.OnClickListener,
                                            val moreArticleClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(vb.root) {

    companion object {
        fun create(parent: ViewGroup,
                   articleClickListener: View.OnClickListener,
                   moreArticleClickListener: View.OnClickListener
        ): UserCenterByDesignerProductViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return UserCenterByDesignerProductViewHolder(ItemDesignerBodyArticleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), articleClickListener,
                                                         moreArticleClickListener)
        }
    }

    private fun bindWorksCard(contentInfo: ContentInfo, binding: ItemUserCenterDesignerWorksCardBinding): Boolean {
        with(binding) {
            // The shared articleClickListener has to read the clicked ContentInfo back from this
            // tag, so the tag must be set before the listener is attached.
            root.setTag(R.id.tag, contentInfo)
            AnalysisReporter.reportViewClick(contentInfo.statSign, root)
            root.setOnClickListener(articleClickListener)
            val bannerArticle = contentInfo.article
            // When article or article_info is null, the card is hidden and false is returned.
            // `bind` ignores the return value.
            if (bannerArticle != null && bannerArticle.article_info != null) {
                root.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(ivCover, contentInfo.article.article_info.cover_pic_url)
                val imageList: List<String>? = contentInfo.article.article_info.image_beside
                // The two side images load only when at least two URLs exist. With fewer, those
                // image views are left as they were.
                if (imageList != null && imageList.size > 1) {
                    BaseHhzImageLoader.loadImage(ivCoverRightTop, imageList[0])
                    BaseHhzImageLoader.loadImage(ivCoverRightBottom, imageList[1])
                }
                tvHouseTitle.text = contentInfo.article.article_info.title
                // The visibility is set through a ConstraintSet on clCard, so the layout's stored
                // constraint state changes, not just the view flag.
                setViewVisibility(if (bannerArticle.article_info.is_bind_designer == 1) View.VISIBLE else View
                        .GONE, tvShowHouse, clCard)

                DesignerWorksViewHolder.bindFlag(constraintWorksFlag,
                                                         bannerArticle.article_info.buildAwardInfoEntity,
                                                         bannerArticle.article_info.is_example == 1)

                // Only the first character is parsed. For example, "3..." gives 3, which goes to
                // num2word, and a non-digit first character throws NumberFormatException.
                val houseTypeCode = if (!TextUtils.isEmpty(bannerArticle.article_info.house_construction))
                    bannerArticle.article_info.house_construction.substring(0, 1).toInt()
                else
                    0
                val houseType: CharSequence = LogicalProcessing.num2word(houseTypeCode).trim()
                val houseArea = if (bannerArticle.article_info.house_size.isNullOrEmpty())
                    0F
                else
                    bannerArticle.article_info.house_size.toFloat()
                // For example, house_size "89.5" is parsed to 89.5F, formatted by formatFloatTrim,
                // and then gets the area unit appended.
                val houseAreaStr: String = PriceUtils.formatFloatTrim(houseArea) + "平米"
                // A null house_stuff is read as "0", but a non-numeric string still throws on
                // toFloat.
                val expense = (bannerArticle?.article_info?.house_stuff?: "0").toFloat()
                val expenseStr = "花费" + PriceUtils.formatWan(expense)
                val houseStyle =
                    bannerArticle.article_info.area_ch.replace(",".toRegex(), "")
                tvHouseDesc.text = "$houseType · $houseAreaStr · $expenseStr · $houseStyle"
                return true
            }
            root.visibility = View.GONE
            return false
        }
    }

    /**
     * Cloning copies every current constraint of the layout, so applyTo writes them back unchanged
     * except for this one view's visibility.
     */
    private fun setViewVisibility(visibility: Int, view: View, layout: ConstraintLayout) {
        val cSet = ConstraintSet()
        cSet.clone(layout)
        cSet.setVisibility(view.id, visibility)
        cSet.applyTo(layout)
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: DesignerBody, isFromUserCenter: Boolean, designerInfo: HZUserInfo) {
        val highWordList = data.highlight_word
        val articleList = data.list
        if (highWordList.isNullOrEmpty()) {
            vb.clHighlight.hide()
        } else {
            vb.clHighlight.show()
            // The lines are filled from third to first. Each line is shown before setHighlightText
            // runs, and that call may return without changing the text.
            if (highWordList.size > 2) {
                vb.tvItem3.show()
                setHighlightText(vb.tvItem3, highWordList!![2].name + " : ",
                                 highWordList!![2].desc)
            }
            if (highWordList.size > 1) {
                vb.tvItem2.show()
                setHighlightText(vb.tvItem2, highWordList!![1].name + " : ",
                                 highWordList!![1].desc)
            }
            if (highWordList.size > 0) {
                vb.tvItem1.show()
                setHighlightText(vb.tvItem1, highWordList!![0].name + " : ",
                                 highWordList!![0].desc)
            }
        }

        with(vb.clTitle) {
            tvTitle.text = "实景案例"
            // There are three cases: no list holder, an empty list, or a list with works. Only the
            // first two show the empty hint, and they show the upload button only on the user's
            // own center.
            if (articleList == null) {
                vb.tvNull.show()
                vb.clTitle.tvMore.hide()
                if (isFromUserCenter) {
                    vb.tvSubmit.text = "去上传"
                    vb.tvSubmit.setOnClickListener { RouteNavigator.toArticlePublish("", "", false) }
                } else {
                    vb.tvSubmit.hide()
                }
            } else if (articleList.list == null || articleList.list!!.size <= 0) {
                vb.tvNull.show()
                if (isFromUserCenter) {
                    vb.tvSubmit.text = "去上传"
                    vb.tvSubmit.setOnClickListener { RouteNavigator.toArticlePublish("", "", false) }
                } else {
                    vb.tvSubmit.hide()
                }
                vb.clTitle.tvMore.hide()
            } else {
                vb.tvNull.hide()
                vb.clTitle.tvMore.show()
                vb.clTitle.tvMore.text = "共" + articleList.total_article + "套"
                // The first card is always bound in this branch. Cards two and three are bound
                // only when those indexes exist, and are hidden otherwise.
                bindWorksCard(articleList.list!![0], vb.vHouseCard1)
                if (articleList.list!!.size > 1) {
                    bindWorksCard(articleList.list!![1], vb.vHouseCard2)
                } else {
                    vb.vHouseCard2.root.visibility = View.GONE
                }
                if (articleList.list!!.size > 2) {
                    bindWorksCard(articleList.list!![2], vb.vHouseCard3)
                } else {
                    vb.vHouseCard3.root.visibility = View.GONE
                }
                // Once works exist, the submit button and the count label both open the full list.
                vb.tvSubmit.setOnClickListener(moreArticleClickListener)
                vb.clTitle.tvMore.setOnClickListener(moreArticleClickListener)
            }
        }
    }

    /**
     * Callers always append " : ", so s1 is never empty there, and only a null or empty desc skips
     * the update. For example, "A : " plus "B" colors indexes 0 to 4 with the first color and 4 to
     * 5 with the second.
     */
    fun setHighlightText(textView: TextView, s1: String?, s2: String?) {
        if (s1.isNullOrEmpty() || s2.isNullOrEmpty()) return
        val ssb = SpannableStringBuilder(s1 + s2)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#36B3B5")), 0, s1!!.length, 0x21)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), s1.length, ssb.toString().length, 0x21)
        textView.text = ssb
    }

}
