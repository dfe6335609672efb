/*
 * String object type codes used as objType values. OBJ_TYPE_GUIDE is the code BehaviorActionHelper
 * assigns to guide items (content type 2).
 */
package com.lorroro.mobile.utils;

public class ObjTypeCodes {

    public static final String OBJ_TYPE_GUIDE = "3";

    public static final String OBJ_TYPE_CODE_6 = "6";

    public static final String OBJ_TYPE_CODE_11 = "11";

    public static final String OBJ_TYPE_CODE_31 = "31";

    public static final String OBJ_TYPE_CODE_22 = "22";

    public static final String OBJ_TYPE_CODE_33 = "33";

    public static final String OBJ_TYPE_CODE_34 = "34";

    public static final String OBJ_TYPE_CODE_35 = "35";

    public static final String OBJ_TYPE_CODE_54 = "54";
}
