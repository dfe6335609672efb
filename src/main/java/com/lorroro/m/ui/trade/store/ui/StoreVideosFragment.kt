/*
 * Shows a store's videos in a two-column staggered grid with pull-to-refresh and load-more paging.
 * onCreate reads the store id from the arguments. onViewCreated builds the grid and adapter,
 * subscribes to the view model's videosData, then asks for the first page. Both the adapter's
 * load-more callback and the refresh listener go back through StoreMediaViewModel, and the single
 * observer replaces or appends items depending on videoPage. Tapping a card hands its play URL and
 * title to the view model.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.base.BaseFragment
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentStoreMediaBinding
import com.lorroro.m.databinding.ItemStoreVideosBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.trade.store.model.entity.StoreVideo
import com.lorroro.m.ui.trade.store.model.entity.StoreVideosEntity
import com.lorroro.m.ui.trade.store.viewmodel.StoreMediaViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class StoreVideosFragment : BaseFragment<FragmentStoreMediaBinding>() {
    /**
     * onCreate reads storeId under this key, and newInstance writes the same literal, so the two
     * strings must stay equal.
     */
    private val ARG_STORE_ID = "arg_store_id"

    companion object {
        @JvmStatic
        fun newInstance(storeId: String?): StoreVideosFragment {
            val fragment = StoreVideosFragment()
            val args = Bundle()
            // A null storeId is stored as is; requestData and the refresh listener then do
            // nothing, because TextUtils.isEmpty(null) is true.
            args.putString("arg_store_id", storeId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * load-more adapter
     *
     */
    lateinit var adapter: MultiLoadMoreAdapter<StoreVideo>

    /**
     * Assigned in initRecyclerView; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit
    var staggeredGridLayoutManager: StaggeredGridLayoutManager

    private var storeId: String? = null

    /**
     * Scoped to this fragment, so the view model and its paging state outlive a recreated view.
     */
    private val storeMediaViewModel by lazy {
        ViewModelProvider(this).get(StoreMediaViewModel::class.java)
    }

    private fun createAdapter(): MultiLoadMoreAdapter<StoreVideo> {
        return MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider { parent, _ ->
                    ItemStoreVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                // Called by the adapter when the footer is reached; it asks the view model for the
                // next page.
                override fun onLoadMore() {
                    requestData(true)
                }
            },
            { viewBinding: ViewBinding, t: StoreVideo, position: Int ->
                if (viewBinding is ItemStoreVideosBinding) {
                    // The cell's aspect ratio comes from the dimensions carried by the cover URL,
                    // so the staggered cell reserves its height before the image loads. For
                    // example, 600 by 800 gives a ratio of 0.75.
                    val width = BitmapUtils.getImageWidth(t.coverImgIdUrl)
                    val height = BitmapUtils.getImageHeight(t.coverImgIdUrl)
                    viewBinding.photoImage.setAspectRatio(width.toFloat() / height)
                    BaseHhzImageLoader.loadImage(viewBinding.photoImage, t.coverImgIdUrl)
                    viewBinding.titleText.text = t.title
                    viewBinding.root.setOnClickListener {
                        // A tap plays only when the play URL and the title are both non-empty;
                        // otherwise it does nothing.
                        if (t.videoUrlInfo != null && !TextUtils.isEmpty(t.videoUrlInfo!!.playUrl) && !TextUtils.isEmpty(t.title)) {
                            storeMediaViewModel.playVideo(t.videoUrlInfo!!.playUrl!!, t.title!!)
                        }
                    }
                }
            },
            footInit = { viewBinding: ViewBinding, commonFooterBean: EmptyAdapterMarker, position: Int ->
                (viewBinding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run {
                    // The footer spans both columns instead of sitting in one of them.
                    isFullSpan = true
                }
                val binding = viewBinding as ViewFooterWithLoadingBinding
                when (commonFooterBean) {
                    is LoadMoreBean -> {
                        when (commonFooterBean.state) {
                            LoadMoreBean.LoadingMoreState.NONE -> {
                                binding.emptyData.isVisible = false
                                binding.loadAnimationView.isVisible = false
                            }
                            LoadMoreBean.LoadingMoreState.NO_MORE -> {
                                // Reads the list from the latest videosData value. emptyData is
                                // shown only when items exist; with no items, the loadingView
                                // empty state set in onEmpty covers the screen instead.
                                val list = storeMediaViewModel.videosData.value.value?.list
                                if (list != null && list.isNotEmpty()) {
                                    binding.emptyData.isVisible = true
                                    binding.loadAnimationView.isVisible = false
                                } else {
                                    binding.emptyData.isVisible = false
                                    binding.loadAnimationView.isVisible = false
                                }
                            }
                            LoadMoreBean.LoadingMoreState.LOADING -> {
                                binding.emptyData.isVisible = false
                                binding.loadAnimationView.isVisible = true
                            }
                            else -> {
                                // Any other state hides emptyData but leaves loadAnimationView as
                                // it was.
                                binding.emptyData.isVisible = false
                            }
                        }
                    }
                }
            }
        )
    }

    private fun initRecyclerView() {

        viewBinding.rlRefresh.setOnRefreshListener {
            if (!TextUtils.isEmpty(storeId)) {
                // Passes the store id and 101 to the view model. When storeId is empty, the
                // refresh listener makes no request.
                storeMediaViewModel.refresh(storeId!!, 101);
            }
        }
        adapter = createAdapter();
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE, the layout manager does not move items between columns to close
        // gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rvPhotos.layoutManager = staggeredGridLayoutManager
        viewBinding.rvPhotos.adapter = adapter
    }

    /**
     * isLoadMore is false for the first load from onViewCreated and true when the adapter triggers
     * it.
     */
    private fun requestData(isLoadMore: Boolean) {
        if (!TextUtils.isEmpty(storeId)) {
            storeMediaViewModel.requestVideos(storeId!!, isLoadMore)
        }
    }

    fun bindViewModel() {
        // The observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed
        // and the binding is not touched afterwards.
        storeMediaViewModel.videosData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<StoreVideosEntity> {
            override fun onSuccess(value: StoreVideosEntity) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                // A videoPage of 1 means a first page, from the initial load or a refresh, so it
                // replaces the items. Later pages are appended, and the footer goes back to
                // loading to wait for the next trigger.
                if (storeMediaViewModel.videoPage == 1) {
                    adapter.setItems(value.list)
                } else {
                    adapter.addItems(value.list)
                    adapter.showLoading()
                }
                // This runs after the branch above, so the no-more footer overrides the loading
                // footer when videosOver is 1.
                if (storeMediaViewModel.videosOver == 1) {
                    adapter.showNoMore()
                }
            }

            // No videos: the footer stops asking for more, and the full-screen empty placeholder
            // is shown.
            override fun onEmpty(message: String) {
                adapter.showNoMore()
                viewBinding.rlRefresh.isRefreshing = false;
                viewBinding.loadingView.showEmpty(R.mipmap.icon_chest_empty, getString(R.string.store_videos_empty))
            }

            // Failure keeps the loaded items and resets the footer to loading, so reaching it
            // again retries the request.
            override fun onFailure(message: String, cause: Throwable) {
                adapter.showLoading()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                ToastUtil.show(context, message)
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }
        }))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This is set here, before the view exists, so it is ready when onViewCreated requests
            // data.
            storeId = it.getString(ARG_STORE_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The adapter must exist before the observer can deliver onSuccess, and
        // the observer must be registered before requestData so the loading state is seen.
        initRecyclerView();
        bindViewModel()
        requestData(false)
    }
}
