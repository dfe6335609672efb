/*
 * Generic holder of rows; the list starts empty, so it is non-null unless replaced.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class ApiModelList <T>{
    public ArrayList<T> rows = new ArrayList<>();
}
