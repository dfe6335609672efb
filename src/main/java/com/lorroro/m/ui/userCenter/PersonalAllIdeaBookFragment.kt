/*
 * Shows a user's collected content in a two-column staggered grid, loaded page by page through
 * IdeaBookViewModel. onCreate reads the user from the arguments. onViewCreated builds the list,
 * subscribes to the view model streams and then requests page 1. Each page result is written into
 * dataList, which the adapter also reads, and mPage moves on to the next page; scrolling makes the
 * load-more helper request further pages. BehaviorViewModel streams update favorite flags and
 * counters in place and refresh single rows, and refreshFragment restarts from page 1.
 */
package com.lorroro.m.ui.userCenter

import com.lorroro.mobile.utils.ErrorUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analytics.AnalyticsHelper
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.cache.ContentCache
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.PureWaterFallAdapter
import com.lorroro.m.ui.interceptor.ClickInterceptor
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.m.utils.AdapterItemUpdater
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.widget.HhzLoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_personal_idea_book.*

class PersonalAllIdeaBookFragment : BaseLifeCycleSupportFragment() {

    private lateinit var adapter: PureWaterFallAdapter
    private lateinit var layoutManager: WrapContentStaggereGridLayoutManager
    private var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    // The adapter holds this same list, so every change here must be followed by a notify call.
    // Adapter positions are this index plus adapter.headerCount().
    private val dataList = ArrayList<ContentInfo>()
    // Number of the next page to request. It starts at 1 and is raised only after a result leaves
    // dataList non-empty.
    private var mPage = 1

    override fun getFragmentLayout(): Int = R.layout.fragment_personal_idea_book

    // Disposed in onDetach. Each subscription in bindView is also tied to the lifecycle through
    // compose(bindToLifecycle()).
    private val compositeDisposable by lazy { CompositeDisposable() }

    // One error subject is passed to both view models, so their errors go to the same place. It is
    // lazy because it needs bindToLifecycle() and the activity.
    private val showErrorObs by lazy { com.lorroro.m.utils.ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }

    private val behaviorViewModel by lazy { BehaviorViewModel(showErrorObs) }

    private val ideaBookViewModel by lazy { IdeaBookViewModel(showErrorObs) }

    private var hzUserInfo: HZUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance puts the user here. If it is absent, hzUserInfo stays null and loadPage
        // receives a null uid.
        if (arguments != null) {
            hzUserInfo = arguments!!.getParcelable(ARG_USER_INFO)
        }
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because the subscriptions in bindView use adapter and
        // loadingView. bindView runs before loadPage so the result listener is in place before
        // page 1 is requested.
        initView()
        bindView()
        loadingView.showLoading()
        ideaBookViewModel.loadPage(hzUserInfo?.uid, mPage)
    }

    private fun initView() {
        loadingView.setOffset(DisplayUtils.dp2px(context, 30f))
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // spans to close gaps.
        layoutManager = WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        recycleView.layoutManager = layoutManager
        // The click listeners are property initializers further down. They are already set when
        // the fragment is constructed, before this runs.
        adapter = PureWaterFallAdapter(context, dataList, fromAnalysisInfo, onClickTopicItemListener, openArticleDetailClickListener, openPhotoDetailClickListener, collectListener)
        recycleView.adapter = adapter
        // Scrolling near the end makes the helper call onLoadMore with its next page number.
        loadMorePageHelper.addScrollListener(recycleView)
    }

    private fun bindView() {
        compositeDisposable.add(ideaBookViewModel
                .contentList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<Rows<ContentInfo>>> { apiModel ->
                    loadingView.hideLoading()
                    val list = apiModel.data.list
                    // Page 1 means a first load or a refresh, so old items are replaced. Later
                    // pages are appended.
                    if (mPage == 1) {
                        dataList.clear()
                    }
                    dataList.addAll(list)
                    // The test is on the whole list, not on this page. If page 1 returns 10 items,
                    // mPage becomes 2. If page 2 then returns 0 items, the list still has 10, so
                    // mPage becomes 3. The empty view appears only when nothing at all has been
                    // loaded, and in that case mPage stays 1.
                    if (dataList.size > 0) {
                        mPage++
                    } else {
                        val s = (hzUserInfo?.nick ?: "") + "还没收藏过任何内容"
                        loadingView.showEmpty(R.mipmap.ic_collection, s)
                    }
                    // is_over and the current mPage tell the helper whether to keep loading and
                    // from which page.
                    loadMorePageHelper.updateLoadState(apiModel.data.is_over, mPage)
                    adapter.notifyDataSetChanged()
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { })))
        )

        compositeDisposable.add(behaviorViewModel
                .photoFavorited
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { pair ->
                    val index = dataList.indexOfFirst {
                        if (it.type == 0 && TextUtils.equals(it.photo.photo_info.id, pair.second)) {
                            it.photo.photo_info.is_favorited = 1
                            ++it.photo.counter.favorite
                            true
                        } else false
                    }
                    if (index >= 0) {
                        // The list index is shifted by the header count to get the adapter
                        // position. The empty Any() payload asks for a partial rebind.
                        adapter.notifyItemChanged(index + adapter.headerCount(), Any())
                    }
                    // The dialog is shown even when no loaded item matched the id.
                    DialogUtils.showFavDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { behaviorViewModel.handleError(it) }))))


        compositeDisposable.add(behaviorViewModel
                .photoUnfavorited
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { pair ->
                    val index = dataList.indexOfFirst {
                        // This mirrors the favorited handler: the first matching photo is unmarked
                        // and its counter lowered, but no dialog is shown.
                        if (it.type == 0 && TextUtils.equals(it.photo.photo_info.id, pair.second)) {
                            it.photo.photo_info.is_favorited = 0
                            --it.photo.counter.favorite
                            true
                        } else false
                    }
                    if (index >= 0) {
                        adapter.notifyItemChanged(index + adapter.headerCount(), Any())
                    }
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { behaviorViewModel.handleError(it) }))))

        compositeDisposable.add(behaviorViewModel
                .itemUpdate
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { pair ->
                    AdapterItemUpdater.update(adapter, dataList, pair.second, 2, 0, "userDetail")
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { behaviorViewModel.handleError(it) }))))

        compositeDisposable.add(behaviorViewModel
                .countUpdate
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { pair ->
                    AdapterItemUpdater.update(adapter, dataList, pair.second, 2, 1, "userDetail")
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { behaviorViewModel.handleError(it) }))))

        compositeDisposable.add(behaviorViewModel
                .favorite
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { pair -> behaviorFav(pair) },
                        SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { behaviorViewModel.handleError(it) }))))

        compositeDisposable.add(behaviorViewModel
                .unfavorite
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { pair -> behaviorDisfav(pair) },
                        SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { behaviorViewModel.handleError(it) }))))
    }

    val onClickTopicItemListener = View.OnClickListener { v ->
        val topicInfo = v.getTag(R.id.topic_tag) as TopicInfo?
        if (topicInfo != null) {
            RouteNavigator.openUserDetail("userDetail", topicInfo.id, null,
                    fromAnalysisInfo)
        }
    }

    val openArticleDetailClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.content_tag) as ContentInfo
        val type = contentInfo.type

        // When the interceptor takes the click, no navigation happens.
        if (ClickInterceptor.intercept(behaviorViewModel, v, contentInfo, fromAnalysisInfo)) {
            return@OnClickListener
        }

        // Dispatch is on content type. Types 1, 2, 5 and 8 send a "Recommend" track when their
        // user_info.type is "2". Type 1018 opens the folder as an idea book. Other types are
        // ignored.
        if (type == 1) {
            val article = contentInfo.article
            // An item with no article_info is neither opened nor tracked.
            if (article.article_info != null) {
                RouteNavigator.toArticleDetailWithStatSign("userDetail", null, article.article_info.aid,
                        fromAnalysisInfo, false, contentInfo.statSign)
                if (TextUtils.equals(article.user_info.type, "2")) {
                    AnalyticsHelper.PageStatisticsTracker.track("Recommend")
                }
            }
        } else if (type == 2) {
            val guide = contentInfo.guide
            if (guide.guide_info != null) {
                RouteNavigator.toGuideDetailWithStatSign("userDetail", guide.guide_info.id,
                        fromAnalysisInfo, contentInfo.statSign)
                if (TextUtils.equals(guide.user_info.type, "2")) {
                    AnalyticsHelper.PageStatisticsTracker.track("Recommend")
                }
            }
        } else if (type == 5) {
            val blank = contentInfo.blank
            if (blank.blank_info != null) {
                RouteNavigator.toBlankDetailWithStatSign("userDetail", blank.blank_info.bid, false, fromAnalysisInfo, contentInfo
                        .statSign)
                if (TextUtils.equals(blank.user_info.type, "2")) {
                    AnalyticsHelper.PageStatisticsTracker.track("Recommend")
                }
            }
        } else if (type == 8) {
            val link = contentInfo.mock.mock_info.link
            // A mock item with video info opens the video page. Any other mock item opens its
            // link. For mock items, tracking runs in either case.
            if (contentInfo.mock.mock_info.video_info != null) {
                RouteNavigator.openVideoDetail("userDetail", contentInfo, fromAnalysisInfo)
            } else {
                LinkRouter.openLink(context, link, "userDetail", fromAnalysisInfo, null)
            }
            if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) {
                AnalyticsHelper.PageStatisticsTracker.track("Recommend")
            }
        } else if (type == 1018) {
            val folderInfo = contentInfo.folder
            if (folderInfo != null) {
                // The folder is converted with WaterFallIdeaBookInfo.getIdeaBookInfo, and its nick
                // and avatar are passed along.
                RouteNavigator.toIdeaBookDetail("userDetail",
                        WaterFallIdeaBookInfo.getIdeaBookInfo(folderInfo),
                        folderInfo.nick,
                        folderInfo.avatar,
                        activity,
                        0)
            }
        }
    }

    val openPhotoDetailClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.content_tag) as ContentInfo
        // The position tag is used directly as an index into dataList.
        val position = v.getTag(R.id.position_tag) as Int

        // An intercepted click counts as a like on the photo
        if (ClickInterceptor.intercept(behaviorViewModel, v, contentInfo, fromAnalysisInfo)) {
            // Only the data is changed here and the row is not notified, so the mark shows at the
            // row's next bind.
            dataList[position].photo.photo_info.is_liked = 1
            return@OnClickListener
        }

        if (ContentInfo.isVideo(contentInfo)) {
            RouteNavigator.openVideoDetail("userDetail", contentInfo, fromAnalysisInfo)
        } else {
            // The whole list is saved to ContentCache before the photo list opens at the same
            // position.
            ContentCache.instance().save(dataList)
            RouteNavigator.openPhotoList("userDetail", "全部收藏", position, "tag_recommend", activity.hashCode(),
                    fromAnalysisInfo, 0)
        }

        // This runs after both the video branch and the photo branch.
        if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
            AnalyticsHelper.PageStatisticsTracker.track("Recommend")
        }
    }

    val collectListener = View.OnClickListener { v -> AdapterItemUpdater.collect(behaviorViewModel, v, fromAnalysisInfo) }

    // The request code, result code and intent are ignored, and the list is simply reloaded from
    // page 1.
    fun refreshFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        refreshFragment()
    }

    fun refreshFragment() {
        loadingView.showLoading()
        // Setting mPage to 1 makes the next result replace the list instead of appending to it.
        // Resetting the helper restarts its paging state.
        mPage = 1
        loadMorePageHelper.reset()
        ideaBookViewModel.loadPage(hzUserInfo?.uid, mPage)
    }

    // Clears the favorite mark of the matching article, guide or blank item and refreshes it
    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        // The id is compared per type: aid for articles (1), guide id for guides (2) and bid for
        // blanks (5). Only the first match is changed.
        val index = dataList.indexOfFirst {
            return@indexOfFirst when {
                it.type == 1 && TextUtils.equals(it.article.article_info.aid, pair.second) -> {
                    it.article.article_info.is_favorited = 0
                    --it.article.counter.favorite
                    true
                }
                it.type == 2 && TextUtils.equals(it.guide.guide_info.id, pair.second) -> {
                    it.guide.guide_info.is_favorited = 0
                    --it.guide.counter.favorite
                    true
                }
                it.type == 5 && TextUtils.equals(it.blank.blank_info.bid, pair.second) -> {
                    it.blank.blank_info.is_favorited = 0
                    --it.blank.counter.favorite
                    true
                }
                else -> {
                    false
                }
            }
        }
        if (index >= 0) {
            // Nothing is refreshed when no loaded item matches. Unlike behaviorFav, no dialog is
            // shown.
            adapter.notifyItemChanged(index + adapter.headerCount(), Any())
        }
    }

    // Sets the favorite mark of the matching article, guide or blank item, refreshes it and shows the favorite dialog
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        // The ids are matched the same way as in behaviorDisfav, but here the flag is set to 1 and
        // the counter is raised.
        val index = dataList.indexOfFirst {
            return@indexOfFirst when {
                it.type == 1 && TextUtils.equals(it.article.article_info.aid, pair.second) -> {
                    it.article.article_info.is_favorited = 1
                    ++it.article.counter.favorite
                    true
                }
                it.type == 2 && TextUtils.equals(it.guide.guide_info.id, pair.second) -> {
                    it.guide.guide_info.is_favorited = 1
                    ++it.guide.counter.favorite
                    true
                }
                it.type == 5 && TextUtils.equals(it.blank.blank_info.bid, pair.second) -> {
                    it.blank.blank_info.is_favorited = 1
                    ++it.blank.counter.favorite
                    true
                }
                else -> {
                    false
                }
            }
        }
        if (index >= 0) {
            adapter.notifyItemChanged(index + adapter.headerCount(), Any())
        }
        // This runs whether or not an item matched, in the same way as the photo favorited
        // handler.
        DialogUtils.showFavDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    // Built lazily on first use, which is in initView, so the page passed in is the initial 1.
    // Later requests use the helper's own nextPage, not mPage.
    val loadMorePageHelper: HhzLoadMorePageHelper<Int> by lazy { HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<Int> {
        override fun onLoadMore(nextPage: Int) {
            ideaBookViewModel.loadPage(hzUserInfo?.uid, nextPage)
        }
    }, mPage) }

    companion object {

        const val ARG_USER_INFO = "user_info"
        /**
         * info may be null. The fragment then loads with a null uid and shows no nick in its empty
         * message.
         */
        fun newInstance(info: HZUserInfo?): PersonalAllIdeaBookFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_USER_INFO, info)
            val fragment = PersonalAllIdeaBookFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
