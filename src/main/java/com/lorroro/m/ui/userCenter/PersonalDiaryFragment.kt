/*
 * Shows one user's diary content as a paged list, with a strip of stage filter tabs above it.
 * DecorationViewModel supplies both parts: the group list rebuilds the tab strip, and each content
 * page is added to datalist, which PersonalDiaryAdapter renders. mPage, mLoadMoreHelper and
 * selectedStageId keep paging tied to the chosen tab. Like, favorite and delete results are
 * matched to rows by photo id and patched in place, and the click listeners given to the adapter
 * read view tags, send analytics and route to other screens. bindViewModel and initView must both
 * run before a content result is handled, because that handler uses mAdapter.
 */
package com.lorroro.m.ui.userCenter

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ContentInfo
import com.entity.DiaryGroup
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analysis.ClickTrackEvent
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.decorationTask.viewModel.DecorationViewModel
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.UserSession
import com.lorroro.m.ui.trade.mall.mallDetail.analysis.AnalysisParams
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.EditNoteHelper
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Create it through newInstance, which packs the user, tab and analysis info into the arguments
 * that onCreate reads back.
 */
class PersonalDiaryFragment : BaseLifeCycleSupportFragment() {

    /**
     * Pixel size of 1dp, computed on first use, which happens when the tab views are built after
     * the fragment is attached. Tab margins and padding are multiples of it.
     */
    private val dp1 by lazy { DisplayUtils.dip2px(context, 1f) }

    private var tab: Int = 0

    /**
     * Set only in onCreate from the user info argument, falling back to an empty string when that
     * info is missing. It is also compared in userClickListener to ignore taps on the profile
     * owner.
     */
    private lateinit var uid: String
    /**
     * The inferred type is Nothing?, so this can only hold null. The first load therefore passes
     * no group.
     */
    private var groupId = null
    /**
     * Starts as null, like groupId. chooseTab replaces it, and load-more and refresh pass it on so
     * later pages stay within the chosen stage.
     */
    private var selectedStageId: String? = groupId
    /**
     * Analysis context passed to every route, share and behavior call made from this screen.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    private lateinit var mAdapter: PersonalDiaryAdapter
    /**
     * Number of the next page to request. While it is 1, the next content result replaces datalist
     * instead of adding to it.
     */
    private var mPage: Int = 1
    /**
     * Rows shown by the adapter, which receives this list in initView. Every change made here is
     * followed by a notify call on mAdapter.
     */
    private val datalist = arrayListOf<ContentInfo>()
    /**
     * The helper is seeded with page 1. When the list scrolls near its end, the helper asks for
     * the page number it was last given, for the current stage.
     */
    private val mLoadMoreHelper = HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<Int> {
        override fun onLoadMore(param: Int) {
            decorationViewModel.loadContentList(uid, param, selectedStageId)
        }
    }, mPage)

    /**
     * Holds every view-model subscription made in bindViewModel, and is disposed in onDetach.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Error subject shared by the behavior and delete view models. decorationViewModel builds its
     * own subject with the same factory.
     */
    private val showErrorObs by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }

    /**
     * Source of the group list and the content pages. Both of its streams are consumed in
     * bindViewModel.
     */
    private val decorationViewModel by lazy { DecorationViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), activity)) }
    private val behaviorViewModel by lazy { BehaviorViewModel(showErrorObs) }
    private val deleteViewModel by lazy { DeleteViewModel(showErrorObs) }
    /**
     * Created in onViewCreated. onMoreClickListener calls it through a safe call, so a tap made
     * before then does nothing.
     */
    private var editMyNoteHelper: EditNoteHelper? = null

    companion object {
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_TAB = "param_from_tab"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        /**
         * Packs the user, source tab and analysis info into the arguments Bundle under the PARAM_
         * keys, for onCreate to read.
         */
        @JvmStatic
        fun newInstance(hzUserInfo: HZUserInfo, fromTab: Int, fromAnalysisInfo: FromAnalysisInfo): PersonalDiaryFragment {
            val instance = PersonalDiaryFragment()
            val arg = Bundle()
            arg.putParcelable(PARAM_USER_INFO, hzUserInfo)
            arg.putInt(PARAM_FROM_TAB, fromTab)
            arg.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            instance.arguments = arg

            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, uid and fromAnalysisInfo stay uninitialized, and the first
        // access to either throws.
        arguments?.let {
            tab = it.getInt(PARAM_FROM_TAB, 0)
            val userInfo = it.getParcelable<HZUserInfo>(PARAM_USER_INFO)
            this.uid = userInfo?.uid ?: ""
            // A missing analysis argument is replaced by an empty FromAnalysisInfo, so later code
            // can read it without a null check.
            this.fromAnalysisInfo = it.getParcelable(PARAM_FROM_ANALYSIS) ?: FromAnalysisInfo()
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_personal_diary
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * Subscriptions are set up first. initView then creates mAdapter, which the content handler
     * needs, and only after that are the first groups and page requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        editMyNoteHelper = EditNoteHelper(deleteViewModel)
        initView()
        decorationViewModel.loadGroupList(this.uid)
        // groupId can only be null, so the first page is loaded without a stage filter.
        decorationViewModel.loadContentList(this.uid, this.mPage, this.groupId)
    }

    /**
     * Resetting mPage to 1 makes the next content result replace the list. Reloading the groups
     * rebuilds the tab strip, which keeps currentTab highlighted, and the content reload keeps the
     * selected stage.
     */
    fun refresh() {
        mPage = 1
        mLoadMoreHelper.reset()
        decorationViewModel.loadGroupList(this.uid)
        decorationViewModel.loadContentList(this.uid, this.mPage, selectedStageId)
    }

    private fun bindViewModel() {
        // Each group-list result rebuilds the whole tab strip on the main thread.
        compositeDisposable.add(decorationViewModel.groupList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { diaryGroupInfoApiList ->
                    initTab(diaryGroupInfoApiList.data.list)
                }, SafeConsumer.errorHandler { })))

        // Content pages arrive here on the main thread, both for first loads and for load-more.
        compositeDisposable.add(decorationViewModel.contentList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { contentInfoApiList ->
                    if (mPage == 1) {
                        // For example, after chooseTab sets mPage to 1, the next page for that
                        // stage discards the old rows instead of being added under them.
                        datalist.clear()
                    }
                    datalist.addAll(contentInfoApiList.data.list)
                    // The page counter moves forward only when a result arrives. After page 1
                    // lands, mPage becomes 2, and that is the number handed to the helper for its
                    // next load.
                    mPage++
                    mLoadMoreHelper.updateLoadState(contentInfoApiList.data.is_over, mPage)
                    // The same is_over flag drives both the helper's load state and the adapter's
                    // footer.
                    mAdapter.setFooterState(contentInfoApiList.data.is_over)
                    mAdapter.notifyDataSetChanged()

                }, SafeConsumer.errorHandler { })))

        // Like and unlike results are passed on to behaviorLike and behaviorDislike, which patch
        // the matching row.
        compositeDisposable.add(behaviorViewModel.likeResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { apiModelStringPair -> behaviorLike(apiModelStringPair) }, SafeConsumer.errorHandler { })))

        compositeDisposable.add(behaviorViewModel.dislikeResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { apiModelStringPair -> behaviorDislike(apiModelStringPair) }, SafeConsumer.errorHandler { })))

        // Favorite results update the first type-0 row whose photo id equals the pair's second
        // value: the row is marked favorited and its count goes up by one.
        compositeDisposable.add(behaviorViewModel.favoriteResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { apiModelStringPair ->
                    var position = -1
                    for (i in datalist.indices) {
                        val data = datalist[i]
                        // Only type-0 rows are searched here. The unfavorite and delete handlers
                        // also accept type 99.
                        if (data.type != 0) continue
                        if (TextUtils.equals(data.photo.photo_info.id, apiModelStringPair.second)) {
                            position = i
                            data.photo.photo_info.is_favorited = 1
                            data.photo.counter.favorite++
                            break
                        }
                    }

                    if (position >= 0) {
                        mAdapter.notifyItemChanged(position, Any())
                    }
                    // The favorite dialog is shown with the pair's values whether or not a
                    // matching row was found.
                    DialogUtils.showFavorite(childFragmentManager, context, apiModelStringPair.first, apiModelStringPair.second, fromAnalysisInfo)

                }, SafeConsumer.errorHandler { })))

        // Delete results remove the first type-0 or type-99 row whose photo id matches, then
        // refresh the whole list.
        compositeDisposable.add(deleteViewModel.deleteResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { apiModelStringPair ->
                    var position = -1
                    for (i in datalist.indices) {
                        val data = datalist[i]
                        val type = data.type
                        if (type == 0 || type == 99) {
                            if (TextUtils.equals(data.photo.photo_info.id, apiModelStringPair.second)) {
                                position = i
                                break
                            }
                        }
                    }

                    if (position >= 0) {
                        // Only one row is removed even if several share the id, because the loop
                        // stops at the first match.
                        datalist.removeAt(position)
                        mAdapter.notifyDataSetChanged()
                    }

                }, SafeConsumer.errorHandler { })))

        // Reverses a favorite on the first type-0 or type-99 row with a matching id: the row is
        // unmarked and its count goes down by one.
        compositeDisposable.add(behaviorViewModel.unfavoriteResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { apiModelStringPair ->
                    var position = -1
                    for (i in datalist.indices) {
                        val data = datalist[i]
                        val type = data.type
                        if (type == 0 || type == 99) {
                            if (TextUtils.equals(data.photo.photo_info.id, apiModelStringPair.second)) {
                                position = i
                                data.photo.photo_info.is_favorited = 0
                                data.photo.counter.favorite--
                                break
                            }
                        }
                    }

                    if (position >= 0) {
                        mAdapter.notifyItemChanged(position, Any())
                    }
                }, SafeConsumer.errorHandler { })))

    }

    /**
     * Marks the first type-0 row whose photo id equals the pair's second value as liked and adds
     * one to its like count. The non-null payload tells RecyclerView this is an in-place update of
     * that row.
     */
    private fun behaviorLike(apiModelStringPair: Pair<ApiModel<String>, String>) {
        var position = -1
        for (i in datalist.indices) {
            val data = datalist[i]
            if (data.type != 0) continue
            if (TextUtils.equals(data.photo.photo_info.id, apiModelStringPair.second)) {
                position = i
                data.photo.photo_info.is_liked = 1
                data.photo.counter.like++
                break
            }
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position, Any())
        }
    }

    /**
     * Mirror of behaviorLike: clears the liked flag and subtracts one from the like count on the
     * first matching type-0 row.
     */
    private fun behaviorDislike(apiModelStringPair: Pair<ApiModel<String>, String>) {
        var position = -1
        for (i in datalist.indices) {
            val data = datalist[i]
            if (data.type != 0) continue
            if (TextUtils.equals(data.photo.photo_info.id, apiModelStringPair.second)) {
                position = i
                data.photo.photo_info.is_liked = 0
                data.photo.counter.like--
                break
            }
        }
        if (position >= 0) {
            mAdapter.notifyItemChanged(position, Any())
        }
    }

    /**
     * Clears the strip before adding views, so repeated group loads replace the tabs instead of
     * duplicating them.
     */
    private fun initTab(tags: ArrayList<DiaryGroup>) {
        val llTag = view!!.findViewById<LinearLayout>(R.id.llTag)
        llTag.removeAllViews()
        tags.indices.forEach { i ->
            val tag = tags[i]
            // Each label joins stage_name and count with a space. For example, a stage named
            // Kitchen with a count of 5 is labelled "Kitchen 5".
            llTag.addView(getTabView(i, "${tag.stage_name} ${tag.count}", tag.stage_id))
        }
    }

    /**
     * Index of the highlighted tab. getTabView reads it so that a rebuilt strip highlights the
     * same position again.
     */
    private var currentTab = 0

    /**
     * Starts paging again at page 1 for the given stage. The stage is also stored so that
     * load-more and refresh keep requesting within it.
     */
    private fun chooseTab(stageId: String) {
        mPage = 1
        mLoadMoreHelper.reset()
        selectedStageId = stageId
        decorationViewModel.loadContentList(this.uid, this.mPage, stageId)
    }


    /**
     * Builds one tab: a horizontal container whose selected state shows the tag background, with a
     * TextView titled tvTitle whose colour follows the same state.
     */
    private fun getTabView(position: Int, contentText: String, stageId: String): LinearLayout {
        return LinearLayout(context).apply {
            val llTag = view!!.findViewById<LinearLayout>(R.id.llTag)
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        // Only the first tab gets a 16dp leading margin. The tabs after it sit
                        // directly against each other, each with 12dp horizontal and 4dp vertical
                        // padding.
                        this.leftMargin = if (position == 0) {
                            dp1 * 16
                        } else {
                            0
                        }
                    }
            setPadding(dp1 * 12, dp1 * 4, dp1 * 12, dp1 * 4)
            // When selected, the tab shows shape_text_tag_bg. When not selected, it has no
            // background drawable.
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected),
                        ContextCompat.getDrawable(context, R.drawable.shape_text_tag_bg))
                addState(intArrayOf(-android.R.attr.state_selected),
                        null)
            }
            // Selects the clicked tab and its title, deselects the others, then reloads for that stage
            setOnClickListener {
                for (i in 0 until llTag.childCount) {
                    val tabSelected = it == llTag.getChildAt(i)
                    llTag.getChildAt(i).isSelected = tabSelected
                    llTag.getChildAt(i).findViewById<View>(R.id.tvTitle).isSelected = tabSelected
                    if (tabSelected) {
                        currentTab = i
                    }
                }
                chooseTab(stageId)
            }
            // Both the container and its title start selected only when this tab's position equals
            // currentTab.
            isSelected = position == currentTab
            addView(TextView(context).apply {
                id = R.id.tvTitle
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 11f
                setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_tag_color))
                text = contentText
                isSelected = position == currentTab
            })
        }
    }

    /**
     * Builds the adapter over datalist with every click listener below, then gives the scroll
     * listener to mLoadMoreHelper so it can trigger further pages.
     */
    private fun initView() {
        view!!.findViewById<BetterRecyclerView>(R.id.rvDiary).run {
            val analysisParams = AnalysisParams("userDetail", fromAnalysisInfo)
            mAdapter = PersonalDiaryAdapter(
                    this.context, datalist,
                    userClickListener,
                    null,
                    likePhotoClickListener,
                    collectToIdeaBookListClickListener,
                    openCommentDetailClickListener,
                    shareClickListener,
                    openPhotoDetailClickListener,
                    analysisParams,
                    seeMoreTextListener,
                    openMiddlePageListener,
                    onCheckWikiListener,
                    onMoreClickListener,
                    fromAnalysisInfo)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            mLoadMoreHelper.addScrollListener(this)
            adapter = mAdapter
        }
    }

    /**
     * Expects the R.id.data tag to be a MallGoodsInfo and the R.id.position tag to be a tab-name
     * String, and the casts throw otherwise. Wiki goods route through their middle_link. Other
     * goods open the mall page and are tracked as mall_goods.
     */
    var onCheckWikiListener = View.OnClickListener {
        val mallGoodsInfo = it.getTag(R.id.data) as MallGoodsInfo
        val tabName = it.getTag(R.id.position) as String
        if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
            ServiceLocator.get(ClickTrackEvent::class.java).goodsClick(tabName, "photo", mallGoodsInfo.id, "goods")
            RouteNavigator.route("userDetail", mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo)
        } else {
            ServiceLocator.get(ClickTrackEvent::class.java).goodsClick(tabName, "photo", mallGoodsInfo.id, "mall_goods")
            RouteNavigator.routeMall("userDetail", mallGoodsInfo.id, fromAnalysisInfo)
        }
        ServiceLocator.get(AnalyticsTracker::class.java).goods("userdetail_dynamic_goods", mallGoodsInfo.id, "wiki", tabName, "note")
    }

    /**
     * Opens note editing only for type-0 or type-99 rows, using the row's photo.
     */
    var onMoreClickListener = View.OnClickListener {
        val info = it.getTag(R.id.data) as ContentInfo
        if (info.type == 0 || info.type == 99) {
            editMyNoteHelper?.edit(this@PersonalDiaryFragment, info.photo, "userDetail")
        }
    }

    /**
     * Does nothing unless the R.id.data tag is a PhotoListInfo. The R.id.position tag selects the
     * image, and that image's pic_id is sent to analytics.
     */
    var openMiddlePageListener = View.OnClickListener { v ->
        val itemData = v.getTag(R.id.data)
        if (itemData is PhotoListInfo) {
            val pos = v.getTag(R.id.position) as Int
            val item = v.getTag(R.id.data) as PhotoListInfo
            // The watermark name is empty when the author's is_watermarking is 0. Otherwise it is
            // the author's nick.
            val watermarkName = if (item.user_info.is_watermarking == 0) "" else item.user_info.nick
            ServiceLocator.get(ClickTrackEvent::class.java).detailPageClick("transitional_page", item.photo_info.id, "0", "Dynamic")
            RouteNavigator.routeMiddlePage("userDetail", item, fromAnalysisInfo, pos, watermarkName)
            ServiceLocator.get(AnalyticsTracker::class.java).pic("userdetail_dynamic_pic", item.photo_info.image_list[pos].pic_id, "pic", item.photo_info.id, "note")
        }
    }

    /**
     * Reads the row index from the R.id.item_position tag, unlike the other listeners, which use
     * R.id.position.
     */
    var seeMoreTextListener = View.OnClickListener {
        data -> 
        if (data.getTag(R.id.data) is PhotoListInfo) {
        val info = data.getTag(R.id.data) as PhotoListInfo
        val pos = data.getTag(R.id.item_position) as Int
        // A collapsed text is expanded in place by setting isShowAllText and refreshing that row.
        // Text that is not collapsed opens the photo detail page instead.
        if (info.photo_info.isCollaps) {
            info.photo_info.isShowAllText = true
            mAdapter.notifyItemChanged(pos, Any())
        } else {
            openPhotoDetailClickListener.onClick(data)
        }
    }
    }

    /**
     * Sends the detail-page click and content analytics, then routes to the photo with the full
     * PhotoListInfo attached.
     */
    var openPhotoDetailClickListener = View.OnClickListener {
        val photoListInfo = it.getTag(R.id.data) as PhotoListInfo
        ServiceLocator.get(ClickTrackEvent::class.java).detailPageClick("detail_page", photoListInfo.photo_info.id, "0", "Dynamic")
        RouteNavigator.routePhoto(photoListInfo.photo_info.id, photoListInfo, false, "userDetail", fromAnalysisInfo)
        ServiceLocator.get(AnalyticsTracker::class.java).contents("userdetail_dynamic_contents", photoListInfo.photo_info.id, "note")
    }

    var shareClickListener = View.OnClickListener {
        val shareInfo = it.getTag(R.id.data)
        val analyticsInfo = ShareInfoWithAna()
        analyticsInfo.event = "userdetail_dynamic_share"
        // Only PhotoListInfo rows open the share board. It is built with the note id, the row's
        // share_info and this screen's analysis info, and shown in the child fragment manager.
        if (shareInfo is PhotoListInfo) {
            val info = it.getTag(R.id.data) as PhotoListInfo
            analyticsInfo.type = "note"
            analyticsInfo.value = info.photo_info.id
            analyticsInfo.shareInfo = info.share_info
            analyticsInfo.fromAnalysisInfo = fromAnalysisInfo
            val shareBoardDialog = ShareBoardDialog.newInstance(analyticsInfo, null, null, false, false)
            val supportFragmentManager = childFragmentManager
            shareBoardDialog.show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    /**
     * The comment-box click is tracked before the tag type is checked. Routing needs both
     * photo_info and user_info to be present.
     */
    var openCommentDetailClickListener = View.OnClickListener {
        val msg = it.getTag(R.id.data)
        ServiceLocator.get(ClickTrackEvent::class.java).commentBoxClick("comment_box")
        if (msg is PhotoListInfo) {
            if (msg.photo_info != null && msg.user_info != null) {
                ServiceLocator.get(AnalyticsTracker::class.java).comment("userdetail_dynamic_comment", msg.photo_info.id, "note")
                RouteNavigator.routeComment("userDetail", msg.photo_info.id, false, "11", fromAnalysisInfo, null)
            }
        }
    }


    /**
     * Sends a favorite request when the note is not yet favorited, and an unfavorite request
     * otherwise. Only the favorite branch sends analytics, and the rows change only when the
     * result arrives in bindViewModel.
     */
    var collectToIdeaBookListClickListener = View.OnClickListener {
        val data = it.getTag(R.id.data)
        if (data is PhotoListInfo) {
            if (data.photo_info != null) {
                if (data.photo_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker::class.java).favorite("userdetail_dynamic_favorite", data.photo_info.id, "note")
                    behaviorViewModel.favorite(data.photo_info.id, fromAnalysisInfo)
                } else {
                    behaviorViewModel.unfavorite(data.photo_info.id, fromAnalysisInfo)
                }
            }
        }
    }

    /**
     * Likes the note when is_liked is 0 and unlikes it otherwise. Only the like branch sends
     * analytics, and the like count changes in behaviorLike or behaviorDislike once the result
     * returns.
     */
    var likePhotoClickListener = View.OnClickListener {
        val msg = it.getTag(R.id.data)
        if (msg is PhotoListInfo) {
            if (msg.photo_info.is_liked == 0) {
                ServiceLocator.get(AnalyticsTracker::class.java).like("userdetail_dynamic_like", msg.photo_info.id, "note")
                behaviorViewModel.like("1", msg.photo_info.id, "", fromAnalysisInfo)
            } else {
                behaviorViewModel.unlike("1", msg.photo_info.id, "", fromAnalysisInfo)
            }
        }
    }

    /**
     * Expects the R.id.data tag to be an HZUserInfo.
     */
    var userClickListener = View.OnClickListener {
        val userinfo = it.getTag(R.id.data) as HZUserInfo
        // Tapping the profile owner's own avatar, or a user that UserSession reports as blocked,
        // does nothing.
        if (TextUtils.equals(userinfo.uid, uid)) return@OnClickListener
        if (UserSession.instance().isBlocked(userinfo.uid)) return@OnClickListener
        ServiceLocator.get(ClickTrackEvent::class.java).userClick(userinfo.uid, "Dynamic")
        // When the view carries a key_from_analysis_info tag, the route gets a fresh analysis info
        // marked suggest_Feed with the user's suggestsign. This local value hides the fragment's
        // own field.
        if (it.getTag(R.id.key_from_analysis_info) != null) {
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "suggest_Feed"
            fromAnalysisInfo.suggestsign = userinfo.suggestsign
            RouteNavigator.routeUser(userinfo.uid, "userDetail", null, null, fromAnalysisInfo)
        } else {
            RouteNavigator.routeUser(userinfo.uid, "userDetail", null, null, fromAnalysisInfo)
        }
    }
}
