/*
 * Immutable record of one brand shop: id, name, cover image, phone, distance, opening time,
 * display address, a map link and a nested BrandShopLocation. All nine fields are final and
 * @Nullable, set once through the constructor and returned as they are by getters, so distance and
 * other numeric-looking values arrive as strings.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class BrandShopBean {
    @Nullable
    private final BrandShopLocation address_detail;

    @Nullable
    private final String cover_pic_url;

    @Nullable
    private final String distance;

    @Nullable
    private final String geo_link;

    @Nullable
    private final String id;

    @Nullable
    private final String name;

    @Nullable
    private final String phone;

    @Nullable
    private final String shop_time;

    @Nullable
    private final String show_address;

    /**
     * Parameters put id first and address_detail last. Values are stored without validation.
     */
    public BrandShopBean(@Nullable String id, @Nullable String name, @Nullable String cover_pic_url, @Nullable String phone, @Nullable String distance, @Nullable String shop_time, @Nullable String show_address, @Nullable String geo_link, @Nullable BrandShopLocation address_detail) {
        this.id = id;
        this.name = name;
        this.cover_pic_url = cover_pic_url;
        this.phone = phone;
        this.distance = distance;
        this.shop_time = shop_time;
        this.show_address = show_address;
        this.geo_link = geo_link;
        this.address_detail = address_detail;
    }

    /**
     * Returns the nested location object with the structured address. show_address is a separate
     * display string.
     */
    @Nullable
    public final BrandShopLocation getAddress_detail() {
        return this.address_detail;
    }

    @Nullable
    public final String getCover_pic_url() {
        return this.cover_pic_url;
    }

    @Nullable
    public final String getDistance() {
        return this.distance;
    }

    @Nullable
    public final String getGeo_link() {
        return this.geo_link;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getShop_time() {
        return this.shop_time;
    }

    @Nullable
    public final String getShow_address() {
        return this.show_address;
    }
}
