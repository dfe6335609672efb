/*
 * Shows a store's photos in a two-column staggered grid that loads further pages as the list is
 * scrolled and reloads on swipe. The store id travels in the arguments bundle built by newInstance
 * and is read back in onCreate. onViewCreated then builds the adapter and grid, registers the
 * LiveData observer and asks StoreMediaViewModel for the first page. Each result from
 * photosLiveData either replaces or extends the list, depending on the view model's photoPage, and
 * photosOver decides when the list counts as complete. Tapping an item passes the store id and its
 * position to the view model, and the footer view mirrors the adapter's load state.
 */
package com.lorroro.m.ui.store.ui

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroro.adapter.BindingFactory
import com.lorroro.adapter.loadmore.CommonFooterBean
import com.lorroro.adapter.loadmore.LoadMoreBindingFactory
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterBindingFactory
import com.lorroro.m.databinding.FragmentStoreMediaBinding
import com.lorroro.m.databinding.ItemStorePhotosBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.store.model.entity.StorePhoto
import com.lorroro.m.ui.store.model.entity.StorePhotosEntity
import com.lorroro.m.ui.store.viewmodel.StoreMediaViewModel
import com.lorroro.m.utils.ColorUtils
import com.lorroro.piclooker.imageloader.ImageLoader

class StorePhotosFragment: BaseFragment<FragmentStoreMediaBinding>() {


    companion object {
        /**
         * Bundle key shared by newInstance, which writes the store id, and onCreate, which reads
         * it back.
         */
        private const val ARG_STORE_ID = "arg_store_id"
        @JvmStatic
        fun newInstance(storeId: String?): StorePhotosFragment {
            val fragment = StorePhotosFragment()
            val bundle = Bundle()
            bundle.putString(ARG_STORE_ID, storeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var adapter: MultiLoadMoreAdapter<StorePhoto>
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    /**
     * Starts empty and may become null from the arguments; requestData and the refresh listener
     * send no request while it is null or empty.
     */
    private var storeId: String? = ""
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this), so the
     * grid, footer and observer all read the same instance and its paging fields.
     */
    private val storeMediaViewModel: StoreMediaViewModel by lazy {
        ViewModelProvider(this).get(StoreMediaViewModel::class.java)
    }

    private fun createAdapter(): MultiLoadMoreAdapter<StorePhoto> {
        return MultiLoadMoreAdapter(
            LoadMoreBindingFactory(BindingFactory(PhotoItemInflater), null, FooterBindingFactory()),
            object : LoadMoreListener {
                override fun onLoadMore() {
                    // Passing true asks the view model for the next page rather than the first.
                    requestData(true)
                }
            },
            { viewBinding, data, position ->
                if (viewBinding is ItemStorePhotosBinding) {
                    val originWidth = BitmapUtils.getImageWidth(data.imgUrl)
                    val originHeight = BitmapUtils.getImageHeight(data.imgUrl)
                    // The Int height is promoted in a Float division, so an 800 by 600 image gives
                    // a ratio of about 1.33 before the image has loaded; a height of 0 yields
                    // Infinity or NaN rather than an exception.
                    viewBinding.ivStorePhoto.setAspectRatio(originWidth.toFloat() / originHeight)
                    ImageLoader.load(viewBinding.ivStorePhoto, data.imgUrl, ColorUtils.defaultColor())
                    viewBinding.root.setOnClickListener {
                        storeMediaViewModel.openPhotoViewer(storeId!!, position)
                    }
                }
            },
            footerBinder = { viewBinding, data, _ ->
                // The footer spans both columns of the staggered grid
                if (viewBinding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    (viewBinding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
                val item = viewBinding as ViewFooterWithLoadingBinding
                if (data is CommonFooterBean) {
                    when (data.state) {
                        CommonFooterBean.FooterState.NONE -> {
                            item.normalTime.visibility = View.GONE
                            item.loadAnimationView.visibility = View.GONE
                        }
                        CommonFooterBean.FooterState.NO_MORE -> {
                            // With no photos at all, the no-more text is hidden as well, so an
                            // empty grid shows no footer content.
                            if (storeMediaViewModel.photoTotal == 0) {
                                item.normalTime.visibility = View.GONE
                                item.loadAnimationView.visibility = View.GONE
                            } else {
                                item.normalTime.visibility = View.VISIBLE
                                item.loadAnimationView.visibility = View.GONE
                            }
                        }
                        CommonFooterBean.FooterState.LOADING -> {
                            item.normalTime.visibility = View.GONE
                            item.loadAnimationView.visibility = View.VISIBLE
                        }
                        else -> {
                            item.normalTime.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    private fun initRecyclerView() {
        viewBinding.rlRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // The refresh spinner is switched off again by whichever observer callback fires next:
            // onSuccess, onFailure or onLoading.
            override fun onRefresh() {
                if (!TextUtils.isEmpty(storeId)) {
                    storeMediaViewModel.refresh(storeId!!, 100)
                }
            }
        })

        adapter = createAdapter()

        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from shifting items between columns to close
        // gaps, so items stay in their column once their heights are known.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rvPhotos.layoutManager = staggeredGridLayoutManager
        viewBinding.rvPhotos.adapter = adapter
    }

    fun bindViewModel() {
        storeMediaViewModel.photosLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<StorePhotosEntity> {
            override fun onFailure(message: String, throwable: Throwable) {
                // Ends both the footer's loading state and the refresh spinner, so either gesture
                // can be tried again.
                adapter.stopLoading()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.tipView.hide()
                ToastUtil.show(context, message)
            }

            override fun onSuccess(data: StorePhotosEntity) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.tipView.hide()

                // Page 1 replaces the list, as on the first load or after a refresh; any later
                // page is appended, and only then is the footer's loading state ended.
                if (storeMediaViewModel.photoPage == 1) {
                    adapter.setData(data.list)
                } else {
                    adapter.addData(data.list)
                    adapter.stopLoading()
                }
                // Checked after the new items are in place, so the final page is shown before the
                // adapter is set to its loaded-all state.
                if (storeMediaViewModel.photosOver == 1) {
                    adapter.setLoadAll()
                }
            }

            override fun onProgress(message: String, progress: Float) {
                viewBinding.tipView.showLoading()
            }

            override fun onLoading(message: String) {
                adapter.setLoadAll()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.tipView.showError(R.mipmap.img_default_no_data_offline_86,  getString(R.string.hint_network_disabled))
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing argument leaves storeId null, and every request path then does nothing.
            storeId = arguments!!.getString(ARG_STORE_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindViewModel, because the observer callbacks use the lateinit adapter
        // and would throw if it were not yet assigned.
        initRecyclerView()
        bindViewModel()

        // Runs after the observer is registered; false requests the first page instead of the next
        // one.
        requestData(false)
    }

    fun requestData(loadMore: Boolean) {
        // Called both for the first load and from the adapter's load-more listener; the loadMore
        // flag is the only difference between the two.
        if (!TextUtils.isEmpty(storeId)) {
            storeMediaViewModel.loadPhotos(storeId!!, loadMore)
        }
    }
}
