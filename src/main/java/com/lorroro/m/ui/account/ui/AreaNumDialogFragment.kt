/*
 * Shows the area codes in a dialog and hands the chosen one back to the host activity through the
 * shared PhoneVerifyCodeViewModel. The dialog asks the view model to load the codes and redraws
 * its list when areaCodeLoadedLiveData fires. A row click dismisses the dialog and writes the code
 * into areaCodeLiveData.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.CountryCode
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentAreaNumDialogBinding
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel

class AreaNumDialogFragment : DialogFragment() {

    private var _binding: FragmentAreaNumDialogBinding? = null

    var areaAdapter : AreaAdapter? = null

    var layoutManager: LinearLayoutManager? = null

    /**
     * Scoped to the activity rather than this fragment, so the code written on selection reaches
     * observers in the activity after the dialog is gone.
     */
    private val viewModel by lazy { ViewModelProvider(activity!!).get(PhoneVerifyCodeViewModel::class.java) }

    companion object {
        fun newInstance() : AreaNumDialogFragment {
            return AreaNumDialogFragment()
        }
    }

    private val checkCodeListener = View.OnClickListener {
        // The CountryCode was stored on the row by AreaAdapter.onBindViewHolder.
        val code = it.getTag(R.id.tag_item) as CountryCode
        dismissAllowingStateLoss()
        viewModel.areaCodeLiveData.value = code.code
    }

    private val viewBinding: FragmentAreaNumDialogBinding
        get() = _binding!!

    private fun bindViewModel() {
        viewModel.areaCodeLoadedLiveData.observe(viewLifecycleOwner) {
            // The adapter keeps the list object it got from viewModel.countryCodes, so this redraw
            // shows new codes only if they were put into that same list.
            areaAdapter?.notifyDataSetChanged()
        }
    }

    private fun getData() {
        viewModel.loadAreaCodes()
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(activity)
        areaAdapter = AreaAdapter(activity, viewModel.countryCodes, checkCodeListener)
        viewBinding.areaNumRecyclerView.layoutManager = layoutManager
        viewBinding.areaNumRecyclerView.adapter = areaAdapter
        viewBinding.cancelText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //删除Android原生控件DialogFragment自带的默认标题
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentAreaNumDialogBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so areaAdapter exists when the observer fires, and getData runs last
        // so the observer is already attached when loading finishes.
        initView()
        bindViewModel()
        getData()
    }
}
