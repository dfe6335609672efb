package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable. tasks starts as an empty list and expand starts as true.
 */
public class DecorationTaskCategory {
    public int id;
    public String name;
    public boolean expand = true;
    public List<DecorationTask> tasks;

    public DecorationTaskCategory(){
        tasks = new ArrayList<>();
    }
}
