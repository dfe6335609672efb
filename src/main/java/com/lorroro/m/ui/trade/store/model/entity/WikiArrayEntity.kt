/*
 * Pairs a MallGoodsInfo list with total and is_over integers; no field is nullable.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.entity.MallGoodsInfo

import java.util.ArrayList

class WikiArrayEntity(val list: ArrayList<MallGoodsInfo>, val total: Int, val is_over:Int);
