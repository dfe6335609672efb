/*
 * Shows one user's published content in a two-column staggered feed, with four filter tabs (all,
 * note, article, blank) and a hot/time sort toggle. Each tab has its own ContentListViewModel,
 * cached list, page counter, is_over value and "received" flag. bindViewModel subscribes to each
 * model's result and error streams and appends pages into that tab's list. Only when that tab is
 * selected does it copy the list into dataList, the one list handed to the WaterFullAdapter.
 * getData switches tabs by replaying a cached list or calling requestData, and loadMorePageHelper
 * fetches later pages through the selected tab's model. Favorite, mark and pin events patch items
 * in dataList in place or trigger refresh.
 */
package com.lorroro.m.ui.userCenter

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.CustomEmptyInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IdeaBookInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analytics.AnalyticsHelper
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.cache.ContentCache
import com.lorroro.m.cache.SettingCache
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.ui.account.session.UserSession
import com.lorroro.m.ui.behavior.ClickInterceptor
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.WaterFullAdapter
import com.lorroro.m.ui.homepage.home.feed.UserCollectionsAdapter
import com.lorroro.m.ui.publishPhoto.vm.NoteViewModel
import com.lorroro.m.ui.userCenter.viewHolder.UserDraftViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.ContentListViewModel
import com.lorroro.m.ui.viewModel.DraftViewModel
import com.lorroro.m.utils.AdapterItemUpdater
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.SafeConsumer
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
 * Arguments built by newInstance must be present: onCreate reads the user info and analysis info
 * with non-null assertions before any view work happens.
 */
class PersonalWaterFallFragment : BaseLifeCycleSupportFragment() {
    /**
     * Holds one of the TYPE_* constants. getData compares against it to skip reloading, and every
     * result handler checks it before touching dataList.
     */
    var selectedTag = TYPE_ALL
    /**
     * Sent as a string ("0" or "1") with every list request. onViewCreated picks the starting
     * value, and the sort toggle in initTabSort flips it.
     */
    private var selectedSort = SORT_TYPE_HOT //0 按热度 1 按时间
    /**
     * Pixel size of one dp, computed on first read, so the fragment must already have a context at
     * that point.
     */
    private val dp1 by lazy { DisplayUtils.dp2px(context, 1f) }
    /**
     * Set from arguments in onCreate and replaced by updateCounter. Its counter supplies the
     * numbers on the tabs, and its uid and nick are used for requests and empty texts.
     */
    private lateinit var userInfo: HZUserInfo
    private lateinit var adapter: WaterFullAdapter
    /**
     * The list the adapter is built with. An index into it plus adapter.getHeaderCount() gives the
     * adapter position, which the favorite handlers rely on when they call notifyItemChanged.
     */
    private val dataList = ArrayList<ContentInfo>()
    /**
     * Per-tab caches of every page fetched so far. They let a tab switch redisplay content without
     * a new request; clearAllStatus empties them all.
     */
    private val allList = ArrayList<ContentInfo>()
    private val noteList = ArrayList<ContentInfo>()
    private val articleList = ArrayList<ContentInfo>()
    private val blankList = ArrayList<ContentInfo>()
    /**
     * Next page to request for each tab. Each starts at 1 and rises after a page is stored. A
     * response that arrives while the value is still 1 replaces that tab's cache instead of
     * appending to it.
     */
    private var allPage = 1
    private var notePage = 1
    private var articlePage = 1
    private var blankPage = 1

    /**
     * is_over value from the latest response of each tab. It is handed to
     * loadMorePageHelper.updateLoadState so the helper knows whether more pages exist; refresh
     * sets all four back to 0.
     */
    private var allIsOver = 0
    private var noteIsOver = 0
    private var articleIsOver = 0
    private var blankIsOver = 0

    /**
     * getData sets a flag to false when it issues a first request for an empty tab, and the
     * matching success or error handler sets it back to true. Tapping a tab again while that
     * request is pending therefore sends no duplicate request.
     */
    private var allReceived = true //是否已经可以重新请求全部列表
    private var noteReceived = true //是否已经可以重新请求笔记列表
    private var articleReceived = true //是否已经可以重新请求专栏列表
    private var blankReceived = true //是否已经可以重新请求白屏列表
    /**
     * Copied from userInfo in onCreate and sent as the owner id in the list requests for the all,
     * article and blank tabs.
     */
    private var uid = ""
    private var isFromTab = true
    /**
     * Analysis context passed to the adapter, dialogs and every navigation call. It is a clone of
     * the caller's object, extended in onCreate; reading it before onCreate throws.
     */
    lateinit var fromAnalysisInfo: FromAnalysisInfo

    /**
     * Holds every subscription made in bindViewModel and is disposed in onDetach.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Created on first access from the flDraft container, so the view must exist by then.
     */
    private val mDraftViewHolder: UserDraftViewHolder by lazy {
        UserDraftViewHolder.create(requireView().findViewById<FrameLayout>(R.id.flDraft))
    }

    private lateinit var layoutManager: WrapContentStaggereGridLayoutManager
    /**
     * One error subject shared by all view models below, so every model reports failures through
     * the same lifecycle-bound channel.
     */
    private val showErrorObs by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), activity) }

    /**
     * Each tab gets its own ContentListViewModel instance, so each result stream feeds exactly one
     * tab's cache and page counter.
     */
    private val allViewModel: ContentListViewModel by lazy {
        ContentListViewModel(
            showErrorObs
        )
    }

    /**
     * Source of the favorite, unfavorite, mark and unmark results that bindViewModel applies to
     * items in dataList.
     */
    private val behaviorViewModel: BehaviorViewModel by lazy {
        BehaviorViewModel(
            showErrorObs
        )
    }
    private val photoListViewModel: ContentListViewModel by lazy {
        ContentListViewModel(
            showErrorObs
        )
    }
    private val articleListViewModel: ContentListViewModel by lazy {
        ContentListViewModel(
            showErrorObs
        )
    }
    private val blankListViewModel: ContentListViewModel by lazy {
        ContentListViewModel(
            showErrorObs
        )
    }
    private val draftViewModel: DraftViewModel by lazy { DraftViewModel(showErrorObs) }
    /**
     * Shared with the hosting activity. Its top result, produced by the pin dialog in
     * longClickListener, makes this fragment refresh.
     */
    private val noteViewModel: NoteViewModel by activityViewModels()

    /**
     * Built lazily; its first access in initView captures getStartId() for the tab selected at
     * that moment. onLoadMore sends the helper's start id to the selected tab's model. The type
     * filter is null for all and "photo", "article" or "blank" for the other tabs.
     */
    val loadMorePageHelper: HhzLoadMorePageHelper<Any> by lazy {
        HhzLoadMorePageHelper(object : HhzLoadMorePageHelper.OnLoadMorePageListener<Any> {
            override fun onLoadMore(startId: Any) {
                when (selectedTag) {
                    TYPE_ALL -> allViewModel.getContentList(uid, startId.toString(), null, selectedSort.toString())
                    TYPE_NOTE -> photoListViewModel.getContentList(
                        uid,
                        startId.toString(),
                        "photo",
                        selectedSort.toString()
                    )
                    TYPE_ARTICLE -> articleListViewModel.getContentList(
                        uid,
                        startId.toString(),
                        "article",
                        selectedSort.toString()
                    )
                    TYPE_BLANK -> blankListViewModel.getContentList(
                        uid,
                        startId.toString(),
                        "blank",
                        selectedSort.toString()
                    )
                }
            }
        }, getStartId())
    }

    /**
     * Adds no tab when the counter for that tag is zero, so hidden tabs leave no gap.
     */
    private fun addTabView(tag: Int) {
        if (getCount(tag) == 0) {
            return
        }
        val llTag = requireView().findViewById<LinearLayout>(R.id.llTag)
        val tabView = TextView(context)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the first tab actually added gets the 16dp left margin. For example, with a photo
        // count of 0 and an all count of 0, the article tab becomes the first child and receives
        // it.
        params.leftMargin = if (requireView().findViewById<LinearLayout>(R.id.llTag).childCount == 0) 16 * dp1 else 0
        tabView.layoutParams = params

        tabView.setPadding(12 * dp1, 4 * dp1, 12 * dp1, 4 * dp1)
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tabView.tag = tag
        // The selected state shows the rounded drawable and the unselected state shows no
        // background. The text color list follows the same isSelected flag set below.
        tabView.context?.let {
            val sd = StateListDrawable()
            sd.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(it, R.drawable.btn_round_ff9b92_10))
            sd.addState(intArrayOf(-android.R.attr.state_selected), null)
            tabView.background = sd
            tabView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_ffffff_fc5f55))
        }
        // Label is the title plus the count, for example "全部 （12）" when main_content is 12.
        tabView.text = getTitle(tag) + " （${getCount(tag)}）"
        // 切换标签：先按新标签加载，再更新选中状态
        tabView.setOnClickListener {
            // getData must run before selectedTag changes, because it returns early when the tag
            // equals selectedTag. Assigning first would turn every tab click into a no-op.
            // Clicking the tab that is already selected still collapses the panel.
            getData(tag)
            selectedTag = tag
            // Marks as selected only the child whose view tag matches the clicked constant.
            for (index in 0 until llTag.childCount) {
                llTag.getChildAt(index).isSelected = llTag.getChildAt(index).tag == tag
            }
            // Refreshes the header label to the new tab's title and count.
            initTabSort()
            llTag.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivTag).setImageResource(R.mipmap.down)
        }

        tabView.isSelected = tag == selectedTag
        llTag.addView(tabView)
    }

    /**
     * Unknown tags give an empty title, and initTabSort would then show only the count.
     */
    fun getTitle(tag: Int): String {
        return when (tag) {
            TYPE_ALL -> "全部"
            TYPE_NOTE -> "图片与视频"
            TYPE_ARTICLE -> "整屋"
            TYPE_BLANK -> "文章"
            else -> ""
        }
    }

    /**
     * Returns 0 when counter is null or the tag is unknown. A null counter therefore makes
     * addTabView skip all four tabs.
     */
    fun getCount(tag: Int): Int {
        val counter = userInfo.counter
        var count = 0
        counter?.let {
            when (tag) {
                TYPE_ALL -> count = it.main_content
                TYPE_NOTE -> count = it.photo
                TYPE_ARTICLE -> count = it.article
                TYPE_BLANK -> count = it.blank
            }
        }
        return count
    }

    /**
     * Resets caches and page counters only; is_over values and received flags keep their values.
     * It does not notify the adapter, so callers must do that themselves.
     */
    private fun clearAllStatus() {
        dataList.clear()
        allList.clear()
        noteList.clear()
        articleList.clear()
        blankList.clear()

        allPage = 1
        notePage = 1
        articlePage = 1
        blankPage = 1
    }


    /**
     * Must run after initView, because the handlers use adapter and loadMorePageHelper. Every
     * stream is moved to the main thread, bound to the lifecycle and kept in compositeDisposable.
     */
    private fun bindViewModel() {
        noteViewModel.getTopResult().observe(viewLifecycleOwner, Observer {
            // A pin or unpin through noteViewModel changes the content order, so the whole feed
            // reloads.
            refresh()
        })
        compositeDisposable.add(allViewModel.contentListObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                SafeConsumer(
                    Consumer<ApiModel<ApiList<ContentInfo>>> {
                        // A first page rebuilds the horizontal collection strip from the
                        // response's idea_book list.
                        if (allPage == 1) {
                            allList.clear()
                            initUserCollection(it.data.idea_book)
                        }
                        allList.addAll(it.data.list)

                        // This tests the accumulated list, not the page just received. Once
                        // anything is cached, even an empty later page advances allPage. The empty
                        // state appears only when nothing was ever received and the all tab (0) is
                        // selected.
                        if (allList.size > 0) {
                            allPage++
                        } else if (selectedTag == 0) {
                            showEmpty(it.data?.browse_user_index)
                        }
                        allIsOver = it.data.is_over

                        if (selectedTag == TYPE_ALL) {
                            clearData()
                            // allPage goes to the helper as an Int here, while the other tabs pass
                            // their page as a String.
                            loadMorePageHelper.updateLoadState(allIsOver, allPage)
                            dataList.addAll(allList)
                            if (dataList.size > 0) {
                                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                            }
                            adapter.notifyDataSetChanged()
                        }
                        allReceived = true
                        // Runs whether or not the all tab is selected. The page goes into
                        // ContentCache, and the broadcast uses the action that onCreate registers
                        // mBroadcastReceiver for, suffixed with the activity's hash code.
                        ContentCache.getInstance().setContentList(it.data.list)
                        val intent = Intent("com.zhuqu.m.flip.rceiver${activity?.hashCode() ?: 0}")
                        intent.putExtra("needRefreshVp", true)
                        LocalBroadcastManager.getInstance(requireView().findViewById<TextView>(R.id.tvTag).context).sendBroadcast(intent)
                    },
                    SafeConsumer.wrapErrorConsumer(
                        Consumer<Throwable> {
                            // An exception thrown inside the success consumer is routed into
                            // contentErrorObs, so it ends up in the error handler below.
                            allViewModel.handleError(it, allViewModel.contentErrorObs)
                        }
                    )
                )
            ))
        compositeDisposable.add(allViewModel.contentErrorObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(Consumer<Throwable> {
                // The flag is reset even when another tab is showing, so a later switch can retry.
                // The retry button calls requestData directly with the current allPage. loadFailed
                // is reported only when at least one page was already stored.
                allReceived = true
                if (selectedTag != TYPE_ALL) return@Consumer
                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                if (dataList.isEmpty()) {
                    requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.error_retry)) {
                        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                        requestData(TYPE_ALL)
                    }
                }
                if (allPage > 1) loadMorePageHelper.loadFailed()
            }))

        compositeDisposable.add(
            photoListViewModel.contentListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                    SafeConsumer(
                        Consumer<ApiModel<ApiList<ContentInfo>>> {
                            // Only a non-empty page is stored, advances notePage, updates
                            // noteIsOver and broadcasts. An empty first page while this tab is
                            // selected clears the display and stops the loading view without
                            // showing an empty state.
                            if (notePage == 1) noteList.clear()
                            if (it.data.list.size > 0) {
                                noteList.addAll(it.data.list)
                                notePage++
                                noteIsOver = it.data.is_over
                                if (selectedTag == TYPE_NOTE) {
                                    clearData()
                                    dataList.addAll(noteList)
                                    adapter.notifyDataSetChanged()
                                    if (dataList.size > 0) {
                                        requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                                    }
                                    loadMorePageHelper.updateLoadState(noteIsOver, notePage.toString())
                                }
                                ContentCache.getInstance().setContentList(it.data.list)
                                val intent = Intent("com.zhuqu.m.flip.rceiver${activity?.hashCode() ?: 0}")
                                intent.putExtra("needRefreshVp", true)
                                LocalBroadcastManager.getInstance(requireView().findViewById<TextView>(R.id.tvTag).context).sendBroadcast(intent)
                            } else if (selectedTag == TYPE_NOTE && notePage == 1) {
                                clearData()
                                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                            }
                            noteReceived = true
                        },
                        SafeConsumer.wrapErrorConsumer(Consumer<Throwable> {
                            photoListViewModel.handleError(it, photoListViewModel.contentErrorObs)
                        })
                    )
                )
        )
        // The retry button resets notePage to 1 and resets the helper before requesting, so the
        // retried request starts from the first page.
        compositeDisposable.add(photoListViewModel.contentErrorObs.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle()).subscribe(Consumer<Throwable> {
                noteReceived = true
                if (selectedTag != TYPE_NOTE) return@Consumer
                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                activity?.apply {
                    if (noteList.size == 0) {
                        requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.error_retry)) {
                            requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                            notePage = 1
                            loadMorePageHelper.reset()
                            requestData(TYPE_NOTE)
                        }
                    }
                    if (notePage > 1) loadMorePageHelper.loadFailed()
                }
            }))
        // Same flow as the other error handlers. The retry button requests the current articlePage
        // without resetting it.
        compositeDisposable.add(articleListViewModel.contentErrorObs.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle()).subscribe(Consumer<Throwable> {
                articleReceived = true
                if (selectedTag != TYPE_ARTICLE) return@Consumer
                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                activity?.apply {
                    if (articleList.size == 0)
                        requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.error_retry)) {
                            requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                            requestData(TYPE_ARTICLE)
                        }
                    if (articlePage > 1) loadMorePageHelper.loadFailed()
                }
            }))

        compositeDisposable.add(articleListViewModel.contentListObs.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle()).subscribe(
                SafeConsumer(
                    Consumer<ApiModel<ApiList<ContentInfo>>> {
                        // An empty or null list leaves articleList, articlePage and articleIsOver
                        // as they were; only articleReceived is reset. The cache is cleared on
                        // page 1 only once a non-empty page has arrived.
                        if (it.data.list != null && it.data.list.size > 0) {
                            if (articlePage == 1) articleList.clear()
                            articleList.addAll(it.data.list)
                            articlePage++
                            articleIsOver = it.data.is_over
                            if (selectedTag == TYPE_ARTICLE) {
                                clearData()
                                dataList.addAll(articleList)
                                adapter.notifyDataSetChanged()
                                if (dataList.size > 0) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                                }
                                loadMorePageHelper.updateLoadState(
                                    articleIsOver,
                                    articlePage.toString()
                                )
                            }
                        }
                        articleReceived = true
                    },
                    SafeConsumer.wrapErrorConsumer(
                        Consumer<Throwable> {
                            articleListViewModel.handleError(it, articleListViewModel.contentErrorObs)
                        }
                    )
                )
            ))


        // Same flow as the article error handler, applied to the blank tab's cache and page.
        compositeDisposable.add(blankListViewModel.contentErrorObs.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle()).subscribe(Consumer<Throwable> {
                blankReceived = true
                if (selectedTag != TYPE_BLANK) return@Consumer
                requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                activity?.apply {
                    if (blankList.size == 0)
                        requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.error_retry)) {
                            requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
                            requestData(TYPE_BLANK)
                        }
                    if (blankPage > 1) loadMorePageHelper.loadFailed()
                }
            }))

        compositeDisposable.add(blankListViewModel.contentListObs.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle()).subscribe(
                SafeConsumer(
                    Consumer<ApiModel<ApiList<ContentInfo>>> {

                        // Mirrors the article handler: only non-empty pages change blankList,
                        // blankPage and blankIsOver.
                        if (it.data.list != null && it.data.list.size > 0) {
                            if (blankPage == 1) blankList.clear()
                            blankList.addAll(it.data.list)
                            blankPage++
                            blankIsOver = it.data.is_over
                            if (selectedTag == TYPE_BLANK) {
                                clearData()
                                dataList.addAll(blankList)
                                adapter.notifyDataSetChanged()
                                if (dataList.size > 0) {
                                    requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
                                }
                                loadMorePageHelper.updateLoadState(blankIsOver, blankPage.toString())
                            }
                        }
                        blankReceived = true
                    },
                    SafeConsumer.wrapErrorConsumer(
                        Consumer<Throwable> {
                            blankListViewModel.handleError(it, blankListViewModel.contentErrorObs)
                        }
                    )
                )
            ))

        compositeDisposable.add(behaviorViewModel.photoFavObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                SafeConsumer(
                    Consumer<Pair<ApiModel<String>, String>> {
                        // id counts the scanned positions and stops at the first photo (type 0)
                        // whose id matches. With no match it ends equal to dataList.size, so
                        // nothing is notified. Example: a match at index 3 with one header
                        // notifies position 4.
                        var id = 0
                        for (i in dataList) {
                            if (i.type == 0 && TextUtils.equals(
                                    i.photo.photo_info.id,
                                    it.second
                                )
                            ) {
                                i.photo.photo_info.is_favorited = 1
                                i.photo.counter.favorite++
                                break
                            }
                            id++
                        }
                        if (id < dataList.size) {
                            // The non-null payload marks this as a partial change rather than a
                            // full rebind.
                            adapter.notifyItemChanged(adapter.getHeaderCount() + id, Any())
                        }
                        // The favorite result dialog appears even when the photo is not in the
                        // current tab's list.
                        DialogUtils.showFavoriteResult(
                            childFragmentManager,
                            context,
                            it.first,
                            it.second,
                            fromAnalysisInfo
                        )
                    },
                    SafeConsumer.wrapErrorConsumer(
                        Consumer<Throwable> {
                            behaviorViewModel.handleError(it)
                        }
                    )
                )
            ))
        compositeDisposable.add(behaviorViewModel.photoUnfavObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                SafeConsumer(
                    Consumer<Pair<ApiModel<String>, String>> {
                        // Mirror of the favorite handler: it clears is_favorited, lowers the count
                        // and shows no dialog.
                        var id = 0
                        for (i in dataList) {
                            if (i.type == 0 && TextUtils.equals(
                                    i.photo.photo_info.id,
                                    it.second
                                )
                            ) {
                                i.photo.photo_info.is_favorited = 0
                                i.photo.counter.favorite--
                                break
                            }
                            id++
                        }
                        if (id < dataList.size) {
                            adapter.notifyItemChanged(adapter.getHeaderCount() + id, Any())
                        }
                    },
                    SafeConsumer.wrapErrorConsumer(
                        Consumer<Throwable> {
                            behaviorViewModel.handleError(it)
                        }
                    )
                )
            ))
        compositeDisposable.add(behaviorViewModel.unmarkObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                // Mark and unmark both delegate to AdapterItemUpdater, which receives dataList and
                // the item id. The two calls differ only in their fifth argument.
                AdapterItemUpdater.updateItemState(
                    adapter,
                    dataList,
                    it.second,
                    2,
                    0,
                    "userDetail"
                )

            }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))))
        compositeDisposable.add(behaviorViewModel.markObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                AdapterItemUpdater.updateItemState(
                    adapter, dataList, it.second, 2, 1, "userDetail"
                )
            }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))))
        compositeDisposable.add(behaviorViewModel.contentFavObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                behaviorFav(it)

            }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))))
        compositeDisposable.add(behaviorViewModel.contentUnfavObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> {
                behaviorDisfav(it)
            }, SafeConsumer.wrapErrorConsumer(Consumer<Throwable> {
                behaviorViewModel.handleError(it)
            }))))
    }

    /**
     * The first item that matches ends the scan: an article (type 1) by aid, a guide (type 2) by
     * id, or a blank (type 5) by bid. The counter then gains one favorite, and the index is
     * located the same way as in the photo favorite handler.
     */
    private fun behaviorFav(it: Pair<ApiModel<String>, String>) {
        var id = 0
        for (i in dataList) {
            if (i.type == 1 && TextUtils.equals(
                    i.article.article_info.aid,
                    it.second
                )
            ) {
                i.article.article_info.is_favorited = 1
                i.article.counter.favorite++
                break
            } else if (i.type == 2 && TextUtils.equals(
                    i.guide.guide_info.id,
                    it.second
                )
            ) {
                i.guide.guide_info.is_favorited = 1
                i.guide.counter.favorite++
                break
            } else if (i.type == 5 && TextUtils.equals(
                    i.blank.blank_info.bid,
                    it.second
                )
            ) {
                i.blank.blank_info.is_favorited = 1
                i.blank.counter.favorite++
                break
            }
            id++
        }
        if (id < dataList.size) {
            adapter.notifyItemChanged(adapter.getHeaderCount() + id, Any())
        }
        DialogUtils.showFavoriteResult(
            childFragmentManager,
            context,
            it.first,
            it.second,
            fromAnalysisInfo
        )
    }

    /**
     * Reverse of behaviorFav for the same three types. It shows no result dialog.
     */
    private fun behaviorDisfav(it: Pair<ApiModel<String>, String>) {
        var id = 0
        for (i in dataList) {
            if (i.type == 1 && TextUtils.equals(
                    i.article.article_info.aid,
                    it.second
                )
            ) {
                i.article.article_info.is_favorited = 0
                i.article.counter.favorite--
                break
            } else if (i.type == 2 && TextUtils.equals(
                    i.guide.guide_info.id,
                    it.second
                )
            ) {
                i.guide.guide_info.is_favorited = 0
                i.guide.counter.favorite--
                break
            } else if (i.type == 5 && TextUtils.equals(
                    i.blank.blank_info.bid,
                    it.second
                )
            ) {
                i.blank.blank_info.is_favorited = 0
                i.blank.counter.favorite--
                break
            }
            id++
        }
        if (id < dataList.size) {
            adapter.notifyItemChanged(adapter.getHeaderCount() + id, Any())
        }
    }

    private fun scrollToTop() {
        // Posted so the scroll runs after the RecyclerView has handled the preceding
        // notifyDataSetChanged.
        requireView().findViewById<HhzRecyclerView>(R.id.rv).post {
            layoutManager.scrollToPosition(0)
        }
    }

    /**
     * Callers clear, then addAll, then notify again, so the adapter sees an empty list between the
     * two steps.
     */
    private fun clearData() {
        dataList.size
        dataList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Public hook for the host to push fresh user info. It rebuilds the tabs immediately, so the
     * view must already exist.
     */
    fun updateCounter(userInfo: HZUserInfo) {
        this.userInfo = userInfo
        initTab()
    }

    /**
     * requireView throws when there is no view. The null check returns early when the layout has
     * no llTag.
     */
    private fun initTab() {
        if (requireView().findViewById<LinearLayout>(R.id.llTag) == null) return

        requireView().findViewById<LinearLayout>(R.id.llTag).removeAllViews()
        // Tabs are added in the fixed order all, note, article, blank; tabs with a zero count are
        // skipped.
        addTabView(TYPE_ALL)
        addTabView(TYPE_NOTE)
        addTabView(TYPE_ARTICLE)
        addTabView(TYPE_BLANK)
        initTabSort()

        // No tabs means every counter is zero. The sort bar is then hidden, and only other users'
        // profiles get the nick-based empty message.
        if (requireView().findViewById<LinearLayout>(R.id.llTag).childCount == 0) {
            requireView().findViewById<RelativeLayout>(R.id.rlTagSort).visibility = View.GONE
            if (!UserSession.getManager().isCurrentUser(uid))
                requireView().findViewById<HHZLoadingView>(R.id.loading).showEmpty(R.mipmap.img_404, userInfo.nick + "还没有发布过任何内容")
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlTagSort).visibility = View.VISIBLE
        }

        // The tag panel always ends collapsed; the tvTag click handler opens it.
        requireView().findViewById<LinearLayout>(R.id.llTag).visibility = View.GONE
    }

    /**
     * Listeners are reassigned on every call, each replacing the previous one. This method is
     * called from initTab and from every tab click.
     */
    private fun initTabSort() {
        requireView().findViewById<TextView>(R.id.tvTag).text = getTitle(selectedTag) + " （${getCount(selectedTag)}）"
        if (selectedSort == 1) {
            requireView().findViewById<TextView>(R.id.tvTagSort).text = "按时间"
        } else {
            requireView().findViewById<TextView>(R.id.tvTagSort).text = "按热度"
        }

        requireView().findViewById<TextView>(R.id.tvTag).setOnClickListener {
            // Toggles the tag panel and switches the arrow icon to match its visibility.
            if (requireView().findViewById<LinearLayout>(R.id.llTag).visibility != View.VISIBLE) {
                requireView().findViewById<LinearLayout>(R.id.llTag).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivTag).setImageResource(R.mipmap.up)
            } else {
                requireView().findViewById<LinearLayout>(R.id.llTag).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivTag).setImageResource(R.mipmap.down)
            }
        }

        requireView().findViewById<TextView>(R.id.tvTagSort).setOnClickListener {
            if (selectedSort == SORT_TYPE_HOT) {
                selectedSort = SORT_TYPE_TIME
                requireView().findViewById<TextView>(R.id.tvTagSort).text = "按时间"
            } else {
                selectedSort = SORT_TYPE_HOT
                requireView().findViewById<TextView>(R.id.tvTagSort).text = "按热度"
            }
            // Changing the sort discards every tab's cache, not only the selected one. The
            // selected tab then reloads from page 1 through requestData, which skips the received
            // flag. The other tabs load again the next time they are opened.
            clearAllStatus()
            adapter.notifyDataSetChanged()
            requestData(selectedTag)
        }
    }

    private fun initView() {
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to fill gaps.
        layoutManager = WrapContentStaggereGridLayoutManager(2, RecyclerView.VERTICAL)
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        requireView().findViewById<HhzRecyclerView>(R.id.rv).layoutManager = layoutManager
        // All animation durations are set to zero and change animations are turned off, so the
        // payload updates from the favorite handlers redraw without a crossfade.
        requireView().findViewById<HhzRecyclerView>(R.id.rv).itemAnimator?.addDuration = 0
        requireView().findViewById<HhzRecyclerView>(R.id.rv).itemAnimator?.changeDuration = 0
        requireView().findViewById<HhzRecyclerView>(R.id.rv).itemAnimator?.moveDuration = 0
        requireView().findViewById<HhzRecyclerView>(R.id.rv).itemAnimator?.removeDuration = 0
        (requireView().findViewById<HhzRecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = WaterFullAdapter(
                context, dataList, fromAnalysisInfo, onClickTopicItemListener,
            openArticleDetailClickListener, openPhotoDetailClickListener, collectListener, longClickListener
        )
        requireView().findViewById<HhzRecyclerView>(R.id.rv).adapter = adapter
        // Here loadMorePageHelper is accessed for the first time, so its start id comes from
        // getStartId() for the tab selected at this moment.
        this.loadMorePageHelper.addScrollListener(requireView().findViewById<HhzRecyclerView>(R.id.rv))

        requireView().findViewById<HHZLoadingView>(R.id.loading).setAlignTop(true)
        requireView().findViewById<HHZLoadingView>(R.id.loading).setTopMargin(30 * dp1)
        requireView().findViewById<HHZLoadingView>(R.id.loading).setBottomMargin(30 * dp1)
    }

    /**
     * useCache set to true forces a load even when tag equals selectedTag; onViewCreated and
     * refresh use that. Without it, re-selecting the current tab is ignored.
     */
    private fun getData(tag: Int, useCache: Boolean = false) {
        if (requireView().findViewById<HHZLoadingView>(R.id.loading) == null || requireView().findViewById<HhzRecyclerView>(R.id.rv) == null) return
        //已是当前标签且未要求强制加载时，不再加载
        if (tag == selectedTag && !useCache) return

        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
        // The synthetic ACTION_CANCEL ends any touch gesture the list is tracking before its
        // contents are swapped.
        requireView().findViewById<HhzRecyclerView>(R.id.rv).dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), // 事件发生的时间
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, // 指定动作
                0.toFloat(), // 触摸点的比例 X 轴上的一个点
                0.toFloat(), // 触摸点的比例 Y 轴上的一个点
                0 // 触摸状况的元余信息
            )
        )
        when (tag) {
            TYPE_ALL -> {
                // Each branch first sets the helper to the target tab's paging state. An empty
                // cache requests page data only if no request is pending; otherwise the loading
                // view stays until the pending response arrives. A filled cache is replayed at
                // once and scrolled to the top.
                loadMorePageHelper.updateLoadState(allIsOver, allPage)
                if (allList.isEmpty()) {
                    if (allReceived) {
                        requestData(tag)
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
                        requestData(tag)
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
                        requestData(tag)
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
                        requestData(tag)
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
        }

    }

    /**
     * Reads the TopicInfo the adapter stored on the view and opens that topic. A missing tag does
     * nothing.
     */
    private val onClickTopicItemListener = View.OnClickListener { v: View ->
        val topicInfo = v.getTag(R.id.tag_show_type_answer) as TopicInfo?
        topicInfo?.let {
            RouteNavigator.openTopic(
                "userDetail", it.id, null, fromAnalysisInfo
            )
        }
    }

    /**
     * ContentInfo and position come from view tags set by the adapter. ClickInterceptor goes
     * first, and when it returns true no navigation happens.
     */
    private val openArticleDetailClickListener = View.OnClickListener { v: View ->
        val contentInfo = v.getTag(R.id.tag_remove_adapter) as ContentInfo
        val position = v.getTag(R.id.tag_remove_position) as Int
        val type = contentInfo.type
        if (ClickInterceptor.intercept(behaviorViewModel, v, contentInfo, fromAnalysisInfo)) return@OnClickListener
        // Dispatch by content type: 1 article, 2 guide, 8 mock (video or link), 1018 folder, 5
        // blank. Items whose author type is "2" also record an ad click.
        when (type) {
            1 -> if (contentInfo.article.article_info != null) {
                RouteNavigator.openArticle("userDetail", null, contentInfo.article.article_info.aid, fromAnalysisInfo, false, contentInfo.statSign)
                if (TextUtils.equals(contentInfo.article.user_info.type, "2"))
                    AnalyticsHelper.trackAdClick("Recommend")
            }
            2 -> if (contentInfo.guide.guide_info != null) {
                RouteNavigator.openGuide("userDetail", contentInfo.guide.guide_info.id, fromAnalysisInfo, contentInfo.statSign)
                if (TextUtils.equals(contentInfo.guide.user_info.type, "2"))
                    AnalyticsHelper.trackAdClick("Recommend")
            }
            8 -> {
                val url = contentInfo.mock.mock_info.link
                // A mock item with video info plays as video; any other mock opens its link.
                if (contentInfo.mock.mock_info.video_info != null) {
                    RouteNavigator.openVideo("userDetail", contentInfo, fromAnalysisInfo)
                } else {
                    LinkRouter.openLink(context, url, "userDetail", fromAnalysisInfo, null)
                }
                if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) AnalyticsHelper.trackAdClick("Recommend")
            }
            1018 -> {
                val folderInfo = contentInfo.folder
                if (folderInfo != null) {
                    RouteNavigator.toIdeaBookDetail("userDetail", WaterFallIdeaBookInfo.getIdeaBookInfo(folderInfo),
                        folderInfo.nick, folderInfo.avatar, activity, 0)
                }
            }
            5 -> if (contentInfo.blank.blank_info != null) {
                RouteNavigator.openBlank("userDetail", contentInfo.blank.blank_info.bid, false, fromAnalysisInfo, contentInfo.statSign)

                if (TextUtils.equals(contentInfo.blank.user_info.type, "2"))
                    AnalyticsHelper.trackAdClick("Recommend")
            }
        }
    }

    /**
     * The position tag indexes the selected tab's cache. When ClickInterceptor handles the click,
     * the item is marked liked in allList or noteList; the other tabs' caches are not updated.
     */
    private val openPhotoDetailClickListener = View.OnClickListener { v: View ->
        val contentInfo = v.getTag(R.id.tag_remove_adapter) as ContentInfo
        val position = v.getTag(R.id.tag_remove_position) as Int

        if (ClickInterceptor.intercept(behaviorViewModel, v, contentInfo, fromAnalysisInfo)) {
            when (selectedTag) {
                TYPE_ALL -> {
                    allList[position].photo.photo_info.is_liked = 1
                }
                TYPE_NOTE -> {
                    noteList[position].photo.photo_info.is_liked = 1
                }
                else -> {
                }
            }
            return@OnClickListener

        }
        // Videos open directly. Other photos open a photo list at the clicked position, which
        // reads its items from ContentCache.
        if (ContentInfo.isVideo(contentInfo)) {
            RouteNavigator.openVideo("userDetail", contentInfo, fromAnalysisInfo)
        } else {
            // Only the all and note tabs load their cache into ContentCache here; other tabs leave
            // whatever was stored last.
            when (selectedTag) {
                TYPE_ALL -> ContentCache.getInstance().setContentList(allList)
                TYPE_NOTE -> ContentCache.getInstance().setContentList(noteList)
                else -> {
                }
            }
            // The activity hash code passed here is the same value that suffixes the broadcast
            // action registered in onCreate.
            RouteNavigator.openPhotoList(
                "userDetail",
                getTitle(selectedTag),
                position,
                "tag_recommend",
                activity?.hashCode() ?: 0,
                fromAnalysisInfo,
                0
            )
        }
        if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) AnalyticsHelper.trackAdClick("Recommend")
    }


    /**
     * Collect clicks are passed to AdapterItemUpdater together with behaviorViewModel and the
     * analysis info.
     */
    private val collectListener = View.OnClickListener {
        AdapterItemUpdater.onCollectClick(behaviorViewModel, it, fromAnalysisInfo)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_personal_water_fall
    }

    /**
     * Gives the first item a 5dp left inset and every item an 8dp right inset. The last-item
     * branch sets the same right value again.
     */
    private var userCollectionItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.left = DisplayUtils.dp2px(getContext(), 5f)
            }
            outRect.right = DisplayUtils.dp2px(getContext(), 8f)
            if (position == parent.adapter!!.itemCount - 1) {
                outRect.right = DisplayUtils.dp2px(getContext(), 8f)
            }
        }
    }

    /**
     * Opens the tapped idea book as owned by the profile user and records a click with its id. It
     * can be swapped through setCollectionClickListener, but initUserCollection reads the field
     * when it builds the strip's adapter.
     */
    private var collectionClickListener = View.OnClickListener { v: View ->

        val folderInfo = v.getTag(R.id.tag_item) as IdeaBookInfo
        ServiceLocator.get(AnalyticsTracker::class.java).trackClickWithId("content_collection_click", folderInfo.ideabook_id.toString())
        RouteNavigator.openUserIdeaBook("userDetail", folderInfo, "", "", userInfo.uid, activity, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws when the user info is missing. If arguments is null,
            // userInfo stays uninitialized and the first later access throws.
            userInfo = it.getParcelable(PARAM_USER_INFO)!!
            uid = userInfo.uid
            val fromAnalysisInfoOri = it.getParcelable<FromAnalysisInfo>(PARAM_FROM_ANALYSIS)!!
            isFromTab = it.getBoolean(PARAM_FROM_TAB)
            // Works on a clone of the caller's analysis info. If cloning throws, it falls back to
            // a new empty FromAnalysisInfo.
            try {
                fromAnalysisInfo = fromAnalysisInfoOri?.clone() ?: FromAnalysisInfo()
            } catch (e: Exception) {
                fromAnalysisInfo = FromAnalysisInfo()
            }
            // Appends the screen marker with an underscore only when act_from already has text.
            // For example, "" becomes "userDetailHome" and "home" becomes "home_userDetailHome".
            fromAnalysisInfo.act_from =
                fromAnalysisInfo.act_from + (if (TextUtils.isEmpty(fromAnalysisInfo.act_from)) "userDetailHome" else "_userDetailHome")
            if (fromAnalysisInfo.act_params == null) fromAnalysisInfo.act_params = TreeMap()
            // Every later analysis call carries the profile owner's uid in act_params.
            fromAnalysisInfo.act_params["owner_uid"] = uid


        }

        // The action is suffixed with the activity's hash code, so only broadcasts sent from the
        // same activity reach this receiver. It is unregistered in onDestroy.
        val filter =
            IntentFilter("com.zhuqu.m.flip.rceiver${activity?.hashCode() ?: 0}")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver, filter)

    }


    override fun onDestroy() {
        super.onDestroy()
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(mBroadcastReceiver) }
    }


    override fun onDetach() {
        super.onDetach()
        // Disposes all list and behavior subscriptions. A disposed CompositeDisposable also
        // disposes anything added to it later.
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flags are reset for each new view so the first getData on it is allowed to request.
        allReceived = true //是否已经可以重新请求全部列表
        noteReceived = true //是否已经可以重新请求笔记列表
        articleReceived = true //是否已经可以重新请求专栏列表
        blankReceived = true //是否已经可以重新请求白屏列表
        // initView must come first, because the subscriptions in bindViewModel use the adapter and
        // loadMorePageHelper.
        initView()
        bindViewModel()
        // When cached content survives a view recreation, no load runs and the new adapter shows
        // the existing dataList.
        if (dataList.isEmpty()) {
            // Other users' profiles start sorted by hot when is_follow_new is 0 and by time
            // otherwise; your own profile always starts sorted by time.
            selectedSort = if (!UserSession.getManager().isCurrentUser(userInfo.uid)) {
                if (userInfo.is_follow_new == 0) SORT_TYPE_HOT else SORT_TYPE_TIME
            } else {
                SORT_TYPE_TIME
            }
            requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
            // Passes true because selectedTag already equals the requested tag, and false would
            // return without loading.
            getData(selectedTag, true)
        }

        // Tabs are built after the load starts, so their counts come from the current userInfo.
        initTab()
    }

    /**
     * Replaces the listener used for collection items. Strips that were already built keep the old
     * listener.
     */
    fun setCollectionClickListener(collectionClickListener: View.OnClickListener) {
        this.collectionClickListener = collectionClickListener
    }

    /**
     * Replaces the decoration returned by getUserCollectionItemDecoration. A strip built earlier
     * keeps the old decoration, because removeItemDecoration looks up whichever instance the field
     * currently holds.
     */
    fun setUserCollectionItemDecoration(userCollectionItemDecoration: RecyclerView.ItemDecoration) {
        this.userCollectionItemDecoration = userCollectionItemDecoration
    }

    fun getCollectListener(): View.OnClickListener {
        return collectListener
    }

    fun getCollectionClickListener(): View.OnClickListener {
        return collectionClickListener
    }

    fun getOnClickTopicItemListener(): View.OnClickListener {
        return onClickTopicItemListener
    }

    fun getOpenArticleDetailClickListener(): View.OnClickListener {
        return openArticleDetailClickListener
    }

    fun getOpenPhotoDetailClickListener(): View.OnClickListener {
        return openPhotoDetailClickListener
    }

    fun getUserCollectionItemDecoration(): RecyclerView.ItemDecoration {
        return userCollectionItemDecoration
    }


    /**
     * 初始化用户的收藏夹列表
     */
    fun initUserCollection(infoList: ArrayList<IdeaBookInfo>?) {
        // A null or empty list hides the collection strip and returns.
        if (infoList == null || infoList.size == 0) {
            requireView().findViewById<ViewGroup>(R.id.rvMyCollection).visibility = View.GONE
            return
        }
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rvMyCollection).layoutManager = layoutManager
        // Removing before adding keeps repeated first-page responses from stacking the same
        // decoration.
        requireView().findViewById<RecyclerView>(R.id.rvMyCollection).removeItemDecoration(getUserCollectionItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.rvMyCollection).addItemDecoration(getUserCollectionItemDecoration())
        // A new adapter is built for every first page; it uses the click listener held in the
        // field at that moment.
        val collectionsAdapter = UserCollectionsAdapter(
            context, infoList, collectionClickListener
        )
        requireView().findViewById<RecyclerView>(R.id.rvMyCollection).adapter = collectionsAdapter

        requireView().findViewById<ViewGroup>(R.id.rvMyCollection).visibility = View.VISIBLE
    }

    private val longClickListener = View.OnLongClickListener { h ->
        val contentInfo = h.getTag(R.id.tag_item) as ContentInfo?
        contentInfo?.let {
            val manager = SettingCache.getInstance()
            // The pin dialog opens only when the right_code_503 setting equals 1, the viewer owns
            // the profile and the item has card_info. Otherwise the long click is not consumed.
            if (manager.getSettings().right_code_503 == 1 && UserSession.getManager().isCurrentUser(uid) && contentInfo.card_info != null) {
                var id = ""
                // The id is taken per type: 0 photo, 1 article, 5 blank, 63 topic. Any other type
                // leaves id empty, and setTop receives that empty id.
                when (contentInfo.type) {
                    0 -> {
                        id = contentInfo.photo.photo_info.id
                    }
                    1 -> {
                        id = contentInfo.article.article_info.aid
                    }
                    5 -> {
                        id = contentInfo.blank.blank_info.bid
                    }
                    63 -> {
                        id = contentInfo.topic.topic_info.id
                    }
                }
                val layout = View.inflate(context, R.layout.layout_textview, null)
                val c = DialogUtils.createDialog(context, layout)
                val tvOne = c.findViewById<TextView>(R.id.tv_one)
                val tvCancel = c.findViewById<TextView>(R.id.tv_cancel)

                // Already pinned items offer unpin (setTop with 0); the others offer pin (setTop
                // with 1) and record a click. The result comes back through noteViewModel's top
                // result, which triggers refresh.
                if (contentInfo.is_top == 1) {
                    tvOne.text = "取消置顶"
                    tvOne.setOnClickListener { v ->
                        noteViewModel.setTop(id, 0)
                        c.cancel()
                    }
                } else {
                    tvOne.text = "置顶"
                    tvOne.setOnClickListener { v ->
                        ServiceLocator.get(AnalyticsTracker::class.java).trackClick("content_top")
                        noteViewModel.setTop(id, 1)
                        c.cancel()
                    }
                }


                tvCancel.setOnClickListener { c.cancel() }
                c.show()
                // Returning true consumes the long click, so no other handler runs after the
                // dialog is shown.
                return@OnLongClickListener true
            }
            return@let
        }
        return@OnLongClickListener false
    }

    /**
     * Created with this fragment during construction, so it exists before onCreate registers it.
     */
    private val mBroadcastReceiver = LoadMoreBroadReceiver(this)

    /**
     * Resets paging, caches and tabs, then forces a reload of the selected tab. Received flags are
     * left unchanged, so if a request for that tab is still pending, getData shows loading and
     * waits for it instead of sending another.
     */
    fun refresh() {
        allIsOver = 0
        noteIsOver = 0
        articleIsOver = 0
        blankIsOver = 0
        requireView().findViewById<HHZLoadingView>(R.id.loading)?.showLoading()
        loadMorePageHelper.reset()
        clearAllStatus()
        adapter.notifyDataSetChanged()
        initTab()
        getData(selectedTag, true)
    }

    /**
     * Sends the tab's current page counter as the start id. The note tab reads userInfo.uid, while
     * the others use uid. Unknown tags send nothing.
     */
    private fun requestData(tag: Int) {
        when (tag) {
            TYPE_ALL -> allViewModel.getContentList(uid, allPage.toString(), null, selectedSort.toString())
            TYPE_NOTE -> photoListViewModel.getContentList(userInfo.uid, notePage.toString(), "photo", selectedSort.toString())
            TYPE_ARTICLE -> articleListViewModel.getContentList(uid, articlePage.toString(), "article", selectedSort.toString())
            TYPE_BLANK -> blankListViewModel.getContentList(uid, blankPage.toString(), "blank", selectedSort.toString())
        }
    }

    /**
     * Returns the selected tab's page counter: an Int for the all tab, a String for the others,
     * and "" for an unknown tag.
     */
    private fun getStartId(): Any {
        return when (selectedTag) {
            TYPE_ALL -> allPage
            TYPE_NOTE -> notePage.toString()
            TYPE_ARTICLE -> articlePage.toString()
            TYPE_BLANK -> blankPage.toString()
            else -> ""
        }
    }

    /**
     * Custom empty states apply only to your own profile; other profiles get the nick-based
     * message from initTab.
     */
    private fun showEmpty(customEmptyInfo: CustomEmptyInfo?) {
        if (!UserSession.getManager().isCurrentUser(uid)) return

        customEmptyInfo?.let {
            // Both the empty view's main click and its post button open the same link from
            // customEmptyInfo.
            val clickListener = View.OnClickListener { _ ->
                LinkRouter.openLink(context, it.link, "userDetail", fromAnalysisInfo, null)
            }
            val postClickListener = View.OnClickListener { _ ->
                LinkRouter.openLink(context, it.link, "userDetail", fromAnalysisInfo, null)
            }
            requireView().findViewById<HHZLoadingView>(R.id.loading).showCustomEmpty(it.getPic_url(), it.getInfo(), it.getBtn_info(), clickListener, postClickListener)
            // Attaches the empty info's statSign to the button group inside the loading view's
            // empty view.
            StatSignBinder.bind(it.statSign, requireView().findViewById<HHZLoadingView>(R.id.loading).emptyView.findViewById(R.id.ll_btn_group))
        } ?: kotlin.run {
            requireView().findViewById<HHZLoadingView>(R.id.loading).showEmpty(R.mipmap.img_404, "你还没有发布过任何内容")
        }
    }

    /**
     * TYPE_* values are the tab keys used by selectedTag, view tags and every when branch. SORT_*
     * values are sent as strings in requests.
     */
    companion object {
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"
        const val PARAM_FROM_TAB = "param_from_tab"
        private const val TYPE_ALL = 0
        private const val TYPE_NOTE = 1
        private const val TYPE_ARTICLE = 2
        private const val TYPE_BLANK = 3
        private const val TYPE_ANSWER = 4
        private const val SORT_TYPE_HOT = 0
        private const val SORT_TYPE_TIME = 1

        /**
         * Puts the three values that onCreate reads into the arguments bundle. The user info and
         * analysis info must be non-null because onCreate asserts them.
         */
        @JvmStatic
        fun newInstance(
            hzUserInfo: HZUserInfo,
            fromAnalysisInfo: FromAnalysisInfo,
            isFromTab: Boolean
        ): PersonalWaterFallFragment {
            return PersonalWaterFallFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_USER_INFO, hzUserInfo)
                    putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                    putBoolean(PARAM_FROM_TAB, isFromTab)
                }
            }
        }
    }
}
