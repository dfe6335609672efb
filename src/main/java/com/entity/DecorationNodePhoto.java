/*
 * Plain holder that pairs an integer type with a PhotoListInfo and has no Parcel support.
 */
package com.entity;

public class DecorationNodePhoto  {
    public int type;
    public PhotoListInfo photo;
}
