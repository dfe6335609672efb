/*
 * Central set of string keys for events, identified by string rather than by typed event classes.
 * Every key is a static final String literal, so Java inlines its value into each caller at
 * compile time, and changing a value means recompiling every class that uses it. Several values do
 * not mirror their constant names word for word, so always refer to the constant instead of
 * rebuilding the string from its name.
 */
package com.lorroro.m.event;

import org.jetbrains.annotations.NotNull;

public final class EventKeys {
    @NotNull
    public static final String ARTICLE_DETAIL_IMAGE_BROWSE_TO_POSITION = "article_detail_image_browse_to_position";
    @NotNull
    public static final String ARTICLE_DETAIL_TO_IMAGE_BROWSE = "article_detail_to_image_browse";
    @NotNull
    public static final String ARTICLE_SAVE_SPEND_ITEM = "article_save_spend_item";
    @NotNull
    public static final String CHOOSE_SHOPPING_ADDRESS = "choose_shopping_address";
    @NotNull
    public static final String CLICK_EDIT_VIRTUAL_PHONE = "click_edit_virtual_phone";
    /**
     * The value begins with notify_, although the constant name does not.
     */
    @NotNull
    public static final String CLOSE_DESIGNER_LIST_QUESTION_CARD = "notify_close_designer_list_question_card";
    @NotNull
    public static final String CURRENT_IMAGE_BROWSER_ID = "current_image_browser_id";
    @NotNull
    public static final String DECORATION_NOTIFY_EVENT = "event_decoration_notify";
    /**
     * The DESIGNER_COMPANY_ constants hold values that begin with designer_and_company_.
     */
    @NotNull
    public static final String DESIGNER_COMPANY_CHOOSE_CONTACT_PHONE = "designer_and_company_choose_contact_phone";
    /**
     * This is the only all-uppercase value here. String comparison is case-sensitive, so it
     * matches only this exact spelling.
     */
    @NotNull
    public static final String DESIGNER_COMPANY_NOTIFY_ADDRESS = "DESIGNER_AND_COMPANY_NOTIFY_ADDRESS";
    @NotNull
    public static final String DESIGNER_COMPANY_VIRTUAL_PHONE_CLOSE_DECORATION_TOP_DIALOG = "designer_and_company_virtual_phone_close_decoration_top_dialog";
    @NotNull
    public static final String DESIGNER_COMPANY_VIRTUAL_PHONE_FINISH_DIALOG = "designer_and_company_virtual_phone_finish_dialog";
    @NotNull
    public static final String DESIGNER_COMPANY_VIRTUAL_PHONE_MANAGE_LIST_NOTIFY = "designer_and_company_notify_virtual_phone_manage_list";
    @NotNull
    public static final String DESIGNER_HOME_EMPTY_EVALUATE_NOTIFY = "notify_designer_home_page_empty_evaluate";
    @NotNull
    public static final String DESIGNER_HOME_TO_PAGE_NOTIFY = "notify_designer_home_to_page";
    /**
     * The value does not follow the constant name letter for letter, so take it from this
     * constant.
     */
    @NotNull
    public static final String DESIGNER_HOME_WRITE_EVALUATE_NOTIFY = "notify_designer_home_page_write_evluate";
    @NotNull
    public static final String DESIGNER_NOTIFY_BIND_PHONE_TOKEN = "designer_notify_to_bind_phone_token";
    @NotNull
    public static final String DESIGNER_NOTIFY_IM_SEND_DECORATION = "designer_notify_to_im_send_decoration";
    @NotNull
    public static final String DESIGNER_NOTIFY_IM_SEND_PHONE = "designer_notify_to_im_send_phone";
    @NotNull
    public static final String DESIGNER_NOTIFY_SET_USER_EXTEND = "designer_notify_to_set_user_extend";
    @NotNull
    public static final String DESIGNER_SEND_CLICK_ACTION = "designer_send_click_action";
    @NotNull
    public static final String DESIGNER_SERVICE_MESSAGE_GOOD_TAB_NOTIFY = "notify_designer_service_message_good_tab";
    /**
     * The value is spelled differently from the constant name, so use the constant rather than
     * typing the string.
     */
    @NotNull
    public static final String DISMISS_DIALOG_NOTIFY_EVENT = "event_dissmiss_dialog_notify";
    /**
     * Holds the single instance, built through the private constructor. It carries no state,
     * because every other member is a static constant.
     */
    @NotNull
    public static final EventKeys INSTANCE = new EventKeys();
    @NotNull
    public static final String IM_BIND_PHONE_NOTIFY = "notify_im_bind_phone";
    @NotNull
    public static final String IM_RECYCLE_VIEW_SCROLL_TO_LAST_NOTIFY = "notify_im_recycle_view_scroll_to_last";
    @NotNull
    public static final String IM_SEND_DECORATION_PHONE_NOTIFY = "notify_im_send_decoration_phone";
    @NotNull
    public static final String IM_VIRTUAL_PHONE_EXPIRE_TIME_NOTICE = "im_virtual_phone_expire_time_notice";
    @NotNull
    public static final String INIT_IMAGE_BROWSER_DATA = "init_image_browser_data";
    @NotNull
    public static final String LOAD_IMAGE_BROWSER_DATA = "load_image_browser_data";
    @NotNull
    public static final String NEW_SELECT_OTHER_AREA_NAME_KEY = "new_select_other_area_name_key";
    @NotNull
    public static final String PROVIDER_LIST_ENTITY_KEY = "provider_list_entity_key";
    @NotNull
    public static final String REFRESH_DECO_COMPANY_ACTIVITY_DATA = "refresh_deco_company_activity_data";
    @NotNull
    public static final String SHOW_DIALOG_NOTIFY_EVENT = "event_show_dialog_notify";
    /**
     * The value mixes upper and lower case and embeds other identifiers. It is matched as one
     * exact string.
     */
    @NotNull
    public static final String SHOW_OR_HIDE_LOADING_VIEW_IN_IM = "control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM";

    /**
     * Private, so no instance other than INSTANCE can be created.
     */
    private EventKeys() {
    }
}
