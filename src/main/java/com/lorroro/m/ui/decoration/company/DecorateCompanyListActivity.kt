/*
 * Shows a list of decoration companies for a cached area, or an area chooser when no city is
 * cached, both inside the same container. onCreate registers the observers, takes the location
 * from LocationCenter or asks for it, and then reads AreaCache to decide between the list fragment
 * and the chooser. A pick in the chooser arrives through HomePageViewModel.designerSearchList,
 * which caches the result, hides the chooser, adds the list fragment once and posts a refresh. The
 * back handling relies on the chooser's back stack entry, so the chooser stays in the manager once
 * added and is only shown or hidden.
 */
package com.lorroro.m.ui.decoration.company

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
import com.entity.DesignerSearchEntity
import com.entity.LocationInfo
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.app.cache.AreaCache
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithCompanyListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.location.LocationCenter.LocationUpdateListener
import com.lorroro.m.location.UpdateLocationViewModel
import com.lorroro.m.ui.decoration.common.chooseaddress.refactor.ChooseAddressRefactorFragment
import com.lorroro.m.ui.decoration.tab2.company.DecorateCompanyListFragment
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.mobile.utils.NetworkUtils
import com.utils.aop.permissions.PermissionCanceled
import com.utils.aop.permissions.PermissionReject
import com.utils.aop.permissions.RequestPermission
import com.utils.aop.permissions.bean.Cancel
import com.utils.aop.permissions.bean.Reject

@Route(path = "/contractor/index")
class DecorateCompanyListActivity : BaseLifyCycleActivity() {

    /**
     * Carries designerSearch and location for the list, and its signal reopens the chooser.
     */
    internal val decorationListViewModel by viewModels<DecorationCompanyViewModel>()
    private val mHomePageViewModel by viewModels<HomePageViewModel>()

    // Inflates the binding and installs its root as the content view
    private val viewBinding by lazy {
        // The lazy block runs once, on first access from onCreate, so later reads get the same
        // binding.
        val binding = ActivityWithCompanyListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWithCompanyListBinding
        setContentView(binding.root)
        binding
    }
    var lid: String? = ""
    /**
     * Built directly with the application, not through viewModels, so each activity instance gets
     * its own.
     */
    internal val mUpdateLocationViewModel by lazy {
        UpdateLocationViewModel(application)
    }

    /**
     * A single chooser instance is reused: it is added on first show, then hidden and shown again.
     */
    private val mChooseAddressFragment by lazy {
        ChooseAddressRefactorFragment.newInstance(true)
    }

    private fun bindViewModel() {
        decorationListViewModel.getSignal().observe(this, Observer {
            showChooseArea()
        })

        // The data is saved and the chooser hidden before the null check, so a null result still
        // hides the chooser.
        mHomePageViewModel.designerSearchList.observe(this, Observer<DesignerSearchEntity> { data ->
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                AreaCache.save(data)
                hide(mChooseAddressFragment)

                // Capping the hidden chooser at STARTED keeps it from staying resumed behind the
                // list; showChooseArea raises it back to RESUMED.
                if (supportFragmentManager.findFragmentByTag(mChooseAddressFragment.javaClass.simpleName) == mChooseAddressFragment) {
                    setMaxLifecycle(mChooseAddressFragment, Lifecycle.State.STARTED)
                }

                if (data != null) {
                    decorationListViewModel.designerSearch = data
                    // The list fragment is added only for the first pick; later picks reach it
                    // through designerSearch and the refresh trigger.
                    if (supportFragmentManager.findFragmentByTag(DecorateCompanyListFragment::class.java.simpleName) == null) {
                        add(
                            R.id.flContent,
                            DecorateCompanyListFragment.newInstance(data),
                            DecorateCompanyListFragment::class.java.simpleName
                        )
                    }
                    // postValue delivers on the main thread after this transaction, which is
                    // committed without waiting.
                    decorationListViewModel.getRefreshTrigger().postValue(Any())
                }
            }.commitAllowingStateLoss()
        })
    }

    private fun showChooseArea() {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
            // The isAdded check avoids adding the same fragment instance twice, which the fragment
            // manager rejects.
            if (!mChooseAddressFragment.isAdded) {
                add(
                    R.id.flContent,
                    mChooseAddressFragment,
                    ChooseAddressRefactorFragment::class.java.simpleName
                )
            } else {
                if (supportFragmentManager.findFragmentByTag(mChooseAddressFragment.javaClass.simpleName) == mChooseAddressFragment) {
                    setMaxLifecycle(mChooseAddressFragment, Lifecycle.State.RESUMED)
                }
            }
            // Each show pushes an entry, which onBackPressed pops to leave the chooser.
            addToBackStack(null)
            show(mChooseAddressFragment)
        }.commitAllowingStateLoss()
    }

    /**
     * Used only from onCreate with a cached city; unlike the other transactions it uses commit().
     */
    private fun showFragment() {
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.flContent,
                DecorateCompanyListFragment.newInstance(decorationListViewModel.designerSearch),
                DecorateCompanyListFragment::class.java.simpleName
            )
        }.commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        bindViewModel()
        EventTracker.trackPage(this, "decoration_list", null, "")
        // A cached location is used directly; otherwise callLocation runs behind the location
        // permission request.
        if (LocationCenter.getInstance().locationInfo != null) {
            val info = LocationCenter.getInstance().locationInfo
            decorationListViewModel.location = info
        } else
            callLocation()
        val searchEntity = AreaCache.load()
        if (searchEntity != null) {
            // A cached entry with an empty city name is treated like no cache, so the chooser
            // opens first.
            if (!TextUtils.isEmpty(searchEntity.city_name)) {
                decorationListViewModel.designerSearch = searchEntity
                showFragment()
            } else {
                showChooseArea()
            }
        } else {
            showChooseArea()

        }
    }

    override fun onBackPressed() {
        // A true result means a chooser entry was popped. The activity stays open only when the
        // chooser was showing and the holder already has a city name, and finishes otherwise: a
        // chooser hidden by a pick leaves its entry behind, which goes on the way out.
        val chooserHidden = mChooseAddressFragment.isHidden
        if (supportFragmentManager.popBackStackImmediate()) {
            val entity = AreaCache.load()
            if (entity == null || chooserHidden) {
                finish()
            } else {
                if (TextUtils.isEmpty(entity.city_name)) {
                    finish()
                }
            }
        } else {
            finish()
        }

    }

    private var mLocationUpdateListener: LocationUpdateListener? = null

    /**
     * When the request is cancelled or rejected, the handlers below set the coordinates to 0.0,
     * the same as when no provider is enabled.
     */
    @RequestPermission(permissions = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun callLocation() {
        LogUtils.verbose("devtag", "获取")

        if (isOPen(this)) {
            // Kept in a field so that both the delayed removal and onDestroy can unregister the
            // same object.
            mLocationUpdateListener = object : LocationUpdateListener {
                override fun onLocationUpdate(info: LocationInfo, location: BDLocation) {
                    mUpdateLocationViewModel.updateLocation(
                        location,
                        if (NetworkUtils.isWifi()) "WIFI" else "4G",
                        null
                    )
                    // Removal is delayed by 1000 ms, so updates arriving in that second each run
                    // this body again.
                    Handler().postDelayed(
                        {
                            LocationCenter.getInstance().removeUpdateListener(
                                mLocationUpdateListener
                            )
                        },
                        1000
                    )
                    // The newer info replaces the location object, so the 0.0 values set elsewhere
                    // don't apply to it.
                    decorationListViewModel.location = info
                }
            }
            LocationCenter.getInstance().addUpdateListener(mLocationUpdateListener)
        } else {
            LogUtils.verbose("devtag", "未开启")
            // With no provider enabled no request is made, and the existing location is set to
            // 0.0, 0.0.
            decorationListViewModel.location.lat = 0.0
            decorationListViewModel.location.lng = 0.0
        }
    }

    @PermissionCanceled
    fun dealCancelPermission(cancel: Cancel) {
        LogUtils.verbose("devtag", "取消")
        decorationListViewModel.location.lat = 0.0
        decorationListViewModel.location.lng = 0.0
    }

    @PermissionReject
    fun dealPermission(reject: Reject?) {
        LogUtils.verbose("devtag", "拒绝")
        decorationListViewModel.location.lat = 0.0
        decorationListViewModel.location.lng = 0.0

    }

    /**
     * Returns true when either the GPS or the network provider is enabled, e.g. GPS off but
     * network on gives true.
     */
    fun isOPen(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    override fun onDestroy() {
        // The listener may still be registered if the activity ends before the delayed removal
        // runs.
        mLocationUpdateListener?.let {
            LocationCenter.getInstance().removeUpdateListener(it)
        }
        super.onDestroy()
    }

    companion object {
        const val ARG_LID = "lid"
    }
}
