/*
 * Singleton holder for the brand screen's shared constant, the number of view types.
 */
package com.lorroro.m.ui.trade.brand;

import org.jetbrains.annotations.NotNull;

/**
 * desc: 品牌.
 */
public final class BrandConstants {


    @NotNull
    public static final BrandConstants INSTANCE = new BrandConstants();

    public static final int VIEW_TYPE_COUNT = 3;

    private BrandConstants(){}
}
