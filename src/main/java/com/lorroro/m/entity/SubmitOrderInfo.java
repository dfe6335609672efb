/*
 * Holds the order number returned for a submitted order, kept as a string.
 */
package com.lorroro.m.entity;

public class SubmitOrderInfo {


    /**
     * order_no : 18053000000000016
     */

    public String order_no;
}
