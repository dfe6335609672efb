/*
 * Dialog that shows a calendar picker configured from fragment arguments and reports the chosen
 * date. getInstance packs the year range, max day, hide-day flag and limit flag into arguments,
 * and onCreate passes them to ChooseDateViewModel. onViewCreated then configures calendarView from
 * the view model's values. Confirm sends calendarView.currentDay both to onChoosedDateListener and
 * to settingViewModel.tip, then dismisses. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lorroro.m.databinding.FragmentChooseBirthBinding
import com.lorroro.m.ui.account.viewmodel.ChooseDateViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class ChooseTimingFragment : DialogFragment() {
    private var _binding: FragmentChooseBirthBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val viewBinding get() = _binding!!
    private val viewModel by viewModels<ChooseDateViewModel>()
    private val settingViewModel: SettingCenterViewModel by activityViewModels()

    /**
     * Public so a caller can set it directly. onAttach replaces it when the host context
     * implements the interface, and onDetach clears it.
     */
    var onChoosedDateListener: OnChoosedDateListener? = null


    companion object {
        const val ARGS_MAX_DAY = "maxDay"
        const val ARGS_DISMISS_DAY = "dismiss_day"
        const val ARGS_START_DAY = "start_day"
        const val ARGS_END_DAY = "end_day"
        const val ARGS_LIMIT_DATE = "limit_date"

        /**
         * Lets Java callers invoke this as a static method on the class.
         */
        @JvmStatic
        fun getInstance(
            startday: Int, endday: Int, maxday: String?, dismissday: Boolean,
            limitdate: Boolean
        ): ChooseTimingFragment {

            return ChooseTimingFragment().apply {
                var args = Bundle()
                args.putString(ARGS_MAX_DAY, maxday)
                args.putBoolean(ARGS_DISMISS_DAY, dismissday)
                args.putInt(ARGS_START_DAY, startday)
                args.putInt(ARGS_END_DAY, endday)
                args.putBoolean(ARGS_LIMIT_DATE, limitdate)
                arguments = args

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is replaced only when the host implements the interface; otherwise a
        // listener set beforehand is kept.
        if (context is OnChoosedDateListener) {
            this.onChoosedDateListener = context as OnChoosedDateListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, loadArguments is skipped and the view model keeps its own defaults.
        arguments?.let {
            viewModel.loadArguments(it)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is set, so this happens in onCreateView
        // rather than later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentChooseBirthBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held while the
        // fragment itself survives.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        onChoosedDateListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The range is set first, then the bounds, current day and limit flag, and
        // notifyCalendarView is called last, after every setter.
        viewBinding.calendarView.initCalendarView(viewModel.startYear, viewModel.endYear)
        viewBinding.calendarView.setMaxDay(viewModel.maxDay)
        viewBinding.calendarView.setMinDay(viewModel.minDay)
        viewBinding.calendarView.setCurrentDay(viewModel.birthDate)
        viewBinding.calendarView.setNeedLimitDate(viewModel.limitDate)
        // Runs only when the dismiss-day argument was true.
        if (viewModel.dismissDay) viewBinding.calendarView.hideDay()
        viewBinding.calendarView.notifyCalendarView(true)
        viewBinding.cancelText.setOnClickListener { dismiss() }
        viewBinding.confirmText.setOnClickListener {
            // The listener call is null-safe, but tip is set whether or not a listener exists.
            onChoosedDateListener?.chooseDate(viewBinding.calendarView.currentDay)
            settingViewModel.tip.value = viewBinding.calendarView.currentDay

            dismiss()
        }
    }

    interface OnChoosedDateListener {
        fun chooseDate(date: String?)
    }
}
