/*
 * Plain data holder for a guide tag: its text, a count starting at 0, and a showResult flag that
 * toString leaves out.
 */
package com.lorroro.m.ui.acitivty.homepage.topic.liveguide;

public class GuideTag {

    /**
     * tag
     */
    public String tag;
    /**
     * num
     */
    public int num = 0;
    public boolean showResult = false;

    @Override
    public String toString() {
        return "GuideTag{" +
                "tag='" + tag + '\'' +
                ", num=" + num +
                '}';
    }
}
