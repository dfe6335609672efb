/*
 * Plain data holder for device and app properties plus distinct_id and channel, with a toString
 * that lists every field. No @SerializedName is present, so a Gson mapping uses the field names as
 * written, $ included, e.g. the key "$os".
 */
package com.lorroro.m.entity;

public class ShenCeJson {
    public String $lib;
    public String $lib_version;
    public String $os;
    public String $os_version;
    public String $manufacturer;
    public String $model;
    public String $app_version;
    public int $screen_height;
    public int $screen_width;
    public String $carrier;
    public String distinct_id;
    public String channel;

    @Override
    public String toString() {
        // Strings are printed inside single quotes and the two int screen sizes without quotes, so
        // an unset string shows as 'null' and an unset size as 0.
        return "ShenCeJson{" +
                "$lib='" + $lib + '\'' +
                ", $lib_version='" + $lib_version + '\'' +
                ", $os='" + $os + '\'' +
                ", $os_version='" + $os_version + '\'' +
                ", $manufacturer='" + $manufacturer + '\'' +
                ", $model='" + $model + '\'' +
                ", $app_version='" + $app_version + '\'' +
                ", $screen_height=" + $screen_height +
                ", $screen_width=" + $screen_width +
                ", $carrier='" + $carrier + '\'' +
                ", distinct_id='" + distinct_id + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
