/*
 * A JSON-shaped record of library, operating-system, device, app and screen properties, plus
 * distinct_id, channel and isProxy. When a serializer maps field names straight to keys, as Gson
 * does by default, the output keys keep the leading $. toString is the only logic, and it prints
 * every field for logging.
 */
package com.entity;

public class ShenCeJson {
    public String $lib;
    public String $lib_version;
    public String $os;
    public String $os_version;
    public String $manufacturer;
    public String $model;
    public String $app_version;
    /**
     * Screen height and width are ints, while the other device properties are strings.
     */
    public int $screen_height;
    public int $screen_width;
    public String $carrier; // 运营商
    public String distinct_id;
    public String channel;
    public int isProxy;

    @Override
    public String toString() {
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
                ", isProxy='" + isProxy + '\'' +
                '}';
    }
}
