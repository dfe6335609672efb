/*
 * Plain data that holds only an integer id.
 */
package com.lorroro.m.entity;

public class CardInfo {
    public int id;

}
