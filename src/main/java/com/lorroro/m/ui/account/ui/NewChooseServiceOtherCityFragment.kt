/*
 * Shows the cities of the province held in the shared ViewModel's areaData, lets the user pick
 * several, and stores the picks in cityGroups under that province's code. initView builds the
 * adapter and seeds it with any earlier picks for the same province. The confirm button writes the
 * adapter's selectedCities back and then leaves the screen. Back, from the system or from the back
 * icon, pops the parent fragment's child back stack.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseServiceOtherCityBinding

class NewChooseServiceOtherCityFragment : BaseFragment<FragmentChooseServiceOtherCityBinding>() {
    private val dispatcher: OnBackPressedDispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }

    private val chooseServiceViewModel: NewChooseServiceAreaViewModel by lazy {
        // Scoped to the activity, so this screen shares areaData and cityGroups with the other
        // fragments of that activity.
        ViewModelProvider(requireActivity()).get(NewChooseServiceAreaViewModel::class.java)
    }

    private var adapterChoose: NewChooseServiceOtherCityAdapter? = null
    private var provinceCode: String? = null

    companion object {
        fun newInstance(): NewChooseServiceOtherCityFragment {
            return NewChooseServiceOtherCityFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is at least started, and it is removed when the fragment is destroyed.
        dispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireParentFragment().childFragmentManager.popBackStack()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
        initViewModel()
    }

    private fun initView() {
        val binding = viewBinding
        binding.rvOtherCitys.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val provinceData = chooseServiceViewModel.areaData.value
        provinceCode = provinceData?.code
        // Without areaData no adapter is set, and the seeding below then acts on a null adapter
        // and changes nothing.
        if (provinceData != null) {
            adapterChoose = NewChooseServiceOtherCityAdapter(activity, provinceData.name, provinceData.cities)
            binding.rvOtherCitys.adapter = adapterChoose
        }
        if (!chooseServiceViewModel.cityGroups.value.isNullOrEmpty()) {
            val cityGroup = chooseServiceViewModel.cityGroups.value
            if (cityGroup != null && !cityGroup[provinceCode].isNullOrEmpty()) {
                val chooseList = cityGroup[provinceCode]
                if (chooseList != null) {
                    adapterChoose?.selectedCities?.clear()
                    adapterChoose?.selectedCities?.addAll(chooseList)
                    // Equal sizes mark all as selected, for example 4 stored codes for a province
                    // of 4 cities.
                    if (chooseList.size == provinceData?.cities?.size) {
                        adapterChoose?.allSelected = true
                    }
                    adapterChoose?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initViewModel() {

    }

    private fun setEvent() {
        val binding = viewBinding
        binding.ivBack.setOnClickListener {
            dispatcher.onBackPressed()
        }
        binding.tvConfirm.setOnClickListener {
            val cityGroup = chooseServiceViewModel.cityGroups.value?: mutableMapOf()
            val otherCitys = adapterChoose?.selectedCities
            if (otherCitys != null) {
                // An existing entry is refilled in place. A new entry stores a copy of the
                // adapter's list, and nothing is stored when provinceCode is null.
                if (cityGroup.containsKey(provinceCode)) {
                    cityGroup[provinceCode]?.clear()
                    cityGroup[provinceCode]?.addAll(otherCitys)
                } else {
                    provinceCode?.let { it1 -> cityGroup.put(it1, otherCitys.toMutableList()) }
                }
            }
            // Setting value on the LiveData notifies observers even when the same map instance was
            // changed in place.
            chooseServiceViewModel.cityGroups.value = cityGroup
            // Goes through the dispatcher so that the registered callback pops this screen.
            dispatcher.onBackPressed()
        }
    }

}
