/*
 * Lists either the user's own articles (listType 0) or blank entries (listType 1), falling back to
 * a recommended list under an empty-state header when the user has none. getDataCount decides
 * which source applies, sets hasData and headerCount, and reports the choice through
 * dataChangeCallback. getItemViewType, onCreateDataViewHolder and onBindViewHolder then read that
 * state to pick between swipeable own-content cards, a guide header shown while its stored flag is
 * true, and recommended cards. updateData and removeItemById change the owned items and redraw the
 * whole list.
 */
package com.lorroro.m.ui.homepage.me.article

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DiscoveryInfo
import com.entity.FromAnalysisInfo
import com.entity.Recommend
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.me.article.viewHolder.ArticleAndBlankEmptyViewHolder
import com.lorroro.m.ui.homepage.me.article.viewHolder.ArticleAndBlankGuideViewHolder
import com.lorroro.m.ui.homepage.me.article.viewHolder.SimpleAllHouseViewHolder
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder
import com.lorroro.mobile.utils.AppConstants

class ArticleAndBlankAdapter(
        context: Context?,
        private val listType: Int,
        private val onArticleClickListener: View.OnClickListener,
        private val onBlankClickListener: View.OnClickListener,
        private val onDeleteClickListener: View.OnClickListener,
        private val onEditClickListener: View.OnClickListener,
        private val onCloseGuideListener: View.OnClickListener,
        private val fromAnalysisInfo: FromAnalysisInfo,
        private val dataChangeCallback: ((Boolean) -> Unit)?
) : BaseMultipleSwipeItemAdapter(context) {

    /**
     * True when items is non-empty; it is set only inside getDataCount, so the other callbacks see
     * the state from the most recent count.
     */
    @JvmField
    var hasData = false
    /**
     * The user's own entries; within this adapter they change only through updateData and
     * removeItemById.
     */
    private val items: MutableList<DiscoveryInfo> = ArrayList()
    /**
     * Starts as an empty Recommend, so lookups before the first updateData meet null lists and
     * count 0; updateData never sets it back to null.
     */
    private var recommend: Recommend? = Recommend()

    init {
        footerCount = 1
    }

    override fun getItemViewType(position: Int): Int {
        var baseType = super.getItemViewType(position)
        // The header row shows the guide above own content and the empty state above
        // recommendations.
        if (isHeaderPosition(baseType)) {
            baseType = if (hasData) {
                TYPE_GUIDE
            }else {
                TYPE_EMPTY
            }
        }
        // generic data row type reported by the base adapter
        if (baseType == 9799 && listType == 0) {
            baseType = if (hasData) {
                TYPE_SIMPLE_ALLHOUSE
            }else {
                TYPE_ALLHOUSE
            }
        }
        return baseType
    }

    override fun getDataCount(): Int {
        // Without own items there is one empty-state header and the count comes from the
        // recommended list for this listType; any other listType counts 0.
        if (items.size <= 0) {
            headerCount = 1
            hasData = false
            // The callback fires on every count, not only when the state changes.
            dataChangeCallback?.invoke(false)
            return when (listType) {
                0 -> recommend?.article_list?.size ?: 0
                1 -> recommend?.blank_list?.size ?: 0
                else -> 0
            }
        } else {
            hasData = true
            dataChangeCallback?.invoke(true)
            headerCount = when(listType) {
                // The guide header appears while its stored flag is true, defaulting to true when
                // nothing is stored. Example: 4 items with the flag set give headerCount 1, and
                // positions 1 to 4 map to items[0] to items[3].
                0 -> if (SpUtils.getBoolean(null, AppConstants.KEY_ARTICLE_GUIDE, true)) 1 else 0
                1 -> if (SpUtils.getBoolean(null, AppConstants.KEY_BLANK_GUIDE, true)) 1 else 0
                else -> 0
            }
            return items.size
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ArticleAndBlankEmptyViewHolder -> {
                // recommend_title is passed when recommend exists, and an empty string otherwise.
                viewHolder.showEmptyState(listType, if (recommend != null) recommend?.recommend_title else "")
            }
            is ArticleAndBlankGuideViewHolder -> {
                viewHolder.updateGuideText(listType)
            }
            is SimpleAllHouseViewHolder -> {
                viewHolder.bindArticle(items[position - headerCount].article, false, hasData)
                // Registers the row with the swipe manager so its open or closed state is tracked
                // by position.
                mItemManger.bindView(viewHolder.itemView, position)
            }
            is AllHouseViewHolder_3_0 -> {
                viewHolder.bindArticleRedirect(
                        recommend?.article_list?.get(position - headerCount)?.article,
                        true,
                        getItemViewType(position) == TYPE_ALLHOUSE
                )
            }
            is DecorationNodeArticalViewHolder -> {
                // The same holder type serves own blanks and recommended blanks; hasData chooses
                // the source list.
                val info: DiscoveryInfo? = if (hasData) {
                    items[position - headerCount]
                }else {
                    recommend?.blank_list?.get(position - headerCount)
                }
                when {
                    info?.type == 5 -> {
                        viewHolder.bindBlankInfoEnabled(info.blank, hasData)
                    }
                    info?.type == 2 -> {
                        viewHolder.bindGuideInfoEnabled(info.guide, hasData)
                    }
                }
                mItemManger.bindView(viewHolder.itemView, position)
            }
            is BottomViewHolder -> {
                viewHolder.showNormalTime()
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ALLHOUSE -> {
                val view = inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false)
                AllHouseViewHolder_3_0(view, fromAnalysisInfo)
            }
            TYPE_SIMPLE_ALLHOUSE -> {
                val view = inflater.inflate(R.layout.simple_card_allhouse_new, parent, false)
                SimpleAllHouseViewHolder(view, onEditClickListener, onDeleteClickListener, onArticleClickListener)
            }
            TYPE_GUIDE -> {
                val cacheKey = if (listType == 0) AppConstants.KEY_ARTICLE_GUIDE else AppConstants.KEY_BLANK_GUIDE
                val view = inflater.inflate(R.layout.item_article_and_blank_guide_view, parent, false)
                ArticleAndBlankGuideViewHolder(view, cacheKey, onCloseGuideListener)
            }
            TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.item_article_and_blank_empty, parent, false)
                ArticleAndBlankEmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false)
                DecorationNodeArticalViewHolder(view, fromAnalysisInfo, onEditClickListener, onDeleteClickListener, onBlankClickListener)
            }
        }
    }


    fun removeItemById(id: String?): Int {
        // Article ids fall back to aid when article_id is empty, and blank ids fall back to bid
        // when blank_id is empty; only the first match is removed.
        for (item in items) {
            if (
                    TextUtils.equals(
                            id,
                            if (listType == 0)
                                if (TextUtils.isEmpty(item.article.article_info.article_id)) {
                                    item.article.article_info.aid
                                } else {
                                    item.article.article_info.article_id
                                }
                            else
                                if (TextUtils.isEmpty(item.blank.blank_info.blank_id)) {
                                    item.blank.blank_info.bid
                                } else {
                                    item.blank.blank_info.blank_id
                                }
                    )
            ) {
                items.remove(item)
                notifyDataSetChanged()
                // closeAllItems collapses any swiped-open row, so no row stays open after the
                // positions shift.
                closeAllItems()
                // Leaving the loop right after the removal also keeps the for-each iterator from
                // advancing over the modified list.
                break
            }
        }
        // Returns the remaining count; with no match the count is unchanged.
        return items.size
    }

    fun updateData(list: List<DiscoveryInfo>?, recommend: Recommend?, reset: Boolean) {
        // reset replaces the items, otherwise the new list is appended. A null list adds nothing
        // and a null recommend keeps the previous one.
        if (reset) {
            items.clear()
        }
        list?.let { items.addAll(it) }
        recommend?.let { this.recommend = it }
        notifyDataSetChanged()
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swlArticleOrDraft
    }

    companion object {
        private const val TYPE_EMPTY = -1
        private const val TYPE_GUIDE = -2
        private const val TYPE_SIMPLE_ALLHOUSE = -3
        private const val TYPE_ALLHOUSE = -4
    }
}
