/*
 * Single-method callback that delivers three non-null identifier strings in one call.
 */
package com.lorroro.device.helper;

import org.jetbrains.annotations.NotNull;

public interface AppIdsUpdater {
    // 此接口用于用户获取OAID/AAID/VAID的回调
    void update(@NotNull String oaid, @NotNull  String aaid, @NotNull String vaid);


}
