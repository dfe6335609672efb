/*
 * Data holder for a province with its id, its name and its cities, which start as an empty list.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class AcceptProvince {
    public int province_id;
    public String province_name;
    public ArrayList<AcceptCity> citys = new ArrayList<>();
}
