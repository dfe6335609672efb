/*
 * Shows a store's photos in a two-column staggered grid with paged loading and pull-to-refresh.
 * onCreate reads the store id from the arguments. onViewCreated then builds the adapter, starts
 * observing the ViewModel's photosData, and requests the first page, in that order. Each request
 * goes to StoreMediaViewModel, and results come back through one observer. That observer either
 * replaces or appends items, depending on photoPage, and switches the footer between loading and
 * no-more. The adapter's load-more delegate and the refresh gesture both start further requests
 * through the same ViewModel.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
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
import com.lorroro.m.databinding.ItemStorePhotosBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto
import com.lorroro.m.ui.trade.store.model.entity.StorePhotosEntity
import com.lorroro.m.ui.trade.store.viewmodel.StoreMediaViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class StorePhotosFragment : BaseFragment<FragmentStoreMediaBinding>() {
    /**
     * Resolved lazily on first use, scoped to this fragment through ViewModelProvider(this).
     */
    private val storeMediaViewModel: StoreMediaViewModel by lazy {
        ViewModelProvider(this).get(StoreMediaViewModel::class.java)
    }

    companion object {
        private const val ARG_STORE_ID = "arg_store_id"

        @JvmStatic
        fun newInstance(storeId: String?): StorePhotosFragment {
            val fragment = StorePhotosFragment()
            val args = Bundle()
            args.putString(ARG_STORE_ID, storeId)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Assigned in initRecyclerView; the observer callbacks use it, so they must not run before
     * onViewCreated.
     */
    lateinit var adapter: MultiLoadMoreAdapter<StorePhoto>
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    /**
     * Stays "" if the fragment has no arguments, which makes requestData a no-op.
     */
    private var storeId: String? = ""

    /**
     * Photo cells use the item binding, no header provider is passed, and the footer comes from
     * FooterViewProvider. Reaching the end of the list calls onLoadMore, which asks for the next
     * page.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<StorePhoto> =
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider({ parent, _ ->
                    ItemStorePhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }),
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    requestData(true)
                }
            },
            init = { item, data, position ->
                when (item) {
                    is ItemStorePhotosBinding -> {
                        // The cell's aspect ratio is taken from the image dimensions that
                        // BitmapUtils reads from the URL, so each cell already has its final
                        // height before loading. For example, 600 by 800 gives 0.75.
                        val width = BitmapUtils.getImageWidth(data.imgUrl)
                        val height = BitmapUtils.getImageHeight(data.imgUrl)
                        item.storePhotoImage.setAspectRatio(width.toFloat() / height)
                        BaseHhzImageLoader.loadImage(item.storePhotoImage, data.imgUrl)
                        item.root.setOnClickListener {
                            // Passes the adapter position so the gallery opens at the tapped
                            // photo.
                            storeMediaViewModel.openPhotoGallery(storeId!!, position)
                        }
                    }
                }
            },
            footInit = { item, bean, type ->
                if (item.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    (item.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
                val binding = item as ViewFooterWithLoadingBinding
                if (bean is LoadMoreBean) {
                    // The footer was set to full span above so it stretches across both columns.
                    // The load state then decides whether the end text or the spinner shows.
                    when (bean.state) {
                        LoadMoreBean.LoadingMoreState.NONE  -> {
                            binding.emptyData.visibility = View.GONE
                            binding.loadAnimationView.visibility = View.GONE
                        }
                        LoadMoreBean.LoadingMoreState.NO_MORE -> {
                            // With no photos at all the footer stays blank, since onEmpty shows
                            // the empty view in loadingView instead.
                            if(storeMediaViewModel.photosTotal == 0){
                                binding.emptyData.visibility = View.GONE
                                binding.loadAnimationView.visibility = View.GONE
                            } else {
                                binding.emptyData.visibility = View.VISIBLE
                                binding.loadAnimationView.visibility = View.GONE
                            }
                        }
                        LoadMoreBean.LoadingMoreState.LOADING -> {
                            binding.emptyData.visibility = View.GONE
                            binding.loadAnimationView.visibility = View.VISIBLE
                        }
                        else -> {
                            // Any other state hides only the end text and leaves the spinner as it
                            // was.
                            binding.emptyData.visibility = View.GONE
                        }
                    }
                }
            }
        )

    private fun initRecyclerView() {
        // Refresh goes through the ViewModel's refresh rather than requestData. Its result reaches
        // the same photosData observer, which clears isRefreshing.
        viewBinding.rlRefresh.setOnRefreshListener {
            if (!TextUtils.isEmpty(storeId)) {
                storeMediaViewModel.refresh(storeId!!, 100)
            }
        }
        adapter = createAdapter()
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rvPhotos.layoutManager = staggeredGridLayoutManager
        viewBinding.rvPhotos.adapter = adapter
    }

    fun bindViewModel() {
        // Bound to viewLifecycleOwner, so no callbacks arrive after the view and its binding are
        // destroyed.
        storeMediaViewModel.photosData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<StorePhotosEntity> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onEmpty(message: String) {
                adapter.showNoMore()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.showEmpty(R.mipmap.icon_chest_empty, getString(R.string.store_photos_empty))
            }

            override fun onSuccess(data: StorePhotosEntity) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                // Page 1, from a first load or a refresh, replaces the list. Later pages append,
                // and the footer goes back to loading so the next load-more can fire.
                if (storeMediaViewModel.photoPage == 1) {
                    adapter.setItems(data.list)
                } else {
                    adapter.addItems(data.list)
                    adapter.showLoading()
                }
                // photosOver of 1 marks the last page and overrides the showLoading set just
                // above.
                if (storeMediaViewModel.photosOver == 1) {
                    adapter.showNoMore()
                }
            }

            override fun onFailure(message: String, e: Throwable) {
                // The footer is returned to loading rather than no-more, so paging is not marked
                // finished.
                adapter.showLoading()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                ToastUtil.show(context, message)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            storeId = it.getString(ARG_STORE_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindViewModel, because the callbacks touch it.
        initRecyclerView()
        bindViewModel()
        requestData(false)
    }

    /**
     * isLoadMore is false for the first load and true when the adapter's delegate calls it.
     */
    fun requestData(isLoadMore: Boolean) {
        if (!TextUtils.isEmpty(storeId)) {
            storeMediaViewModel.requestPhotos(storeId!!, isLoadMore)
        }
    }
}
