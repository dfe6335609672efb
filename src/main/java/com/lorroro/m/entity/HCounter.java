/*
 * Four interaction counts, each defaulting to 0.
 */
package com.lorroro.m.entity;

public class HCounter {
    public int favorite;
    public int like;
    public int comment;
    public int share;
}
