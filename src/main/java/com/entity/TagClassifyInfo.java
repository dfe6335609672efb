/*
 * Holds a list of name and link tags, a from code, and a position defaulting to -1.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class TagClassifyInfo {

    public int position = -1;
    public int from;
    public List<Tag> list = new ArrayList<>();

    public static class Tag {
        public String name;
        public String link;
    }
}
