/*
 * Hosts a decoration-company screen that opens either an area chooser or the company list in
 * flContent, depending on the lid extra and a cached search. onCreate binds the observers and
 * reads the extra. It then seeds the view model's location from the last known fix or from a
 * location request guarded by a permission annotation, and adds one of the two fragments. A
 * refresh event reopens the chooser on the back stack. A designer-search emission caches the pick,
 * hides and caps the chooser, adds the list once, and posts the search to it.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.base.log.Logger
import com.lorroro.m.R
import com.lorroro.m.analytics.AnalyticsHelper
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.cache.DesignerSearchCache
import com.lorroro.m.databinding.ActivityWithCompanyListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.location.UpdateLocationViewModel
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel
import com.lorroro.m.ui.homepage.home.devise.ChooseAddressFragment
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.mobile.utils.NetworkUtils
import com.utils.aop.permissions.PermissionCanceled
import com.utils.aop.permissions.PermissionReject
import com.utils.aop.permissions.RequestPermission
import com.utils.aop.permissions.bean.Cancel
import com.utils.aop.permissions.bean.Reject

@Route(path = "/contractor/index")
class DecorateCompanyListActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * Intent extra key read in onCreate; a non-empty value skips the chooser and is written
         * into the search's lid.
         */
        const val ARG_LID = "lid"
    }

    /**
     * Kept in a field so the same listener can be removed by the delayed callback in callLocation
     * or in onDestroy.
     */
    private var mLocationUpdateListener: LocationCenter.Listener? = null

    /**
     * onCreate replaces this with the extra, which may be null; TextUtils.isEmpty treats null and
     * empty alike as no lid.
     */
    var lid: String? = ""

    private val decorationListViewModel: DecorationCompanyViewModel by viewModels()

    private val mHomePageViewModel: HomePageViewModel by viewModels()

    // Inflates the binding reflectively and sets it as the content view on first access
    private val viewBinding: ActivityWithCompanyListBinding by lazy {
        val binding = ActivityWithCompanyListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWithCompanyListBinding
        setContentView(binding.root)
        binding
    }

    private val mUpdateLocationViewModel by lazy { UpdateLocationViewModel(null) }

    /**
     * A single instance, shared by showChooseArea and the search observer, so show, hide and
     * lifecycle caps act on the same fragment.
     */
    private val mChooseAddressFragment by lazy { ChooseAddressFragment.newInstance(true) }

    private fun bindViewModel() {
        // Each refresh emission reopens the chooser and pushes another back-stack entry.
        decorationListViewModel.refreshLiveData.observe(this, Observer {
            showChooseArea()
        })
        // Runs when a search is picked; the body is one transaction committed with state loss
        // allowed.
        mHomePageViewModel.designerSearchLiveData.observe(this, Observer { entity ->
            supportFragmentManager.commit(allowStateLoss = true) {
                // enter / exit animation resources
                setCustomAnimations(2130771981, 2130771986)
                // Every branch stores entity, so the cache ends up holding this emission whatever
                // it held before.
                if (DesignerSearchCache.get() != null) {
                    if (!TextUtils.isEmpty(DesignerSearchCache.get()?.lid)) {
                        DesignerSearchCache.set(entity)
                    } else {
                        DesignerSearchCache.set(entity)
                    }
                } else {
                    DesignerSearchCache.set(entity)
                }
                hide(mChooseAddressFragment)
                // The cap applies only when the tag lookup returns this very instance; the hidden
                // chooser is held at STARTED until showChooseArea lifts it back to RESUMED.
                if (supportFragmentManager.findFragmentByTag(mChooseAddressFragment.javaClass.simpleName) == mChooseAddressFragment) {
                    setMaxLifecycle(mChooseAddressFragment, Lifecycle.State.STARTED)
                }
                if (entity != null) {
                    decorationListViewModel.setDesignerSearch(entity)
                    // The tag check keeps repeated picks from adding more list fragments; later
                    // picks reach the existing one only through the posted value.
                    if (supportFragmentManager.findFragmentByTag(DecorateCompanyListFragment::class.java.simpleName) == null) {
                        add(R.id.flContent, DecorateCompanyListFragment.newInstance(), DecorateCompanyListFragment::class.java.simpleName)
                    }
                    decorationListViewModel.designerSearchLiveData.postValue(decorationListViewModel.designerSearch)
                }
            }
        })
    }

    private fun showChooseArea() {
        supportFragmentManager.commit(allowStateLoss = true) {
            // enter / exit animation resources
            setCustomAnimations(2130771981, 2130771986)
            // The first call adds the chooser; later calls reuse it and restore RESUMED if the
            // search observer capped it.
            if (!mChooseAddressFragment.isAdded) {
                add(R.id.flContent, mChooseAddressFragment, ChooseAddressFragment::class.java.simpleName)
            } else if (supportFragmentManager.findFragmentByTag(mChooseAddressFragment.javaClass.simpleName) == mChooseAddressFragment) {
                setMaxLifecycle(mChooseAddressFragment, Lifecycle.State.RESUMED)
            }
            // Each opening adds an entry that onBackPressed pops to undo the show.
            addToBackStack(null)
            show(mChooseAddressFragment)
        }
    }

    /**
     * Called only from onCreate, with no back-stack entry, so pressing back from the list pops
     * nothing and finishes the activity.
     */
    private fun showFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.flContent, DecorateCompanyListFragment.newInstance(), DecorateCompanyListFragment::class.java.simpleName)
        transaction.commit()
    }

    @RequestPermission(permissions = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
    fun callLocation() {
        Logger.log("devtrace", "获取")
        if (isOPen(this)) {
            // Each fix goes to UpdateLocationViewModel, tagged WIFI or 4G by NetworkUtils.isWifi,
            // and to the list view model. Removal is delayed 1000 ms, so every fix arriving in
            // that window is handled.
            mLocationUpdateListener = LocationCenter.Listener { locationInfo, location ->
                mUpdateLocationViewModel.updateLocation(location, if (NetworkUtils.isWifi()) "WIFI" else "4G", null)
                Handler().postDelayed({
                    LocationCenter.getInstance().removeListener(mLocationUpdateListener)
                }, 1000L)
                decorationListViewModel.setLocation(locationInfo)
            }
            LocationCenter.getInstance().addListener(mLocationUpdateListener)
        } else {
            Logger.log("devtrace", "未开启")
            // With both providers off, the coordinates fall back to 0.0, the same values the
            // cancel and reject handlers write.
            decorationListViewModel.location.lat = 0.0
            decorationListViewModel.location.lng = 0.0
        }
    }

    @PermissionCanceled
    fun dealCancelPermission(cancel: Cancel) {
        Logger.log("devtrace", "取消")
        decorationListViewModel.location.lat = 0.0
        decorationListViewModel.location.lng = 0.0
    }

    @PermissionReject
    fun dealPermission(reject: Reject?) {
        Logger.log("devtrace", "拒绝")
        decorationListViewModel.location.lat = 0.0
        decorationListViewModel.location.lng = 0.0
    }

    // Whether GPS or network location is enabled
    fun isOPen(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled("gps")
        val network = locationManager.isProviderEnabled("network")
        return gps || network
    }

    override fun onBackPressed() {
        // popBackStackImmediate returns false when nothing is stacked. Back first closes an area
        // chooser opened through showChooseArea, and finishes the activity once the stack is
        // empty, or at once when the chooser was hidden by a pick and only its entry was left.
        val chooserHidden = mChooseAddressFragment.isHidden
        // isHidden is captured before the pop, because popping the show entry hides the chooser
        // again.
        if (!supportFragmentManager.popBackStackImmediate() || chooserHidden) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        bindViewModel()
        lid = intent.getStringExtra(ARG_LID)
        AnalyticsHelper.trackPage(this, "decoration_list", null, "")
        // A stored fix is used directly; callLocation registers a listener only when none exists.
        if (LocationCenter.getInstance().lastLocation != null) {
            decorationListViewModel.setLocation(LocationCenter.getInstance().lastLocation)
        } else {
            callLocation()
        }
        // Without lid, a cached search from an earlier pick opens the list directly; with neither
        // lid nor cache, the chooser opens first.
        if (TextUtils.isEmpty(lid)) {
            if (DesignerSearchCache.get() != null) {
                decorationListViewModel.setDesignerSearch(DesignerSearchCache.get()!!)
                showFragment()
            } else {
                showChooseArea()
            }
        } else {
            // The extra is written into the view model's current search before the list fragment
            // is added.
            decorationListViewModel.designerSearch.lid = lid
            showFragment()
        }
    }

    override fun onDestroy() {
        // Removes the listener when the delayed removal has not run yet, for example if the
        // activity closes within a second of registering.
        if (mLocationUpdateListener != null) {
            LocationCenter.getInstance().removeListener(mLocationUpdateListener)
        }
        super.onDestroy()
    }
}
