/*
 * Wraps a single OrderCounter and has no behaviour of its own.
 */
package com.entity;

public class MallOrderCounterSummary {
    public OrderCounter orderCounter;
}
