/*
 * Shows year, month and day as three equal-width snapping wheels and keeps the chosen date in
 * currentDay as a dash-separated string. A caller sets the year range, either with the
 * two-argument setYearRange, which builds at once, or with the three-argument one followed by
 * initCalendar. The caller then calls refreshCalendar to scroll the wheels to currentDay. When a
 * wheel stops, its listener rebuilds currentDay from all three wheels' first visible positions,
 * and checkDateRange pulls it back to minDay or maxDay, scrolling again through updateDate. The
 * month listener sizes the day wheel per month, and the year listener redoes this for February.
 */
package com.lorroro.m.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class HhzCalendarView extends LinearLayout {
    /**
     * Read once when the class is initialized, from a Calendar in the default time zone.
     */
    public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear = 1990;//当前选中的年份
    private int selectedMonth = 1;//当前选中的月份
    private int selectedDay = 1;//当前选中的天数
    /**
     * Passed as the third argument to all three adapters; only the three-argument setYearRange
     * changes it.
     */
    private int displayMode = 2;
    /**
     * When false, checkDateRange returns at once and updateDate does not scroll.
     */
    private boolean needLimitDate = true;//是否需要控制日期范围

    public String getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setMaxDay(String maxDay) {
        this.maxDay = maxDay;
    }

    public void setMinDay(String minDay) {
        this.minDay = minDay;
    }

    public void setNeedLimitDate(boolean needLimitDate) {
        this.needLimitDate = needLimitDate;
    }

    /**
     * The listeners write it as year-month-day joined by dashes, with month and day padded to two
     * digits, such as 1995-03-07.
     */
    private String currentDay;//当前时间
    /**
     * Both bounds are parsed by checkDateRange as three dash-separated numbers; null or empty
     * means no bound on that side.
     */
    private String maxDay;//当前区域的最大时间
    private String minDay;//当前区域的最小时间

    private RecyclerView.OnScrollListener yearScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Positions are read only after the snap has settled.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Position 0 is startYear, so with startYear 1950 a first visible position of 45
                // reads as 1995; month and day add one to their positions instead.
                int year = startYear + yearLayoutManager.findFirstVisibleItemPosition();
                int month = monthLayoutManager.findFirstVisibleItemPosition() + 1;
                int day = dayLayoutManager.findFirstVisibleItemPosition() + 1;
                if (month == 2) {
                    // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
                    boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                    if (isLeapYear) {
                        dayAdapter.setVisibleCount(29);
                    } else {
                        dayAdapter.setVisibleCount(28);
                        // Only the string is clamped, so 1995-02-30 becomes 1995-02-28; the day
                        // wheel moves only if checkDateRange scrolls it.
                        day = Math.min(day, 28);
                    }
                }
                // Pads values below 10 with a leading zero: 1995, 3, 7 gives 1995-03-07, and 1995,
                // 12, 25 gives 1995-12-25.
                currentDay = year + "-" + (month >= 10 ? month : ("0" + month)) + "-" + (day >= 10 ? day : "0" + day);
                checkDateRange();
            }
        }
    };

    private RecyclerView.OnScrollListener monthScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int year = startYear + yearLayoutManager.findFirstVisibleItemPosition();
                int month = monthLayoutManager.findFirstVisibleItemPosition() + 1;
                int day = dayLayoutManager.findFirstVisibleItemPosition() + 1;
                if (month == 2) {
                    boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                    if (isLeapYear) {
                        dayAdapter.setVisibleCount(29);
                        day = Math.min(day, 29);
                    } else {
                        dayAdapter.setVisibleCount(28);
                        day = Math.min(day, 28);
                    }
                } else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                    dayAdapter.setVisibleCount(31);
                } else {
                    dayAdapter.setVisibleCount(30);
                    day = Math.min(day, 30);
                }
                currentDay = year + "-" + (month >= 10 ? month : ("0" + month)) + "-" + (day >= 10 ? day : "0" + day);
                checkDateRange();
            }
        }
    };

    private RecyclerView.OnScrollListener dayScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Like the year and month listeners, this reads the wheels only once the snap has
            // settled.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // Unlike the other two listeners, this one neither resizes the day wheel nor clamps
            // the day to the month.
            int year = startYear + yearLayoutManager.findFirstVisibleItemPosition();
            int month = monthLayoutManager.findFirstVisibleItemPosition() + 1;
            int day = dayLayoutManager.findFirstVisibleItemPosition() + 1;
            currentDay = year + "-" + (month >= 10 ? month : ("0" + month)) + "-" + (day >= 10 ? day : "0" + day);
            checkDateRange();
        }
    };

    /**
     * Compares currentDay with each bound field by field in year, month, day order, so the first
     * differing field decides. The minimum is checked first and returns after snapping, so a date
     * below it is never compared with the maximum. currentDay, minDay and maxDay must each split
     * on dashes into three integers, or parseInt or the array access throws. Example: 2001-05-10
     * against minDay 2001-06-01 ties on year, and 5 is less than 6, so currentDay becomes
     * 2001-06-01 and the wheels scroll there.
     */
    private void checkDateRange() {
        if (!needLimitDate) return;
        String parts[] = currentDay.split("-");
        if (!TextUtils.isEmpty(minDay)) {
            String[] p = minDay.split("-");
            if (Integer.parseInt(parts[0]) < Integer.parseInt(p[0])
                    || (Integer.parseInt(parts[0]) == Integer.parseInt(p[0]) && Integer.parseInt(parts[1]) < Integer.parseInt(p[1]))
                    || (Integer.parseInt(parts[0]) == Integer.parseInt(p[0]) && Integer.parseInt(parts[1]) == Integer.parseInt(p[1]) && Integer.parseInt(parts[2]) < Integer.parseInt(p[2]))) {
                currentDay = minDay;
                updateDate();
                return;
            }
        }
        if (!TextUtils.isEmpty(maxDay)) {
            String[] p = maxDay.split("-");
            if (Integer.parseInt(parts[0]) > Integer.parseInt(p[0])
                    || (Integer.parseInt(parts[0]) == Integer.parseInt(p[0]) && Integer.parseInt(parts[1]) > Integer.parseInt(p[1]))
                    || (Integer.parseInt(parts[0]) == Integer.parseInt(p[0]) && Integer.parseInt(parts[1]) == Integer.parseInt(p[1]) && Integer.parseInt(parts[2]) > Integer.parseInt(p[2]))) {
                currentDay = maxDay;
                updateDate();
            }
        }
    }

    /**
     * Passes loadListFirst false, so it scrolls only while needLimitDate is true, which holds
     * whenever checkDateRange calls it.
     */
    public void updateDate() {
        scrollToCurrentDate(false);
    }

    private RecyclerView yearView;
    private RecyclerView monthView;
    private RecyclerView dayView;
    private BirthAdapter yearAdapter;
    private BirthAdapter monthAdapter;
    private BirthAdapter dayAdapter;
    private LinearLayoutManager yearLayoutManager;
    private LinearLayoutManager monthLayoutManager;
    private LinearLayoutManager dayLayoutManager;
    private int startYear;
    private int endYear;
    private int yearCount;

    public HhzCalendarView(Context context) {
        super(context);
    }

    /**
     * dayView exists only after initViews, so calling this earlier throws a NullPointerException.
     */
    public void hideDayView() {
        ViewGroup viewGroup = dayView;
        viewGroup.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(viewGroup, GONE);
    }

    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        // Inclusive count: 1950 to 2020 gives 71 years.
        yearCount = endYear - startYear + 1;
        // Builds the wheels at once with whatever displayMode is already set.
        initViews(getContext());
    }

    /**
     * Range and padding rows (displayMode) for initCalendar, which then builds the wheels.
     */
    public void setYearRange(int startYear, int endYear, int displayMode) {
        this.startYear = startYear;
        this.endYear = endYear;
        yearCount = endYear - startYear + 1;
        this.displayMode = displayMode;
    }

    public void initCalendar() {
        initViews(getContext());
    }

    /**
     * Passes loadListFirst true, so it scrolls whether or not needLimitDate is set; the layout
     * managers must already exist from initViews.
     */
    public void refreshCalendar() {
        scrollToCurrentDate(true);
    }

    /**
     * Validates currentDay, copies its fields into the selected fields, clamps the year into the
     * range and scrolls each wheel to the position of its value.
     */
    public void scrollToCurrentDate(boolean loadListFirst) {
        if (!loadListFirst && !needLimitDate) return;

        if (!TextUtils.isEmpty(currentDay)) {
            try {
                String p[] = currentDay.split("-");
                int year = Integer.valueOf(p[0]);
                int month = Integer.valueOf(p[1]);
                int day = Integer.valueOf(p[2]);
                // Out of range, the string falls back to 1987-01-05.
                if (year < 1970 || year >= 2100
                        || month <= 0 || month > 12
                        || day <= 0 || day > 31) {
                    currentDay = "1987-01-05";
                } else {
                    selectedYear = year;
                    selectedMonth = month;
                    selectedDay = day;
                }
            } catch (Exception e) {
                currentDay = "1987-01-05";
            }

        } else {
            currentDay = "1987-01-05";
        }
        // Re-reading the string, which may now hold the fallback, makes the fallback the selected
        // date as well.
        String[] dayFields = currentDay.split("-");
        selectedYear = Integer.valueOf(dayFields[0]);
        selectedMonth = Integer.valueOf(dayFields[1]);
        selectedDay = Integer.valueOf(dayFields[2]);

        // A year before the range is raised to startYear: with startYear 1990, the fallback
        // 1987-01-05 becomes 1990-01-05.
        if (selectedYear < startYear) {
            selectedYear = startYear;
            String[] p = currentDay.split("-");
            currentDay = selectedYear + "-" + p[1] + "-" + p[2];
        }

        int yearOffset = endYear - startYear;//年的偏移量一定，如果当前年超出列表时，需要将其设置为最大年
        // A year after the range lands on the last row. With 1950 to 2020 and 2030-02-15, the
        // position is min(80, 70) = 70, the 2020 row, and the string becomes 2020-02-15 below.
        yearLayoutManager.scrollToPositionWithOffset(selectedYear - startYear > yearOffset ? yearOffset : selectedYear - startYear, 0);

        //当前选择的年份大于列表最大年份
        if (selectedYear - startYear > yearOffset) {
            String[] p = currentDay.split("-");
            currentDay = endYear + "-" + p[1] + "-" + p[2];
        }

        // Positions are value minus one, the inverse of the listeners' plus one. Offset 0 puts
        // that item at the top, which is the first visible position the listeners read.
        monthLayoutManager.scrollToPositionWithOffset(selectedMonth - 1, 0);
        dayLayoutManager.scrollToPositionWithOffset(selectedDay - 1, 0);
    }

    public HhzCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HhzCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HhzCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * startYear and yearCount must be set first, because the year adapter is built from them; the
     * layout managers and adapters the listeners use are all created here.
     */
    private void initViews(Context context) {
        setOrientation(HORIZONTAL);

        yearView = new RecyclerView(context);
        monthView = new RecyclerView(context);
        dayView = new RecyclerView(context);
        // Zero width with weight 1 splits the width equally among the three wheels.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        LayoutParams lp2 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp2.weight = 1;
        LayoutParams lp3 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp3.weight = 1;
        addView(yearView, lp);
        addView(monthView, lp2);
        addView(dayView, lp3);

        yearLayoutManager = new LinearLayoutManager(context);
        yearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        yearView.setLayoutManager(yearLayoutManager);
        monthLayoutManager = new LinearLayoutManager(context);
        monthLayoutManager.setOrientation(RecyclerView.VERTICAL);
        monthView.setLayoutManager(monthLayoutManager);
        dayLayoutManager = new LinearLayoutManager(context);
        dayLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dayView.setLayoutManager(dayLayoutManager);
        yearAdapter = new BirthAdapter(startYear, yearCount, displayMode);
        monthAdapter = new BirthAdapter(1, 12, displayMode);
        dayAdapter = new BirthAdapter(1, 31, displayMode);

        // The adapters are attached 70 ms later on the main thread, so the wheels have no items
        // until then; errors are only printed.
        Observable.just(1).delay(70, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(i -> {
            yearView.setAdapter(yearAdapter);
            monthView.setAdapter(monthAdapter);
            dayView.setAdapter(dayAdapter);
        }, Throwable::printStackTrace);

        // Listeners attach immediately, before the adapters, and they read dayAdapter, which is
        // already assigned above.
        yearView.addOnScrollListener(yearScrollListener);
        monthView.addOnScrollListener(monthScrollListener);
        dayView.addOnScrollListener(dayScrollListener);

        // LinearSnapHelper makes each wheel settle on a single row after a drag or fling.
        new LinearSnapHelper().attachToRecyclerView(yearView);
        new LinearSnapHelper().attachToRecyclerView(monthView);
        new LinearSnapHelper().attachToRecyclerView(dayView);
    }
}
