/*
 * Shows a store's videos in a two-column staggered grid, with pull-to-refresh and load-more
 * paging. The store id comes from the fragment arguments in onCreate, so it is set before
 * onViewCreated builds the list, subscribes to the view model and asks for the first page.
 * Refresh, load-more and the first request all go through StoreMediaViewModel, and its
 * videosLiveData feeds one observer. That observer fills or extends the adapter and updates the
 * refresh spinner, loading view and footer. Tapping an item asks the same view model to open the
 * player.
 */
package com.lorroro.m.ui.store.ui

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.adapter.ViewBindingCreator
import com.lorroro.adapter.loadmore.CommonFooterBean
import com.lorroro.adapter.loadmore.LoadMoreBindingConfig
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterBindingCreator
import com.lorroro.m.databinding.FragmentStoreMediaBinding
import com.lorroro.m.databinding.ItemStoreVideosBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.store.model.entity.StoreVideo
import com.lorroro.m.ui.store.model.entity.StoreVideosEntity
import com.lorroro.m.ui.store.viewmodel.StoreMediaViewModel
import com.lorroro.m.utils.ColorUtils
import com.lorroro.piclooker.imageloader.ImageLoader

class StoreVideosFragment : BaseFragment<FragmentStoreMediaBinding>() {
    /**
     * Stays null when the fragment was built without arguments; every request is then skipped.
     */
    private var storeId: String? = null
    /**
     * Created on first use and scoped to this fragment, so the click listener, the footer binder
     * and the observer all share one view model instance.
     */
    private val storeMediaViewModel by lazy {
        ViewModelProvider(this).get(StoreMediaViewModel::class.java)
    }

    /**
     * Both are assigned in initRecyclerView, which has to run before bindViewModel, because the
     * observer callbacks use the adapter.
     */
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    lateinit var adapter: MultiLoadMoreAdapter<StoreVideo>

    /**
     * The order matters: the adapter must exist before the observer can deliver data, and the
     * observer must be registered before the first request so that its result is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        requestData(false)
    }

    private fun initRecyclerView() {
        // A refresh with no store id does nothing, but the spinner is not cleared here either.
        viewBinding.rlRefresh.setOnRefreshListener {
            if (storeId.isNullOrEmpty().not()) {
                storeMediaViewModel.refresh(storeId!!, 101)
            }
        }
        adapter = createAdapter()
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the grid does not move items between columns to close gaps left
        // by rows of different heights.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rvPhotos.layoutManager = staggeredGridLayoutManager
        viewBinding.rvPhotos.adapter = adapter
    }

    /**
     * The adapter takes the item inflater, no second layout, a footer creator, a load-more
     * callback that asks for the next page, an item binder and a footer binder.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<StoreVideo> {
        return MultiLoadMoreAdapter(
            LoadMoreBindingConfig(ViewBindingCreator(StoreVideoItemInflater), null, FooterBindingCreator()),
            object : LoadMoreListener {
                override fun onLoadMore() {
                    requestData(true)
                }
            },
            { viewBinding, video, _ ->
                if (viewBinding is ItemStoreVideosBinding) {
                    val width = BitmapUtils.getImageWidth(video.coverImgIdUrl)
                    val height = BitmapUtils.getImageHeight(video.coverImgIdUrl)
                    // The cover's own dimensions set the view's ratio before the image loads,
                    // which keeps the column height stable; for example, 600 by 800 gives 600 /
                    // 800f = 0.75.
                    viewBinding.ivStorePhoto.setAspectRatio(width / height.toFloat())
                    ImageLoader.loadImage(viewBinding.ivStorePhoto, video.coverImgIdUrl, ColorUtils.instance.placeholderColor())

                    viewBinding.tvTitle.text = video.title
                    // A new listener is attached on every bind, so a recycled row always opens the
                    // video it currently shows.
                    viewBinding.root.setOnClickListener(StoreVideoClickListener(this@StoreVideosFragment, video))
                }
            },
            bindFooter = { itemView, footerBean, _ ->
                // The footer spans both columns of the staggered grid
                val params = itemView.root.layoutParams
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    params.isFullSpan = true
                }
                itemView as ViewFooterWithLoadingBinding
                if (footerBean is CommonFooterBean) {
                    // Each state sets both views, so a recycled footer keeps nothing from its last
                    // state; any other state only hides the end-of-list text.
                    when (footerBean.footerState) {
                        CommonFooterBean.FooterState.NONE -> {
                            itemView.normalTime.visibility = View.GONE
                            itemView.loadAnimationView.visibility = View.GONE
                        }
                        CommonFooterBean.FooterState.NO_MORE -> {
                            // The end-of-list hint is only shown when some videos were loaded
                            val showNormalTime: Boolean = storeMediaViewModel.videosLiveData.lastValue()?.list != null && storeMediaViewModel.videosLiveData.lastValue()?.list!!.isNotEmpty()
                            if (showNormalTime) {
                                itemView.normalTime.visibility = View.VISIBLE
                                itemView.loadAnimationView.visibility = View.GONE
                            } else {
                                itemView.normalTime.visibility = View.GONE
                                itemView.loadAnimationView.visibility = View.GONE
                            }
                        }
                        CommonFooterBean.FooterState.LOADING -> {
                            itemView.normalTime.visibility = View.GONE
                            itemView.loadAnimationView.visibility = View.VISIBLE
                        }
                        else -> itemView.normalTime.visibility = View.GONE
                    }

                }
            }
        )
    }

    /**
     * Holds the fragment so that it can reach the private view model.
     */
    private class StoreVideoClickListener(private val owner: StoreVideosFragment, private val video: StoreVideo) : View.OnClickListener {
        override
        @Instrumented
        fun onClick(it: View) {
            // The click is passed to VdsAgent before it is handled.
            VdsAgent.onClick(this, it)
            // A video without a play URL or without a title is ignored, and nothing is shown to
            // the user.
            if (video.videoUrlInfo != null &&
                !video.videoUrlInfo!!.playUrl.isNullOrEmpty() &&
                !video.title.isNullOrEmpty()
            ) {
                owner.storeMediaViewModel.openVideoPlayer(video.videoUrlInfo!!.playUrl!!, video.title!!)
            }
        }
    }

    /**
     * isLoadMore tells the view model whether to fetch the next page or start again from the first
     * page.
     */
    private fun requestData(isLoadMore: Boolean) {
        if (storeId.isNullOrEmpty().not()) {
            storeMediaViewModel.loadVideos(storeId!!, isLoadMore)
        }
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the fragment's view is destroyed,
     * even if the fragment itself stays alive.
     */
    fun bindViewModel() {
        storeMediaViewModel.videosLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<StoreVideosEntity> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            // Ends load-more and stops the refresh spinner before the empty view is shown.
            override fun onEmpty(message: String) {
                adapter.loadMoreEnd()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.showEmpty(R.drawable.ic_common_empty_fail, getString(R.string.txt_empty_loading_error))
            }

            override fun onSuccess(value: StoreVideosEntity) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                // The view model's page counter chooses the path: on page 1 (a first load or a
                // refresh) the list is replaced, and on page 2 or later the new items are appended
                // and the load-more state is cleared.
                if (storeMediaViewModel.videoPage == 1) {
                    adapter.setData(value.list)
                } else {
                    adapter.addData(value.list)
                    adapter.loadMoreComplete()
                }
                // Once videosOver is 1, the adapter is told there are no more pages; it is checked
                // after adding the data so that the last page still appears.
                if (storeMediaViewModel.videosOver == 1) {
                    adapter.loadMoreEnd()
                }
            }

            // Clears the load-more, refresh and loading indicators so the user can try again, then
            // shows the error message as a toast.
            override fun onFailure(message: String, cause: Throwable) {
                adapter.loadMoreComplete()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                ToastUtil.show(context, message)
            }
        }))
    }

    /**
     * The id is read here rather than in onViewCreated, so it is already known when the first
     * request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            storeId = it.getString(ARG_STORE_ID)
        }
    }

    companion object {
        private const val ARG_STORE_ID = "arg_store_id"

        /**
         * The id goes into the arguments bundle, so it is read again in onCreate when the fragment
         * is recreated.
         */
        @JvmStatic
        fun newInstance(storeId: String?) = StoreVideosFragment().apply {
            arguments = Bundle().apply { putString(ARG_STORE_ID, storeId) }
        }
    }
}
