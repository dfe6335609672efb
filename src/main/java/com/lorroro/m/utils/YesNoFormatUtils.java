package com.lorroro.m.utils;

import com.entity.AcceptInfo;

/**
 * Texts of the yes/no answers of a delivery address (AcceptInfo.can_enter_community, have_elevator:
 * 1 yes, 0 no, AcceptInfo.UN_CHOSE not answered): the chooser's options and the shown answer.
 */
public class YesNoFormatUtils {

    public static String formatCanEnter(int canEnter) {
        return canEnter == 1 ? "可以进入" : canEnter == 0 ? "不能进入" : "";
    }

    public static String formatHaveElevator(int haveElevator) {
        return haveElevator == 1 ? "有" : haveElevator == 0 ? "没有" : "";
    }

    public static String getCanEnterCommunityText(int canEnter) {
        return canEnter == AcceptInfo.UN_CHOSE ? "请选择" : formatCanEnter(canEnter);
    }

    public static String getHaveElevatorText(int haveElevator) {
        return haveElevator == AcceptInfo.UN_CHOSE ? "请选择" : formatHaveElevator(haveElevator);
    }
}
