/*
 * Shows a paged list of one user's articles, requested by the routed id and ordered by
 * ORDER_BY_TIME. onCreate builds the views, asks for page 1 and then registers the observers. Each
 * non-empty page is appended to articleList, which the adapter shares, and it moves articlePage
 * forward for the load-more helper, which fetches later pages on scroll. The first page's first
 * article supplies the header user and follow button, or owner mode is shown when the id is the
 * current user. Behavior results patch favorite state in place, and the write button may offer a
 * saved draft.
 */
package com.lorroro.m.ui.photo.houseinfo

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.RelationShipInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityUserHouseInfoBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.photo.houseinfo.adapter.UserHouseListAdapter
import com.lorroro.m.ui.search.interf.OnSearchContentClickListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.PhotoListViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.setFollowText
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.Calendar

@Route(path = "/person/house_info")
class UserHouseListActivity : BaseLifyCycleActivity() {
    /**
     * The route's "id" extra is bound here. It is both the user whose articles are requested and
     * the value compared with the current user; it stays empty when no extra is given.
     */
    @Autowired(name = UID)
    @JvmField
    var id = ""

    private val articleListViewModel: PhotoListViewModel by viewModels()
    private val mCircleViewModel: CircleFragmentViewModel by lazy { ViewModelProvider(this).get(CircleFragmentViewModel::class.java) }
    private val mUserOperationViewModel: UserOperationSuspendViewModel by lazy { ViewModelProvider(this).get(UserOperationSuspendViewModel::class.java) }

    /**
     * The adapter is constructed with this same list at initView, so the clear, addAll and field
     * edits below are what it renders once the matching notify call runs.
     */
    private val articleList = ArrayList<ContentInfo>()

    /**
     * The same order value is sent for the first page in initData and for every later page through
     * loadMorePageHelper.
     */
    private val ORDER_BY_TIME = "1"

    val viewBinding: ActivityUserHouseInfoBinding by lazy { ActivityUserHouseInfoBinding.inflate(layoutInflater) }
    val showErrorObs: PublishSubject<Throwable> by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), this) }
    private var mUserInfo: HZUserInfo? = null
    private var mAdapter: UserHouseListAdapter? = null

    /**
     * Used only by the header's avatar, name and follow actions; list item actions use
     * fromAnalysisInfo instead.
     */
    val fromAna: FromAnalysisInfo = FromAnalysisInfo()

    private val behaviorViewModel by lazy { ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    private val homePageViewModel by lazy { ViewModelProvider(this).get(HomePageViewModel::class.java) }

    private val observerEntity: DataChangeBinder = DataChangeBinder()

    /**
     * Shared by all list actions and mutated by inheritStatSign on each content click, so later
     * actions carry the last stat sign applied.
     */
    private val fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()

    var prePage = "UserHouseListActivity"

    companion object {
        const val UID = "id"
    }

    /**
     * Built lazily on first access in initView, after articlePage has been initialized, so the
     * starting page string is "1"; the lambda requests whatever page string the helper passes
     * back.
     */
    val loadMorePageHelper by lazy {
        HhzLoadMorePageHelper<String>({ pageInfo ->
            articleListViewModel.getPersonalHomepageInfo(id, pageInfo, "article", ORDER_BY_TIME)
        }, "" + articlePage)
    }

    /**
     * The next page to request. It starts at 1 and grows only after a non-empty response, so an
     * empty reply never advances it.
     */
    private var articlePage = 1
    /**
     * Holds the is_over flag from the last page and is handed to the helper to stop further
     * loading.
     */
    private var articleIsOver = 0


    /**
     * initView must run before initData and initObserver because it creates mAdapter and attaches
     * the scroll listener that the observers' notify calls and later pages depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        initData()
        initObserver()
    }


    private fun initObserver() {
        articleListViewModel.articleContentInfo.observe(this) { model ->
            viewBinding.loadingView.loadingComplete()
            // A null or empty page only dismisses the loading view: the page counter and load
            // state stay unchanged.
            if (model.data.list != null && model.data.list.size > 0) {
                model.data.list.fillStatSigns()
                // Only the first successful page clears, because articlePage is 1 only until the
                // first non-empty response increments it.
                if (articlePage == 1) {
                    articleList.clear()
                }
                // The header user is taken once, from the first item of the first page whose first
                // article has user_info; later pages never replace it.
                if (mUserInfo == null) {
                    val itemData = model.data
                    if (
                        itemData != null &&
                        itemData.list != null &&
                        itemData.list.size > 0 &&
                        itemData.list[0].article != null &&
                        itemData.list[0].article.user_info != null
                    ) {
                        // 用户信息
                        mUserInfo = itemData.list[0].article.user_info
                        fillUserInfo(mUserInfo)

                    }
                }
                articleList.addAll(model.data.list)
                // For example, after page 1 arrives articlePage becomes 2, and the helper is
                // updated with "2" and that page's is_over.
                articlePage++
                articleIsOver = model.data.is_over
                // A full refresh is used because the list may have been cleared and then appended
                // in one step.
                mAdapter?.notifyDataSetChanged()
                loadMorePageHelper.updateLoadState(articleIsOver, "" + articlePage)
            }
        }
        // The helper locates the item whose object id matches it.second, updates it, and returns
        // the position that gets refreshed; failures go to postError.
        behaviorViewModel.clocsAdLiveData.observeSafely(this) {
            val positionUpdate: Int =
                BehaviorActionHelper.updateItemsByObjId(mAdapter, articleList, it.second, 2, 1, "userDetail")
            mAdapter?.notifyItemChanged(positionUpdate)
        }.onError {
            behaviorViewModel.postError(it)
        }

        behaviorViewModel.disFavouriteLiveData.observeSafely(this) {
            val positionUpdate: Int =
                BehaviorActionHelper.updateItemsByObjId(
                    mAdapter, articleList, it.second, 2, 0,
                    "userDetail"
                )
            mAdapter?.notifyItemChanged(positionUpdate)
        }.onError {
            behaviorViewModel.postError(it)
        }
        // A disLikePhotoLiveData result goes to behaviorFav, which marks the article favorited and
        // opens the collection dialog.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(this) {
            behaviorFav(it)
        }.onError { behaviorViewModel.postError(it) }
        behaviorViewModel.dislikeLiveData.observeSafely(this) {
            behaviorDisfav(it)
        }.onError { behaviorViewModel.postError(it) }

        // Both follow results copy the new state into mUserInfo when it is loaded and redraw the
        // button; only the follow path shows a toast.
        mUserOperationViewModel.unFollowState.observe(this) { info: RelationShipInfo ->
            mUserInfo?.is_follow_new = info.is_follow_new
            notifyFollowBtnState(info.is_follow_new)
        }
        mCircleViewModel.positionChanged.observe(this) {
            // The non-null payload makes the adapter do a partial rebind of that row instead of a
            // full one.
            mAdapter?.notifyItemChanged(it, Any())
        }
        mUserOperationViewModel.followState.observe(this) { info: RelationShipInfo ->
            mUserInfo?.is_follow_new = info.is_follow_new
            notifyFollowBtnState(info.is_follow_new)
            ToastUtil.showToastText(this@UserHouseListActivity, "关注成功")
        }
        homePageViewModel.bannerArticles.observe(this) { model ->
            val bannerArticleInfo = model.data
            // If a result has a non-empty aid, the dialog offers to continue that draft or start a
            // new one; otherwise the blank publish page opens at once.
            if (bannerArticleInfo != null && !TextUtils.isEmpty(bannerArticleInfo.aid)) {
                val alertDialog = AlertDialog.Builder(
                    this@UserHouseListActivity,
                    R.style.HHZGraryAlerDialogStyle
                )
                    .setMessage("你有一篇未发布的整屋，要继续编辑吗？")
                    .setPositiveButton("继续编辑") { dialog: DialogInterface, which: Int ->
                        ApiProxyFactory.getProxy(GioApi::class.java).trackDraftDialogClick("继续编辑")
                        dialog.dismiss()
                        RouteNavigator.openArticlePublish(
                            "publishView", model.data.aid, false
                        )
                    }
                    .setNegativeButton("写新整屋") { dialog: DialogInterface, which: Int ->
                        ApiProxyFactory.getProxy(GioApi::class.java).trackDraftDialogClick("写新整屋")
                        dialog.dismiss()
                        val calendar: Calendar = Calendar.getInstance()
                        // Calendar rolls past the year end, so Dec 28 plus 7 days gives Jan 4. The
                        // stored time makes checkHasArticle skip the draft lookup until a week
                        // from now.
                        calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + 7
                        val oneWeekLater = calendar.timeInMillis
                        SpUtils.putLong(this@UserHouseListActivity, AppConstants.ARTICLE_DRAFT_REMIND_TIME, oneWeekLater)
                        RouteNavigator.openArticlePublish("publishView", "", false)
                    }
                    .create()
                alertDialog.show()
                ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("article_draft_recover_show")
            } else {
                RouteNavigator.openArticlePublish("publishView", "", false)
            }
        }

    }

    /**
     * Finds the first item whose aid equals it.second, clears its favorite flag and lowers its
     * count by one; with no match nothing changes. Every item is expected to have article and
     * article_info.
     */
    private fun behaviorDisfav(it: Pair<ApiModel<String>, String>) {
        var position = -1
        for ((i, item) in articleList.withIndex()) {
            if (TextUtils.equals(item.article.article_info.aid, it.second)) {
                position = i
                item.article.article_info.is_favorited = 0
                item.article.counter.favorite--
                break
            }
        }
        if (position >= 0) {
            mAdapter?.notifyItemChanged(position, Any())
        }
    }

    /**
     * The mirror of behaviorDisfav: it sets the flag and raises the count, but it shows the
     * collection dialog even when no item matched.
     */
    private fun behaviorFav(it: Pair<ApiModel<String>, String>) {
        var position = -1
        for ((i, item) in articleList.withIndex()) {
            if (TextUtils.equals(item.article.article_info.aid, it.second)) {
                position = i
                item.article.article_info.is_favorited = 1
                item.article.counter.favorite++
                break
            }
        }
        if (position >= 0) {
            mAdapter?.notifyItemChanged(position, Any())
        }
        DialogUtil.showCollectionDialog(supportFragmentManager, this, it.first, it.second, fromAnalysisInfo)
    }

    private fun initData() {
        // The full-screen loader stays up until the first response arrives, whether that response
        // is empty or not.
        viewBinding.loadingView.showLoadingFullScreen()
        articleListViewModel.getPersonalHomepageInfo(id, "" + articlePage, "article", ORDER_BY_TIME)
    }

    private fun initView() {
        // The top spacer is pushed down by the status bar height, which fits the notch full-screen
        // mode set below.
        viewBinding.viewPadding.layoutParams =
            (viewBinding.viewPadding.layoutParams as RelativeLayout.LayoutParams)
                .apply { setMargins(0, DisplayUtils.getStatusBarHeight(), 0, 0) }

        mAdapter = UserHouseListAdapter(articleList, object : OnSearchContentClickListener {
            override fun onContentClick(info: ContentInfo, position: Int) {
                // Opens the designer's user center with fromAnalysisInfo after copying the
                // designer's stat sign into it.
                RouteNavigator.openUserCenterWithParams(info.designer.uid, "diary_square", null, null, fromAnalysisInfo.apply {
                    inheritStatSign(info.designer)
                })
            }

            override fun onContentPraiseClick(info: ContentInfo, position: Int) {
                clickItem(info, position)
            }

            override fun onGoodsClick(info: MallGoodsInfo, position: Int) {

            }

            override fun onGoodsBuyClick(info: MallGoodsInfo, position: Int) {
            }

            override fun onContentCollectClick(info: ContentInfo, position: Int) {
                BehaviorActionHelper.buildActionFromContent(behaviorViewModel, info, fromAnalysisInfo)

            }

            override fun onKeywordClick(url: String?, statSign: String) {
            }

            override fun onContentCommentClick(info: ContentInfo, position: Int) {
                like(info)
            }
        })

        TransUtils.setCheckNotchFullScreen(this)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.btnWrite.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).clickWriteEntrance("bottom", "article", "articlecollection_page")
            checkHasArticle()
        }
        viewBinding.rv.layoutManager = LinearLayoutManager(this)
        viewBinding.rv.adapter = mAdapter
        (viewBinding.rv.itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations = false
        }
        (viewBinding.rv.itemAnimator as SimpleItemAnimator).apply {
            changeDuration = 0
        }
        loadMorePageHelper.addScrollListener(viewBinding.rv)


        // Owner mode is applied right away from the routed id, before any user info loads;
        // fillUserInfo may apply it again.
        if (isCurrentUser(id)) {
            initMineState()
        }
    }


    private fun checkHasArticle() {
        val now: Calendar = Calendar.getInstance()
        val calendarTime: Long = SpUtils.getLong3(this, AppConstants.ARTICLE_DRAFT_REMIND_TIME, 0L)
        val currentTime: Long = now.timeInMillis
        // A stored time of 0 means no reminder has been saved, so the draft is looked up. Before a
        // saved time, the blank publish page opens directly.
        if (currentTime >= calendarTime) {
            homePageViewModel.getArticleDraft()
        } else {
            RouteNavigator.openArticlePublish("publishView", "", false)
        }
    }

    /**
     * 赞（点赞）
     */
    private fun like(info: ContentInfo) {
        val article_info = info.article.article_info
        // The current is_liked value is passed so the view model can choose between liking and
        // unliking.
        behaviorViewModel.likeOrDislike(article_info.is_liked, "2", article_info.aid, "", fromAnalysisInfo)
    }


    private fun clickItem(info: ContentInfo, position: Int) {
        // position must be a valid index into articleList, since it is read before these null
        // checks.
        if (articleList[position].article == null || articleList[position].article.article_info == null) {
            return
        }
        if (info.article == null || info.article.article_info == null) return
        if (info.is_advertisement == 1) {
            // Ad items also report the click, using the list item's aid and type.
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(articleList[position].article.article_info.aid, "" + articleList[position].type, null, "SearchResult")
        }

        // The detail page gets a fresh FromAnalysisInfo, not the shared fromAnalysisInfo.
        RouteNavigator.openArticleDetailWithStat("searchResultContents", null, info.article.article_info.aid, FromAnalysisInfo(), false, "")
        if (TextUtils.equals(info.article.user_info.type, "2")) {
            EventTracker.logText("SearchResultPhoto")
        }
    }


    private fun initMineState() {
        viewBinding.title.visibility = View.VISIBLE
        viewBinding.tvHeadTitle.visibility = View.INVISIBLE
        viewBinding.ivHeadAvatar.visibility = View.INVISIBLE
        viewBinding.tvHeadJoin.visibility = View.GONE
        viewBinding.rlBottomWrite.visibility = View.VISIBLE
        // rlBottomWrite was just made visible, so the list always gets 60dp of bottom padding
        // here, converted to pixels, to clear the write bar.
        viewBinding.listLayout.setPadding(
            0, 0, 0,
            if (viewBinding.rlBottomWrite.visibility == View.VISIBLE) DisplayUtils.dipToPxSystem(
                60f
            ) else 0
        )
    }

    private fun fillUserInfo(info: HZUserInfo?) {
        if (info != null) {
            // The current user's header returns early, before the follow binder and header views
            // are set up, because owner mode hides them.
            if (isCurrentUser(info.uid)) {
                initMineState()
                return
            } else {
                viewBinding.tvHeadJoin.visibility = View.VISIBLE
            }

            observerEntity.bind(info.toFollowEntity())
            observerEntity.setCallback { changed ->
                val relationShipInfo = changed as? RelationShipInfo
                run {
                    // A change that is not a RelationShipInfo resets the follow state to 0.
                    info.is_follow_new = relationShipInfo?.is_follow_new ?: 0
                    notifyFollowBtnState(info.is_follow_new)
                }
            }

            BaseHhzImageLoader.loadImage(viewBinding.ivHeadAvatar, info.avatar)
            viewBinding.tvHeadTitle.text = info.nick
            viewBinding.ivHeadAvatar.setOnClickListener { mCircleViewModel.openUserHome(info, fromAna) }
            viewBinding.tvHeadTitle.setOnClickListener { mCircleViewModel.openUserHome(info, fromAna) }
            notifyFollowBtnState(info.is_follow_new)
            viewBinding.tvHeadJoin.setOnClickListener {
                mCircleViewModel.doFollowOrNotFollowAction(info, mUserOperationViewModel, fromAna, this@UserHouseListActivity)
            }
        }
        // This is reached when info is null or belongs to someone else. It still shows owner mode
        // if the routed id itself is the current user.
        if (isCurrentUser(id)) {
            initMineState()
        }
    }

    /**
     * The button text is derived from the follow value by setFollowText.
     */
    fun notifyFollowBtnState(i: Int) {
        viewBinding.tvHeadJoin.setFollowText(i)
    }
}
