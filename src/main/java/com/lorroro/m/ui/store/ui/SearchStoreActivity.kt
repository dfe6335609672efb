/*
 * Lets the user search stores by keyword and pick one, returning it to the caller as a tag extra.
 * Text typed into the search field is trimmed, limited to 15 characters, and debounced through
 * searchObs before SearchStoreViewModel is asked for page 1. Each result from storeListLiveData
 * either replaces or extends the adapter's list and advances the shared page counter, which the
 * load-more callback then uses. When the list is empty on resume, location providers and
 * permissions are checked; a location update triggers a refresh, otherwise a prompt to turn on GPS
 * is shown.
 */
package com.lorroro.m.ui.store.ui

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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
import com.entity.LocationInfo
import com.entity.StoreInfo
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.app.cache.MallGoodsCache
import com.lorroro.m.databinding.FragmentSearchStoreBinding
import com.lorroro.m.databinding.ItemSearchStoreBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.settings.GpsSettings
import com.lorroro.m.ui.trade.store.viewmodel.SearchStoreViewModel
import com.lorroro.m.ui.viewHolder.AssociatedStoreViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@Route(path = "/store/search")
class SearchStoreActivity : BaseActivity() {

    /**
     * Route parameter marked for ARouter injection; it is also the search term that onRefresh and
     * load-more reuse, and it is overwritten by each debounced search.
     */
    @JvmField
    @Autowired
    var keyword: String? = null

    /**
     * Coordinates copied into the returned tag's center; a negative value keeps the center that
     * storeToPhotoTag produced, while the default 0 overrides it with 0.
     */
    @JvmField
    @Autowired
    var local_x: Float = 0.toFloat()
    @JvmField
    @Autowired
    var local_y: Float = 0.toFloat()
    @JvmField
    @Autowired
    var obj_id: String? = null
    @JvmField
    @Autowired
    var obj_type: Int = 0

    /**
     * The first access inflates the layout and sets it as the content view, so any use of
     * viewBinding makes the screen visible.
     */
    private val viewBinding by lazy {
        FragmentSearchStoreBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Carries trimmed, non-empty, at most 15-character search text from the text watcher to the
     * debounced search in initViews.
     */
    private val searchObs = PublishSubject.create<String>()

    companion object {
        const val PARAMS_STORE_CODE = 1500
        const val PARAMS_STORE = "store_info"
        const val PARAMS_KEYWORD = "keyword"
    }

    private val searchStoreViewModel: SearchStoreViewModel by lazy {
        ViewModelProvider(this).get(SearchStoreViewModel::class.java)
    }

    private val mAdapter: MultiLoadMoreAdapter<StoreInfo> by lazy {
        MultiLoadMoreAdapter<StoreInfo>(
                MultiLoadMoreAdapterProvider(ViewBindingProvider { parent, _ ->
                    ItemSearchStoreBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
                }, null, FooterViewProvider()),
                object : MultiLoadMoreDelegate() {
                    // Requests the page number the view model holds now, which bindViewModel has
                    // already moved past the last page received.
                    override fun onLoadMore() {
                        loadData(keyword, searchStoreViewModel.page)
                    }
                },
                { binding, item, position ->
                    if (binding is ItemSearchStoreBinding) {
                        binding.apply {
                            BaseHhzImageLoader.loadImage(ivStoreIcon, item.cover_pic_url)
                            AssociatedStoreViewHolder.setStoreSign(ivStoreSign, item.store_identity)
                            tvStoreName.text = item.store_name
                            tvStoreAddress.text = item.show_address
                            tvStoreDistance.text = item.distance
                            tvStoreDistance.isVisible = !item.distance.isNullOrEmpty()
                            val tag = MallGoodsCache.storeToPhotoTag(item)
                            // Only non-negative values override the tag's center, so a caller can
                            // pass a negative number to keep either axis unchanged.
                            if (local_x >= 0) {
                                tag.center_local.x = local_x
                            }
                            if (local_y >= 0) {
                                tag.center_local.y = local_y
                            }

                            // Tapping a row ends the screen with RESULT_OK and the tag in the
                            // "tap_pid_tag" extra.
                            root.setOnClickListener {
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent().apply { putExtra("tap_pid_tag", tag) })
                                finish()
                            }
                        }
                    }
                }
        )
    }

    /**
     * Location callbacks may arrive off the main thread, so UI work is posted with runOnUiThread;
     * a null info leaves the screen as it is.
     */
    private var locationUpdateListener: LocationCenter.LocationUpdateListener = object : LocationCenter.LocationUpdateListener {
        override fun onLocationUpdate(bdInfo: LocationInfo?, bdLocation: BDLocation?) {
            runOnUiThread {
                if (bdInfo != null) {
                    viewBinding.openGpsLayout.isVisible = false
                    viewBinding.loadingView.showLoading()
                    onRefresh()
                }
            }
        }

    }

    /**
     * Shared by clearView and openGpsTitle; only the ids tvOpenGps and ivClear are handled, and
     * any other id does nothing.
     */
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvOpenGps -> GpsSettings.open(it.context)
            R.id.ivClear -> viewBinding.searchEdit.text.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initViews()
        setEvents()

        bindViewModel()
    }

    private fun bindViewModel() {
        // Any result, empty or not, hides the GPS prompt.
        searchStoreViewModel.storeListLiveData.observe(this, {
            viewBinding.openGpsLayout.isVisible = false
            // Page 1 marks a fresh search or refresh: its list replaces the adapter's items and an
            // empty list shows the empty state. Later pages are appended.
            if (searchStoreViewModel.page == 1) {
                if (it.list.size == 0) {
                    viewBinding.loadingView.showEmpty(R.mipmap.pic_fail2, "搜不到门店，换个词试试")
                } else {
                    viewBinding.loadingView.loadingComplete()
                }
                mAdapter.setItems(it.list)
            } else {
                mAdapter.addItems(it.list)
            }
            // Example: after page 1 arrives the counter becomes 2, so the next onLoadMore asks for
            // page 2.
            searchStoreViewModel.page = searchStoreViewModel.page + 1

            // is_over equal to 1 ends paging with the no-more footer; any other value keeps the
            // loading footer that triggers onLoadMore.
            if (it.is_over == 1) {
                mAdapter.showNoMore()
            } else {
                mAdapter.showLoading()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun checkPermission() {
        // Permissions are requested only when the GPS or network provider is on; otherwise the
        // prompt to turn on GPS is shown straight away.
        if (isOPen(viewBinding.root.context)) {
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe { granted ->
                    if (granted) {
                        // Once permissions are granted, updates go to locationUpdateListener,
                        // which refreshes the list.
                        LocationCenter.getInstance().addUpdateListener(locationUpdateListener)
                    } else {
                        showOpenGps()
                    }
                }
        } else {
            showOpenGps()
        }
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        viewBinding.apply {
            recyclerView.run {
                layoutManager = LinearLayoutManager(root.context)
                adapter = mAdapter
            }

            // debounce runs on RxJava's computation scheduler by default, so only the last text
            // within 300 ms is searched and the work must be posted back to the UI thread.
            searchObs.debounce(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    runOnUiThread {
                        // Empty text is ignored; otherwise the page resets to 1 so that
                        // bindViewModel replaces the list instead of appending to it.
                        if (!TextUtils.isEmpty(it)) {
                            searchStoreViewModel.page = 1
                            keyword = it
                            loadData(keyword, searchStoreViewModel.page)
                        }
                    }
                }

            searchEdit.run {
                // RxBinding's textChanges also emits the current text when subscribed, so the
                // initial field content passes through these same checks.
                textChanges().subscribe {
                    if (it.toString().trim().isEmpty()) {
                        clearView.isVisible = false
                    } else if (it.toString().trim().length > 15) {
                        ToastUtil.show(root.context, root.resources.getString(R.string.tag_size))
                        clearView.isVisible = true
                        // Truncating with setText fires another text change; that emission is at
                        // most 15 characters and follows the normal search branch.
                        searchEdit.setText(it.subSequence(0, 15))
                        searchEdit.setSelection(15)
                    } else {
                        clearView.isVisible = true
                        loadingView.showLoading()
                        searchObs.onNext(it.toString().trim())
                    }
                }
                // The search key only hides the keyboard and consumes the action; the search
                // itself comes from the text-change path.
                setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideKeyboard(v.context)
                        true
                    } else {
                        false
                    }
                }
            }
            clearView.setOnClickListener(clickListener)

            openGpsTitle.setOnClickListener(clickListener)
        }
    }

    /**
     * Reports whether location could work at all, whatever the permission state.
     */
    private fun isOPen(context: Context): Boolean {
        val locationManager = context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS 卫星定位
        val gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        // WLAN 或移动网络定位
        val network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Either provider is enough, for example GPS off with network location on still returns
        // true.
        return gps || network

    }

    fun loadData(keyword: String?, page: Int) {
        searchStoreViewModel.storeSearch(keyword, page)
    }

    private fun setEvents() {
        viewBinding.cancelView.setOnClickListener {
            finish()
        }
    }

    private fun showOpenGps() {
        // The prompt is shown only over an empty list, so results already on screen are not
        // covered.
        if (mAdapter.itemCount == 0) {
            viewBinding.openGpsLayout.isVisible = true
        }
    }

    /**
     * Clears the list and reloads page 1 with the current keyword, which may still be the routed
     * value or null.
     */
    fun onRefresh() {
        searchStoreViewModel.page = 1
        mAdapter.setItems(null)
        loadData(keyword, searchStoreViewModel.page)

    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume while nothing is listed, so returning from the GPS settings
        // screen runs the permission check again.
        if (mAdapter.itemCount == 0) {
            checkPermission()
        }
    }
}
