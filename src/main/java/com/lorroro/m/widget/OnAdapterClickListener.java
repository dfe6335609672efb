/*
 * Callback through which an adapter reports a click as a type code and position.
 */
package com.lorroro.m.widget;

public interface OnAdapterClickListener {
    void onAdapterItemClick(int type, int position);
}
