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
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRelateGoodsLayoutBinding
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
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.IssueInfo
import com.lorroro.m.ui.trade.store.model.entity.SaleInfo
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListTitleEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreHomeTabEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.ImageLoader


internal class ItemBinder(val fragment: StoreHomeFragment) : (ViewBinding, Any, Int) -> Unit {

    override fun invoke(p1: ViewBinding, p2: Any, p3: Int) {

        val itemBinding = p1
        val contentInfo = p2
        val position = p3
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // manager throws ClassCastException here. Every branch sets isFullSpan because holders are
        // recycled across view types and would otherwise keep the previous span.
        val layoutParams = itemBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (itemBinding) {
            is ItemStoreHomeHeadLayoutBinding -> {
                layoutParams.isFullSpan = true
                val contentInfo = contentInfo as StoreUserInfo
                ImageLoader.loadImage(itemBinding.ivStoreCover, contentInfo.cover_pic_url)
                itemBinding .tvStoreTitle.text = contentInfo.store_name
                // Line breaks and tabs become spaces so the description stays on one line before
                // it is trimmed and cut to 84.
                itemBinding .tvStoreDesc.text = ContentCardBinder.ellipsize(contentInfo.desc.replace("\r", " ").replace("\n", " ").replace("\t", " ").trim(), 84)
                itemBinding.tvStoreLocation.text = contentInfo.show_address
                itemBinding.tvStoreOpenTime.text = "营业时间：${contentInfo.open_time}"
                // The distance is shown only when present and location is enabled; otherwise the
                // label offers navigation.
                itemBinding.tvDistance.text = if (!TextUtils.isEmpty(contentInfo.distance) && fragment.storeHomeViewModel.isLocationEnabled()) contentInfo.distance + "km" else "导航"
                itemBinding.llMoreStore.visibility = if (contentInfo.other_stores_total > 0) View.VISIBLE else View.GONE

                itemBinding.ivMoreVideo.visibility = if (contentInfo.video_total > 0) View.VISIBLE else View.GONE
                itemBinding.ivMorePic.visibility = if (contentInfo.img_total > 0) View.VISIBLE else View.GONE
                // The media entry is hidden only when both counts are zero.
                itemBinding.clMoreMedia.visibility = if (contentInfo.video_total > 0 || contentInfo.img_total > 0) View.VISIBLE else View.GONE
                // A single counter shows images and videos together, e.g. 5 images and 2 videos
                // show "7".
                itemBinding.tvPicNum.text = "${contentInfo.img_total + contentInfo.video_total}"
                itemBinding.ivStoreIdentity.setImageResource(
                    when (contentInfo.store_identity) {
                        1 -> {
                            R.mipmap.icon_store_authentication
                        }
                        2 -> {
                            R.mipmap.icon_store_quality
                        }
                        else -> {
                            // Resource id 0 makes the ImageView show no image for any identity
                            // other than 1 or 2.
                            0
                        }
                    }
                )

                // Three tags per row after 68dp of padding. For example, a 1080px screen at
                // density 3 gives (1080 - 204) / 3 = 292px, with integer division.
                val itemW = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(itemBinding.flowStoreTag.context, 68F)) / 3
                // serverTraitId lives on the fragment, so the check survives rebinding this
                // holder. With a null or empty server_trait no id is ever generated, so the lookup
                // fails on every bind and the loop runs over nothing.
                val findViewById = itemBinding.clStoreTag.findViewById<View>(fragment.serverTraitId)

                // the trait views are only added once, recognised by the last generated id
                if (findViewById == null) {
                    contentInfo.server_trait?.forEach {
                        val serverTraitInfoBinding = ItemStoreServerTraitLayoutBinding.inflate(LayoutInflater.from(itemBinding.flowStoreTag.context), null, false)
                        // Each trait gets a fresh id and the fragment keeps only the last one,
                        // which is the id the lookup above searches for.
                        fragment.serverTraitId = View.generateViewId()
                        serverTraitInfoBinding.root.id = fragment.serverTraitId
                        serverTraitInfoBinding.clParent.layoutParams = ConstraintLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT)
                        serverTraitInfoBinding.tvGoodsTitle.text = it
                        // The id is assigned before the root is handed to clStoreTag and then
                        // flowStoreTag.
                        itemBinding.clStoreTag.addView((serverTraitInfoBinding.root))
                        itemBinding.flowStoreTag.addView((serverTraitInfoBinding.root))

                    }
                }

                itemBinding.layoutLocation.setOnClickListener {
                    fragment.storeHomeViewModel.trackStoreMapClick()
                    CommonUtil.openStoreMap(contentInfo.store_id)
                }
                itemBinding.layoutStoreDesc.setOnClickListener {
                    // The flag is set before the content is added and the tab scrolled, so the
                    // auto-scroll request is in place when the new data arrives.
                    fragment.isNeedAutoScrollContent = true
                    fragment.addContentAndDynamicData(STORE_DEFAULT, fragment.resources.getString(R.string.store_detail))
                    fragment.mBinding.dcTab.scrollBottom(STORE_DEFAULT)
                    fragment.storeHomeViewModel.trackStoreIntroduction()
                }
                itemBinding.llMoreStore.setOnClickListener {
                    CommonUtil.openOtherStores(contentInfo.store_id)
                    fragment.storeHomeViewModel.trackOtherStore()
                }
                itemBinding.clMoreMedia.setOnClickListener {
                    CommonUtil.statNavClick(fragment.storeHomeViewModel.storeId, STORE_HOME_NAV_DESIGNER)
                    fragment.storeHomeViewModel.trackStoreVideoOrImg()
                }
            }

            is ItemStoreHomeSaleLayoutBinding -> {
                layoutParams.isFullSpan = true
                val contentInfo = contentInfo as SaleInfo
                itemBinding.tvScaleTitle.text = contentInfo.content
                itemBinding.tvScaleMore.text = "${contentInfo.total}项优惠"

                itemBinding.root.setOnClickListener {
                    CommonUtil.openPage(fragment.storeHomeViewModel.storeId)
                    fragment.storeHomeViewModel.trackStoreCoupon(fragment.storeHomeViewModel.storeId)
                }
            }
            is ItemStoreHomeHotLayoutBinding -> {
                layoutParams.isFullSpan = true
                val contentInfo = contentInfo as ContentArrayEntity
                when (contentInfo.type) {
                    //商品
                    9001 -> {
                        itemBinding.tvHotLookMore.isVisible = false
                        // The count in parentheses appears only when total > 0; a null wiki_info
                        // counts as 0. For example, total 12 gives "热门商品(12)".
                        itemBinding.tvHotTitle.text = "热门商品${if ((contentInfo.wiki_info?.total ?: 0) > 0) "(${contentInfo.wiki_info?.total ?: 0})" else ""}"
                        itemBinding.tvMore.text = "查看全部商品"
                        // "View all" appears only when total exceeds the 4 cards shown inline;
                        // cases use a threshold of 3.
                        itemBinding.tvMore.isVisible = (contentInfo.wiki_info?.total ?: 0) > 4

                        // Holders are reused, so old cards are removed first; without this the
                        // cards would pile up on every bind.
                        itemBinding.flContent.removeAllViews()
                        // Two columns after 28dp of padding. For example, (1080 - 84) / 2 = 498px
                        // on a 1080px, density-3 screen.
                        val itemW = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(itemBinding.flContent.context, 28F)) / 2
                        contentInfo.wiki_info?.list?.forEach {
                            val goodsBinding = ItemStoreGoodsLayoutBinding.inflate(LayoutInflater.from(itemBinding.flContent.context), null, false)
                            val params = ViewGroup.MarginLayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT)
                            goodsBinding.clParent.layoutParams = params
                            StatHelper.bindStatSign(it.statSign, goodsBinding.root)
                            goodsBinding.tvGoodsTitle.text = it.title
                            goodsBinding.tvGoodsDesc.text = "¥${PriceUtils.formatPrice(it.actual_min_price)}"
                            ImageLoader.loadImage(goodsBinding.ivGoodsCover, it.cover_img)

                            goodsBinding.root.setOnClickListener { goods ->
                                CommonUtil.openPage(it.id)
                            }


                            // This is registered inside the loop, so each goods entry replaces the
                            // previous listener. It is only set when the list has at least one
                            // entry.
                            itemBinding.tvMore.setOnClickListener {
                                CommonUtil.statNavClick(fragment.storeHomeViewModel.storeId, STORE_HOME_NAV_HOT_CONTENT)
                                fragment.storeHomeViewModel.trackStoreItemAll(fragment.storeHomeViewModel.storeId)
                                CommonDialog.Builder(fragment.activity)
                                    .apply {
                                        itemView = ItemRelateGoodsLayoutBinding.inflate(LayoutInflater.from(fragment.activity))
                                        contentView {
                                            (it as ItemRelateGoodsLayoutBinding).clContent.layoutParams =
                                                ViewGroup.LayoutParams(itemW + DensityUtil.dip2px(itemBinding.flContent.context, 28F), ViewGroup.LayoutParams.WRAP_CONTENT)

                                            it.tvToCart.setOnClickListener { _ ->
                                                RecomRoute().routeTo(fragment.activity,"",RecomRoute.STORE_CART)
                                            }

                                        }
                                        bottomMargin = DensityUtil.dip2px(fragment.activity, 160F)
                                        backgroundDrawableResId = R.drawable.bg_rect_radius_12
                                        animId = R.style.fade
                                        gravity = Gravity.BOTTOM
                                    }
                                    .show()
                            }

                            itemBinding.flContent.addView(goodsBinding.root)

                        }

                        // The placeholder is added after the loop, so it appears only when no
                        // goods card was added.
                        if (contentInfo.wiki_info?.list.isNullOrEmpty()) {
                            val emptyBinding = ItemStoreEmptyLayoutBinding.inflate(LayoutInflater.from(itemBinding.flContent.context), null, false)
                            emptyBinding.ivEmpty.setImageResource(R.mipmap.icon_empty)
                            emptyBinding.tvEmpty.text = "门店暂时还没有上传过任何热门商品"
                            itemBinding.flContent.addView(emptyBinding.root)
                        }
                    }
                    //案例
                    9002 -> {
                        itemBinding.tvHotLookMore.isVisible = false
                        itemBinding.tvHotTitle.text = "真实案例${if ((contentInfo.case_info?.total ?: 0) > 0) "(${contentInfo.case_info?.total ?: 0})" else ""}"
                        itemBinding.tvMore.text = "查看全部案例"
                        itemBinding.tvMore.isVisible = (contentInfo.case_info?.total ?: 0) > 3

                        itemBinding.flContent.removeAllViews()
                        contentInfo.case_info?.list?.forEach {
                            val caseBinding = ItemStoreCaseLayoutBinding.inflate(LayoutInflater.from(itemBinding.flContent.context), null, false)
                            StatHelper.bindStatSign(it.statSign, caseBinding.root)
                            caseBinding.tvCaseTitle.text = it.title
                            caseBinding.tvCaseDesc.text = it.sec_title
                            ImageLoader.loadImage(caseBinding.ivCaseCover, it.cover_pic_url)

                            caseBinding.root.setOnClickListener { view ->
                                fragment.storeHomeViewModel.intentCase(it)
                                CommonUtil.statNavClick(fragment.storeHomeViewModel.storeId, STORE_CASE)
                                // The reported position is the card's child index in flContent,
                                // read at click time.
                                fragment.storeHomeViewModel.trackStoreCaseCardClick(fragment.storeHomeViewModel.storeId, itemBinding.flContent.indexOfChild(view).toString())
                            }

                            itemBinding.flContent.addView(caseBinding.root)
                        }
                        itemBinding.tvMore.setOnClickListener {
                            fragment.storeHomeViewModel.trackStoreCaseMoreClick(fragment.storeHomeViewModel.storeId)
                            // STORE_CASE switches the tab before the case list is requested and
                            // the tab scrolled.
                            fragment.currentUserTab = STORE_CASE
                            fragment.changeNavClickInfo()
                            fragment.mBinding.appbarLayout.setExpanded(false, false)
                            fragment.mViewModel.getStoreCase(fragment.isRefresh, fragment.storeHomeViewModel.storeId)
                            fragment.mBinding.dcTab.scrollBottom(fragment.currentUserTab)
                        }
                    }
                    //问商家
                    9003 -> {
                        itemBinding.tvHotTitle.text = "问商家${if ((contentInfo.ask_info?.total ?: 0) > 0) "(${contentInfo.ask_info?.total ?: 0})" else ""}"
                        itemBinding.tvMore.isVisible = false
                        // Visible as soon as there is at least one real question; the placeholder
                        // does not raise total.
                        itemBinding.tvHotLookMore.isVisible = (contentInfo.ask_info?.total ?: 0) >= 1
                        itemBinding.flContent.removeAllViews()

                        // without questions a single placeholder entry invites the user to ask
                        if (contentInfo.ask_info?.list.isNullOrEmpty()) {
                            // This writes the placeholder into the model itself, so later binds
                            // see a non-empty list, and intentStoreAsk and storeAskList receive it
                            // too. If ask_info is null, nothing is assigned and no card is drawn.
                            contentInfo.ask_info?.list = arrayListOf(
                                IssueInfo("", "", "-1")
                            )
                        }
                        contentInfo.ask_info?.list?.forEach {
                            val askBinding = ItemStoreAskLayoutBinding.inflate(LayoutInflater.from(itemBinding.flContent.context), null, false)
                            StatHelper.bindStatSign(it.statSign, askBinding.root)
                            askBinding.tvAskTitle.text = it.question
                            // A question_id of "-1" marks the placeholder made above; only that
                            // card shows the ask button.
                            askBinding.tvToAsk.isVisible = TextUtils.equals(it.question_id, "-1")

                            askBinding.root.setOnClickListener { view ->
                                val index = itemBinding.flContent.indexOfChild(view)
                                // The index counts cards in flContent, and these match
                                // ask_info.list one to one because flContent was cleared before
                                // adding them.
                                fragment.storeHomeViewModel.intentStoreAsk(contentInfo.ask_info, index)
                                fragment.storeHomeViewModel.trackStoreAskCardClick(fragment.storeHomeViewModel.storeId, index.toString())
                            }

                            itemBinding.flContent.addView(askBinding.root)

                        }
                        itemBinding.tvHotLookMore.setOnClickListener {
                            fragment.storeHomeViewModel.storeAskList(contentInfo.ask_info)
                            CommonUtil.statNavClick(fragment.storeHomeViewModel.storeId, STORE_HOME_NAV_HOT_CONTENT)
                        }
                    }
                }
            }
            is ItemStoreHomeTabLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreHomeTabEntity
                // Without designers, the designer tab is hidden and the user tab starts selected
                // instead.
                if (bean.designerTotal > 0) {
                    itemBinding.clDesigner.visibility = View.VISIBLE
                    itemBinding.clDesigner.isSelected = true
                    itemBinding.tvDesignerTitle.typeface = Typeface.DEFAULT_BOLD
                } else {
                    itemBinding.clDesigner.visibility = View.GONE
                    itemBinding.clUser.isSelected = true
                    itemBinding.tvDesignerTitle.typeface = Typeface.DEFAULT_BOLD
                }
                itemBinding.clDynamic.setOnClickListener {
                    // "1" selects the dynamic tab and "2" the user tab. The same string is passed
                    // to scrollBottom.
                    fragment.currentUserTab = "1"
                    fragment.changeNavClickInfo()
                    fragment.storeHomeViewModel.trackDynamicTabClick(fragment.storeHomeViewModel.storeId)
                    fragment.mBinding.appbarLayout.setExpanded(false, false)
                    fragment.mViewModel.getDynamic(fragment.isRefresh, fragment.storeHomeViewModel.storeId)
                    fragment.mBinding.dcTab.scrollBottom(fragment.currentUserTab)
                }
                itemBinding.clUser.setOnClickListener {
                    fragment.currentUserTab = "2"
                    fragment.storeHomeViewModel.trackUserTabClick(fragment.storeHomeViewModel.storeId)
                    fragment.changeNavClickInfo()
                    fragment.mBinding.appbarLayout.setExpanded(false, false)
                    fragment.mViewModel.getUserInfo(fragment.isRefresh, fragment.storeHomeViewModel.storeId)
                    fragment.mBinding.dcTab.scrollBottom(fragment.currentUserTab)
                }
            }
            is ItemStoreHomeCardListBottomLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreCardListBottomEntity
                itemBinding.tvMore.text = "查看全部"
                // "View all" appears only for more than 3 entries.
                itemBinding.tvMore.isVisible = bean.size > 3
                itemBinding.tvMore.setOnClickListener {
                    val params = HashMap<String, String>()
                    params["clickPosition"] = "设计师列表尾部按钮"
                    // Without mEntityStore the entry source is sent as an empty string.
                    params["entryTerrace"] = fragment.mEntityStore?.entryTerrace ?: ""

                    fragment.favoriteListener.doGetFavorite(fragment.storeHomeViewModel.storeId, params)
                    CommonUtil.statNavClick(fragment.storeHomeViewModel.storeId, STORE_HOME_NAV_DESIGNER)
                    fragment.storeHomeViewModel.trackDesignerMoreClick(fragment.storeHomeViewModel.storeId)
                }
            }
            is ItemStoreContentLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreCardListContentEntity
                ContentCardBinder.bindStoreContent(itemBinding, bean.contentInfo, null, position, bean.type, fragment.onItemClickListener)
            }
            is ItemStoreHomeDynamicTitleLayoutBinding -> {
                layoutParams.isFullSpan = true
                val bean = contentInfo as StoreCardListTitleEntity
                // Type 1 titles the section "住友说"; every other type gets "门店动态". The title is
                // hidden for the first section, position 0.
                itemBinding.tvDynamicTitle.text = if (bean.type == 1) "住友说" else "门店动态"
                itemBinding.tvDynamicTitle.isVisible = bean.position != 0
                if (bean.isShowEmpty) {
                    // The container is cleared before the placeholder is added, so rebinding shows
                    // exactly one placeholder.
                    itemBinding.flowStoreSingleCard.removeAllViews()
                    val emptyBinding = ItemStoreEmptyLayoutBinding.inflate(LayoutInflater.from(itemBinding.flowStoreSingleCard.context), null, false)
                    emptyBinding.ivEmpty.setImageResource(R.mipmap.icon_empty_single)
                    // Empty text is set only for types 1 and 2; other types keep the layout's own
                    // text.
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
                // Water-fall cards are the only items that take a single column; everything else
                // spans the full width.
                layoutParams.isFullSpan = false
                val bean = contentInfo as ContentInfo
                ContentCardBinder.bindWaterFall(itemBinding, bean, position, 2, null, fragment.onItemClickListener)
            }
        }
    }

    operator fun invoke(viewBinding: ViewBinding, entity: Any, location: Int, params: MutableList<Any>) {
        bindItem(viewBinding, entity, location, params)
    }


    private fun bindItem(viewBinding: ViewBinding, entity: Any, location: Int, params: MutableList<Any>) {
        // Only the water-fall and store-content bindings get content here; all other bindings are
        // left untouched.
        when (viewBinding) {
            is ItemWaterFallBinding -> {
                // A water-fall row whose entity is not ContentInfo is skipped.
                if (entity is ContentInfo) {
                    ContentCardBinder.bindWaterFall(entity, viewBinding)
                }
            }
            is ItemStoreContentLayoutBinding -> {
                // This cast is unchecked, so any other entity type throws ClassCastException.
                val contentEntity = (entity as StoreCardListContentEntity).contentInfo

                ContentCardBinder.bindCardContent(contentEntity, viewBinding.root)
            }

        }
    }
}
