/*
 * Collects string keys and integer constants for the evaluation screens in one holder that cannot
 * be instantiated from outside. The constants are static and need no object; INSTANCE is the
 * single object the private constructor allows.
 */
package com.lorroro.m.ui.decoration.common.evaluate;

import org.jetbrains.annotations.NotNull;

public final class EvaluateArgs {
    /**
     * Each string is a fixed key, so the code that writes a value and the code that reads it must
     * use the same constant.
     */
    @NotNull
    public static final String ARG_EVALUATE_TYPE = "arg_evaluate_type";
    @NotNull
    public static final String ARG_EVALUATE_ID = "arg_evaluate_id";
    @NotNull
    public static final String ARG_UID = "arg_uid";
    @NotNull
    public static final String ARG_EVALUATE_DATA = "arg_evaluate_data";
    @NotNull
    public static final String ARG_EVALUATE_IS_FOLD= "arg_evaluate_is_fold";
    @NotNull
    public static final String ARG_EVALUATE_SCORE= "arg_evaluate_score";
    @NotNull
    public static final String ARG_EVALUATE_USER_INFO= "arg_evaluate_user_info";
    public static final int MAX_SCORE = 100;
    public static final int FOLD_LIMIT = 40;
    /**
     * The numeric codes are plain int constants, so callers compare against these names instead of
     * repeating the literals.
     */
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_88 = 88;
    public static final int CODE_89 = 89;
    public static final int CODE_11 = 11;

    @NotNull
    public static final String ARG_FROM_ANALYSIS_INFO = "arg_from_analysis_info";

    @NotNull
    public static final String ARG_FROM_ANALYSIS_IS_FOLD = "arg_from_analysis_is_fold";

    @NotNull
    public static final String ARG_FROM_ANALYSIS_SHOW_REPLY_ALL_HOUSE = "arg_from_analysis_show_reply_all_house";

    @NotNull
    public static final String ARG_FROM_ANALYSIS_SHOW_ARTICLE_LIST_HEAD = "arg_from_analysis_show_article_list_head";


    /**
     * These four keys carry no arg_ prefix, unlike the keys above them.
     */
    @NotNull
    public static final String HOUSE_STATUS = "house_status";


    @NotNull
    public static final String DECORATION_METHOD = "decoration_method";


    @NotNull
    public static final String DESIGNER_PERSON_NUM = "designer_person_num";

    @NotNull
    public static final String DESIGNER_CREATE_YEAR = "designer_create_year";

    @NotNull
    public final static EvaluateArgs INSTANCE = new EvaluateArgs();

    private EvaluateArgs() {
    }
}
