/*
 * Shows a bottom-sheet picker that walks the user through province, city and county lists and
 * hands the chosen three back through confirmFunction. onViewCreated sets up the list, asks
 * HHZAreaViewModel for provinces, then wires the three tab headers. Each tab click converts its
 * level to DefaultAreaDataType and shows it through notifyData. The tab handlers and the single
 * item-click listener share showIndexFlag and the three indices: a tab sets which level is
 * showing, and an item click stores its index and clicks the next tab. A county click ends the
 * walk by building the result and dismissing, and a non-null countyCode fills the indices and
 * labels in advance and opens the county list directly.
 */
package com.lorroro.base.utils.location.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroro.base.R
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.base.databinding.HhzFragmentAddressAreaChooseBinding
import com.lorroro.base.utils.location.HHZAreaViewModel
import com.lorroro.base.utils.location.typedata.CityDataType
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.base.utils.location.typedata.LocationData
import com.lorroro.base.utils.location.typedata.ProvinceDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * confirmFunction is called only from createDataAndConfirm. The constructor and newInstance take
 * the same three values in a different order.
 */
class AddressAreaChooseFragment(private var confirmFunction: (province: DefaultAreaDataType, city: DefaultAreaDataType, county: DefaultAreaDataType) -> Unit, private var countyCode: String?, private var isHaveOversea:Boolean) : BaseBottomDialogFragment<HhzFragmentAddressAreaChooseBinding>() {

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Which level the list shows: 0 provinces, 1 cities, 2 counties, matching the tab flags. The
     * tab click handlers set it and the item click listener reads it.
     */
    var showIndexFlag = 0
    /**
     * Indices into provinceDataList, into that province's cities and into that city's counties.
     * They only make sense together, and createDataAndConfirm reads all three.
     */
    var provinceIndex = 0
    var cityIndex = 0
    var countyIndex = 0
    var provinceDataList = mutableListOf<ProvinceDataType>()
    /**
     * Rows currently shown. notifyData refills this same list in place rather than reassigning it,
     * and the adapter is built on it.
     */
    var viewDataList = mutableListOf<DefaultAreaDataType>()
    lateinit var chooseAreaAdapter: SimpleAreaChooseAdapter<DefaultAreaDataType>
    lateinit var hhzAreaViewModel:HHZAreaViewModel

    /**
     * No-arg constructor so the system can recreate the dialog after a rotation or a process
     * restore. The caller's callback is gone then, so onCreate dismisses the recreated dialog.
     */
    constructor() : this({ _, _, _ -> }, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initData()
        initListener()
    }


    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.recycleView.layoutManager = linearLayoutManager
        // Starts on the province level, with the placeholder prompt in the province tab and only
        // the province underline shown.
        viewBinding.provinceText.text = "请选择"
        renderSelectorLine(PROVINCE_TAB_FLAG)
    }

    private fun initData() {
        // View model that loads the province/city/county data
        hhzAreaViewModel = ViewModelProvider(this).get(HHZAreaViewModel::class.java)

        //加载provinceDataList
        hhzAreaViewModel.loadAreaList(ProvinceDataType::class.java,isHaveOversea){
                provinceList->
                provinceDataList.clear()
                provinceDataList.addAll(provinceList)
                // Preselection runs after notifyData in the same coroutine, so chooseAreaAdapter
                // exists before getNormalDataToView calls updateSelection on it.
                lifecycleScope.launch {
                    val list = hhzAreaViewModel.loadDefaultAreas(ProvinceDataType::class.java,provinceDataList)
                    notifyData(list)

                    countyCode?.let {
                        getNormalDataToView(it)
                    }
                }
        }
    }

    /* 根据选中的省市区组装结果并回调 */
    private fun createDataAndConfirm() {
        // Each get throws if its index is out of range. A county click normally reaches here only
        // after province and city clicks, or preselection, have set the other two indices.
        val provinceChoose = provinceDataList.get(provinceIndex)
        val cityChoose = provinceChoose.cities.get(cityIndex)
        val countyChoose = cityChoose.counties.get(countyIndex)

        // The county's code and name come from its region and subRegion fields, unlike the
        // province and city levels.
        confirmFunction(
            DefaultAreaDataType(provinceChoose.code, provinceChoose.name),
            DefaultAreaDataType(cityChoose.code, cityChoose.name),
            DefaultAreaDataType(countyChoose.region, countyChoose.subRegion)
        )

        dismissAllowingStateLoss()
    }

    fun getNormalDataToView(countyCode: String) {
        hhzAreaViewModel.loadAreaByCountyCode(countyCode, isHaveOversea){
             province, city , county->

                try {
                    // The lookups rely on the loaded objects being equal to those in
                    // provinceDataList. A province or city that is not found gives -1, the
                    // following get throws, and the catch stops before any label changes.
                    provinceIndex = provinceDataList.indexOf(province)
                    cityIndex =
                        provinceDataList.get(provinceIndex).cities.indexOf(city)
                    countyIndex =
                        provinceDataList.get(provinceIndex).cities.get(cityIndex).counties.indexOf(county)
                    viewBinding.provinceText.visibility = View.VISIBLE
                    viewBinding.cityText.visibility = View.VISIBLE
                    viewBinding.areaText.visibility = View.VISIBLE

                    //直接显示选择结果
                    viewBinding.provinceText.text = province.name
                    viewBinding.cityText.text = city.name
                    viewBinding.areaText.text = county.subRegion

                    //触发点击展示地址选择列表
                    chooseAreaAdapter.updateSelection(
                        province.code,
                        city.code,
                        county.region
                    )
                    // Clicking the county tab loads the preselected city's counties and sets
                    // showIndexFlag to 2, so the next item click confirms.
                    viewBinding.areaLayout.performClick()
                    renderSelectorLine(COUNTY_TAB_FLAG)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
        }
    }

    /* 监听 */
    private fun initListener() {
        viewBinding.provinceLayout.setOnClickListener {
            if (!this::hhzAreaViewModel.isInitialized) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val list = hhzAreaViewModel.loadDefaultAreas(ProvinceDataType::class.java,provinceDataList)
                notifyData(list)
            }
            // Only the province tab hides the city and county underlines here. The city and county
            // tabs leave the underlines to the item click handler.
            showIndexFlag =
                0
            viewBinding.areaSelector.visibility = View.INVISIBLE
            viewBinding.citySelector.visibility = View.INVISIBLE
            viewBinding.provinceSelector.visibility = View.VISIBLE
        }

        //打开城市列表
        viewBinding.cityLayout.setOnClickListener {
            // provinceDataList stays empty until the loadAreaList callback fills it, so early taps
            // on the city or county tab do nothing.
            if (!this::hhzAreaViewModel.isInitialized || provinceDataList.isEmpty()) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val list = hhzAreaViewModel.loadDefaultAreas(CityDataType::class.java,provinceDataList[provinceIndex].cities )
                notifyData(list)
            }
            // This is set at once while the list still loads in the coroutine, so an item click in
            // between is already read as a city click.
            showIndexFlag = 1
        }

        viewBinding.areaLayout.setOnClickListener {
            if (!this::hhzAreaViewModel.isInitialized || provinceDataList.isEmpty()) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val list = hhzAreaViewModel.loadDefaultAreas(LocationData::class.java,provinceDataList[provinceIndex].cities[cityIndex].counties )
                notifyData(list)
            }
            showIndexFlag = 2
        }

        viewBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    /**
     * Switches to the main thread because it touches views and the adapter. The first call builds
     * the adapter and its click listener, and later calls only refill viewDataList and call
     * notifyDataSetChanged.
     */
    suspend fun notifyData(list:MutableList<DefaultAreaDataType>) = withContext(Dispatchers.Main){

            viewDataList.clear()
            viewDataList.addAll(list)
            if (!this@AddressAreaChooseFragment::chooseAreaAdapter.isInitialized) {
                chooseAreaAdapter =
                    SimpleAreaChooseAdapter(
                        DefaultAreaDataType::class.java,
                        viewDataList,
                        R.layout.hhz_item_mall_choose_area
                    )
                viewBinding.recycleView.adapter = chooseAreaAdapter
                chooseAreaAdapter.setItemClickListener {
                    // position indexes the visible rows but is stored as an index into
                    // provinceDataList or its sublists, so the shown list must keep their order.
                    var position = it
                    viewBinding.cityText.visibility = View.VISIBLE
                    when (showIndexFlag) {
                        0 -> {
                            provinceIndex = position
                            viewBinding.provinceText.text =
                                provinceDataList.get(provinceIndex).name
                            renderSelectorLine(CITY_TAB_FLAG)
                            viewBinding.cityText.text = "请选择"
                            // This runs before the city tab click, while viewDataList still holds
                            // provinces, so provinceIndex picks the chosen province's code.
                            chooseAreaAdapter.updateSelection(
                                viewDataList.get(provinceIndex).code
                            )
                            viewBinding.cityLayout.performClick()
                        }
                        1 -> {
                            cityIndex = position
                            renderSelectorLine(COUNTY_TAB_FLAG)

                            viewBinding.cityText.text =
                                provinceDataList.get(provinceIndex).cities[cityIndex].name
                            viewBinding.areaText.visibility = View.VISIBLE
                            viewBinding.areaText.text = "请选择"

                            // viewDataList still holds cities here because the county tab click
                            // comes after, so cityIndex gives the chosen city's code.
                            chooseAreaAdapter.updateSelection(
                                city = viewDataList.get(cityIndex).code
                            )
                            viewBinding.areaLayout.performClick()
                        }
                        2 -> {
                            countyIndex = position
                            createDataAndConfirm()
                        }
                    }
                }
            } else {
                chooseAreaAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Shows exactly one of the three underlines, and a flag other than 0, 1 or 2 hides all of
     * them. For example, COUNTY_TAB_FLAG (2) leaves only areaSelector visible.
     */
    fun renderSelectorLine(areaIndexFlag: Int) {
        viewBinding.provinceSelector.visibility =
            if (areaIndexFlag == PROVINCE_TAB_FLAG) View.VISIBLE else View.INVISIBLE
        viewBinding.citySelector.visibility =
            if (areaIndexFlag == CITY_TAB_FLAG) View.VISIBLE else View.INVISIBLE
        viewBinding.areaSelector.visibility =
            if (areaIndexFlag == COUNTY_TAB_FLAG) View.VISIBLE else View.INVISIBLE
    }

    /**
     * newInstance puts confirmFunction last so the caller can pass it as a trailing lambda, then
     * forwards all three values to the primary constructor.
     */
    companion object {

        // region 省市区选择器的三个Tab标识，用于隐藏和展示对应的选中下划线
        const val PROVINCE_TAB_FLAG = 0
        const val CITY_TAB_FLAG = 1
        const val COUNTY_TAB_FLAG = 2
        // endregion end

        @JvmStatic
        fun newInstance(
            isHaveOversea: Boolean = false,
            countyCode: String? = "",
            confirmFunction:(province: DefaultAreaDataType, city: DefaultAreaDataType, county: DefaultAreaDataType) -> Unit,
        ): AddressAreaChooseFragment =
            AddressAreaChooseFragment(confirmFunction, countyCode, isHaveOversea)
    }
}
