/*
 * Bundles a list of MallGoodsInfo with integer total and is_over values.
 */
package com.lorroro.m.ui.store.model.entity

import com.entity.MallGoodsInfo

class WikiArrayEntity(val list:ArrayList<MallGoodsInfo>,val total:Int,val is_over:Int)
