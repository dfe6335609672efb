/*
 * Shows a paged feed of circle content cards in a RecyclerView, with a shimmer skeleton, a
 * load-more footer and scroll-driven video autoplay. onViewCreated runs initView to set up the
 * list, skeleton and video helper, then initObserver to subscribe. onFirstUserVisible asks the
 * shared view model for page 1, and each contentList result passes through parseData into both the
 * `list` field and the adapter. Click callbacks, the more dialog and the video state listener all
 * read `list` by adapter position, so every insert or removal here changes both at the same index.
 * The paging state pageNo, justRefresh and isOver is changed by load-more, the refresh event and
 * the error handler.
 */
package com.lorroro.m.ui.community.circle

import cn.jzvd.JZUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.jzvd.VideoStateInfo
import com.entity.ApiList
import com.entity.CircleHeadData
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.base.FooterV65EasyViewProvider
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.m.databinding.DialogCircleMoreBinding
import com.lorroro.m.databinding.FragmentCircleBinding
import com.lorroro.m.databinding.SkeletonFragmentHomeCircleBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.JumpUtils
import com.lorroro.m.ui.community.circle.viewholder.CircleIndexListeners
import com.lorroro.m.ui.community.circle.viewholder.CircleItemExt
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.observeSafely
import com.utils.hide
import com.utils.LogUtil
import com.utils.show
import io.reactivex.subjects.PublishSubject

class CircleFragment : BaseLazyFragment<FragmentCircleBinding>() {

    /**
     * Scoped to the hosting activity, so the view model, and any data it already holds, outlives
     * this fragment's view; observers below use viewLifecycleOwner so they are dropped with each
     * view.
     */
    internal val viewModel: CircleFragmentViewModel by activityViewModels()

    val showErrorObs: PublishSubject<Throwable> by lazy {
        ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
    }

    /**
     * This and the other activity-scoped view models are resolved lazily through
     * requireActivity(), so first access must happen while the fragment is attached.
     */
    internal val behaviorViewModel by lazy {
        ViewModelProvider(requireActivity())[BehaviorViewModel::class.java]
    }

    internal val imageDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[ImageDetailViewModel::class.java]
    }

    private val homePageViewModel by lazy {
        ViewModelProvider(requireActivity())[HomePageViewModel::class.java]
    }

    internal val deleteViewModel by lazy {
        ViewModelProvider(requireActivity())[DeleteViewModel::class.java]
    }

    /**
     * Passed along with every like and favorite toggle made from this feed.
     */
    val fromAna = FromAnalysisInfo()

    private var circleHeadData: CircleHeadData? = null

    /**
     * 数据
     */
    internal var list = arrayListOf<ContentInfo>()


    /**
     * 是否为刷新
     */
    internal var justRefresh = true
    /**
     * 页码
     */
    internal var pageNo = 1

    /**
     * 0 while more pages may exist; set to 1 when a response has is_over == 1 or an empty list,
     * which makes onLoadMore return early; only the refresh event resets it.
     */
    internal var isOver = 0

    internal var prePage = "circle"
    internal var canLoadMore = true

    private var mHasInitBanner = false

    companion object {
        @JvmStatic
        fun newInstance() = CircleFragment()
    }

    /**
     * Stays null until the ViewStub inflates; showSkeleton's inflate listener fills it.
     */
    private var skeletonScreen: SkeletonFragmentHomeCircleBinding? = null

    /**
     * Built on first access in initView; each card is bound by CircleItemExt, and its callbacks
     * get the adapter position, which is used as an index into `list`.
     */
    internal val mAdapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider<ContentInfo, ItemCircleCardBinding> { parent, _ ->
                    ItemCircleCardBinding.inflate(layoutInflater, parent, false)
                },
                null,
                FooterV65EasyViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                // Switching justRefresh off makes parseData append instead of replace; e.g. with
                // pageNo 2 the next request asks for "3".
                override fun onLoadMore() {
                    if (isOver == 1) return
                    pageNo++
                    justRefresh = false
                    initData()
                }
            },
            init = { binding, item, position ->
                CircleItemExt.bindCircleCard(binding as ItemCircleCardBinding, item, position, CircleItemExt.HEAD_TYPE_USER) {
                    // `it` is the card position, and `list[it]` is only the right item while
                    // `list` and the adapter stay aligned.
                    setOnLikeClick { viewModel.toggleLike(list[it].photo, behaviorViewModel, fromAna) }
                    setOnPhotoCollect { photo -> viewModel.toggleFavoritePhoto(photo, behaviorViewModel, fromAna) }
                    // Only setOnItemLongClick and setOnRetryClick are set here; in showDialog they
                    // back the favorite row and the shield row.
                    setOnMoreClick { index ->
                        showDialog(index) {
                            setOnItemLongClick { viewModel.toggleFavoriteContent(list[it], behaviorViewModel) }
                            // Nothing is sent when the card has no circle_info; a shielded
                            // circle's cards are removed later in the statusText observer.
                            setOnRetryClick { list[it].photo.photo_info.circle_info?.circleId?.let(viewModel::shieldCircle) }
                        }
                    }
                }
            }
        )
    }

    /**
     * On an inflated ViewStub, setting GONE hides the inflated layout; before inflation it just
     * leaves the stub uninflated.
     */
    private fun hideSkeleton() {
        skeletonScreen?.shimmer?.hideShimmer()
        viewBinding.skeletonVs.visibility = View.GONE
    }

    /**
     * Only the page number is sent; whether the result replaces or extends the feed is decided in
     * parseData from justRefresh.
     */
    private fun initData() {
        viewModel.getCircleData(pageNo.toString())
    }


    private fun initObserver() {
        // An event whose first value is 16 restarts paging: page 1, end flag cleared, replace
        // mode, scrolled to the top.
        homePageViewModel.eventPair.observe(viewLifecycleOwner) {
            if (it.first == 16) {
                pageNo = 1
                isOver = 0
                justRefresh = true
                viewBinding.rvCircle.scrollToPosition(0)
                initData()
            }
        }
        viewModel.tipText.observe(viewLifecycleOwner) {
            ToastUtil.showToastText(context, it)
        }
        viewModel.hasContentState.observe(viewLifecycleOwner) {
            if (it) {
                hideSkeleton()
            } else {
                showSkeleton()
            }
        }
        // The empty view appears only for an empty first page; a later empty page only switches
        // the footer to "no more".
        viewModel.contentList.observe(viewLifecycleOwner) { list ->
            viewBinding.loadView.loadingCompleteFullScreen()
            if (pageNo == 1 && (list.list?.size ?: 0) == 0) {
                viewBinding.loadView.showEmpty(R.mipmap.empty_search, "哎呀呀，这里内容刷完啦，去圈子里面看看吧")
            }
            // 判断是否到底
            if (list.is_over == 1 || (list.list?.size ?: 0) == 0) {
                isOver = 1
                mAdapter.showNoMore()
            } else {
                mAdapter.showLoading()
            }
            parseData(list)
        }
        // Offline gives the retryable load-error footer; online keeps the loading footer.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            hideSkeleton()
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                mAdapter.showLoadError()
            } else {
                mAdapter.showLoading()
            }
        }
        // it.second is the photo id. The loop does not stop at a match, so duplicate cards of one
        // photo are all marked favorited and each gets its count raised and a redraw.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            val size = list.size
            for (i in 0 until size) {
                val info = list[i]
                if (TextUtils.equals(info.photo.photo_info.id, it.second)) {
                    info.photo.apply {
                        photo_info.is_favorited = 1
                        counter.favorite++
                    }
                    viewModel.positionChanged.value = i
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAna)

        }.onError {
            behaviorViewModel.postError(it)
        }
        // Unlike the favorite handler, this returns after the first matching card, so only one
        // card is updated.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            val size = list.size
            for (i in 0 until size) {
                val info = list[i]
                if (TextUtils.equals(info.photo.photo_info.id, it.second)) {
                    info.photo.apply {
                        photo_info.is_favorited = 0
                        counter.favorite--
                    }
                    viewModel.positionChanged.value = i
                    return@observeSafely
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }
        // Like and unlike results are applied by the view model to the cards in `list`, with true
        // for like and false for unlike.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) {
            LogUtil.log(this, "用户点赞")
            viewModel.convertContentsToPhotos(true, it, list)
        }.onError {
            behaviorViewModel.postError(it)
        }

        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) {
            viewModel.convertContentsToPhotos(false, it, list)
        }.onError {
            behaviorViewModel.postError(it)
        }

        //刷新指定位置
        viewModel.positionChanged.observe(viewLifecycleOwner) {
            // The non-null payload asks for a partial rebind, and initView turns change animations
            // off so the card does not flash.
            mAdapter.notifyItemChanged(it, Any())
        }
        // Only the first card with type 0 and the deleted photo id is removed, from both `list`
        // and the adapter.
        deleteViewModel.photoLiveData.observeSafely(viewLifecycleOwner) {
            val position = list.indexOfFirst { item -> item.type == 0 && TextUtils.equals(item.photo.photo_info.id, it.second) }
            if (position >= 0) {
                list.removeAt(position)
                mAdapter.removeItemAt(position)
            }
        }.onError {
            deleteViewModel.postError(it)
        }
        viewModel.errorData.observe(viewLifecycleOwner) {
            viewBinding.loadView.loadingCompleteFullScreen()
            // A failed page is asked for again on the next load-more.
            if (!justRefresh && pageNo > 1) {
                // E.g. a load-more asking for page 3 fails, pageNo falls back to 2, and the next
                // onLoadMore asks for 3 again; a failed refresh keeps pageNo as it is.
                pageNo--
            }
            mAdapter.showLoadError()
            ToastUtil.showToastText(context, it.message)
        }
        // The value is a circle id. The loop walks backward so each removal does not shift the
        // indexes still to be checked, and it removes the same index from the adapter items and
        // from `list`.
        viewModel.statusText.observe(viewLifecycleOwner) {
            mAdapter.getItems()?.apply {
                for (index in size - 1 downTo 0) {
                    if (mAdapter.getItems()!![index].photo.photo_info.circle_info?.circleId == it) {
                        (mAdapter.getItems() as MutableList<ContentInfo>).removeAt(index)
                        list.removeAt(index)
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // Scrolls to the top only when the value is the circle tab constant.
        homePageViewModel.searchHint.observe(viewLifecycleOwner) {
            if (AppConstants.CIRCLE_TAB == it) {
                viewBinding.rvCircle.scrollToPosition(0)
            }
        }
    }

    /**
     * Does nothing for a null response or a null inner list. fillStatSigns runs on the new page
     * before it is stored; replace mode clears `list` first, while append mode adds the page to
     * both `list` and the adapter.
     */
    private fun parseData(list: ApiList<ContentInfo>?) {
        list?.list?.apply {
            fillStatSigns()
            if (justRefresh) {
                this@CircleFragment.list.clear()
                this@CircleFragment.list.addAll(this)
                mAdapter.setItems(this)
            } else {
                this@CircleFragment.list.addAll(this)
                mAdapter.addItems(this)
            }
        }
    }

    /**
     * 展示骨架屏
     */
    private fun showSkeleton() {
        // The listener must be set before inflate() so skeletonScreen gets the binding. An
        // inflated ViewStub has no parent, so a second call skips inflate(), which would throw,
        // and does not re-show the skeleton.
        viewBinding.skeletonVs.setOnInflateListener { _, inflated ->
            skeletonScreen = SkeletonFragmentHomeCircleBinding.bind(inflated)
        }
        if (viewBinding.skeletonVs.parent != null) {
            viewBinding.skeletonVs.inflate()
        }
    }

    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null

    /**
     * Runs before initObserver, so the adapter and skeleton exist before any result arrives.
     */
    fun initView() {
        viewBinding.rvCircle.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
        }
        showSkeleton()
        videoAutoPlayHelper = VideoAutoPlayHelper()
        // The autoplay target sits 50dp above the screen's middle; e.g. a 2000px screen at density
        // 3 gives 1000 - 150 = 850px.
        videoAutoPlayHelper?.setTargetLocation(DisplayUtils.getScreenHeight() / 2 - DisplayUtils.dipToPx(requireContext(), 50f))
        // videoStateListener is a property initialized when the fragment is built, so it already
        // exists here.
        videoAutoPlayHelper?.attachRecyclerView(viewBinding.rvCircle, videoStateListener)
        viewBinding.rvCircle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Posts, for the circle tab, whether the first visible card is at or past
                // BACK_TOP_POSITION; this is posted on every scroll callback.
                homePageViewModel.tabPair.postValue(Pair(AppConstants.CIRCLE_TAB, firstVisibleItemPosition >= AppConstants.BACK_TOP_POSITION))
            }
        })
    }

    /**
     * Releases the autoplay helper and clears the player progress saved through JZUtils before the
     * fragment goes away.
     */
    override fun onDestroy() {
        videoAutoPlayHelper?.release()
        context?.let {
            JZUtils.clearSavedProgress(it, null)
        }
        super.onDestroy()
    }

    /**
     * The first load is delayed until the tab is first shown; the shimmer only starts if the
     * skeleton was already inflated.
     */
    override fun onFirstUserVisible() {
        skeletonScreen?.shimmer?.startShimmer()
        viewBinding.rvCircle.visibility = View.VISIBLE
        initData()
    }

    override fun onResume() {
        super.onResume()
        FastClickUtils.isFastClick()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Pausing and resuming autoplay follow the tab's visibility, not the fragment lifecycle.
     */
    override fun onUserInvisible() {
        videoAutoPlayHelper?.pausePlayback()
    }

    override fun onUserVisible() {
        videoAutoPlayHelper?.resumePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    /**
     * Reads `list[index]`, so index must be a valid feed position. The current user's own content
     * shows delete and hides report. The favorite label follows is_favorited, and the shield row
     * appears only with circle_info. Each row calls its listener, if one is set, with index and
     * then dismisses the dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showDialog(index: Int, listenerBuilder: CircleIndexListeners.() -> Unit) {
        val listener = CircleIndexListeners().apply(listenerBuilder)
        val info = list[index]
        val content = if (info.photo.photo_info.is_favorited == 1) "取消收藏" else "收藏"
        val binding = DialogCircleMoreBinding.inflate(LayoutInflater.from(context))
        if (isCurrentUser(info.photo.user_info.uid)) {
            binding.tvDelete.show()
            binding.vDelete.show()
            binding.tvJubao.hide()
            binding.viewJubao.hide()
        }
        binding.tvFavorite.text = content
        if (info.photo.photo_info.circle_info != null) {
            binding.tvShield.text = "不看该圈子:" + info.photo.photo_info.circle_info.circleName
            binding.tvShield.visibility = View.VISIBLE
        } else {
            binding.tvShield.visibility = View.GONE
        }
        val dialog = DialogUtil.showBottomDialog(context, binding.root)
        binding.tvDelete.setOnClickListener {
            listener.onPageChange?.invoke(index)
            dialog.dismiss()
        }
        binding.tvFavorite.setOnClickListener {
            listener.onItemLongClick?.invoke(index)
            dialog.dismiss()
        }
        binding.tvShare.setOnClickListener {
            listener.onHeaderClick?.invoke(index)
            dialog.dismiss()
        }
        binding.tvJubao.setOnClickListener {
            listener.onItemClick?.invoke(index)
            dialog.dismiss()
        }
        binding.tvShield.setOnClickListener {
            listener.onRetryClick?.invoke(index)
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.cancel() }
    }

    /**
     * The autoplay helper keeps each card's playback state in that item's videoStatus; saveState
     * ignores indexes past the end of `list`, and the state is lost when an item is removed.
     */
    private val videoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
        override fun saveState(index: Int, videoStateInfo: VideoStateInfo) {
            if (index < list.size) {
                list[index].photo?.photo_info?.video_info?.videoStatus?.apply {
                    this.videoStateInfo = videoStateInfo
                }
            }
        }

        override fun getSavedState(index: Int): VideoStateInfo? {
            return list[index].photo?.photo_info?.video_info?.videoStatus?.videoStateInfo
        }

    }
}
