package com.lorroro.m.utils;

import com.lorroro.mobile.utils.AppConstants;

/**
 * Preference keys under the names the older screens use; each is the AppConstants key the newer screens
 * read and write for the same flag, so both eras share one stored value.
 */
public class PrefKeys {
    public static final String DECORATE_GUIDE = AppConstants.DECORATE_GUIDE_SHOW;
    public static final String SHOW_DECORATE_GUIDE = AppConstants.DECORATE_GUIDE_SHOW;
    public static final String SHOW_DECORATE_GUIDE_LAYER = AppConstants.DECORATE_FLOAT_GUIDE;
    public static final String KEY_DECORATE_FLAG = "decorate_flag";
    public static final String DESIGNER_GUIDE = AppConstants.SP_SHOW_CONTACT_DESIGNER;
    public static final String ASSISTANT_NOTICE_DATE = AppConstants.guideDateKey;
    public static final String ASSISTANT_WELCOME_DATE = AppConstants.welcomeDateKey;
    public static final String PIC_LOCAL = AppConstants.KEY_PIC_LOCATION;
    public static final String KEY_SEARCH_GUIDE = AppConstants.SP_SHOW_SEARCH_GUIDE;
    public static final String KEY_SEARCHED = AppConstants.SP_HAS_SEARCHED;
    public static final String CONVERSATION_FLAG = AppConstants.CONVERSATION_KEY_PREFIX;
}
