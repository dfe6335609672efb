/*
 * Shows a dialog with two snapping vertical lists, one of provinces and one of cities, and passes
 * the chosen pair to confirmFunction. onViewCreated first sets up the layout managers and snap
 * helpers, then loads provinces through HHZAreaViewModel. The load callback finds the preset code,
 * fills and pads both lists, and creates the adapters. After that, the scroll listeners keep the
 * two position fields current, and the province listener rebuilds the city list as that wheel
 * moves. Both lists carry two empty rows at each end, so every stored position indexes the padded
 * list and sits two past the first visible row.
 */
package com.lorroro.base.utils.location.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.R
import com.lorroro.base.databinding.HhzFragmentSimpleAreaChooseBinding
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.HHZAreaViewModel
import com.lorroro.base.utils.location.typedata.AreaType
import com.lorroro.base.utils.location.typedata.ProvinceDataType
import kotlin.jvm.JvmStatic

/**
 * isHaveOversea is passed on to loadAreaList. isSpecialCity makes provinces named in
 * HHZAreaKit.SPECIAL_CITIES list their counties instead of their cities. normalChooseCityCode is
 * the city or county code to preselect.
 */
class SimpleAreaChooseFragment(
    var isHaveOversea: Boolean,
    var isSpecialCity: Boolean,
    var normalChooseCityCode: String?,
    private val confirmFunction: (AreaType, AreaType) -> Unit
) :
    DialogFragment(
    ) {
        /**
         * newInstance includes overseas areas by default, turns the special-city mode off and
         * starts with an empty preset code.
         */
        companion object {
            @JvmStatic
            fun newInstance(
                isHaveOversea: Boolean = true,
                isSpecialCity: Boolean = false,
                normalChooseCityCode: String? = "",
                confirmFunction: (
                    AreaType,
                    AreaType
                ) -> Unit
            ) = SimpleAreaChooseFragment(
                isHaveOversea,
                isSpecialCity,
                normalChooseCityCode,
                confirmFunction
            )
        }

        private var viewBinding: HhzFragmentSimpleAreaChooseBinding? = null
        private lateinit var hhzAreaViewModel: HHZAreaViewModel
        /**
         * This is the index of the selected province in the padded provinceDataList. The starting
         * value 2 is the first real province after the two padding rows, and it stays there if no
         * preset code matches.
         */
        private var currentProvincePosition: Int = 2
        /**
         * This is the index of the selected city in the padded cityDataList, counted the same way
         * as currentProvincePosition.
         */
        private var currentCityPosition: Int = 2

        private lateinit var provinceLayoutManager: LinearLayoutManager
        private lateinit var cityLayoutManager: LinearLayoutManager
        private lateinit var provinceAdapter: SimpleAreaChooseAdapter<ProvinceDataType>
        private lateinit var areaAdapter: SimpleAreaChooseAdapter<AreaType>

        /**
         * The adapters hold these exact list objects, so the lists are cleared and refilled in
         * place and then notified, never replaced.
         */
        private val provinceDataList: MutableList<ProvinceDataType> = ArrayList()
        private val cityDataList: MutableList<AreaType> = ArrayList()

        private val provinceOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible row plus the two padding rows gives the row in the selection
                // slot. For example, first visible 1 in [_, _, A, B, C, _, _] selects B at index
                // 3.
                if (provinceLayoutManager.findFirstVisibleItemPosition() != currentProvincePosition) {
                    currentProvincePosition = provinceLayoutManager.findFirstVisibleItemPosition() + 2
                    // The city list is rebuilt for the newly selected province on every qualifying
                    // scroll event.
                    convertCityData()
                    // When a preset code was given, the city wheel keeps its current offset
                    // instead of jumping back to the top.
                    if (normalChooseCityCode.isNullOrEmpty()) {
                        viewBinding?.cityList?.scrollToPosition(0)
                    }
                    areaAdapter.notifyDataSetChanged()
                }
            }
        }
        private val cityOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (cityLayoutManager.findFirstVisibleItemPosition() != currentCityPosition) {
                    // This only records the selection. The city list itself does not change when
                    // the city wheel moves.
                    currentCityPosition = cityLayoutManager.findFirstVisibleItemPosition() + 2
                }
            }
        }

        /**
         * No-arg constructor so the system can recreate the dialog after a rotation or a process
         * restore. The caller's callback is gone then, so onCreate dismisses the recreated dialog.
         */
        constructor() : this(true, false, "", { _, _ -> })

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) {
                dismissAllowingStateLoss()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The title feature has to be requested before the dialog's content is set, which is
            // why this runs before the view is returned.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            viewBinding = HhzFragmentSimpleAreaChooseBinding.inflate(inflater)
            return viewBinding?.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Layout managers must exist before initData, because the scroll listeners attached in
            // createAdapter read them.
            initRecyclerView()
            initData()
            initListener()
        }

        private fun convertCityData() {
            if (currentProvincePosition >= provinceDataList.size + 4) {
                return
            }
            cityDataList.clear()
            // For special cities, the counties of every city are flattened into one list, using
            // region as the code and subRegion as the name.
            if (isSpecialCity && HHZAreaKit.SPECIAL_CITIES.contains(provinceDataList[currentProvincePosition].name)) {
                provinceDataList[currentProvincePosition].cities.forEach { city ->
                    city.counties.forEach { county ->
                        cityDataList.add(
                            AreaType(
                                code = county.region,
                                name = county.subRegion
                            )
                        )
                    }
                }
            } else {
                // In normal mode, each city of the selected province becomes one row.
                provinceDataList[currentProvincePosition].cities.forEach { city ->
                    cityDataList.add(
                        AreaType(
                            code = city.code,
                            name = city.name
                        )
                    )
                }
            }
            // Two empty rows at each end let the first and last entries reach the centre of the wheel
            cityDataList.add(
                0,
                AreaType()
            )
            cityDataList.add(
                0,
                AreaType()
            )
            cityDataList.add(
                cityDataList.size,
                AreaType()
            )
            cityDataList.add(
                cityDataList.size,
                AreaType()
            )
        }

        /**
         * Two empty provinces go at each end. For example, [A, B, C] becomes [_, _, A, B, C, _,
         * _], so A is at index 2.
         */
        private fun convertProvinceData(list: List<ProvinceDataType>) {
            provinceDataList.clear()
            provinceDataList.addAll(list)
            provinceDataList.add(
                0,
                ProvinceDataType()
            )
            provinceDataList.add(
                0,
                ProvinceDataType()
            )
            provinceDataList.add(
                provinceDataList.size,
                ProvinceDataType()
            )
            provinceDataList.add(
                provinceDataList.size,
                ProvinceDataType()
            )
        }

        private fun createAdapter() {
            // The first call creates each adapter and attaches its scroll listener. Any later call
            // only notifies the existing adapter.
            if (!::provinceAdapter.isInitialized) {
                provinceAdapter = SimpleAreaChooseAdapter(
                    ProvinceDataType::class.java,
                    provinceDataList,
                    R.layout.hhz_item_simple_city_choose
                )
                viewBinding?.provinceList?.adapter = provinceAdapter
                viewBinding?.provinceList?.addOnScrollListener(provinceOnScrollListener)
            } else {
                provinceAdapter.notifyDataSetChanged()
            }
            if (!::areaAdapter.isInitialized) {
                areaAdapter = SimpleAreaChooseAdapter(
                    AreaType::class.java,
                    cityDataList,
                    R.layout.hhz_item_simple_city_choose
                )
                viewBinding?.cityList?.adapter = areaAdapter
                viewBinding?.cityList?.addOnScrollListener(cityOnScrollListener)
            } else {
                areaAdapter.notifyDataSetChanged()
            }
            // Scrolling the selected index minus 2 to the top leaves the selected row two below
            // the first visible row, matching the +2 offset in the listeners.
            viewBinding?.provinceList?.scrollToPosition(currentProvincePosition - 2)
            viewBinding?.cityList?.scrollToPosition(currentCityPosition - 2)
        }

        private fun initData() {
            // The ViewModel is scoped to this fragment.
            hhzAreaViewModel = ViewModelProvider(this).get(HHZAreaViewModel::class.java)
            hhzAreaViewModel.loadAreaList(
                ProvinceDataType::class.java,
                isHaveOversea
            ) { provinceData ->
                normalChooseCityCode?.let {
                    provinceData.forEachIndexed { provinceIndex, province ->
                        var countyOffset = 0
                        province.cities.forEachIndexed { cityIndex, city ->
                            if (isSpecialCity && HHZAreaKit.SPECIAL_CITIES.contains(province.name)) {
                                city.counties.forEachIndexed { index, county ->
                                    if (county.region == it) {
                                        currentProvincePosition = provinceIndex + 2
                                        currentCityPosition = countyOffset + index + 2
                                    }
                                }
                                // countyOffset makes county indices line up with the flattened
                                // city list. For example, if the first city has 3 counties, county
                                // 1 of the second city becomes 3 + 1 + 2 = 6.
                                countyOffset += city.counties.size
                            } else {
                                if (city.code == it) {
                                    currentProvincePosition = provinceIndex + 2
                                    currentCityPosition = cityIndex + 2
                                }
                            }
                        }
                    }
                }
                // The positions found above are used here: convertCityData reads
                // currentProvincePosition, and createAdapter scrolls to both positions.
                convertProvinceData(provinceData)
                convertCityData()
                createAdapter()
            }
        }

        private fun initListener() {
            viewBinding?.cancelText?.setOnClickListener {
                dismiss()
            }
            viewBinding?.confirmText?.setOnClickListener {
                // If a position falls outside a list, the error is printed and the dialog still
                // closes without calling back. A padding row is passed as its default AreaType.
                try {
                    confirmFunction(
                        AreaType(
                            code = provinceDataList[currentProvincePosition].code,
                            name = provinceDataList[currentProvincePosition].name
                        ),
                        cityDataList[currentCityPosition]
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }
        }

        private fun initRecyclerView() {
            provinceLayoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            cityLayoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            viewBinding?.provinceList?.layoutManager = provinceLayoutManager
            viewBinding?.cityList?.layoutManager = cityLayoutManager
            // Each list gets its own snap helper, so a fling always settles on a whole row.
            LinearSnapHelper().attachToRecyclerView(viewBinding?.provinceList)
            LinearSnapHelper().attachToRecyclerView(viewBinding?.cityList)
        }
    }
