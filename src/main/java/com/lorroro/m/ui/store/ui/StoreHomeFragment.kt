/*
 * Runs a store home page: a two-column staggered list whose items come from StoreHomeViewModel, a
 * header that fades from transparent to white as the list scrolls, and three tabs that both follow
 * and drive the scroll position. onViewCreated runs a fixed order: it reads the arguments into the
 * view model, wires views and click listeners, attaches LiveData observers, requests location
 * permission to set hasCardList, and only then loads the store data. Store info arrives through
 * userInfoLiveData and rebuilds the whole item list. Paged content and like, favorite and follow
 * results arrive through other observers that patch single rows or the follow button in place. The
 * fields alpha, mDy, needToPosition and onScrolled are shared by the scroll listener,
 * refreshFollowUI and scrollToPosition.
 */
package com.lorroro.m.ui.store.ui

import com.lorroro.m.utils.ToastUtil
import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.m.utils.DensityUtil
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentStoreLayoutBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouterBase
import com.lorroro.m.ui.common.CallPhoneBottomDialogFragment
import com.lorroro.m.ui.publish.note.PublishNoteActivity
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo
import com.lorroro.m.ui.store.viewmodel.StoreHomeViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.m.widget.transition.ColorUtils
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.aop.permissions.PermissionCanceled
import com.utils.aop.permissions.PermissionReject
import com.utils.aop.permissions.RequestPermission
import com.utils.aop.permissions.bean.Cancel
import com.utils.aop.permissions.bean.Reject
import kotlin.math.min

/**
 * The lint suppression covers the literal label strings that refreshFollowUI assigns to tvFollow.
 */
@SuppressLint("SetTextI18n")
class StoreHomeFragment : BaseFragment<FragmentStoreLayoutBinding>() {

    // two columns, matching the two-slot position arrays used below
    private val staggeredGridLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    var serverTraitId = 0

    /**
     * initData sets this to the fromAna argument or a fresh FromAnalysisInfo, so it is non-null
     * from onViewCreated on; getParamsTag rewrites its act_params, and the share and collect
     * dialogs receive it.
     */
    var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Scoped to this fragment; it holds storeId, hzUserInfo, storeUserInfo and titlePositions,
     * which most methods here read.
     */
    internal val storeHomeViewModel by lazy {
        ViewModelProvider(this).get(StoreHomeViewModel::class.java)
    }

    /**
     * Items are typed Any because the list mixes store sections with StoreCardListContentEntity
     * cards. When the footer asks for more, loadStoreDynamicList fetches the next page, and the
     * result arrives through storeDynamicLiveData rather than being returned here.
     */
    internal val mAdapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(MultiLoadMoreAdapterProvider(ViewBindingFactory, null, FooterViewProvider()), object : MultiLoadMoreDelegate() { override fun onLoadMore() {
            storeHomeViewModel.loadStoreDynamicList()
        } }, bindUIFunc(), initEffect = ContentBinder.instance)
    }

    val onItemClickListener = CardActionListener(this)

    /**
     * Header opacity from 0 to 1, last computed by onHeaderScrolled. refreshFollowUI reads it to
     * choose between the transparent-header and opaque-header button styles, so it has to be
     * updated before that call.
     */
    var alpha = 0F

    /**
     * Running sum of every vertical dy passed to onScrolled, that is, how far the list has
     * scrolled since it was attached. The header fade is derived from it.
     */
    private var mDy = 0

    /**
     * Together these hold a pending two-step scroll. When scrollToPosition falls back to
     * smoothScrollToPosition, it stores the target here and raises onScrolled. The next onScrolled
     * callback then calls scrollToPosition again with the same target, so the item ends up aligned
     * below the header or tab bar.
     */
    private var needToPosition = 0
    private var onScrolled = false

    /**
     * Null until bindViewModel assigns it.
     */
    private var userOperationViewModel: UserOperationViewModel? = null

    /**
     * Assigned in bindViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behaviorViewModel: BehaviorViewModel

    /**
     * Reverts a favorite on the first list item whose content id equals pair.second. Both
     * StoreCardListContentEntity wrappers and bare ContentInfo items are checked, and the id field
     * depends on type: photo id for 0, article aid for 1, blank bid for 5. Other types never
     * match. On a match, is_favorited becomes 0, the favorite counter drops by one, and only that
     * row is refreshed; with no match, nothing is notified.
     */
    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        val data = mAdapter.getItems()
        data?.run {
            var i = 0
            val size = size
            while (i < size) {
                // Unwrapping the card lets the same ContentInfo checks below cover wrapped and
                // bare items.
                var obj = get(i)
                if (obj is StoreCardListContentEntity) {
                    obj = obj.contentInfo
                }
                if (obj is ContentInfo) {
                    val info = obj
                    when (info.type) {
                        1 -> if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            info.article.article_info.is_favorited = 0
                            info.article.counter.favorite--
                            position = i
                            // break leaves the while loop, not just the when, so only the first
                            // matching item changes.
                            break
                        }
                        5 -> if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            info.blank.blank_info.is_favorited = 0
                            info.blank.counter.favorite--
                            position = i
                            break
                        }
                        0 -> if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 0
                            info.photo.counter.favorite--
                            position = i
                            break
                        }
                    }
                }
                i++
            }
            // A non-null payload reaches the binder in onBindViewHolder's payload list, so this
            // row is updated on its existing holder instead of being fully rebound.
            if (position >= 0) {
                mAdapter.notifyItemChanged(position, Any())
            }
        }
    }

    /**
     * Clears is_liked and lowers the like counter by one on the first matching item. Unlike the
     * favorite handlers, it examines only StoreCardListContentEntity items, so a bare ContentInfo
     * in the list is skipped.
     */
    private fun behaviorDislike(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        val data = mAdapter.getItems()
        data?.run {
            var i = 0
            val size = data.size
            while (i < size) {
                val obj = data[i]
                if (obj is StoreCardListContentEntity) {
                    val contentInfo = obj.contentInfo
                    if (contentInfo is ContentInfo) {
                        val info = contentInfo
                        if (info.type == 0) {
                            if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                                info.photo.photo_info.is_liked = 0
                                info.photo.counter.like--
                                position = i
                                break
                            }
                        } else if (info.type == 1) {
                            if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                                info.article.article_info.is_liked = 0
                                info.article.counter.like--
                                position = i
                                break
                            }
                        } else if (info.type == 5) {
                            if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                                info.blank.blank_info.is_liked = 0
                                info.blank.counter.like--
                                position = i
                                break
                            }
                        }
                    }
                }
                i++
            }
            // This return exits behaviorDislike from inside run, so nothing is notified when the
            // id was not found.
            if (position == -1) {
                return
            }
            mAdapter.notifyItemChanged(position, Any())
        }
    }

    /**
     * Uses the same search as behaviorDisfav but sets is_favorited to 1 and adds one to the
     * favorite counter. Example: a type 1 card with aid "a7" and favorite 4 becomes favorited with
     * favorite 5 when pair.second is "a7".
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        val data = mAdapter.getItems()
        data?.run {
            var i = 0
            val size = size
            while (i < size) {
                var obj = get(i)
                if (obj is StoreCardListContentEntity) {
                    obj = obj.contentInfo
                }
                if (obj is ContentInfo) {
                    val info = obj
                    when (info.type) {
                        1 -> if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            info.article.article_info.is_favorited = 1
                            info.article.counter.favorite++
                            position = i
                            break
                        }
                        5 -> if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            info.blank.blank_info.is_favorited = 1
                            info.blank.counter.favorite++
                            position = i
                            break
                        }
                        0 -> if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 1
                            info.photo.counter.favorite++
                            position = i
                            break
                        }
                    }
                }
                i++
            }
            if (position >= 0) {
                mAdapter.notifyItemChanged(position, Any())
            }
            // Runs whenever the item list is non-null, whether or not a row matched, and passes
            // the response and the content id to the collect dialog.
            DialogUtils.showCollectDialog(
                childFragmentManager,
                context,
                pair.first,
                pair.second,
                fromAnalysisInfo
            )
        }
    }

    /**
     * Sets is_liked to 1 and adds one to the like counter on the first StoreCardListContentEntity
     * whose ContentInfo id matches pair.second. The id is checked as photo id for type 0, blank
     * bid for type 5 and article aid for type 1; bare ContentInfo items are not examined.
     */
    private fun behaviorLike(pair: Pair<ApiModel<String>, String>) {
        var index = -1
        val data = mAdapter.getItems()
        data?.run {
            var i = 0
            val size = size
            while (i < size) {
                val obj = get(i)
                if (obj is StoreCardListContentEntity) {
                    val contentInfo = obj.contentInfo
                    if (contentInfo is ContentInfo) {
                        val info = contentInfo
                        if (info.type == 0) {
                            if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                                info.photo.photo_info.is_liked = 1
                                info.photo.counter.like++
                                index = i
                                break
                            }
                        } else if (info.type == 5) {
                            if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                                info.blank.blank_info.is_liked = 1
                                info.blank.counter.like++
                                index = i
                                break
                            }
                        } else if (info.type == 1) {
                            if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                                info.article.article_info.is_liked = 1
                                info.article.counter.like++
                                index = i
                                break
                            }
                        }
                    }
                }
                i++
            }
            if (index == -1) {
                return
            }
            mAdapter.notifyItemChanged(index, Any())
        }
    }

    /**
     * ItemBinder itself is the (ViewBinding, item, position) function the adapter calls to bind
     * each row, and it receives this fragment.
     */
    private fun bindUIFunc(): (ViewBinding, Any, Int) -> Unit = ItemBinder(this)

    @SuppressLint("CheckResult")
    private fun bindViewModel() {

        behaviorViewModel = ViewModelProvider(this)[BehaviorViewModel::class.java]
        userOperationViewModel = ViewModelProvider(this)[UserOperationViewModel::class.java]

        // Each store info emission rebuilds the header and replaces the whole item list through
        // refreshTopUI.
        storeHomeViewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer { data ->
            refreshTopUI(data)
        })

        // Paged dynamic content goes through StatefulObserver, which hands each state to
        // StoreHomeDataCallback; that callback was given both the view model and this fragment.
        storeHomeViewModel.storeDynamicLiveData.observe(viewLifecycleOwner,
            StatefulObserver(StoreHomeDataCallback(storeHomeViewModel, this)))

        // favoritePhotoLiveData and favouriteLiveData both feed behaviorFav, while
        // disLikePhotoLiveData and disFavouriteLiveData both feed behaviorDisfav.
        behaviorViewModel.favoritePhotoLiveData
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          behaviorFav(apiModelStringPair)
                                      }).onError({ throwable ->
                                                                        behaviorViewModel.handleError(throwable)
                                                                    })

        behaviorViewModel.disLikePhotoLiveData
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          behaviorDisfav(
                                              apiModelStringPair
                                          )
                                      }).onError({ throwable ->
                                                                        behaviorViewModel.handleError(throwable)
                                                                    })

        behaviorViewModel.favouriteLiveData
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          behaviorFav(apiModelStringPair)
                                      }).onError({ throwable ->
                                                                        behaviorViewModel.handleError(throwable)
                                                                    })

        behaviorViewModel.disFavouriteLiveData
            .observeSafely(viewLifecycleOwner,
            { apiModelStringPair ->
                                                 behaviorDisfav(
                                                     apiModelStringPair
                                                 )
                                             }).onError({ throwable ->
                                                                               behaviorViewModel.handleError(throwable)
                                                                           })

        behaviorViewModel.likeLiveData
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          behaviorLike(apiModelStringPair)
                                      }).onError({ throwable ->
                                                                        behaviorViewModel.handleError(throwable)
                                                                    })

        behaviorViewModel.dislikeLiveData
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          behaviorDislike(apiModelStringPair)
                                      }).onError({ throwable ->
                                                                        behaviorViewModel.handleError(throwable)
                                                                    })

        // The response data is cast to RelationShipInfo, and its is_follow_new replaces the cached
        // hzUserInfo value before refreshFollowUI redraws the button. With no hzUserInfo the
        // assignment is skipped, but the button is still redrawn. Data of any other type throws
        // ClassCastException here.
        userOperationViewModel!!.followResult
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          ToastUtil.show(context, "关注成功")
                                          storeHomeViewModel.hzUserInfo?.is_follow_new =
                                              (apiModelStringPair.first.data as RelationShipInfo).is_follow_new
                                          refreshFollowUI()
                                      }).onError({ throwable ->
                                                                        userOperationViewModel?.handleError(
                                                                            throwable,
                                                                            userOperationViewModel?.errorLiveData
                                                                        )
                                                                    })
        // Follows the same flow as followResult, storing the server's is_follow_new rather than a
        // fixed value.
        userOperationViewModel!!.unFollowResult
            .observeSafely(viewLifecycleOwner,
                { apiModelStringPair ->
                                          ToastUtil.show(context, "取消关注成功")
                                          storeHomeViewModel.hzUserInfo?.is_follow_new =
                                              (apiModelStringPair.first.data as RelationShipInfo).is_follow_new
                                          refreshFollowUI()
                                      }).onError({ throwable ->
                                                                        userOperationViewModel?.handleError(
                                                                            throwable,
                                                                            userOperationViewModel?.errorLiveData
                                                                        )
                                                                    })
    }

    /**
     * Copies the arguments written by newInstance into the view model. A missing storeId becomes
     * an empty string, and a missing user_info leaves hzUserInfo null. A missing fromAna yields a
     * fresh FromAnalysisInfo, so fromAnalysisInfo is never null afterwards.
     */
    private fun initData() {
        val storeId = arguments?.getString("storeId", "") ?: ""
        storeHomeViewModel.storeId = storeId

        storeHomeViewModel.hzUserInfo = arguments?.getParcelable<HZUserInfo>("user_info")

        // run returns Unit rather than null, so the ?: run branch executes only when the fromAna
        // argument is absent.
        arguments?.getParcelable<FromAnalysisInfo>("fromAna")?.run {
            fromAnalysisInfo = this
        } ?: run {
            fromAnalysisInfo = FromAnalysisInfo()
        }
    }

    /**
     * Needs storeId from initData. The follow button is hidden when the store id equals the
     * current user's uid and stays visible otherwise.
     */
    private fun initViews() {
        viewBinding.rvStore.layoutManager = staggeredGridLayoutManager
        viewBinding.rvStore.adapter = mAdapter
        if (TextUtils.equals(storeHomeViewModel.storeId, JApplication.getInstance().currentUserCache.currentUserUid)) {
            viewBinding.tvFollow.visibility = View.GONE
        }
    }

    private fun loadData() {
        storeHomeViewModel.loadStoreData()
    }

    /**
     * Maps the accumulated scroll to header opacity, which reaches 1 after scrolling twice
     * headerHeight. Example: with headerHeight 200px and mDy 100, alpha is 0.25, so clHeadUser
     * shows at 0.25, the white icons stay, and the background is white at 0.25. At mDy 400 or
     * more, alpha stays at 1.
     */
    private fun onHeaderScrolled() {
        alpha = min(mDy.toFloat() / (headerHeight * 2), 1F)

        val color = ColorUtils.g(Color.parseColor("#ffffff"), alpha)
        // Below 0.2 the user block is hidden entirely rather than shown faintly.
        viewBinding.clHeadUser.alpha = if (alpha < 0.2F) {
            0F
        } else {
            alpha
        }
        // Dark icons go over the lighter header and white icons over the transparent one.
        // refreshFollowUI is called in both branches because its style also depends on alpha.
        if (alpha > 0.3F) {
            viewBinding.ivBack.setImageResource(R.mipmap.ic_back)
            viewBinding.ivShare.setImageResource(R.mipmap.ich_share_b)
            refreshFollowUI()
        } else {
            viewBinding.ivBack.setImageResource(R.mipmap.icon_white_back)
            viewBinding.ivShare.setImageResource(R.mipmap.ich_share_w)
            refreshFollowUI()
        }
        viewBinding.clHeader.setBackgroundColor(color)
    }

    /**
     * Rebuilds the follow button's label and background from alpha and hzUserInfo.is_follow_new.
     * Only is_follow_new == 0 gives the not-followed look; any other value, including a null
     * hzUserInfo, gives the followed look. Below alpha 0.3 both states use a white fill with a 1dp
     * stroke. At 0.3 and above, the not-followed state switches to a bg_green fill.
     */
    private fun refreshFollowUI() {
        // All four corners share the 12dp radius from dp12.
        val builder = DrawableCreator.Builder()
            .setCornersRadius(dp12, dp12, dp12, dp12)
        if (alpha < 0.3F) {
            builder.setSolidColor(resources.getColor(R.color.white))
                .setStrokeColor(resources.getColor(R.color.btn_attention_blue))
                .setStrokeWidth(DensityUtil.dp2px(context, 1F).toFloat())
            if (storeHomeViewModel.hzUserInfo?.is_follow_new == 0) {
                viewBinding.tvFollow.text = "关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.btn_attention_blue))

                builder.setSolidColor(resources.getColor(R.color.white))
                    .setStrokeColor(resources.getColor(R.color.btn_attention_blue))
                    .setStrokeWidth(DensityUtil.dp2px(context, 1F).toFloat())
            } else {
                viewBinding.tvFollow.text = "已关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.c_bfbfbf))

                builder.setSolidColor(resources.getColor(R.color.white))
                    .setStrokeColor(resources.getColor(R.color.c_bfbfbf))
                    .setStrokeWidth(DensityUtil.dp2px(context, 1F).toFloat())
            }
        } else {
            if (storeHomeViewModel.hzUserInfo?.is_follow_new == 0) {
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.btn_attention_blue))
                viewBinding.tvFollow.text = "关注"
                builder.setSolidColor(resources.getColor(R.color.bg_green))
            } else {
                viewBinding.tvFollow.text = "已关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.c_bf8662))

                builder.setSolidColor(resources.getColor(R.color.white))
                    .setStrokeColor(resources.getColor(R.color.c_bf8662))
                    .setStrokeWidth(DensityUtil.dp2px(context, 1F).toFloat())
            }
        }

        // Every call builds a new drawable, which replaces the previous background.
        viewBinding.tvFollow.background = builder.build()
    }

    /**
     * Lazy because it needs context, so its first read has to happen while the fragment is
     * attached.
     */
    private val dp12 by lazy { DensityUtil.dp2px(context, 12F).toFloat() }

    /**
     * A null data clears the store name, loads an empty logo URL, and replaces the item list with
     * whatever buildStoreItems returns for null. The designer tab and share icon read
     * storeUserInfo from the view model instead of the argument. clDesigner hides only when
     * designer_card_total is exactly 0, and ivShare hides only when show_mini_program is exactly
     * 0, so a null storeUserInfo leaves both visible.
     */
    private fun refreshTopUI(data: StoreUserInfo?) {
        viewBinding.tvStoreName.text = data?.store_name ?: ""
        BaseHhzImageLoader.loadImage(viewBinding.ivStoreIcon, data?.logo ?: "")
        mAdapter.setItems(storeHomeViewModel.buildStoreItems(data))
        viewBinding.clDesigner.visibility =
            if (storeHomeViewModel.storeUserInfo?.designer_card_total == 0) View.GONE else View.VISIBLE
        viewBinding.ivShare.visibility =
            if (storeHomeViewModel.storeUserInfo?.show_mini_program != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        refreshFollowUI()
    }

    /**
     * Wires the header buttons, tab clicks and bottom bar actions, plus the scroll listener that
     * drives the header fade, the pending scroll and the tab highlight.
     */
    private fun setEvents() {
        viewBinding.ivBack.setOnClickListener {
            activity?.finish()
        }

        viewBinding.ivShare.setOnClickListener {
            showShareDialog()

            ServiceLocator.getService(AnalyticsService::class.java).trackEvent("store_share")
        }

        viewBinding.rvStore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // mDy has to be updated before onHeaderScrolled, which reads it.
                mDy += dy
                onHeaderScrolled()
                // Receives the first visible adapter position of each of the two spans; only span
                // 0 is used below.
                val columnCount = IntArray(2)
                staggeredGridLayoutManager.findFirstVisibleItemPositions(columnCount)
                // This is the second step of a scroll started in scrollToPosition: once the smooth
                // scroll moves the list, the same call runs again so the target lands exactly.
                if (onScrolled) {
                    onScrolled = false
                    scrollToPosition(needToPosition)
                }
                // Inside this loop every return acts as a continue to the next title. A title that
                // has scrolled above the first visible row shows the tab bar. Titles that are not
                // laid out, or that sit at or above the screen top, are skipped. Every other title
                // updates the tab highlight.
                storeHomeViewModel.titlePositions.forEachIndexed { listIndex, t ->
                    val itemPos = t
                    // Once a title position is above span 0's first visible item, the tab bar must
                    // be shown; if it already is, the rest of this title's work is skipped.
                    if (columnCount[0] > itemPos) {
                        if (viewBinding.clTab.visibility == View.VISIBLE) {
                            return@forEachIndexed
                        }
                        viewBinding.clTab.visibility = View.VISIBLE
                    }

                    // A title that is not currently laid out has no view, so it is skipped.
                    var itemView: View? =
                        (staggeredGridLayoutManager.findViewByPosition(itemPos)
                            ?: return@forEachIndexed)
                    var i = 0 //计算该View的Top
                    val wLocation = IntArray(2)
                    itemView!!.getLocationOnScreen(wLocation)
                    i += wLocation[1]

                    // A title at or above the top of the screen gives no position to compare.
                    if (i <= 0) return@forEachIndexed

                    // Only the first title decides whether the tab bar shows: the bar stays hidden
                    // while that title is still below the header.
                    if (listIndex == 0) {
                        viewBinding.clTab.visibility = if (wLocation[1] > headerHeight) View.GONE else View.VISIBLE
                    }

                    // A title still at or below the tab bar's bottom edge counts toward the
                    // previous tab. Example: the second title (listIndex 1) at screen y greater
                    // than or equal to tabHeight selects tab 0, and once it moves above tabHeight,
                    // tab 1 is selected. For listIndex 0 this yields -1, and no tab is selected.
                    var position = listIndex
                    if (wLocation[1] >= tabHeight) {
                        position = listIndex.minus(1)
                    }


                    // Only the tab at position gets isSelected and a bold title. The title
                    // TextView is taken from child 0 of each tab's ConstraintLayout, and the safe
                    // casts skip any child of another type.
                    for (tabIndex in 0..2) {
                        viewBinding.clTab.getChildAt(tabIndex)?.isSelected = tabIndex == position
                        val childAt = viewBinding.clTab.getChildAt(tabIndex) as? ConstraintLayout
                        val tabTitleView = childAt?.getChildAt(0) as? TextView
                        tabTitleView?.typeface =
                            (if (tabIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                    }
                    return@forEachIndexed
                }

            }
        })

        // Tab clicks are ignored while that tab is selected. Otherwise each click logs the tab and
        // scrolls to its title: dynamic uses title index 2, user index 1 and designer index 0.
        viewBinding.clDynamic.setOnClickListener {
            if (!it.isSelected) {
                ServiceLocator.getService(AnalyticsService::class.java)
                    .trackTab("tab_content", "store_homepage", "dynamic")

                scrollToPosition(storeHomeViewModel.getTitlePositionAt(2))
            }
        }

        viewBinding.clUser.setOnClickListener {
            if (!it.isSelected) {
                ServiceLocator.getService(AnalyticsService::class.java)
                    .trackTab("tab_content", "store_homepage", "user")

                scrollToPosition(storeHomeViewModel.getTitlePositionAt(1))
            }
        }

        viewBinding.clDesigner.setOnClickListener {
            if (!it.isSelected) {
                ServiceLocator.getService(AnalyticsService::class.java)
                    .trackTab("tab_content", "store_homepage", "designer")

                scrollToPosition(storeHomeViewModel.getTitlePositionAt(0))
            }
        }

        // A missing phone number is passed as an empty string; showNow adds the dialog
        // synchronously before the consult is tracked.
        viewBinding.ivBottomPhone.setOnClickListener {
            val phone = storeHomeViewModel.storeUserInfo?.phone ?: ""
            CallPhoneBottomDialogFragment.newInstance(phone)
                .showNow(childFragmentManager,
                    "phoneDialog")
            ServiceLocator.getService(AnalyticsService::class.java)
                .trackConsult("store_phone_consult",
                    JApplication.getInstance().currentUserCache.currentUserUid,
                    storeHomeViewModel.storeUserInfo?.id ?: ""
                )
        }

        // Opens note publishing with the store_homepage source; activity!! throws if the fragment
        // is detached.
        viewBinding.ivBottomClockIn.setOnClickListener {
            val params = PublishNoteActivity.EntryParams().setPublishWhat(3)
            RouterBase.toPublishNote("store_homepage", params, activity!!, 0)

            ServiceLocator.getService(AnalyticsService::class.java).trackEvent("store_clockin")
        }

        // A missing store id is passed as an empty string, both to the dialog and to tracking
        // along with the current user's uid.
        viewBinding.tvConsult.setOnClickListener {
            val fragment =
                StoreConsultBottomDialogFragment
                    .create(storeHomeViewModel.storeUserInfo?.id ?: "", type = "StoreHomePage")
            fragment.showNow(childFragmentManager, "consultDialog")

            ServiceLocator.getService(AnalyticsService::class.java)
                .trackConsult("store_bar_consult",
                    JApplication.getInstance().currentUserCache.currentUserUid,
                    storeHomeViewModel.storeUserInfo?.id ?: ""
                )
        }

        // is_follow_new == 0 follows and any other value unfollows; with a null hzUserInfo, the
        // unfollow call gets an empty uid. The result comes back through followResult or
        // unFollowResult, observed in bindViewModel.
        viewBinding.tvFollow.setOnClickListener {
            val infoWithAna = FromAnalysisInfo().apply { act_from = "store_follow" }
            if (storeHomeViewModel.hzUserInfo?.is_follow_new == 0) userOperationViewModel?.followPhotoUser(storeHomeViewModel.hzUserInfo?.uid, infoWithAna) else userOperationViewModel?.unFollowPhotoUser(storeHomeViewModel.hzUserInfo?.uid ?: "", infoWithAna)
        }
    }

    /**
     * Status bar height plus 44dp, in pixels. The lazy read needs context, so it has to be first
     * touched while the fragment is attached.
     */
    private val headerHeight by lazy {
        JApplication.stateBarHeight + DensityUtil.dp2px(context, 44F)
    }

    /**
     * Marks the bottom edge of the tab bar, 44dp below headerHeight. Example: a 72px status bar
     * with 44dp = 132px gives headerHeight 204 and tabHeight 336.
     */
    private val tabHeight by lazy {
        headerHeight + DensityUtil.dp2px(context, 44F)
    }

    /**
     * Builds a ShareInfoWithAna from the store's uid and share_info plus this fragment's
     * fromAnalysisInfo, then shows ShareBoardDialog with it under its class name as tag.
     */
    private fun showShareDialog() {
        val icons = ArrayList<Int>()
        val textList = ArrayList<String>()
        icons.add(R.drawable.ic_share_blacklist)
        icons.add(R.drawable.ic_share_report)

        if (TextUtils.equals(storeHomeViewModel.storeUserInfo?.uid,
                JApplication.getInstance().currentUserCache.currentUserUid)
        ) {
        } else {
            if (storeHomeViewModel.hzUserInfo?.is_ban == 0) {
                textList.add("加入黑名单")
            } else {
                textList.add("解除黑名单")
            }
            textList.add("举报")
        }

        val shareAna = ShareInfoWithAna().apply {
            event = "store_tops_share"
            type = "user"
            value = storeHomeViewModel.storeUserInfo?.uid
            shareInfo = storeHomeViewModel.storeUserInfo?.share_info
            fromAnalysisInfo = this@StoreHomeFragment.fromAnalysisInfo
        }

        val shareBoardDialog = ShareBoardDialog.newInstance(shareAna, null, null)
        shareBoardDialog.show(
            childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }


    /**
     * Annotated to request both location permissions. Its body sets hasCardList to true, while the
     * canceled and rejected handlers below set it to false.
     */
    @RequestPermission(permissions = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun callLocation() {
        storeHomeViewModel.hasCardList = true
    }

    @PermissionCanceled
    fun dealCancelPermission(cancel: Cancel) {
        storeHomeViewModel.hasCardList = false
    }

    @PermissionReject
    fun dealPermission(reject: Reject) {
        storeHomeViewModel.hasCardList = false
    }

    /**
     * Clears fromAnalysisInfo.act_params and refills it from tags on the given view. It adds uid
     * when non-empty, content=ads when tag_ad is set, topic_id from a PhotoInfo in tag_topic, and
     * follow=0 when tag_recommend_push is set. initData must have run first, since
     * fromAnalysisInfo is dereferenced with !!.
     */
    fun getParamsTag(view: View) {
        val uid = view.getTag(R.id.tag_uid) as String? ?: ""
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo!!.act_params["uid"] = uid
        }

        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo!!.act_params["content"] = "ads"
        }

        if (view.getTag(R.id.tag_topic) != null) {
            // tag_topic must hold a PhotoInfo; any other type throws ClassCastException.
            val photoInfo = view.getTag(R.id.tag_topic) as PhotoInfo
            fromAnalysisInfo!!.act_params["topic_id"] = photoInfo.id
        }

        if (view.getTag(R.id.tag_recommend_push) != null) {
            fromAnalysisInfo!!.act_params["follow"] = "0"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // transView is sized for the status bar before the rest of the setup runs.
        TransUtils.setStateBarHeight(context, viewBinding.transView)

        initData()
        initViews()
        setEvents()
        bindViewModel()
        callLocation()
        // Runs last, so the observers from bindViewModel are already attached when results arrive.
        loadData()
    }

    /**
     * Brings an adapter position to just below the header or tab bar, choosing one of three ways
     * from span 0's visible range. Example with first visible 5 and last visible 12: a laid-out
     * target of 8 scrolls by its top minus tabHeight plus 3. A target of 3 or 20 starts
     * smoothScrollToPosition and sets onScrolled, so the scroll listener repeats this call to
     * fine-tune. A target of exactly 5 is measured on screen instead.
     */
    fun scrollToPosition(needToPosition: Int) {
        this.needToPosition = needToPosition
        val firstVisibleIndex = IntArray(2)
        val lastVisibleIndex = IntArray(2)
        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleIndex)
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleIndex)
        if (needToPosition <= firstVisibleIndex[0]) {
            if (needToPosition == firstVisibleIndex[0]) {
                var i = 0
                val findViewByPosition = staggeredGridLayoutManager.findViewByPosition(needToPosition)
                val wLocation = IntArray(2)
                findViewByPosition?.getLocationOnScreen(wLocation)
                // The first title is aligned under the header alone; every other target is aligned
                // under the tab bar, offset by 3px.
                i += if (needToPosition == storeHomeViewModel.getTitlePositionAt(0)) wLocation[1] - headerHeight else wLocation[1] - tabHeight + 3
                viewBinding.rvStore.smoothScrollBy(0, i)
            } else {
                viewBinding.rvStore.smoothScrollToPosition(needToPosition)
                onScrolled = true
            }
        } else if (needToPosition <= lastVisibleIndex[0]) {
            // The child is looked up by its adapter position in the layout manager.
            val childAt = staggeredGridLayoutManager.findViewByPosition(needToPosition)
            // A position in range but without a laid-out view is handled like an off-screen one.
            if (childAt == null) {
                viewBinding.rvStore.smoothScrollToPosition(needToPosition)
                onScrolled = true
            } else {
                // Scrolling by this amount leaves the item's top 3px above tabHeight.
                val top = childAt.top - tabHeight + 3
                viewBinding.rvStore.smoothScrollBy(0, top)
            }
        } else {
            viewBinding.rvStore.smoothScrollToPosition(needToPosition)
            onScrolled = true
        }
    }

    companion object {
        /**
         * Writes the same three argument keys that initData reads; a null hzUserInfo or
         * fromAnalysisInfo is stored as null and handled there.
         */
        fun newInstance(storeId: String, hzUserInfo: HZUserInfo?, fromAnalysisInfo: FromAnalysisInfo?) =
            StoreHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("user_info", hzUserInfo)
                    putString("storeId", storeId)
                    putParcelable("fromAna", fromAnalysisInfo)
                }
            }
    }
}
