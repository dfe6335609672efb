/*
 * Holds three task counts, total, done and undone, with no code tying them together.
 */
package com.lorroro.m.entity;

public class DecorationTaskCounter {

    public int total;
    public int done;
    public int undone;
}
