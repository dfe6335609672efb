/*
 * Lets the user pick one team-size option from a vertical list and hands the choice to the
 * activity-scoped SettingCenterViewModel. onCreate copies the size argument into the screen's view
 * model, so it is already there when onViewCreated builds the adapter with it as the preselection.
 * The adapter reports selection changes through checkConfirmStateListener, which stores or clears
 * the chosen size and toggles the confirm button. Confirm writes the size into
 * settingViewModel.title and goes back.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentChooseServiceAreaOrScopeBinding
import com.lorroro.m.ui.account.viewmodel.ChooseServiceTeamSizeViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class ChooseTeamSizeFragment : BaseFragment<FragmentChooseServiceAreaOrScopeBinding>() {
    private val viewModel by viewModels<ChooseServiceTeamSizeViewModel>()
    private val settingViewModel: SettingCenterViewModel by activityViewModels()

    companion object {
        private const val ARGS_SIZE = "size"

        fun newInstance(size: String?): ChooseTeamSizeFragment {
            return ChooseTeamSizeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_SIZE, size)
                }
            }
        }
    }

    /**
     * Passed to ChooseTeamSizeAdapter so that a change in row selection reaches changeConfirmBtn.
     */
    private val checkConfirmStateListener = object : CheckConfirmStateListener {
        override fun onConfirmStateChanged(size: String, select: Boolean) {
            changeConfirmBtn(size, select)
        }
    }

    /**
     * An empty string means nothing is selected, so confirm is enabled exactly when a size is
     * held.
     */
    private fun changeConfirmBtn(size: String, select: Boolean) {
        if (select) {
            viewModel.selectedTeamSize = size
            viewBinding.tvConfirm.isEnabled = true
        } else {
            viewModel.selectedTeamSize = ""
            viewBinding.tvConfirm.isEnabled = false
        }
    }

    private fun initView() {
        viewBinding.rvServiceArea.layoutManager = WrapContentLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.rvServiceArea.adapter = ChooseTeamSizeAdapter(context, viewModel.teamSizeOptions, viewModel.selectedTeamSize, checkConfirmStateListener)
        viewBinding.ivBack.setImageResource(R.mipmap.ic_back)
        viewBinding.tvConfirm.text = "确定"
        // The starting button state follows the preselection: for example, a null argument becomes
        // "", which leaves confirm disabled.
        viewBinding.tvConfirm.isEnabled = !TextUtils.isEmpty(viewModel.selectedTeamSize)
    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener {
            activity!!.onBackPressed()
        }
        viewBinding.tvConfirm.setOnClickListener {
            // Only confirm writes the selection to the shared view model; going back through
            // ivBack leaves title unchanged.
            settingViewModel.title.value = viewModel.selectedTeamSize
            activity?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a null size becomes "", so selectedTeamSize is never null. This runs
        // on every creation, including recreation, so a retained view model's selection is reset
        // to the argument value.
        viewModel.selectedTeamSize = arguments?.getString(ARGS_SIZE) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
    }


    interface CheckConfirmStateListener {
        fun onConfirmStateChanged(size: String, select: Boolean)
    }
}
