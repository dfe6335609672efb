/*
 * Top-level holder of the province list, which starts empty rather than null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class AcceptList {
    public ArrayList<AcceptProvince> data = new ArrayList<>();
}
