/*
 * Shows one user's published content as a two-column staggered grid split into five tabs: all,
 * photo, article, blank and answer. Each tab has its own ContentListViewModel, cached list,
 * next-page counter, is_over value and received flag. getData either copies a tab's cached list
 * into dataList, which the adapter renders, or calls requestData. The handlers wired in
 * bindViewModel append each response to its tab's list, and they touch dataList, the loading view
 * and loadMorePageHelper only while that tab is still selectedTag. BehaviorViewModel streams
 * change favourite and follow state on items in dataList and refresh single rows. onCreate must
 * read the arguments first, and onViewCreated must run initView before bindViewModel and getData,
 * because the handlers use the lateinit adapter.
 */
package com.lorroro.m.ui.userCenter

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.cache.ContentCache
import com.lorroro.m.analytics.AnalyticsHelper
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.AccountHub
import com.lorroro.m.ui.interceptor.ClickInterceptor
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.WaterFullAdapter
import com.lorroro.m.ui.viewModel.ContentListViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.AdapterItemUpdater
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.HhzRecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.TreeMap

/**
 * Build it through newInstance: userInfo and fromAnalysisInfo are lateinit and only set in
 * onCreate when arguments exist, so reading them without arguments throws
 * UninitializedPropertyAccessException.
 */
class DesignerWaterFallFragment : BaseLifeCycleSupportFragment() {
    /**
     * One dp in pixels, computed on first use so that a context is attached by then. Margins and
     * paddings are multiples of it: if dp2px returns 3 for 1f, then 30 * dp1 is 90 px.
     */
    private val dp1: Int by lazy { DisplayUtils.dp2px(context, 1f) }

    /**
     * A clone of the argument, with act_from and owner_uid set in onCreate. Every navigation call
     * and the adapter receive this same instance.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    /**
     * Its counter decides which tabs initTab builds; updateCounter replaces it.
     */
    private lateinit var userInfo: HZUserInfo

    /**
     * The adapter is given this exact list in initView, so it is never reassigned. It is only
     * cleared, refilled and then followed by a notify call. Because addAll copies references,
     * items here are the same objects as in the tab lists, and a change made through dataList also
     * shows in the cached tab.
     */
    private val dataList = ArrayList<ContentInfo>()
    /**
     * Per-tab caches that survive tab switches, so returning to a tab shows its loaded pages
     * without a new request. clearAllStatus empties all of them on refresh.
     */
    private val allList = ArrayList<ContentInfo>()
    private val noteList = ArrayList<ContentInfo>()
    private val articleList = ArrayList<ContentInfo>()
    private val blankList = ArrayList<ContentInfo>()
    private val answerList = ArrayList<ContentInfo>()

    /**
     * Created in initView. The bindViewModel handlers, clearData and the behavior updates all call
     * it, so initView has to run before any of them.
     */
    private lateinit var adapter: WaterFullAdapter

    /**
     * Reads the tapped item from the view's R.id.data tag and gives ClickInterceptor the first
     * chance; if intercept returns true, the click ends there. Otherwise the click dispatches on
     * contentInfo.type. Types 1, 2 and 5 open their detail screen only when their info object is
     * non-null, type 8 picks a route by video_info, and 1018 opens the idea book; any other type
     * does nothing. The "Recommend" event fires after the routes for 1, 2, 5 and 8 when the
     * author's user_info.type is "2".
     */
    val openArticleDetailClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.data) as ContentInfo
        v.getTag(R.id.position) as Int
        val type = contentInfo.type
        // A true result means the interceptor consumed the click, so no navigation or analytics
        // follows.
        if (ClickInterceptor.intercept(behaviorViewModel, v, contentInfo, fromAnalysisInfo)) return@OnClickListener

        when (type) {
            1 -> {
                val article = contentInfo.article
                // With a null article_info, both navigation and the analytics event are skipped.
                if (article.article_info != null) {
                    RouteNavigator.toArticleDetailWithStatSign("userDetail", null, article.article_info.aid, fromAnalysisInfo, false, contentInfo.statSign)
                    if (TextUtils.equals(article.user_info.type, "2")) {
                        AnalyticsHelper.trackEvent("Recommend")
                    }
                }
            }
            2 -> {
                val guide = contentInfo.guide
                if (guide.guide_info != null) {
                    RouteNavigator.toGuideDetailWithStatSign("userDetail", guide.guide_info.id, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(guide.user_info.type, "2")) {
                        AnalyticsHelper.trackEvent("Recommend")
                    }
                }
            }
            5 -> {
                val blank = contentInfo.blank
                if (blank.blank_info != null) {
                    RouteNavigator.toBlankDetailWithStatSign("userDetail", blank.blank_info.bid, false, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(blank.user_info.type, "2")) {
                        AnalyticsHelper.trackEvent("Recommend")
                    }
                }
            }
            // A non-null video_info opens the video detail screen; otherwise the mock's link goes
            // through LinkRouter. The author check below runs after either route.
            8 -> {
                var link = contentInfo.mock.mock_info.link
                val id = contentInfo.mock.mock_info.id
                if (contentInfo.mock.mock_info.video_info != null) {
                    RouteNavigator.openVideoDetail("userDetail", contentInfo, fromAnalysisInfo)
                } else {
                    LinkRouter.openLink(context, link, "userDetail", fromAnalysisInfo, null)
                }
                if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) {
                    AnalyticsHelper.trackEvent("Recommend")
                }
            }
            // Only this branch null-checks the sub-object itself, and it sends no "Recommend"
            // event. The trailing 0 and the activity are passed straight to RouteNavigator.
            1018 -> {
                val folder = contentInfo.folder
                if (folder != null) {
                    RouteNavigator.toIdeaBookDetail(
                            "userDetail",
                            WaterFallIdeaBookInfo.getIdeaBookInfo(folder),
                            folder.nick,
                            folder.avatar,
                            activity,
                            0
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * The R.id.position tag indexes into the selected tab's cache list, which matches dataList
     * because dataList is a copy of that list in the same order. When the interceptor consumes the
     * click, is_liked is set to 1 on the cached item for the all, note and answer tabs only.
     * Otherwise a video opens video detail, and anything else opens the photo list detail at that
     * position.
     */
    val openPhotoDetailClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.data) as ContentInfo
        val position = v.getTag(R.id.position) as Int
        if (ClickInterceptor.intercept(behaviorViewModel, v, contentInfo, fromAnalysisInfo)) {
            when (selectedTag) {
                TYPE_ALL -> allList[position].photo.photo_info.is_liked = 1
                TYPE_NOTE -> noteList[position].photo.photo_info.is_liked = 1
                TYPE_ANSWER -> answerList[position].photo.photo_info.is_liked = 1
            }
            return@OnClickListener
        }
        if (ContentInfo.isVideo(contentInfo)) {
            RouteNavigator.openVideoDetail("userDetail", contentInfo, fromAnalysisInfo)
        } else {
            // The tab's whole list is put into ContentCache before navigating, so the photo list
            // screen can page through it from position. The article and blank tabs store nothing
            // here.
            when (selectedTag) {
                TYPE_ALL -> ContentCache.getInstance().setContentList(allList)
                TYPE_NOTE -> ContentCache.getInstance().setContentList(noteList)
                TYPE_ANSWER -> ContentCache.getInstance().setContentList(answerList)
            }

            // The activity hashCode (0 when detached) is the same suffix this fragment uses for
            // its broadcast action in onCreate. The tab title is passed as the screen title.
            RouteNavigator.openPhotoListDetail(
                    "userDetail",
                    getTitle(selectedTag),
                    position,
                    "tag_recommend",
                    activity?.hashCode() ?: 0,
                    fromAnalysisInfo,
                    0
            )
        }

        // Runs after either route, so a video from an author of type "2" is counted too.
        if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
            AnalyticsHelper.trackEvent("Recommend")
        }
    }

    /**
     * All favourite-button handling is delegated. Results come back through the BehaviorViewModel
     * streams subscribed in bindViewModel.
     */
    val collectListener = View.OnClickListener { v -> AdapterItemUpdater.onCollectClick(behaviorViewModel, v, fromAnalysisInfo) }

    /**
     * The next page to request for each tab, starting at 1. A response handled while the counter
     * is 1 clears the tab list before appending, and the counter goes up after a page is accepted:
     * after two non-empty note pages, notePage is 3.
     */
    private var allPage = 1
    private var notePage = 1
    private var articlePage = 1
    private var blankPage = 1
    private var answerPage = 1


    /**
     * Copied from each response's is_over and passed to loadMorePageHelper.updateLoadState together
     * with the next page.
     */
    private var allIsOver = 0
    private var noteIsOver = 0
    private var articleIsOver = 0
    private var blankIsOver = 0
    private var answerIsOver = 0

    /**
     * True when no first-page request for that tab is outstanding. getData sets it false when it
     * requests an empty tab, and both the content and error handlers set it back. So tapping an
     * empty tab again while it waits sends no duplicate request.
     */
    private var allReceived = true
    private var noteReceived = true
    private var articleReceived = true
    private var blankReceived = true
    private var answerReceived = true

    /**
     * Holds one of the TYPE_ constants. Every response and error handler compares against it, so
     * it must already name the new tab before that tab's response arrives.
     */
    internal var selectedTag = 0

    /**
     * Empty until onCreate copies userInfo.uid into it.
     */
    private var uid = ""

    /**
     * Nothing in this class reassigns it, so every request sends "1" as the sort argument.
     */
    private var selectedSort = 1

    /**
     * Created on first use in bindViewModel and disposed in onDetach. In RxJava, a disposable
     * added to an already disposed CompositeDisposable is disposed at once.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * One error subject shared by all six view models. It is built on first access and needs the
     * fragment's lifecycle and activity at that moment.
     */
    private val showErrorObs by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }
    /**
     * Each tab has its own view model, so each contentListObs and loadErrorObs carries only that
     * tab's pages and failures.
     */
    private val allViewModel by lazy { ContentListViewModel(showErrorObs) }
    private val behaviorViewModel by lazy { BehaviorViewModel(showErrorObs) }

    private val photoListViewModel by lazy { ContentListViewModel(showErrorObs) }

    private val articleListViewModel by lazy { ContentListViewModel(showErrorObs) }

    private val blankListViewModel by lazy { ContentListViewModel(showErrorObs) }

    private val answerListViewModel by lazy { ContentListViewModel(showErrorObs) }

    /**
     * Registered in onCreate on the action string plus the activity hashCode, and unregistered in
     * onDestroy. The content handlers send on that same action.
     */
    private val mBroadcastReceiver = DesignerLoadMoreBroadReceiver(this)
    /**
     * When the helper asks for more, it calls the selected tab's view model with the page it was
     * last given through updateLoadState or startId. toString turns the all tab's Int page into
     * the same text form as the others. startId is read only once, when this lazy value is first
     * created; after that, pages reach the helper through updateLoadState.
     */
    val loadMorePageHelper by lazy {
        HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<Any> {
            override fun onLoadMore(param: Any) {
                when (selectedTag) {
                    TYPE_ALL -> allViewModel.getUserContentList(uid, param.toString(), null, selectedSort.toString())
                    TYPE_NOTE -> photoListViewModel.getUserContentList(uid, param.toString(), "photo", selectedSort.toString())
                    TYPE_ARTICLE -> articleListViewModel.getUserContentList(uid, param.toString(), "article", selectedSort.toString())
                    TYPE_BLANK -> blankListViewModel.getUserContentList(uid, param.toString(), "blank", selectedSort.toString())
                    TYPE_ANSWER -> answerListViewModel.getUserContentList(uid, param.toString(), "answer", selectedSort.toString())
                }
            }
        }, startId)
    }

    /**
     * The topic tag is cast as nullable, so a view without an R.id.tag_topic tag is ignored
     * instead of throwing.
     */
    val onClickTopicItemListener = View.OnClickListener { v ->
        val tag = v.getTag(R.id.tag_topic) as TopicInfo?
        if (tag != null) {
            RouteNavigator.openTopicDetail("userDetail", tag.id, null as String?, fromAnalysisInfo)
        }
    }

    /**
     * The helper's first page for the selected tab. The all tab yields an Int and the rest yield
     * Strings; onLoadMore turns both into text, such as "1". An unknown tag yields "".
     */
    private val startId: Any
        get() = when (selectedTag) {
            TYPE_ALL -> allPage
            TYPE_NOTE -> notePage.toString()
            TYPE_ARTICLE -> articlePage.toString()
            TYPE_BLANK -> blankPage.toString()
            TYPE_ANSWER -> answerPage.toString()
            else -> ""
        }

    /**
     * Subscribes to every view-model stream, delivering on the main thread, bound to the lifecycle
     * and collected in compositeDisposable. On each content stream, a throwable goes to
     * handleLoadError with that model's loadErrorObs, so the matching error subscription below
     * takes over.
     */
    private fun bindViewModel() {
        // On page 1, the all list is cleared before appending. The page counter grows whenever the
        // accumulated list is non-empty, even if this response added nothing: with 20 cached items
        // and an empty reply, allPage still moves from 2 to 3.
        compositeDisposable.add(allViewModel.contentListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<ApiList<ContentInfo>>> { model ->
                    if (allPage == 1) {
                        allList.clear()
                    }
                    allList.addAll(model.data.list)
                    if (allList.size > 0) {
                        allPage++
                    }
                    // is_over is stored even when another tab is showing, so getData can hand it
                    // back to the helper later.
                    allIsOver = model.data.is_over
                    // Only the selected tab updates the UI. Here the helper gets the new state
                    // before dataList is refilled.
                    if (selectedTag == TYPE_ALL) {
                        dataList.clear()
                        loadMorePageHelper.updateLoadState(allIsOver, allPage)

                        dataList.addAll(allList)
                        if (dataList.size > 0) {
                            // With nothing to show, the loading view is left as it is rather than
                            // completed.
                            requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                        }
                        adapter.notifyDataSetChanged()
                    }
                    allReceived = true
                    // ContentCache receives only this response's page, not the whole tab list.
                    // Then a needRefreshVp broadcast goes out on the action registered in
                    // onCreate, so receivers read the cache after it has been updated. This needs
                    // the view, because requireView throws once it is gone.
                    ContentCache.getInstance().setContentList(model.data.list)
                    val intent = Intent("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
                    intent.putExtra("needRefreshVp", true)
                    LocalBroadcastManager.getInstance(requireView().findViewById<LinearLayout>(R.id.llTag).context).sendBroadcast(intent)
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> allViewModel.handleLoadError(throwable, allViewModel.loadErrorObs) }))))

        // Marks the request finished so a later getData may request again. If the all tab is
        // selected, it ends the spinner. An empty grid gets an error view whose retry shows
        // loading and requests the current allPage again. Past the first page, the failure is
        // reported to the load-more helper.
        compositeDisposable.add(allViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    allReceived = true
                    if (selectedTag != TYPE_ALL) return@Consumer
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    if (dataList.isEmpty()) {
                        requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.loading_txt_error)) {
                            requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                            requestData(TYPE_ALL)
                        }
                    }

                    if (allPage > 1) {
                        loadMorePageHelper.loadFailed()
                    }
                })
        )

        // The received flag is set before anything else. An empty response changes nothing more:
        // no page increment, no is_over update, no UI refresh, no cache or broadcast. If the note
        // tab is showing, its spinner stays up.
        compositeDisposable.add(photoListViewModel.contentListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<ApiList<ContentInfo>>> { model ->
                    if (notePage == 1) {
                        noteList.clear()
                    }
                    noteReceived = true
                    if (model.data.list.size > 0) {
                        noteList.addAll(model.data.list)
                        notePage++
                        noteIsOver = model.data.is_over
                        if (selectedTag == TYPE_NOTE) {
                            dataList.clear()
                            dataList.addAll(noteList)
                            adapter.notifyDataSetChanged()
                            if (dataList.size > 0) {
                                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                            }
                            loadMorePageHelper.updateLoadState(noteIsOver, notePage.toString())
                        }
                        noteReceived = true
                        ContentCache.getInstance().setContentList(model.data.list)
                        val intent = Intent("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
                        intent.putExtra("needRefreshVp", true)
                        LocalBroadcastManager.getInstance(requireView().findViewById<LinearLayout>(R.id.llTag).context).sendBroadcast(intent)
                    }
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> photoListViewModel.handleLoadError(throwable, photoListViewModel.loadErrorObs) }))))


        // subscribeOn only moves the subscription; observeOn still delivers the error on the main
        // thread. Unlike the other tabs, this retry resets notePage to 1 and resets the helper
        // before requesting, so the retry fetches the first page again.
        compositeDisposable.add(photoListViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    noteReceived = true
                    if (selectedTag != TYPE_NOTE) return@Consumer
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    if (activity != null) {
                        if (noteList.size == 0) {
                            requireView().findViewById<HHZLoadingView>(R.id.loading)
                                    .showError(getString(R.string.loading_txt_error)) {
                                        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                                        notePage = 1
                                        loadMorePageHelper.reset()
                                        requestData(TYPE_NOTE)
                                    }
                        }
                        if (notePage > 1) {
                            loadMorePageHelper.loadFailed()
                        }
                    }
                })
        )
        // Same flow as the other error handlers. The retry re-requests the current articlePage
        // without resetting it, and a failure past page 1 is reported to the helper.
        compositeDisposable.add(articleListViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    articleReceived = true
                    if (selectedTag != TYPE_ARTICLE) return@Consumer
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    if (activity != null && articleList.size == 0) {
                        requireView().findViewById<HHZLoadingView>(R.id.loading)
                                .showError(getString(R.string.loading_txt_error)) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                                    requestData(TYPE_ARTICLE)
                                }
                    }
                    if (articlePage > 1) {
                        loadMorePageHelper.loadFailed()
                    }

                })
        )
        // A null or empty list leaves the page counter, is_over and the screen unchanged, but the
        // received flag is still set afterwards. This tab does not write ContentCache or send the
        // broadcast.
        compositeDisposable.add(articleListViewModel.contentListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<ApiList<ContentInfo>>> { model ->
                    if (model.data.list != null && model.data.list.size > 0) {
                        if (articlePage == 1) {
                            articleList.clear()
                        }
                        articleList.addAll(model.data.list)
                        articlePage++
                        articleIsOver = model.data.is_over
                        if (selectedTag == TYPE_ARTICLE) {
                            dataList.clear()
                            dataList.addAll(articleList)
                            adapter.notifyDataSetChanged()
                            if (dataList.size > 0) {
                                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                            }
                            loadMorePageHelper.updateLoadState(articleIsOver, articlePage.toString())
                        }
                    }
                    articleReceived = true
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> articleListViewModel.handleLoadError(throwable, articleListViewModel.loadErrorObs) }))))

        // Same flow as the article error handler, for the blank tab and its list and counter.
        compositeDisposable.add(blankListViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    blankReceived = true
                    if (selectedTag != TYPE_BLANK) return@Consumer
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    if (activity != null && blankList.size == 0) {
                        requireView().findViewById<HHZLoadingView>(R.id.loading)
                                .showError(getString(R.string.loading_txt_error)) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                                    requestData(TYPE_BLANK)
                                }
                    }
                    if (blankPage > 1) {
                        loadMorePageHelper.loadFailed()
                    }
                })
        )
        // Same handling as the article stream, for the blank tab: only a non-empty list is
        // appended and advances blankPage.
        compositeDisposable.add(blankListViewModel.contentListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<ApiList<ContentInfo>>> { model ->
                    if (model.data.list != null && model.data.list.size > 0) {
                        if (blankPage == 1) {
                            blankList.clear()
                        }
                        blankList.addAll(model.data.list)
                        blankPage++
                        blankIsOver = model.data.is_over

                        if (selectedTag == TYPE_BLANK) {
                            dataList.clear()
                            dataList.addAll(blankList)
                            adapter.notifyDataSetChanged()
                            if (dataList.size > 0) {
                                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                            }
                            loadMorePageHelper.updateLoadState(blankIsOver, blankPage.toString())
                        }
                    }

                    blankReceived = true
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> blankListViewModel.handleLoadError(throwable, blankListViewModel.loadErrorObs) }))))


        // Same flow as the article error handler, for the answer tab.
        compositeDisposable.add(answerListViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    answerReceived = true
                    if (selectedTag != TYPE_ANSWER) return@Consumer
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    if (activity != null && answerList.size == 0) {
                        requireView().findViewById<HHZLoadingView>(R.id.loading)
                                .showError(getString(R.string.loading_txt_error)) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                                    requestData(TYPE_ANSWER)
                                }
                    }
                    if (answerPage > 1) {
                        loadMorePageHelper.loadFailed()
                    }

                })
        )
        // Same handling as the article stream, for the answer tab.
        compositeDisposable.add(answerListViewModel.contentListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<ApiModel<ApiList<ContentInfo>>> { model ->
                    if (model.data.list != null && model.data.list.size > 0) {
                        if (answerPage == 1) {
                            answerList.clear()
                        }
                        answerList.addAll(model.data.list)
                        answerPage++
                        answerIsOver = model.data.is_over
                        if (selectedTag == TYPE_ANSWER) {
                            dataList.clear()
                            dataList.addAll(answerList)
                            adapter.notifyDataSetChanged()
                            if (dataList.size > 0) {
                                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                            }
                            loadMorePageHelper.updateLoadState(answerIsOver, answerPage.toString())
                        }
                    }

                    answerReceived = true
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> answerListViewModel.handleLoadError(throwable, answerListViewModel.loadErrorObs) }))))


        // The pair's second value is the photo id. The loop stops at the first type-0 item with
        // that id, sets is_favorited to 1 and adds one to its counter. The row is notified at its
        // index plus the adapter's header count, with a non-null payload. The favourite dialog
        // opens even when no item in dataList matched.
        compositeDisposable.add(behaviorViewModel.favoritePhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { stringApiModelPair ->
                    var index = -1
                    for ((i, item) in dataList.withIndex()) {
                        when (item.type) {
                            0 -> if (TextUtils.equals(item.photo.photo_info.id, stringApiModelPair.second)) {
                                index = i
                                item.photo.photo_info.is_favorited = 1
                                item.photo.counter.favorite++
                            }
                            else -> {
                            }
                        }
                        if (index >= 0) break
                    }
                    if (index >= 0) {
                        adapter.notifyItemChanged(index + adapter.getHeaderCount(), Any())
                    }
                    DialogUtils.showFavoriteDialog(childFragmentManager, context, stringApiModelPair.first, stringApiModelPair.second, fromAnalysisInfo)
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> behaviorViewModel.handleError(throwable) }))))
        // Mirrors the favourite handler: is_favorited becomes 0 and the counter drops by one. No
        // dialog is shown.
        compositeDisposable.add(behaviorViewModel.unfavoritePhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { stringApiModelPair ->
                    var index = -1
                    for ((i, item) in dataList.withIndex()) {
                        when (item.type) {
                            0 -> if (TextUtils.equals(item.photo.photo_info.id, stringApiModelPair.second)) {
                                index = i
                                item.photo.photo_info.is_favorited = 0
                                item.photo.counter.favorite--
                            }
                            else -> {
                            }
                        }
                        if (index >= 0) break
                    }
                    if (index >= 0) {
                        adapter.notifyItemChanged(index + adapter.getHeaderCount(), Any())
                    }
                }, SafeConsumer.wrapErrorConsumer(Consumer { throwable -> behaviorViewModel.handleError(throwable) }))))
        // The pair's second value is passed as the user id, and AdapterItemUpdater finds and
        // refreshes the matching rows. Unfollow below differs only in passing 1 instead of 0.
        compositeDisposable.add(behaviorViewModel.followObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { userInfoApiModelPair ->
                    AdapterItemUpdater.updateFollowStatus(adapter, dataList, userInfoApiModelPair.second, 2, 0, "userDetail")
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))))
        compositeDisposable.add(behaviorViewModel.unfollowObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { unfollowApiModelPair ->
                    AdapterItemUpdater.updateFollowStatus(adapter, dataList, unfollowApiModelPair.second, 2, 1, "userDetail")
                }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))))
        // Favourites of types other than photos are handled in behaviorFav, and their removal in
        // behaviorDisfav.
        compositeDisposable.add(behaviorViewModel.favoriteObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { stringStringPair -> behaviorFav(stringStringPair) }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))))
        compositeDisposable.add(behaviorViewModel.unfavoriteObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { stringStringPair -> behaviorDisfav(stringStringPair) }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> { throwable -> behaviorViewModel.handleError(throwable) }))))

    }

    /**
     * Matches the pair's second value against the key field of each type: aid for 1, guide id for
     * 2, bid for 5. Only the first match is changed. For example, a type-5 item at index 3 with a
     * matching bid and one header row gives notifyItemChanged(4). The dialog is shown whether or
     * not anything matched.
     */
    private fun behaviorFav(stringStringPair: Pair<ApiModel<String>, String>) {
        var index = -1
        for ((i, item) in dataList.withIndex()) {
            when (item.type) {
                1 -> if (TextUtils.equals(item.article.article_info.aid, stringStringPair.second)) {
                    index = i
                    item.article.article_info.is_favorited = 1
                    item.article.counter.favorite++
                }
                2 -> if (TextUtils.equals(item.guide.guide_info.id, stringStringPair.second)) {
                    index = i
                    item.guide.guide_info.is_favorited = 1
                    item.guide.counter.favorite++
                }
                5 -> if (TextUtils.equals(item.blank.blank_info.bid, stringStringPair.second)) {
                    index = i
                    item.blank.blank_info.is_favorited = 1
                    item.blank.counter.favorite++
                }
                else -> {
                }
            }
            if (index >= 0) break
        }
        if (index >= 0) {
            adapter.notifyItemChanged(index + adapter.getHeaderCount(), Any())
        }
        DialogUtils.showFavoriteDialog(childFragmentManager, context, stringStringPair.first, stringStringPair.second, fromAnalysisInfo)
    }

    /**
     * Same search as behaviorFav, but it clears the flag, lowers the counter and shows no dialog.
     */
    private fun behaviorDisfav(stringStringPair: Pair<ApiModel<String>, String>) {
        var index = -1
        for ((i, item) in dataList.withIndex()) {
            when (item.type) {
                1 -> if (TextUtils.equals(item.article.article_info.aid, stringStringPair.second)) {
                    index = i
                    item.article.article_info.is_favorited = 0
                    item.article.counter.favorite--
                }
                2 -> if (TextUtils.equals(item.guide.guide_info.id, stringStringPair.second)) {
                    index = i
                    item.guide.guide_info.is_favorited = 0
                    item.guide.counter.favorite--
                }
                5 -> if (TextUtils.equals(item.blank.blank_info.bid, stringStringPair.second)) {
                    index = i
                    item.blank.blank_info.is_favorited = 0
                    item.blank.counter.favorite--
                }
                else -> {
                }
            }
            if (index >= 0) break
        }
        if (index >= 0) {
            adapter.notifyItemChanged(index + adapter.getHeaderCount(), Any())
        }
    }

    /**
     * Empties every list and sets every page back to 1. It leaves the is_over values and received
     * flags alone, and refresh resets the is_over values itself.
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
     * Empties only the shown list and tells the adapter, so a tab switch starts from a blank grid
     * before the cached list is copied in.
     */
    private fun clearData() {
        val size = dataList.size
        dataList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns early if either view is missing, or if position is already selected and refresh is
     * false. The synthetic ACTION_CANCEL ends any touch gesture in progress on the grid before its
     * contents change. selectedTag is not changed here.
     */
    private fun getData(position: Int, refresh: Boolean = false) {
        if (requireView().findViewById<HHZLoadingView>(R.id.loading) == null || requireView().findViewById<HhzRecyclerView>(R.id.rv) == null) return
        if (position == selectedTag && !refresh) return
        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
        requireView().findViewById<HhzRecyclerView>(R.id.rv).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        when (position) {
            // Every branch first gives the helper this tab's is_over and next page. A cached tab
            // is shown and scrolled to top. An empty tab is requested only while its received flag
            // is true. For example, the first visit to an empty note tab requests page "1" and
            // clears noteReceived, and a second tap before the reply shows loading but sends
            // nothing.
            TYPE_ALL -> {
                loadMorePageHelper.updateLoadState(allIsOver, allPage)
                if (allList.isEmpty()) {
                    if (allReceived) {
                        requestData(position)
                        allReceived = false
                    }
                } else {
                    clearData()
                    dataList.addAll(allList)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    scrollToTop()
                }
            }
            TYPE_NOTE -> {
                loadMorePageHelper.updateLoadState(noteIsOver, notePage.toString())
                if (noteList.isEmpty()) {
                    if (noteReceived) {
                        requestData(position)
                        noteReceived = false
                    }
                } else {
                    clearData()
                    dataList.addAll(noteList)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    scrollToTop()

                }
            }
            TYPE_ARTICLE -> {
                loadMorePageHelper.updateLoadState(articleIsOver, articlePage.toString())
                if (articleList.isEmpty()) {
                    if (articleReceived) {
                        requestData(position)
                        articleReceived = false
                    }
                } else {
                    clearData()
                    dataList.addAll(articleList)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    scrollToTop()

                }
            }
            TYPE_BLANK -> {
                loadMorePageHelper.updateLoadState(blankIsOver, blankPage.toString())
                if (blankList.isEmpty()) {
                    if (blankReceived) {
                        requestData(position)
                        blankReceived = false
                    }
                } else {
                    clearData()
                    dataList.addAll(blankList)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    scrollToTop()

                }
            }
            TYPE_ANSWER -> {
                loadMorePageHelper.updateLoadState(answerIsOver, answerPage.toString())
                if (answerList.isEmpty()) {
                    if (answerReceived) {
                        requestData(position)
                        answerReceived = false
                    }
                } else {
                    clearData()
                    dataList.addAll(answerList)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                    scrollToTop()
                }
            }
        }
    }

    /**
     * Rebuilds the tab row from the current counters, and tabs whose count is 0 are left out. If
     * none remain, the row is hidden and the loading view shows the empty image. The hint has one
     * text when the profile belongs to the signed-in account, and another, prefixed with the
     * user's nick, for anyone else.
     */
    private fun initTab() {
        requireView().findViewById<RelativeLayout>(R.id.rlTagSort).visibility = View.GONE
        if (requireView().findViewById<LinearLayout>(R.id.llTag) != null) {
            requireView().findViewById<LinearLayout>(R.id.llTag).removeAllViews()
            addTabView(TYPE_ALL)
            addTabView(TYPE_NOTE)
            addTabView(TYPE_ARTICLE)
            addTabView(TYPE_BLANK)
            addTabView(TYPE_ANSWER)
            if (requireView().findViewById<LinearLayout>(R.id.llTag).childCount == 0) {
                val hint: String
                if (AccountHub.UserSession.getInstance().isCurrentUser(uid)) {
                    hint = "你还没有发布过任何内容"
                } else {
                    hint = userInfo.nick + "还没有发布过任何内容"
                }
                requireView().findViewById<HHZLoadingView>(R.id.loading).showEmpty(R.drawable.empty, hint)
                requireView().findViewById<LinearLayout>(R.id.llTag).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llTag).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Order matters here. The is_over values and helper are reset and the caches and pages cleared
     * before the adapter is notified of the now empty dataList. Tabs are then rebuilt, and getData
     * is forced with refresh true. Received flags are not reset, so a tab with a request still
     * pending gets no new one.
     */
    fun refresh() {
        allIsOver = 0
        noteIsOver = 0
        articleIsOver = 0
        blankIsOver = 0
        answerIsOver = 0
        requireView().findViewById<HHZLoadingView>(R.id.loading)?.showLoading()
        loadMorePageHelper.reset()
        clearAllStatus()
        adapter.notifyDataSetChanged()
        initTab()
        getData(selectedTag, true)
    }

    /**
     * Only rebuilds the tab row with the new counts; the loaded content is not reloaded.
     */
    fun updateCounter(userInfo: HZUserInfo) {
        this.userInfo = userInfo
        initTab()
    }

    /**
     * Returns 0 when the counter is null or the position unknown, and addTabView skips any tab
     * whose count is 0.
     */
    private fun getCount(position: Int): Int {
        return if (userInfo.counter != null) when (position) {
            TYPE_ALL -> userInfo.counter.main_content
            TYPE_NOTE -> userInfo.counter.photo
            TYPE_ARTICLE -> userInfo.counter.article
            TYPE_BLANK -> userInfo.counter.blank
            TYPE_ANSWER -> userInfo.counter.answer
            else -> 0
        } else 0
    }

    /**
     * Used both as the tab label and as the photo list screen's title.
     */
    private fun getTitle(position: Int): String {
        return when (position) {
            TYPE_ALL -> "全部"
            TYPE_NOTE -> "图片与视频"
            TYPE_ARTICLE -> "整屋"
            TYPE_BLANK -> "文章"
            TYPE_ANSWER -> "回答"
            else -> ""
        }
    }

    /**
     * Created in initView; scrollToTop reads it.
     */
    private lateinit var layoutManager: WrapContentStaggereGridLayoutManager

    /**
     * Posted to the grid so the scroll runs after the data change just notified.
     */
    private fun scrollToTop() {
        requireView().findViewById<HhzRecyclerView>(R.id.rv).post { layoutManager.scrollToPosition(0) }
    }

    /**
     * Two vertical columns with GAP_HANDLING_NONE. The adapter receives dataList by reference
     * together with the click listeners, and the helper is attached as a scroll listener on the
     * same grid. The loading view gets a transparent background and 30 dp of padding above and
     * below.
     */
    private fun initView() {
        layoutManager = WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        requireView().findViewById<HhzRecyclerView>(R.id.rv).setLayoutManager(layoutManager)
        adapter = WaterFullAdapter(
                context,
                dataList,
                fromAnalysisInfo,
                onClickTopicItemListener,
                openArticleDetailClickListener,
                openPhotoDetailClickListener,
                collectListener,
                null
        )

        requireView().findViewById<HhzRecyclerView>(R.id.rv).setAdapter(adapter)
        loadMorePageHelper.addScrollListener(requireView().findViewById<HhzRecyclerView>(R.id.rv))
        requireView().findViewById<HHZLoadingView>(R.id.loading).setTransparentBackground(true)
        requireView().findViewById<HHZLoadingView>(R.id.loading).setContentPaddingTop(30 * dp1)
        requireView().findViewById<HHZLoadingView>(R.id.loading).setContentPaddingBottom(30 * dp1)
    }

    /**
     * Requests the tab's current page counter as text. The all tab sends a null type, and the note
     * tab takes its id from userInfo.uid while the others use the uid field.
     */
    private fun requestData(position: Int) {
        when (position) {
            TYPE_ALL -> allViewModel.getUserContentList(uid, allPage.toString(), null, selectedSort.toString())
            TYPE_NOTE -> photoListViewModel.getUserContentList(userInfo.uid, notePage.toString(), "photo", selectedSort.toString())
            TYPE_ARTICLE -> articleListViewModel.getUserContentList(uid, articlePage.toString(), "article", selectedSort.toString())
            TYPE_BLANK -> blankListViewModel.getUserContentList(uid, blankPage.toString(), "blank", selectedSort.toString())
            TYPE_ANSWER -> answerListViewModel.getUserContentList(uid, answerPage.toString(), "answer", selectedSort.toString())
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_designerwaterfall
    }

    /**
     * Clones the passed FromAnalysisInfo, falling back to a new one when it is null or cloning
     * throws. It marks the origin as userDetail and puts owner_uid into act_params, creating the
     * map first when absent. The receiver's action joins the same action string with the activity
     * hashCode (0 when detached) that the content handlers broadcast on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            userInfo = arguments!!.getParcelable<Parcelable>(PARAM_USER_INFO) as HZUserInfo
            uid = userInfo.uid
            val info = arguments!!.getParcelable<Parcelable>(PARAM_FROM_ANALYSIS) as FromAnalysisInfo
            try {
                fromAnalysisInfo = info?.clone() ?: FromAnalysisInfo()
            } catch (e: Exception) {
                fromAnalysisInfo = FromAnalysisInfo()
            }

            fromAnalysisInfo.act_from = "userDetail"
            if (fromAnalysisInfo.act_params == null) {
                fromAnalysisInfo.act_params = TreeMap()
            }
            fromAnalysisInfo.act_params.put("owner_uid", uid)
        }
        val intentFilter = IntentFilter("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
        LocalBroadcastManager.getInstance(activity!!)
                .registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Balances the registration in onCreate; the context is null-checked because the fragment may
     * already be detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mBroadcastReceiver)
        }
    }

    /**
     * Disposes every subscription made in bindViewModel.
     */
    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * Received flags are reset because a new view starts with no request it is waiting on. getData
     * runs only when the shared list is empty, with refresh true so the same-tab early return does
     * not block it. initTab runs last, after the first request has gone out.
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
        if (dataList.isEmpty()) {
            requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
            getData(selectedTag, true)
        }
        initTab()
    }


    /**
     * Tabs with a zero count are not added. Only the first child gets the 16 dp left margin. The
     * view's tag holds the tab index. The selected state picks the background drawable and the
     * text colour from the state lists. The label is the title, a space and the count, so the all
     * tab with 12 items reads getTitle(TYPE_ALL) + " 12".
     */
    private fun addTabView(position: Int) {
        if (getCount(position) == 0) return
        val container = requireView().findViewById<LinearLayout>(R.id.llTag)

        val view = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val leftMargin = dp1 * 16
        layoutParams.leftMargin = if (requireView().findViewById<LinearLayout>(R.id.llTag).childCount == 0) leftMargin else 0
        view.layoutParams = layoutParams
        view.setPadding(12 * dp1, dp1 * 4, dp1 * 12, dp1 * 4)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        view.tag = position

        val ctx = view.context
        if (ctx != null) {
            val drawable = StateListDrawable()
            drawable.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(ctx, R.drawable.bg_tab_selected))
            drawable.addState(intArrayOf(-android.R.attr.state_selected), null)
            view.background = drawable
            view.setTextColor(ContextCompat.getColorStateList(ctx, R.color.selector_tab_text))
        }
        val text = getTitle(position) + " " + getCount(position)
        view.text = text
        view.setOnClickListener(TagClickListener(container, this, position))
        view.isSelected = position == selectedTag
        container.addView(view)
    }

    /**
     * TYPE_ constants are tab indexes 0 to 4, used for selectedTag and the tab view tags. They are
     * separate from the ContentInfo type numbers checked in the click and favourite handlers.
     */
    companion object {
        private const val SORT_TYPE_TIME = 1

        private const val TYPE_ALL = 0
        private const val TYPE_NOTE = 1
        private const val TYPE_ARTICLE = 2
        private const val TYPE_BLANK = 3
        private const val TYPE_ANSWER = 4

        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"


        /**
         * Packs both objects under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(hzUserInfo: HZUserInfo, fromAnalysisInfo: FromAnalysisInfo): DesignerWaterFallFragment {
            val userDetailWaterFallFragment = DesignerWaterFallFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER_INFO, hzUserInfo)
            bundle.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            userDetailWaterFallFragment.arguments = bundle
            return userDetailWaterFallFragment
        }
    }
}
