/*
 * Holds three fixed int view-type codes, 0, 1 and 2, for rows.
 */
package com.lorroro.m.ui.homepage.construction.viewmodel;

public final class ConstructionViewTypes {
    public static final int headerType = 0;
    public static final int recommendType = 1;
    public static final int contentType = 2;
}
