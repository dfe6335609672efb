/*
 * Holds a list of Aggregation items parsed into the field named data.
 */
package com.lorroro.m.entity;

import com.lorroro.m.ui.acitivty.searchTag.base.Aggregation;

import java.util.ArrayList;

public class AggregationList{
    public ArrayList<Aggregation> data;
}
