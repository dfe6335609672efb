/*
 * Pairs a keyword with an IdeaBookInfo list that starts empty rather than null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class IdeaBookListWithSortTag {
    public String keywork;
    public ArrayList<IdeaBookInfo> list = new ArrayList<>();
}
