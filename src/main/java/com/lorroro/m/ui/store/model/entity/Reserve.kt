/*
 * Mutable reservation form whose area, city_id and phone all start as empty strings.
 */
package com.lorroro.m.ui.store.model.entity

data class Reserve(
    var area: String = "",
    var city_id: String = "",
    var phone: String = ""
)
