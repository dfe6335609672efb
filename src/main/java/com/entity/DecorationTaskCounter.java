/*
 * Three plain integer counters named total, done and undone, with no code linking them.
 */
package com.entity;

public class DecorationTaskCounter {

    public int total;
    public int done;
    public int undone;
}
