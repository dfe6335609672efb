/*
 * Shows one user's published content in a two-column staggered list under a row of filter tabs.
 * Each tab has its own cached list, page counter, end flag and in-flight flag. A tab click goes
 * through getData, which either copies that tab's cache into dataList, the list given to the
 * adapter, or asks the activity-scoped PhotoListViewModel for the tab's page. The matching
 * LiveData observer in bindViewModel appends the page to the cache and, if that tab is still
 * selected, rebuilds dataList and updates loadMorePageHelper, which fetches further pages on
 * scroll. Favourite results from BehaviorViewModel patch matching items in place, and card mode
 * hides the tabs and cuts the list to a fixed size and height.
 */
package com.lorroro.m.ui.userCenter.designer

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FeedMockInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IdeaBookInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.PhotoCache
import com.lorroro.m.databinding.FragmentWaterFallHomepageBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.WaterFullAdapter
import com.lorroro.m.ui.homepage.home.feed.adapter.UserCollectionsAdapter
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.PhotoListViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.createEdgeSpacingDecoration
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import com.utils.gone
import com.utils.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap

/**
 * Must be created through newInstance. onCreate fills userInfo only from arguments, so an instance
 * without arguments leaves the lateinit userInfo unset and fails on first use.
 */
class DesignerWaterFallFragment : BaseFragment<FragmentWaterFallHomepageBinding>() {

    companion object {
        const val PARAM_USER_INFO: String = "param_user_info"
        const val PARAM_FROM_ANALYSIS: String = "param_from_analysis"
        const val PARAM_FROM_IS_CARD_MODEL: String = "param_from_is_card_model"
        /**
         * In card mode a longer list is cut with slice(0..9), which keeps indices 0 through 9, so
         * ten items show.
         */
        private const val COMPANY_CARD_LIST_MORE_SIZE: Int = 9

        /**
         * The only sort value used here; every request sends selectedSort as a string, which
         * starts as "1".
         */
        private const val SORT_TYPE_TIME = 1

        /**
         * Leaves PARAM_FROM_IS_CARD_MODEL unset, so onCreate's getBoolean reads false and the full
         * tabbed layout is used.
         */
        @JvmStatic
        fun newInstance(hzUserInfo: HZUserInfo, fromAnalysisInfo: FromAnalysisInfo): DesignerWaterFallFragment {
            val fragment = DesignerWaterFallFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER_INFO, hzUserInfo)
            bundle.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * isCardModel true hides the tabs, truncates the list and fixes its height; see initView
         * and the default-content observer.
         */
        @JvmStatic
        fun newInstance(hzUserInfo: HZUserInfo, fromAnalysisInfo: FromAnalysisInfo, isCardModel: Boolean): DesignerWaterFallFragment {
            val fragment = DesignerWaterFallFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER_INFO, hzUserInfo)
            bundle.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            bundle.putBoolean(PARAM_FROM_IS_CARD_MODEL, isCardModel)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * One density-independent pixel in whole pixels, used as a multiplier, e.g. 16 * dp1 for the
     * first tab's left margin.
     */
    private val dp1 by lazy { DisplayUtils.dipToPxSystem(1f).toInt() }

    private lateinit var userInfo: HZUserInfo
    private var isCardModel  = false
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    /**
     * The list on screen; it is emptied and refilled from one of the five tab caches below, and
     * each change is followed by an adapter notify.
     */
    private val dataList = ArrayList<ContentInfo>()
    /**
     * Per-tab caches: allList for the all tab, noteList for photos, then articleList, blankList
     * and answerList. Returning to a tab whose cache has items shows them without a request.
     */
    private val allList = ArrayList<ContentInfo>()
    private val noteList = ArrayList<ContentInfo>()
    private val articleList = ArrayList<ContentInfo>()
    private val blankList = ArrayList<ContentInfo>()
    private val answerList = ArrayList<ContentInfo>()
    /**
     * End-of-list values copied from each response's is_over and handed to
     * loadMorePageHelper.updateLoadState; refresh sets them back to 0.
     */
    private var allIsOver = 0
    private var noteIsOver = 0
    private var articleIsOver = 0
    private var blankIsOver = 0
    private var answerIsOver = 0
    /**
     * Next page to request per tab, starting at 1. When an observer sees page 1, it replaces the
     * cache instead of appending to it.
     */
    private var allPage = 1
    private var notePage = 1
    private var articlePage = 1
    private var blankPage = 1
    private var answerPage = 1
    /**
     * True when no request for that tab is outstanding. getData sets it false when it sends a
     * request, and the tab's observer or the error observer sets it back, so repeated taps while
     * waiting send one request.
     */
    private var allReceived = true
    private var noteReceived = true
    private var articleReceived = true
    private var blankReceived = true
    private var answerReceived = true
    /**
     * The last response of each content LiveData. A new view's observer is handed it again, and the
     * tab's cache already holds its items.
     */
    private val lastResponses = HashMap<Any, Any>()
    /**
     * Owner uid from the user argument; onCreate also adds it to fromAnalysisInfo.act_params as
     * owner_uid.
     */
    private var uid = ""
    private val compositeDisposable by lazy{ CompositeDisposable() }
    private val showErrorObs: PublishSubject<Throwable> by lazy{ ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }
    /**
     * Tab currently shown. Observers compare against it to decide whether a response should also
     * replace dataList.
     */
    private var selectedTag = AppConstants.USER_CONTENT_TAB_ALL
    private var selectedSort = SORT_TYPE_TIME
    private lateinit var adapter: WaterFullAdapter
    private lateinit var layoutManager: WrapContentStaggereGridLayoutManager
    /**
     * Both view models are scoped to the activity, so they outlive this fragment's view and hand
     * their last value to a new view's observers.
     */
    private val mViewModel:PhotoListViewModel by activityViewModels()
    private val behaviorViewModel:BehaviorViewModel by activityViewModels()

    /**
     * Reads arguments and prepares fromAnalysisInfo. The broadcast receiver is registered here and
     * unregistered in onDestroy, so it spans the fragment's whole lifetime rather than its view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Non-null assertion: arguments without PARAM_USER_INFO throw here.
            userInfo = bundle.getParcelable(PARAM_USER_INFO)!!
            uid = userInfo.uid
            isCardModel = bundle.getBoolean(PARAM_FROM_IS_CARD_MODEL)
            val tmp = bundle.getParcelable<FromAnalysisInfo>("param_from_analysis")
            // The edits below go to the result of clone(), or to a fresh FromAnalysisInfo when the
            // argument is absent or clone throws.
            fromAnalysisInfo = try {
                tmp?.clone()
                    ?: FromAnalysisInfo()
            } catch (e: Exception) {
                FromAnalysisInfo()
            }

            // Every navigation and tracking call in this class receives this object, tagged with
            // this source and the owner uid.
            fromAnalysisInfo.act_from = "userDetail"
            if (fromAnalysisInfo.act_params == null){
                fromAnalysisInfo.act_params = TreeMap()
            }
            fromAnalysisInfo.act_params.put("owner_uid", uid)
        }
        // The action is suffixed with the activity's hash code, the same action the content
        // observers use when they send, so the receiver only matches intents built for this
        // activity.
        val intentFilter = IntentFilter("com.zhuqu.m.flip.rceiver" + activity.hashCode())
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mBroadcastReceiver)
        }
    }

    /**
     * Disposes the subscriptions collected in compositeDisposable when the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * Runs for each new view. The received flags are reset so that a request left unanswered by
     * the previous view does not keep its tab from requesting again. initView must run before
     * bindViewModel because the observers use adapter and layoutManager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allReceived = true
        noteReceived = true
        articleReceived = true
        blankReceived = true
        answerReceived = true
        initView()
        bindViewModel()
        // A non-empty dataList means this fragment instance loaded content before its view was
        // recreated, so the new adapter shows it without a request. Otherwise the selected tab is
        // loaded with isNew true to get past getData's same-tab check.
        if (dataList.isEmpty()){
            viewBinding.loading.showLoadingFullScreen()
            getData(selectedTag, true)
        }
        // Tabs are built last, and each one takes its selected state from selectedTag.
        initTab()
    }

    /**
     * Registered in onCreate with the activity-specific action; it is given this fragment.
     */
    private val mBroadcastReceiver = DesignerLoadMoreBroadReceiver(this)

    /**
     * Full reload for the selected tab. Every cache, page counter and end flag is reset, the
     * loading view is shown, the helper is reset, and getData is called with isNew so it requests
     * page 1. Received flags are left as they are, so a tab whose request is still in flight does
     * not send another.
     */
    fun refresh() {
        allIsOver = 0
        noteIsOver = 0
        articleIsOver = 0
        blankIsOver = 0
        answerIsOver = 0
        viewBinding.loading?.showLoadingFullScreen()
        loadMorePageHelper.reset()
        clearAllStatus()
        // clearAllStatus has just cleared dataList, so this empties the list on screen before the
        // new page arrives.
        adapter.notifyDataSetChanged()
        // Rebuilds the tabs from userInfo.counter, since counts may have changed.
        initTab()
        getData(selectedTag, true)
    }



    /**
     * Takes new counters and rebuilds the tab row. A tab whose count drops to zero is no longer
     * added, and if all counts are zero the empty state is shown.
     */
    fun updateCounter(userInfo:HZUserInfo) {
        this.userInfo = userInfo
        initTab()
    }

    /**
     * Sets a fixed list height for card mode. With fewer than 2 items it is 310dp. Otherwise it is
     * 265dp per row for itemCount / 2 rows plus one; for example, 7 items give 1 + 3 = 4 rows, or
     * 1060dp. The h > 0 check keeps the existing height if the conversion yields zero.
     */
    private fun setRecycleViewHeightFromFlag() {

        val h = if (adapter.itemCount < 2) {
            DisplayUtils.dipToPxSystem(310f).toInt()
        } else {
            (DisplayUtils.dipToPxSystem(265f) * (1 + adapter.itemCount / 2)).toInt()
        }
        if (h > 0){
            viewBinding.rv.layoutParams.height = h
        }
    }

    /**
     * Returns the counter shown on a tab. It returns 0 when userInfo has no counter or type is not
     * one of the five tabs, and addTabView skips a tab with 0.
     */
    private fun getCount(type: Int) :Int{
        var count = 0
        userInfo.counter?.let {
            when (type) {
                AppConstants.USER_CONTENT_TAB_ALL -> {
                    count = it.main_content
                }
                AppConstants.USER_CONTENT_TAB_PHOTO -> {
                    count = it.photo
                }
                AppConstants.USER_CONTENT_TAB_ARTICLE -> {
                    count = it.article
                }
                AppConstants.USER_CONTENT_TAB_BLANK -> {
                    count = it.blank
                }
                AppConstants.USER_CONTENT_TAB_ANSWER -> {
                    count = it.answer
                }
            }
        }

        return count
    }


    /**
     * Label text for each tab type; an unknown type gives an empty string.
     */
    private fun getTitle(type: Int) :String {
        return when (type) {
            AppConstants.USER_CONTENT_TAB_ALL -> {
                "全部"
            }
            AppConstants.USER_CONTENT_TAB_PHOTO -> {
                "图片与视频"
            }
            AppConstants.USER_CONTENT_TAB_ARTICLE -> {
                "整屋"
            }
            AppConstants.USER_CONTENT_TAB_BLANK -> {
                "文章"
            }
            AppConstants.USER_CONTENT_TAB_ANSWER -> {
                "回答"
            }
            else -> {
                ""
            }
        }


    }

    /**
     * Click handler for items opened through the photo path. The view must carry the item and its
     * list position under these tag ids, or the casts fail.
     */
    val openPhotoDetailClickListener = View.OnClickListener { v: View ->
        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = v.getTag(R.id.tag_recommend_position) as Int
        // toggleLike returning true means the click was handled as a like. The cached item at the
        // same position is then marked liked, so it stays liked when the tab is shown from cache
        // again. This works because dataList is filled from that cache in the same order; in card
        // mode it may be a prefix of it.
        if (toggleLike(behaviorViewModel, v, contentInfo, fromAnalysisInfo, false)){
            when (selectedTag) {
                AppConstants.USER_CONTENT_TAB_ALL -> {
                    allList[position].photo.photo_info.is_liked  = 1
                }
                AppConstants.USER_CONTENT_TAB_PHOTO -> {
                    noteList[position].photo.photo_info.is_liked  = 1
                }
                AppConstants.USER_CONTENT_TAB_ANSWER -> {
                    answerList[position].photo.photo_info.is_liked  = 1
                }
            }
            return@OnClickListener
        }

        // Otherwise the click navigates by content type: 0 photo or video, 1 article, 5 blank, 2
        // guide, and other types do nothing. Any exception from the lookups or navigation is
        // printed and swallowed, so a malformed item only makes the click do nothing.
        try {
            when (contentInfo.type) {
                0 -> {
                    if (ContentInfo.isVideo(contentInfo)){
                        RouteNavigator.toVideoQuickView("userDetail", contentInfo, fromAnalysisInfo)
                    }else if (contentInfo.type == 0) {

                        val photoInfo = contentInfo.photo
                        RouteNavigator.toPhotoDetailWithStatSign(photoInfo.photo_info.id,photoInfo,false,"userDetail",fromAnalysisInfo,contentInfo.statSign)
                    }



                }
                1 -> {
                    val icd = contentInfo.article
                    RouteNavigator.toArticleDetailWithStatSign("userDetail",null,icd.article_info.aid,fromAnalysisInfo,false,contentInfo.statSign)

                }
                5 -> {
                    val blank = contentInfo.blank

                    RouteNavigator.toBlankDetailWithStatSign("userDetail",blank.blank_info.bid,false,fromAnalysisInfo,contentInfo.statSign)

                    // Logs the text event only when the author's type field equals "2".
                    if (TextUtils.equals(blank.user_info.type, "2")) {
                        EventTracker.logText("userDetail")
                    }
                }

                2 -> {
                    val guide = contentInfo.guide

                    RouteNavigator.toGuideDetailWithStatSign("userDetail",guide.guide_info.id,fromAnalysisInfo,contentInfo.statSign)

                    if (TextUtils.equals(guide.user_info.type, "2")) {
                        EventTracker.logText("userDetail")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handler for article-style cards. It also covers mock items (8) and idea-book folders (1018),
     * skips navigation when an info object is null, and does not touch the caches after a like.
     */
    val openArticleDetailClickListener = View.OnClickListener { view: View ->
        val it = view.getTag(R.id.tag_recommend_content) as ContentInfo
        val type = it.type
        if (toggleLike(behaviorViewModel, view, it, fromAnalysisInfo, false)){
            return@OnClickListener
        }


        when (type) {
            1 -> {
                val contentInfo = it.article
                val articleinfo = contentInfo.article_info

                if (articleinfo != null) {
                    val article_id = articleinfo.aid

                    RouteNavigator.toArticleDetailWithStatSign("userDetail",null,article_id,fromAnalysisInfo,false,it.statSign)

                    if (TextUtils.equals(contentInfo.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
            5 -> {
                val contentInfo = it.blank
                var blank_info = contentInfo.blank_info

                if (blank_info != null) {
                    var blank_id = blank_info.bid

                    RouteNavigator.toBlankDetailWithStatSign("userDetail",blank_id,false,fromAnalysisInfo,it.statSign)

                    if (TextUtils.equals(contentInfo.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }


            }

            2 -> {
                var contentInfo = it.guide
                var guide_info = contentInfo.guide_info


                if (guide_info != null) {
                    var guide_id = guide_info.id
                    RouteNavigator.toGuideDetailWithStatSign("userDetail",guide_id,fromAnalysisInfo,it.statSign)

                    if (TextUtils.equals(contentInfo.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }

            8 -> {
                val icd: FeedMockInfo = it.mock
                var mock_info: FeedMockInfo.MockInfo = icd.mock_info

                var link = mock_info.link
                var id = mock_info.id

                // A mock with video info opens the quick video view for the whole item; otherwise
                // its link is opened through LinkRouter.
                if (mock_info.video_info != null) {
                    RouteNavigator.toVideoQuickView("userDetail", it, fromAnalysisInfo)
                } else {
                    LinkRouter.openLink(context, link, "userDetail", fromAnalysisInfo, null)
                }

                if (TextUtils.equals(icd.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }

            // Folder items are converted with WaterFallIdeaBookInfo.getIdeaBookInfo before
            // navigation; a null folder does nothing.
            1018 -> {
                val ideaBookInfo = it.folder
                ideaBookInfo?.let {
                    RouteNavigator.toIdeaBookDetail("userDetail",
                        WaterFallIdeaBookInfo.getIdeaBookInfo(ideaBookInfo),ideaBookInfo.nick,ideaBookInfo.avatar,activity,0)
                }
            }
        }

    }

    /**
     * Topic tag click; a view without a TopicInfo tag is ignored.
     */
    val onClickTopicItemListener = View.OnClickListener { v: View ->
        val topicInfo = v.getTag(R.id.tag_topic) as TopicInfo?
        if (topicInfo != null) {
            RouteNavigator.toTopicDetail("userDetail",topicInfo.id,topicInfo.title,null,fromAnalysisInfo)
        }
    }


    /**
     * Created lazily on first access, which is initView's addScrollListener. getStartId is read
     * only then, so the start value is that of the tab selected at that moment. The loader lambda
     * receives a page value from the helper and requests that page for whichever tab is selected
     * when it runs. It uses the photo, article, blank or answer filter, or none for the all tab,
     * and results arrive through the same observers as getData's requests.
     */
    val loadMorePageHelper: HhzLoadMorePageHelper<Any> by lazy{ HhzLoadMorePageHelper<Any>(
         {
             when(selectedTag)
             {
                 AppConstants.USER_CONTENT_TAB_ALL-> mViewModel.getPersonalHomepageInfo(
                     uid,
                     it.toString(),
                     null,
                     selectedSort.toString()
                 )
                 AppConstants.USER_CONTENT_TAB_PHOTO-> mViewModel.getPersonalHomepageInfo(
                     uid,
                     it.toString(),
                     "photo",
                     selectedSort.toString()
                 )
                 AppConstants.USER_CONTENT_TAB_ARTICLE-> mViewModel.getPersonalHomepageInfo(
                     uid,
                     it.toString(),
                     "article",
                     selectedSort.toString()
                 )
                 AppConstants.USER_CONTENT_TAB_BLANK-> mViewModel.getPersonalHomepageInfo(
                     uid,
                     it.toString(),
                     "blank",
                     selectedSort.toString()
                 )
                 AppConstants.USER_CONTENT_TAB_ANSWER-> mViewModel.getPersonalHomepageInfo(
                     uid,
                     it.toString(),
                     "answer",
                     selectedSort.toString()
                 )
             }

         }, getStartId()
    ) }

    /**
     * Passes the clicked view to BehaviorActionHelper.buildActionFromView with behaviorViewModel.
     * The behaviorViewModel observers in bindViewModel update the list when its LiveData results
     * arrive.
     */
    val collectListener = View.OnClickListener { v: View ->
        BehaviorActionHelper.buildActionFromView(behaviorViewModel,v, fromAnalysisInfo)
    }


    /**
     * Drops all cached content and resets page counters; the caller resets end flags, and received
     * flags are left as they are.
     */
    private fun clearAllStatus() {
        dataList.clear()
        allList.clear()
        noteList.clear()
        articleList.clear()
        blankList.clear()
        answerList.clear()
        allPage = 1
        notePage = 1
        articlePage = 1
        blankPage = 1
        answerPage = 1
    }
    /**
     * Empties only the list on screen; the caches stay.
     */
    private fun clearData() {
        dataList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Posted to the RecyclerView's queue, so it runs after the current call returns and the notify
     * just made has been handled.
     */
    private fun scrollToTop(){
        viewBinding.rv.post{
            layoutManager.scrollToPosition(0)
        }
    }
    /**
     * Shows a tab's content: from its cache when that has items, otherwise by requesting the tab's
     * current page. A tab click calls this before selectedTag changes, so type equals selectedTag
     * only on re-clicks, and isNew forces the load from onViewCreated and refresh.
     */
    private fun getData(type: Int, isNew: Boolean = false) {
        if (viewBinding.loading == null || viewBinding.rv == null) {
            return
        }
        // Re-selecting the tab already shown does nothing unless isNew.
        if (type == selectedTag && !isNew) {
            return
        }
        viewBinding.loading.showLoadingFullScreen()
        //取消列表当前的触摸事件
        val motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
        // Dispatching the cancel to rv lets the list drop any pressed or dragging state tied to
        // the items about to be replaced.
        viewBinding.rv.dispatchTouchEvent(motionEvent)


        if (type == AppConstants.USER_CONTENT_TAB_ALL) {
            // The all tab passes its page as an Int while the other tabs pass a String, matching
            // getStartId.
            loadMorePageHelper.updateLoadState(allIsOver, allPage)
            if (allList.isEmpty()) {
                // With the cache empty and a request already out, the tab waits for that response
                // instead of sending another.
                if (allReceived) {
                    requestData(type)
                    allReceived = false
                }
            } else {
                // clearData notifies once for the removal, then the cache is copied in and the
                // adapter is notified again.
                clearData()
                dataList.addAll(allList)
                adapter.notifyDataSetChanged()//当这些时候，不需要重新获取
                viewBinding.loading.loadingCompleteFullScreen()
                scrollToTop()
            }
        } else if (type == AppConstants.USER_CONTENT_TAB_PHOTO) {
            loadMorePageHelper.updateLoadState(noteIsOver, notePage.toString())
            if (noteList.isEmpty()) {
                if (noteReceived) {
                    requestData(type)
                    noteReceived = false
                }
            } else {
                clearData()
                dataList.addAll(noteList)
                adapter.notifyDataSetChanged()//当这些时候，不需要重新获取
                viewBinding.loading.loadingCompleteFullScreen()
                scrollToTop()
            }

        } else if (type == AppConstants.USER_CONTENT_TAB_ARTICLE) {
            loadMorePageHelper.updateLoadState(articleIsOver, articlePage.toString())
            if (articleList.isEmpty()) {
                if (articleReceived) {
                    requestData(type)
                    articleReceived = false
                }
            } else {
                clearData()
                dataList.addAll(articleList)
                adapter.notifyDataSetChanged()//当这些时候，不需要重新获取
                viewBinding.loading.loadingCompleteFullScreen()
                scrollToTop()
            }

        } else  if (type == AppConstants.USER_CONTENT_TAB_BLANK) {
            loadMorePageHelper.updateLoadState(blankIsOver, blankPage.toString())
            if (blankList.isEmpty()) {
                if (blankReceived ) {
                    requestData(type)
                    blankReceived = false

                }
            } else {
                clearData()
                dataList.addAll(blankList)
                adapter.notifyDataSetChanged()//当这些时候，不需要重新获取
                viewBinding.loading.loadingCompleteFullScreen()
                scrollToTop()
            }
        } else if (type == AppConstants.USER_CONTENT_TAB_ANSWER) {
            loadMorePageHelper.updateLoadState(answerIsOver, answerPage.toString())
            if (answerList.isEmpty()) {
                if (answerReceived) {
                    requestData(type)
                    answerReceived = false
                }
            } else {
                clearData()
                dataList.addAll(answerList)
                adapter.notifyDataSetChanged()//当这些时候，不需要重新获取
                viewBinding.loading.loadingCompleteFullScreen()
                scrollToTop()
            }
        }

    }

    /**
     * Sends the request for a tab's current page with that tab's filter; the response lands on the
     * tab's own LiveData. It does not change received flags: getData sets them around its call,
     * and the error retry calls this directly.
     */
    private fun requestData(type: Int) {
        if (type == AppConstants.USER_CONTENT_TAB_ALL) {
            mViewModel.getPersonalHomepageInfo(
                uid,
                allPage.toString(),
                null,
                selectedSort.toString()
            )
        } else if (type == AppConstants.USER_CONTENT_TAB_PHOTO) {
            mViewModel.getPersonalHomepageInfo(
                userInfo.uid,
                notePage.toString(),
                "photo",
                selectedSort.toString()
            )
        } else if (type == AppConstants.USER_CONTENT_TAB_ARTICLE) {
            mViewModel.getPersonalHomepageInfo(
                uid,
                articlePage.toString(),
                "article",
                selectedSort.toString()
            )
        } else  if (type == AppConstants.USER_CONTENT_TAB_BLANK) {
            mViewModel.getPersonalHomepageInfo(
                uid,
                blankPage.toString(),
                "blank",
                selectedSort.toString()
            )
        } else if (type == AppConstants.USER_CONTENT_TAB_ANSWER) {
            mViewModel.getPersonalHomepageInfo(
                uid,
                answerPage.toString(),
                "answer",
                selectedSort.toString()
            )
        }
    }

    /**
     * Each content observer stores its response in lastResponses with put, which returns the value
     * stored before. When that value is the same object as the incoming one, the delivery is a
     * replay, and the cache is not appended again.
     */
    private fun bindViewModel() {
        mViewModel.defaultContentInfo.observe(viewLifecycleOwner){
            // Page 1 means a fresh load, so old items are dropped before appending. The page only
            // advances while the cache is non-empty, so an empty first response leaves allPage at
            // 1. A response handed again to a new view only sets up that view.
            if (lastResponses.put(mViewModel.defaultContentInfo, it) !== it) {
                if (allPage == 1) {
                    allList.clear()
                }
                allList.addAll(it.data!!.list)
                if (allList.size > 0) {
                    allPage += 1
                }
            }
            // is_over and the rebuild below also run for replays, so a new view gets back its list
            // and load state.
            allIsOver = it.data!!.is_over
            if (selectedTag == AppConstants.USER_CONTENT_TAB_ALL) {
                // The idea-book row is rebuilt from each response that has entries. An empty list
                // hides the row only if no adapter was ever set, so a row from an earlier response
                // stays.
                if (!it.data!!.idea_book.isEmpty()) {
                    initCollectionList(it.data!!.idea_book)
                } else if (viewBinding.rvMyCollection.adapter == null) {
                    viewBinding.rvMyCollection.gone()
                }
                dataList.clear()
                loadMorePageHelper.updateLoadState(
                    allIsOver,
                    allPage
                )
                dataList.addAll(allList)
                viewBinding.loading.loadingCompleteFullScreen()
                // An empty result shows the empty state with the user's nick; in card mode the
                // more entry is hidden too.
                if (dataList.isEmpty()) {
                    viewBinding.loading.showEmpty(
                        R.mipmap.icon_empty_feed,
                        "${userInfo.nick}还没发布过任何内容"
                    )
                    if (isCardModel) {
                        viewBinding.moreLayout.visibility = View.GONE
                    }
                }
                // Card mode shows at most ten items, sets the helper's loadState to 1, then fixes
                // the list height from the item count.
                if (isCardModel) {
                    if (dataList.size > COMPANY_CARD_LIST_MORE_SIZE) {
                        dataList.clear()
                        dataList.addAll(allList.slice(0..COMPANY_CARD_LIST_MORE_SIZE))
                    }
                    loadMorePageHelper.loadState = 1
                    setRecycleViewHeightFromFlag()
                }
                adapter.notifyDataSetChanged()

            }
            // These steps run for every delivery, replays included. The page's items go to
            // PhotoCache, and an intent with needRefreshVp is sent on the activity-specific action
            // registered in onCreate.
            allReceived = true
            PhotoCache.getInstance().setContentList(it.data!!.list)
            val intent = Intent("com.zhuqu.m.flip.rceiver" + activity.hashCode())
            intent.putExtra("needRefreshVp", true)
            LocalBroadcastManager.getInstance(viewBinding.llTag.context).sendBroadcast(intent)
        }
        mViewModel.photoContentInfo.observe(viewLifecycleOwner){


            // Page 1 clears noteList only for a fresh response; a replay keeps the cache.
            val isNew = lastResponses.put(mViewModel.photoContentInfo, it) !== it
            if (notePage == 1 && isNew) {
                noteList.clear()
            }
            // Only a non-empty new page advances notePage and replaces noteList content.
            if (it.data!!.list.size > 0) {
                // Stat signs are filled on the response list before it is cached, so items in
                // noteList and PhotoCache carry them.
                it.data!!.list.fillStatSigns()
                if (isNew) {
                    noteList.addAll(it.data!!.list)
                    notePage += 1
                }
                noteIsOver = it.data!!.is_over
                if (selectedTag == AppConstants.USER_CONTENT_TAB_PHOTO) {
                    dataList.clear()
                    dataList.addAll(noteList)
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(noteIsOver,notePage.toString())
                }
                PhotoCache.getInstance().setContentList(it.data!!.list)
                val intent = Intent("com.zhuqu.m.flip.rceiver" + activity.hashCode())
                intent.putExtra("needRefreshVp", true)
                LocalBroadcastManager.getInstance(viewBinding.llTag.context).sendBroadcast(intent)
            } else if (selectedTag == AppConstants.USER_CONTENT_TAB_PHOTO) {
                // An empty first page must not leave the previous tab's items on show.
                if (notePage == 1) clearData()
                viewBinding.loading.loadingCompleteFullScreen()
            }
            noteReceived = true

        }
        // Handles a failed request from PhotoListViewModel for the tab selected now, which may not
        // be the tab that sent it. It releases that tab's received flag so the request can be sent
        // again.
        mViewModel.errorLiveData.observe(viewLifecycleOwner){

            viewBinding.loading.loadingCompleteFullScreen()
                val type = selectedTag
                var list:ArrayList<ContentInfo>? = null
                var page:Int = 1
                if (selectedTag == AppConstants.USER_CONTENT_TAB_ALL) {
                    // For the all tab the list on screen is checked; for the other tabs, their
                    // cache.
                    list = dataList
                    allReceived = true
                    page = allPage
                } else if (selectedTag == AppConstants.USER_CONTENT_TAB_PHOTO) {
                    noteReceived = true
                    list = noteList
                    page = notePage
                } else if (selectedTag == AppConstants.USER_CONTENT_TAB_ARTICLE) {
                    articleReceived = true
                    list = articleList
                    page = articlePage
                } else if (selectedTag == AppConstants.USER_CONTENT_TAB_BLANK) {
                    blankReceived = true
                    list = blankList
                    page = blankPage
                } else if (selectedTag == AppConstants.USER_CONTENT_TAB_ANSWER) {
                    answerReceived = true
                    list = answerList
                    page = answerPage
                }

                if (activity != null && list != null) {
                    // With nothing to show, a full-screen error appears whose retry shows loading
                    // and requests the tab's current page again.
                    if (list!!.size == 0) {
                        viewBinding.loading.showErrorFullScreen(getString(R.string.error_msg)) {
                            viewBinding.loading.showLoadingFullScreen()
                            requestData(type)
                        }
                    }
                    // When the failure was past the first page, loadMorePageHelper.refresh is
                    // called and the cached items stay on screen.
                    if (page > 1) {
                        loadMorePageHelper.refresh()
                    }
                }

        }
        // Same pattern for articles. A null or empty list leaves articleList and articlePage
        // unchanged and is not recorded in lastResponses. When the article tab is shown, such a
        // list ends the loading view, and on page 1 it also empties dataList.
        mViewModel.articleContentInfo.observe(viewLifecycleOwner){
            if (it.data!!.list != null && it.data!!.list.size > 0) {
                it.data!!.list.fillStatSigns()
                if (lastResponses.put(mViewModel.articleContentInfo, it) !== it) {
                    if (articlePage == 1) {
                        articleList.clear()
                    }
                    articleList.addAll(it.data!!.list)
                    articlePage += 1
                }
                articleIsOver = it.data!!.is_over
                if (selectedTag == AppConstants.USER_CONTENT_TAB_ARTICLE) {
                    dataList.clear()
                    dataList.addAll(articleList)
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(articleIsOver,articlePage.toString())
                }

            } else if (selectedTag == AppConstants.USER_CONTENT_TAB_ARTICLE) {
                if (articlePage == 1) clearData()
                viewBinding.loading.loadingCompleteFullScreen()
            }
            articleReceived = true
        }
        mViewModel.blankContentInfo.observe(viewLifecycleOwner){
            // As with articles, an empty page leaves the cache as it was; on the selected tab it ends
            // the loading view, and on page 1 it also empties the shown list.
            if (it.data!!.list != null && it.data!!.list.size > 0) {
                it.data!!.list.fillStatSigns()
                if (lastResponses.put(mViewModel.blankContentInfo, it) !== it) {
                    if (blankPage == 1) {
                        blankList.clear()
                    }
                    blankList.addAll(it.data!!.list)
                    blankPage += 1
                }
                blankIsOver = it.data!!.is_over
                if (selectedTag == AppConstants.USER_CONTENT_TAB_BLANK) {
                    dataList.clear()
                    dataList.addAll(blankList)
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(blankIsOver,blankPage.toString())
                }

            } else if (selectedTag == AppConstants.USER_CONTENT_TAB_BLANK) {
                if (blankPage == 1) clearData()
                viewBinding.loading.loadingCompleteFullScreen()
            }
            blankReceived = true
        }
        mViewModel.answerContentInfo.observe(viewLifecycleOwner){
            // As with articles, an empty page leaves the cache as it was; on the selected tab it ends
            // the loading view, and on page 1 it also empties the shown list.
            if (it.data!!.list != null && it.data!!.list.size > 0) {
                it.data!!.list.fillStatSigns()
                if (lastResponses.put(mViewModel.answerContentInfo, it) !== it) {
                    if (answerPage == 1) {
                        answerList.clear()
                    }
                    answerList.addAll(it.data!!.list)
                    answerPage += 1
                }
                answerIsOver = it.data!!.is_over
                if (selectedTag == AppConstants.USER_CONTENT_TAB_ANSWER) {
                    dataList.clear()
                    dataList.addAll(answerList)
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(answerIsOver,answerPage.toString())
                }

            } else if (selectedTag == AppConstants.USER_CONTENT_TAB_ANSWER) {
                if (answerPage == 1) clearData()
                viewBinding.loading.loadingCompleteFullScreen()
            }
            answerReceived = true
        }
        // Marks the first photo item in dataList whose id equals the pair's second value as
        // favourited, raises its count and publishes the new counter through ModelCenter. It then
        // opens the collection dialog with both pair values. The caches change too, because
        // dataList holds the same item objects.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner){
            var dataIndex = -1
            run loop@{
                dataList.forEachIndexed { index, contentInfo ->
                    if (contentInfo.type == 0) {
                        if ( TextUtils.equals(contentInfo.photo.photo_info.id,it.second)){
                            contentInfo.photo.photo_info.is_favorited = 1
                            contentInfo.photo.counter.favorite ++
                            ModelCenter.register(contentInfo.photo.toCounterEntity())
                            dataIndex = index
                            // return@loop leaves the run block, so only the first match changes.
                            return@loop
                        }
                    }

                }
            }
            if (dataIndex >= 0) {
                // Adapter positions include headers, so the header count is added; the non-null
                // payload asks for a partial rebind of that item.
                adapter.notifyItemChanged(dataIndex + adapter.getHeaderCount(),Any())
            }
            DialogUtil.showCollectionDialog(childFragmentManager,context,it.first, it.second,fromAnalysisInfo)
        }.onError{
            behaviorViewModel.postError(it)
        }
        // Reverse of the handler above: clears the favourited flag and lowers the count, with no
        // dialog.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner){
            var dataIndex = -1
            run loop@{
                dataList.forEachIndexed { index, contentInfo ->
                    if (contentInfo.type == 0) {
                        if ( TextUtils.equals(contentInfo.photo.photo_info.id,it.second)){
                            contentInfo.photo.photo_info.is_favorited = 0
                            contentInfo.photo.counter.favorite --
                            ModelCenter.register(contentInfo.photo.toCounterEntity())
                            dataIndex = index
                            return@loop
                        }
                    }

                }
            }
            if (dataIndex >= 0) {
                adapter.notifyItemChanged(dataIndex + adapter.getHeaderCount(),Any())
            }
        }.onError{
            behaviorViewModel.postError(it)
        }
        // BehaviorActionHelper updates the items in dataList for these two results by object id.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner){
            BehaviorActionHelper.updateItemsByObjId(adapter,dataList,it.second,2,0,"userDetail")
        }.onError{
            behaviorViewModel.postError(it)
        }
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner){
            BehaviorActionHelper.updateItemsByObjId(adapter,dataList,it.second,
                2, 1,"userDetail")
        }.onError{
            behaviorViewModel.postError(it)
        }
        // disLikePhotoLiveData results go to behaviorFav, which sets the favourited flag, and
        // dislikeLiveData results go to behaviorDisfav, which clears it. Each onError forwards to
        // postError.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner){
            behaviorFav(it)
        }.onError{
            behaviorViewModel.postError(it)
        }
        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner){
            behaviorDisfav(it)
        }.onError{
            behaviorViewModel.postError(it)
        }
    }


    /**
     * Builds the list and layout. In card mode the tag row and scroll view are hidden and the
     * title layout is shown. The collection row is then anchored below the title, and the list and
     * loading view below the collection row.
     */
    private fun initView() {
        if (isCardModel) {
            viewBinding.rlTagSort.visibility = View.GONE
            viewBinding.scrollView.visibility = View.GONE
            viewBinding.merchantsDynamicTitleLayout.visibility = View.VISIBLE
            // The more entry opens RouteNavigator.toConstructionNote for this user.
            viewBinding.moreLayout.setOnClickListener{RouteNavigator.toConstructionNote("",uid,2,userInfo,fromAnalysisInfo,"")}
            val relativeParamCollections = viewBinding.rvMyCollection.layoutParams as RelativeLayout.LayoutParams
            relativeParamCollections.removeRule(RelativeLayout.BELOW)
            relativeParamCollections.addRule(RelativeLayout.BELOW,R.id.merchants_dynamic_title_layout)
            val relativeParamRecycler = viewBinding.rv.layoutParams as RelativeLayout.LayoutParams
            val relativeLoading = viewBinding.loading.layoutParams as RelativeLayout.LayoutParams
            relativeParamRecycler.addRule(RelativeLayout.BELOW,R.id.rvMyCollection)
            relativeLoading.addRule(RelativeLayout.BELOW, R.id.rvMyCollection)
        }
        // Two vertical columns. GAP_HANDLING_NONE stops the grid from moving items between columns
        // to close gaps.
        layoutManager = WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL,!isCardModel)
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        viewBinding.rv.layoutManager= layoutManager
        // dataList is passed to the adapter; the code keeps it as the list on screen and notifies
        // after each change.
        adapter = WaterFullAdapter(context, dataList, fromAnalysisInfo, onClickTopicItemListener, openArticleDetailClickListener, openPhotoDetailClickListener,collectListener, null, null)
        viewBinding.rv.adapter = adapter
        // First access to the lazy helper, which creates it with the current tab's start page.
        loadMorePageHelper.addScrollListener(viewBinding.rv)
        viewBinding.loading.apply {
            isEnabledNestedScrolling(true)
            // Empty and loading views are offset by 30dp.
            changeEmptyLocation(30 * dp1)
            changeLoadingLocation(30 * dp1)
        }


    }

    /**
     * Start value for the helper, read once when it is created: an Int for the all tab, a String
     * for the others, and an empty string for an unknown tag.
     */
    private fun getStartId(): Any {
        return when (selectedTag) {
            AppConstants.USER_CONTENT_TAB_ALL -> {
                allPage
            }
            AppConstants.USER_CONTENT_TAB_PHOTO -> {
                notePage.toString()
            }
            AppConstants.USER_CONTENT_TAB_ARTICLE -> {
                articlePage.toString()
            }
            AppConstants.USER_CONTENT_TAB_BLANK -> {
                blankPage.toString()
            }
            AppConstants.USER_CONTENT_TAB_ANSWER -> {
                answerPage.toString()
            }
            else -> {""}
        }
    }



    /**
     * Rebuilds the tab row from scratch. It is called on view creation, refresh and counter
     * updates, so no earlier tab view survives it.
     */
    private fun initTab() {




        // The sort row is hidden on every rebuild.
        viewBinding.rlTagSort.visibility = View.GONE
        viewBinding.llTag.removeAllViews()

        addTabView(AppConstants.USER_CONTENT_TAB_ALL)
        addTabView(AppConstants.USER_CONTENT_TAB_PHOTO)
        addTabView(AppConstants.USER_CONTENT_TAB_ARTICLE)
        addTabView(AppConstants.USER_CONTENT_TAB_BLANK)
        addTabView(AppConstants.USER_CONTENT_TAB_ANSWER)

        // No tab was added, so every counter was zero. The empty-state message depends on
        // isCurrentUser(uid).
        if (viewBinding.llTag.childCount == 0) {
            val msg = if (isCurrentUser(uid)) "你还没有发布过任何内容" else "${userInfo.nick}还没有发布过任何内容"

            viewBinding.loading.showEmpty(
                R.mipmap.icon_empty_feed, msg
            )
            viewBinding.llTag.visibility = View.GONE
        } else {
            viewBinding.llTag.visibility = View.VISIBLE
        }


    }

    /**
     * 添加一个分类tab
     */
    private fun addTabView(type: Int) {
        // Adds one tab view for type unless its count is zero, so the row holds only tabs with
        // content.
        val tag = type
        val count = getCount(type)

        if (count == 0) {
            return
        }

        val llTag = viewBinding.llTag
        val tab = TextView(context)
        val tabParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the first tab gets a 16dp left margin; later tabs are spaced by their 12dp padding.
        if (viewBinding.llTag.childCount == 0) {
            tabParams.leftMargin = 16 * dp1
        } else {
            tabParams.leftMargin = 0
        }
        tab.layoutParams = tabParams
        tab.setPadding(12 * dp1, 4 * dp1, 12 * dp1, 4 * dp1)
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        // The view tag holds the tab type, and the click handler reads it back to pick the tab.
        tab.tag = tag
        tab.context?.let {
            //tab背景选择器，选中时显示灰色圆角，非选中时无背景色
            val background = StateListDrawable()
            background.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(it, R.drawable.bg_gray_corner_90))
            background.addState(intArrayOf(-android.R.attr.state_selected), null)
            tab.background = background
            //tab文字颜色选择器， 选中和未选中文本颜色不同
            tab.setTextColor(ContextCompat.getColorStateList(it, R.color.personal_homepage_tab_select_color))
        }

        val title = getTitle(type)
        // The label is the title and the count, separated by a space.
        tab.text = "$title $count"

        // Selects only the clicked child. getData runs before selectedTag is updated, so its
        // same-tab check sees the old tab and does not skip the load. The idea-book row is then
        // shown only for the all tab.
        tab.setOnClickListener { v ->
            for (i in 0 until llTag.childCount) {
                val child = llTag.getChildAt(i)
                val isSelected = v == child
                child.isSelected = isSelected
                if (isSelected) {
                    val tabValue = child.tag as Int
                    if (selectedTag != tabValue) {
                        getData(child.tag as Int)
                    }
                    selectedTag = child.tag as Int
                    if (selectedTag == AppConstants.USER_CONTENT_TAB_ALL) { // 全部选项
                        viewBinding.rv.layoutParams
                        // The all tab's top padding is set to zero on each selection.
                        tab.setPadding(tab.paddingLeft, 0, tab.paddingRight, tab.paddingBottom)
                    }
                    if (selectedTag == AppConstants.USER_CONTENT_TAB_ALL) {
                        viewBinding.rvMyCollection.visible()
                    } else {
                        viewBinding.rvMyCollection.gone()
                    }
                }
            }
        }

        // Selection state is restored from selectedTag because the row is rebuilt from scratch.
        tab.isSelected = type == selectedTag
        viewBinding.llTag.addView(tab)
    }

    /**
     * Called for each all-tab response that has idea books, replacing the adapter each time. The
     * decoration is added only when none exists, so repeated calls do not stack spacing. A click
     * tracks content_collection_click with the book id before opening its detail.
     */
    private fun initCollectionList(idea_book: ArrayList<IdeaBookInfo>) {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        viewBinding.rvMyCollection.layoutManager = linearLayoutManager
        if (viewBinding.rvMyCollection.itemDecorationCount == 0) {
            viewBinding.rvMyCollection.addItemDecoration(createEdgeSpacingDecoration(5, 8))
        }
        val adapter = UserCollectionsAdapter(requireContext(),
            idea_book,
            View.OnClickListener { v: View ->
                val ideaBookInfo = v.getTag(R.id.tag_item) as IdeaBookInfo
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectOnly("content_collection_click",ideaBookInfo.ideabook_id.toString())
                RouteNavigator.toIdeaBookDetailOfUser("userDetail",
                    ideaBookInfo,"","",userInfo.uid,activity,0)
            })
        viewBinding.rvMyCollection.adapter = adapter
        viewBinding.rvMyCollection.visibility = View.VISIBLE
    }


    /**
     * Finds the first blank (5), guide (2) or article (1) item in dataList whose id equals the
     * pair's second value. It clears that item's favourited flag, lowers its favourite count and
     * rebinds it with a payload. Other types and unmatched ids change nothing.
     */
    private fun  behaviorDisfav(action:Pair<ApiModel<String>, String>) {
        var index = -1
        run loop@{
            dataList.forEachIndexed { i, info ->
                when (info.type) {
                    5 -> {
                        val contentInfo = info
                        val blank = contentInfo.blank
                        if (TextUtils.equals(blank.blank_info.bid,action.second)) {
                            blank.blank_info.is_favorited = 0
                            blank.counter.favorite --
                            index = i
                            return@loop
                        }
                    }

                    2 -> {
                        val contentInfo = info
                        val wikiInfo = contentInfo.guide
                        if (TextUtils.equals(wikiInfo.guide_info.id,action.second)) {
                            wikiInfo.guide_info.is_favorited = 0
                            wikiInfo.counter.favorite --
                            index = i
                            return@loop
                        }
                    }

                    1 -> {
                        val contentInfo = info
                        val articleInfo2 = contentInfo.article.article_info
                        if (TextUtils.equals(articleInfo2.aid ,action.second)) {
                            articleInfo2.is_favorited = 0
                            contentInfo.article.counter.favorite --
                            index = i
                            return@loop
                        }
                    }
                }
            }
        }
        if (index >= 0) {
            // headerCount shifts the list index to the adapter position.
            adapter.notifyItemChanged(adapter.headerCount + index,Any())
        }

    }

    /**
     * Same search as behaviorDisfav, but it sets the flag and raises the count. The collection
     * dialog opens with the pair values whether or not an item matched.
     */
    private fun behaviorFav(action:Pair<ApiModel<String>, String>) {
        var index = -1
        run loop@{
            dataList.forEachIndexed { i, info ->
                when (info.type) {
                    5 -> {
                        val contentInfo = info
                        val blank = contentInfo.blank
                        if (TextUtils.equals(blank.blank_info.bid,action.second)) {
                            blank.blank_info.is_favorited = 1
                            blank.counter.favorite ++
                            index = i
                            return@loop
                        }
                    }

                    2 -> {
                        val contentInfo = info
                        val wikiInfo = contentInfo.guide
                        if (TextUtils.equals(wikiInfo.guide_info.id,action.second)) {
                            wikiInfo.guide_info.is_favorited = 1
                            wikiInfo.counter.favorite ++
                            index = i
                            return@loop
                        }
                    }

                    1 -> {
                        val contentInfo = info
                        val articleInfo2 = contentInfo.article.article_info
                        if (TextUtils.equals(articleInfo2.aid ,action.second)) {
                            articleInfo2.is_favorited = 1
                            contentInfo.article.counter.favorite ++
                            index = i
                            return@loop
                        }
                    }
                }
            }
        }
        if (index >= 0) {
            adapter.notifyItemChanged(adapter.headerCount + index,Any())
        }
        DialogUtil.showCollectionDialog(childFragmentManager,context,action.first, action.second,fromAnalysisInfo)
    }

}
