/*
 * Pairs a content string with an integer total count value.
 */
package com.lorroro.m.ui.trade.store.model.entity

class SaleInfo (val content: String, val total: Int)
