/*
 * Lets the user pick a location from a searchable, paged list and returns the chosen LocationEvent
 * to the host activity as its result. On view creation it checks the location providers and asks
 * for location permission. A location update, a refused permission or disabled providers then set
 * can_load, which lets the search box start queries. Each query sends the view model the JSON
 * coordinates, the typed address and a page number. Results arrive in refreshData, which resets or
 * extends the list shared with the adapter and advances page. Errors on the first page show a
 * retry screen; on later pages the load-more helper gets them.
 */
package com.lorroro.m.ui.publish.locationList

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.entity.ApiList
import com.entity.LocationEvent
import com.entity.LocationInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentLocationListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.jakewharton.rxbinding3.widget.textChanges
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import permission.PermissionSettings

class LocationListFragment : BaseFragment<FragmentLocationListBinding>() {
    lateinit var mAdapter: LocationAdapter
    /**
     * Created lazily on first use and scoped to this fragment.
     */
    private val locationViewModel: LocationViewModel by lazy {
        ViewModelProvider(this).get(LocationViewModel::class.java)
    }
    /**
     * Page to request next; 0 starts a fresh search, and refreshData increments it after each
     * successful response.
     */
    var page = 0

    /**
     * The same instance is handed to the adapter, so editing it and notifying the adapter updates
     * the screen.
     */
    private val mLocationEvents: ArrayList<LocationEvent> = arrayListOf()
    var location = LocationEvent.Location()
    var address = ""

    /**
     * The helper calls this lambda with a page number to fetch further pages; it is given the
     * value of page at construction as its starting point.
     */
    val loadMorePageHelper = HhzLoadMorePageHelper<Int>({ page: Int ->
        locationViewModel.searchLocations(fomartLocation(), address, page)

    }, page)

    companion object {

        // Intent extra key under which the picked LocationEvent is returned.
        var PARAMS_TAG = "location"

        fun newInstance(): LocationListFragment {
            val args = Bundle()
            val fragment = LocationListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Rows carry their LocationEvent as the R.id.tag_id tag, set in LocationViewHolder.bind; a
     * click on a view without it is ignored. The placeholder row is returned like any other entry,
     * with RESULT_OK, and the activity then finishes.
     */
    val itemClickListener: View.OnClickListener = View.OnClickListener {
        if (it.getTag(R.id.tag_id) != null) {
            val event = it.getTag(R.id.tag_id) as LocationEvent
            val data = Intent()
            data.putExtra(PARAMS_TAG, event)
            activity?.let { m ->
                m.setResult(Activity.RESULT_OK, data)
                m.finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added when permission was granted, so location updates stop
        // reaching this fragment after it is destroyed.
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener)
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("CheckResult")
    private fun initView() {

        // The loading view stays up until results, an error or the no-permission panel replace it.
        viewBinding.loading.showLoading()


        mAdapter = LocationAdapter(context, mLocationEvents, itemClickListener)
        // The permission check starts before the search box is wired, and text changes are ignored
        // until can_load turns true.
        checkPermission()
        viewBinding.edSearch.textChanges().subscribe {
            // Any edit, including clearing, restarts the search from page 0 with the new text.
            if (can_load) {

                if (it.isNotEmpty()) {
                    viewBinding.ivCancel.visibility = View.VISIBLE
                } else {
                    viewBinding.ivCancel.visibility = View.GONE
                }
                address = it.toString()
                page = 0
                loadMore()
            }
        }
        viewBinding.recycleView.layoutManager = LinearLayoutManager(context)
        viewBinding.recycleView.adapter = mAdapter
        loadMorePageHelper.addScrollListener(viewBinding.recycleView)
    }

    private fun checkPermission() {

        // With no context nothing happens, and the loading view stays.
        context?.let {
            // If neither GPS nor network location is enabled, no permission is requested and the
            // no-permission panel shows at once.
            if (isOPen(it)) {

                EasyPermission.build().mAlertInfo(PermissionAlertInfo("权限使用说明", "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"))
                        .mPerms(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .mResult(object : EasyPermissionResult() {

                            override fun onPermissionsAccess(requestCode: Int) {
                                super.onPermissionsAccess(requestCode)
                                // Searching waits for the first location update from the listener
                                // registered here.
                                has_permission = true
                                LocationCenter.getInstance().addUpdateListener(locationUpdateListener)
                            }

                            override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                                super.onPermissionsDismiss(requestCode, permissions)
                                // Typing can search now, but has_permission stays false, so
                                // refreshData drops the results until the search button sets it.
                                can_load = true
                                showNoPermission()

                            }
                        })
                        .requestPermission()
            } else {
                can_load = true
                showNoPermission()
            }

        }
    }

    /**
     * Serializes location to JSON only when both coordinates are non-zero; otherwise it returns an
     * empty string. For example, lng 116.4 with lat 0.0 gives an empty string.
     */
    private fun fomartLocation(): String {
        return if (location.lng != 0.0 && location.lat != 0.0) {
            GsonFactory.getSingletonGson().toJson(location)
        } else {
            ""
        }
    }

    /**
     * can_load lets text changes trigger searches; has_permission lets refreshData show results.
     */
    private var can_load = false
    private var has_permission = false
    /**
     * Uses the current page, so callers set page to 0 first for a new search.
     */
    private fun loadMore() {
        viewBinding.loading.showLoadingCheck()
        locationViewModel.searchLocations(fomartLocation(), address, page)
    }

    private fun initListener() {

        viewBinding.ivCancel.setOnClickListener {
            page = 0
            // Clearing the text fires the text-change subscriber, which resets and reloads the
            // list.
            viewBinding.edSearch.setText("")
        }

        viewBinding.tvCannel.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.tvLocationPermission.setOnClickListener {
            PermissionSettings.open(activity)
            activity?.onBackPressed()
        }

        viewBinding.tvSearch.setOnClickListener {
            page = 0
            // An explicit search allows its results to be shown even when location permission was
            // refused.
            has_permission = true
            viewBinding.edSearch.requestFocus()
            KeyboardUtils.hideSoftInput(context)
            loadMore()

        }


    }

    private fun initViewModel() {

        locationViewModel.locationsLiveData.observe(viewLifecycleOwner, Observer {
            viewBinding.loading.loadingComplete()
            refreshData(it.data)
        })

        locationViewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            // A first-page failure replaces the content with an error view whose retry repeats the
            // same query; later failures go back to the load-more helper.
            if (page == 0) {
                viewBinding.loading.showError(getString(R.string.error_msg)) {
                    locationViewModel.searchLocations(fomartLocation(), address, page)
                }
            } else {
                loadMorePageHelper.refresh()
            }

        })
    }


    /**
     * Its work is posted to the UI thread because it touches views, and it does nothing while no
     * activity is attached. can_load is set on every update, but a search runs only when info is
     * non-null, using the BDLocation coordinates.
     */
    private var locationUpdateListener = LocationCenter.LocationUpdateListener { info: LocationInfo?, resultBeanEx: BDLocation? ->
        activity?.let {
            it.runOnUiThread {
                can_load = true
                if (info != null) {
                    location.lng = resultBeanEx?.longitude
                    location.lat = resultBeanEx?.latitude
                    loadMore()
                }
            }
        }
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    private fun isOPen(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val networkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || networkEnabled

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates mAdapter and starts the permission check
        // before listeners and observers are attached.
        initView()
        initListener()
        initViewModel()
    }

    /**
     * Page 0 clears the list, then puts the placeholder row first and the results after it, or
     * shows the empty view if there are none. Later pages append. Example: a first response with
     * 10 items gives 11 rows, and page becomes 1.
     */
    private fun refreshData(data: ApiList<LocationEvent>) {
        if (!has_permission) {
            return
        }
        showNormal()
        if (page == 0) {
            mLocationEvents.clear()
            if (data.list.isNotEmpty()) {
                addDefault()
                mLocationEvents.addAll(data.list)
                mAdapter.notifyDataSetChanged()
            } else {
                showEmpty()
            }
        } else {
            mLocationEvents.addAll(data.list)
            mAdapter.notifyDataSetChanged()
        }


        // Pre-increment, so the helper receives the next page number along with the is_over flag.
        loadMorePageHelper.updateLoadState(data.is_over, ++page)
    }

    /**
     * showEmpty, showNoPermission and showNormal each make exactly one of the list, no-permission
     * and empty panels visible.
     */
    private fun showEmpty() {
        viewBinding.recycleView.visibility = View.GONE
        viewBinding.rlNoPermission.visibility = View.GONE
        viewBinding.flEmpty.visibility = View.VISIBLE
    }

    private fun showNoPermission() {
        viewBinding.loading.loadingComplete()
        viewBinding.recycleView.visibility = View.GONE
        viewBinding.rlNoPermission.visibility = View.VISIBLE
        viewBinding.flEmpty.visibility = View.GONE
    }


    private fun showNormal() {
        viewBinding.recycleView.visibility = View.VISIBLE
        viewBinding.rlNoPermission.visibility = View.GONE
        viewBinding.flEmpty.visibility = View.GONE
    }


    /**
     * Adds an entry with a fixed name and no address; it is called only on page 0 before the
     * results, so it always sits in the first row.
     */
    fun addDefault() {
        val locationEvent = LocationEvent()
        locationEvent.name = "不显示位置"
        mLocationEvents.add(locationEvent)
    }
}
