/*
 * Holds a keywork string and a list of IdeaBookInfo, with the list starting empty.
 */
package com.entity;

import java.util.ArrayList;

/**
 * 带顶部tag的
 */
public class IdeaBookListWithSortTag {
    public String keywork;
    public ArrayList<IdeaBookInfo> list = new ArrayList<>();
}
