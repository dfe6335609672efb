/*
 * Shows the current user's answers in a two-column staggered feed with pull-to-refresh and paged
 * loading. The ViewModels come from the activity: the first page arrives through `answers` into
 * `initData`, and later pages through `pagedAnswers`, which appends to `dataList`. After each
 * appended page, a local broadcast whose action is keyed by this fragment's `hashCode` goes to
 * other screens. The receiver registered on that same action lets them ask for more pages.
 * Favourite and delete results edit `dataList` in place, and deletions come back through EventBus
 * to `refresh`.
 */
package com.lorroro.m.ui.homepage.me.answer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.Rows
import com.entity.TopicListInfo
import com.entity.UserManagerBean
import com.lorroro.account.api.currentUserInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.app.cache.PhotoCache
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.UserAnswerViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FlowTagViews
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserAnswerFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var rvFeeds: BetterRecyclerView? = null
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var userAnswerAdapter: UserAnswerAdapter? = null
    /**
     * The same list instance is handed to the adapter, so the fragment mutates it and then calls a
     * notify method instead of passing new data.
     */
    private val dataList = ArrayList<ContentInfo>()
    /**
     * Filled only when the first page has no rows, from the response's recommended topics.
     */
    private val recommendList = ArrayList<TopicListInfo>()
    private var hhzLoadingView: HHZLoadingView? = null
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /**
     * The next page number for `loadMorePageHelper`. It is pre-incremented before being handed
     * over, so after the first page loads the helper receives 2. Refresh and error retry put it
     * back to 1.
     */
    private var page = 1
    private var imageView: ImageView? = null
    private var titlebarTextView: TextView? = null
    private var titlebarNumTextView: TextView? = null
    var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Becomes true once `initData` has run. The error observer uses it to choose between a
     * full-screen error with retry and just stopping the refresh spinner.
     */
    private var loadCompleted = false
    /**
     * The answer count shown in the title bar. It is read from the current user info and lowered
     * by one for each removed item.
     */
    private var number = 0
    private var behaviorViewModel: BehaviorViewModel? = null
    private var deleteViewModel: DeleteViewModel? = null
    private fun bindView(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh)
        rvFeeds = view.findViewById(R.id.rvFeeds)
        hhzLoadingView = view.findViewById(R.id.loading_view)
        imageView = view.findViewById(R.id.iv_back)
        titlebarTextView = view.findViewById(R.id.example_titlebar_title)
        titlebarNumTextView = view.findViewById(R.id.example_titlebar_num)
        imageView?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun bindViewModel() {
        // Scoping to `requireActivity()` shares these ViewModels with anything else in the same
        // activity that asks for them.
        this.userAnswerViewModel = ViewModelProvider(requireActivity()).get(UserAnswerViewModel::class.java)
        this.behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
        this.deleteViewModel = ViewModelProvider(requireActivity()).get(DeleteViewModel::class.java)


        userAnswerViewModel?.answers?.observeSafely(viewLifecycleOwner) { data -> initData(data) }?.callback = { e ->
            this.userAnswerViewModel?.postErrorTo(e, this.userAnswerViewModel?.error)
        }


        // For example, with `page` at 2 the returned rows are appended, the helper is told whether
        // paging is over, and it receives 3 as the next page.
        userAnswerViewModel?.pagedAnswers?.observeSafely(viewLifecycleOwner) { data ->
            data.data.rows.fillStatSigns()
            this.dataList.addAll(data.data.rows)
            this.userAnswerAdapter?.notifyDataSetChanged()
            loadMorePageHelper?.updateLoadState(data.data.is_over, ++this.page)
            // Only this page's rows are put into `PhotoCache`, not the whole accumulated list.
            PhotoCache.getInstance().contentList = data.data.rows
            // The action matches the filter registered in `onViewCreated`. `mBroadcastReceiver`
            // itself ignores this intent, because it only reacts to `loadMore`/`type` or
            // `deleteNoteId` extras.
            val intent = Intent("com.zhuqu.m.flip.rceiver" + hashCode())
            intent.putExtra("needRefreshVp", true)
            val manager = LocalBroadcastManager.getInstance(requireActivity())
            manager.sendBroadcast(intent)
            LogUtils.errorFromContext(activity, "将新数据同步到横滑页 hashCode " + hashCode())
        }?.callback = { e ->
            this.userAnswerViewModel?.postErrorTo(e, this.userAnswerViewModel?.pagedError)
        }


        // Before any data has loaded, the loading view shows an error whose retry resets `page` to
        // 1 and requests the first page again.
        this.userAnswerViewModel?.error?.observeSafely(viewLifecycleOwner) {
            if (!loadCompleted) {
                this.hhzLoadingView?.showError(getString(R.string.error_msg)) {
                    hhzLoadingView?.showLoading()
                    page = 1
                    this.userAnswerViewModel?.loadUserAnswers()
                }
            } else {
                this.swipeRefreshLayout?.isRefreshing = false
            }
        }?.callback = {}

        // A failed later page ends the loading view and hands control back to the pager through
        // `refresh`.
        this.userAnswerViewModel?.pagedError?.observeSafely(viewLifecycleOwner) {
            this.hhzLoadingView?.loadingComplete()
            this.loadMorePageHelper?.refresh()
        }?.callback = {}

        this.deleteViewModel?.answerLiveData?.observeSafely(viewLifecycleOwner) {
            // Deletion is announced through EventBus with the answer type. refresh below acts on
            // the photo and answer types.
            EventBus.getDefault().post(UserManagerBean(UserManagerBean.TYPE_ANSWET, it.second))
            ToastUtil.showToastText(activity, "删除成功")
        }?.callback = {
            this.deleteViewModel?.postError(it)
        }

        // `it.second` is matched against photo ids. The first match is marked favourited and its
        // counter goes up by one. The collection dialog is shown whether or not a match was found.
        this.behaviorViewModel?.favWikiLiveData?.observeSafely(viewLifecycleOwner) {
            for (i in dataList.indices) {
                val item = dataList[i]
                if (TextUtils.equals(item.photo.photo_info.id, it.second)) {
                    item.photo.photo_info.is_favorited = 1
                    item.photo.counter.favorite += 1
                    // Adapter positions include header rows, so with one header the data index 3
                    // becomes position 4. The `"13"` payload allows a partial rebind.
                    userAnswerAdapter?.notifyItemChanged(i + (userAnswerAdapter?.getHeaderCount() ?: 0), "13")
                    break
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }?.callback = {
            this.behaviorViewModel?.postError(it)
        }
        // The reverse of the favourite case: the first matching item is unmarked and its favourite
        // counter goes down by one.
        this.behaviorViewModel?.favouriteLiveData?.observeSafely(viewLifecycleOwner) {
            for (i in dataList.indices) {
                val item = dataList[i]
                if (TextUtils.equals(item.photo.photo_info.id, it.second)) {
                    item.photo.photo_info.is_favorited = 0
                    item.photo.counter.favorite -= 1
                    userAnswerAdapter?.notifyItemChanged(i + (userAnswerAdapter?.getHeaderCount() ?: 0), "13")
                    break
                }
            }
        }?.callback = {
            this.behaviorViewModel?.postError(it)
        }


    }

    private var userAnswerViewModel: UserAnswerViewModel? = null


    /**
     * Replaces the whole list with the first page. An empty or null `rows` switches to the
     * recommendation list with its title as the empty hint. Both branches mark loading complete
     * and stop the swipe spinner.
     */
    private fun initData(model: ApiModel<Rows<ContentInfo>>) {
        number = currentUserInfo().counter.answer
        titlebarNumTextView?.text = "${number}个"
        if (model.data.rows != null && model.data.rows.isNotEmpty()) {
            model.data.rows.fillStatSigns()
            dataList.clear()
            recommendList.clear()
            dataList.addAll(model.data.rows)
            userAnswerAdapter?.notifyDataSetChanged()
            userAnswerAdapter?.setEmptyHint("")
            // Because `onRefresh` resets `page` to 1 before reloading, the pager receives 2 here.
            loadMorePageHelper?.updateLoadState(model.data.is_over, ++page)
            hhzLoadingView?.loadingComplete()
            loadCompleted = true
        } else {
            hhzLoadingView?.loadingComplete()
            loadCompleted = true
            dataList.clear()
            recommendList.clear()
            recommendList.addAll(model.data.recommend.topic)
            userAnswerAdapter?.setEmptyHint(model.data.recommend.recommend_title)
            userAnswerAdapter?.notifyDataSetChanged()
            hhzLoadingView?.loadingComplete()
            loadCompleted = true
        }
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun getFragmentLayout() = R.layout.example_layout

    companion object {
        const val USER_ANSWER_UID = "uid"
        fun newInstance() = UserAnswerFragment()
    }

    /**
     * `fromAnalysisInfo` is set here so it is already non-null when `onViewCreated` builds the
     * adapter. EventBus registration lasts until `onDestroy`, not just while the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromAnalysisInfo = FromAnalysisInfo().apply { act_from = "PersonalCenter" }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The local receiver registered in `onViewCreated` is removed here, together with the
        // EventBus subscription.
        val manager = LocalBroadcastManager.getInstance(requireActivity())
        manager.unregisterReceiver(mBroadcastReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The pager state is reset before the first page is requested again, and the result returns
     * through `initData`.
     */
    override fun onRefresh() {
        loadMorePageHelper?.reset()
        page = 1
        userAnswerViewModel?.loadUserAnswers()
    }

    /**
     * Views are bound first, then the adapter is built, then the observers are attached, so that
     * their callbacks find the views and the adapter ready. The pager is created after the first
     * request, starting from `page`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        titlebarTextView?.text = "我的回答"
        BaseHhzImageLoader.clearMemoryCache()
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(R.color.main_blue_color)
        swipeRefreshLayout?.setBackgroundColor(Color.parseColor("#ffffff"))
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // `GAP_HANDLING_NONE` keeps the two columns from being rearranged when item heights
        // change.
        mLayoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rvFeeds?.layoutManager = mLayoutManager
        FlowTagViews.setRecyclerPadding(rvFeeds)
        userAnswerAdapter = UserAnswerAdapter(activity, dataList, recommendList, onItemClickListener, collectListener, fromAnalysisInfo!!)
        rvFeeds?.adapter = userAnswerAdapter
        bindViewModel()
        hhzLoadingView?.showLoading()
        userAnswerViewModel?.loadUserAnswers()
        loadMorePageHelper = HhzLoadMorePageHelper(HhzLoadMorePageHelper.OnLoadMorePageListener<Int> {
            userAnswerViewModel?.loadUserAnswersPage(it)
        }, page).apply {
            addScrollListener(rvFeeds)
        }
        // The receiver is unregistered before registering, so a recreated view of this same
        // fragment (with the same `hashCode`) does not register it twice.
        val intentFilter = IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode())
        val manager = LocalBroadcastManager.getInstance(requireActivity())
        manager.unregisterReceiver(mBroadcastReceiver)
        manager.registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Favourite actions go through `behaviorViewModel`, and their results come back in
     * `favWikiLiveData` and `favouriteLiveData`.
     */
    var collectListener = View.OnClickListener { v ->
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo)
    }
    /**
     * The position tag is used directly as an index into `dataList`, with no header offset. Video
     * items open the video list and other items open the photo detail, each with its own tracking
     * call.
     */
    var onItemClickListener = View.OnClickListener { v ->
        val position = v.getTag(R.id.tag_position) as Int
        if (ContentInfo.isVideo(this.dataList[position])) {
            RouteNavigator.openQuickVideoListDefault("myAnswerList", dataList[position], fromAnalysisInfo)
            //埋点，打开发布相关视频页面
            val video_id = dataList[position].photo.photo_info.video_info.video_id
            val id: String = dataList[position].photo.photo_info.id
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentNote("myanswerlist_video", video_id, "video", id, "note")
        } else {
            val id: String = dataList[position].photo.photo_info.id
            RouteNavigator.openPhotoDetailStat(id, dataList[position].photo, false, "myAnswerList", fromAnalysisInfo, dataList[position].statSign)
            //埋点，打开发布相关图片页面
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("myanswerlist_contents", id, "note")
        }
    }

    /**
     * `loadMore` fires only when the `type` extra is `"tag_other"`. A `deleteNoteId` extra only
     * redraws the list and removes nothing itself.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                val type = intent.getStringExtra("type")
                if (type == "tag_other") {
                    loadMorePageHelper?.loadMore()
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                userAnswerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Photo and answer deletions are handled alike: every item whose id matches `obj_id` is
     * removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(bean: UserManagerBean) {
        if (bean.type == UserManagerBean.TYPE_PHOTO || bean.type == UserManagerBean.TYPE_ANSWET) {
            val iterator = dataList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (bean.obj_id == item.photo.photo_info.id) {
                    iterator.remove()
                    // Each removal lowers number by one and shows the new count.
                    number -= 1
                    titlebarNumTextView?.text = "${number}个"
                    userAnswerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Replaces the count text using the `idea_book_num` format, independently of `number`.
     */
    fun setTitle(tip: String?) {
        titlebarNumTextView?.text = getString(R.string.idea_book_num, tip)
    }
}
