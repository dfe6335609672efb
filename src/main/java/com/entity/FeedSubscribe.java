/*
 * Two string fields: a label and a subscribe tag.
 */
package com.entity;

public class FeedSubscribe {
    public String label;
    public String subscribe_tag;

}
