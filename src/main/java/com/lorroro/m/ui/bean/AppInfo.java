/*
 * Carries app-level settings: an AndroidInfo with version and download details, plus a string
 * switch and two integer bind-phone push values, with a getter and setter for each. AppInfo's
 * toString prints only the nested AndroidInfo, so the other three fields never appear in its text,
 * while AndroidInfo's toString lists all five of its fields.
 */
package com.lorroro.m.ui.bean;

/**
 * @brief 版本升级信息
 **/

public class AppInfo {
    private AndroidInfo android;
    private String httpsSwitch;
    /**
     * Stored as an int with no range checks; its meaning is left to callers.
     */
    private int bindPhonePush;
    private int bindPhonePushDay;

    public int getBindPhonePushDay() {
        return bindPhonePushDay;
    }

    public void setBindPhonePushDay(int bindPhonePushDay) {
        this.bindPhonePushDay = bindPhonePushDay;
    }

    public int getBindPhonePush() {
        return bindPhonePush;
    }

    public void setBindPhonePush(int bindPhonePush) {
        this.bindPhonePush = bindPhonePush;
    }

    public AndroidInfo getAndroid() {
        return android;
    }

    public void setAndroid(AndroidInfo android) {
        this.android = android;
    }

    public String getHttpsSwitch() {
        return httpsSwitch;
    }

    public void setHttpsSwitch(String httpsSwitch) {
        this.httpsSwitch = httpsSwitch;
    }

    /**
     * ver_code is an int and ver_name a String, so only ver_code can be compared numerically.
     * Every field is plain storage with no checks.
     */
    public static class AndroidInfo {
        private String ver_name;
        private int ver_code;
        private String download_url;
        private String hash_code;
        private String update_info;

        public String getHash_code() {
            return hash_code;
        }

        public void setHash_code(String hash_code) {
            this.hash_code = hash_code;
        }

        public String getVer_name() {
            return ver_name;
        }

        public void setVer_name(String ver_name) {
            this.ver_name = ver_name;
        }

        public int getVer_code() {
            return ver_code;
        }

        public void setVer_code(int ver_code) {
            this.ver_code = ver_code;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdate_info() {
            return update_info;
        }

        public void setUpdate_info(String update_info) {
            this.update_info = update_info;
        }

        @Override
        public String toString() {
            return "AndroidInfo{" + "ver_name='" + ver_name + '\'' + ", ver_code="
                    + ver_code + ", download_url='" + download_url + '\'' + ", hash_code='" + hash_code + '\''
                    + ", update_info='" + update_info + '\'' + '}';
        }
    }

    @Override
    public String toString() {
        return "AppInfo{" + "android=" + android + '}';
    }
}
