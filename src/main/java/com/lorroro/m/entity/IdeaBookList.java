/*
 * Holds a keyword with two separately filled IdeaBookInfo lists, both starting empty, plus one
 * all_photo entry that stays null unless set; toString prints all four.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookList {
    public String keywork;
    public ArrayList<IdeaBookInfo> list = new ArrayList<>();
    public List<IdeaBookInfo> idea_book = new ArrayList<>();
    public IdeaBookInfo all_photo;

    @Override
    public String toString() {
        return "IdeaBookList{" +
                "keywork='" + keywork + '\'' +
                ", list=" + list +
                ", idea_book=" + idea_book +
                ", all_photo=" + all_photo +
                '}';
    }
}
