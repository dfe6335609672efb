/*
 * Callback through which a new maximum or minimum price text is reported.
 */
package com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList;

import org.jetbrains.annotations.NotNull;

public interface OnPriceChange {
    void changeMax(@NotNull String maxPrice);

    void changeMinx(@NotNull String minPrice);
}
