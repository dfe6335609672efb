/*
 * Lists the cities of the province held in the parent fragment's ChooseServiceAreaViewModel and
 * lets the user toggle them. It must be hosted as a child fragment, since both the view model and
 * back handling go through requireParentFragment. Toggles change the AreaInfo objects in
 * viewModel.selectedProvince.city in place, and the adapter holds that same list, so there is no
 * separate save step. The back arrow, confirm and system back all go through the dispatcher
 * callback, which posts to resultLiveData and pops the parent's child back stack.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.AreaInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseServiceOtherCityBinding
import com.lorroro.m.ui.account.viewmodel.ChooseServiceAreaViewModel

class ChooseServiceOtherCityFragment : BaseFragment<FragmentChooseServiceOtherCityBinding>() {

    companion object {
        fun newInstance() = ChooseServiceOtherCityFragment()
    }

    var adapterChoose: ChooseServiceOtherCityAdapter? = null

    /**
     * Lazy, so the activity is first looked up in onAttach, when it is available.
     */
    val dispatcher by lazy { requireActivity().onBackPressedDispatcher }

    val viewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(ChooseServiceAreaViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With this fragment as lifecycle owner, the callback only receives back presses while the
        // fragment is started and is removed when it is destroyed.
        dispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A fresh Any() serves as a signal; observers react to the update, not to the
                // value.
                viewModel.resultLiveData.postValue(Any())
                requireParentFragment().childFragmentManager.popBackStack()
            }

        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setEvent()
    }

    private fun initView() {
        viewBinding.rvOtherCitys.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Without a selected province, the adapter gets an empty list and a null header title.
        adapterChoose = ChooseServiceOtherCityAdapter(
            activity, viewModel.selectedProvince?.province,
            viewModel.selectedProvince?.city ?: ArrayList(), onProvinceClickListener
        )
        viewBinding.rvOtherCitys.adapter = adapterChoose
    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener {
            dispatcher.onBackPressed()
        }

        viewBinding.tvConfirm.setOnClickListener {
            dispatcher.onBackPressed()
        }
    }

    /**
     * Property initializers run at construction, so this is already set when initView passes it to
     * the adapter, even though it is declared later.
     */
    private var onProvinceClickListener = View.OnClickListener {
        // The tag is set by the adapter's onBindViewHolder.
        val cityInfo = it.getTag(R.id.tag_item) as AreaInfo
        cityInfo.select = !cityInfo.select
        var allSelected = true
        // Deselecting one city alone makes allSelected false. Selecting needs a scan: with 3
        // cities and 2 selected, selecting the third makes it true.
        if (cityInfo.select) {
            (viewModel.selectedProvince?.city ?: ArrayList<AreaInfo>()).forEach {
                if (!it.select) {
                    allSelected = false
                    return@forEach
                }
            }
        } else {
            allSelected = false
        }

        // The header icon depends on allSelected, so the whole list is refreshed rather than just
        // the tapped row.
        adapterChoose?.allSelected = allSelected
        adapterChoose?.notifyDataSetChanged()
    }
}
