/*
 * Holds constants shared by camera code: a label-edit action code, two parameter keys, a default
 * pixel size and a post type.
 */
package com.lorroro.m.ui.camera;

public class AppConstants {

    /** Tag Image screen to edit label action*/
    public static final int ACTION_EDIT_LABEL = 8080;
    public static final String PARAM_EDIT_TEXT = "PARAM_EDIT_TEXT";
    public static final String PARAM_MAX_SIZE = "PARAM_MAX_SIZE";

    public static final float DEFAULT_PIXEL = 1080;

    public static final int POST_TYPE_TAG = 0;
}
