/*
 * Shows a bottom-sheet picker for a province, city and area, using a hierarchy parsed from the raw
 * JSON resource mall_area. One RecyclerView and its adapter display one level at a time. Tapping a
 * row moves down a level, and the final choice goes to the host's OnChooseAcceptAreaListener
 * before the dialog closes. The ids provinceId, cityId and areaId use 0 for "not chosen" and are
 * the shared state. changeArea rebuilds the header texts and the city and area lists from those
 * ids, then initSelectStatus switches the visible level. The adapter and layout manager must exist
 * before either of these runs, which is why onViewCreated creates them first.
 */
package com.lorroro.m.ui.trade.mall.acceptManage

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Stream
import com.entity.AcceptArea
import com.entity.AcceptCity
import com.entity.AcceptList
import com.entity.AcceptProvince
import com.google.gson.Gson
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.base.io.FileUtils2
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogChooseAcceptAreaBinding

class ChooseAcceptAreaFragment : BaseBottomDialogFragment<DialogChooseAcceptAreaBinding>() {

    /**
     * Replaced with the parsed list in onViewCreated before the adapter is built, so the adapter
     * receives the loaded provinces.
     */
    private var acceptProvinces: ArrayList<AcceptProvince> = ArrayList()
    /**
     * The adapter is handed this same list object, so changeArea clears and refills it in place
     * instead of reassigning it; the same applies to acceptAreas.
     */
    private val acceptCitys = ArrayList<AcceptCity>()
    private val acceptAreas = ArrayList<AcceptArea>()

    /**
     * These start from the arguments and are overwritten by taps. A value of 0 at any level means
     * that level is still unchosen.
     */
    private var provinceId = 0
    private var cityId = 0
    private var areaId = 0
    /**
     * Set by changeArea when a city matching cityId is found. It decides whether that city has
     * areas to offer.
     */
    var selectAcceptCity: AcceptCity? = null

    var linearLayoutManager: LinearLayoutManager? = null
    private var mListener: OnChooseAcceptAreaListener? = null
    var chooseAreaAdapter: ChooseAreaAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements the interface receives the selection; otherwise taps
        // still navigate, but nothing is reported or dismissed.
        if (context is OnChooseAcceptAreaListener) {
            mListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all three ids stay 0 and the picker opens at the province level.
        if (arguments != null) {
            provinceId = requireArguments().getInt(ARG_PROVINCE)
            cityId = requireArguments().getInt(ARG_CITY)
            areaId = requireArguments().getInt(ARG_AREA)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val areaRawData = FileUtils2.readRawAsString(requireActivity(), R.raw.mall_area)
        val data=Gson().fromJson(areaRawData,AcceptList::class.java)
        acceptProvinces=data.data
        // Kept in a field because initSelectStatus scrolls the selected row into view through it.
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        viewBinding.cityList.layoutManager = linearLayoutManager
        chooseAreaAdapter = ChooseAreaAdapter(
            activity,
            acceptProvinces,
            acceptCitys,
            acceptAreas,
            onChooseAreaListener
        )
        viewBinding.cityList.adapter = chooseAreaAdapter
        // With no province preset, start at the province list. Otherwise open at the area level;
        // changeArea drops to the city level when no city is preset or it has no areas.
        if (provinceId == 0) {
            changeArea(0)
        } else {
            changeArea(2)
        }
        setEvent()
    }

    private val onChooseAreaListener =
        View.OnClickListener { v ->
            if (v.getTag(R.id.tag_item) is AcceptProvince) {
                val provience = v.getTag(R.id.tag_item) as AcceptProvince?
                provinceId = provience!!.province_id
                cityId = 0
                areaId = 0
                changeArea(1)
            } else if (v.getTag(R.id.tag_item) is AcceptCity) {
                val city = v.getTag(R.id.tag_item) as AcceptCity?
                cityId = city!!.city_id
                areaId = 0
                // A city without areas is a complete selection and is reported with areaId 0, for
                // example (5, 12, 0).
                if (city!!.areas.size > 0) {
                    changeArea(2)
                } else {
                    if (mListener != null) {
                        mListener!!.onChooseAcceptArea(provinceId, cityId, areaId)
                        dismissAllowingStateLoss()
                    }
                }
            } else if (v.getTag(R.id.tag_item) is AcceptArea) {
                val area = v.getTag(R.id.tag_item) as AcceptArea?
                areaId = area!!.area_id
                if (mListener != null) {
                    mListener!!.onChooseAcceptArea(provinceId, cityId, areaId)
                    dismissAllowingStateLoss()
                }
            }
        }

    /**
     * The requested mode may be lowered. For example, with provinceId 5, cityId 0 and a request
     * for 2, the city list is filled, the city text shows the placeholder, and mode 1 is passed
     * on.
     */
    private fun changeArea(chooseMode: Int) {
        var _chooseMode = chooseMode
        if (provinceId == 0) {
            viewBinding.cityLayout.visibility = View.INVISIBLE
            viewBinding.areaLayout.visibility = View.INVISIBLE
            viewBinding.provinceText.text = "请选择"
        } else {
            viewBinding.cityLayout.visibility = View.VISIBLE
            // If no province matches provinceId, the city list and province text keep their
            // previous contents.
            Stream.of(acceptProvinces)
                .filter { value -> value.province_id == provinceId }.forEach { province ->
                    viewBinding.provinceText.text = province!!.province_name
                    acceptCitys.clear()
                    acceptCitys.addAll(province.citys)
                }

            if (cityId == 0) {
                viewBinding.areaLayout.visibility = View.INVISIBLE
                viewBinding.cityText.text = "请选择"
                // No city chosen yet, so the city list is shown.
                _chooseMode = 1
            } else {
                viewBinding.areaLayout.visibility = View.VISIBLE
                Stream.of(acceptCitys)
                    .filter { value -> value.city_id == cityId }.forEach { city ->
                        selectAcceptCity = city
                        viewBinding.cityText.text = city!!.city_name
                        acceptAreas.clear()
                        acceptAreas.addAll(city.areas)
                    }

                // With no area chosen, a city that has areas shows the placeholder; a city without
                // areas hides the area header and falls back to the city list.
                if (areaId == 0) {
                    if (selectAcceptCity!!.areas.size > 0) {
                        viewBinding.areaText.text = "请选择"
                    } else {
                        viewBinding.areaLayout.visibility = View.INVISIBLE
                        _chooseMode = 1
                    }
                } else {
                    // When an area is preset, only its name is shown, and the requested mode is
                    // kept.
                    Stream.of(acceptAreas)
                        .filter { value -> value.area_id == areaId }.forEach { area -> viewBinding.areaText.text = area!!.area_name }
                }
            }
        }

        initSelectStatus(_chooseMode)
    }

    /**
     * @param chooseMode 0 省 1 市 2 区
     */
    private fun initSelectStatus(chooseMode: Int) {
        // All three selector indicators are hidden first, so only the one for chooseMode ends up
        // visible.
        viewBinding.provinceSelector.visibility = View.GONE
        viewBinding.citySelector.visibility = View.GONE
        viewBinding.areaSelector.visibility = View.GONE
        // The adapter gets the level and the current ids before the full refresh, so it can mark
        // the selected row.
        chooseAreaAdapter?.setLevel(chooseMode)
        chooseAreaAdapter?.setSelectedIds(provinceId, cityId, areaId)
        chooseAreaAdapter?.notifyDataSetChanged()

        when (chooseMode) {
            0 -> {
                viewBinding.provinceSelector.visibility = View.VISIBLE
                if (provinceId != 0) {
                    // Scrolls with offset 0, so the matching row lands at the top of the list; the
                    // loop does not stop at the first match.
                    for (i in acceptProvinces.indices) {
                        if (provinceId == acceptProvinces[i].province_id) {
                            linearLayoutManager!!.scrollToPositionWithOffset(i, 0)
                        }
                    }
                }
            }
            1 -> {
                viewBinding.citySelector.visibility = View.VISIBLE
                if (cityId != 0) {
                    for (i in acceptCitys.indices) {
                        if (cityId == acceptCitys[i].city_id) {
                            linearLayoutManager!!.scrollToPositionWithOffset(i, 0)
                        }
                    }
                }

            }
            2 -> {
                viewBinding.areaSelector.visibility = View.VISIBLE
                if (areaId != 0) {
                    for (i in acceptAreas.indices) {
                        if (areaId == acceptAreas[i].area_id) {
                            linearLayoutManager!!.scrollToPositionWithOffset(i, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Header taps only switch the visible level through initSelectStatus. They keep the ids and
     * the lists built by the last changeArea, so going back to provinces still shows the current
     * selection.
     */
    fun setEvent() {
        viewBinding.provinceLayout.setOnClickListener { initSelectStatus(0) }
        viewBinding.cityLayout.setOnClickListener { initSelectStatus(1) }
        viewBinding.areaLayout.setOnClickListener { initSelectStatus(2) }
        viewBinding.closeIcon.setOnClickListener { dismissAllowingStateLoss() }
    }

    interface OnChooseAcceptAreaListener {
        /**
         * areaId is 0 when the chosen city has no areas.
         */
        fun onChooseAcceptArea(provinceId: Int, cityId: Int, areaId: Int)
    }

    companion object {

        private val ARG_PROVINCE = "province"
        private val ARG_CITY = "city"
        private val ARG_AREA = "area"


        /**
         * Pass 0 for any level that has no preset. district_id is stored under the area key and
         * read back as areaId.
         */
        fun newInstance(
            province_id: Int,
            city_id: Int,
            district_id: Int
        ): ChooseAcceptAreaFragment {
            val fragment = ChooseAcceptAreaFragment()
            val args = Bundle()
            args.putInt(ARG_PROVINCE, province_id)
            args.putInt(ARG_CITY, city_id)
            args.putInt(ARG_AREA, district_id)
            fragment.arguments = args
            return fragment
        }
    }
}
