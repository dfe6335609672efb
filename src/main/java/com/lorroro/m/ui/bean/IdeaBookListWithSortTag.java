/*
 * Holds a keywork string and an IdeaBookInfo list that starts empty.
 */
package com.lorroro.m.ui.bean;

import java.util.ArrayList;

public class IdeaBookListWithSortTag {
    public String keywork;
    public ArrayList<IdeaBookInfo> list = new ArrayList<>();
}
