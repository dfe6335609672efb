/*
 * Three integer toolbar mode values, numbered one to three.
 */
package com.lorroro.m.ui.trade.brand.weight;

public final class ToolBarModes {

    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;
}
