/*
 * Feeds a list of ContentInfo into a RecyclerView with one footer row and no header rows. Each
 * data row's view type comes from its own type field: type 7 gets a ManagerArticleShowViewHolder
 * and every other type gets an ArticleViewHolder. Each ArticleViewHolder is bound with the
 * adapter's current tab.
 */
package com.lorroro.m.ui.userCenter.filterArticle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.ManagerArticleShowViewHolder

class FilterUserArticleAdapter(context: Context, private val dataList: List<ContentInfo>,
                               private val articleClickListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    var tab = ""

    init {
        // Reserves one footer row after the data, built by onCreateFooterViewHolder.
        this.footerCount = 1
    }

    /**
     * Only stores the tab, so rows already on screen keep their old tab state until they are bound
     * again.
     */
    fun updateTab(tab: String) {
        this.tab = tab
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = super.getItemViewType(position)
        // 9799 marks a position taken from the data list
        if (viewType != 9799) {
            return viewType
        }

        // Subtracts headerCount to turn an adapter position into a data index.
        val data = dataList[position - headerCount]
        viewType = data.type
        return viewType
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleViewHolder -> holder.bindArticleWithTab(dataList[position], tab)
            is BottomViewHolder -> holder.showNormalTime()
            is ManagerArticleShowViewHolder -> holder.bindContent(dataList[position], position) //管理员处理的文章
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // 7 is the type of an article shown to a manager
            7 -> {
                return ManagerArticleShowViewHolder.create(parent, articleClickListener)
            }
            else -> {
                return ArticleViewHolder.create(parent, articleClickListener)
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(parent)
    }

    /**
     * Supplies no header holder.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }
}
