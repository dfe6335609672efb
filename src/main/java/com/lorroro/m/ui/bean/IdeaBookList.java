/*
 * Holds a keywork string, two IdeaBookInfo lists (list and idea_book, both starting empty) and one
 * all_photo entry. toString prints all four, using each IdeaBookInfo's own toString.
 */
package com.lorroro.m.ui.bean;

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
