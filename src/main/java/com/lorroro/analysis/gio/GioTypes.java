/*
 * Holds three int constants with values 1, 2 and 3.
 */
package com.lorroro.analysis.gio;

public final class GioTypes {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
}
