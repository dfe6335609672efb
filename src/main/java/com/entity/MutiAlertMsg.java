/*
 * Describes an alert with a title, a description and an ordered list of buttons, each holding a
 * URL, a title, a colour string and a bold flag.
 */
package com.entity;

import java.util.ArrayList;

public class MutiAlertMsg {

    public String title;

    public String desc;

    public ArrayList<Button> buttons = new ArrayList<>();

    public static class Button {

        public String url;

        public String title;

        public String color;

        public boolean bold;
    }
}
