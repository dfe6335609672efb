/*
 * Shows a paged list of decoration companies, backed by the activity-scoped
 * DecorationCompanyViewModel. initParams copies the area argument and the current location into
 * that view model, and initData starts collecting paging data. Later collections restart whenever
 * the base class's refresh LiveData turns true. The adapter and its load-state footer are attached
 * in onResume on the first pass only, with company mode chosen from whether a location is known.
 */
package com.lorroro.m.ui.decoration.tab2.company

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerSearchEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.databinding.FragmentDecorationCompanyListBinding
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.tab2.BaseDecorationListFragment
import com.lorroro.m.ui.homepage.HomeCityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DecorateCompanyListFragment : BaseDecorationListFragment<FragmentDecorationCompanyListBinding>() {

    private val homeCityViewModel by lazy { ViewModelProvider(requireActivity())[HomeCityViewModel::class.java] }
    /**
     * Scoped to the activity rather than this fragment, so the filters and location written here
     * live as long as the activity and are shared with anything else that asks it for this view
     * model.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[DecorationCompanyViewModel::class.java] }
    /**
     * Holds the current collector so loadDecorationCompanyList can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null

    companion object {
        @JvmStatic
        fun newInstance(entity: DesignerSearchEntity?) =
                DecorateCompanyListFragment().apply {
                    // A null entity leaves the bundle empty, and initParams then keeps whatever
                    // designerSearch the view model already had.
                    arguments = Bundle().apply {
                        if (entity != null) {
                            putParcelable("arg_area", entity)
                        }
                    }
                }
    }

    override fun initViews() {

    }

    override fun initParams() {
        arguments?.let {
            val templandEntity = requireArguments().getParcelable<DesignerSearchEntity>("arg_area")
            if (templandEntity != null) {
                viewModel.designerSearch = templandEntity
            }
        }
        // The location is copied only when LocationCenter has one; otherwise the view model keeps
        // its existing location, which onResume later tests for zero coordinates.
        LocationCenter.getInstance().getLocationInfo()?.also {
            viewModel.location = it
        }
    }

    override fun initData() {
        loadDecorationCompanyList()
    }

    override fun observerData() {
        // Any change of the home city only posts a new object to the view model's refresh trigger.
        homeCityViewModel.cityIdLiveData.observe(viewLifecycleOwner) {
            viewModel.getRefreshTrigger().postValue(Any())
        }
        decorationViewModel
                .getScrollTopData()
                .observe(viewLifecycleOwner) { flag ->
                    if (flag) {
                        viewBinding.companyListView.scrollToPosition(0)
                    }
                }
        decorationViewModel
                .refreshLiveData
                .observe(viewLifecycleOwner) { loadStateFlag ->
                    if (loadStateFlag) {
                        loadDecorationCompanyList()
                    }
                }
        // When items arrive at position 0, the list jumps back to the top so the new first rows
        // are shown from their start.
        listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    viewBinding.companyListView.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * This and the avatar callback both open the tapped user's center with the same source tag and
     * stat sign; a null user does nothing.
     */
    override fun onMoreListener(userInfo: HZUserInfo?) {
        userInfo?.let {
            RouteNavigator.toUserCenter(
                userInfo.uid,
                "decoration_list",
                "",
                "",
                FromAnalysisInfo().inheritStatSign(userInfo)
            )
        }
    }

    override fun onToUserInfoListener(userInfo: HZUserInfo?, position: Int) {
        userInfo?.let {
            RouteNavigator.toUserCenter(
                userInfo.uid,
                "decoration_list",
                "",
                "",
                FromAnalysisInfo().inheritStatSign(userInfo)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        ApiProxyFactory.getProxy(GioApi::class.java).trackLocationEvent("page_decoration_list", viewModel.designerSearch.area_name,"decoration_list")

        // onResume runs on every return to the page, so the layout manager and adapter are
        // attached only on the first pass.
        if (viewBinding.companyListView.adapter == null) {
            viewBinding.companyListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A location counts as known only when both coordinates are nonzero; for example, lat
            // 31.2 with lng 0.0 turns company mode off.
            val hasLocation = viewModel.location.lat != 0.0 && viewModel.location.lng != 0.0
            listAdapter.companyMode = hasLocation
            viewBinding.companyListView.adapter = listAdapter.withLoadStateFooter(DecorationCompanyListBottomAdapter())
        }
    }

    /**
     * Each call cancels the previous collector and launches a new one in the view's lifecycle
     * scope. Collection runs on IO, and each
     * PagingData is handed to the adapter on the main thread.
     */
    private fun loadDecorationCompanyList() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getPagingData().collect {
                launch(Dispatchers.Main) {
                    listAdapter.submitData(it)
                }
            }
        }
    }
}
