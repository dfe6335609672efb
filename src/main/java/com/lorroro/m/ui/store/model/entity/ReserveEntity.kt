/*
 * Read-only reservation data: nullable area, city and phone, plus an optional store_activity list.
 */
package com.lorroro.m.ui.store.model.entity

data class ReserveEntity(
    val area: String?,
    val city_id: String?,
    val phone: String?,
    val store_activity: List<StoreActivity>?
)
