/*
 * Collects the page-name strings of the analytics module as constants with no instance members.
 * Because each one is a static final String initialised with a literal, its value is a
 * compile-time constant copied into the code that uses it, so after editing a value every caller
 * must be recompiled to pick up the change. The values are case-sensitive and follow no single
 * naming pattern.
 */
package com.lorroro.analysis.analysis;

import org.jetbrains.annotations.NotNull;

/**
 * 统计模块 - 页面 Name 常量
 */
public final class AnalysisPageNames {

    @NotNull
    public static final String PAGE_COMBO = "combo";
    /**
     * Upper-case "H5", unlike most values here, which are lower-case.
     */
    @NotNull
    public static final String PAGE_H5 = "H5";
    @NotNull
    public static final String PAGE_IM = "im_page";
    @NotNull
    public static final String PAGE_FEEDBACK = "feedback";
    @NotNull
    public static final String PAGE_PHONE_MANAGEMENT = "phone_management";
    @NotNull
    public static final String PAGE_PHOTO_LIST = "photoList";
    @NotNull
    public static final String PAGE_SEARCH_MID = "searchMid";
    @NotNull
    public static final String PAGE_PUBLISH = "publish_page";
    @NotNull
    public static final String PAGE_FEATURED_CONTENT_LIST = "featured_content_list";
    @NotNull
    public static final String PAGE_OFFICIAL_COLLECTION_LIST = "official_collection_list";
    @NotNull
    public static final String PAGE_SYSTEM_NOTICE = "system_notice_page";
    @NotNull
    public static final String PAGE_CIRCLE_DETAIL = "circle_detail";
    @NotNull
    public static final String PAGE_PHOTO = "photo";
    @NotNull
    public static final String PAGE_ARTICLE = "article";
    @NotNull
    public static final String PAGE_BLANK = "blank";
    @NotNull
    public static final String PAGE_GOODS = "goods";
    @NotNull
    public static final String PAGE_SAVE = "save_page";
    @NotNull
    public static final String PAGE_APPRAISAL = "appraisal";
    @NotNull
    public static final String PAGE_DIARY = "diary_page";
    @NotNull
    public static final String PAGE_GUIDE = "guide";
    @NotNull
    public static final String PAGE_SITEM = "sitem";
    @NotNull
    public static final String PAGE_CREATOR = "creator_page";
    @NotNull
    public static final String PAGE_CRAFT = "craft_page";
    @NotNull
    public static final String PAGE_INVENTORY = "inventory_page";
    @NotNull
    public static final String PAGE_IDEABOOK = "ideabook";
    @NotNull
    public static final String PAGE_ARTICLE_COLLECTION = "articlecollection_page";
    @NotNull
    public static final String PAGE_EDIT_ARTICLE = "editarticle_page";
    @NotNull
    public static final String PAGE_NEW_TOPIC = "new_topic";
    @NotNull
    public static final String PAGE_VIDEO = "video";
    /**
     * Uses mixed case, "EditAlbum_page", which differs from the lower-case "_page" values above.
     */
    @NotNull
    public static final String PAGE_EDIT_ALBUM = "EditAlbum_page";
    @NotNull
    public static final String PAGE_EDIT_ALBUM_INFO = "EditAlbumInfo_page";
    /**
     * Holds the same string "inventory_page" as PAGE_INVENTORY, so both constants report the same
     * page name.
     */
    @NotNull
    public static final String PAGE_INVENTORY_LIST = "inventory_page";
    @NotNull
    public static final String PAGE_USER = "user";
    @NotNull
    public static final String PAGE_DESIGNER_HOME_VISITORS = "designer_home_visitor_list";
    @NotNull
    public static final String PAGE_DECORATION_PACKAGE_DETAIL = "decoration_package_detail";

    /**
     * 页面：装修标签页
     */
    @NotNull
    public static final String PAGE_DECO_TAG = "decoTag";
}
