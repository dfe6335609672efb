/*
 * Immutable structured address for a shop: street address, province, city, area and a
 * LocationEvent.Location value. The constructor takes them in address, province, city, area,
 * location order, and each getter returns the stored value, which may be null.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class BrandShopLocation {
    @Nullable
    private final String address;

    @Nullable
    private final String area;

    @Nullable
    private final String city;

    @Nullable
    private final LocationEvent.Location location;

    @Nullable
    private final String province;

    public BrandShopLocation(@Nullable String address, @Nullable String province, @Nullable String city, @Nullable String area, @Nullable LocationEvent.Location location) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.area = area;
        this.location = location;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getArea() {
        return this.area;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final LocationEvent.Location getLocation() {
        return this.location;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }
}
