/*
 * Searches stores by keyword and returns the tapped store to the caller as a photo tag in the
 * activity result. Typed text is trimmed, capped at 15 characters and pushed into a debounced
 * subject, which calls loadData; the view model's storeListLiveData observer then fills the
 * adapter and advances the page that onLoadMore requests next. On resume with an empty list, the
 * activity checks location providers and permissions: success starts location, whose callback
 * refreshes from page 1, while failure shows the GPS prompt and sets checkPermissionFlag so later
 * resumes skip the check. The page counter lives in the view model but is reset and advanced here.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.m.utils.ToastUtil
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.StoreInfo
import com.lorroro.adapter.ItemViewFactory
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.KeyboardHelper
import com.lorroro.m.R
import com.lorroro.m.base.LoadMoreFooterFactory
import com.lorroro.m.databinding.FragmentSearchStoreBinding
import com.lorroro.m.databinding.ItemSearchStoreBinding
import com.lorroro.m.gps.GpsSettingsHelper
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.tagconvert.GoodsTagConverter
import com.lorroro.m.ui.trade.store.viewmodel.SearchStoreViewModel
import com.lorroro.m.ui.viewHolder.AssociatedStoreViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

@Route(path = "/store/search")
class SearchStoreActivity : BaseActivity() {
    @JvmField
    @Autowired
    var keyword: String? = null
    /**
     * Route coordinates that replace the tag centre in the item binder, but only when
     * non-negative, so the default 0 also overrides the centre.
     */
    @JvmField
    @Autowired
    var local_x: Float = 0F
    @JvmField
    @Autowired
    var local_y: Float = 0F
    @JvmField
    @Autowired
    var obj_id: String? = null
    @JvmField
    @Autowired
    var obj_type: Int = 0

    /**
     * Set once the GPS prompt is shown so onResume stops re-checking, and cleared when the user
     * goes to location settings so the next resume checks again.
     */
    private var checkPermissionFlag = false
    /**
     * Receives trimmed keywords from the text watcher; the debounce in initViews turns a burst of
     * typing into one search.
     */
    private val searchObs: PublishSubject<String> = PublishSubject.create()

    // 首次访问时加载布局并设为内容视图
    private val viewBinding: FragmentSearchStoreBinding by lazy {
        // Calls the binding's static inflate(LayoutInflater) by reflection, so no instance is
        // needed as the receiver.
        val binding = FragmentSearchStoreBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentSearchStoreBinding
        setContentView(binding.root)
        binding
    }

    private val searchStoreViewModel by lazy {
        ViewModelProvider(this)[SearchStoreViewModel::class.java]
    }

    /**
     * The footer binder hides the footer while the GPS prompt is visible; showOpenGps calls
     * notifyDataSetChanged so the footer is bound again.
     */
    private val mAdapter: MultiLoadMoreAdapter<StoreInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ItemViewFactory { parent, viewType ->
                    ItemSearchStoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                null,
                LoadMoreFooterFactory()
            ),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    // Uses the page the observer already advanced, so this requests the page after
                    // the last one received.
                    loadData(keyword, searchStoreViewModel.page)
                }
            },
            { it, item, _ ->
                val binding = it as? ItemSearchStoreBinding
                binding?.let {
                    BaseHhzImageLoader.loadImageForGamma(it.coverView, item.cover_pic_url)
                    AssociatedStoreViewHolder.setStoreSign(it.ivStoreSign, item.store_identity)
                    it.nameView.text = item.store_name
                    it.addressView.text = item.show_address
                    it.distanceView.text = item.distance
                    it.distanceView.isVisible = !item.distance.isNullOrEmpty()
                    // The tag comes from the store item. Example: local_x = 0.4 and local_y = -1
                    // set x to 0.4 and leave y at the converter's value.
                    val pidTag = GoodsTagConverter.getPhotoTag(item)
                    if (local_x >= 0) {
                        pidTag.center_local.x = local_x
                    }
                    if (local_y >= 0) {
                        pidTag.center_local.y = local_y
                    }
                    // Returns the tag under "tap_pid_tag" with RESULT_OK and closes, so the caller
                    // reads the choice in its result handler.
                    it.root.setOnClickListener {
                        val intent = Intent()
                        intent.putExtra("tap_pid_tag", pidTag)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            },
            footerBinder = { it, _, _ ->
                it.root.isGone = viewBinding.openGpsLayout.isVisible
            }
        )
    }

    fun loadData(keyword: String?, page: Int) {
        searchStoreViewModel.searchStore(keyword, page)
    }

    private fun bindViewModel() {
        searchStoreViewModel.storeListLiveData.observe(this) {
            // Any response hides the GPS prompt, because a result means the search no longer waits
            // on location.
            viewBinding.openGpsLayout.isGone = true
            // Page 1 replaces the list and shows the empty state when there are no stores; later
            // pages are appended.
            if (searchStoreViewModel.page == 1) {
                if (it.list.size == 0) {
                    viewBinding.loadingView.showEmpty(
                        R.mipmap.ic_store_empty,
                        "搜不到门店，换个词试试"
                    )
                } else {
                    viewBinding.loadingView.loadingComplete()
                }
                mAdapter.setData(it.list)
            } else {
                mAdapter.addData(it.list)
            }
            // Advanced after every response, so after the first page arrives page is 2 and the
            // next onLoadMore asks for page 2.
            searchStoreViewModel.page++
            if (it.is_over == 1) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * 刷新数据
     */
    fun onRefresh() {
        // Clearing the adapter before the request keeps stale results from mixing with the new
        // first page.
        searchStoreViewModel.page = 1
        mAdapter.setData(null)

        // 刷新重新网络加载
        loadData(keyword, searchStoreViewModel.page)
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.root.context)
        viewBinding.recyclerView.adapter = mAdapter

        // debounce emits on RxJava's computation scheduler by default, hence runOnUiThread before
        // touching the view model and views; empty keywords are dropped.
        searchObs.debounce(300, TimeUnit.MILLISECONDS)
            .subscribe {
                runOnUiThread {
                    if (!TextUtils.isEmpty(it)) {
                        searchStoreViewModel.page = 1
                        keyword = it
                        loadData(it, searchStoreViewModel.page)
                    }
                }
            }
        // RxBinding emits the current text on subscribe, so the clear button state is set for the
        // initial text as well.
        viewBinding.etSearch.textChanges().subscribe {
            if (it.toString().trim().isEmpty()) {
                viewBinding.clearView.isVisible = false
            } else {
                // 关键词最多 15 个字符，超出时截断
                if (it.toString().trim().length > 15) {
                    ToastUtil.show(
                        viewBinding.root.context,
                        viewBinding.root.resources.getString(R.string.tag_size)
                    )
                    viewBinding.clearView.isVisible = true
                    // setText fires this watcher again with the 15-character text, which then
                    // takes the else branch and searches. The length test uses trimmed text, but
                    // the cut is applied to the raw text.
                    viewBinding.etSearch.setText(it.subSequence(0, 15))
                    viewBinding.etSearch.setSelection(15)
                } else {
                    viewBinding.clearView.isVisible = true
                    // The loader is shown at once, before the 300 ms debounce runs the search.
                    viewBinding.loadingView.showLoadingFullScreen()
                    searchObs.onNext(it.toString().trim())
                }
            }
        }
        // The search key only hides the keyboard, because the search itself is driven by text
        // changes.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideSoftInput(v.context)
                true
            } else {
                false
            }
        }
        viewBinding.clearView.setOnClickListener(clickListener)
        viewBinding.openGpsTitle.setOnClickListener(clickListener)
    }

    /**
     * Clear empties the field, which fires the watcher; the GPS branch opens location settings and
     * clears the flag so returning to the activity checks again.
     */
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.clearView -> viewBinding.etSearch.text.clear()
            R.id.tvOpenGps -> {
                GpsSettingsHelper.openGpsSettings(it.context)
                checkPermissionFlag = false
            }
        }
    }


    private fun setEvents() {
        viewBinding.cancelView.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initViews()
        setEvents()
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        // A null list gives a null size, which is not 0, so the check runs only when the list
        // exists and is empty.
        if (mAdapter.getDataList()?.size == 0 && !checkPermissionFlag) {
            checkPermission()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkPermission() {
        val context = viewBinding.root.context
        // When both GPS and network providers are off, the prompt is shown without asking for
        // permissions.
        if (isOPen(context)) {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(Consumer { isGet ->
                    if (isGet) {
                        LocationCenter.getInstance().startLocation(locationUpdateListener)
                    } else {
                        showOpenGps()
                    }
                })
        } else {
            showOpenGps()
        }

    }

    private fun isOPen(context: Context): Boolean {
        val locationManager = context
            .getSystemService(LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * A null info is ignored, which leaves the current view state in place; a non-null one
     * triggers a fresh page 1 search.
     */
    private var locationUpdateListener = LocationCenter.LocationUpdateListener { info, location ->
        runOnUiThread {
            if (info != null) {
                viewBinding.openGpsLayout.isGone = true
                viewBinding.loadingView.showLoading()
                onRefresh()
            }
        }
    }

    /**
     * Wrapped in runOnUiThread because it is called from the permission callback as well as from
     * the main thread.
     */
    private fun showOpenGps() {
        runOnUiThread {
            viewBinding.openGpsLayout.isVisible = true
            mAdapter.notifyDataSetChanged()
            checkPermissionFlag = true
        }
    }

    companion object {
        const val PARAMS_KEYWORD = "keyword"
        const val PARAMS_STORE = "store_info"
        const val PARAMS_STORE_CODE = 1500
    }
}
