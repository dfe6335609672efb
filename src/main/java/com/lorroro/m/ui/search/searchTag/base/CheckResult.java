/*
 * Gson model for a validity-check reply; isValid defaults to "0" and link to empty when their keys
 * are absent.
 */
package com.lorroro.m.ui.search.searchTag.base;

import com.google.gson.annotations.SerializedName;

public class CheckResult {

    @SerializedName("is_vaild")
    public String isValid = "0";
    @SerializedName("link")
    public String link = "";

    @Override
    public String toString() {
        return "checkData{" +
                "is_vaild='" + isValid + '\'' +
                ", relas='" + link + '\'' +
                '}';
    }
}
