/*
 * Shows a dialog where the user picks a province and a city from two snapping vertical lists
 * backed by ChooseLocationViewModel. The arguments built by getInstance are handed to the view
 * model in onCreate. Scroll listeners report the first visible rows, plus two, to the view model.
 * Its position LiveData then scrolls the lists and refreshes the adapters. Confirm builds a
 * LocationInfo from the view model's province, city and areaCode, publishes it to the
 * activity-scoped SettingCenterViewModel and the optional listener, then dismisses the dialog.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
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
import com.entity.JsonAreaEntity
import com.entity.LocationInfo
import com.lorroro.m.databinding.FragmentChooseLocationBinding
import com.lorroro.m.ui.account.viewmodel.ChooseLocationViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.publish.publishAllHouse.LocationCityAdapter
import com.lorroro.m.ui.publish.publishAllHouse.LocationProvinceAdapter

class ChooseLocationFragment: DialogFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[ChooseLocationViewModel::class.java] }
    /**
     * Scoped to the hosting activity, so other screens using that activity's view model see the
     * chosen location; checkNotNull throws if this is first read while detached.
     */
    private val settingViewModel by lazy { ViewModelProvider(checkNotNull(activity))[SettingCenterViewModel::class.java] }
    private var _binding: FragmentChooseLocationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val viewBinding get() = checkNotNull(_binding)
    private lateinit var provinceLayoutManager: LinearLayoutManager
    private lateinit var cityLayoutManager: LinearLayoutManager
    private lateinit var provinceAdapter: LocationProvinceAdapter
    private lateinit var cityAdapter: LocationCityAdapter
    var locationChoosedListener: LocationChoosedListener? = null
    companion object {
        const val ARGS_AREA = "area"
        const val ARGS_SPECIAL_PROVINCE = "specialProvince"
        /**
         * Packs both values into the arguments bundle so they survive fragment recreation; null
         * values are stored as null.
         */
        @JvmStatic fun getInstance(
            area: String?,
            specialProvince: ArrayList<JsonAreaEntity.AreasInfo>?
        ) = ChooseLocationFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_AREA, area)
                putParcelableArrayList(ARGS_SPECIAL_PROVINCE, specialProvince)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog's title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentChooseLocationBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
        bindViewModel()
    }

    /**
     * Each position update makes that row the first visible one. currentFirstPosition is synced so
     * the province scroll listener does not report the programmatic scroll as a new choice.
     */
    private fun bindViewModel() {
        viewModel.provincePosition.observe(viewLifecycleOwner) {
            provinceLayoutManager.scrollToPositionWithOffset(it, 0)
            currentFirstPosition = it
            provinceAdapter.notifyDataSetChanged()
        }
        viewModel.cityPosition.observe(viewLifecycleOwner) {
            cityLayoutManager.scrollToPositionWithOffset(it, 0)
            cityAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Must run before bindViewModel, because the observers use the layout managers and adapters
     * assigned here.
     */
    private fun initView() {
        provinceLayoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        viewBinding.rvProvince.layoutManager = provinceLayoutManager
        cityLayoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        viewBinding.rvCity.layoutManager = cityLayoutManager
        provinceAdapter = LocationProvinceAdapter(viewModel.provinceInfos)
        cityAdapter = LocationCityAdapter(viewModel.cityInfos)
        viewBinding.rvProvince.adapter = provinceAdapter
        viewBinding.rvProvince.addOnScrollListener(provinceOnScrollListener)
        viewBinding.rvCity.addOnScrollListener(cityOnScrollListener)
        viewBinding.rvCity.adapter = cityAdapter
        // Snap helpers settle each list on a row after a fling, which determines the first visible
        // position the listeners read.
        LinearSnapHelper().attachToRecyclerView(viewBinding.rvProvince)
        LinearSnapHelper().attachToRecyclerView(viewBinding.rvCity)
    }

    private fun setListener() {
        viewBinding.apply {
            tvCancel.setOnClickListener { dismiss() }
            // The shared view model is updated before the listener is called, and both receive the
            // same LocationInfo instance.
            tvConfirm.setOnClickListener {
                val info = LocationInfo(viewModel.province, viewModel.city, viewModel.areaCode)
                settingViewModel.locationInfo.value = info
                locationChoosedListener?.onLocationChosen(info)
                dismiss()
            }
        }
    }


    /**
     * The activity becomes the listener only when it implements the interface; otherwise any
     * listener the caller set is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocationChoosedListener) {
            this.locationChoosedListener = context
        }
    }

    /**
     * Cleared so the fragment no longer holds a reference to the activity once it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        this.locationChoosedListener = null
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the view model is not initialised here.
        if (arguments != null) {
            viewModel.init(arguments)
        }
    }
    /**
     * Last first-visible province row seen, so selectProvince runs only when that row changes
     * rather than on every scroll event.
     */
    var currentFirstPosition = 0
    var provinceOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: if the first visible row moves from 3 to 4, currentFirstPosition becomes 4
            // and selectProvince(6) is called; further scrolling that keeps row 4 first calls
            // nothing.
            if (provinceLayoutManager.findFirstVisibleItemPosition() != currentFirstPosition) {
                currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition()
                // the view model takes the position shifted by 2
                viewModel.selectProvince(provinceLayoutManager.findFirstVisibleItemPosition() + 2)
            }
        }
    }

    var cityOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Unlike the province listener, this reports on every onScrolled call even when
            // positions are unchanged; for example, first visible rows 0 and 1 give
            // selectLocation(2, 3).
            super.onScrolled(recyclerView, dx, dy)
            // the view model takes both positions shifted by 2
            viewModel.selectLocation(
                provinceLayoutManager.findFirstVisibleItemPosition() + 2,
                cityLayoutManager.findFirstVisibleItemPosition() + 2
            )
        }
    }

    /**
     * Implemented by the host activity or assigned by the caller; receives the confirmed location.
     */
    interface LocationChoosedListener {
        fun onLocationChosen(info: LocationInfo?)
    }
}
