/*
 * Builds parts of the commodity page from entity data: an album row in a fragment binding, plus
 * channel tabs, ranking blocks and welfare sections added to a caller's GridLayout or
 * LinearLayout. Each function inflates its views, fills them from HhzContentExtend content, hooks
 * up AnalysisReporter view reporting, and sends taps either to LinkRouter or DeepLinkRouter or to
 * an ICommodityClickListener. The album row and the ranking block share one pattern: a horizontal
 * RecyclerView inside a JellyLayout, with a right-side view whose label changes when currProcess
 * reaches 1f, and a reset listener that opens the "more" target at that point. The functions share
 * no state and can be called in any order.
 */
package com.lorroro.m.ui.trade.commodity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.AlbumInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.RankingContent
import com.entity.SimplePrize
import com.entity.WelfareAgencyBannerInfo
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentCommodityBinding
import com.lorroro.m.databinding.ItemAlbumLayoutBinding
import com.lorroro.m.databinding.ItemCommodityRangkingContentBinding
import com.lorroro.m.databinding.ItemCommodityRankingGoodsLayoutBinding
import com.lorroro.m.databinding.ItemCommodityRecommendRankingLayoutBinding
import com.lorroro.m.databinding.ItemCommodityTopicUserLayoutBinding
import com.lorroro.m.databinding.ItemCommodityWelfareBannerLayoutBinding
import com.lorroro.m.databinding.ItemCommodityWelfareLayoutBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.brand.adapter.RecommendBindingProvider
import com.lorroro.m.ui.trade.commodity.adapter.BlindBoxWikiAdapter
import com.lorroro.m.ui.trade.commodity.interf.ICommodityClickListener
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityAlbumEntity
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityWelfareAgencyEntity
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.transition.ColorUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import analysis.AnalysisReporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * wiki list.
 */
@SuppressLint("SetTextI18n")
fun showWikiList(vb: FragmentCommodityBinding, context: Context, album: CommodityAlbumEntity) {
    // Padding for the row items: 16dp on the row's outer edges, 4dp between neighbouring items.
    val d16 = DisplayUtils.dipToPxSystem(16f)
    val d4 = DisplayUtils.dipToPxSystem(4f)
    vb.apply {
        // Only visibility depends on the list being empty; the rest of the setup still runs when
        // album_list is null or empty.
        clAlbum.isVisible = !album.album_list.isNullOrEmpty()
        val moreBrandStoreView = LayoutInflater.from(jellyBrandStores.context).inflate(
            R.layout.frame_commodity_head_look_more_layout,
            jellyBrandStores, false
        )
        // Sets the starting label, which the scroll listener below swaps on every scroll change.
        moreBrandStoreView.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
        tvMoreAlbum.setOnClickListener {
            // Nothing is tracked or opened when more_album_link is null.
            album.more_album_link?.let { link ->
                ApiProxyFactory.create(GioApi::class.java).trackClick("fine_goods", "more", "album_list")
                LinkRouter.openLink(root.context, link, "MallSuggest", null, null)
            }
        }
        jellyBrandStores.setRightView(moreBrandStoreView)
        // The icon is selected and the label changes only when currProcess is exactly 1f; any
        // smaller value shows the other label.
        jellyBrandStores.onScrollChangedListener = { jellyLayout: JellyLayout, _, _ ->
            val icon = moreBrandStoreView.findViewById<ImageView>(R.id.iv)
            icon.isSelected = jellyLayout.currProcess == 1f
            moreBrandStoreView.findViewById<TextView>(R.id.tvLookMore).text =
                if (jellyLayout.currProcess == 1f) "松\n开\n查\n看" else "查\n看\n更\n多"
        }
        // A release at currProcess 1f does the same tracking and routing as tapping tvMoreAlbum,
        // so both entry points behave the same. The listener always returns false.
        jellyBrandStores.onResetListener = reset@{
            if (it.currProcess == 1f) {
                album.more_album_link?.let { link ->
                    ApiProxyFactory.create(GioApi::class.java).trackClick("fine_goods", "more", "album_list")
                    LinkRouter.openLink(root.context, link, "MallSuggest", null, null)
                }
            }
            return@reset false
        }
        rlView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiViewBindingAdapter(
            MultiLoadMoreAdapterProvider(
                RecommendBindingProvider<Any, ItemAlbumLayoutBinding> { viewGroup, _ ->
                    ItemAlbumLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                },
                null,
                null
            ),
            { any: Any, position ->
                val viewBinding = this
                // Binding-level work runs only for ItemAlbumLayoutBinding; any other binding
                // handed to this lambda is left untouched.
                if (viewBinding is ItemAlbumLayoutBinding) {
                    val lp = viewBinding.clParent.layoutParams
                    // The first and last items are 129dp wide with 16dp on their outer side, and
                    // middle items are 117dp. In a one-item list position 0 takes the first
                    // branch, so that item gets 16dp on the left and 4dp on the right.
                    if (position == 0) {
                        lp.width = DisplayUtils.dipToPxSystem(129f)
                        viewBinding.clParent.setPadding(d16, 0, d4, 0)
                    } else if (position == (album.album_list?.size ?: 0) - 1) {
                        lp.width = DisplayUtils.dipToPxSystem(129f)
                        viewBinding.clParent.setPadding(d4, 0, d16, 0)
                    } else {
                        lp.width = DisplayUtils.dipToPxSystem(117f)
                        viewBinding.clParent.setPadding(d4, 0, d4, 0)
                    }
                    // Assigning layoutParams again makes the view apply the changed width.
                    viewBinding.clParent.layoutParams = lp
                    // Both casts throw ClassCastException if an item is not an HhzContentExtend
                    // that wraps an AlbumInfo.
                    val extend = any as HhzContentExtend<*>
                    val info = extend.content as AlbumInfo
                    val joinerNum = info.joiner_num
                    // 超过一万时以“万”为单位显示，保留一位小数
                    val joinerText: Any = if (joinerNum > 10000) {
                        // The float is turned into a string before the BigDecimal is built, so the
                        // BigDecimal holds the float's printed value.
                        val decimal = BigDecimal((joinerNum / 10000f).toString())
                        val format = DecimalFormat("0.0")
                        format.roundingMode = RoundingMode.DOWN
                        format.format(decimal.toDouble()) + "万"
                    } else {
                        joinerNum
                    }
                    viewBinding.tvVisitNum.text = joinerText.toString()
                    // Links the item's statSign to the view so AnalysisReporter can report it.
                    AnalysisReporter.reportViewClick(extend.statSign, viewBinding.clParent)
                    // Album taps go through DeepLinkRouter with act_from "findAlbum" and the
                    // item's statSign. The "more" actions above use LinkRouter instead.
                    viewBinding.clParent.setOnClickListener {
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "findAlbum"
                        DeepLinkRouter.routeLinkWithStat(info.album_link, context, 0, fromAnalysisInfo, extend.statSign)
                    }
                    BaseHhzImageLoader.loadImageWithPlaceholder(viewBinding.ivWikiCover, info.cover_img_url, false, R.color.color_e5, true)
                    viewBinding.tvWikiTitle.text = info.title
                    // The badge shows when quality equals 4 or is_official equals 1. When
                    // is_official is 1 the official icon is used, even if quality is also 4.
                    viewBinding.ivChoice.isVisible = info.quality == 4 || info.is_official == 1
                    viewBinding.ivChoice.setImageResource(
                        if (info.is_official == 1) R.mipmap.ic_album_official else R.mipmap.ic_album_choice
                    )
                }
            },
            { Any() },
            { _, _ -> },
            { footBean: EmptyAdapterMarker, _ ->
                val viewBinding = this
                // The footer lambda changes layout only when the footer's params are
                // StaggeredGridLayoutManager ones. In that case the footer spans all columns, and
                // once the state is NO_MORE it also gets a 100dp bottom margin.
                if (viewBinding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val lp = viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    if ((footBean as LoadMoreBean).state == LoadMoreBean.LoadingMoreState.NO_MORE) {
                        lp.bottomMargin = DisplayUtils.dipToPxSystem(100f)
                    }
                    lp.isFullSpan = true
                }
            }
        )
        rlView.adapter = adapter
        // Items are set after the adapter is attached. The position checks above read
        // album.album_list for the last index, so they follow the same list passed here.
        adapter.setItems(album.album_list)
    }
}

/**
 *  添加频道tab
 */
fun addChannelTab(
        glChannel: GridLayout,
        layoutInflater: LayoutInflater,
        category: HhzContentExtend<out ItemBannerInfo>,
        position: Int,
        iCommodityClickListener: ICommodityClickListener
) {
    // The view is inflated with a null parent, so it has no layoutParams until glChannel.addView
    // below gives it the grid's default ones.
    val categoryBinding = layoutInflater.inflate(R.layout.item_mall_tab, null)

    val ivTab: HhzImageView = categoryBinding.findViewById(R.id.iv_tab)
    val tvTitle: TextView = categoryBinding.findViewById(R.id.tv_title)

    BaseHhzImageLoader.loadImage(ivTab, category.content.banner)
    tvTitle.text = category.content.title
    // The banner info and a 1-based position (index 0 becomes 1) are stored as view tags, and the
    // click listener reads them back from the clicked view.
    categoryBinding.setTag(R.id.tag_item, category.content)
    categoryBinding.setTag(R.id.tag_position, position + 1)
    glChannel.addView(categoryBinding)
    AnalysisReporter.reportViewClick(category.statSign, categoryBinding)
    categoryBinding.setOnClickListener {
        val itemBannerInfo = it.getTag(R.id.tag_item) as ItemBannerInfo
        val positionTag = it.getTag(R.id.tag_position) as Int
        iCommodityClickListener.onBannerPositionClicked(itemBannerInfo, positionTag)
    }
    // This cast only works because addView has already run. Moving the layout block above addView
    // would leave layoutParams null here.
    val lpTab = categoryBinding.layoutParams as GridLayout.LayoutParams
    lpTab.setGravity(Gravity.CENTER)
    // Five tabs fit across the screen width minus 8dp, using integer division. For example, a
    // 1080px screen at density 3 gives (1080 - 24) / 5 = 211px per tab.
    lpTab.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(8f)) / 5
    lpTab.height = ViewGroup.LayoutParams.WRAP_CONTENT
    categoryBinding.layoutParams = lpTab
}

/**
 * 添加推荐榜单
 */
fun addRankingView(
    linearLayout: LinearLayout,
    moreLink: String?,
    list: ArrayList<HhzContentExtend<RankingContent>>?,
    listener: ICommodityClickListener
) {
    // A null list adds nothing to linearLayout. An empty list still adds the block, with no cards
    // in it.
    if (list == null) {
        return
    }
    val binding =
        ItemCommodityRecommendRankingLayoutBinding.inflate(LayoutInflater.from(linearLayout.context), linearLayout, false)

    val adapter = MultiViewBindingAdapter(
        MultiViewBindingProviderFactory.create<HhzContentExtend<RankingContent>, ItemCommodityRangkingContentBinding> { parent, _ ->
            return@create ItemCommodityRangkingContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        },
        { entity: HhzContentExtend<RankingContent>, position ->
            val viewBinding = this
            val leftPadding = DisplayUtils.dipToPxSystem(16f)
            val itemInnerPadding = DisplayUtils.dipToPxSystem(4f)
            if (viewBinding is ItemCommodityRangkingContentBinding) {
                // The first item gets 16dp on the left and the last gets 16dp on the right.
                // Because 0 is matched first, a one-item list only gets the left 16dp.
                when (position) {
                    0 -> {
                        viewBinding.clParent.setPadding(leftPadding, 0, itemInnerPadding, 0)
                    }

                    list.size - 1 -> {
                        viewBinding.clParent.setPadding(itemInnerPadding, 0, leftPadding, 0)
                    }

                    else -> {
                        viewBinding.clParent.setPadding(itemInnerPadding, 0, itemInnerPadding, 0)
                    }
                }
                AnalysisReporter.reportViewClick(entity.statSign, viewBinding.root)
                viewBinding.root.setOnClickListener {
                    // Tapping anywhere on a ranking card forwards that ranking's link to the
                    // listener, always with position 0.
                    listener.onLinkPositionClicked(entity.content.ranking_info.link, 0)
                }
                // Bound views are reused by the RecyclerView, so goods cards from the previous
                // entity are cleared before this entity's cards are added.
                viewBinding.llRankingList.removeAllViews()
                BaseHhzImageLoader.loadImage(
                    viewBinding.ivRankBg,
                    entity.content.ranking_info.ranking_list?.firstOrNull()?.cover_img ?: ""
                )
                viewBinding.tvRankTitle.text = entity.content.ranking_info.ranking_name
                // Both gradient stops come from the same background_color, passed through
                // ColorUtils.g with 0.8f and 1f. Color.parseColor throws IllegalArgumentException
                // for a string it cannot parse.
                val colors = intArrayOf(
                    ColorUtils.g(Color.parseColor(entity.content.ranking_info.background_color), 0.8f),
                    ColorUtils.g(Color.parseColor(entity.content.ranking_info.background_color), 1f)
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxSystem(4f))
                    .setBaseGradientDrawable(gradientDrawable)
                    .build()
                viewBinding.ivRankMidGround.background = drawable
                // One goods card is inflated per ranking_list entry. A null ranking_list leaves
                // the card list empty.
                entity.content.ranking_info.ranking_list?.forEach {
                    val cardView = ItemCommodityRankingGoodsLayoutBinding.inflate(
                        LayoutInflater.from(viewBinding.root.context),
                        viewBinding.llRankingList,
                        false
                    )
                    cardView.tvWikiTitle.text = it.title
                    cardView.tvBrandName.text = it.brand_name
                    BaseHhzImageLoader.loadImage(cardView.ivGoods, it.cover_img)
                    cardView.ivRankNum.setBackgroundResource(
                        when (it.top) {
                            2 -> {
                                R.mipmap.ic_commodity_ranking_top2
                            }
                            3 -> {
                                R.mipmap.ic_commodity_ranking_top3
                            }
                            else -> R.mipmap.ic_commodity_ranking_top1
                        }
                    )
                    viewBinding.llRankingList.addView(cardView.root)
                }
            }
        }
    )

    binding.rvRankingContent.layoutManager = LinearLayoutManager(linearLayout.context, LinearLayoutManager.HORIZONTAL, false)
    binding.rvRankingContent.adapter = adapter
    adapter.setItems(list)
    val scrollWarp =
        LayoutInflater.from(binding.jellyLayout.context).inflate(
            R.layout.frame_commodity_head_look_more_layout,
            binding.jellyLayout, false
        )
    scrollWarp.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
    binding.jellyLayout.setRightView(scrollWarp)
    // Same label switching as the album row: the selected icon and the other label appear only at
    // currProcess 1f.
    binding.jellyLayout.onScrollChangedListener = { layout, _, _ ->
        val icon = scrollWarp.findViewById<ImageView>(R.id.iv)
        icon.isSelected = layout.currProcess == 1f
        scrollWarp.findViewById<TextView>(R.id.tvLookMore).text =
            if (layout.currProcess == 1f) "松\n开\n查\n看" else "查\n看\n更\n多"
    }
    // A release at currProcess 1f and a tap on tvMoreRank both call onItemIdSelected with
    // moreLink, which may be null.
    binding.jellyLayout.onResetListener = reset@{
        if (it.currProcess == 1f) {
            listener.onItemIdSelected(moreLink)
        }
        return@reset false
    }
    binding.tvMoreRank.setOnClickListener {
        listener.onItemIdSelected(moreLink)
    }
    // The block is added to the caller's layout only after the adapter, items and listeners are
    // all set.
    linearLayout.addView(binding.root)
}

/**
 * 添加福利机构
 */
fun addWelfareAgency(
    linearLayout: LinearLayout,
    entity: CommodityWelfareAgencyEntity?,
    listener: ICommodityClickListener
) {
    // A null entity returns early and adds nothing to the layout.
    entity ?: return
    val layoutInflater = LayoutInflater.from(linearLayout.context)
    val binding = ItemCommodityWelfareLayoutBinding.inflate(layoutInflater, linearLayout, false)
    binding.clParent.setPadding(0, DisplayUtils.dipToPxSystem(5f), 0, DisplayUtils.dipToPxSystem(10f))
    // The blind-box list and its click handler are set up only when blind_box_info exists.
    // Otherwise clBlindBox keeps its inflated state and gets no listener.
    entity.blind_box_info?.let { blindBoxInfo ->
        val dataList: List<SimplePrize> = blindBoxInfo.list
        val subAdapter = BlindBoxWikiAdapter(binding.rvScroller.context)
        binding.rvScroller.setAdapter(subAdapter)
        subAdapter.setData(dataList)
        AnalysisReporter.reportViewClick(blindBoxInfo.statSign, binding.clBlindBox)
        binding.clBlindBox.setOnClickListener {
            listener.onTagClicked(blindBoxInfo.link)
        }
    }
    // A missing welfare_agency_user or count shows as empty text.
    binding.tvWelfareDesc.text = entity.welfare_agency_user?.count ?: ""
    // Clearing first keeps avatars from piling up if this binding already had children.
    binding.llAvatars.removeAllViews()
    entity.welfare_agency_user?.avatars?.forEachIndexed { index, avatar ->
        val avatarBinding = ItemCommodityTopicUserLayoutBinding.inflate(layoutInflater, binding.llAvatars, false)
        BaseHhzImageLoader.loadImage(avatarBinding.headPicImage, avatar)
        val lp = LinearLayout.LayoutParams(DisplayUtils.dipToPxSystem(16f), DisplayUtils.dipToPxSystem(16f))
        // Every avatar after the first gets a negative 6dp left margin, so the 16dp avatars
        // overlap. For example, three avatars take up 16 + 10 + 10 = 36dp.
        if (index != 0) {
            lp.leftMargin = -DisplayUtils.dipToPxSystem(6f)
        }
        binding.llAvatars.addView(avatarBinding.root, lp)
    }

    // Only the first two banners are shown, in llbBanner1 and llbBanner2. Any further entries in
    // the list are ignored.
    entity.welfare_agency_banner_list?.forEachIndexed { index, entity ->
        when (index) {
            0 -> addWelfareBanner(binding.llbBanner1, layoutInflater, entity, listener)
            1 -> addWelfareBanner(binding.llbBanner2, layoutInflater, entity, listener)
        }
    }

    linearLayout.addView(binding.root)
}

/**
 * Fills one banner slot. The slot is emptied first, so calling this again for the same slot
 * replaces its banner instead of adding another.
 */
@SuppressLint("SetTextI18n")
private fun addWelfareBanner(
    layout: LinearLayout,
    inflater: LayoutInflater,
    extend: HhzContentExtend<WelfareAgencyBannerInfo>,
    listener: ICommodityClickListener
) {
    layout.removeAllViews()
    val binding = ItemCommodityWelfareBannerLayoutBinding.inflate(inflater, layout, false)
    BaseHhzImageLoader.loadImage(binding.ivNewWikiBanner, extend.content.banner)
    // Goods image and month tag are set only when info is present. Without info, those views keep
    // their inflated defaults.
    extend.content.info?.let {
        BaseHhzImageLoader.loadImage(binding.ivNewWiki, it.goods_img)
        // The image load is still requested, but the view is hidden when goods_img is null or
        // empty.
        binding.ivNewWiki.isGone = it.goods_img.isNullOrEmpty()
        binding.tvNewWikiTag.text = "${it.month}月"
        // A null month is treated as 0 and hides the tag, so the text built above with a null
        // month is never shown.
        binding.tvNewWikiTag.isGone = (it.month ?: 0) == 0
    }
    binding.tvNewWikiTitle.text = extend.content.title
    // Title and subtitle are each hidden when null or empty, so an empty line takes up no space.
    binding.tvNewWikiTitle.isGone = extend.content.title.isNullOrEmpty()
    binding.tvNewWikiSubTitle.text = extend.content.sub_title
    binding.tvNewWikiSubTitle.isGone = extend.content.sub_title.isNullOrEmpty()
    AnalysisReporter.reportViewClick(extend.statSign, binding.root)
    binding.root.setOnClickListener {
        // Banner taps send the content link to onTagClicked, the same callback the blind-box
        // section uses.
        listener.onTagClicked(extend.content.link)
    }
    layout.addView(binding.root)
}
