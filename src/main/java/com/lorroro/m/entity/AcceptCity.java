/*
 * Data holder for a city with its id, its name and the areas under it; the list starts empty.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class AcceptCity {
    public int city_id;
    public String city_name;
    public List<AcceptArea> areas = new ArrayList<>();
}
