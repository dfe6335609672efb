/*
 * Shows a dialog with a calendar picker and reports the chosen day to the host activity.
 * getInstance stores every option in the argument bundle, onCreate reads them back, and
 * onViewCreated hands them to the calendar view before scrolling it to the current date. Confirm
 * passes the calendar's current day string to DateChooseListener when the host implements it, and
 * both buttons close the dialog.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.widget.HhzCalendarView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * 选择日期弹窗
 *
 */
public class ChooseDateFragment extends RxDialogFragment {
    private static final String ARGS_BIRTH = "birth";
    private static final String ARGS_MIN_DAY = "minDay";
    private static final String ARGS_MAX_DAY = "maxDay";
    private static final String ARGS_START_YEAR = "start_year";
    private static final String ARGS_END_YEAR = "end_year";
    private static final String ARGS_DISMISS_DAY = "dismiss_day";
    private static final String ARGS_LIMIT_DATE = "limit_date";

    String currentBirth;
    String minDay;
    String maxDay;
    @BindView(R.id.hhzCalendarView)
    HhzCalendarView hhzCalendarView;
    DateChooseListener onChoosedDateListener;
    private boolean isDismissDay;
    private boolean needLimitDate;
    private int startYear;
    private int endYear;

    /**
     * Shorter form that turns date limiting on.
     */
    public static ChooseDateFragment getInstance(String strDate, int startYear, int endYear, String minDay, String maxDay, boolean dismiss_day) {
        return getInstance(strDate, startYear, endYear, minDay, maxDay, dismiss_day, true);
    }

    public static ChooseDateFragment getInstance(String strDate, int startYear, int endYear, String minDay, String maxDay, boolean dismiss_day, boolean limit_date) {
        ChooseDateFragment fragment = new ChooseDateFragment();
        // Options travel in the arguments rather than in fields, so they survive when the system
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_BIRTH, strDate);
        bundle.putString(ARGS_MIN_DAY, minDay);
        bundle.putString(ARGS_MAX_DAY, maxDay);
        bundle.putBoolean(ARGS_DISMISS_DAY, dismiss_day);
        bundle.putInt(ARGS_START_YEAR, startYear);
        bundle.putInt(ARGS_END_YEAR, endYear);
        bundle.putBoolean(ARGS_LIMIT_DATE, limit_date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DateChooseListener) {
            onChoosedDateListener = (DateChooseListener) activity;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_confirm) {
            if (onChoosedDateListener != null) {
                // The chosen date is sent before dismissing; with no listener the dialog simply
                // closes.
                onChoosedDateListener.chooseDate(hhzCalendarView.getCurrentDay());
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults apply to keys missing from the bundle: the day is not hidden, limiting is on,
        // and years run from 1900 to HhzCalendarView.CURRENT_YEAR. Without any arguments, every
        // field keeps its Java default, such as null strings and zero years.
        if (getArguments() != null) {
            currentBirth = getArguments().getString(ARGS_BIRTH);
            minDay = getArguments().getString(ARGS_MIN_DAY);
            maxDay = getArguments().getString(ARGS_MAX_DAY);
            isDismissDay = getArguments().getBoolean(ARGS_DISMISS_DAY, false);
            needLimitDate = getArguments().getBoolean(ARGS_LIMIT_DATE, true);
            startYear = getArguments().getInt(ARGS_START_YEAR, 1900);
            endYear = getArguments().getInt(ARGS_END_YEAR, HhzCalendarView.CURRENT_YEAR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, so it is called here
        // while the view is being built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_choose_date, container, false);
        // Binding here fills hhzCalendarView and hooks up both buttons before onViewCreated uses
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach so the dialog keeps no reference to the old activity.
        onChoosedDateListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All options are applied first, and scrollToCurrentDate(true) is called last.
        hhzCalendarView.setYearRange(startYear, endYear);
        hhzCalendarView.setMaxDay(maxDay);
        hhzCalendarView.setMinDay(minDay);
        hhzCalendarView.setCurrentDay(currentBirth);
        hhzCalendarView.setNeedLimitDate(needLimitDate);
        if (isDismissDay) {
            // Applied only when isDismissDay is true; otherwise the day view keeps its default
            // visibility.
            hhzCalendarView.hideDayView();
        }
        hhzCalendarView.scrollToCurrentDate(true);
    }

    public interface DateChooseListener {
        void chooseDate(String strDate);
    }
}
