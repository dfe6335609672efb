/*
 * Holds a Serializable title, description and button. Gson fills authButton from the JSON key
 * "button".
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesignerAuthInfo implements Serializable {
    public String title;
    public String desc;
    @SerializedName("button")
    public DesignerAuthInfoButton authButton;

    /**
     * Must itself be Serializable because the outer Serializable class holds it as a field.
     */
    public static class DesignerAuthInfoButton implements Serializable {
        public int type;
        public String text;
        public String link;
    }
}
