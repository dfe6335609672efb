/*
 * A three-column year/month/day picker built from vertical RecyclerViews, whose selection is kept
 * as a "yyyy-MM-dd" string in currentDay. The caller must first call initCalendarView, which
 * builds the lists, then set the current, minimum and maximum days and call notifyCalendarView to
 * scroll each column to the stored date. When a column stops scrolling, its listener reads the
 * first visible position of all three columns, rebuilds currentDay and passes it to
 * clampCurrentDay. clampCurrentDay snaps it back to minDay2 or maxDay when the date falls outside
 * them, then scrolls the columns again through notifyCalendarView.
 */
package com.alvolia.commonui.widget.calendarview;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.widget.BirthAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class HhzCalendarView extends LinearLayout {
    public static final int DEFAULT_START_YEAR = 1900;
    /**
     * Evaluated once when the class loads, so it holds the year current at that moment.
     */
    public static final int DEFAULT_END_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Fallback used by notifyCalendarView when currentDay is empty, unparsable or out of its
     * accepted range.
     */
    private final String defaultDay = "1987-01-05";
    private final int minMonth = 1;
    private final int maxMonth = 12;
    private final int minDay = 1;
    private int selectedYear = 1990;
    private int selectedMonth = 1;
    private int selectedDay = 1;
    private int startYear;//开始年份
    private int endYear;//结束年份
    private int yearCount;
    private int adapterStyle = 2;
    private String currentDay;//年月日
    /**
     * When null or empty, clampCurrentDay applies no lower bound; maxDay behaves the same way for
     * the upper bound.
     */
    private String minDay2;//最小日期,格式yyyy-MM-dd
    private String maxDay;//最大日期,格式yyyy-MM-dd
    /**
     * When false, clampCurrentDay does nothing and notifyCalendarView(false) returns at once; only
     * notifyCalendarView(true) still scrolls the columns.
     */
    private boolean needLimitDate = true;
    /**
     * Runs when the year column settles, because a year change can change how many days February
     * has.
     */
    private RecyclerView.OnScrollListener yearScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
            if (i == RecyclerView.SCROLL_STATE_IDLE) {
                // Each column's first visible position is taken as its value: year position 0 is
                // startYear, and month and day position 0 is 1. This matches the positions
                // notifyCalendarView scrolls to.
                int selectedYear = startYear + yearLayoutManager.findFirstVisibleItemPosition();
                int selectedMonth = monthLayoutManager.findFirstVisibleItemPosition() + 1;
                int selectedDay = dayLayoutManager.findFirstVisibleItemPosition() + 1;

                //如果是2月判断是否是闰年
                if (selectedMonth == 2) {
                    boolean isLeapYear = (selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0;
                    if (isLeapYear) {
                        dayAdapter.setVisibleCount(29);
                    } else {
                        dayAdapter.setVisibleCount(28);
                        selectedDay = Math.min(selectedDay, 28);
                    }
                }

                // Builds a zero-padded date, e.g. year 1995, month 3, day 7 gives "1995-03-07",
                // the format clampCurrentDay splits on "-".
                currentDay = "" + selectedYear + "-" + (selectedMonth >= 10 ? selectedMonth : "0" + selectedMonth) + "-" + (selectedDay >= 10 ? selectedDay : "0" + selectedDay);
                clampCurrentDay();
            }
        }
    };
    /**
     * Runs when the month column settles and resizes the day column to that month's length,
     * capping the day so the date stays valid.
     */
    private RecyclerView.OnScrollListener monthScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
            if (i == RecyclerView.SCROLL_STATE_IDLE) {
                int selectedYear = startYear + yearLayoutManager.findFirstVisibleItemPosition();
                int selectedMonth = monthLayoutManager.findFirstVisibleItemPosition() + 1;
                int selectedDay = dayLayoutManager.findFirstVisibleItemPosition() + 1;

                //如果是2月判断是否是闰年
                if (selectedMonth == 2) {
                    boolean isLeapYear = (selectedYear % 4 == 0 && selectedYear % 100 != 0) || selectedYear % 400 == 0;
                    if (isLeapYear) {
                        dayAdapter.setVisibleCount(29);
                        selectedDay = Math.min(selectedDay, 29);
                    } else {
                        dayAdapter.setVisibleCount(28);
                        selectedDay = Math.min(selectedDay, 28);
                    }
                } else {
                    // These are the 31-day months; the rest (4, 6, 9, 11) get 30 days, and a day
                    // of 31 becomes 30.
                    if (selectedMonth == 1 || selectedMonth == 3 || selectedMonth == 5 || selectedMonth == 7 || selectedMonth == 8 || selectedMonth == 10 || selectedMonth == 12) {
                        dayAdapter.setVisibleCount(31);
                    } else {
                        dayAdapter.setVisibleCount(30);
                        selectedDay = Math.min(selectedDay, 30);
                    }
                }

                currentDay = "" + selectedYear + "-" + (selectedMonth >= 10 ? selectedMonth : "0" + selectedMonth) + "-" + (selectedDay >= 10 ? selectedDay : "0" + selectedDay);
                clampCurrentDay();
            }
        }
    };
    /**
     * Only the date string is rebuilt here; the day column's visible count is left unchanged.
     */
    private RecyclerView.OnScrollListener dayScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            // Like the other two listeners, this reads the values only once scrolling has settled.
            if (i != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            int selectedYear = startYear + yearLayoutManager.findFirstVisibleItemPosition();
            int selectedMonth = monthLayoutManager.findFirstVisibleItemPosition() + 1;
            int selectedDay = dayLayoutManager.findFirstVisibleItemPosition() + 1;

            currentDay = "" + selectedYear + "-" + (selectedMonth >= 10 ? selectedMonth : "0" + selectedMonth) + "-" + (selectedDay >= 10 ? selectedDay : "0" + selectedDay);

            clampCurrentDay();
        }
    };
    private RecyclerView yearList;
    private RecyclerView monthList;
    private RecyclerView dayList;
    private LinearLayoutManager yearLayoutManager;
    private LinearLayoutManager monthLayoutManager;
    private LinearLayoutManager dayLayoutManager;
    private BirthAdapter yearAdapter;
    private BirthAdapter monthAdapter;
    private BirthAdapter dayAdapter;

    /**
     * No constructor builds the child lists; initCalendarView must run before showDay, hideDay or
     * any notifyCalendarView call.
     */
    public HhzCalendarView(Context context) {
        super(context);
    }

    public HhzCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HhzCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HhzCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Lays out three equal-weight columns side by side and gives each a vertical
     * LinearLayoutManager that the scroll listeners and notifyCalendarView use to read and set
     * positions.
     */
    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        yearList = new RecyclerView(context);
        monthList = new RecyclerView(context);
        dayList = new RecyclerView(context);
        LayoutParams paramYear = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramYear.weight = 1;
        LayoutParams paramMonth = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramMonth.weight = 1;
        LayoutParams paramDay = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        paramDay.weight = 1;
        addView(yearList, paramYear);
        addView(monthList, paramMonth);
        addView(dayList, paramDay);

        yearLayoutManager = new LinearLayoutManager(context);
        yearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        yearList.setLayoutManager(yearLayoutManager);
        monthLayoutManager = new LinearLayoutManager(context);
        monthLayoutManager.setOrientation(RecyclerView.VERTICAL);
        monthList.setLayoutManager(monthLayoutManager);
        dayLayoutManager = new LinearLayoutManager(context);
        dayLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dayList.setLayoutManager(dayLayoutManager);

        // Built from startYear, yearCount and adapterStyle, so those fields must be set before
        // this call, as both initCalendarView overloads do. The day adapter starts with 31 items
        // and is resized later by the listeners.
        yearAdapter = new BirthAdapter(startYear, yearCount, adapterStyle);
        monthAdapter = new BirthAdapter(minMonth, maxMonth, adapterStyle);
        dayAdapter = new BirthAdapter(minDay, 31, adapterStyle);

        // The adapters are attached about 70 ms later on the main thread, so the lists show
        // nothing until then. Errors from that step are only printed.
        Observable.just(1).delay(70, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> setAdapters(integer), Throwable::printStackTrace);

        yearList.addOnScrollListener(yearScrollListener);
        monthList.addOnScrollListener(monthScrollListener);
        dayList.addOnScrollListener(dayScrollListener);

        // Each column comes to rest on a whole item after a fling, before the idle-state listeners
        // read their positions.
        new LinearSnapHelper().attachToRecyclerView(yearList);
        new LinearSnapHelper().attachToRecyclerView(monthList);
        new LinearSnapHelper().attachToRecyclerView(dayList);
    }

    private void setAdapters(Integer integer) throws Exception {
        yearList.setAdapter(yearAdapter);
        monthList.setAdapter(monthAdapter);
        dayList.setAdapter(dayAdapter);
    }

    /**
     * Compares currentDay with each bound by year, then month, then day as numbers, and replaces
     * it with the bound it crosses. For example, with minDay2 "2000-05-10" and currentDay
     * "2000-05-03", the years and months are equal and 3 < 10, so currentDay becomes "2000-05-10".
     * The minimum is checked first and returns early, so the maximum is only tested when the date
     * is not below the minimum. Expects currentDay and each bound to have three "-"-separated
     * numeric fields.
     */
    private void clampCurrentDay() {
        if (!needLimitDate) {
            return;
        }
        String[] currentDayArray = currentDay.split("-");
        if (!TextUtils.isEmpty(minDay2)) {
            String[] minDayArray = minDay2.split("-");
            if (Integer.parseInt(currentDayArray[0]) < Integer.parseInt(minDayArray[0])
                    || (Integer.parseInt(currentDayArray[0]) == Integer.parseInt(minDayArray[0]) && Integer.parseInt(currentDayArray[1]) < Integer.parseInt(minDayArray[1]))
                    || (Integer.parseInt(currentDayArray[0]) == Integer.parseInt(minDayArray[0]) && Integer.parseInt(currentDayArray[1]) == Integer.parseInt(minDayArray[1]) && Integer.parseInt(currentDayArray[2]) < Integer.parseInt(minDayArray[2]))) {
                currentDay = minDay2;
                // Scrolls the columns to show the replaced date.
                notifyCalendarView();
                return;
            }
        }
        if (!TextUtils.isEmpty(maxDay)) {
            String[] maxDayArray = maxDay.split("-");
            if (Integer.parseInt(currentDayArray[0]) > Integer.parseInt(maxDayArray[0])
                    || (Integer.parseInt(currentDayArray[0]) == Integer.parseInt(maxDayArray[0]) && Integer.parseInt(currentDayArray[1]) > Integer.parseInt(maxDayArray[1]))
                    || (Integer.parseInt(currentDayArray[0]) == Integer.parseInt(maxDayArray[0]) && Integer.parseInt(currentDayArray[1]) == Integer.parseInt(maxDayArray[1]) && Integer.parseInt(currentDayArray[2]) > Integer.parseInt(maxDayArray[2]))) {
                currentDay = maxDay;
                notifyCalendarView();
            }
        }

    }

    public String getCurrentDay() {
        return currentDay;
    }

    public void hideDay() {
        dayList.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(dayList, View.GONE);
    }

    /**
     * Stores the year range and builds the views; yearCount counts both ends, e.g. 1900 to 2000
     * gives 101 years.
     */
    public void initCalendarView(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        yearCount = endYear - startYear + 1;

        initViews(getContext());
    }

    public void notifyCalendarView() {
        notifyCalendarView(false);
    }

    /**
     * Only stores the string; the columns move on the next notifyCalendarView call.
     */
    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setMaxDay(String maxDay) {
        this.maxDay = maxDay;
    }

    public void setMinDay(String minDay) {
        this.minDay2 = minDay;
    }

    public void setNeedLimitDate(boolean needLimitDate) {
        this.needLimitDate = needLimitDate;
    }

    public void showDay() {
        dayList.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dayList, View.VISIBLE);
    }

    /**
     * @param notifyAdapter 为true时即使不限制日期也重新定位
     * @Description 主要防止currentDay的空指针和限制范围绘制
     */
    public void notifyCalendarView(boolean notifyAdapter) {
        // Proceeds when either notifyAdapter or needLimitDate is true.
        if (!(notifyAdapter || needLimitDate)) {
            return;
        }
        if (!TextUtils.isEmpty(currentDay)) {
            try {
                String[] strings = currentDay.split("-");
                int selectYear = Integer.valueOf(strings[0]);
                int selectMonth = Integer.valueOf(strings[1]);
                int selectDay = Integer.valueOf(strings[2]);
                // Accepts years 1970 to 2099, months 1 to 12 and days 1 to 31. Otherwise the
                // string falls back to defaultDay.
                if (selectYear < 1970 || selectYear >= 2100
                        || (selectMonth <= minMonth - 1 || selectMonth > maxMonth)
                        || (selectDay <= 0 || selectDay > 31)) {
                    currentDay = "" + defaultDay;
                } else {//在合理范围内
                    selectedYear = selectYear;
                    selectedMonth = selectMonth;
                    selectedDay = selectDay;
                }
            } catch (Exception e) {
                currentDay = "" + defaultDay;
            }
        } else {
            currentDay = "" + defaultDay;
        }
        // Re-parses currentDay, which at this point is either the validated input or defaultDay,
        // so the three fields are always numeric.
        String[] dayFields = currentDay.split("-");
        selectedYear = Integer.valueOf(dayFields[0]);
        selectedMonth = Integer.valueOf(dayFields[1]);
        selectedDay = Integer.valueOf(dayFields[2]);
        // A year before the range is raised to startYear and written back. For example, with
        // startYear 2000, "1990-06-15" becomes "2000-06-15".
        if (selectedYear < startYear) {
            selectedYear = startYear;
            String[] yearMonthDay = currentDay.split("-");
            currentDay = "" + selectedYear + "-" + yearMonthDay[1] + "-" + yearMonthDay[2];
        }
        // totalYear is the last year position. With startYear 1900 and endYear 2000, "2050-..."
        // gives an offset of 150, so the column scrolls to position 100 and currentDay's year is
        // rewritten to 2000.
        int totalYear = endYear - startYear;
        int index = (selectedYear - startYear) > totalYear ? totalYear : (selectedYear - startYear);
        yearLayoutManager.scrollToPositionWithOffset(index, 0);
        if ((selectedYear - startYear) > totalYear) {
            String[] yearMonthDay = currentDay.split("-");
            currentDay = "" + endYear + "-" + yearMonthDay[1] + "-" + yearMonthDay[2];
        }
        // Month and day positions are the value minus one, the same mapping the scroll listeners
        // read back.
        monthLayoutManager.scrollToPositionWithOffset(selectedMonth - 1, 0);
        dayLayoutManager.scrollToPositionWithOffset(selectedDay - 1, 0);

    }

    /**
     * Same as the two-argument overload but also sets the style passed to every BirthAdapter,
     * which the other overload leaves at its default of 2.
     */
    public void initCalendarView(int startYear, int endYear, int adapterStyle) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.adapterStyle = adapterStyle;
        yearCount = endYear - startYear + 1;

        initViews(getContext());
    }
}
