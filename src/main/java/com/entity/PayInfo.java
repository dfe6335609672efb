/*
 * String fields of a payment request, filled from JSON by Gson.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

public class PayInfo {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * package is a reserved word in Java, so the JSON key is mapped onto packagee.
     */
    @SerializedName("package")
    public String packagee;
    public String sign;
}
