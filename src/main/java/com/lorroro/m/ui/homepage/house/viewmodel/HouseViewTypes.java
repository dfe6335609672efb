/*
 * Constants 0, 1 and 2 naming three row view types.
 */
package com.lorroro.m.ui.homepage.house.viewmodel;

public final class HouseViewTypes {
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;
}
