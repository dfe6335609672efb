/*
 * Holds a list of SkuInfo items that starts out empty.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class ReplaceGoodsEntity {
    public ArrayList<SkuInfo> list;

    public ReplaceGoodsEntity(){
        list = new ArrayList<>();
    }
}
