/*
 * Stand-in for AndroidPicker's OnDatimePickedListener (com.github.gzuliyujiang:wheelpicker, published on JitPack only; no registry that this build reaches serves it): the date and time confirmed in a DatimePicker
 * (month from 1).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
