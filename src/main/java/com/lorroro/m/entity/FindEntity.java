/*
 * Response with RowsInfo rows in data.
 */
package com.lorroro.m.entity;

import java.util.List;

public class FindEntity extends BaseEntity {
    public List<RowsInfo> data;
}
