/*
 * Immutable data class holding one store activity's title and description.
 */
package com.lorroro.m.ui.trade.store.model.entity

data class StoreActivity(val desc: String, val title: String)
