/*
 * Wraps a list of TagInfo tabs in a single tags field.
 */
package com.lorroro.m.ui.bean;

import java.util.List;

public class TagList {

    public List<TagInfo> tags;
}
