/*
 * Shows a calendar date picker as a dialog and reports the picked date. getInstance builds the
 * creation arguments, onCreate loads them into a fragment-scoped ChooseDateViewModel, and
 * onViewCreated reads them back to configure the calendar. On confirm, the current day goes both
 * to an optional OnChoosedDateListener and to the tip value of the activity-scoped
 * SettingCenterViewModel, and then the dialog closes. Cancel closes it without reporting anything.
 */
package com.lorroro.m.ui.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lorroro.m.databinding.FragmentChooseBirthBinding
import com.lorroro.m.ui.account.viewmodel.ChooseDateViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class ChooseDateFragment : DialogFragment() {

    interface OnChoosedDateListener {
        fun chooseDate(date: String?)
    }

    /**
     * Public so a caller can set it. onAttach replaces it only when the host context implements
     * the interface, and onDetach clears it.
     */
    var onChoosedDateListener: OnChoosedDateListener? = null

    private var _binding: FragmentChooseBirthBinding? = null
    /**
     * Throws if used outside the view's lifetime, which runs from onCreateView to onDestroyView.
     */
    private val viewBinding get() = _binding!!

    private val viewModel: ChooseDateViewModel by viewModels()
    private val settingViewModel: SettingCenterViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnChoosedDateListener) {
            onChoosedDateListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the view model holds the values before onViewCreated reads them.
        arguments?.let { viewModel.loadArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the dialog title bar. Window features must be requested before the dialog's
        // content is set, so this runs while the view is being built.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentChooseBirthBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so this fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        onChoosedDateListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            calendarView.initCalendarView(viewModel.startYear, viewModel.endYear)
            calendarView.setMaxDay(viewModel.maxDay)
            calendarView.setMinDay(viewModel.minDay)
            calendarView.setCurrentDay(viewModel.birthDate)
            calendarView.setNeedLimitDate(viewModel.limitDate)
            if (viewModel.dismissDay) {
                calendarView.hideDay()
            }
            // Called last, after the year range, limits and current day are all applied.
            calendarView.notifyCalendarView(true)
            cancelText.setOnClickListener { dismiss() }
            confirmText.setOnClickListener {
                onChoosedDateListener?.chooseDate(calendarView.getCurrentDay())
                // setValue updates synchronously, which is allowed here because click listeners
                // run on the main thread.
                settingViewModel.tip.setValue(calendarView.getCurrentDay())
                dismiss()
            }
        }
    }

    companion object {
        const val ARGS_BIRTH = "birth"
        const val ARGS_MIN_DAY = "minDay"
        const val ARGS_MAX_DAY = "maxDay"
        const val ARGS_DISMISS_DAY = "dismiss_day"
        const val ARGS_START_YEAR = "start_year"
        const val ARGS_END_YEAR = "end_year"
        const val ARGS_LIMIT_DATE = "limit_date"

        /**
         * Same as the full overload, with isLimitDate set to true.
         */
        @JvmStatic
        fun getInstance(
                birth: String?,
                start_year: Int,
                end_year: Int,
                minDay: String?,
                maxDay: String?,
                dismissDay: Boolean
        ) = getInstance(birth, start_year, end_year, minDay, maxDay, dismissDay, true)

        @JvmStatic
        fun getInstance(
                birth: String?,
                start_year: Int,
                end_year: Int,
                minDay: String?,
                maxDay: String?,
                dismissDay: Boolean,
                isLimitDate: Boolean
        ): ChooseDateFragment {
            // Every parameter goes into arguments, so the values survive when the system recreates
            // the fragment.
            return ChooseDateFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_BIRTH, birth)
                    putString(ARGS_MIN_DAY, minDay)
                    putString(ARGS_MAX_DAY, maxDay)
                    putBoolean(ARGS_DISMISS_DAY, dismissDay)
                    putInt(ARGS_START_YEAR, start_year)
                    putInt(ARGS_END_YEAR, end_year)
                    putBoolean(ARGS_LIMIT_DATE, isLimitDate)
                }
            }
        }
    }
}
