/*
 * Runs a tag search screen: it loads a tab list through NoteTagViewModel, builds a pager from
 * those tabs, and refreshes the page at clickPosition once the trimmed search text settles on a
 * new value. Typed text goes from the input listener into searchObs, is debounced, compared with
 * lastContent, and only then does searchFragment refresh the page. Tab selection writes
 * clickPosition before refreshing, so both paths refresh the page that is showing. Alongside this
 * it asks for location permission when a provider is enabled and keeps location current through a
 * LocationCenter listener that onDestroy removes.
 */
package com.lorroro.m.ui.publish.noteTag

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.LocationEvent
import com.entity.TabInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.LayoutSearchTagBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.viewModel.NoteTagViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path; callers may pass a TabInfo under PARAM_PRE_TAB to
 * choose the page that opens first.
 */
@Route(path = "/editor/search_tags")
class NoteTagSearchActivity : BaseLifyCycleActivity() {
    /**
     * Index of the page that searchFragment refreshes; tab selection keeps it current.
     */
    var clickPosition = 0
    var noteAdapter: NoteTagSearchPagerAdapter? = null
    var tabInfo: TabInfo? = null
    /**
     * Inflating the binding also installs it as the content view, so the first access attaches the
     * layout.
     */
    val viewBinding by lazy {
        LayoutSearchTagBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val noteTagViewModel by lazy { ViewModelProvider(this).get(NoteTagViewModel::class.java) }
    /**
     * Last settled text that caused a refresh; a settled value equal to it triggers no new
     * refresh.
     */
    var lastContent: String? = ""
    /**
     * Receives trimmed, non-empty input of at most 15 characters from the text listener in
     * initSearch.
     */
    val searchObs: PublishSubject<String> = PublishSubject.create()
    val tabInfos = ArrayList<TabInfo>()
    /**
     * Written by the permission callbacks and by the location listener.
     */
    var has_permission = false
    var location: LocationEvent.Location = LocationEvent.Location()
    /**
     * Filled from JSON stored under PIC_LOCATION; keeps its default when nothing is stored.
     */
    var picLocation: LocationEvent.Location = LocationEvent.Location()

    /**
     * Posts its work to the UI thread so these fields are written only there; a null locationInfo
     * clears has_permission and leaves the coordinates as they were.
     */
    private var locationUpdateListener = LocationCenter.LocationUpdateListener { locationInfo, location ->
        runOnUiThread {
            if (locationInfo != null) {
                has_permission = true
                this.location.lng = location?.longitude
                this.location.lat = location?.latitude
            } else {
                has_permission = false
            }
        }
    }

    private fun bindViewModel() {

        noteTagViewModel.let {
            // Responses without data or list are dropped, so the pager stays as it was.
            it.tabListLiveData.observe(this, Observer { rst ->
                val tabList = rst.data?.list ?: return@Observer
                setTabs(tabList)
            })
        }

    }

    /**
     * Prompts only when GPS or network location is enabled; with both off no dialog appears and
     * has_permission is left unchanged. A grant starts location updates by registering the
     * listener.
     */
    private fun checkPermission() {
        if (isOPen(this)) {
            EasyPermission.build().mAlertInfo(PermissionAlertInfo("权限使用说明", "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"))
                    .mPerms(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .mResult(object : EasyPermissionResult() {
                        override fun onPermissionsAccess(requestCode: Int) {
                            super.onPermissionsAccess(requestCode)
                            has_permission = true
                            LocationCenter.getInstance().addUpdateListener(locationUpdateListener)
                        }

                        override fun onPermissionsDismiss(requestCode: Int, backPromisePermission: List<String>) {
                            super.onPermissionsDismiss(requestCode, backPromisePermission)
                            has_permission = false
                        }

                    })
                    .requestPermission()
        }
    }

    private fun initSearch() {
        // Emits only after one second without new text, on the main thread. Example: "ab" settles
        // and refreshes; the user then types "abc" and deletes back to "ab", so "ab" settles
        // again, equals lastContent, and nothing refreshes.
        addDisposable(searchObs.debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { content ->
                LogUtils.error("devuser","新${content}旧${lastContent}")
                if (!TextUtils.equals(content, lastContent)) {
                    lastContent = content
                    searchFragment()
                }
            })
        // Text longer than 15 characters is cut to its first 15 and the cursor is moved to the
        // end; setText fires this listener again, and the shortened text then goes to searchObs.
        // Clearing the input hides the clear button and emits nothing, so lastContent keeps the
        // old text.
        addDisposable(viewBinding.searchInput.textChanges().subscribe {
            val content = it.toString().trim { it <= ' ' }
            if (content.isNotEmpty()) {
                if (content.length > 15) {
                    ToastUtil.showToastText(this, this.resources.getString(R.string.tag_size))
                    viewBinding.clearButton.visibility = View.VISIBLE
                    viewBinding.searchInput.setText(it.subSequence(0, 15))
                    viewBinding.searchInput.setSelection(15)
                } else {
                    viewBinding.clearButton.visibility = View.VISIBLE
                    searchObs.onNext(content)
                }
            } else {
                viewBinding.clearButton.visibility = View.GONE

            }
        })
    }

    private fun isOPen(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }
    companion object {
        const val PARAM_PRE_TAB: String = "param_pre_tab"
    }
    /**
     * Tabs match by their tab text; a null on either side never matches.
     */
    private fun isTab(tabInfo: TabInfo?, item: TabInfo?): Boolean {
        if (tabInfo == null || item == null) {
            return false
        }
        return TextUtils.equals(tabInfo.tab, item.tab)
    }
    /**
     * Does nothing until setTabs has installed an adapter and tabs; if the adapter holds no
     * fragment at clickPosition yet, the refresh is skipped.
     */
    private fun searchFragment() {
        if (noteAdapter != null && tabInfos.isNotEmpty()) {
            LogUtils.error("devuser","搜索${lastContent}${clickPosition}缓存${noteAdapter?.registeredFragments?.size()}")
            if (noteAdapter!!.getFragment(clickPosition) != null) {
                (noteAdapter!!.getFragment(clickPosition) as NoteTagSearchFragment).onRefresh()
            }
        }
    }

    /**
     * Each call replaces the tab list and the adapter, and the pager is bound to the new adapter.
     */
    private fun setTabs(tabInfos: ArrayList<TabInfo>) {
        this.tabInfos.clear()
        this.tabInfos.addAll(tabInfos)
        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.viewPager.setDisableScroll(true)
        noteAdapter = NoteTagSearchPagerAdapter(supportFragmentManager, tabInfos)
        viewBinding.viewPager.adapter = noteAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // First page to show: index of the first tab matching the intent's TabInfo, or 0 when none
        // was passed or none matches.
        var clickPosition = 0
        if (tabInfo != null) {
            val tabCount = tabInfos.size
            for (index in 0 until tabCount) {
                val item = tabInfos[index]
                if (isTab(tabInfo, item)) {
                    clickPosition = index
                    break
                }
            }
        }

        // Selecting a tab records its position and refreshes that page so it reflects the current
        // search text.
        viewBinding.tabLayout.addOnTabSelectedListener(object: XTabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: XTabLayout.Tab) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab) {
                this@NoteTagSearchActivity.clickPosition = tab.position
                searchFragment()
            }
        })
        viewBinding.viewPager.setCurrentItem(clickPosition, false)
    }
    /**
     * Jumps to the first tab matching the given one, without animation; it does nothing before
     * tabs load and falls back to page 0 when no tab matches.
     */
    fun changeTabs(tab: TabInfo) {
        if (tabInfos.size <= 0) {
            return
        }
        val tabCount = tabInfos.size
        var position = 0
        for (index in 0 until tabCount) {
            val item = tabInfos[index]
            if (isTab(tab, item)) {
                position = index
                break
            }
        }
        viewBinding.viewPager?.setCurrentItem(position, false)
    }
    override fun finish() {
        // Hides the soft keyboard as the screen closes, whichever button closes it.
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        bindViewModel()
        val pic_loc = SpUtils.getString(this, AppConstants.PIC_LOCATION, "")
        if (!TextUtils.isEmpty(pic_loc)) {
            picLocation = GsonFactory.getSingletonGson().fromJson(pic_loc, LocationEvent.Location::class.java)
        }
        // Read before the list request so the preselected tab is known when setTabs runs.
        tabInfo = intent.getParcelableExtra(PARAM_PRE_TAB)
        noteTagViewModel.loadTabList()
        viewBinding.backButton.setOnClickListener {
            finish()
        }
        viewBinding.cancelText.setOnClickListener {
            // Cancel reports RESULT_OK to the caller, while the back button closes without setting
            // a result.
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewBinding.clearButton.setOnClickListener {
            viewBinding.searchInput.setText("")
        }
        checkPermission()
        // Seeds location with LocationCenter's last known info so coordinates exist before any
        // update arrives.
        val locationInfo = LocationCenter.getInstance().locationInfo
        if (locationInfo != null) {
            location.lng = locationInfo.lng
            location.lat = locationInfo.lat
        }
        initSearch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so the LocationCenter instance stops calling into this activity
        // after it is destroyed.
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener)
    }
}
