package com.entity;

import com.google.gson.annotations.SerializedName;

public class DesignerAuthInfo {
    public String title;
    public String desc;
    /**
     * The JSON key is "button". The Java name can change, but the annotation value cannot.
     */
    @SerializedName("button")
    public DesignerAuthInfoButton authButton;

    public static class DesignerAuthInfoButton {
        public int type;
        public String text;
        public String link;
    }
}
