/*
 * Plain holder for idea book results: a keywork string, two IdeaBookInfo lists, an all_photo entry
 * and an is_over flag. toString prints all of them except is_over.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookList {
    public String keywork;
    public ArrayList<IdeaBookInfo> list = new ArrayList<>();
    public List<IdeaBookInfo> idea_book = new ArrayList<>();
    public IdeaBookInfo all_photo;
    public int is_over;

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
