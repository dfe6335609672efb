/*
 * Lets the user type a budget in a bottom dialog, optionally showing the average budget of the
 * user's area. getInstance stores the starting budget, the area name and the average in the
 * arguments. initView fills the hint row and the field, and it enables Confirm only while the
 * field holds non-blank text. The dialog shares DecorationInfoViewModel with its host activity and
 * stays open until that view model's robotMessageEvent fires. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDialogSetHouseBudgetBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import kotlin.jvm.JvmStatic

/**
 * Consult form step 1004: the budget (万元), with the average budget of the user's area as a hint
 * when the form carries one. Confirm sends it through DecorationInfoViewModel.setBudget; the
 * robot's answer posts the typed budget and closes.
 */
class SetHouseBudgetBottomDialogFragment : BaseBottomDialogFragment() {

    companion object {
        /**
         * Argument keys; getInstance and initView must use the same three names.
         */
        private const val ARGS_BUDGET = "budget"
        private const val ARGS_LOCATION = "location"
        private const val ARGS_AVG_BUDGET = "avg_budget"

        @JvmStatic
        fun getInstance(budget: String?, location: String?, avgBudget: String?): SetHouseBudgetBottomDialogFragment {
            val fragment = SetHouseBudgetBottomDialogFragment()
            val args = Bundle()
            args.putString(ARGS_BUDGET, budget)
            args.putString(ARGS_LOCATION, location)
            args.putString(ARGS_AVG_BUDGET, avgBudget)
            fragment.arguments = args
            return fragment
        }
    }

    private val decorationInfoViewModel: DecorationInfoViewModel by activityViewModels()

    private var _binding: FragmentDialogSetHouseBudgetBinding? = null

    /**
     * Throws when used outside the view's lifetime, that is before onCreateView or after
     * onDestroyView.
     */
    private val viewBinding: FragmentDialogSetHouseBudgetBinding
        get() = _binding!!

    private fun bindViewModel() {
        // Observed with viewLifecycleOwner, so the observer is removed along with the view. The
        // text is read from the field when the answer arrives, not when Confirm was tapped: a
        // typed "30 " posts "30万元".
        decorationInfoViewModel.robotMessageEvent.observe(viewLifecycleOwner) {
            decorationInfoViewModel.messageLiveData.postValue("${viewBinding.etBudget.text.toString().trim()}万元")
            dismiss()
        }
    }

    private fun initView() {
        // A null argument or a missing bundle becomes an empty string, which the check below
        // treats as absent.
        val location = arguments?.getString(ARGS_LOCATION, "") ?: ""
        val avgBudget = arguments?.getString(ARGS_AVG_BUDGET, "") ?: ""
        // The hint row shows only when the form names both the area and its average budget.
        if (location.isEmpty() || avgBudget.isEmpty()) {
            viewBinding.llDesc.visibility = View.GONE
        } else {
            viewBinding.llDesc.visibility = View.VISIBLE
            viewBinding.tvDescLocation.text = location
            viewBinding.tvDescBudget.text = avgBudget
        }
        // The field starts from the budget already given, or empty when none was passed.
        viewBinding.etBudget.setText(arguments?.getString(ARGS_BUDGET, "") ?: "")
        // textChanges emits the current text at once, so Confirm starts enabled only when a
        // non-blank starting budget was passed in.
        viewBinding.etBudget.textChanges().subscribe { setConfirmStatus(it.toString().trim().isNotEmpty()) }
        viewBinding.tvConfrim.setOnClickListener {
            val budget = viewBinding.etBudget.text.toString().trim()
            // Blank input sends nothing, so setBudget never receives an empty string.
            if (budget.isNotEmpty()) {
                decorationInfoViewModel.setBudget(budget)
            }
        }
    }

    private fun setConfirmStatus(on: Boolean) {
        viewBinding.tvConfrim.setBackgroundResource(if (on) R.drawable.bg_blue_corner_90 else R.drawable.bg_e5_corner_90)
        viewBinding.tvConfrim.isEnabled = on
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before the content view is inflated, so the dialog window shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentDialogSetHouseBudgetBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the destroyed view from being held while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView comes first, so the hint row, field and button state are ready before the
        // robot's answer can arrive.
        initView()
        bindViewModel()
    }
}
