package com.lorroro.m.ui.trade.wikiList;

/**
 * Kind of change made to an album, with one constant per operation.
 */
public enum AlbumStatus {
    ADD,//新增
    DELETE,//删除
    CHANGE//更新
}
