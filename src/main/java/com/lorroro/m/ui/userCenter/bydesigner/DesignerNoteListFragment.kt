/*
 * Shows a list of notes in a two-column staggered feed, with a horizontal row of note-type filters
 * above it and an optional horizontal row of idea-book collections. onViewCreated runs three steps
 * in order: initParams copies the arguments into the view model and starts the type and list
 * fetches, initView wires the adapters and paging, and observerData reacts to the results.
 * viewModel.page and viewModel.sortType drive every fetch. A filter tap or a pull-to-refresh
 * resets page to 1, load-more sets the page it is given, and each delivered list moves page
 * forward by one. allList is the data handed to WaterFullAdapter; only the note-list observer
 * fills it, and the photo click listener also changes items in it.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.DesignerNoteTypeEntity
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDesignerNoteListBinding
import com.lorroro.m.databinding.ItemDesignerNoteTypeBinding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.WaterFullAdapter
import com.lorroro.m.ui.homepage.home.feed.adapter.UserCollectionsAdapter
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DesignerNoteViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.createEdgeSpacingDecoration
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.utils.hideView
import com.utils.showView

/**
 * The suppression covers the whole-list refreshes done after a filter change and on a first-page
 * reload.
 */
@SuppressLint("NotifyDataSetChanged")
class DesignerNoteListFragment : BaseFragment<FragmentDesignerNoteListBinding>() {

    /**
     * Holds the page, sort type, category id, hasMore flag and tag id that each fetch reads.
     */
    internal val viewModel: DesignerNoteViewModel by viewModels()
    private val behaviorViewModel: BehaviorViewModel by viewModels()
    /**
     * Stays null until initParams creates it, so initParams must run before initView hands it to
     * WaterFullAdapter.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * The observer adds to this list and then notifies listAdapter using positions in it;
     * openPhotoDetailClickListener indexes it with the position stored in the view tag.
     */
    private val allList = ArrayList<ContentInfo>()
    /**
     * Lazy, so it is first built in initView, where topFilterView.adapter is set; its bind
     * callback reads viewModel and viewBinding each time a row is bound.
     */
    internal val noteTypeAdapter: MultiViewBindingAdapter<DesignerNoteTypeEntity> by lazy {
        MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create { parent, _ ->
                ItemDesignerNoteTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { noteData, position ->
                val itemBinding = this
                if (itemBinding is ItemDesignerNoteTypeBinding) {
                    // A count of 0 shows only the title. For example, title "A" with num 3 reads
                    // "A 3".
                    if (noteData.num != 0) {
                        itemBinding.tvType.text = "${noteData.title} ${noteData.num}"
                    } else {
                        itemBinding.tvType.text = noteData.title
                    }
                    // Selection always follows viewModel.sortType, so after notifyDataSetChanged
                    // only the type that matches sortType shows as selected.
                    itemBinding.tvType.isSelected = viewModel.sortType == noteData.title
                    itemBinding.root.setOnClickListener {
                        // Tapping the type that is already active does nothing, so the list is not
                        // fetched again.
                        if (noteData.title == viewModel.sortType) {
                            return@setOnClickListener
                        }
                        viewBinding.topFilterView.smoothScrollToPosition(position)
                        // Flips the tapped row at once, before the full rebind below, so the
                        // visibility check can read its new state.
                        itemBinding.tvType.isSelected = !itemBinding.tvType.isSelected
                        viewBinding.loadingView.showLoading()
                        // The collection row shows only when hasMore is true and the first filter
                        // was tapped. Tapping position 0 from another type turns its state from
                        // false to true, so the row shows.
                        if (viewModel.hasMore == true && position == 0) {
                            if (itemBinding.tvType.isSelected) {
                                viewBinding.collectionView.visibility = View.VISIBLE
                            } else {
                                viewBinding.collectionView.visibility = View.GONE
                            }
                        } else {
                            viewBinding.collectionView.visibility = View.GONE
                        }
                        if (noteData.title != viewModel.sortType) {
                            viewModel.sortType = noteData.title
                            // Page 1 makes the observer replace allList instead of appending to
                            // it.
                            viewModel.page = 1
                            viewModel.fetchDesignerNoteList()
                            noteTypeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        )
    }
    private var userCollectionsAdapter: UserCollectionsAdapter? = null
    private var listAdapter: WaterFullAdapter? = null
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    private var isSimpleListModel = false

    /**
     * Reads a TopicInfo from the view tag. If the tag is null, the click does nothing.
     */
    val onClickTopicItemListener: View.OnClickListener = View.OnClickListener { view ->
        val topicInfo = view.getTag(R.id.tag_topic) as TopicInfo?
        topicInfo?.let {
            RouteNavigator.toTopicDetail("userDetail", it.id, it.title, null, null)
        }
    }

    /**
     * The cast expects every view using this listener to carry a ContentInfo tag.
     */
    val openArticleDetailClickListener: View.OnClickListener = View.OnClickListener { view ->
        val contentInfo = view.getTag(R.id.tag_recommend_content) as ContentInfo
        // When toggleLike returns true, the click is taken as a like action and no page is opened.
        val toggleLike = toggleLike(behaviorViewModel, view, contentInfo, fromAnalysisInfo, false)
        if (toggleLike) {
            return@OnClickListener
        }
        val type = contentInfo.type
        // Type 1018 opens the folder's idea book. Otherwise types 1, 2, 5 and 8 each open their
        // own detail page, and every other type is ignored.
        if (type != 1018) {
            when (type) {
                1 -> {
                    val articleInfo = contentInfo.article.article_info
                    articleInfo?.let {
                        RouteNavigator.toArticleDetailWithStatSign("userDetail", null, it.aid, fromAnalysisInfo, false, contentInfo.statSign)
                        // Logs "Recommend" only when the author's user_info.type is "2". The same
                        // check repeats in the branches below.
                        if (TextUtils.equals(contentInfo.article.user_info.type, "2")) {
                            EventTracker.logText("Recommend")
                        }
                    }
                }
                2 -> {
                    val guideInfo = contentInfo.guide.guide_info
                    guideInfo?.let {
                        RouteNavigator.toGuideDetailWithStatSign("userDetail", it.id, fromAnalysisInfo, contentInfo.statSign)
                        if (TextUtils.equals(contentInfo.guide.user_info.type, "2")) {
                            EventTracker.logText("Recommend")
                        }
                    }
                }
                5 -> {
                    val blankInfo = contentInfo.blank.blank_info
                    blankInfo?.let {
                        RouteNavigator.toBlankDetailWithStatSign("userDetail", it.bid, false, fromAnalysisInfo, contentInfo.statSign)
                        if (TextUtils.equals(contentInfo.blank.user_info.type, "2")) {
                            EventTracker.logText("Recommend")
                        }
                    }
                }
                8 -> {
                    val mockInfo = contentInfo.mock.mock_info
                    val link = mockInfo.link
                    val id = mockInfo.id
                    // A type-8 item with video_info opens the video quick view; without it, the
                    // item's link is opened.
                    if (mockInfo.video_info != null) {
                        RouteNavigator.toVideoQuickView("userDetail", contentInfo, fromAnalysisInfo)
                    } else {
                        LinkRouter.openLink(requireContext(), link, "userDetail", fromAnalysisInfo, null)
                    }
                    if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
                else -> {
                }
            }
        } else {
            val folder = contentInfo.folder
            // A 1018 item with no folder is ignored.
            if (folder != null) {
                RouteNavigator.toIdeaBookDetail("userDetail", WaterFallIdeaBookInfo.getIdeaBookInfo(folder), folder.nick, folder.avatar, requireActivity(), 0)
            }
        }
    }

    val collectListener: View.OnClickListener = View.OnClickListener { view ->
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo)
    }

    /**
     * Handles album cards: a tap routes to the album link, and the like button switches between
     * liking and disliking.
     */
    private val onWaterFallAlbumClickListener = object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
        override fun onItemClick(contentInfo: ContentInfo) {
            DeepLinkRouter.routeUrl(activity, contentInfo.album_info.album_link)
        }

        override fun onLikeClick(contentInfo: ContentInfo) {
            // If is_like is 0, the album is liked. applyStatSign is first called on the shared
            // fromAnalysisInfo, or null is passed when it is null. Any other value sends a dislike
            // with kind "9".
            if (contentInfo.album_info.is_like == 0) {
                behaviorViewModel.likeAlbum(
                    contentInfo.album_info.album_id,
                    fromAnalysisInfo?.also { it.applyStatSign(contentInfo.statSign) }
                )
            } else {
                behaviorViewModel.dislike("9", contentInfo.album_info?.album_id, "", fromAnalysisInfo)
            }
        }
    }

    val openPhotoDetailClickListener: View.OnClickListener = View.OnClickListener { view ->
        val contentInfo = view.getTag(R.id.tag_recommend_content) as ContentInfo
        // The position tag indexes allList directly, so it must match the item's place in that
        // list.
        val pos = view.getTag(R.id.tag_recommend_position) as Int
        val toggleLike = toggleLike(behaviorViewModel, view, contentInfo, fromAnalysisInfo, false)
        if (toggleLike) {
            // Flip the cached like state so the item redraws without a reload
            val photo = allList[pos].photo
            photo.photo_info.is_liked = if (photo.photo_info.is_liked == 1) 0 else 1
            listAdapter?.notifyItemChanged(pos)
            return@OnClickListener
        }
        // Any exception from the nested fields is printed and dropped, so the click simply does
        // nothing.
        try {
            when (contentInfo.type) {
                0 -> {
                    // A type-0 video goes to the quick view; other type-0 items open photo detail.
                    if (ContentInfo.isVideo(contentInfo)) {
                        RouteNavigator.toVideoQuickView("userDetail", contentInfo, fromAnalysisInfo)
                    } else if (contentInfo.type == 0) {
                        RouteNavigator.toPhotoDetailWithStatSign(contentInfo.photo.photo_info.id, contentInfo.photo, false, "userDetail", fromAnalysisInfo, contentInfo.statSign)
                    }
                }
                1 -> {
                    RouteNavigator.toArticleDetailWithStatSign("userDetail", null, contentInfo.article.article_info.aid, fromAnalysisInfo, false, contentInfo.statSign)
                }
                2 -> {
                    RouteNavigator.toGuideDetailWithStatSign("userDetail", contentInfo.guide.guide_info.id, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(contentInfo.guide.user_info.type, "2")) {
                        EventTracker.logText("userDetail")
                    }
                }
                5 -> {
                    RouteNavigator.toBlankDetailWithStatSign("userDetail", contentInfo.blank.blank_info.bid, false, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(contentInfo.blank.user_info.type, "2")) {
                        EventTracker.logText("userDetail")
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initCollectionList(list: ArrayList<IdeaBookInfo>) {
        // The first call sets the layout and decoration, so the spacing decoration is added once.
        // Every call sets an adapter for the given list and shows the row.
        if (userCollectionsAdapter == null) {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            viewBinding.collectionView.layoutManager = layoutManager
            viewBinding.collectionView.addItemDecoration(createEdgeSpacingDecoration(5, 8))
        }
        // A new adapter is built on every call, so the row always shows the latest response's idea
        // books.
        userCollectionsAdapter = UserCollectionsAdapter(requireContext(), list, View.OnClickListener { view ->
            val ideaBookInfo = view.getTag(R.id.tag_item) as IdeaBookInfo
            // Records a collection-click event with the idea book id, then opens it using the
            // fragment's categoryId.
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectOnly("content_collection_click", ideaBookInfo.ideabook_id.toString())
            RouteNavigator.toIdeaBookDetailOfUser("userDetail", ideaBookInfo, "", "", viewModel.categoryId, activity, 0)
        })
        viewBinding.collectionView.adapter = userCollectionsAdapter
        viewBinding.collectionView.visibility = View.VISIBLE
    }

    private fun initParams() {
        // Simple mode applies only when the host is DesignerNoteListActivity. It turns on the
        // refresh spinner now, enables pull-to-refresh in initView and picks the tagId below.
        isSimpleListModel = requireActivity() is DesignerNoteListActivity
        viewBinding.rlSwipeRefresh.isRefreshing = isSimpleListModel
        // The value stored under PARAM_USER_ID is used as the category id.
        viewModel.categoryId = arguments?.getString(DesignerNoteListFragment.PARAM_USER_ID)
        viewModel.sortType = arguments?.getString(DesignerNoteListFragment.PARAM_TYPE)
        // Bundle.getBoolean gives false for a missing key. If there are no arguments at all,
        // hasMore becomes null.
        viewModel.hasMore = arguments?.getBoolean(DesignerNoteListFragment.PARAM_IS_SHOW_IDEA_BOOK)

        // Only an explicit false hides the row here; null leaves it as it is.
        if (viewModel.hasMore == false) {
            viewBinding.collectionView.hideView()
        }

        // A missing or empty type falls back to "全部". It is shown as selected only if a filter
        // title equals it exactly.
        if (viewModel.sortType.isNullOrEmpty()) {
            viewModel.sortType = "全部"
        }
        viewModel.tagId = if (isSimpleListModel) "note_page-list" else "designer_note_page-list"
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = FromAnalysisInfo()
        }
        // Both fetches start before observerData registers observers. LiveData hands an observer
        // the latest value once it is active, so early results still arrive.
        viewModel.fetchNoteTypeList()
        viewModel.fetchDesignerNoteList()
    }

    private fun initView() {
        viewBinding.run {
            topFilterView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            topFilterView.adapter = noteTypeAdapter

            // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
            // spans to fill gaps.
            val manager =
                WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            noteListView.layoutManager = manager
            listAdapter = WaterFullAdapter(requireContext(), allList, fromAnalysisInfo, onClickTopicItemListener, openArticleDetailClickListener, openPhotoDetailClickListener, collectListener, null, onWaterFallAlbumClickListener)
            noteListView.adapter = listAdapter
            // The helper starts from the current page and calls back with the page to load. That
            // page is written to the view model before fetching.
            loadMorePageHelper = HhzLoadMorePageHelper<Int>({
                viewModel.page = it
                viewModel.fetchDesignerNoteList()
            }, viewModel.page).also {
                it.addScrollListener(viewBinding.noteListView)
            }
            // Pull-to-refresh is wired only in simple mode. It reloads from page 1, which clears
            // and refills allList.
            if (isSimpleListModel) {
                rlSwipeRefresh.setColorSchemeResources(R.color.main_blue_color)
                rlSwipeRefresh.setOnRefreshListener {
                    viewModel.page = 1
                    viewModel.fetchDesignerNoteList()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observerData() {
        // A response with no list leaves the current filter items in place.
        viewModel.noteTypeListLiveData.observe(viewLifecycleOwner) {
            it?.data?.list?.let { list ->
                noteTypeAdapter.setItems(list)
            }
        }
        // Every emission ends the loading and refresh states and shows the error text, whatever
        // value it carries.
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            viewBinding.rlSwipeRefresh.isRefreshing = false
            viewBinding.loadingView.showView()
            viewBinding.loadingView.showError("网络连接异常")
        }
        viewModel.noteListLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            viewBinding.rlSwipeRefresh.isRefreshing = false

            // The collection row is hidden when there are no idea books or hasMore is false;
            // otherwise it is rebuilt from this response.
            if (it.data.idea_book.isNullOrEmpty() || viewModel.hasMore == false) {
                viewBinding.collectionView.hideView()
            } else {
                initCollectionList(it.data.idea_book)
            }

            // An empty first page shows the empty state and returns before page is incremented, so
            // page stays at 1.
            if (viewModel.page == 1) {
                if (it.data.list.isNullOrEmpty()) {
                    viewBinding.loadingView.showView()
                    viewBinding.loadingView.showEmpty(R.mipmap.ic_designer_article_empty, "暂无内容")
                    return@observe
                }
            }
            viewBinding.loadingView.hideView()
            // The size is taken before appending, so it marks where the new items start. For
            // example, 20 items plus 10 new gives notifyItemRangeInserted(20, 10).
            val currentSize = allList.size
            if (viewModel.page == 1) {
                allList.clear()
                allList.addAll(it.data.list)
                val responseSize = it.data.list.size
                // After a first-page load the feed scrolls back to the top, so a new filter starts
                // from its first item.
                viewBinding.noteListView.smoothScrollToPosition(0)
                listAdapter?.notifyDataSetChanged()
            } else {
                allList.addAll(it.data.list)
                listAdapter?.notifyItemRangeInserted(currentSize, it.data.list.size)
            }
            // Page always points to the next page to request. For example, after page 1 loads it
            // becomes 2, and the helper receives 2 along with is_over.
            viewModel.page += 1
            loadMorePageHelper?.updateLoadState(it.data.is_over, viewModel.page)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initParams must come first: initView reads isSimpleListModel and fromAnalysisInfo, which
        // initParams sets.
        initParams()
        initView()
        observerData()
    }

    companion object {

        /**
         * Argument keys written by newInstance and read back in initParams.
         */
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_TYPE = "param_type"
        const val PARAM_IS_SHOW_IDEA_BOOK = "param_is_show_idea_book"

        /**
         * Packs the three values that initParams reads. uid becomes the view model's categoryId,
         * and type becomes the first sortType.
         */
        @JvmStatic
        fun newInstance(uid: String, type: String, isShowIdeaBook: Boolean)
                : DesignerNoteListFragment {
            val fragment = DesignerNoteListFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_USER_ID, uid)
            bundle.putString(PARAM_TYPE, type)
            bundle.putBoolean(PARAM_IS_SHOW_IDEA_BOOK, isShowIdeaBook)
            fragment.arguments = bundle
            return fragment
        }
    }
}
