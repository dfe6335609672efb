package com.lorroro.m.entity;

public class GoodsErrorEntity {
    public String name = "";
    /**
     * A fresh instance starts unchecked, with an empty name and type, so none of its fields are
     * null.
     */
    public boolean isCheck = false;
    //发布 publish
    //修改 edit
    public String type = "";
}
