/*
 * Holds a type, a position and an isShowEmpty flag defaulting to false.
 */
package com.lorroro.m.ui.trade.store.model.entity

class StoreCardListTitleEntity(val type: Int, val position: Int, val isShowEmpty: Boolean = false)
