/*
 * Holds a list of SkuInfo entries that starts empty.
 */
package com.entity;

import java.util.ArrayList;

public class ReplaceGoodsEntity {

    public ArrayList<SkuInfo> list = new ArrayList<>();

}
