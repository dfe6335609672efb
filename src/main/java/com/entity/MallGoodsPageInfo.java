package com.entity;

/**
 * A plain holder that is not Parcelable; both fields stay null until assigned.
 */
public class MallGoodsPageInfo {

    public SkuFilter skuList;
    public MallGoodsInfo mallGoodsInfo;
}
