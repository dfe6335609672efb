/*
 * Holds a title, a description and one button for designer authentication. Both classes are
 * Serializable, so the whole object graph can go through Java serialization.
 */
package com.lorroro.m.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesignerAuthInfo implements Serializable {

    public String title;
    public String desc;
    /**
     * Gson fills authButton from the JSON key button, not from the field name.
     */
    @SerializedName("button")
    public DesignerAuthInfoButton authButton;

    public static class DesignerAuthInfoButton implements Serializable {
        public String text;
        public String link;
        public int type;
    }
}
