/*
 * Turns a 0/1 status into a Chinese display label; any other value, such as -1 or 2, gets the "not
 * selected" label, so both methods always return a non-null string.
 */
package com.lorroro.mobile.utils;

import org.jetbrains.annotations.Nullable;

public final class StatusText {

    @Nullable
    public static final String enterStatusText(int status){
        switch (status){
            case 0:
                return "不能进入";
            case 1:
                return "可以进入";
            default:
                return "未选择";
        }
    }

    @Nullable
    public static final String tagStatusText(int status){
        switch (status){
            case 0:
                return "没有";
            case 1:
                return "有";
            default:
                return "未选择";
        }
    }
}
