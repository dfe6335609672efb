/*
 * Immutable record of device, app and permission values: 22 nullable values are set once through
 * one positional constructor and exposed only through getters. Every numeric field uses a boxed
 * type, so null stays distinct from zero, and the class supplies no defaults. Nothing here checks
 * ranges or relations between fields, so values arrive exactly as the caller passed them.
 */
package com.lorroro.analysis.entity;

import org.jetbrains.annotations.Nullable;

public final class DeviceInfo4Start {

    @Nullable
    private final String model;
    /**
     * screen_height and screen_width are adjacent Integer arguments, so passing them in swapped
     * order compiles and silently transposes the dimensions.
     */
    @Nullable
    private final Integer screen_height;
    @Nullable
    private final Integer screen_width;
    @Nullable
    private final Integer os_version;
    @Nullable
    private final Integer app_version;
    @Nullable
    private final String carrier;
    /**
     * ram, app_use_ram, disk, free_disk and use_disk are five consecutive Long arguments that the
     * compiler cannot tell apart. No relation among them is checked, such as free plus used
     * equalling disk.
     */
    @Nullable
    private final Long ram;
    @Nullable
    private final Long app_use_ram;
    @Nullable
    private final Long disk;
    @Nullable
    private final Long free_disk;
    @Nullable
    private final Long use_disk;
    /**
     * use_free is an Integer placed among Long disk fields, so a Long value must be narrowed by
     * the caller before it fits.
     */
    @Nullable
    private final Integer use_free;
    @Nullable
    private final String network_type;
    @Nullable
    private final Integer use_proxy;
    @Nullable
    private final Integer use_battery;
    /**
     * use_cpu is a Long while the neighbouring use_battery is an Integer; callers must box each to
     * its declared type because there are no overloads.
     */
    @Nullable
    private final Long use_cpu;
    /**
     * address_auth, pic_auth and notify_auth are plain Integers; this class defines no allowed set
     * of values for them.
     */
    @Nullable
    private final Integer address_auth;
    @Nullable
    private final Integer pic_auth;
    @Nullable
    private final Integer notify_auth;
    @Nullable
    private final String distinct_id;
    @Nullable
    private final String os_brand;
    @Nullable
    private final String supported_abi;

    /**
     * Copies all 22 arguments straight into the final fields with no validation, so the object
     * never changes afterwards. The order follows the field declarations, and adding a field means
     * extending this signature and every call site.
     */
    public DeviceInfo4Start(@Nullable String model, @Nullable Integer screen_height, @Nullable Integer screen_width, @Nullable Integer os_version, @Nullable Integer app_version, @Nullable String carrier, @Nullable Long ram, @Nullable Long app_use_ram, @Nullable Long disk, @Nullable Long free_disk, @Nullable Long use_disk, @Nullable Integer use_free, @Nullable String network_type, @Nullable Integer use_proxy, @Nullable Integer use_battery, @Nullable Long use_cpu, @Nullable Integer address_auth, @Nullable Integer pic_auth, @Nullable Integer notify_auth, @Nullable String distinct_id, @Nullable String os_brand, @Nullable String supported_abi) {
        this.model = model;
        this.screen_height = screen_height;
        this.screen_width = screen_width;
        this.os_version = os_version;
        this.app_version = app_version;
        this.carrier = carrier;
        this.ram = ram;
        this.app_use_ram = app_use_ram;
        this.disk = disk;
        this.free_disk = free_disk;
        this.use_disk = use_disk;
        this.use_free = use_free;
        this.network_type = network_type;
        this.use_proxy = use_proxy;
        this.use_battery = use_battery;
        this.use_cpu = use_cpu;
        this.address_auth = address_auth;
        this.pic_auth = pic_auth;
        this.notify_auth = notify_auth;
        this.distinct_id = distinct_id;
        this.os_brand = os_brand;
        this.supported_abi = supported_abi;
    }

    @Nullable
    public final Integer getAddress_auth() {
        return this.address_auth;
    }

    @Nullable
    public final Long getApp_use_ram() {
        return this.app_use_ram;
    }

    @Nullable
    public final Integer getApp_version() {
        return this.app_version;
    }

    @Nullable
    public final String getCarrier() {
        return this.carrier;
    }

    @Nullable
    public final Long getDisk() {
        return this.disk;
    }

    @Nullable
    public final String getDistinct_id() {
        return this.distinct_id;
    }

    @Nullable
    public final Long getFree_disk() {
        return this.free_disk;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Nullable
    public final String getNetwork_type() {
        return this.network_type;
    }

    @Nullable
    public final Integer getNotify_auth() {
        return this.notify_auth;
    }

    @Nullable
    public final String getOs_brand() {
        return this.os_brand;
    }

    @Nullable
    public final Integer getOs_version() {
        return this.os_version;
    }

    @Nullable
    public final Integer getPic_auth() {
        return this.pic_auth;
    }

    @Nullable
    public final Long getRam() {
        return this.ram;
    }

    @Nullable
    public final Integer getScreen_height() {
        return this.screen_height;
    }

    @Nullable
    public final Integer getScreen_width() {
        return this.screen_width;
    }

    @Nullable
    public final String getSupported_abi() {
        return this.supported_abi;
    }

    @Nullable
    public final Integer getUse_battery() {
        return this.use_battery;
    }

    @Nullable
    public final Long getUse_cpu() {
        return this.use_cpu;
    }

    @Nullable
    public final Long getUse_disk() {
        return this.use_disk;
    }

    @Nullable
    public final Integer getUse_free() {
        return this.use_free;
    }

    @Nullable
    public final Integer getUse_proxy() {
        return this.use_proxy;
    }
}
