/*
 * Shows a dialog for picking male or female and writes the choice to the SettingUserInfoViewModel
 * that it shares with its host activity. It opens with the stored gender preselected, where "1" is
 * male and "2" is female. Tapping a row changes only the on-screen selection, and confirm reads
 * that selection back from the check marks before calling chooseGender. The view binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.lorroro.m.ui.account.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.databinding.FragmentChooseGenderBinding
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel

class SettingUserInfoChooseGenderFragment : DialogFragment() {

    companion object {
        fun create() = SettingUserInfoChooseGenderFragment()
    }


    private val viewModel: SettingUserInfoViewModel by lazy {
        // Scoped to the host activity, so it is the same instance the activity uses; activity!!
        // throws if it is accessed while detached.
        ViewModelProvider(activity!!)[SettingUserInfoViewModel::class.java]
    }

    private var _binding: FragmentChooseGenderBinding? = null

    /**
     * Throws a NullPointerException if it is used outside the view's lifetime, when _binding is
     * null.
     */
    private val viewBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the dialog's title bar before the content view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentChooseGenderBinding.inflate(inflater)
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
    }


    /**
     * Both options are cleared first; a null gender or any value other than "1" or "2" leaves
     * neither selected.
     */
    private fun initView() {
        viewBinding.maleText.isSelected = false
        viewBinding.femaleText.isSelected = false
        viewBinding.femaleCheck.visibility = View.GONE
        viewBinding.maleCheck.visibility = View.GONE

        if (TextUtils.equals(viewModel.userInfo?.gender, "1")) {
            viewBinding.maleText.isSelected = true
            viewBinding.maleCheck.visibility = View.VISIBLE

        } else if (TextUtils.equals(viewModel.userInfo?.gender, "2")) {
            viewBinding.femaleText.isSelected = true
            viewBinding.femaleCheck.visibility = View.VISIBLE

        }
    }

    private fun setListener() {

        viewBinding.femaleLayout.setOnClickListener {
            viewBinding.femaleText.isSelected = true
            viewBinding.femaleCheck.visibility = View.VISIBLE

            viewBinding.maleText.isSelected = false
            viewBinding.maleCheck.visibility = View.GONE
        }

        viewBinding.maleLayout.setOnClickListener {
            viewBinding.maleText.isSelected = true
            viewBinding.maleCheck.visibility = View.VISIBLE

            viewBinding.femaleText.isSelected = false
            viewBinding.femaleCheck.visibility = View.GONE
        }

        viewBinding.cancelButton.setOnClickListener {
            dismiss()
        }

        viewBinding.confirmButton.setOnClickListener {
            // The selection is read from check visibility: with nothing selected, neither call
            // runs and the dialog simply closes.
            if (viewBinding.maleCheck.visibility == View.VISIBLE) viewModel.chooseGender("1")
            if (viewBinding.femaleCheck.visibility == View.VISIBLE) viewModel.chooseGender("2")
            dismiss()
        }
    }

}
