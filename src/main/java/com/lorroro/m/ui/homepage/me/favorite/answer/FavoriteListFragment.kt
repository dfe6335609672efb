/*
 * Shows the user's favorited content of one object type in a two-column staggered grid, with
 * pull-to-refresh and cursor-based paging. onViewCreated sets up the list, registers observers in
 * bindViewModel, then requests the first page from the activity-scoped FavoriteListViewModel. A
 * refresh result replaces dataList and a later page is appended to it, with the adapter notified
 * after each change. A local broadcast whose action ends in this fragment's hashCode lets another
 * screen ask for more pages, and each appended page is announced on that same action. Item taps
 * open a detail screen, or in IM collect mode fetch share info and post it on EventBus.
 */
package com.lorroro.m.ui.homepage.me.favorite.answer

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.app.cache.PhotoCache
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ExampleLayoutBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.event.CouponRefreshEvent
import com.lorroro.m.event.TabDataDispatcher
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.FavoriteListViewModel
import com.lorroro.m.ui.viewModel.ShareInfoViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FlowTagViews
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class FavoriteListFragment : BaseFragment<ExampleLayoutBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments and passed unchanged to every refresh and page request. It stays
     * null when no arguments were set.
     */
    private var obj_type: String? = null
    /**
     * In IM collect mode, swipe refresh is disabled and item taps share the item instead of
     * navigating.
     */
    private var fromIMCollect = false
    /**
     * Becomes true after the first non-empty refresh. Refresh errors then only stop the spinner
     * instead of replacing the screen with the error view.
     */
    private var loadCompleted = false

    /**
     * Scoped to the host activity rather than to this fragment, so it outlives this fragment's
     * view.
     */
    private val favoriteListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavoriteListViewModel::class.java)
    }

    private val behaviorViewModel by lazy {
        ViewModelProvider(this).get(BehaviorViewModel::class.java)
    }

    private val shareInfoViewModel by lazy {
        ViewModelProvider(this).get(ShareInfoViewModel::class.java)
    }

    /**
     * Lazy, so it is built on first use in onViewCreated, after dataList and both listeners
     * (declared further down) are initialized.
     */
    private val favoriteListAdapter by lazy {
        FavoriteListAdapter(activity, dataList, onItemClickListener, collectListener)
    }

    private val mLayoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }

    private val dataList = ArrayList<ContentInfo>()

    /**
     * Next-page cursor, taken from last_id of each result and passed to the paging helper.
     */
    private var lastId: String? = ""

    /**
     * The lambda's parameter shadows the lastId field: it is the helper's own cursor, starting at
     * "" and replaced by each updateLoadState call.
     */
    private val loadMorePageHelper by lazy {
        HhzLoadMorePageHelper<String>({ lastId -> favoriteListViewModel.loadFavoriteListPage(obj_type, lastId) }, "")
    }

    /**
     * act_from is set in onCreate. statSign is overwritten on every collect tap, so later dialogs
     * use the sign of the most recently tapped item.
     */
    var fromAnalysisInfo = FromAnalysisInfo()

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Non-empty rows replace the list. Null or empty rows only show the empty placeholder,
        // leaving the old items and lastId as they were.
        favoriteListViewModel.refreshResult.observeSafely(viewLifecycleOwner) {
            if (it.data.rows != null && it.data.rows.size > 0) {
                it.data.rows.fillStatSigns()
                dataList.clear()
                dataList.addAll(it.data.rows)
                favoriteListAdapter.notifyDataSetChanged()
                lastId = it.data.last_id
                viewBinding.loadingView.loadingComplete()
                loadCompleted = true
                // Runs after lastId is updated so the helper's next request continues from this
                // page.
                loadMorePageHelper.updateLoadState(it.data.is_over, lastId)
            } else {
                viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过回答")
            }
            viewBinding.swipeRefresh.isRefreshing = false
        }
            .onError {
                // Routed into refreshError so that observer decides between the retry screen and
                // stopping the spinner.
                favoriteListViewModel.postErrorTo(it, favoriteListViewModel.refreshError)
            }

        // Appended pages are also stored in PhotoCache and announced so the swiping screen can
        // refresh its pager.
        favoriteListViewModel.loadMoreResult.observeSafely(viewLifecycleOwner) {
            it.data.rows.fillStatSigns()
            dataList.addAll(it.data.rows)
            favoriteListAdapter.notifyDataSetChanged()
            lastId = it.data.last_id
            loadMorePageHelper.updateLoadState(it.data.is_over, lastId)
            PhotoCache.getInstance().setContentList(it.data.rows)
            // The action matches the filter registered in onViewCreated, so this fragment's own
            // receiver also gets the broadcast. It carries neither loadMore nor deleteNoteId, so
            // onReceive ignores it.
            val intent = Intent("com.zhuqu.m.flip.rceiver" + hashCode())
            intent.putExtra("needRefreshVp", true)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            LogUtils.errorFromContext(context, "将新数据同步到横滑页 hashCode " + hashCode())
        }.onError {
            favoriteListViewModel.postErrorTo(it, favoriteListViewModel.loadMoreFailure)
        }

        favoriteListViewModel.refreshError.observeSafely(viewLifecycleOwner) {
            // Before any successful load, the error view offers a retry that shows loading and
            // requests the first page again.
            if (!loadCompleted) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    viewBinding.loadingView.showLoading()
                    favoriteListViewModel.refreshFavoriteList(obj_type)
                }
            } else {
                viewBinding.swipeRefresh.isRefreshing = false
            }
        }

        favoriteListViewModel.loadMoreFailure.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
        }

        // Resets the helper's paging state so scrolling can try the page again.
        favoriteListViewModel.loadMoreError.observeSafely(viewLifecycleOwner) {
            loadMorePageHelper.refresh()
        }

        // The pair's second value is the content id. Only the first matching item is marked
        // favorited and its count raised. The dialog is shown even when no item matched.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            for (i in 0 until dataList.size) {
                val isFav = dataList[i].photo
                if (TextUtils.equals(isFav.photo_info.id, it.second)) {
                    isFav.photo_info.is_favorited = 1
                    isFav.counter.favorite++
                    favoriteListAdapter.notifyItemChanged(favoriteListAdapter.headerCount + i, "13")
                    break
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }
            .onError {
                behaviorViewModel.postError(it)
            }

        // Mirror of the branch above for removing a favorite: clears the flag and lowers the
        // count, without a dialog.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            for (i in 0 until dataList.size) {
                val isFav = dataList[i].photo
                if (TextUtils.equals(isFav.photo_info.id, it.second)) {
                    isFav.photo_info.is_favorited = 0
                    isFav.counter.favorite--
                    favoriteListAdapter.notifyItemChanged(favoriteListAdapter.headerCount + i, "13")
                    break
                }
            }
        }
            .onError {
                behaviorViewModel.postError(it)
            }

        // Attaches the fetched share data to the item's photo and posts it under the "answer" key
        // for EventBus subscribers.
        shareInfoViewModel.shareWithContent.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            val model = it.first
            val info = it.second
            info.photo.share_info = model.data.share
            val eventBusData = TabDataDispatcher()
            eventBusData.setPhotoListData("answer", info.photo)
            EventBus.getDefault().post(eventBusData)
        }.onError {
            viewBinding.loadingView.loadingComplete()
        }
    }

    /**
     * Only the back button is handled, and it closes the whole activity.
     */
    private fun onClick(view: View) {
        if (view.id == R.id.iv_back) {
            requireActivity().finish()
        }
    }

    /**
     * Reads what newInstance stored. With no arguments, obj_type stays null and fromIMCollect
     * false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            obj_type = bundle.getString(FAVORITE_LIST_OBJ_TYPE)
            fromIMCollect = bundle.getBoolean(FAVORITE_LIST_FROM)
        }
        fromAnalysisInfo.act_from = "FavAnswer"
    }

    /**
     * Unregistered here because registration happens in onViewCreated. Without this, every
     * recreated view would add another live registration.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mBroadcastReceiver)
        super.onDestroyView()
    }

    /**
     * The helper is reset before the first page is requested, so the next load-more starts from a
     * fresh cursor.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(CouponRefreshEvent())
        loadMorePageHelper.reset()
        favoriteListViewModel.refreshFavoriteList(obj_type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseHhzImageLoader.clearMemoryCache()
        with(viewBinding) {
            ivBack.setOnClickListener {
                onClick(it)
            }
            rlTitle.setVisibility(View.GONE)

            // Only the gesture is disabled. The listener below is still attached.
            if (fromIMCollect) {
                swipeRefresh.isEnabled = false
            }
            swipeRefresh.setOnRefreshListener(this@FavoriteListFragment)
            swipeRefresh.setColorSchemeResources(R.color.main_blue_color)

            // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
            // gaps.
            mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            rvFeeds.layoutManager = mLayoutManager
            FlowTagViews.setRecyclerPadding(rvFeeds)
            rvFeeds.setAdapter(favoriteListAdapter)
        }
        // Observers are registered before the first request is made.
        bindViewModel()
        viewBinding.loadingView.showLoading()
        favoriteListViewModel.refreshFavoriteList(obj_type)
        // Lets the helper request the next page as the list is scrolled toward its end.
        loadMorePageHelper.addScrollListener(viewBinding.rvFeeds)
        val intentFilter = IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode())
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Uses viewBinding, so it only works while the view exists.
     */
    fun setTitle(text: String?) {
        viewBinding.exampleTitlebarNum.text = getString(R.string.idea_book_num, text)
    }

    /**
     * The tag is used directly as a dataList index, so the adapter must tag items with their data
     * position, not the adapter position that includes headers.
     */
    var onItemClickListener = View.OnClickListener { view ->
        val position = view.getTag(R.id.tag_position) as Int
        if (fromIMCollect) {
            viewBinding.loadingView.showLoading()
            shareInfoViewModel.getShareInfoBackWithContent(dataList[position])
        } else {
            if (ContentInfo.isVideo(dataList[position])) {
                RouteNavigator
                        .openQuickVideoListDefault("myCollectionList", dataList[position], fromAnalysisInfo)
            } else {
                val photoListInfo = dataList[position].photo
                RouteNavigator
                    .openPhotoDetailStat(photoListInfo.photo_info.id, photoListInfo, false, "photoDetail", fromAnalysisInfo
                        , dataList[position].statSign)
            }
            // The tracking call depends only on the user_info.type string compared here.
            if (TextUtils.equals(dataList[position].photo.user_info.type, "2")) {
                EventTracker.logText("Collection")
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("mycollectionlist_answer_contents", dataList[position].photo.photo_info.id, "note")
        }
    }

    /**
     * The item's current is_favorited value picks the call: 0 favorites the item, any other value
     * removes the favorite.
     */
    var collectListener = View.OnClickListener { v ->
        val listInfo = v.getTag(R.id.tag_item) as PhotoListInfo
        fromAnalysisInfo.statSign = listInfo.statSign

        if (listInfo.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(listInfo.photo_info.id, fromAnalysisInfo)
        } else {
            behaviorViewModel.disLikePhoto(listInfo.photo_info.id, fromAnalysisInfo)
        }
    }

    /**
     * A load-more request counts only when type is "tag_other". A deleteNoteId extra just redraws
     * the list without removing any item.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type") == "tag_other") {
                    loadMorePageHelper.loadMore()
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                favoriteListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Argument keys. newInstance writes only obj_type and from. The token, uid and number keys are
     * exposed through getters but never read in this class.
     */
    companion object {
        private const val FAVORITE_LIST_TOKEN = "hhz_token"
        private const val FAVORITE_LIST_UID = "uid"
        private const val FAVORITE_LIST_OBJ_TYPE = "obj_type"
        private const val FAVORITE_LIST_FROM = "from"

        val tokenKey: String
            get() = FAVORITE_LIST_TOKEN

        val uidKey: String
            get() = FAVORITE_LIST_UID

        val objTypeKey: String
            get() = FAVORITE_LIST_OBJ_TYPE

        val fromKey: String
            get() = FAVORITE_LIST_FROM

        private const val FAVORITE_LIST_NUMBER = "number"

        val numberKey: String
            get() = FAVORITE_LIST_NUMBER

        /**
         * Stores the arguments in a Bundle, so they survive fragment recreation and are read back
         * in onCreate.
         */
        fun newInstance(objType: String?, fromIMCollect: Boolean): FavoriteListFragment {
            val f = FavoriteListFragment()

            val args = Bundle()
            args.putString(FAVORITE_LIST_OBJ_TYPE, objType)
            args.putBoolean(FAVORITE_LIST_FROM, fromIMCollect)
            f.arguments = args

            return f
        }
    }
}
