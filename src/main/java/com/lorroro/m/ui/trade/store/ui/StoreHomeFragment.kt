/*
 * Shows a store's home page as a two-column staggered RecyclerView of header, offer,
 * goods/case/question sections, tab rows, card lists and waterfall content, with a top bar that
 * fades in and a sticky tab bar that tracks the section on screen. onViewCreated copies the
 * arguments into StoreHomeViewModel, attaches the adapter, wires clicks, registers LiveData and
 * RxJava observers, asks for location permission and then starts the load. Each store emission
 * replaces the whole list, while dynamic pages are appended. Favorite and like results change the
 * matching ContentInfo in the adapter's list in place and refresh that row. Clicks share one
 * FromAnalysisInfo, whose act_params getParamsTag rewrites before each action.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.m.utils.ToastUtil
import com.lorroro.mobile.utils.ErrorUtils
import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.entity.BannerArticle
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.base.BaseFragment
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentStoreLayoutBinding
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
import com.lorroro.m.decorationTask.ContentDecorator
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.community.circle.viewholder.PhotoMoreActionHelper
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVirtualPhoneDialog
import com.lorroro.m.ui.model.ContentBehaviorHelper
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.IssueInfo
import com.lorroro.m.ui.trade.store.model.entity.SaleInfo
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListTitleEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreHomeTabEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.m.ui.trade.store.ui.dialog.StoreVirtualPhoneDialog
import com.lorroro.m.ui.trade.store.ui.interf.OnItemClickListener
import com.lorroro.m.ui.trade.store.viewmodel.StoreHomeViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.utils.AttentionUtils
import com.lorroro.m.utils.ColorBlendHelper
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.utils.listener.ActionClickFactory
import com.lorroro.m.utils.listener.AnalysisClickFactory
import com.lorroro.m.utils.listener.AnalysisParamsHelper
import com.lorroro.m.widget.transition.TransitionHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.aop.permissions.PermissionCanceled
import com.utils.aop.permissions.PermissionReject
import com.utils.aop.permissions.RequestPermission
import com.utils.aop.permissions.bean.Cancel
import com.utils.aop.permissions.bean.Reject

import io.reactivex.android.schedulers.AndroidSchedulers

import itemtype.ItemTypeMapper

/**
 * Fragment for one store's home page; the store id, user info and analysis info come only from the
 * arguments bundle built by newInstance.
 */
@SuppressLint("SetTextI18n")
class StoreHomeFragment : BaseFragment<FragmentStoreLayoutBinding>() {
    /**
     * Two spans: waterfall cards fill one column and every other row spans both, and scroll code
     * sizes its position arrays to this count.
     */
    private val staggeredGridLayoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }
    /**
     * Adapter position that scrollToPosition is trying to reach; it is kept so the scroll listener
     * can finish a coarse smooth scroll with an exact offset.
     */
    private var needToPosition: Int = 0
    /**
     * Set after a coarse smoothScrollToPosition; the next scroll callback clears it and calls
     * scrollToPosition again to fine-tune the final offset.
     */
    private var onScrolled: Boolean = false
    /**
     * Running total of vertical scroll deltas since the view was created; onHeaderScrolled turns
     * it into the header alpha.
     */
    private var mDy: Int = 0
    /**
     * Header opacity from 0 to 1, computed in onHeaderScrolled; refreshFollowUI also reads it to
     * choose the follow button style, with 0.3 as the switch point.
     */
    var alpha: Float = 0F
    /**
     * Id of the last service-trait view generated for the head row; if storeInfoLayout already
     * contains a view with this id, a rebind skips adding the traits again.
     */
    private var serverTraitId: Int = 0
    /**
     * Assigned in initData, which falls back to a new instance, so it is non-null by the time any
     * click handler runs; getParamsTag relies on this with !!.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the store data lasts as long as
     * the fragment and not just its view.
     */
    private val storeHomeViewModel by lazy { ViewModelProvider(this)[StoreHomeViewModel::class.java] }
    private var userOperationViewModel: UserOperationViewModel? = null
    /**
     * Assigned in bindViewModel during onViewCreated; click handlers and the more-action params
     * read it, so it must be set before any row can be clicked.
     */
    private lateinit var behaviorViewModel: BehaviorViewModel

    /**
     * Item count and view types come from StoreWaterFallAdapterHelper, with the span count passed
     * in; bindUIFunc fills each row by binding type, and the last lambda forwards holder binding
     * to the same helper.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter<Any>(
            ItemTypeMapper.from { StoreWaterFallAdapterHelper.getItemCount(it) },
            { StoreWaterFallAdapterHelper.getItemViewType(it, staggeredGridLayoutManager.spanCount) },
            bindUIFunc(),
            null,
            createBottomUiBinder(),
            { holder, position -> StoreWaterFallAdapterHelper.onBindViewHolder(holder, position) }
        )
    }

    /**
     * Opens the more-actions panel for a card. The clicked view must carry a ContentInfo under
     * tag_item and an Int under tag_position; the casts throw if either is missing or of another
     * type.
     */
    private var onMoreClickListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo
        val position = it.getTag(R.id.tag_position) as Int
        val shareListener = AnalysisClickFactory.createShareListener(
            AnalysisClickFactory.getStatSign(contentInfo),
            AnalysisClickFactory.getContentId(contentInfo), "", false
        )
        PhotoMoreActionHelper.show("store_homepage",
            contentInfo, it.context, position,
            ActionClickFactory.createActionClick(contentInfo.from_type, fromAnalysisInfo, childFragmentManager),
            AnalysisParamsHelper.createParams("store_homepage", fromAnalysisInfo, behaviorViewModel), null, shareListener
        )
    }
    /**
     * Routes card callbacks to actions by the overload that fires, not by its name; for example
     * the position overload of onItemClick handles favorites and onItemDelete opens a user page.
     * Most branches call getParamsTag first so analysis params match the clicked view.
     */
    private val onItemClickListener = object : OnItemClickListener {
        override fun onItemClick(v: View) {
            handleOwnerClick(v)
        }

        // Favorite toggle for the card at this adapter position.
        override fun onItemClick(view: View, position: Int) {
            getParamsTag(view)
            view.handleFavoriteClick(position, fromAnalysisInfo, behaviorViewModel)
        }

        // Opens comments for the card at this position.
        override fun onItemLongClick(view: View, position: Int) {
            getParamsTag(view)
            view.handleCommentClick(position, fromAnalysisInfo)
        }

        // Click on the card as a whole.
        override fun onItemLongClick(view: View) {
            getParamsTag(view)
            view.handleCardClick(fromAnalysisInfo)
        }

        // Like toggle for the card at this position.
        override fun onItemChildClick(view: View, position: Int) {
            getParamsTag(view)
            view.handleLikeClick(position, fromAnalysisInfo, behaviorViewModel)
        }

        // Generic analysis-aware click, built fresh on every call with the current
        // fromAnalysisInfo and the store_homepage page name.
        override fun onItemChildClick(view: View) {
            val clickListener = AnalysisClickFactory.createClickListener(fromAnalysisInfo, "store_homepage")
            clickListener.onClick(view)
        }

        // Shows the same more-actions panel as onMoreClickListener, so the view needs the same
        // tag_item and tag_position tags.
        override fun onItemChildLongClick(view: View) {
            onMoreClickListener.onClick(view)
        }

        // Shares the tagged item, using an event name prefixed by getStoreSourceName(position).
        // Only PhotoListInfo, BlankInfo and BannerArticle open a share board; any other tag value,
        // null included, does nothing.
        override fun onItemChildLongClick(view: View, position: Int) {
            val any = view.getTag(R.id.tag_item)
            val shareInfoWithAna = ShareInfoWithAna().apply {
                event = "${getStoreSourceName(position)}_share"
            }
            when (any) {
                is PhotoListInfo -> {
                    shareInfoWithAna.apply {
                        type = "note"
                        value = any.photo_info.id
                        // this@ is needed because fromAnalysisInfo inside apply refers to the
                        // share object's own property, which is set here from the fragment's
                        // field.
                        fromAnalysisInfo = this@StoreHomeFragment.fromAnalysisInfo
                        shareInfo = any.share_info
                        // Inside apply this writes the item's statSign into the share object's
                        // fromAnalysisInfo, the value assigned just above, and only when the item
                        // has a non-empty statSign.
                        if (!TextUtils.isEmpty(any.statSign)) {
                            fromAnalysisInfo.statSign = any.statSign
                        }
                    }
                    // Only the note share passes the extra null and false arguments; blank and
                    // article shares use the single-argument newInstance.
                    ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
                is BlankInfo -> {
                    shareInfoWithAna.apply {
                        type = "blank"
                        value = any.blank_info.bid
                        fromAnalysisInfo = this@StoreHomeFragment.fromAnalysisInfo
                        shareInfo = any.share_info
                        if (!TextUtils.isEmpty(any.statSign)) {
                            fromAnalysisInfo.statSign = any.statSign
                        }
                    }
                    ShareBoardDialog.newInstance(shareInfoWithAna)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
                is BannerArticle -> {
                    shareInfoWithAna.apply {
                        type = "article"
                        value = any.article_info.aid
                        fromAnalysisInfo = this@StoreHomeFragment.fromAnalysisInfo
                        shareInfo = any.share_info
                        if (!TextUtils.isEmpty(any.statSign)) {
                            fromAnalysisInfo.statSign = any.statSign
                        }
                    }
                    ShareBoardDialog.newInstance(shareInfoWithAna)
                        .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
            }
        }

        // Click on a mall goods entry inside a card.
        override fun onItemSelected(view: View) {
            getParamsTag(view)
            view.handleMallGoodsClick(fromAnalysisInfo)
        }

        // The view must carry a StoreInfo under tag_item; its uid opens that user's page.
        override fun onItemDelete(view: View) {
            val tag = view.getTag(R.id.tag_item) as StoreInfo
            Router.openUserPage(tag.uid, "store_homepage", null, null, fromAnalysisInfo)
        }

        // For ContentInfo tags, ContentBehaviorHelper decides first; a true result means it
        // handled the click, so the plain content click is skipped. Other tag types always take
        // the content-click path.
        override fun onItemDismiss(v: View) {
            getParamsTag(v)
            val itemInfo = v.getTag(R.id.tag_item)
            if (itemInfo is ContentInfo) {
                if (ContentBehaviorHelper.handleBehavior(behaviorViewModel, v, itemInfo, fromAnalysisInfo)) return
            }
            v.handleContentClick(fromAnalysisInfo)
        }

    }

    /**
     * Rebuilds act_params from the clicked view's tags. It clears the map first so values from an
     * earlier click do not carry over. Example: a view with tag_uid "42" and any tag_ad value
     * leaves {uid=42, content=ads}. An empty or missing uid adds no uid key, and tag_topic must
     * hold a PhotoInfo.
     */
    fun getParamsTag(view: View) {
        val uid: String = view.getTag(R.id.tag_uid) as String? ?: ""
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo!!.act_params["uid"] = uid
        }
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo!!.act_params["content"] = "ads"
        }

        if (view.getTag(R.id.tag_topic) != null) {
            val topic = view.getTag(R.id.tag_topic) as PhotoInfo
            fromAnalysisInfo!!.act_params.apply {
                put("topic_id", topic.id)
            }
        }
        if (view.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo!!.act_params.apply {
                put("follow", "0")
            }
        }
    }
    /**
     * Corner radius for the follow button background, in pixels.
     */
    private val dp12 by lazy { DisplayUtils.dipToPxFloat(context, 12f) }

    /**
     * Status bar plus a 44dp bar: the screen y at or above which the top title bar covers content.
     * Example: a 72px status bar and 44dp at 3x density (132px) give 204.
     */
    private val headerHeight by lazy { DisplayUtils.getStatusBarHeight() + DisplayUtils.dipToPx(context, 44f) }

    /**
     * Header plus the 44dp sticky tab bar; on the numbers above that is 336px. Sections are
     * aligned to sit just below it.
     */
    private val tabHeight by lazy { headerHeight + DisplayUtils.dipToPx(context, 44f) }

    /**
     * The body marks designer cards as available and runs under the location permission request
     * declared by the annotation; the cancel and reject handlers below set the same flag to false.
     */
    @RequestPermission(permissions = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun callLocation() {
        storeHomeViewModel.setHasDesignerCards(true)
    }

    @PermissionCanceled
    fun dealCancelPermission(cancel: Cancel) {
        storeHomeViewModel.setHasDesignerCards(false)
    }

    @PermissionReject
    fun dealPermission(bean: Reject?) {
        storeHomeViewModel.setHasDesignerCards(false)
    }

    /**
     * Order matters: initData fills storeId before initViews compares it with the current user,
     * the view models exist before the click handlers that use them can fire, and observers are
     * registered before loadData starts the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransitionHelper.fitStatusBar(context, viewBinding.transView)
        initData()
        initViews()
        setEvents()
        bindViewModel()
        callLocation()
        loadData()
    }

    private fun initData() {
        // A missing storeId becomes an empty string, never null.
        storeHomeViewModel.storeId = arguments?.getString("storeId", "") ?: ""
        storeHomeViewModel.hzUserInfo = arguments?.getParcelable("user_info")
        // Falls back to an empty FromAnalysisInfo so later code can use it without null checks.
        fromAnalysisInfo = arguments?.getParcelable("fromAna") ?: FromAnalysisInfo()
    }

    private fun initViews() {
        viewBinding.rvStore.layoutManager = staggeredGridLayoutManager
        viewBinding.rvStore.adapter = mAdapter

        // Hides the follow button when the store id equals the signed-in user's uid, so users
        // cannot follow their own store.
        if (TextUtils.equals(storeHomeViewModel.storeId, UserCacheManager.getInstance().currentUid())) {
            viewBinding.tvFollow.visibility = View.GONE
        }
    }

    private fun loadData() {
        storeHomeViewModel.loadStoreData()
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // One error subject tied to this fragment's lifecycle, shared by both operation view
        // models for error reporting.
        val errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        behaviorViewModel = BehaviorViewModel(errorSubject)
        userOperationViewModel = UserOperationViewModel(errorSubject)
        with(storeHomeViewModel) {
            // Each store emission rebuilds the whole adapter list through refreshTopUI.
            storeInfoLiveData.observe(viewLifecycleOwner) {
                refreshTopUI(it)
            }
            // Dynamic pages are appended, not replaced. listEnded equal to 1 ends load-more; any
            // other value leaves paging open.
            dynamicListLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ArrayList<Any>> {
                override fun onSuccess(value: ArrayList<Any>) {
                    mAdapter.addData(value)
                    if (listEnded == 1) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }

                }

                // A failed page adds no items and only resets the load-more state.
                override fun onFailure(message: String, cause: Throwable) {
                    mAdapter.loadMoreComplete()
                }
            }))

            // The header tab bar shows its designer tab only while the view model reports designer
            // cards.
            hasDesignerCardsLiveData.observe(viewLifecycleOwner) {
                viewBinding.clDesigner.visibility = if(it) View.VISIBLE else View.GONE
            }

        }
        // Each behavior stream is observed on the main thread and disposed with the lifecycle;
        // favorites made from a card reach the same behaviorFav and behaviorDisfav handlers as the
        // others.
        behaviorViewModel.favoriteSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer({ behaviorFav(it) }, SafeConsumer.onError { behaviorViewModel.handleError(it) }))
        behaviorViewModel.unfavoriteSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer({ behaviorDisfav(it) }, SafeConsumer.onError { behaviorViewModel.handleError(it) }))
        behaviorViewModel.favoriteFromCard.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer({ behaviorFav(it) }, SafeConsumer.onError { behaviorViewModel.handleError(it) }))
        behaviorViewModel.unfavoriteFromCard.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer({ behaviorDisfav(it) }, SafeConsumer.onError { behaviorViewModel.handleError(it) }))
        behaviorViewModel.likeSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer({ behaviorLike(it) }, SafeConsumer.onError { behaviorViewModel.handleError(it) }))
        behaviorViewModel.dislikeSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(SafeConsumer({ behaviorDislike(it) }, SafeConsumer.onError { behaviorViewModel.handleError(it) }))
        // A successful follow copies is_follow_new from the response into hzUserInfo and restyles
        // the button; it.first must be an ApiModel<RelationShipInfo> or the cast throws.
        userOperationViewModel?.followSuccess?.observeOn(AndroidSchedulers.mainThread())?.compose(bindToLifecycle())
            ?.subscribe(SafeConsumer({
                ToastUtil.show(context, "关注成功")
                storeHomeViewModel.hzUserInfo?.is_follow_new = (it.first as ApiModel<RelationShipInfo>).data.is_follow_new
                refreshFollowUI()
            }, SafeConsumer.onError { userOperationViewModel?.handleError(it, userOperationViewModel?.exceptionSubject) }))

        // Same update for unfollow: the response decides the new follow state, not a local toggle.
        userOperationViewModel?.unfollowSuccess?.observeOn(AndroidSchedulers.mainThread())?.compose(bindToLifecycle())
            ?.subscribe(SafeConsumer({
                ToastUtil.show(context, "取消关注成功")
                storeHomeViewModel.hzUserInfo?.is_follow_new = (it.first as ApiModel<RelationShipInfo>).data.is_follow_new
                refreshFollowUI()
            }, SafeConsumer.onError { userOperationViewModel?.handleError(it, userOperationViewModel?.exceptionSubject) }))
    }

    /**
     * Returns the row binder the adapter calls with each binding, its item and position. The
     * item's class must match the binding case or the cast throws. Every case except
     * ItemWaterFallBinding spans both columns; waterfall cards take one column.
     */
    private fun bindUIFunc(): (ViewBinding, Any, Int) -> Unit = { viewBinding, any, i ->
        val lp = viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (viewBinding) {
            is ItemStoreHomeHeadLayoutBinding -> {
                lp.isFullSpan = true
                val storeInfo = any as StoreUserInfo
                with(viewBinding) {
                    BaseHhzImageLoader.loadImage(storeCover, storeInfo.cover_pic_url)
                    storeTitleText.text = storeInfo.store_name
                    // Tabs and line breaks become spaces before trimming, so the text stays on one
                    // line, then truncateText(84) is applied. Example: "Open\r\ndaily " becomes
                    // "Open  daily".
                    storeDescText.text =
                        storeInfo.desc.replace("\r"," ").replace("\n"," ").replace("\t"," ").trim().truncateText(84)
                    storeLocationText.text = storeInfo.show_address
                    storeOpenTimeText.text = "营业时间：" + storeInfo.open_time
                    // Shows the distance only when the store has one and designer cards are on,
                    // which follows a granted location request; otherwise the navigation label.
                    // Example: distance "1.2" shows "1.2km".
                    distanceText.text =
                        if (!TextUtils.isEmpty(storeInfo.distance) && storeHomeViewModel.hasDesignerCards()) "${storeInfo.distance}km" else "导航"
                    moreStoreLayout.isVisible = storeInfo.other_stores_total > 0
                    moreVideoIcon.isVisible = storeInfo.video_total > 0
                    morePicIcon.isVisible = storeInfo.img_total > 0
                    // The media entry shows if either count is positive, and the badge shows their
                    // sum; 3 images and 2 videos display "5".
                    moreMediaLayout.isVisible = storeInfo.video_total > 0 || storeInfo.img_total > 0
                    picNumText.text = "${storeInfo.img_total + storeInfo.video_total}"
                    // Identity 1 and 2 pick a tag icon; any other value passes resource 0, which
                    // clears the image.
                    storeTypeIcon.setImageResource(
                        when (storeInfo.store_identity) {
                            1 -> R.mipmap.ic_store_tag_1
                            2 -> R.mipmap.ic_store_tag_2
                            else -> 0
                        }
                    )

                    // Three trait tags per row: (screen width − 68dp) / 3. Example: 1080px wide at
                    // 3x density gives (1080 − 204) / 3 = 292px.
                    val tagItemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(flowStoreTag.context,
                        68f)) / 3
                    // Looks up the last generated trait id so the traits are added only once, even
                    // when the head row is bound again.
                    val store = storeInfoLayout.findViewById<View>(serverTraitId)
                    if (null == store) {
                        storeInfo.server_trait?.forEach { trait ->
                            val itemView = ItemStoreServerTraitLayoutBinding.inflate(
                                LayoutInflater.from(flowStoreTag.context),
                                null,
                                false
                            )
                            // Each trait view gets a fresh id before it is added to
                            // storeInfoLayout and flowStoreTag, and the field keeps the latest one
                            // for the check above.
                            serverTraitId = View.generateViewId()
                            itemView.root.id = serverTraitId

                            itemView.parentLayout.layoutParams = ConstraintLayout.LayoutParams(tagItemWidth,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                            itemView.goodsTitleText.text = trait
                            storeInfoLayout.addView(itemView.root)
                            flowStoreTag.addView(itemView.root)
                        }
                    }

                    // Listeners are reset on every bind and capture this bind's storeInfo, so taps
                    // use the data shown last.
                    storeDistanceLayout.setOnClickListener {
                        LinkRouter.openLink(context, storeInfo.map_link, "", null, null)
                        val storeUserInfo = storeHomeViewModel.storeUserInfo
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectClick("store_home_loc_click", storeUserInfo?.id, "store_homepage")
                    }

                    storeMoreDescText.setOnClickListener {
                        // A null intro link is passed as an empty string; the more-stores link
                        // below is handled the same way.
                        LinkRouter.openLink(context, storeInfo.store_intro_link ?: "", "", null, null)
                        ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("store_details")
                    }

                    moreStoreLayout.setOnClickListener {
                        LinkRouter.openLink(context, storeInfo.more_store_link ?: "", "", null, null)
                        ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("store_more")
                    }

                    // Opens store detail for the id held in the view model, not the id on the
                    // bound item.
                    moreMediaLayout.setOnClickListener {
                        val storeUserInfo = storeHomeViewModel.storeUserInfo
                        Router.openStoreDetail("store_homepage", storeUserInfo?.id)
                    }
                }
            }

            is ItemStoreHomeSaleLayoutBinding -> {
                // Offer row: the title comes from the offer content, the right-hand label from the
                // offer count, and a tap logs a consult and opens the consult bottom sheet.
                lp.isFullSpan = true
                val saleInfo = any as SaleInfo
                with(viewBinding) {
                    scaleTitleText.text = saleInfo.content
                    scaleMoreText.text = saleInfo.total.toString() + "项优惠"
                    root.setOnClickListener {
                        val storeUserInfo = storeHomeViewModel.storeUserInfo
                        ApiProxyFactory.getProxy(GioApi::class.java).trackConsult("store_homepage_consult",
                            UserCacheManager.getInstance().currentUid(),
                            storeUserInfo?.id ?: "")
                        requireContext().loadStoreConsultBottomDialog(
                            storeUserInfo?.id ?: "", childFragmentManager = childFragmentManager,
                            title = "StoreServices"
                        )
                    }
                }
            }

            is ItemStoreHomeHotLayoutBinding -> {
                // Type 9001 renders goods, 9002 cases and 9003 questions; any other type leaves
                // the row's views as they were.
                lp.isFullSpan = true
                val wikiArrayEntity = any as ContentArrayEntity
                when (wikiArrayEntity.type) {
                    9001 -> with(viewBinding) {
                        lookMoreText.visibility = View.GONE
                        // The count appears only when total is above zero; the view-all link needs
                        // more than 4 goods (more than 3 cases below).
                        hotTitleText.text = "热门商品" + if ((wikiArrayEntity.wiki_info?.total ?: 0) > 0) "(${wikiArrayEntity.wiki_info?.total ?: 0})" else ""
                        moreText.text = "查看全部商品"
                        moreText.visibility = if ((wikiArrayEntity.wiki_info?.total ?: 0) > 4) View.VISIBLE else View.GONE
                        // Each section clears flContent first, so rebinding does not stack
                        // duplicate entries.
                        flContent.removeAllViews()
                        // Two goods per row: (screen width − 28dp) / 2, e.g. (1080 − 84) / 2 =
                        // 498px at 3x density.
                        val wikiItemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(flContent.context,
                            28f)) / 2
                        wikiArrayEntity.wiki_info?.list?.forEach {
                            val itemView = ItemStoreGoodsLayoutBinding.inflate(
                                LayoutInflater.from(flContent.context),
                                null,
                                false
                            )
                            itemView.parent.layoutParams = ViewGroup.MarginLayoutParams(wikiItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                            PageTracker.bindStatSign(it.statSign, itemView.root)
                            itemView.goodsTitle.text = it.title
                            itemView.goodsDesc.text =
                                "¥" + PriceUtils.formatPriceRange(it.actual_min_price, it.actual_max_price)
                            BaseHhzImageLoader.loadImage(itemView.goodsCover, it.cover_img)
                            itemView.root.setOnClickListener { _ ->
                                Router.openGoodsDetail("store_homepage", it.id, null)
                            }
                            // Set inside the loop, so the view-all link gets this listener only
                            // when the goods list has at least one entry.
                            moreText.setOnClickListener { _ ->
                                val storeUserInfo = storeHomeViewModel.storeUserInfo
                                Router.openStoreRelated("store_homepage", storeUserInfo?.id)
                            }
                            flContent.addView(itemView.root)
                        }
                        // isEmpty() != false is true for both a null list and an empty one, so
                        // either case shows the empty-goods placeholder.
                        if (wikiArrayEntity.wiki_info?.list?.isEmpty() != false) {
                            val itemView = ItemStoreEmptyLayoutBinding.inflate(
                                LayoutInflater.from(flContent.context),
                                null,
                                false
                            )
                            itemView.emptyIcon.setImageResource(R.mipmap.icon_empty_goods)
                            itemView.emptyText.text = "门店暂时还没有上传过任何热门商品"
                            flContent.addView(itemView.root)
                        }
                    }

                    9002 -> with(viewBinding) {
                        lookMoreText.visibility = View.GONE
                        hotTitleText.text = "真实案例" + if ((wikiArrayEntity.case_info?.total ?: 0) > 0) "(${wikiArrayEntity.case_info?.total ?: 0})" else ""
                        moreText.text = "查看全部案例"
                        moreText.visibility = if ((wikiArrayEntity.case_info?.total ?: 0) > 3) View.VISIBLE else View.GONE
                        flContent.removeAllViews()
                        wikiArrayEntity.case_info?.list?.forEach { caseInfo ->
                            val itemView = ItemStoreCaseLayoutBinding.inflate(
                                LayoutInflater.from(flContent.context),
                                null,
                                false
                            )
                            PageTracker.bindStatSign(caseInfo.statSign, itemView.root)
                            itemView.caseTitle.text = caseInfo.title
                            itemView.caseDesc.text = caseInfo.sec_title
                            BaseHhzImageLoader.loadImage(itemView.caseCover, caseInfo.cover_pic_url)
                            itemView.root.setOnClickListener {
                                Router.openCaseDetail("store_homepage",
                                    caseInfo.case_id,
                                    false,
                                    fromAnalysisInfo,
                                    caseInfo.statSign)
                            }
                            flContent.addView(itemView.root)
                        }
                        moreText.setOnClickListener { _ ->
                            val storeUserInfo = storeHomeViewModel.storeUserInfo
                            Router.openStoreService("store_homepage", storeUserInfo?.id)
                        }
                    }

                    9003 -> with(viewBinding) {
                        hotTitleText.text = "问商家" + if ((wikiArrayEntity.ask_info?.total
                                ?: 0) > 0
                        ) "(${wikiArrayEntity.ask_info?.total
                            ?: 0})" else ""
                        moreText.visibility = View.GONE
                        lookMoreText.visibility =
                            if ((wikiArrayEntity.ask_info?.total ?: 0) >= 1) View.VISIBLE else View.GONE
                        flContent.removeAllViews()
                        // Writes a placeholder question with id "-1" into the entity's own list,
                        // so later binds find it too and one prompt row is drawn; total stays
                        // unchanged.
                        if (wikiArrayEntity.ask_info?.list == null || wikiArrayEntity.ask_info?.list?.isEmpty() == true) {
                            // placeholder entry that shows the "ask" prompt when there are no questions
                            wikiArrayEntity.ask_info?.list = arrayListOf(IssueInfo("", "", "-1"))
                        }
                        wikiArrayEntity.ask_info?.list?.forEach { info ->
                            val itemView = ItemStoreAskLayoutBinding.inflate(
                                LayoutInflater.from(flContent.context),
                                null,
                                false
                            )
                            PageTracker.bindStatSign(info.statSign, itemView.root)
                            itemView.askTitle.text = info.question
                            // Only the placeholder, recognised by id "-1", shows the ask prompt.
                            if (TextUtils.equals(info.question_id, "-1")) {
                                itemView.toAskText.visibility = View.VISIBLE
                            } else {
                                itemView.toAskText.visibility = View.GONE
                            }

                            // Every question row opens the same ask page for the store, not the
                            // tapped question; ask_info is non-null here because its list is being
                            // iterated.
                            itemView.root.setOnClickListener { _ ->
                                val storeUserInfo = storeHomeViewModel.storeUserInfo
                                Router.openAskPage("store_homepage",
                                    storeUserInfo?.id ?: "",
                                    storeUserInfo?.store_name ?: "",
                                    storeHomeViewModel.storeUserInfo?.logo ?: "",
                                    wikiArrayEntity.ask_info?.total.toString())
                            }
                            flContent.addView(itemView.root)
                        }
                        // Opens the same ask page; a null total is sent as "0".
                        lookMoreText.setOnClickListener { _ ->
                            val storeUserInfo = storeHomeViewModel.storeUserInfo
                            Router.openAskPage("store_homepage",
                                storeUserInfo?.id ?: "",
                                storeUserInfo?.store_name ?: "",
                                storeHomeViewModel.storeUserInfo?.logo ?: "",
                                (wikiArrayEntity.ask_info?.total ?: 0).toString())
                        }
                    }
                }
            }

            is ItemStoreHomeTabLayoutBinding -> {
                // With designers the designer tab is shown and selected; without them it is hidden
                // and the user tab is selected. The designer title is set bold in both branches.
                lp.isFullSpan = true
                val storeHomeTab = any as StoreHomeTabEntity
                if (storeHomeTab.designerTotal > 0) {
                    viewBinding.designerLayout.visibility = View.VISIBLE
                    viewBinding.designerLayout.isSelected = true
                    viewBinding.designerTitleText.typeface = Typeface.DEFAULT_BOLD
                } else {
                    viewBinding.designerLayout.visibility = View.GONE
                    viewBinding.userLayout.isSelected = true
                    viewBinding.designerTitleText.typeface = Typeface.DEFAULT_BOLD
                }
                // Tapping an already selected tab does nothing; otherwise it scrolls to section
                // title index 2 (dynamic) or 1 (user) and logs the tab click.
                viewBinding.dynamicLayout.setOnClickListener {
                    if (it.isSelected) return@setOnClickListener
                    scrollToPosition(storeHomeViewModel.getTitlePosition(2))
                    ApiProxyFactory.getProxy(GioApi::class.java).trackTabClick("tab_content", "store_homepage", "dynamic")
                }

                viewBinding.userLayout.setOnClickListener {
                    if (it.isSelected) return@setOnClickListener
                    scrollToPosition(storeHomeViewModel.getTitlePosition(1))
                    ApiProxyFactory.getProxy(GioApi::class.java).trackTabClick("tab_content", "store_homepage", "user")
                }
            }

            is ItemStoreHomeCardListBottomLayoutBinding -> {
                // The view-all link appears only for more than 3 cards and opens the full card
                // list for this entity's type.
                lp.isFullSpan = true
                val entity = any as StoreCardListBottomEntity
                viewBinding.moreText.text = "查看全部"
                viewBinding.moreText.visibility = if (entity.size > 3) View.VISIBLE else View.GONE
                viewBinding.moreText.setOnClickListener {
                    val storeUserInfo = storeHomeViewModel.storeUserInfo
                    Router.openCardList("store_homepage", entity.type, storeUserInfo?.id)
                }
            }

            is ItemStoreContentLayoutBinding -> {
                lp.isFullSpan = true
                // Store content cards pass their position and card type on to bindStoreContent
                // together with the shared click listener.
                val contentEntity = any as StoreCardListContentEntity
                viewBinding.bindStoreContent(
                    contentEntity.contentInfo, null, i, contentEntity.type, onItemClickListener)
            }

            is ItemStoreHomeDynamicTitleLayoutBinding -> {
                lp.isFullSpan = true
                val titleEntity = any as StoreCardListTitleEntity
                with(viewBinding) {
                    // Type 1 uses one heading and every other type the second, and the heading is
                    // hidden when the title entity's position is 0.
                    dynamicTitle.text = if (titleEntity.type == 1) "住友说" else "门店动态"
                    dynamicTitle.visibility = if (0 != titleEntity.position) View.VISIBLE else View.GONE
                    // The empty state replaces all children of flowStoreSingleCard; types other
                    // than 1 and 2 keep the layout's default empty text.
                    if (titleEntity.isShowEmpty) {
                        flowStoreSingleCard.removeAllViews()
                        val itemView = ItemStoreEmptyLayoutBinding.inflate(
                            LayoutInflater.from(flowStoreSingleCard.context),
                            null,
                            false
                        )
                        itemView.emptyIcon.setImageResource(R.mipmap.icon_empty_feed)
                        when (titleEntity.type) {
                            1 -> {
                                itemView.emptyText.text = "暂时没有住友说"
                            }

                            2 -> {
                                itemView.emptyText.text = "暂时没有发布过动态"
                            }
                        }

                        flowStoreSingleCard.addView(itemView.root)
                    }
                }
            }

            is ItemWaterFallBinding -> {
                // Waterfall cards occupy a single column and are bound for a two-column layout.
                lp.isFullSpan = false
                val contentInfo = any as ContentInfo
                viewBinding.bindWaterFallItem(
                    contentInfo, i, 2, null, onItemClickListener
                )
            }
        }
    }


    /**
     * Brings an adapter position to just below the bars, using only the first span's visible
     * range. If the target is the first visible item, it scrolls by its screen y minus
     * headerHeight when it is title 0, or minus tabHeight plus 3px otherwise. If it is within
     * view, it scrolls by its top minus tabHeight plus 3. Otherwise a coarse
     * smoothScrollToPosition sets onScrolled, and the next scroll callback calls this again for
     * the exact offset. Example: a title at y=900 with tabHeight 336 scrolls by 567.
     */
    fun scrollToPosition(needToPosition: Int) {
        this.needToPosition = needToPosition
        val firstIntArray = IntArray(2)
        val lastIntArray = IntArray(2)
        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstIntArray)
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastIntArray)
        if (needToPosition <= firstIntArray[0]) {
            if (needToPosition == firstIntArray[0]) {
                // The target may not be laid out; arr then stays [0,0] and the offset is computed
                // from 0.
                val findViewByPosition: View? = staggeredGridLayoutManager.findViewByPosition(needToPosition)
                val arr = IntArray(2)

                findViewByPosition?.getLocationOnScreen(arr)
                val heightOffset =
                    if (needToPosition == storeHomeViewModel.getTitlePosition(0)) arr[1] - headerHeight
                    else arr[1] - tabHeight + 3
                viewBinding.rvStore.smoothScrollBy(0, heightOffset)
            } else {
                viewBinding.rvStore.smoothScrollToPosition(needToPosition)
                onScrolled = true
            }
        } else if (needToPosition <= lastIntArray[0]) {
            // A position inside the visible range can still lack a view, for example in the other
            // span, so it falls back to a coarse scroll plus a correction pass.
            val childAt = staggeredGridLayoutManager.findViewByPosition(needToPosition)
            if (childAt == null) {
                viewBinding.rvStore.smoothScrollToPosition(needToPosition)
                onScrolled = true
            } else {
                viewBinding.rvStore.smoothScrollBy(0, childAt.top - tabHeight + 3)
            }
        } else {
            viewBinding.rvStore.smoothScrollToPosition(needToPosition)
            onScrolled = true
        }
    }

    /**
     * Wires the bar buttons, the scroll listener that drives the fading header and sticky tabs,
     * the section tab clicks and the bottom action buttons.
     */
    private fun setEvents() {
        viewBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        viewBinding.ivShare.setOnClickListener {
            showShareDialog()
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("store_share")
        }
        viewBinding.rvStore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy accumulates into mDy, so the header alpha follows total scroll distance
                // rather than item positions.
                mDy += dy
                onHeaderScrolled()
                val firstIntArray = IntArray(2)
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstIntArray)
                // Completes a coarse scroll from scrollToPosition; clearing the flag first
                // prevents every later callback from repeating the correction.
                if (onScrolled) {
                    onScrolled = false
                    scrollToPosition(needToPosition)
                }
                // For each section title: once the first visible item is past it the tab bar is
                // shown, and the rest of that title's work is skipped if the bar was already
                // visible. For a title on screen (y > 0), title 0 also shows the bar only while
                // its y ≤ headerHeight. A title at or below tabHeight has not reached the bar, so
                // the previous tab is highlighted. Later titles overwrite earlier results.
                // Example: title 1 at y=500 with tabHeight 336 highlights tab 0; title 0 below the
                // bar gives −1 and highlights none.
                storeHomeViewModel.titlePositions.forEachIndexed { index, i ->
                    var resultIndex = index
                    if (firstIntArray[0] > i) {
                        if (viewBinding.clTab.visibility == View.VISIBLE) return@forEachIndexed
                        viewBinding.clTab.visibility = View.VISIBLE
                    }

                    val findViewByPosition: View? = staggeredGridLayoutManager.findViewByPosition(i)
                    val arr = IntArray(2)

                    findViewByPosition?.getLocationOnScreen(arr)
                    if (arr[1] > 0) {
                        if (index == 0) {
                            viewBinding.clTab.visibility = if (arr[1] <= headerHeight) View.VISIBLE else View.GONE
                        }
                        if (arr[1] >= tabHeight) resultIndex--
                        for (subIndex in 0..2) {
                            viewBinding.clTab.getChildAt(subIndex)?.isSelected = subIndex == resultIndex
                            ((viewBinding.clTab.getChildAt(subIndex) as ConstraintLayout?)?.getChildAt(0) as TextView?)?.typeface =
                                if (subIndex == resultIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        }
                    }
                }
            }
        })
        // The sticky-bar tabs mirror the in-list tab row: index 2 is dynamic, 1 is user and 0 is
        // designer, and an already selected tab ignores taps.
        viewBinding.clDynamic.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            ApiProxyFactory.getProxy(GioApi::class.java).trackTabClick("tab_content", "store_homepage", "dynamic")
            scrollToPosition(storeHomeViewModel.getTitlePosition(2))
        }
        viewBinding.clUser.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            ApiProxyFactory.getProxy(GioApi::class.java).trackTabClick("tab_content", "store_homepage", "user")
            scrollToPosition(storeHomeViewModel.getTitlePosition(1))
        }

        viewBinding.clDesigner.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            ApiProxyFactory.getProxy(GioApi::class.java).trackTabClick("tab_content", "store_homepage", "designer")
            scrollToPosition(storeHomeViewModel.getTitlePosition(0))
        }
        // Logs a phone consult, then opens the virtual-phone dialog for the store id, or an empty
        // id if the store is not loaded, with mode 1. showNow adds it at once.
        viewBinding.ivBottomPhone.setOnClickListener {
            val gioApi = ApiProxyFactory.getProxy(GioApi::class.java)
            val storeUserInfo = storeHomeViewModel.storeUserInfo
            gioApi.trackConsult("store_phone_consult", UserCacheManager.getInstance().currentUid(), storeUserInfo?.id ?: "")
            StoreVirtualPhoneDialog.newInstance(storeHomeViewModel.storeUserInfo?.id
                    ?: "", 1, fromAnalysisInfo).showNow(childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)
        }
        // Opens the publisher with publish type 3 and request code 0, passing this fragment so it
        // can receive the result.
        viewBinding.ivBottomClockIn.setOnClickListener {
            Router.openPublish("store_homepage", EntryParams().setPublishWhat(3),
                requireActivity(), this, 0)
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("store_clockin")
        }

        viewBinding.tvConsult.setOnClickListener {
            val storeUserInfo = storeHomeViewModel.storeUserInfo
            it.context.loadStoreConsultBottomDialog(storeUserInfo?.id ?: "", childFragmentManager = childFragmentManager,
                title = "StoreHomePage")
            ApiProxyFactory.getProxy(GioApi::class.java).trackConsult("store_bar_consult", UserCacheManager.getInstance().currentUid(), storeUserInfo?.id ?: "")
        }

        // Toggles follow for the store's user; the outcome arrives through the follow and unfollow
        // streams observed in bindViewModel.
        viewBinding.tvFollow.setOnClickListener {
            AttentionUtils.toggleAttention(context, storeHomeViewModel.hzUserInfo,
                userOperationViewModel, FromAnalysisInfo().apply {
                    act_from = "store_follow"
                })
        }
    }

    /**
     * alpha = min(mDy / (2 × headerHeight), 1). With headerHeight 204, mDy 102 gives 0.25: the
     * user strip shows at 0.25 (below 0.2 it is hidden) and the icons stay white because alpha ≤
     * 0.3. mDy 408 or more gives full opacity.
     */
    private fun onHeaderScrolled() {
        alpha =
            Math.min(mDy.toFloat() / (headerHeight * 2), 1f)
        val colorBlend = ColorBlendHelper.blend(alpha, Color.parseColor("#ffffff"))
        // Below 0.2 the user strip is fully transparent, so it does not fade in over the cover
        // image too early.
        viewBinding.clHeadUser.alpha = if (alpha < 0.2f) 0f else alpha
        // The icon switch at 0.3 matches refreshFollowUI's threshold, so icons and the follow
        // button change style together.
        if (alpha > 0.3f) {
            viewBinding.ivBack.setImageResource(R.mipmap.ic_back)
            viewBinding.ivShare.setImageResource(R.mipmap.ich_share_b)
            refreshFollowUI()
        } else {
            viewBinding.ivBack.setImageResource(R.mipmap.ic_white_back)
            viewBinding.ivShare.setImageResource(R.mipmap.ich_share_w)
            refreshFollowUI()
        }
        // The bar background is the blend helper's mix of white at the current alpha.
        viewBinding.clHeader.setBackgroundColor(colorBlend)
    }

    /**
     * Chooses the follow button look from the header alpha and follow state. Any is_follow_new
     * other than 0 counts as followed, including a null hzUserInfo. Over the transparent header
     * both states use outlines; over the opaque header followed is a grey outline and not-followed
     * a solid colored fill.
     */
    private fun refreshFollowUI() {
        val builder = DrawableCreator.Builder().setCornersRadius(dp12, dp12, dp12, dp12)
        if (alpha < 0.3f) {
            builder.setSolidColor(resources.getColor(R.color.transparent)).setStrokeColor(resources.getColor(R.color.white))
                .setStrokeWidth(
                    DisplayUtils.dipToPxFloat(context, 1f)
                )
            if (storeHomeViewModel.hzUserInfo?.is_follow_new != 0) {
                viewBinding.tvFollow.text = "已关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.transparent_white_60))
                builder.setSolidColor(resources.getColor(R.color.transparent)).setStrokeColor(resources.getColor(R.color.transparent_white_60))
                    .setStrokeWidth(
                        DisplayUtils.dipToPxFloat(context, 1f)
                    )
            } else {
                viewBinding.tvFollow.text = "关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.white))
                builder.setSolidColor(resources.getColor(R.color.transparent)).setStrokeColor(resources.getColor(R.color.white))
                    .setStrokeWidth(
                        DisplayUtils.dipToPxFloat(context, 1f)
                    )
            }
        } else {
            if (storeHomeViewModel.hzUserInfo?.is_follow_new != 0) {
                viewBinding.tvFollow.text = "已关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.hint_color))
                builder.setSolidColor(resources.getColor(R.color.transparent)).setStrokeColor(resources.getColor(R.color.hint_color))
                    .setStrokeWidth(
                        DisplayUtils.dipToPxFloat(context, 1f)
                    )
            } else {
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.white))
                viewBinding.tvFollow.text = "关注"
                builder.setSolidColor(resources.getColor(R.color.color_36B3B5))
            }
        }
        viewBinding.tvFollow.background = builder.build()
    }


    /**
     * Decorates the card list, sets the bar's name and logo, replaces all adapter rows with
     * buildItemList's result, and restyles follow. Share stays visible unless show_mini_program is
     * exactly 0, so a null store also shows it.
     */
    private fun refreshTopUI(storeInfoEntity: StoreUserInfo?) {
        ContentDecorator.decorate(storeInfoEntity?.card_list)
        with(viewBinding) {
            tvStoreName.text = storeInfoEntity?.store_name ?: ""
            BaseHhzImageLoader.loadImage(ivStoreIcon, storeInfoEntity?.logo ?: "")
        }
        mAdapter.setData(storeHomeViewModel.buildItemList(storeInfoEntity))
        viewBinding.ivShare.isVisible = storeHomeViewModel.storeUserInfo?.show_mini_program != 0
        refreshFollowUI()
    }

    /**
     * Shares the store owner's user profile using the store's share info and the fragment's
     * analysis info.
     */
    private fun showShareDialog() {
        val photoMenu = ArrayList<Int>()
        val photoMenuName = ArrayList<String>()
        photoMenu.add(R.drawable.ic_share_blacklist)
        photoMenu.add(R.drawable.ic_share_report)
        val storeUserInfo = storeHomeViewModel.storeUserInfo
        if (!TextUtils.equals(storeUserInfo?.uid, UserCacheManager.getInstance().currentUid())) {
            val hzUserInfo = storeHomeViewModel.hzUserInfo
            // Any is_ban value other than 0, including a missing user, offers the unblock label.
            if (hzUserInfo?.is_ban != 0) {
                photoMenuName.add("解除黑名单")
            } else {
                photoMenuName.add("加入黑名单")
            }
            photoMenuName.add("举报")
        }
        val shareInfoWithAna = ShareInfoWithAna().apply {
            event = "store_tops_share"
            type = "user"
            value = storeHomeViewModel.storeUserInfo?.uid
            shareInfo = storeHomeViewModel.storeUserInfo?.share_info
            fromAnalysisInfo = this@StoreHomeFragment.fromAnalysisInfo
        }
        ShareBoardDialog.newInstance(shareInfoWithAna, null, null)
                .show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Undoes a favorite locally. data.second is the content id; it is compared with the article
     * aid for type 1, the blank bid for type 5 and the photo id for type 0. Items are checked both
     * bare and wrapped in StoreCardListContentEntity. Only the first match changes: its flag goes
     * to 0 and its count drops by one.
     */
    private fun behaviorDisfav(data: Pair<ApiModel<String>, String>) {
        val list = mAdapter.dataList() ?: return
        var pos = -1
        for ((index, item) in list.withIndex()) {
            val contentInfo = if (item is StoreCardListContentEntity) item.contentInfo else item
            if (contentInfo is ContentInfo) {
                if (contentInfo.type == 1) {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                        contentInfo.article.article_info.is_favorited = 0
                        contentInfo.article.counter.favorite--
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 5) {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                        contentInfo.blank.blank_info.is_favorited = 0
                        contentInfo.blank.counter.favorite--
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                        contentInfo.photo.photo_info.is_favorited = 0
                        contentInfo.photo.counter.favorite--
                        pos = index
                        break
                    }
                }
            }
        }

        if (pos >= 0) {
            // A non-null payload asks the adapter to rebind just this row instead of treating it
            // as a full change.
            mAdapter.notifyItemChanged(pos, Any())
        }
    }

    /**
     * Undoes a like locally; unlike the favorite handlers, only items wrapped in
     * StoreCardListContentEntity are checked, so bare waterfall ContentInfo rows are not updated
     * here.
     */
    private fun behaviorDislike(data: Pair<ApiModel<String>, String>) {
        val list = mAdapter.dataList() ?: return
        var pos = -1
        for ((index, item) in list.withIndex()) {
            val contentInfo = (item as? StoreCardListContentEntity)?.contentInfo as? ContentInfo
            if (contentInfo != null) {
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                        contentInfo.photo.photo_info.is_liked = 0
                        contentInfo.photo.counter.like--
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 1) {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                        contentInfo.article.article_info.is_liked = 0
                        contentInfo.article.counter.like--
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 5) {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                        contentInfo.blank.blank_info.is_liked = 0
                        contentInfo.blank.counter.like--
                        pos = index
                        break
                    }
                }
            }
        }

        if (pos == -1) return
        mAdapter.notifyItemChanged(pos, Any())
    }

    /**
     * Marks a favorite locally with the same id matching as behaviorDisfav, raising the count by
     * one on the first match. The collect dialog is shown even when no row matched.
     */
    private fun behaviorFav(data: Pair<ApiModel<String>, String>) {
        val list = mAdapter.dataList() ?: return
        var pos = -1
        for ((index, item) in list.withIndex()) {
            val contentInfo =
                if (item is StoreCardListContentEntity) item.contentInfo else item
            if (contentInfo is ContentInfo) {
                if (contentInfo.type == 1) {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                        contentInfo.article.article_info.is_favorited = 1
                        contentInfo.article.counter.favorite++
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 5) {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                        contentInfo.blank.blank_info.is_favorited = 1
                        contentInfo.blank.counter.favorite++
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                        contentInfo.photo.photo_info.is_favorited = 1
                        contentInfo.photo.counter.favorite++
                        pos = index
                        break
                    }
                }
            }
        }

        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos, Any())
        }
        DialogUtils.showCollectDialog(childFragmentManager, context, data.first, data.second, fromAnalysisInfo)
    }

    /**
     * Marks a like locally on the first wrapped content item whose id matches data.second, setting
     * the flag to 1 and raising the like count.
     */
    private fun behaviorLike(data: Pair<ApiModel<String>, String>) {
        val list = mAdapter.dataList() ?: return
        var pos = -1
        for ((index, item) in list.withIndex()) {
            val contentInfo = (item as? StoreCardListContentEntity)?.contentInfo as? ContentInfo
            if (contentInfo != null) {
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                        contentInfo.photo.photo_info.is_liked = 1
                        contentInfo.photo.counter.like++
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 5) {
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                        contentInfo.blank.blank_info.is_liked = 1
                        contentInfo.blank.counter.like++
                        pos = index
                        break
                    }
                } else if (contentInfo.type == 1) {
                    if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                        contentInfo.article.article_info.is_liked = 1
                        contentInfo.article.counter.like++
                        pos = index
                        break
                    }
                }
            }
        }

        if (pos == -1) return
        mAdapter.notifyItemChanged(pos, Any())
    }

    companion object {
        /**
         * The bundle keys must match the ones initData reads; null user or analysis info is
         * allowed, and initData replaces a missing analysis info with a new one.
         */
        fun newInstance(storeId: String, hzUserInfo: HZUserInfo?, fromAnalysis: FromAnalysisInfo?): StoreHomeFragment {
            val bundle = Bundle()
            val storeHomeFragment = StoreHomeFragment()
            bundle.putParcelable("user_info", hzUserInfo)
            bundle.putString("storeId", storeId)
            bundle.putParcelable("fromAna", fromAnalysis)
            storeHomeFragment.arguments = bundle
            return storeHomeFragment
        }
    }
}
