/*
 * Mutable coordinate pair; the constructor takes longitude first, then lantitude.
 */
package com.lorroro.m.ui.trade.brand.bean;

import org.jetbrains.annotations.NotNull;

public final class LngLat {

    private double longitude;
    private double lantitude;

    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public final double getLantitude() {
        return this.lantitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLantitude(double lantitude) {
        this.lantitude = lantitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    @Override
    @NotNull
    public String toString() {
        // For example, LngLat(121.5, 31.2) prints LngLat{longitude=121.5, lantitude=31.2}.
        return "LngLat{longitude=" + longitude + ", lantitude=" + lantitude + "}";
    }

    public final void LngLat() {}
}
