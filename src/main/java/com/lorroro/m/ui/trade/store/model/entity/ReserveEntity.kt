/*
 * Area, phone and store activity fields are all nullable, so any may be absent.
 */
package com.lorroro.m.ui.trade.store.model.entity

data class ReserveEntity(val area_code: String?, val area_name: String?, val phone: String?, val store_activity: List<StoreActivity>?)
