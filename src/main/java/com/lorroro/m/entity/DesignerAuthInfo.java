package com.lorroro.m.entity;

import com.google.gson.annotations.SerializedName;

public class DesignerAuthInfo {

    public String title;
    public String desc;
    /**
     * The JSON key is "button". The field can be renamed freely, but changing the annotation value
     * breaks parsing.
     */
    @SerializedName("button")
    public DesignerAuthInfoButton authButton;

    public static class DesignerAuthInfoButton {
        public String text;
        public String link;
        public int type;
    }
}
