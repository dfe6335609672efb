/*
 * Plain list of FeedTag.
 */
package com.lorroro.m.entity;

import java.util.List;

public class FeedTagList {

    public List<FeedTag> tags;
}
