/*
 * Shows a calendar picker in a bottom dialog and hands the chosen day to the activity-scoped
 * DecorationInfoViewModel. The factory puts its arguments in a Bundle, onCreate loads that Bundle
 * into the fragment's own ChooseDateViewModel, and onViewCreated reads them back to set the
 * calendar's year range, day bounds, starting day and whether days are shown. Confirming passes
 * the calendar's current day to setCheckinTime. The dialog then waits for robotMessageEvent before
 * it posts checkinDate to messageLiveData and closes itself.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.databinding.FragmentDialogChooseDateBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import com.lorroro.m.ui.account.viewmodel.ChooseDateViewModel

class ChooseDateBottomDialogFragment : BaseBottomDialogFragment() {

    companion object {

        const val ARGS_BIRTH = "birth"
        const val ARGS_START_YEAR = "start_year"
        const val ARGS_END_YEAR = "end_year"
        const val ARGS_MIN_DAY = "minDay"
        const val ARGS_MAX_DAY = "maxDay"
        const val ARGS_DISMISS_DAY = "dismiss_day"
        const val ARGS_LIMIT_DATE = "limit_date"

        /**
         * Same as the full overload, with limitDate set to true.
         */
        @JvmStatic
        fun getInstance(birth: String?, startYear: Int, endYear: Int, minDay: String?, maxDay: String?, dismissDay: Boolean): ChooseDateBottomDialogFragment {
            return getInstance(birth, startYear, endYear, minDay, maxDay, dismissDay, true)
        }

        @JvmStatic
        fun getInstance(birth: String?, startYear: Int, endYear: Int, minDay: String?, maxDay: String?, dismissDay: Boolean, limitDate: Boolean): ChooseDateBottomDialogFragment {
            val fragment = ChooseDateBottomDialogFragment()

            val args = Bundle()
            args.putString(ARGS_BIRTH, birth)
            args.putString(ARGS_MIN_DAY, minDay)
            args.putString(ARGS_MAX_DAY, maxDay)
            args.putBoolean(ARGS_DISMISS_DAY, dismissDay)
            args.putInt(ARGS_START_YEAR, startYear)
            args.putInt(ARGS_END_YEAR, endYear)
            args.putBoolean(ARGS_LIMIT_DATE, limitDate)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Scoped to this fragment, so it holds only this dialog's arguments; the
     * DecorationInfoViewModel below is scoped to the activity and is shared with the host.
     */
    private val viewModel: ChooseDateViewModel by viewModels()
    private val decorationInfoViewModel: DecorationInfoViewModel by activityViewModels()

    private var _binding: FragmentDialogChooseDateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val viewBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the view model fields read there are already filled in;
        // with no arguments the view model keeps its own defaults.
        arguments?.let {
            viewModel.loadArguments(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentDialogChooseDateBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // The year range is set first and the bounds and current day after it, while
            // notifyCalendarView(true) is called only once all settings are applied.
            hhzCalendarView.initCalendarView(viewModel.startYear, viewModel.endYear)
            hhzCalendarView.setMaxDay(viewModel.maxDay)
            hhzCalendarView.setMinDay(viewModel.minDay)
            hhzCalendarView.currentDay = viewModel.birthDate
            hhzCalendarView.setNeedLimitDate(viewModel.limitDate)
            if (viewModel.dismissDay) {
                hhzCalendarView.hideDay()
            }
            hhzCalendarView.notifyCalendarView(true)
            tvConfrim.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // Nothing is dismissed here; closing waits for robotMessageEvent.
                decorationInfoViewModel.setCheckinTime(hhzCalendarView.currentDay)
            }
            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; it
            // posts checkinDate from the shared view model, not the calendar's day directly.
            decorationInfoViewModel.robotMessageEvent.observe(viewLifecycleOwner) {
                decorationInfoViewModel.messageLiveData.postValue(decorationInfoViewModel.checkinDate)
                dismiss()
            }
        }
    }
}
