/*
 * Binds every row of the store home list from its ViewBinding, its entity and its adapter
 * position. The binding's class selects a branch. Each branch casts the entity to the class that
 * ViewBindingFactory.getItemType pairs with that layout, fills the views and sets click listeners,
 * several of which also report events through AnalyticsService. Shared state lives on the
 * fragment: its storeHomeViewModel, serverTraitId and onItemClickListener. A second, four-argument
 * invoke does a lighter rebind of note and content rows.
 */
package com.lorroro.m.ui.store.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemStoreAskLayoutBinding
import com.lorroro.m.databinding.ItemStoreCaseLayoutBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreEmptyLayoutBinding
import com.lorroro.m.databinding.ItemStoreGoodsLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeCardListBottomLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeDynamicTitleLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeHeadLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeHotLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeSaleLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeTabLayoutBinding
import com.lorroro.m.databinding.ItemStoreServerTraitLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.IssueInfo
import com.lorroro.m.ui.trade.store.model.entity.SaleInfo
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListTitleEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreHomeTabEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader


/**
 * As a (ViewBinding, Any, Int) -> Unit it can be passed wherever a bind function is expected.
 * fragment is public because listeners built here read it back, as StoreUserClickListener does.
 */
internal class ItemBinder(val fragment: StoreHomeFragment) : (ViewBinding, Any, Int) -> Unit {

    override fun invoke(p1: ViewBinding, p2: Any, p3: Int) {

        val itemBinding = p1
        val contentInfo = p2
        val position = p3
        // The cast holds because ViewBindingFactory inflates each root with the RecyclerView as
        // parent, so the staggered layout manager creates the params. This assumes the list uses
        // the manager from StaggeredLayoutManagerFactory.
        val layoutParams = itemBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (itemBinding) {
            is ItemStoreHomeHeadLayoutBinding -> {
                layoutParams.isFullSpan = true
                val contentInfo = contentInfo as StoreUserInfo
                BaseHhzImageLoader.loadImage(itemBinding.hivStoreCover, contentInfo.cover_pic_url)
                itemBinding .tvStoreTitle.text = contentInfo.store_name
                // Carriage returns, newlines and tabs become spaces and the ends are trimmed, so
                // truncateByWidth gets one line of text along with 84.
                itemBinding .tvStoreDesc.text = StoreFeedHelper.truncateByWidth(contentInfo.desc.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim(), 84)
                itemBinding.tvStoreLocation.text = contentInfo.show_address
                itemBinding.tvStoreOpenTime.text = "营业时间：${contentInfo.open_time}"
                // The distance shows with "km" only when it is non-empty and the view model has a
                // card list: "1.2" gives "1.2km". Otherwise the fixed label "导航" is shown.
                itemBinding.tvDistance.text = if (!TextUtils.isEmpty(contentInfo.distance) && fragment.storeHomeViewModel.hasCardList) contentInfo.distance + "km" else "导航"
                itemBinding.llMoreStore.visibility = if (contentInfo.other_stores_total > 0) View.VISIBLE else View.GONE

                itemBinding.ivMoreVideo.visibility = if (contentInfo.video_total > 0) View.VISIBLE else View.GONE
                itemBinding.ivMorePic.visibility = if (contentInfo.img_total > 0) View.VISIBLE else View.GONE
                // The media block shows when either count is positive, and its counter is the sum
                // of both: 3 images and 2 videos give "5".
                itemBinding.clMoreMedia.visibility = if (contentInfo.video_total > 0 || contentInfo.img_total > 0) View.VISIBLE else View.GONE
                itemBinding.tvPicNum.text = "${contentInfo.img_total + contentInfo.video_total}"
                // Identity 1 and 2 each pick an icon. Any other value passes resource 0, which
                // leaves the image view without a drawable.
                itemBinding.ivStoreType.setImageResource(
                    when (contentInfo.store_identity) {
                        1 -> {
                            R.mipmap.icon_store_authentication
                        }
                        2 -> {
                            R.mipmap.icon_store_quality
                        }
                        else -> {
                            0
                        }
                    }
                )

                // Fits three trait cells per row after 68dp is taken off: on a 1080px screen at
                // density 3 that is (1080 - 204) / 3 = 292px each.
                val itemW = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemBinding.flowStoreTag.context, 68F)) / 3
                val findViewById = itemBinding.clParent.findViewById<View>(fragment.serverTraitId)

                // the trait views are only added once, recognised by the last generated id
                if (findViewById == null) {
                    // Each trait gets a freshly generated id that overwrites
                    // fragment.serverTraitId, so after the loop the field names the last trait
                    // added. When server_trait is null or empty, the id is unchanged and the
                    // lookup runs again on the next bind.
                    contentInfo.server_trait?.forEach {
                        val serverTraitInfoBinding = ItemStoreServerTraitLayoutBinding.inflate(LayoutInflater.from(itemBinding.flowStoreTag.context), null, false)
                        fragment.serverTraitId = View.generateViewId()
                        // The id is assigned before the view is added to clParent and
                        // flowStoreTag, so the lookup above can find it on a later bind.
                        serverTraitInfoBinding.root.id = fragment.serverTraitId
                        serverTraitInfoBinding.parentLayout.layoutParams = ConstraintLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT)
                        serverTraitInfoBinding.goodsTitleText.text = it
                        itemBinding.clParent.addView((serverTraitInfoBinding.root))
                        itemBinding.flowStoreTag.addView((serverTraitInfoBinding.root))

                    }
                }

                // setOnClickListener replaces the listener from an earlier bind, so a recycled row
                // does not stack handlers. Here the map event is tracked before
                // MapLinkClickListener runs.
                itemBinding.llStoreDistance.setOnClickListener {
                    ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_map_click")
                    MapLinkClickListener(this, contentInfo).onClick(it)
                }
                itemBinding.tvStoreMoreDesc.setOnClickListener(IntroLinkClickListener(this, contentInfo))
                itemBinding.llMoreStore.setOnClickListener {
                    MoreLinkClickListener(this, contentInfo).onClick(it)
                }
                // Here the order is reversed: StoreStatClickListener runs first, then the event is
                // tracked.
                itemBinding.clMoreMedia.setOnClickListener {
                    StoreStatClickListener(this).onClick(it)
                    ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_video_or_img")
                }
            }

            is ItemStoreHomeSaleLayoutBinding -> {
                layoutParams.isFullSpan = true
                val contentInfo = contentInfo as SaleInfo
                itemBinding.scaleTitleText.text = contentInfo.content
                // A total of 3 gives "3项优惠".
                itemBinding.scaleMoreText.text = "${contentInfo.total}项优惠"

                itemBinding.root.setOnClickListener {
                    // ConsultClickListener runs before the coupon event is tracked with the store
                    // id.
                    ConsultClickListener(this).onClick(it)
                    ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_coupon", fragment.storeHomeViewModel.storeId)
                }
            }
            is ItemStoreHomeHotLayoutBinding -> {
                layoutParams.isFullSpan = true
                val contentInfo = contentInfo as ContentArrayEntity
                // Only types 9001, 9002 and 9003 are handled; any other type changes nothing in
                // the row. Each handled branch clears contentFlow before adding cards, so a rebind
                // does not duplicate them.
                when (contentInfo.type) {
                    //商品
                    9001 -> {
                        itemBinding.lookMoreText.isVisible = false
                        // The count is shown in parentheses only when positive: 12 gives
                        // "热门商品(12)", while 0 or a missing wiki_info gives the bare title. The
                        // "more" text shows only when the total is above 4.
                        itemBinding.hotTitleText.text = "热门商品${if ((contentInfo.wiki_info?.total ?: 0) > 0) "(${contentInfo.wiki_info?.total ?: 0})" else ""}"
                        itemBinding.moreText.text = "查看全部商品"
                        itemBinding.moreText.isVisible = (contentInfo.wiki_info?.total ?: 0) > 4

                        itemBinding.contentFlow.removeAllViews()
                        // Fits two goods columns after 28dp is taken off: 1080px at density 3
                        // gives (1080 - 84) / 2 = 498px.
                        val itemW = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemBinding.contentFlow.context, 28F)) / 2
                        contentInfo.wiki_info?.list?.forEach {
                            val goodsBinding = ItemStoreGoodsLayoutBinding.inflate(LayoutInflater.from(itemBinding.contentFlow.context), null, false)
                            val params = ViewGroup.MarginLayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT)
                            goodsBinding.clParent.layoutParams = params
                            PageTracker.bindStatSign(it.statSign, goodsBinding.root)
                            goodsBinding.tvGoodsTitle.text = it.title
                            goodsBinding.tvGoodsDesc.text = "¥${PriceUtils.formatPrice(it.actual_min_price)}"
                            BaseHhzImageLoader.loadImage(goodsBinding.ivGoodsCover, it.cover_img)

                            // Each card gets its own GoodsClickListener holding that item, which
                            // opens its detail page.
                            goodsBinding.root.setOnClickListener(GoodsClickListener(it))


                            // This listener is set inside the loop, so it is installed only when
                            // the list has at least one item.
                            itemBinding.moreText.setOnClickListener {
                                ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_item_all", fragment.storeHomeViewModel.storeId)
                                ARouter.getInstance().build("/supply/hot_wiki_list").withString("storeId", fragment.storeHomeViewModel.storeId).navigation()
                            }

                            itemBinding.contentFlow.addView(goodsBinding.root)

                        }

                        // A null wiki_info or list counts as empty, so the placeholder appears in
                        // those cases too.
                        if (contentInfo.wiki_info?.list.isNullOrEmpty()) {
                            val emptyBinding = ItemStoreEmptyLayoutBinding.inflate(LayoutInflater.from(itemBinding.contentFlow.context), null, false)
                            emptyBinding.ivIconEmpty.setImageResource(R.mipmap.icon_empty_goods)
                            emptyBinding.tvEmpty.text = "门店暂时还没有上传过任何热门商品"
                            itemBinding.contentFlow.addView(emptyBinding.root)
                        }
                    }
                    //案例
                    9002 -> {
                        itemBinding.lookMoreText.isVisible = false
                        itemBinding.hotTitleText.text = "真实案例${if ((contentInfo.case_info?.total ?: 0) > 0) "(${contentInfo.case_info?.total ?: 0})" else ""}"
                        itemBinding.moreText.text = "查看全部案例"
                        // The "more" text shows only when there are more than 3 cases.
                        itemBinding.moreText.isVisible = (contentInfo.case_info?.total ?: 0) > 3

                        itemBinding.contentFlow.removeAllViews()
                        contentInfo.case_info?.list?.forEach {
                            val caseBinding = ItemStoreCaseLayoutBinding.inflate(LayoutInflater.from(itemBinding.contentFlow.context), null, false)
                            PageTracker.bindStatSign(it.statSign, caseBinding.root)
                            caseBinding.tvCaseTitle.text = it.title
                            caseBinding.tvCaseDesc.text = it.sec_title
                            BaseHhzImageLoader.loadImage(caseBinding.ivCaseCover, it.cover_pic_url)

                            caseBinding.root.setOnClickListener { view ->
                                CaseClickListener(it, this, caseBinding).onClick(view)
                                // indexOfChild is read at click time, giving the card's 0-based
                                // place in contentFlow; the second case sends "1".
                                ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_case_card", fragment.storeHomeViewModel.storeId, itemBinding.contentFlow.indexOfChild(view).toString())
                            }

                            itemBinding.contentFlow.addView(caseBinding.root)
                        }
                        // This listener is set after the loop, so it is installed even when the
                        // list is empty. StoreIdClickListener gets 0 as its last argument.
                        itemBinding.moreText.setOnClickListener {
                            ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_case_more", fragment.storeHomeViewModel.storeId)
                            StoreIdClickListener(this, itemBinding, 0).onClick(it)
                        }
                    }
                    //问商家
                    9003 -> {
                        itemBinding.hotTitleText.text = "问商家${if ((contentInfo.ask_info?.total ?: 0) > 0) "(${contentInfo.ask_info?.total ?: 0})" else ""}"
                        itemBinding.moreText.isVisible = false
                        // "Look more" shows from one question up, while moreText stays hidden in
                        // this branch.
                        itemBinding.lookMoreText.isVisible = (contentInfo.ask_info?.total ?: 0) >= 1
                        itemBinding.contentFlow.removeAllViews()

                        // without questions a single placeholder entry invites the user to ask
                        if (contentInfo.ask_info?.list.isNullOrEmpty()) {
                            // The placeholder replaces the entity's own list, so later binds of
                            // the same entity find one item and skip this step. If ask_info itself
                            // is null, nothing is assigned and no card is added.
                            contentInfo.ask_info?.list = arrayListOf(
                                IssueInfo("", "", "-1")
                            )
                        }
                        contentInfo.ask_info?.list?.forEach {
                            val askBinding = ItemStoreAskLayoutBinding.inflate(LayoutInflater.from(itemBinding.contentFlow.context), null, false)
                            PageTracker.bindStatSign(it.statSign, askBinding.root)
                            askBinding.askTitle.text = it.question
                            // Only the placeholder's question_id "-1" shows the ask prompt.
                            askBinding.toAskText.isVisible = TextUtils.equals(it.question_id, "-1")

                            askBinding.root.setOnClickListener { view ->
                                val index = itemBinding.contentFlow.indexOfChild(view)
                                // The index read just above is taken before StoreAskClickListener
                                // runs and is sent as the event's third value.
                                StoreAskClickListener(this, itemBinding, contentInfo).onClick(view)
                                ServiceLocator.get(AnalyticsService::class.java).trackEvent("store_ask_card", fragment.storeHomeViewModel.storeId, index.toString())
                            }

                            itemBinding.contentFlow.addView(askBinding.root)

                        }
                        // The listener is set whether or not lookMoreText is visible.
                        itemBinding.lookMoreText.setOnClickListener {
                            StoreContentClickListener(this, contentInfo).onClick(it)
                        }
                    }
                }
            }
            is ItemStoreHomeTabLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreHomeTabEntity
                // The designer tab shows and is selected only when designerTotal is positive;
                // otherwise it is hidden and userLayout is selected. Both branches make
                // designerTitleText bold.
                if (bean.designerTotal > 0) {
                    itemBinding.designerLayout.visibility = View.VISIBLE
                    itemBinding.designerLayout.isSelected = true
                    itemBinding.designerTitleText.typeface = Typeface.DEFAULT_BOLD
                } else {
                    itemBinding.designerLayout.visibility = View.GONE
                    itemBinding.userLayout.isSelected = true
                    itemBinding.designerTitleText.typeface = Typeface.DEFAULT_BOLD
                }
                itemBinding.dynamicLayout.setOnClickListener {
                    DynamicTabClickListener(this).onClick(it)
                }
                itemBinding.userLayout.setOnClickListener {
                    UserTabClickListener(this).onClick(it)
                }
            }
            is ItemStoreHomeCardListBottomLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreCardListBottomEntity
                itemBinding.tvMore.text = "查看全部"
                // "View all" needs more than 3 entries: size 4 shows it, size 3 hides it.
                itemBinding.tvMore.isVisible = bean.size > 3
                itemBinding.tvMore.setOnClickListener {
                    CardTypeClickListener(this, bean).onClick(it)
                }
            }
            is ItemStoreContentLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreCardListContentEntity
                // Drawing is left to StoreFeedHelper.bindContent, which gets the entity's type and
                // the fragment's onItemClickListener for the card's clicks.
                StoreFeedHelper.bindContent(itemBinding, bean.contentInfo, null, position, bean.type, fragment.onItemClickListener)
            }
            is ItemStoreHomeDynamicTitleLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreCardListTitleEntity
                // Type 1 picks the first title and any other type the second. The title is hidden
                // when the entity's position is 0.
                itemBinding.tvDynamicTitle.text = if (bean.type == 1) "住友说" else "门店动态"
                itemBinding.tvDynamicTitle.isVisible = bean.position != 0
                // For an empty section, old children of flowStoreSingleCard are removed and one
                // empty view is added. Only types 1 and 2 set its text; other types keep the
                // layout's text.
                if (bean.isShowEmpty) {
                    itemBinding.flowStoreSingleCard.removeAllViews()
                    val emptyBinding = ItemStoreEmptyLayoutBinding.inflate(LayoutInflater.from(itemBinding.flowStoreSingleCard.context), null, false)
                    emptyBinding.ivIconEmpty.setImageResource(R.mipmap.icon_empty_feed)
                    when (bean.type) {
                        1 -> {
                            emptyBinding.tvEmpty.text = "暂时没有住友说"
                        }
                        2 -> {
                            emptyBinding.tvEmpty.text = "暂时没有发布过动态"
                        }
                    }
                    itemBinding.flowStoreSingleCard.addView(emptyBinding.root)
                }
            }
            is ItemWaterFallBinding -> {
                // The note row is the only one that takes a single column of the two.
                layoutParams.isFullSpan = false
                val bean = contentInfo as ContentInfo
                // A new NoteWaterFallViewHolder wraps the root on every bind, and its header click
                // goes to the fragment's onItemClickListener.onHeaderClick.
                NoteWaterFallViewHolder(itemBinding.root, { v -> fragment.onItemClickListener.onHeaderClick(v) }, null, null, fragment.fromAnalysisInfo).bindContent(bean, 2, position, false)
            }
        }
    }

    /**
     * Forwards to bindItem. The params list is passed on but not read there.
     */
    operator fun invoke(viewBinding: ViewBinding, entity: Any, location: Int, params: MutableList<Any>) {
        bindItem(viewBinding, entity, location, params)
    }


    /**
     * Only note and content rows are touched; other bindings are left as they are. A note is
     * rebound with no callbacks or analysis info, and a content row only gets
     * initInteractiveOperation.
     */
    private fun bindItem(viewBinding: ViewBinding, entity: Any, location: Int, params: MutableList<Any>) {
        when (viewBinding) {
            is ItemWaterFallBinding -> {
                if (entity is ContentInfo) {
                    NoteWaterFallViewHolder(viewBinding.root, null, null, null, null).bindContent(entity, 0, location, false)
                }
            }
            is ItemStoreContentLayoutBinding -> {
                // The cast throws if a content row is paired with any other entity.
                val contentEntity = (entity as StoreCardListContentEntity).contentInfo

                StoreFeedHelper.initInteractiveOperation(contentEntity, viewBinding.root)
            }

        }
    }
}
