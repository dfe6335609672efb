/*
 * Shows one user's published content as a two-column staggered feed split into five tabs: all,
 * photo, article, album and blank. Each tab keeps its own cached list, next-page counter, is-over
 * flag and "no request pending" flag. getData, requestData and the load-more helper ask the
 * activity-scoped PhotoListViewModel for a page. The per-tab observers in bindViewModel append
 * that page to the matching cache and copy it into dataList only while that tab is selected;
 * dataList is the list the adapter draws. Results from the behavior view model patch favorite and
 * like state in dataList in place. onViewCreated must build the adapter in initView before
 * bindViewModel and the first load, because both use it.
 */
package com.lorroro.m.ui.userCenter.personal

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.CustomEmptyInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IdeaBookInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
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
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.WaterFullAdapter
import com.lorroro.m.ui.homepage.home.feed.adapter.UserCollectionsAdapter
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.publishPhoto.vm.NoteViewModel
import com.lorroro.m.ui.userCenter.model.viewHolder.UserDraftViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DraftViewModel
import com.lorroro.m.ui.viewModel.PhotoListViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.vmmapping.ModelCenter
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.TreeMap
import analysis.AnalysisReporter

/**
 * onCreate dereferences the user and analysis arguments with !!, so an instance made without
 * newInstance, or without those two parcelables, throws in onCreate.
 */
class PersonalWaterFallFragment : BaseFragment<FragmentWaterFallHomepageBinding>() {
    
    companion object {
        /**
         * The two values selectedSort takes; it is sent to the server as its string form, so hot
         * becomes "0" and time becomes "1".
         */
        private const val SORT_TYPE_HOT = 0
        private const val SORT_TYPE_TIME = 1
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"
        const val PARAM_FROM_TAB = "param_from_tab"
        @JvmStatic
        fun newInstance(hzUserInfo: HZUserInfo, fromAnalysisInfo: FromAnalysisInfo, fromTab: Boolean): PersonalWaterFallFragment {
            val fragment = PersonalWaterFallFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER_INFO, hzUserInfo)
            bundle.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            bundle.putBoolean(PARAM_FROM_TAB, fromTab)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * One dp in pixels, resolved at first use. It is the unit for chip margins, paddings and
     * loading offsets, so dp1 * 16 is 16dp.
     */
    private val dp1: Int by lazy { DisplayUtils.dipToPx(context, 1f) }
    private lateinit var adapter: WaterFullAdapter
    /**
     * Toggled only by the sort chip in initTabSort, and read by every request as
     * selectedSort.toString().
     */
    private var selectedSort = 0 //0是热度 1是时间
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    private lateinit var layoutManager: WrapContentStaggereGridLayoutManager
    /**
     * The adapter gets this exact list in initView, so it must only be changed in place and never
     * reassigned. The five lists below are per-tab caches that are copied into it.
     */
    private val dataList = ArrayList<ContentInfo>()//数据
    private val allList = ArrayList<ContentInfo>()//全部
    private val noteList = ArrayList<ContentInfo>()//笔记
    private val articleList = ArrayList<ContentInfo>()//文章
    private val albumList = ArrayList<ContentInfo>()//专辑
    private val blankList = ArrayList<ContentInfo>()//体验
    /**
     * Each flag holds the server's is_over value for its tab; 1 means the last page has arrived.
     * It drives the footer and loadMorePageHelper.updateLoadState, and refresh sets all five back
     * to 0.
     */
    private var allIsOver: Int = 0//是否加载完
    private var noteIsOver: Int = 0//是否加载完
    private var articleIsOver: Int = 0//是否加载完
    private var albumListIsOver: Int = 0//专辑清单是否加载完
    private var blankIsOver: Int = 0//是否加载完
    /**
     * Each counter is the next page to request for its tab. While it is 1, the next response
     * counts as a first page and the observers clear that cache before adding. It goes up after a
     * page is stored.
     */
    private var allPage: Int = 1
    private var notePage: Int = 1
    private var articlePage: Int = 1
    private var albumListPage: Int = 1
    private var blankPage: Int = 1
    private lateinit var userInfo: HZUserInfo
    /**
     * Each flag is true while no first-page request from getData is pending for its tab. getData
     * sets it false after requesting, and the observers and the error observer set it true, so
     * switching tabs back and forth on an empty tab sends just one request. wikiListReceived
     * belongs to the album tab.
     */
    private var allReceived = true
    private var noteReceived = true
    private var articleReceived = true
    private var wikiListReceived = true
    private var blankReceived = true
    private var uid = ""
    /**
     * Holds one of the AppConstants.TAB_* ids. Observers push a response into dataList only when
     * their tab equals this value.
     */
    private var selectedTag = AppConstants.TAB_ALL
    /**
     * Set by the drafts stream. When the all tab comes back empty and this is above 0, the loading
     * view is just hidden and no empty view is shown.
     */
    private var draftcount = 0
    /**
     * Read from the arguments in onCreate. Together with a last-page flag of 1, it decides whether
     * the adapter shows a footer.
     */
    private var isFromTab = true
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }
    
    private val mDraftViewHolder: UserDraftViewHolder by lazy { UserDraftViewHolder.create(viewBinding.flDraft) }
    /**
     * An error subject bound to this fragment's lifecycle; it is handed to DraftViewModel.
     */
    private val showErrorObs: PublishSubject<Throwable> by lazy { ErrorUtils.createErrorSubject(this.bindToLifecycle(), activity) }
    /**
     * Scoped to the activity, so it outlives this fragment's view. When a new view registers its
     * observers, LiveData hands them the last value it posted.
     */
    private val mViewModel by activityViewModels<PhotoListViewModel>()
    /**
     * Scoped to this fragment through ViewModelProvider, unlike draftViewModel below, which is
     * built directly and so is not kept by a ViewModelStore.
     */
    private val behaviorViewModel by lazy {
        ViewModelProvider(this).get(BehaviorViewModel::class.java)
    }
    private val draftViewModel: DraftViewModel by lazy {
        DraftViewModel(showErrorObs)
    }
    private val noteViewModel by lazy {
        ViewModelProvider(this).get(NoteViewModel::class.java)
    }
    
    /**
     * The loader maps selectedTag to the server's type filter: null for all, then "photo",
     * "article", "album" and "blank", with the current sort. Its pages come back through the same
     * observers as any other request. getStartId() runs only once, when the lazy value is first
     * touched in initView; after that the observers and getData set the state through
     * updateLoadState.
     */
    val loadMorePageHelper: HhzLoadMorePageHelper<Any> by lazy {
        HhzLoadMorePageHelper<Any>({ startId: Any ->
            when {
                selectedTag == AppConstants.TAB_ALL -> {
                    mViewModel.getPersonalHomepageInfo(uid, startId.toString(), null, selectedSort.toString())
                }
                selectedTag == AppConstants.TAB_NOTE -> {
                    mViewModel.getPersonalHomepageInfo(uid, startId.toString(), "photo",  selectedSort.toString())
                }
                selectedTag == AppConstants.TAB_ARTICLE -> {
                    mViewModel.getPersonalHomepageInfo(uid, startId.toString(), "article", selectedSort.toString())
                }
                selectedTag == AppConstants.TAB_ALBUM -> {
                    mViewModel.getPersonalHomepageInfo(uid, startId.toString(), "album", selectedSort.toString())
                }
                selectedTag == AppConstants.TAB_BLANK -> {
                    mViewModel.getPersonalHomepageInfo(uid, startId.toString(), "blank", selectedSort.toString())
                }
            }
        }, getStartId())
    }
    
    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again on the next onViewCreated. Several of them call adapter, so initView must run
     * first.
     */
    private fun bindViewModel() {
        // Posted after a pin or unpin from the long-press dialog. The pinned order can change
        // every tab, so all caches are reloaded.
        noteViewModel.topLiveData.observe(viewLifecycleOwner) {
            refresh()
        }
        
        // Receives pages for the all tab. The sort chip, refresh and the load-more helper all
        // arrive here too, because they share the null type filter.
        mViewModel.defaultContentInfo.observe(viewLifecycleOwner, { model ->
            // 提前给ContentInfo对象的statSign赋值
            model.data?.list?.let {
                if (it.size > 0) {
                    model.data?.list.fillStatSigns()
                }
            }
            // Only the first page starts a new cache, and only the first page rebuilds the
            // idea-book row from idea_book.
            if (allPage == 1) {
                allList.clear()
                initUserCollection(model.data.idea_book)
            }
            // Requires list and is_over to be present; the !! throws on a response without them.
            allList.addAll(model.data?.list!!)
            // Checks the whole cache, not this page. With 20 items already cached, an empty later
            // page still moves allPage from 3 to 4; only an empty first page reaches the
            // empty-state branch.
            if (allList.size > 0) {
                allPage++
            } else if (selectedTag == AppConstants.TAB_ALL) {
                // Once drafts exist, the header shows them, so the empty page is left without an
                // empty view.
                if (draftcount <= 0) {
                    showEmpty(model.data?.browse_user_index)
                } else {
                    viewBinding.loading.loadingCompleteFullScreen()
                }
            }
            allIsOver = model.data?.is_over!!
            if (selectedTag == AppConstants.TAB_ALL) {
                clearData()
                // Gets allPage as an Int, while the other tabs pass a String, which matches the
                // types getStartId returns.
                loadMorePageHelper.updateLoadState(allIsOver, allPage)
                dataList.addAll(allList)
                if (dataList.size > 0) {
                    viewBinding.loading.loadingCompleteFullScreen()
                }
                // Footer only on the last page, and only when embedded as a tab. An is_over of 0
                // removes any footer left from earlier.
                if (allIsOver == 1 && isFromTab) {
                    adapter.setFooterCount(1)
                } else {
                    adapter.setFooterCount(0)
                }
                adapter.notifyDataSetChanged()
            }
            allReceived = true
            // The cache gets only this response's page, not allList. The action ends in the
            // activity's hash, the same action onCreate registers for, so only receivers in this
            // activity get it.
            PhotoCache.getInstance().contentList = model.data!!.list
            val intent = Intent("com.zhuqu.m.flip.rceiver" + activity.hashCode())
            intent.putExtra("needRefreshVp", true)
            LocalBroadcastManager.getInstance(viewBinding.tvTag.context).sendBroadcast(intent)
        })
        
        // One error stream serves every tab, so the failure is charged to the tab selected when it
        // arrives. That tab's pending flag is cleared, so a retry can be sent.
        mViewModel.errorLiveData.observe(viewLifecycleOwner, {
            val currentTag = selectedTag
            val data: ArrayList<ContentInfo>?
            var pageId = 1//页码
            // For the all tab the emptiness check looks at dataList, while the other tabs check
            // their own cache.
            if (currentTag == AppConstants.TAB_ALL) {
                allReceived = true
                data = dataList
                pageId = allPage
            } else if (currentTag == AppConstants.TAB_NOTE) {
                noteReceived = true
                data = noteList
                pageId = notePage
            } else if (currentTag == AppConstants.TAB_ARTICLE) {
                articleReceived = true
                data = articleList
                pageId = articlePage
            } else if (currentTag == AppConstants.TAB_ALBUM) {
                wikiListReceived = true
                data = albumList
                pageId = albumListPage
            } else if (currentTag == AppConstants.TAB_BLANK) {
                blankReceived = true
                data = blankList
                pageId = blankPage
            } else {
                data = null
            }
            viewBinding.loading.loadingCompleteFullScreen()
            if (activity != null && data != null) {
                // Nothing is on screen, so a full-screen error is shown. Its retry reloads the tab
                // captured above, even if the user has switched tabs since.
                if (data.isEmpty()) {
                    viewBinding.loading.showErrorFullScreen(getString(R.string.error_msg)) { v ->
                        viewBinding.loading.showLoadingFullScreen()
                        requestData(currentTag)
                    }
                }
                // A page counter above 1 means at least one page is cached, so the failure came
                // from load-more and the helper is told, so it can try again.
                if (pageId > 1) {
                    loadMorePageHelper.loadFailed()
                }
            }
        })
        
        // Photo tab pages. The cache is cleared on page 1 before the emptiness check, so an empty
        // first page still wipes the old photos.
        mViewModel.photoContentInfo.observe(viewLifecycleOwner, {
            
            if (notePage == 1) {
                noteList.clear()
            }
            // The list must be non-null here. is_over and the page counter are only updated for
            // non-empty pages.
            if (it.data?.list!!.size > 0) {
                // 提前给ContentInfo对象的statSign赋值
                it.data?.list.fillStatSigns()
                noteList.addAll(it.data?.list!!)
                notePage++
                noteIsOver = it.data?.is_over!!
                if (selectedTag == AppConstants.TAB_NOTE) {
                    clearData()
                    dataList.addAll(noteList)
                    if (noteIsOver == 1 && isFromTab) {
                        adapter.setFooterCount(1)
                    } else {
                        adapter.setFooterCount(0)
                    }
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(noteIsOver, notePage.toString())
                }
                // Only non-empty photo pages update PhotoCache and send the refresh broadcast.
                PhotoCache.getInstance().contentList = it.data?.list
                val intent = Intent("com.zhuqu.m.flip.rceiver" + activity.hashCode())
                intent.putExtra("needRefreshVp", true)
                LocalBroadcastManager.getInstance(viewBinding.tvTag.context).sendBroadcast(intent)
            } else if (selectedTag == AppConstants.TAB_NOTE && notePage == 1) {
                clearData()
                viewBinding.loading.loadingCompleteFullScreen()
            }
            noteReceived = true
        })
        
        mViewModel.articleContentInfo.observe(viewLifecycleOwner, {
            
            // Article pages. Unlike the photo tab, the page-1 clear happens only inside the
            // non-empty branch, so an empty response leaves articleList, articlePage,
            // articleIsOver and the grid as they were.
            if (it.data?.list != null && it.data?.list!!.size > 0) {
                // 提前给ContentInfo对象的statSign赋值
                it.data?.list.fillStatSigns()
                if (articlePage == 1) {
                    articleList.clear()
                }
                articleList.addAll(it.data?.list!!)
                articlePage++
                articleIsOver = it.data?.is_over!!
                if (selectedTag == AppConstants.TAB_ARTICLE) {
                    clearData()
                    dataList.addAll(articleList)
                    if (articleIsOver == 1 && isFromTab) {
                        adapter.setFooterCount(1)
                    } else {
                        adapter.setFooterCount(0)
                    }
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(articleIsOver, articlePage.toString())
                }
            }
            articleReceived = true
        })
        // Album pages. The cache is cleared on page 1 whatever arrives, and is_over is always
        // read. The grid is refreshed and loading hidden even when the page is empty.
        mViewModel.albumContentInfo.observe(viewLifecycleOwner, {
            if (albumListPage == 1) {
                albumList.clear()
            }
            if (it.data?.list != null && it.data?.list!!.size > 0) {
                // 提前给ContentInfo对象的statSign赋值
                it.data?.list.fillStatSigns()
                albumList.addAll(it.data?.list!!)
                albumListPage++
            }
            albumListIsOver = it.data?.is_over!!
            if (selectedTag == AppConstants.TAB_ALBUM) {
                clearData()
                dataList.addAll(albumList)
                if (albumListIsOver == 1 && isFromTab) {
                    adapter.setFooterCount(1)
                } else {
                    adapter.setFooterCount(0)
                }
                adapter.notifyDataSetChanged()
                viewBinding.loading.loadingCompleteFullScreen()
                loadMorePageHelper.updateLoadState(albumListIsOver, albumListPage.toString())
            }
            wikiListReceived = true
        })
        // Blank pages follow the article pattern: the page-1 clear and the display update happen
        // only for non-empty responses.
        mViewModel.blankContentInfo.observe(viewLifecycleOwner, {
            if (it.data?.list != null && it.data?.list!!.size > 0) {
                // 提前给ContentInfo对象的statSign赋值
                it.data?.list.fillStatSigns()
                if (blankPage == 1) {
                    blankList.clear()
                }
                blankList.addAll(it.data?.list!!)
                blankPage++
                blankIsOver = it.data?.is_over!!
                if (selectedTag == AppConstants.TAB_BLANK) {
                    clearData()
                    dataList.addAll(blankList)
                    if (blankIsOver == 1 && isFromTab) {
                        adapter.setFooterCount(1)
                    } else {
                        adapter.setFooterCount(0)
                    }
                    adapter.notifyDataSetChanged()
                    if (dataList.size > 0) {
                        viewBinding.loading.loadingCompleteFullScreen()
                    }
                    loadMorePageHelper.updateLoadState(blankIsOver, blankPage.toString())
                }
            }
            blankReceived = true
        })
        
        // it.second is a photo id. The first photo item (type 0) with that id is marked favorited,
        // its count goes up by one (for example 7 to 8), and the new counter is registered with
        // ModelCenter. The collection dialog then opens with it.first and the id, even when no
        // item matched.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner, {
            var position = -1
            for ((index, item) in dataList.withIndex()) {
                if (item.type == 0 && TextUtils.equals(item.photo.photo_info.id, it.second)) {
                    position = index
                    item.photo.photo_info.is_favorited = 1
                    item.photo.counter.favorite += 1
                    ModelCenter.register(item.photo.toCounterEntity())
                    break
                }
            }
            if (position >= 0) {
                // Adding headerCount turns an index in dataList into an adapter position. The
                // non-null payload makes RecyclerView send a partial bind instead of a full one.
                adapter.notifyItemChanged(position + adapter.headerCount, Any())
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }).callback = { behaviorViewModel.postError(it) }
        
        // The reverse of the handler above: the first photo matching it.second is marked not
        // favorited and its count drops, for example 8 to 7. No dialog is shown.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner, {
            var position = -1
            for ((index, item) in dataList.withIndex()) {
                if (item.type == 0 && TextUtils.equals(item.photo.photo_info.id, it.second)) {
                    position = index
                    item.photo.photo_info.is_favorited = 0
                    item.photo.counter.favorite -= 1
                    ModelCenter.register(item.photo.toCounterEntity())
                    break
                }
            }
            if (position >= 0) {
                adapter.notifyItemChanged(position + adapter.headerCount, Any())
            }
        }).callback = { behaviorViewModel.postError(it) }
        
        // Updates matching items through BehaviorActionHelper. The album observer further down
        // also listens to this LiveData, and both run on each value.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner, {
            BehaviorActionHelper.updateItemsByObjId(adapter, dataList, it.second, 2, 0, "userDetail")
        }).callback = { behaviorViewModel.postError(it) }
        
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner, {
            BehaviorActionHelper.updateItemsByObjId(adapter, dataList, it.second, 2, 1, "userDetail")
        }).callback = { behaviorViewModel.postError(it) }
        
        // Results here mark article, guide and blank items as favorited through behaviorFav, which
        // also opens the collection dialog.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner, {
            behaviorFav(it)
        }).callback = { behaviorViewModel.postError(it) }
        
        // Results here clear the favorite on article, guide and blank items through
        // behaviorDisfav.
        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner, {
            behaviorDisfav(it)
        }).callback = { behaviorViewModel.postError(it) }
        //草稿箱
        draftViewModel.draftsResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribe(SafeConsumer<List<*>>({ draftList ->
                    
                    draftcount = draftList.size
                    // Draft lookup runs on the io scheduler and is delivered on the main thread
                    // until the lifecycle ends; DROP discards values the consumer can't keep up
                    // with. Errors are swallowed.
                    adapter.setHeaderState(draftList.size)
                }, SafeConsumer.wrapErrorConsumer { throwable -> }))
        
        // Marks every album item (type 12) whose album_id equals it.second as liked, adds one to
        // its like count and registers the counter. It does not stop at the first match.
        behaviorViewModel?.unfollowTopicLiveData?.observeSafely(viewLifecycleOwner) {
            for (info in dataList) {
                if (info.type != 12 || !TextUtils.equals(info.album_info.album_id, it.second)) {
                    continue
                }
                info.album_info.is_like = 1
                info.album_info.counter.like += 1
                info.album_info.toCounterEntity()?.let { ModelCenter.register(it) }
            }
        }?.callback = { behaviorViewModel.postError(it) }
        
        // Clears is_like and subtracts one from the like count on every album item matching
        // it.second.
        behaviorViewModel?.disFavouriteLiveData?.observeSafely(viewLifecycleOwner) {
            for (info in dataList) {
                if (info.type != 12 || !TextUtils.equals(info.album_info.album_id, it.second)) {
                    continue
                }
                info.album_info.is_like = 0
                info.album_info.counter.like -= 1
                info.album_info.toCounterEntity()?.let { ModelCenter.register(it) }
            }
        }?.callback = { behaviorViewModel.postError(it) }
    }
    
    
    /**
     * Searches dataList for the first article (1), guide (2) or blank (5) item whose id equals
     * it.second. That item gets is_favorited 0 and one less favorite, then the loop ends. Photos
     * (type 0) and other types are skipped, and no counter is registered with ModelCenter here.
     */
    private fun behaviorDisfav(it: Pair<ApiModel<String>, String>) {
        var position = -1
        loop@ for ((index, item) in dataList.withIndex()) {
            when (item.type) {
                0 -> {
                }
                1 -> {
                    if (TextUtils.equals(item.article.article_info.aid, it.second)) {
                        position = index
                        item.article.article_info.is_favorited = 0
                        item.article.counter.favorite -= 1
                        break@loop
                    }
                }
                2 -> {
                    if (TextUtils.equals(item.guide.guide_info.id, it.second)) {
                        
                        position = index
                        item.guide.guide_info.is_favorited = 0
                        item.guide.counter.favorite -= 1
                        break@loop
                    }
                }
                5 -> {
                    if (TextUtils.equals(item.blank.blank_info.bid, it.second)) {
                        position = index
                        item.blank.blank_info.is_favorited = 0
                        item.blank.counter.favorite -= 1
                        break@loop
                    }
                }
                else -> {
                }
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position + adapter.headerCount, Any())
        }
    }
    
    /**
     * Same search as behaviorDisfav, but it sets is_favorited to 1 and adds one. It then always
     * opens the collection dialog, even when no item matched.
     */
    private fun behaviorFav(it: Pair<ApiModel<String>, String>) {
        var position = -1
        loop@ for ((index, item) in dataList.withIndex()) {
            when (item.type) {
                0 -> {
                }
                1 -> {
                    if (TextUtils.equals(item.article.article_info.aid, it.second)) {
                        position = index
                        item.article.article_info.is_favorited = 1
                        item.article.counter.favorite += 1
                        break@loop
                    }
                }
                2 -> {
                    if (TextUtils.equals(item.guide.guide_info.id, it.second)) {
                        position = index
                        item.guide.guide_info.is_favorited = 1
                        item.guide.counter.favorite += 1
                        break@loop
                    }
                }
                5 -> {
                    if (TextUtils.equals(item.blank.blank_info.bid, it.second)) {
                        position = index
                        item.blank.blank_info.is_favorited = 1
                        item.blank.counter.favorite += 1
                        break@loop
                    }
                }
                else -> {
                }
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position + adapter.headerCount, Any())
        }
        DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
    }
    
    
    /**
     * Adds one chip per tab to the dropdown. Selection drives both the gray background and the
     * text color through a state list, and the chip's tag holds its tab id.
     */
    private fun addTabView(i: Int) {
        // A tab whose counter is 0 gets no chip; a user with no articles, for example, sees no
        // article chip.
        if (getCount(i) == 0) return
        val rl = viewBinding.llTag
        val tvTag = TextView(context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only the first chip added gets the 16dp leading inset.
        lp.leftMargin = if (viewBinding.llTag.childCount == 0) dp1 * 16 else 0
        tvTag.layoutParams = lp
        tvTag.setPadding(dp1 * 12, dp1 * 4, dp1 * 12, dp1 * 4)
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tvTag.tag = i
        tvTag.context?.let { context ->
            val drawable = StateListDrawable()
            drawable.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, R.drawable.bg_gray_corner_90))
            drawable.addState(intArrayOf(-android.R.attr.state_selected), null)
            tvTag.background = drawable
            val color = ContextCompat.getColorStateList(context, R.color.personal_homepage_tab_select_color)!!
            tvTag.setTextColor(color)
        }
        tvTag.text = "${getTitle(i)} （${getCount(i)}）"
        // Selects only the tapped chip, loads its tab if it differs from the current one, updates
        // the header label, then folds the dropdown.
        tvTag.setOnClickListener {
            val size = rl.childCount
            for (j in 0 until size) {
                val v = rl.getChildAt(j)
                v.isSelected = it == v
                if (v.isSelected) {
                    // getData only loads when its tab differs from selectedTag, so this check has
                    // to happen before selectedTag is assigned; the other order would skip the
                    // load.
                    if (selectedTag != v.tag as Int) {
                        getData(v.tag as Int)
                    }
                    selectedTag = v.tag as Int
                }
            }
            viewBinding.tvTag.text = "${getTitle(selectedTag)} （${getCount(selectedTag)}）"
            viewBinding.llTag.visibility = View.GONE
            viewBinding.ivTag.setImageResource(R.mipmap.ic_down_arrow)
        }
        tvTag.isSelected = i == selectedTag
        viewBinding.llTag.addView(tvTag)
    }
    
    /**
     * Empties every cache and sets all page counters to 1, so the next responses count as first
     * pages. The is-over and pending flags are left alone; refresh resets the is-over flags
     * itself.
     */
    private fun clearAllStatus() {
        dataList.clear()
        allList.clear()
        noteList.clear()
        articleList.clear()
        albumList.clear()
        blankList.clear()
        allPage = 1
        notePage = 1
        albumListPage = 1
        articlePage = 1
        blankPage = 1
    }
    
    /**
     * Empties the visible list and tells the adapter right away, so it never holds positions from
     * the old list. Callers refill dataList and notify again.
     */
    private fun clearData() {
        val size = dataList.size
        dataList.clear()
        adapter.notifyDataSetChanged()
    }
    
    /**
     * Reads the per-tab totals from userInfo.counter. It returns 0 when the counter is null or the
     * id is unknown, and addTabView then skips the chip.
     */
    private fun getCount(i: Int): Int {
        var count = 0
        val counter = userInfo.counter
        if (counter != null) {
            when (i) {
                AppConstants.TAB_ALL -> {
                    count = counter.main_content
                }
                AppConstants.TAB_NOTE -> {
                    count = counter.photo
                }
                AppConstants.TAB_ARTICLE -> {
                    count = counter.article
                }
                AppConstants.TAB_ALBUM -> {
                    count = counter.album
                }
                AppConstants.TAB_BLANK -> {
                    count = counter.blank
                }
            }
        }
        return count
    }
    
    /**
     * Does nothing unless the tab changes or forceRequest is set. It then shows a loading view and
     * puts the helper's paging state back to this tab's saved page and is-over flag. A cached list
     * is shown at once and scrolled to the top; an empty cache starts a first-page request.
     */
    private fun getData(i: Int, forceRequest: Boolean = false) {
        // Exits when the bound views are missing.
        viewBinding.loading ?: let { return }
        viewBinding.rv ?: let { return }
        if (i != selectedTag || forceRequest) {
            viewBinding.loading.showLoadingFullScreen()
            // A synthetic ACTION_CANCEL ends any drag in progress on the grid, so a gesture begun
            // on the old list doesn't carry over to the new one.
            val motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
            viewBinding.rv.dispatchTouchEvent(motionEvent)
            
            when (i) {
                AppConstants.TAB_ALL -> {
                    loadMorePageHelper.updateLoadState(allIsOver, allPage)
                    if (allList.isEmpty()) {
                        // If a request is already pending, the loading view stays up until that
                        // response arrives, and no second request is sent.
                        if (allReceived) {
                            requestData(i)
                            allReceived = false
                        }
                    } else {
                        clearData()
                        dataList.addAll(allList)
                        adapter.notifyDataSetChanged()
                        viewBinding.loading.loadingCompleteFullScreen()
                        scrollToTop()
                    }
                }
                AppConstants.TAB_NOTE -> {
                    loadMorePageHelper.updateLoadState(noteIsOver, notePage.toString())
                    if (noteList.isEmpty()) {
                        if (noteReceived) {
                            requestData(i)
                            noteReceived = false
                        }
                    } else {
                        clearData()
                        dataList.addAll(noteList)
                        adapter.notifyDataSetChanged()
                        viewBinding.loading.loadingCompleteFullScreen()
                        scrollToTop()
                    }
                }
                AppConstants.TAB_ARTICLE -> {
                    loadMorePageHelper.updateLoadState(articleIsOver, articlePage.toString())
                    if (articleList.isEmpty()) {
                        if (articleReceived) {
                            requestData(i)
                            articleReceived = false
                        }
                    } else {
                        clearData()
                        dataList.addAll(articleList)
                        adapter.notifyDataSetChanged()
                        viewBinding.loading.loadingCompleteFullScreen()
                        scrollToTop()
                    }
                }
                AppConstants.TAB_ALBUM -> {
                    loadMorePageHelper.updateLoadState(albumListIsOver, albumListPage.toString())
                    if (albumList.isEmpty()) {
                        if (wikiListReceived) {
                            requestData(i)
                            wikiListReceived = false
                        }
                    } else {
                        clearData()
                        dataList.addAll(albumList)
                        adapter.notifyDataSetChanged()
                        viewBinding.loading.loadingCompleteFullScreen()
                        scrollToTop()
                    }
                }
                AppConstants.TAB_BLANK -> {
                    loadMorePageHelper.updateLoadState(blankIsOver, blankPage.toString())
                    if (blankList.isEmpty()) {
                        if (blankReceived) {
                            requestData(i)
                            blankReceived = false
                        }
                    } else {
                        clearData()
                        dataList.addAll(blankList)
                        adapter.notifyDataSetChanged()
                        viewBinding.loading.loadingCompleteFullScreen()
                        scrollToTop()
                    }
                }
            }
        }
    }
    
    /**
     * Seeds the load-more helper. It returns an Int for the all tab and Strings for the others,
     * the same types getData passes to updateLoadState. An unknown tab gives "".
     */
    private fun getStartId(): Any {
        return when (selectedTag) {
            AppConstants.TAB_ALL -> {
                allPage
            }
            AppConstants.TAB_NOTE -> {
                notePage.toString()
            }
            AppConstants.TAB_ARTICLE -> {
                articlePage.toString()
            }
            AppConstants.TAB_ALBUM -> {
                albumListPage.toString()
            }
            AppConstants.TAB_BLANK -> {
                blankPage.toString()
            }
            else -> ""
        }
    }
    
    /**
     * Display label for each tab id; any other id gets "".
     */
    private fun getTitle(i: Int): String {
        return when (i) {
            AppConstants.TAB_ALL -> "全部"
            AppConstants.TAB_NOTE -> "图片与视频"
            AppConstants.TAB_ARTICLE -> "整屋"
            AppConstants.TAB_ALBUM -> "清单"
            AppConstants.TAB_BLANK -> "文章"
            else -> ""
        }
    }
    
    /**
     * Rebuilds the dropdown from the current counters and reloads drafts for one's own profile.
     * Runs on view creation, on refresh and from updateCounter.
     */
    private fun initTab() {
        viewBinding.llTag ?: let { return }
        getDraft()
        viewBinding.llTag.removeAllViews()
        addTabView(AppConstants.TAB_ALL)
        addTabView(AppConstants.TAB_NOTE)
        addTabView(AppConstants.TAB_ARTICLE)
        addTabView(AppConstants.TAB_ALBUM)
        addTabView(AppConstants.TAB_BLANK)
        initTabSort()
        // No chips means every counter is 0, so the tag and sort bar is hidden.
        if (viewBinding.llTag.childCount == 0) {
            viewBinding.rlTagSort.visibility = View.GONE
            // For the profile owner, the empty state comes from showEmpty in the all-tab observer
            // instead.
            if (!isCurrentUser(uid)) {
                val info = "${userInfo.nick}还没有发布过任何内容"
                viewBinding.loading.showEmpty(R.mipmap.icon_empty_feed, info)
            }
        } else {
            viewBinding.rlTagSort.visibility = View.VISIBLE
        }
        viewBinding.llTag.visibility = View.GONE
    }
    
    /**
     * Writes the current tab and sort into the header and wires the header's two click targets.
     */
    private fun initTabSort() {
        viewBinding.tvTag.text = "${getTitle(selectedTag)} （${getCount(selectedTag)}）"
        if (selectedSort == 1) {
            viewBinding.tvTagSort.text = "按时间"
        } else {
            viewBinding.tvTagSort.text = "按热度"
        }
        // The header label opens or folds the chip dropdown and flips the arrow icon to match.
        viewBinding.tvTag.setOnClickListener {
            if (viewBinding.llTag.visibility != View.VISIBLE) {
                viewBinding.llTag.visibility = View.VISIBLE
                viewBinding.ivTag.setImageResource(R.mipmap.ic_up_arrow)
            } else {
                viewBinding.llTag.visibility = View.GONE
                viewBinding.ivTag.setImageResource(R.mipmap.ic_down_arrow)
            }
        }
        // Switches between hot and time sorting. The sort applies to every cached tab, so all
        // caches are dropped and the current tab is fetched again from page 1. The is-over flags
        // and the load-more helper are not reset here.
        viewBinding.tvTagSort.setOnClickListener {
            if (selectedSort == SORT_TYPE_HOT) {
                selectedSort = SORT_TYPE_TIME
                viewBinding.tvTagSort.text = "按时间"
            } else {
                selectedSort = SORT_TYPE_HOT
                viewBinding.tvTagSort.text = "按热度"
            }
            clearAllStatus()
            adapter.notifyDataSetChanged()
            requestData(selectedTag)
        }
    }
    
    /**
     * Sets up the two-column grid, the adapter over dataList, load-more on scroll, and the loading
     * view's offsets.
     */
    private fun initView() {
        layoutManager = WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps, so cards stay put when pages are appended.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rv.layoutManager = layoutManager
        
        // Zero durations and no change animations, so the in-place notifyItemChanged updates from
        // favorite and like results don't fade or flash.
        viewBinding.rv.itemAnimator?.addDuration = 0
        viewBinding.rv.itemAnimator?.changeDuration = 0
        viewBinding.rv.itemAnimator?.moveDuration = 0
        viewBinding.rv.itemAnimator?.removeDuration = 0
        (viewBinding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = WaterFullAdapter(context, dataList, fromAnalysisInfo, onClickTopicItemListener,
                openArticleDetailClickListener, openPhotoDetailClickListener,
                collectListener, longClickListener, onWaterFallAlbumClickListener)
        viewBinding.rv.adapter = adapter
        // The load-more helper is first created here, when selectedTag is read for its start id.
        loadMorePageHelper.addScrollListener(viewBinding.rv)
        viewBinding.loading.isEnabledNestedScrolling(true)
        viewBinding.loading.changeEmptyLocation(30 * dp1)
        viewBinding.loading.changeLoadingLocation(30 * dp1)
    }
    
    /**
     * Views without a TopicInfo in their tag are ignored.
     */
    val onClickTopicItemListener = View.OnClickListener { v ->
        val topic = v.getTag(R.id.tag_topic) as TopicInfo?
        topic ?: return@OnClickListener
        topic.run {
            RouteNavigator.toTopicDetail("userDetail", id, title, null, fromAnalysisInfo)
        }
    }
    /**
     * toggleLike gets the first chance at the click; when it handles it, no navigation happens.
     * Otherwise routing goes by type: 1 article, 2 guide, 5 blank, 8 mock (video quick view when
     * video_info is present, else its link), 1018 folder. Other types do nothing. A "Recommend"
     * event is logged when the author's user_info.type is "2".
     */
    val openArticleDetailClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = v.getTag(R.id.tag_recommend_position) as Int
        val type = contentInfo.type
        if (toggleLike(behaviorViewModel, v, contentInfo, fromAnalysisInfo, false)) return@OnClickListener
        when (type) {
            1 -> {
                val article = contentInfo.article
                article.article_info?.let {
                    val aid = it.aid
                    RouteNavigator.toArticleDetailWithStatSign("userDetail", null, aid, fromAnalysisInfo, false,
                            contentInfo.statSign)
                    if (TextUtils.equals(article.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
            2 -> {
                val guide = contentInfo.guide
                guide.guide_info?.let {
                    RouteNavigator.toGuideDetailWithStatSign("userDetail", it.id, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(guide.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
            5 -> {
                val blank = contentInfo.blank
                blank.blank_info?.let {
                    RouteNavigator.toBlankDetailWithStatSign("userDetail",
                            it.bid, false, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(blank.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
            8 -> {
                val mock = contentInfo.mock.mock_info
                val link = mock.link
                val bid = mock.id
                if (mock.video_info != null) {
                    RouteNavigator.toVideoQuickView("userDetail", contentInfo, fromAnalysisInfo)
                } else {
                    LinkRouter.openLink(context, link, "userDetail", fromAnalysisInfo, null)
                }
                if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            1018 -> {
                contentInfo.folder?.run {
                    RouteNavigator.toIdeaBookDetail("userDetail", WaterFallIdeaBookInfo.getIdeaBookInfo(this), nick, avatar, this@PersonalWaterFallFragment.activity, 0)
                }
            }
        }
    }
    /**
     * When toggleLike takes the click, the same position in the all or photo cache is also marked
     * liked; the other tabs' caches are not touched. Otherwise the photo detail opens with the
     * item's stat sign.
     */
    val openPhotoDetailClickListener = View.OnClickListener { v ->
        val feedInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = v.getTag(R.id.tag_recommend_position) as Int
        if (toggleLike(behaviorViewModel, v, feedInfo, fromAnalysisInfo, false)) {
            when (selectedTag) {
                AppConstants.TAB_ALL -> {
                    allList[position].photo.photo_info.is_liked = 1
                }

                AppConstants.TAB_NOTE -> {
                    noteList[position].photo.photo_info.is_liked = 1
                }
            }
            return@OnClickListener
        }
        val photoListInfo = feedInfo.photo
        RouteNavigator.toPhotoDetailWithStatSign(photoListInfo.photo_info.id, photoListInfo, false, "userDetail",
                fromAnalysisInfo, feedInfo.statSign)
        if (TextUtils.equals(feedInfo.photo.user_info.type, "2")) {
            EventTracker.logText("Recommend")
        }
    }
    
    
    /**
     * Turns the tapped view's tags into a behavior action on behaviorViewModel.
     */
    val collectListener = View.OnClickListener { v ->
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo)
    }
    
    /**
     * Offers pin and unpin only to the profile owner with the pin permission, and only on items
     * that carry card_info. The object id comes from the type: 0 photo, 1 article, 5 blank, 63
     * topic; any other type leaves it "". Returning false lets the long-press pass on, and true
     * consumes it once the dialog is shown.
     */
    private val longClickListener = View.OnLongClickListener {
        var objId = ""
        val feedInfo = it.getTag(R.id.tag_item) as ContentInfo? ?: let {
            return@OnLongClickListener false
        }
        
        if (!hasPermission("user_permission_person_top_503") || !isCurrentUser(uid) || feedInfo.card_info == null) {
            return@OnLongClickListener false
        }
        when(feedInfo.type) {
            0 -> objId = feedInfo.photo.photo_info.id
            1 -> objId = feedInfo.article.article_info.aid
            5 -> objId = feedInfo.blank.blank_info.bid
            63 -> objId = feedInfo.topic.topic_info.id
        }
        
        val view = View.inflate(context, R.layout.dialog_top_content, null)
        val dialog = DialogUtil.showBottomDialog(context, view)
        val tv_one = dialog.findViewById(R.id.tv_one) as TextView
        val tv_two = dialog.findViewById(R.id.tv_two) as TextView
        // is_top 1 offers unpin (setTopContent with 0), and anything else offers pin with 1.
        // Success comes back through topLiveData, which runs refresh.
        if (feedInfo.is_top == 1) {
            tv_one.text = "取消置顶"
            tv_one.setOnClickListener {
                noteViewModel.setTopContent(objId, 0)
                dialog.cancel()
            }
        } else {
            tv_one.text = "置顶"
            tv_one.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("content_top")
                noteViewModel.setTopContent(objId, 1)
                dialog.cancel()
            }
        }
        tv_two.setOnClickListener { dialog.cancel() }
        dialog.show()
        
        return@OnLongClickListener true
    }
    
    /**
     * Album item taps open album_link. The like button likes the album when is_like is 0, and
     * otherwise undoes the like.
     */
    private val onWaterFallAlbumClickListener = object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
        override fun onItemClick(contentInfo: ContentInfo) {
            DeepLinkRouter.routeUrl(activity, contentInfo.album_info.album_link)
        }
        
        override fun onLikeClick(contentInfo: ContentInfo) {
            if (contentInfo.album_info.is_like == 0) {
                behaviorViewModel?.likeAlbum(contentInfo.album_info.album_id, fromAnalysisInfo.apply { applyStatSign(contentInfo.statSign) })
            } else {
                behaviorViewModel?.dislike("9", contentInfo.album_info?.album_id, "", fromAnalysisInfo)
            }
        }
    }
    
    /**
     * Registered in onCreate on the activity-keyed action and unregistered in onDestroy.
     */
    private val mBroadcastReceiver = LoadMoreBroadReceiver(this)

    /**
     * Asks for the tab's current page with its type filter and sort; the reply arrives through
     * that tab's observer. The photo tab reads userInfo.uid, which follows the latest
     * updateCounter, while the others use uid, which is fixed in onCreate.
     */
    private fun requestData(i: Int) {
        when (i) {
            AppConstants.TAB_ALL -> {
                mViewModel.getPersonalHomepageInfo(uid, allPage.toString(), null, selectedSort.toString())
            }
            AppConstants.TAB_NOTE -> {
                mViewModel.getPersonalHomepageInfo(userInfo.uid, notePage.toString(), "photo", selectedSort.toString())
            }
            AppConstants.TAB_ARTICLE -> {
                mViewModel.getPersonalHomepageInfo(uid, articlePage.toString(), "article", selectedSort.toString())
            }
            AppConstants.TAB_ALBUM -> {
                mViewModel.getPersonalHomepageInfo(uid, albumListPage.toString(), "album", selectedSort.toString())
            }
            AppConstants.TAB_BLANK -> {
                mViewModel.getPersonalHomepageInfo(uid, blankPage.toString(), "blank", selectedSort.toString())
            }
        }
    }
    
    /**
     * Posted so the scroll runs after the layout that the preceding notifyDataSetChanged
     * schedules.
     */
    private fun scrollToTop() {
        viewBinding.rv.post {
            layoutManager.scrollToPosition(0)
        }
    }
    
    /**
     * Shown only on one's own profile. With server info it shows a custom empty view with three
     * actions and reports the link view with info.statSign; without it, it shows a generic
     * message.
     */
    private fun showEmpty(info: CustomEmptyInfo?) {
        if (!isCurrentUser(uid)) {
            return
        }
        if (info != null) {
            val onTopClick = View.OnClickListener {
                val dialog = Dialog(requireContext(), R.style.loadingTransparentDialog)
                dialog.setContentView(R.layout.dialog_user_center_empty_tip)
                // The dialog's width is set below to screen width minus 106dp. On a 1080px-wide
                // screen at density 3 that is 1080 - 318 = 762px.
                dialog.window?.setGravity(Gravity.CENTER)
                //根据屏幕宽度 改变dialog宽度
                dialog.window?.attributes = dialog.window?.attributes?.apply { width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(dialog.context, 106f) }
                dialog.setCanceledOnTouchOutside(true)
                dialog.findViewById<TextView>(R.id.tvDesc).text = info.extra_info
                dialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
            val onMiddleClick = View.OnClickListener {
                // The middle action is tracked, then opens info.link.
                ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("homepage_empty_post")
                LinkRouter.openLink(context, info.link, "userDetail", fromAnalysisInfo, null)
            }
            val onBottomClick = View.OnClickListener {
                RouteNavigator.toWeb("AboutHaohaozhuActivity", AppConstants.getQualificationsUrl())
            }
            viewBinding.loading.showCustomEmpty(info.pic_url, info.info, info.btn_info, onTopClick, onMiddleClick, onBottomClick)
            AnalysisReporter.reportViewClick(info.statSign, viewBinding.loading.customEmptyView.findViewById<View>(R.id.tvLink))
        } else {
            viewBinding.loading.showEmpty(R.mipmap.icon_empty_feed, "你还没有发布过任何内容")
        }
    }
    
    /**
     * Drafts are loaded only for one's own profile. The count comes back through the draftsResult
     * stream in bindViewModel.
     */
    fun getDraft() {
        if (TextUtils.equals(uid, currentUserUid())) {
            draftViewModel.loadDrafts()
        }
    }
    
    /**
     * Called only for page 1 of the all tab. An empty idea_book hides the row. Otherwise it gets a
     * new horizontal adapter each time, and the decoration is added only while none is attached,
     * so spacing doesn't stack on repeated first pages.
     */
    fun initUserCollection(idea_book: ArrayList<IdeaBookInfo>) {
        if (idea_book.size == 0) {
            viewBinding.rvMyCollection.visibility = View.GONE
        } else {
            viewBinding.rvMyCollection.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            if (viewBinding.rvMyCollection.itemDecorationCount == 0) {
                viewBinding.rvMyCollection.addItemDecoration(userCollectionItemDecoration)
            }
            viewBinding.rvMyCollection.adapter = UserCollectionsAdapter(requireContext(), idea_book, collectionClickListener)
            viewBinding.rvMyCollection.visibility = View.VISIBLE
        }
    }
    
    var collectionClickListener = View.OnClickListener {
        // The clicked card's IdeaBookInfo is expected in its R.id.tag_item tag.
        val ideaBookInfo = it.getTag(R.id.tag_item) as IdeaBookInfo
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectOnly("content_collection_click", ideaBookInfo.ideabook_id.toString())
        RouteNavigator.toIdeaBookDetailOfUser("userDetail", ideaBookInfo, "", "", userInfo.uid, activity, 0)
    }
    
    
    /**
     * Gives the first card a 5dp left inset and every card an 8dp right inset; the last-item
     * branch sets the same 8dp. For three cards: item 0 gets 5dp left and 8dp right, items 1 and 2
     * get 8dp right.
     */
    var userCollectionItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.left = DisplayUtils.dipToPx(context, 5f)
            }
            outRect.right = DisplayUtils.dipToPx(context, 8f)
            val itemCount = parent.adapter!!.itemCount
            if (position == itemCount - 1) {
                outRect.right = DisplayUtils.dipToPx(context, 8f)
            }
        }
    }
    
    /**
     * Reads the arguments, sets up the analysis context for this page, and listens for the
     * activity-keyed refresh broadcast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            userInfo = getParcelable(PARAM_USER_INFO)!!
            uid = userInfo.uid
            val fromAnalysis = getParcelable<FromAnalysisInfo>(PARAM_FROM_ANALYSIS)!!
            isFromTab = getBoolean(PARAM_FROM_TAB)
            // Changes a clone so the caller's analysis object keeps its values. If clone() throws,
            // a blank FromAnalysisInfo is used.
            fromAnalysisInfo = try {
                fromAnalysis.clone()
            } catch (e: Exception) {
                FromAnalysisInfo()
            }
            // Appends this page to act_from with a "_" separator unless it is empty: "" becomes
            // "userDetailHome", and "home" becomes "home_userDetailHome". owner_uid is then set in
            // a map created if missing.
            fromAnalysisInfo.let { analysisInfo ->
                analysisInfo.act_from = analysisInfo.act_from + (if (TextUtils.isEmpty(analysisInfo.act_from))
                    "userDetailHome" else "_userDetailHome")
                if (analysisInfo.act_params == null) {
                    analysisInfo.act_params = TreeMap()
                }
                analysisInfo.act_params["owner_uid"] = uid
            }
        }
        
        // The same action string the observers send on, with the activity's hash, so fragments in
        // other activities don't react.
        val filter = IntentFilter("com.zhuqu.m.flip.rceiver" + activity.hashCode())
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver, filter)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        context ?: let {
            return
        }
        // Unregisters only when a context is still attached; otherwise the early return above
        // skips this.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(mBroadcastReceiver)
    }
    
    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }
    
    /**
     * Pending flags are set to true again because observers from the old view are gone, so no
     * pending reply will reset them. The fields outlive the view, so a cached dataList is reused
     * and a forced load happens only when it is empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allReceived = true
        noteReceived = true
        articleReceived = true
        wikiListReceived = true
        blankReceived = true
        initView()
        bindViewModel()
        if (dataList.isEmpty()) {
            viewBinding.loading.showLoadingFullScreen()
            getData(selectedTag, true)
        }
        initTab()
    }
    
    /**
     * Drops every is-over flag, the helper's paging state and all caches, rebuilds the chips, then
     * forces a first-page reload of the selected tab. It still requires the view, because it uses
     * the adapter and the bound views.
     */
    fun refresh() {
        allIsOver=0
        noteIsOver=0
        articleIsOver=0
        albumListIsOver=0
        blankIsOver=0
        viewBinding.loading?.showLoadingFullScreen()
        loadMorePageHelper.reset()
        clearAllStatus()
        adapter.notifyDataSetChanged()
        initTab()
        getData(selectedTag, true)
    }
    
    /**
     * Replaces the user info that getCount and the photo-tab request read, then rebuilds the
     * chips. uid stays as set in onCreate.
     */
    fun updateCounter(userInfo: HZUserInfo) {
        this.userInfo = userInfo
        initTab()
    }
}
