/*
 * Holds a list of tag strings, empty rather than null by default.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class TagListInfo {
    public List<String> tags = new ArrayList<>();
}
