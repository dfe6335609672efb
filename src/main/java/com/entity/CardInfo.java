/*
 * Holds a single int id for a card, which is 0 until assigned.
 */
package com.entity;

public class CardInfo {
    public int id;
}
