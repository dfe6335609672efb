/*
 * Shows a city picker: a sticky-header list of cities with a letter side bar for jumping between
 * groups, and an entry for the device's current location. The cities come from the fragment
 * arguments or, when none were passed, from ChooseAreaViewModel; each load rebuilds the side-bar
 * labels and their scroll targets. Every pick is written into the shared isSelectEntity and then
 * delivered according to fromType. For article and mall hosts it is cached and handed back to the
 * host activity. Otherwise it is published to HomePageViewModel and, when the host is a standalone
 * activity, posted on EventBus. A location listener is registered only after permission is granted
 * and is removed in onDestroyView.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress.refactor

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener
import com.entity.DesignerSearchEntity
import com.entity.LocationInfo
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.databinding.FragmentChooseAddressSelectBinding
import com.lorroro.m.event.DesignerSelectEvent
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.decoration.common.chooseaddress.ChooseAddressActivity
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity
import com.lorroro.m.ui.trade.commodity.CommodityActivity
import com.lorroro.m.ui.viewModel.ChooseAreaViewModel
import com.lorroro.mobile.utils.CoordinateConverter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.bean.PermissionAlertInfo
import org.greenrobot.eventbus.EventBus

class ChooseAddressRefactorFragment : BaseFragment<FragmentChooseAddressSelectBinding>(), OnQuickSideBarTouchListener {

    /**
     * Created in initView and null before that, which is why every listener and callback reaches
     * it through a safe call.
     */
    var adapter: DesignerAreaRefactorAdapter? = null
    var fromType: Int = 0
    /**
     * Index of the last label written into customLetters while the side bar is being built; it is
     * reset to 0 before each build.
     */
    var head: Int = 0
    lateinit var homePageViewModel: HomePageViewModel
    /**
     * The one selection object shared by the list and the location lookups. Clicks and lookups
     * overwrite its fields in place, and the adapter reads it through setSelected.
     */
    var isSelectEntity: DesignerSearchEntity? = null
    /**
     * Passed to the adapter with the selection. Every path in this class sets it to false before
     * doing so.
     */
    var isSys: Boolean = false
    var noTitle: Boolean = false
    /**
     * All cities from every letter group, flattened into one list. The adapter keeps this same
     * list instance, so it is cleared and refilled in place and never reassigned after initView.
     */
    var city: MutableList<DesignerSearchEntity> = mutableListOf()
    var hotCity: MutableList<DesignerSearchEntity> = mutableListOf()
    private val chooseAreaViewModel: ChooseAreaViewModel by viewModels()
    /**
     * Maps a side-bar label to the list position that onLetterChanged scrolls to.
     */
    var letters: LinkedHashMap<String, Int> = linkedMapOf()
    /**
     * Labels shown on the side bar, in order. The first label is always an empty string.
     */
    var customLetters: ArrayList<String> = arrayListOf()
    /**
     * When true, initView attaches the sticky header decoration to the list.
     */
    var needAdd: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(noTitle: Boolean = false): ChooseAddressRefactorFragment {
            val fragment = ChooseAddressRefactorFragment()
            val args = Bundle()
            args.putBoolean(ARG_TITLE_HEIGHT, noTitle)
            fragment.arguments = args
            return fragment
        }

        /**
         * Passes preloaded lists so no load is needed; fromType decides how the pick is delivered.
         */
        @JvmStatic
        fun newInstance(
            noTitle: Boolean = false,
            isSelectEntity: DesignerSearchEntity,
            city: ArrayList<DesignerSearchEntity>,
            hotCity: ArrayList<DesignerSearchEntity>,
            fromType: Int = TYPE_FROM_DESIGNER_LIST
        ): ChooseAddressRefactorFragment {
            val fragment = ChooseAddressRefactorFragment()
            val args = Bundle()
            args.putParcelable(ARG_AREA_ENTITY, isSelectEntity)
            args.putParcelableArrayList(ARG_CITY, city)
            args.putParcelableArrayList(ARG_HOT_CITY, hotCity)
            args.putBoolean(ARG_TITLE_HEIGHT, noTitle)
            args.putInt(ARG_FROM_PAGE, fromType)
            fragment.arguments = args
            return fragment
        }

        const val ARG_AREA_ENTITY = "arg_area_entity"
        const val ARG_CITY = "city"
        const val ARG_HOT_CITY = "hot_city"
        /**
         * Holds the noTitle flag. When the flag is false, initView sizes the top spacer to the
         * status bar height.
         */
        const val ARG_TITLE_HEIGHT = "height"
        const val ARG_FROM_PAGE = "from"
        /**
         * Article and mall cache the pick and return it to the host activity; any other value
         * takes the designer path in handleLocationFromType.
         */
        const val TYPE_FROM_DESIGNER_LIST = 0
        const val TYPE_FROM_ARTICLE_LIST = 1
        const val TYPE_FROM_MALL_LIST = 2
    }

    /**
     * A history entry is matched to a known city by its location text, and the tapped entry itself
     * is then delivered.
     */
    private var checkHistoryClickListener = View.OnClickListener {
        val entity = it.getTag(R.id.tag_item) as DesignerSearchEntity
        checkAboveCity(entity.location)
        handleLocationFromType(entity)
    }

    /**
     * Matches on newLocation, the text filled in by getAreaCity, rather than on the stored
     * location.
     */
    private var checkLocationClickListener = View.OnClickListener {
        val entity = it.getTag(R.id.tag_item) as DesignerSearchEntity
        checkAboveCity(entity.newLocation)
        handleLocationFromType(entity)
    }

    /**
     * Tapping the location entry reruns the whole service check and permission flow.
     */
    private var checkSysLocation = View.OnClickListener {
        checkRxPermissions()
    }

    /**
     * Copies the tapped city into the shared selection; location falls back to the tapped entry's
     * location when area_name is null. The !! relies on initView having made isSelectEntity
     * non-null.
     */
    private var checkItemClickListener = View.OnClickListener {
        val entity = it.getTag(R.id.tag_item) as DesignerSearchEntity
        isSelectEntity?.let { selectEntity ->
            selectEntity.area_name = entity.area_name
            selectEntity.area_code = entity.area_code
            selectEntity.location = entity.area_name ?: entity.location
            selectEntity.city_name = entity.city_name
            selectEntity.lid = entity.lid
        }
        handleLocationFromType(isSelectEntity!!)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The all-areas entry sends an entity with an empty area code, but only to ShareHouseActivity.
     * Any host is then popped back.
     */
    private var checkAllAddressClickListener = View.OnClickListener {
        val activity = activity
        if (activity is ShareHouseActivity) {
            val entity = DesignerSearchEntity()
            entity.area_name = "全部地区"
            entity.area_code = ""
            activity.setLocation(entity)
        }
        activity?.onBackPressed()
    }

    /**
     * Location callbacks are posted to the UI thread before they touch the adapter.
     */
    var locationUpdateListener =
        LocationCenter.LocationUpdateListener { locationInfo, _ -> requireActivity().runOnUiThread { getAreaCity(locationInfo) } }

    override fun onDestroyView() {
        super.onDestroyView()
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener)
    }

    private fun bindViewModels() {

        // Rebuilds everything on each emission. It clears the four collections, flags the final
        // city of each letter group with is_last, flattens the groups into city, and lets a
        // non-empty prev_search replace the selection's location before matching it to a city.
        chooseAreaViewModel.designerAreaLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            city.clear()
            hotCity.clear()
            letters.clear()
            customLetters.clear()
            it.city_list?.city?.forEach { t ->
                t.city_list.last().is_last = true
                city.addAll(t.city_list)
            }
            it.city_list?.hot_city?.let { ts -> hotCity.addAll(ts) }
            if (!TextUtils.isEmpty(it.prev_search)) {
                isSelectEntity?.location = it.prev_search
            }
            checkAboveCity(isSelectEntity?.location)
            head = 0
            //调整侧边栏
            customLetters.add(head, "")
            //如果有热门城市，添加入侧边栏
            if (city.size != 0 && hotCity.size != 0) {
                ++head
                customLetters.add(head, "热")
                letters["热"] = head
            }
            city.forEachIndexed { index, designerSearchEntity ->
                if (!letters.containsKey(designerSearchEntity.alp)) {
                    ++head
                    letters[designerSearchEntity.alp] = index + 2
                    customLetters.add(head, designerSearchEntity.alp)
                }
            }
            viewBinding.sideBar.letters = customLetters
            // No location text yet means permission must be requested; otherwise the text is
            // refreshed from LocationCenter's last known info.
            if (isSelectEntity?.newLocation.isNullOrEmpty()) {
                checkRxPermissions()
            } else {
                getAreaCity(LocationCenter.getInstance().getLocationInfo())
            }
        }

        // On error, shows a full-screen error whose retry calls loadDesignerAreas again, which
        // re-triggers the designer-area observer.
        chooseAreaViewModel.errorLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            if (it) {
                viewBinding.loadingView.showErrorFullScreen(getString(R.string.error_msg)) {
                    chooseAreaViewModel.loadDesignerAreas()
                }
            }
        }
    }

    /**
     * Finds the first city, in list order, whose non-empty name contains the given text or is
     * contained by it, and copies that city into the selection. For example, "Chengdu City"
     * matches an entry named "Chengdu". Nothing changes for null or empty text, no match, or a
     * null selection.
     */
    private fun checkAboveCity(area_name: String?) {
        if (area_name.isNullOrEmpty()) {
            return
        }
        for (entity in city) {
            if (entity.area_name.length > 0 && (area_name.contains(entity.area_name) || entity.area_name.contains(area_name))) {
                isSelectEntity?.let { selectEntity ->
                    selectEntity.area_name = entity.area_name
                    selectEntity.area_code = entity.area_code
                    selectEntity.location = entity.area_name ?: entity.location
                    selectEntity.city_name = entity.city_name
                    selectEntity.lid = entity.lid
                }
                break
            }
        }
    }

    /**
     * When the device location service is off, no permission is requested and the entry shows the
     * failure text straight away.
     */
    private fun checkRxPermissions() {
        if (CoordinateConverter.isLocationEnabled(JApplication.getInstance().application)) {
            RxPermissions(this)
            EasyPermission
                .build().mAlertInfo(
                    PermissionAlertInfo(
                        "权限使用说明",
                        "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"
                    )
                )
                .mPerms(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .mResult(object : EasyPermissionResult() {
                    // On grant, only the listener is registered; the location text arrives later
                    // through getAreaCity.
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        viewBinding.loadingView.loadingComplete()
                        LocationCenter.getInstance().addUpdateListener(locationUpdateListener)
                    }

                    // On denial, the entry shows the failure text and a toast points the user to
                    // the settings.
                    override fun onPermissionsDismiss(requestCode: Int, deniedPermissions: List<String>) {
                        super.onPermissionsDismiss(requestCode, deniedPermissions)
                        viewBinding.loadingView.loadingComplete()
                        isSelectEntity?.newLocation = "定位失败"
                        isSys = false
                        adapter?.apply {
                            setSelected(isSelectEntity, isSys)
                            notifyDataSetChanged()
                        }
                        ToastUtil.showToastText(context, "如需定位功能，请在设置中开启权限")
                    }
                }).requestPermission()
        } else {
            viewBinding.loadingView.loadingComplete()
            isSelectEntity?.newLocation = "定位失败"
            isSys = false
            adapter?.apply {
                setSelected(isSelectEntity, isSys)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the province for provinces in SPECIAL_CITIES and the city otherwise. A null location,
     * or a null chosen name, gives the failure text. Either way the adapter is then refreshed.
     */
    private fun getAreaCity(location: LocationInfo?) {
        isSelectEntity?.let {
            it.newLocation = if (location != null) {
                // When the province is one of HHZAreaKit.SPECIAL_CITIES, the province name is
                // shown instead of the city.
                if (HHZAreaKit.SPECIAL_CITIES.contains(location.province)) {
                    location.province
                } else {
                    location.city
                } ?: "定位失败"
            } else {
                "定位失败"
            }
        }

        isSys = false
        adapter?.apply {
            setSelected(isSelectEntity, isSys)
            notifyDataSetChanged()
        }
    }

    /**
     * The article and mall path caches the passed entity. The designer path publishes
     * isSelectEntity rather than the parameter, saves the parameter as a search tag, and only
     * posts the event and finishes when there is no activity or the host is ChooseAddressActivity.
     */
    private fun handleLocationFromType(entity: DesignerSearchEntity) {
        when (fromType) {
            TYPE_FROM_ARTICLE_LIST, TYPE_FROM_MALL_LIST -> {
                AreaCache.saveLocationAddress(entity)
                setShareHoseLocation()
            }
            else -> {
                homePageViewModel.designerSearchList.value = isSelectEntity
                chooseAreaViewModel.saveSearchTag(entity)
                if (activity == null || activity is ChooseAddressActivity) {
                    EventBus.getDefault().post(DesignerSelectEvent(entity))
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Must run after onCreate has read the arguments. It guarantees a non-null selection and binds
     * the adapter to the current city and hotCity lists.
     */
    private fun initView() {
        if (isSelectEntity == null) {
            isSelectEntity = DesignerSearchEntity()
        }

        // Scoped to the activity, so the selection is shared with the host's other users of
        // HomePageViewModel.
        homePageViewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)

        // Seeds newLocation from the last known location. When there is none it is left empty, and
        // later that emptiness triggers the permission request.
        isSelectEntity?.newLocation = LocationCenter.getInstance().getLocationInfo()?.run {
            if (HHZAreaKit.SPECIAL_CITIES.contains(province)) {
                province
            } else {
                city
            }
        } ?: ""
        adapter = DesignerAreaRefactorAdapter(
            requireContext(),
            city,
            hotCity,
            fromType,
            checkHistoryClickListener,
            checkLocationClickListener,
            checkSysLocation,
            checkItemClickListener,
            checkAllAddressClickListener
        ).apply {
            setSelected(isSelectEntity, isSys)
        }
        viewBinding.apply {
            if (!noTitle) {
                transView.layoutParams.height = DisplayUtils.getStatusBarHeight()
            }
            if (needAdd) {
                tagList.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
            }
            tagList.layoutManager = LinearLayoutManager(context)
            tagList.adapter = adapter

            sideBar.setOnQuickSideBarTouchListener(this@ChooseAddressRefactorFragment)

            backImage.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * Hands back isSelectEntity, not the cached entity, and only to the two known host types. Any
     * host is then popped back.
     */
    private fun setShareHoseLocation() {
        when {
            activity is ShareHouseActivity -> {
                (activity as? ShareHouseActivity)?.setLocation(isSelectEntity)
            }
            activity is CommodityActivity -> {
                (activity as? CommodityActivity)?.setLocation(isSelectEntity)
            }
        }
        activity?.onBackPressed()
    }

    /**
     * Missing arguments fall back to defaults: no title, a null selection, empty lists and the
     * designer type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noTitle = arguments?.getBoolean(ARG_TITLE_HEIGHT) ?: false
        isSelectEntity = arguments?.getParcelable(ARG_AREA_ENTITY)
        city = arguments?.getParcelableArrayList<DesignerSearchEntity>(ARG_CITY) ?: arrayListOf()
        hotCity = arguments?.getParcelableArrayList(ARG_HOT_CITY) ?: arrayListOf()
        fromType = arguments?.getInt(ARG_FROM_PAGE, TYPE_FROM_DESIGNER_LIST) ?: TYPE_FROM_DESIGNER_LIST
    }

    override fun onLetterTouching(isTouching: Boolean) {}

    /**
     * Scrolls so the group's first row sits at the top. Labels with no entry in letters, such as 热
     * when there are no hot cities, are ignored.
     */
    override fun onLetterChanged(letter: String?, position: Int, y: Float) {
        if (letter != null && letters.containsKey(letter)) {
            val layoutManager = (viewBinding.tagList.getLayoutManager() as LinearLayoutManager?)
            if (layoutManager != null) {
                val n = letters[letter]!!
                layoutManager.scrollToPositionWithOffset(n, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For article and mall lists, a cached address replaces the current selection on every resume.
        AreaCache.getLocationAddress()?.takeIf { fromType == TYPE_FROM_ARTICLE_LIST || fromType == TYPE_FROM_MALL_LIST }?.let {
            isSelectEntity = it
            adapter?.apply {
                setSelected(isSelectEntity, false)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * initView runs before bindViewModels so the observer always finds a non-null selection and an
     * existing adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModels()
        // With no preloaded data, a load is started and the observer builds the side bar. With
        // preloaded data, the same side-bar build is repeated here.
        if (city.isEmpty() && hotCity.isEmpty()) {
            viewBinding.loadingView.run {
                showLoadingFullScreen()
                chooseAreaViewModel.loadDesignerAreas()
            }
        } else {
            letters.clear()
            customLetters.clear()
            head = 0
            customLetters.add(head, "")
            if (city.size != 0 && hotCity.size != 0) {
                ++head
                customLetters.add(head, "热")
                letters["热"] = head
            }
            city.forEachIndexed { index, designerSearchEntity ->
                if (!letters.containsKey(designerSearchEntity.alp)) {
                    ++head
                    letters[designerSearchEntity.alp] = index + 2
                    customLetters.add(head, designerSearchEntity.alp)
                }
            }
            viewBinding.sideBar.letters = customLetters
            // Only an empty newLocation triggers the request; a non-empty value was just seeded by
            // initView.
            if (isSelectEntity?.newLocation.isNullOrEmpty()) {
                checkRxPermissions()
            }
        }
    }
}
