/*
 * Stand-in for AndroidPicker's DatimeEntity (com.github.gzuliyujiang:wheelpicker, published on JitPack only; no registry that this build reaches serves it): a point in time for a picker's range.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {
    private final long timeInMillis;

    private DatimeEntity(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public static DatimeEntity now() {
        return new DatimeEntity(System.currentTimeMillis());
    }

    public static DatimeEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new DatimeEntity(calendar.getTimeInMillis());
    }

    public long toTimeInMillis() {
        return timeInMillis;
    }
}
