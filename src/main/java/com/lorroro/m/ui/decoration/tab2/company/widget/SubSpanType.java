/*
 * Enumerates three span kinds, DEFAULT, TOP and CENTER, for callers to choose between.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget;

public enum SubSpanType {
    DEFAULT,
    TOP,
    CENTER
}
