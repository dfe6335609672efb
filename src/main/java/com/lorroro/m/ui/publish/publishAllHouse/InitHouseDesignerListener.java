/*
 * Callback that receives updated house info, which may be null.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.entity.HouseInfo;

import org.jetbrains.annotations.Nullable;

public interface InitHouseDesignerListener {
    void onHouseInfoChanged(@Nullable HouseInfo houseInfo);
}
