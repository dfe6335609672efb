/*
 * Immutable record of a brand banner card: ids, link routing values, timestamps and status as
 * strings, plus the picture address and a list of image addresses. All thirteen fields are final
 * and @Nullable. They are set once in the constructor and returned by getters without conversion,
 * so every value, including times and sort keys, stays a string and may be null.
 */
package com.entity;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class BrandBannerBean {
    @Nullable
    private final String addtime;

    @Nullable
    private final String brand_id;

    @Nullable
    private final String card_id;

    @Nullable
    private final String edittime;

    @Nullable
    private final String inner_sort;

    @Nullable
    private final String li_status;

    @Nullable
    private final String link;

    @Nullable
    private final String link_module;

    @Nullable
    private final String link_params;

    @Nullable
    private final String link_type;

    @Nullable
    private final String pic_id;

    @Nullable
    private final String pic_url;

    @Nullable
    private final ArrayList<String> wiki_img_list;

    /**
     * Arguments come in card_id, brand_id, pic_id order, which is not the field declaration order.
     * Each one is stored as given, without checks.
     */
    public BrandBannerBean(@Nullable String card_id, @Nullable String brand_id, @Nullable String pic_id, @Nullable String link_type, @Nullable String link_module, @Nullable String link_params, @Nullable String inner_sort, @Nullable String addtime, @Nullable String edittime, @Nullable String li_status, @Nullable String pic_url, @Nullable String link, @Nullable ArrayList<String> wiki_img_list) {
        this.card_id = card_id;
        this.brand_id = brand_id;
        this.pic_id = pic_id;
        this.link_type = link_type;
        this.link_module = link_module;
        this.link_params = link_params;
        this.inner_sort = inner_sort;
        this.addtime = addtime;
        this.edittime = edittime;
        this.li_status = li_status;
        this.pic_url = pic_url;
        this.link = link;
        this.wiki_img_list = wiki_img_list;
    }

    @Nullable
    public final String getAddtime() {
        return this.addtime;
    }

    @Nullable
    public final String getBrand_id() {
        return this.brand_id;
    }

    @Nullable
    public final String getCard_id() {
        return this.card_id;
    }

    @Nullable
    public final String getEdittime() {
        return this.edittime;
    }

    @Nullable
    public final String getInner_sort() {
        return this.inner_sort;
    }

    @Nullable
    public final String getLi_status() {
        return this.li_status;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final String getLink_module() {
        return this.link_module;
    }

    @Nullable
    public final String getLink_params() {
        return this.link_params;
    }

    @Nullable
    public final String getLink_type() {
        return this.link_type;
    }

    @Nullable
    public final String getPic_id() {
        return this.pic_id;
    }

    @Nullable
    public final String getPic_url() {
        return this.pic_url;
    }

    /**
     * Returns the stored list itself rather than a copy, so final fixes only the reference. Adding
     * to or clearing the returned list changes this bean's contents.
     */
    @Nullable
    public final ArrayList<String> getWiki_img_list() {
        return this.wiki_img_list;
    }
}
