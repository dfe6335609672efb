/*
 * Binds the header shown above search results: a horizontally scrolling strip of recommended
 * designers or recommended goods inside a pull-to-reveal layout, plus a placeholder and a
 * suggestion text. The constructor wires the jelly layout once. It adds a side view whose vertical
 * label changes as the pull reaches its end, and which calls the listener's keyword click with
 * moreLink and moreStatSign on release. bindData fills those two fields and installs a new adapter
 * whose rows are bound by the lambda from createNoteBinder, then passes the suggestion event to
 * bindHiddenSearchAdvice. Every click is forwarded to the optional listener.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.mobile.utils.onUpdateFinished
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.MallGoodsInfo
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemSearchHeaderRecommendUserBinding
import com.lorroro.m.databinding.ItemSearchHeaderRecommendWikiBinding
import com.lorroro.m.databinding.ItemSearchResultContentHeaderLayoutBinding
import com.lorroro.m.event.SearchSuggestEvent
import com.lorroro.m.ui.search.entity.SearchContentHeadBean
import com.lorroro.m.ui.search.interf.OnSearchContentClickListener
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * Keeps the inflated side view and its label as fields so the listeners set in init can update
 * them on every scroll.
 */
class SearchResultEmptyHeaderViewHolder(viewBinding: ItemSearchResultContentHeaderLayoutBinding, val listener:
OnSearchContentClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding
    val moreView: View
    val lookMoreText: TextView
    val moreRoot: View
    /**
     * The release listener reads this field and moreStatSign when the release happens, so it uses
     * the values from the latest bindData. It is null until a designer list is bound.
     */
    var moreLink: String? = null
    var moreStatSign = ""

    init {
        // Inflated with attachToRoot false because setRightView attaches it to the jelly layout
        // itself.
        moreView = LayoutInflater.from(binding.jellyLayout.context).inflate(R.layout.item_commodity_note_look_more_layout, binding.jellyLayout, false)
        lookMoreText = moreView.findViewById(R.id.tvLookMore)
        moreRoot = moreView.findViewById(R.id.clRoot)
        moreRoot.setBackgroundResource(R.drawable.bg_white_corner_3)
        // The characters are split by newlines so the narrow side view reads top to bottom. This
        // is the full-pull text; the scroll listener replaces it as the pull changes.
        lookMoreText.text = "松\n开\n查\n看"
        binding.jellyLayout.setRightView(moreView)
        binding.rvContentRecommend.layoutManager = LinearLayoutManager(binding.rvContentRecommend.context, LinearLayoutManager.HORIZONTAL, false)
        // Runs on every scroll step. Only an exact progress of 1f counts as fully pulled, which
        // selects the icon and shows the full-pull label; any smaller value deselects the icon and
        // shows the other label.
        binding.jellyLayout.onScrollChangedListener = { jellyLayout, _, _ ->
            val icon = moreView.findViewById<ImageView>(R.id.iv)
            icon.isSelected = jellyLayout.currProcess == 1f
            if (jellyLayout.currProcess == 1f) {
                lookMoreText.text = "松\n开\n查\n看"
            } else {
                lookMoreText.text = "查\n看\n更\n多"
            }
        }
        // Released while fully pulled out: open the "more" link
        binding.jellyLayout.onResetListener = { jellyLayout ->
            if (jellyLayout.currProcess == 1f) {
                listener?.onKeywordClick(moreLink, moreStatSign)
            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    fun createNoteBinder(size:Int): (ViewBinding, Any, Int) -> Unit {
        return { itemBind, item, position ->
            val layoutParam = itemBind.root.layoutParams as RecyclerView.LayoutParams
            // The outer edges get a 10dp margin and each side between rows gets 5dp, so adjacent
            // rows end up 10dp apart. With size 1, the single row matches position 0 first and
            // gets 10dp left and 5dp right.
            when (position) {
                0 -> {
                    layoutParam.setMargins(DisplayUtils.dipToPx(itemBind.root.context, 10f), 0, DisplayUtils.dipToPx(itemBind.root.context, 5f), 0)
                }
                size - 1 -> {
                    layoutParam.setMargins(DisplayUtils.dipToPx(itemBind.root.context, 5f), 0, DisplayUtils.dipToPx(itemBind.root.context, 10f), 0)
                }
                else -> {
                    layoutParam.setMargins(DisplayUtils.dipToPx(itemBind.root.context, 5f), 0, DisplayUtils.dipToPx(itemBind.root.context, 5f), 0)
                }
            }
            // Assigned back so the changed margins apply to the recycled row.
            itemBind.root.layoutParams = layoutParam

            when (itemBind) {
                is ItemSearchHeaderRecommendUserBinding -> {
                    val contentInfo = item as ContentInfo
                    itemBind.avatarView.setShowUncertified(true)
                    itemBind.avatarView.setUser(contentInfo.designer)
                    itemBind.userNameText.text = contentInfo.designer.nick
                    itemBind.descText.text = ("设计费: " + contentInfo.designer.min_price
                            + "元/㎡起")
                    AnalysisReporter.reportViewClick(contentInfo.statSign, itemBind.root)
                    itemBind.root.setOnClickListener {
                        listener?.onContentClick(contentInfo, position)
                    }
                }
                is ItemSearchHeaderRecommendWikiBinding -> {
                    val goodsInfo = item as MallGoodsInfo
                    // Goods of TYPE_GOODS whose status is not 1 are marked as invalid. Otherwise,
                    // a price range shows the minimum price with a "from" suffix, and equal prices
                    // show the single price.
                    if (goodsInfo.type == MallGoodsInfo.TYPE_GOODS && goodsInfo.status != 1) {
                        itemBind.priceText.text = "失效"
                    } else if (goodsInfo.actual_max_price != goodsInfo.actual_min_price) {
                        itemBind.priceText.text = itemBind.priceText.context.getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(goodsInfo.actual_min_price)) + "起"
                    } else {
                        itemBind.priceText.text = itemBind.priceText.context.getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(goodsInfo.actual_max_price))
                    }

                    ViewStateHelper.bindWikiCollectIcon(itemBind.collectIcon.context, goodsInfo.is_fav, itemBind.collectIcon)
                    itemBind.wikiTitleText.text = goodsInfo.title
                    BaseHhzImageLoader.loadImage(itemBind.wikiPicView, goodsInfo.cover_img)

                    // Reset first because rows are recycled. A row with ranking info shows the
                    // ranking and hides the recommendation. Otherwise the recommendation shows
                    // only when its text is non-empty.
                    itemBind.rankingLayout.isGone = true
                    if (goodsInfo.ranking_info != null) {
                        itemBind.recommendText.isGone = true
                        itemBind.rankingLayout.isGone = false
                        itemBind.rankingText.text = goodsInfo.ranking_info.ranking_title
                    } else {
                        itemBind.recommendText.isGone = TextUtils.isEmpty(goodsInfo.recommendation)
                        itemBind.recommendText.text = goodsInfo.recommendation
                    }
                    // Liking hides the icon and plays the animation in its place; unliking skips
                    // the animation. The listener receives goodsInfo before is_fav changes. Then
                    // is_fav is toggled from the icon's current selection, and the icon is redrawn
                    // from the new value.
                    itemBind.collectIcon.setOnClickListener {
                        if (!it.isSelected) {
                            it.isInvisible = true
                            itemBind.priseAnimation.isGone = false
                            itemBind.priseAnimation.playAnimation()
                        }
                        AnalysisReporter.reportStat(goodsInfo.statSign)
                        listener?.onGoodsClick(goodsInfo, position)
                        goodsInfo.is_fav = if (!itemBind.collectIcon.isSelected) 1 else 0
                        ViewStateHelper.bindWikiCollectIcon(itemBind.collectIcon.context, goodsInfo.is_fav, itemBind.collectIcon)
                    }
                    // Makes the icon visible again once the animation finishes.
                    itemBind.priseAnimation.onUpdateFinished() {
                        itemBind.collectIcon.isGone = false
                    }

                    AnalysisReporter.reportViewClick(goodsInfo.statSign, itemBind.root)
                    itemBind.root.setOnClickListener {
                        listener?.onGoodsBuyClick(goodsInfo, position)
                    }
                }
            }
        }
    }

    /**
     * A null event leaves the header views unchanged.
     */
    fun bindHiddenSearchAdvice(event: SearchSuggestEvent?){
        event?.let {
            binding.searchResultsEmptyHeadRl.isGone = true
            binding.notHaveAdminTagTv.text = it.emptyShowText
        }

    }

    fun bindData(item: SearchContentHeadBean?) {
        // A null item returns before any view is touched, so the previous binding stays on screen.
        item ?: return
        var isShowRecommend = false
        item.searchHeaderBean?.let {
            moreStatSign = it.more_data_statsign
            // Designers take precedence, and goods show only when the designer list is empty. When
            // both lists are empty, no new adapter is set and the strip is hidden below.
            if (it.designer_list.isNotEmpty()) {
                isShowRecommend = true
                // A new adapter is built on each bind, so the binder's size always matches the
                // list passed to setItems.
                val bindingAdapter = MultiViewBindingAdapter(
                    MultiViewBindingProviderFactory.create { viewGroup, _ ->
                        ItemSearchHeaderRecommendUserBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    }, createNoteBinder(it.designer_list.size)
                )
                binding.rvContentRecommend.adapter = bindingAdapter
                bindingAdapter.setItems(it.designer_list)
                moreLink = it.tab2_designer_link
            } else if(it.wiki_list.isNotEmpty()){
                isShowRecommend = true
                // Cleared so that releasing the pull after a goods list does not reuse a designer
                // link from an earlier bind.
                moreLink = ""
                val bindingAdapter = MultiViewBindingAdapter(
                    MultiViewBindingProviderFactory.create { viewGroup, _ ->
                        ItemSearchHeaderRecommendWikiBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    }, createNoteBinder(it.wiki_list.size)
                )
                binding.rvContentRecommend.adapter = bindingAdapter
                bindingAdapter.setItems(it.wiki_list)

            }
        }

        binding.jellyLayout.isGone = !isShowRecommend

        // The placeholder is 88dp tall when the item has a recommend tag and 44dp otherwise.
        binding.placeholderView.layoutParams.height = DisplayUtils.dipToPx(if (item.isHaveRecommendTag) itemView.context
        else itemView.context, if (item.isHaveRecommendTag) 88f else 44f)
        // Setting the same params back makes the view request a new layout, so the changed height
        // takes effect.
        binding.placeholderView.layoutParams = binding.placeholderView.layoutParams

        bindHiddenSearchAdvice(item.hiddenSearchAdviceEvent)

    }
}
