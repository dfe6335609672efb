/*
 * Exposes the string key START_BAR_DEFAULT as a shared constant; the class needs no instances.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;

//设置默认的tabbar 新的配置
public final class StartTabBeansNewKt {
    @NotNull
    public static final String START_BAR_DEFAULT = "start_bar_default";
}
