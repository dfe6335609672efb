/*
 * Feeds search-result article cards into a RecyclerView through BaseMultipleItemAdapter, with one
 * footer row after the data and no header view. Each bind tags the card view with the article info
 * and stat sign, then installs a click listener that reads those tags back at click time. On click
 * the listener reports analytics, opens the article detail page and may notify the card listener.
 * Because the listener reads from tags rather than captured values, a recycled view always acts on
 * the item it was last bound to.
 */
package com.lorroro.m.ui.search.searchShareHouse

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.BannerArticleInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class ShareSearchAdapter(context: Context?, private val mDataList: List<ContentInfo>,
                         private val fromAnalysisInfo: FromAnalysisInfo) : BaseMultipleItemAdapter(context) {

    /**
     * Optional. It is set through setCardClickListener and checked for null on every click, so it
     * may be set or cleared after binding.
     */
    private var cardClickListener: ICardClickListener? = null

    init {
        // Reserves one footer row, which onCreateFooterViewHolder fills with a BottomViewHolder.
        footerCount = 1
    }

    fun setCardClickListener(cardClickListener: ICardClickListener?) {
        this.cardClickListener = cardClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getDataCount(): Int {
        return mDataList.size
    }

    /**
     * Only article cards are bound here; the footer holder is left as it was created. The data
     * index is position minus headerCount, so with one header, position 3 reads mDataList[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AllHouseViewHolder_3_0) {
            val article = mDataList[position - headerCount].article
            holder.itemView.setTag(R.id.tag_item, article.article_info.article_id)
            // This replaces the article id just stored under the same key. tag_item therefore ends
            // up holding the BannerArticleInfo that the click handler checks for.
            holder.itemView.setTag(R.id.tag_item, article.article_info)
            holder.itemView.setTag(R.id.tag_statsign, article.statSign)
            holder.bindArticleWithArea(article, position - headerCount)
            holder.itemView.setOnClickListener {
                if (it.getTag(R.id.tag_item) is BannerArticleInfo) {
                    val articleInfo = it.getTag(R.id.tag_item) as BannerArticleInfo
                    if (fromAnalysisInfo.act_from == "ArticleList") {
                        val analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        analysisAPI.reportArticleListClick(null, articleInfo.article_id, "article")
                    }
                    // The result-click report is sent only when a position tag is present on the
                    // view.
                    if (it.getTag(R.id.tag_position) != null) {
                        val index = it.getTag(R.id.tag_position) as Int
                        val analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        analysisAPI.reportArticleResultClick(articleInfo.aid, index, "")
                    }

                    val statSign = it.getTag(R.id.tag_statsign) as String
                    // article_id identifies the article unless it is empty, in which case aid is
                    // used instead.
                    RouteNavigator.toArticleDetailWithStatSign("searchResultArticle", null, if (TextUtils.isEmpty(articleInfo.article_id)) articleInfo.aid else articleInfo.article_id, fromAnalysisInfo, false, statSign)

                    if (cardClickListener != null) {
                        // The card callback fires only when the user-type tag equals "2".
                        val userType = it.getTag(R.id.tag_user_type) as String
                        if (TextUtils.equals(userType, "2")) {
                            cardClickListener!!.onCardClick()
                        }
                    }
                }
            }
        }

    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false), fromAnalysisInfo)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bottomViewHolder = BottomViewHolder.create(parent)
        return bottomViewHolder
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

}
