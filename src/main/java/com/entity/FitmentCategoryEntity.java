/*
 * Wrapper holding one list of category entries; the list starts null.
 */
package com.entity;

import java.util.List;

/**
 * 装修攻略分类数据
 */

public class FitmentCategoryEntity {
    public List<FitmentCategoryInfo> list;
}
