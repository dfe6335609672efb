/*
 * Pairs an int type code with one PhotoListInfo and has no parcel support.
 */
package com.lorroro.m.entity;

public class DecorationNodePhoto {

    public int type;
    public PhotoListInfo photo;
}
