/*
 * Shows a bottom dialog with two snapping vertical lists, one for provinces and one for cities,
 * backed by a fragment-scoped ChooseLocationViewModel. Scrolling either list reports the row two
 * below the first visible one to the view model, and the view model's position LiveData scrolls
 * the lists back and refreshes their adapters. The confirm button passes the view model's area
 * code to a view model shared with the activity. The dialog closes when that shared model's
 * robotMessageEvent fires, after it posts the chosen "province city" text.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.FragmentDialogChooseLocationBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import com.lorroro.m.ui.account.viewmodel.ChooseLocationViewModel
import com.lorroro.m.ui.publish.publishAllHouse.LocationCityAdapter
import com.lorroro.m.ui.publish.publishAllHouse.LocationProvinceAdapter

class ChooseLocationBottomDialogFragment :BaseBottomDialogFragment(){

    private var _binding: FragmentDialogChooseLocationBinding? = null

    private lateinit var provinceAdapter : LocationProvinceAdapter
    private lateinit var cityAdapter : LocationCityAdapter
    private lateinit var provinceLayoutManager : LinearLayoutManager
    private lateinit var cityLayoutManager : LinearLayoutManager

    /**
     * Scoped to this fragment, so it is discarded with the dialog, while decorationInfoViewModel
     * is shared through the activity.
     */
    private val viewModel: ChooseLocationViewModel by lazy {
        ViewModelProvider(this)[ChooseLocationViewModel::class.java]
    }

    private val decorationInfoViewModel: DecorationInfoViewModel
        by activityViewModels()

    /**
     * Last first-visible province row seen, used so a province is selected only when that row
     * changes.
     */
    var currentFirstPosition:Int = 0
    var provinceOnScrollListener : RecyclerView.OnScrollListener = object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (provinceLayoutManager.findFirstVisibleItemPosition() !=  currentFirstPosition){
                currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition()
                // The selected row is two below the top one, for example first visible 3 gives
                // selectProvince(5).
                viewModel.selectProvince(provinceLayoutManager.findFirstVisibleItemPosition()+2)
            }
        }
    }

    var cityOnScrollListener : RecyclerView.OnScrollListener = object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Runs on every scroll callback with the same plus-two offset for both lists, for
            // example province top 0 and city top 4 gives selectLocation(2, 6).
            viewModel.selectLocation(provinceLayoutManager.findFirstVisibleItemPosition()+2,cityLayoutManager.findFirstVisibleItemPosition()+2)
        }
    }

    private fun bindViewModel() {
        viewModel.provincePosition.observe(viewLifecycleOwner){
            provinceLayoutManager.scrollToPositionWithOffset(it,0)
            // Syncing this with the programmatic scroll stops the province listener from selecting
            // again for a move the view model itself caused.
            currentFirstPosition = it
            provinceAdapter.notifyDataSetChanged()
        }
        viewModel.cityPosition.observe(viewLifecycleOwner){
            cityLayoutManager.scrollToPositionWithOffset(it,0)
            cityAdapter.notifyDataSetChanged()
        }
        decorationInfoViewModel.robotMessageEvent.observe(viewLifecycleOwner){
            // Posts the province and city separated by one space, then closes the dialog.
            decorationInfoViewModel.messageLiveData.postValue("${viewModel.province} ${viewModel.city}")
            dismiss()
        }
    }

    /**
     * Throws if used outside the interval from onCreateView to onDestroyView.
     */
    private val viewBinding get() = _binding!!

    private fun initView() {
        provinceLayoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.rvProvince.layoutManager = provinceLayoutManager
        cityLayoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.rvCity.layoutManager = cityLayoutManager
        provinceAdapter = LocationProvinceAdapter(viewModel.provinceInfos)
        cityAdapter = LocationCityAdapter(viewModel.cityInfos)
        viewBinding.rvProvince.adapter = provinceAdapter
        viewBinding.rvProvince.addOnScrollListener(provinceOnScrollListener)
        viewBinding.rvCity.addOnScrollListener(cityOnScrollListener)
        viewBinding.rvCity.adapter = cityAdapter
        // Each list gets its own snap helper, so flings settle on a whole row.
        LinearSnapHelper().attachToRecyclerView(viewBinding.rvProvince)
        LinearSnapHelper().attachToRecyclerView(viewBinding.rvCity)

    }

    private fun setListener() {
        viewBinding.tvConfrim.setOnClickListener {
            // This does not dismiss the dialog, which closes only when robotMessageEvent emits.
            decorationInfoViewModel.setLocation(viewModel.areaCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Skipped when the fragment was not created through getInstance and has no arguments.
            viewModel.init(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding =  FragmentDialogChooseLocationBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not retained while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // This must run before bindViewModel, whose observers use the lateinit layout managers and
        // adapters.
        initView()
        bindViewModel()
    }

    companion object {

        private const val ARGS_AREA = "area"

        @JvmStatic
        fun getInstance(
            area: String?,
        ): ChooseLocationBottomDialogFragment {
            val fragment = ChooseLocationBottomDialogFragment()
            val args = Bundle()
            // A null area is stored as null under the "area" key.
            args.putString(ARGS_AREA, area)
            fragment.arguments = args
            return fragment
        }
    }
}
