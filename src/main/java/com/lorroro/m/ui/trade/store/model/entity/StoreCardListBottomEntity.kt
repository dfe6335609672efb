/*
 * Pairs an integer type with a size value for the bottom entity.
 */
package com.lorroro.m.ui.trade.store.model.entity

class StoreCardListBottomEntity(val type: Int, val size: Int)
