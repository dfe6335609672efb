/*
 * Stand-in for AndroidPicker's DatimeWheelLayout (com.github.gzuliyujiang:wheelpicker, published on JitPack only; no registry that this build reaches serves it): the date and time wheels of a DatimePicker,
 * here the platform's DatePicker and TimePicker in spinner form. Modes and labels are taken and not shown.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.Calendar;

public class DatimeWheelLayout extends LinearLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        addView(datePicker);
        addView(timePicker);
    }

    public void setDateMode(int mode) {
    }

    public void setTimeMode(int mode) {
    }

    public void setDateLabel(String year, String month, String day) {
    }

    public void setTimeLabel(String hour, String minute, String second) {
    }

    public void setRange(DatimeEntity start, DatimeEntity end, DatimeEntity selected) {
        datePicker.setMinDate(start.toTimeInMillis());
        datePicker.setMaxDate(end.toTimeInMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selected.toTimeInMillis());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    /** Year, month (from 1), day, hour, minute. */
    public int[] selected() {
        return new int[]{datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute()};
    }
}
