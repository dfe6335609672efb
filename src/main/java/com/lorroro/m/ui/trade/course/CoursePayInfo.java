/*
 * Course payment option: a display name and whether it is selected.
 */
package com.lorroro.m.ui.trade.course;

public class CoursePayInfo {
    public String name;
    public boolean selected;
}
