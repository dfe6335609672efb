package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskCategory {

    public int id;
    /**
     * Categories start expanded, and tasks starts as an empty, mutable list.
     */
    public boolean expand=true;
    public String name;
    public List<DecorationTask> tasks=new ArrayList<>();
}
