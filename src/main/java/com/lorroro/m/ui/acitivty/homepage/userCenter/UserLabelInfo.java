/*
 * One cell of the user-center grid: the display title that also selects the click target, the
 * count text, and a drawable resource id for the icon.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

class UserLabelInfo {

    public String title;
    public String num;
    public int pic;

    @Override
    public String toString() {
        return "UserLabelInfo{" +
                "title=" + title +
                ", num='" + num + '\'' +
                ", pic=" + pic +
                '}';
    }
}
