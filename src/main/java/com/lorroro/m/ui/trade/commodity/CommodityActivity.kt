/*
 * Hosts a commodity screen and an address picker in one shared container. onCreate adds the main
 * fragment, or finds it again by tag after recreation, then observes the address data before
 * requesting it. When the data arrives, initFragment flattens the grouped cities into city and
 * resolves the current selection through checkAboveCity. showAddress builds the picker once from
 * that state and pushes it onto the back stack, so back closes the picker before the activity.
 * setLocation copies a chosen entity into the selection, publishes it to the city view model and
 * caches it.
 */
package com.lorroro.m.ui.trade.commodity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DesignerSearchEntity
import com.entity.ShareHouseAddressList
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.widget.KeyboardAdjustHelper
import com.lorroro.m.R
import com.lorroro.app.cache.AreaCache
import com.lorroro.m.ui.decoration.common.chooseaddress.refactor.ChooseAddressRefactorFragment
import com.lorroro.m.ui.homepage.HomeCityViewModel
import com.lorroro.m.ui.viewModel.SpecialHouseViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.transition.TransUtils

@Route(path = "/HOME/CommodityActivity")
class CommodityActivity: BaseActivity() {

    var commodityFragment : CommodityFragment? = null

    var chooseDesignerSeleteFragment: ChooseAddressRefactorFragment? = null

    /**
     * Current selection; the picker receives this instance when it is first built, and
     * checkAboveCity and setLocation update its fields in place.
     */
    private var isSelectEntity = DesignerSearchEntity()

    private val mCityViewModel: HomeCityViewModel by viewModels()

    private val specialHouseViewModel: SpecialHouseViewModel by viewModels()

    var chooseDesignerEntity: ShareHouseAddressList? = null
    /**
     * Flat list of every city from all groups; cleared and rebuilt each time address data is
     * delivered.
     */
    var city: ArrayList<DesignerSearchEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        TransUtils.setCheckNotchFullScreen(this)
        KeyboardAdjustHelper.assistActivity(this)
        // A new fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the old one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            commodityFragment = CommodityFragment.create()
            supportFragmentManager.beginTransaction().add(R.id.fl_content, commodityFragment!!,
                    CommodityFragment::class.java.simpleName).commit()
        } else {
            commodityFragment = supportFragmentManager.findFragmentByTag(
                    CommodityFragment::class.java.simpleName) as? CommodityFragment
        }
        bindViewModel()
        specialHouseViewModel.articleAreas()
    }

    private fun bindViewModel() {
        specialHouseViewModel.shareHouseAddressData.observeSafely(this) { data: ApiModel<ShareHouseAddressList> ->
            initFragment(data.data)
        }.onError { e: Exception -> specialHouseViewModel.postError(e) }
    }

    private fun initFragment(data: ShareHouseAddressList?) {
        if (data != null) {
            chooseDesignerEntity = data
            val hotcity = data.city_list.hot_city
            chooseDesignerEntity!!.city_list.hot_city = hotcity
            // Flatten the cities of every group into one list, marking the last of each group
            city.clear()
            // For groups of sizes 2 and 1, city ends with 3 entries, and the entries at flat
            // positions 1 and 2 get is_last set on the shared data objects.
            for (i in 0 until chooseDesignerEntity!!.city_list?.city!!.size) {
                for (j in 0 until chooseDesignerEntity!!.city_list?.city!![i].city_list.size) {
                    if (j == chooseDesignerEntity!!.city_list.city[i].city_list.size - 1) {
                        chooseDesignerEntity!!.city_list.city[i].city_list[j].is_last = true
                    }
                    city.add(chooseDesignerEntity!!.city_list.city[i].city_list[j])
                }
            }
            // The selection starts from newLocation, and the city name of a previous search
            // overrides it when the server returns one.
            isSelectEntity.location = isSelectEntity.newLocation
            val entity = data.prev_search
            if (entity != null) {
                isSelectEntity.location = entity.city_name
            }
            checkAboveCity(isSelectEntity.location)
        }
    }
    /**
     * Scans the flat list for the first entry whose city name equals location; with no match,
     * including a null location, the selection is left unchanged.
     */
    fun checkAboveCity(location: String?) {
        for (i in city.indices) {
            if (TextUtils.equals(location, city[i].city_name)) {
                isSelectEntity.city_name = city[i].city_name
                isSelectEntity.lid = city[i].lid
                isSelectEntity.location = city[i].city_name
                isSelectEntity.area_name = city[i].city_name
                // Only a selection that already carries an area code switches to the matched
                // entry's area code and name, leaving location set to the area name; otherwise
                // area_name mirrors the city name.
                if (!TextUtils.isEmpty(isSelectEntity.area_code)) {
                    isSelectEntity.area_code = city[i].area_code
                    isSelectEntity.area_name = city[i].area_name
                    isSelectEntity.location = city[i].area_name
                }
                break
            }
        }
    }

    /**
     * A null entity is ignored, and location is not touched here.
     */
    fun setLocation(entity: DesignerSearchEntity?) {
        if (entity != null) {
            isSelectEntity.city_name = entity.city_name
            isSelectEntity.lid = entity.lid
            isSelectEntity.area_code = entity.area_code
            isSelectEntity.area_name = entity.area_name
            mCityViewModel.searchEntityLiveData.setValue(entity)
            AreaCache.saveLocationAddress(entity)
        }
    }

    fun showAddress() {
        if (chooseDesignerEntity != null) {
            if (chooseDesignerSeleteFragment == null) {
                val hotcity = chooseDesignerEntity!!.city_list.hot_city
                chooseDesignerSeleteFragment =  ChooseAddressRefactorFragment.newInstance(
                        false, isSelectEntity, city, hotcity, 2)
            }
            // Flushing pending commits makes isAdded reflect an add still queued, so two quick
            // calls cannot add the picker twice.
            supportFragmentManager.executePendingTransactions()
            if (chooseDesignerSeleteFragment!!.isAdded) return
            supportFragmentManager.beginTransaction().add(R.id.fl_content, chooseDesignerSeleteFragment!!,
                    ChooseAddressRefactorFragment::class.java.simpleName).addToBackStack(null).commit()
        }
    }

    override fun onBackPressed() {
            // popBackStackImmediate returns false when nothing is stacked, meaning the picker is
            // not showing, so the activity finishes.
            if (!supportFragmentManager.popBackStackImmediate()) {
                finish()
            }
    }
}
