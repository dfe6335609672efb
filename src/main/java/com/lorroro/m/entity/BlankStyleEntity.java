package com.lorroro.m.entity;

import com.google.gson.annotations.Expose;

public class BlankStyleEntity {
    @Expose
    public int style_type = 0;
    @Expose
    public int start;
    @Expose
    public int length;

    public int end;
}
