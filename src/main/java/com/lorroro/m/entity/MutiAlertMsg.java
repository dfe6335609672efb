/*
 * Describes an alert with a title, a description and buttons, each with its own title, url, color
 * and bold flag.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class MutiAlertMsg {
    public String desc;
    public String title;
    public ArrayList<Button> buttons = new ArrayList<>();

    public static class Button {
        public String title;
        public String url;
        public String color;
        public boolean bold;
    }
}
