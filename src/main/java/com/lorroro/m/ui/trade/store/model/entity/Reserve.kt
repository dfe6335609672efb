/*
 * All fields default to 0 or empty strings, allowing no-argument construction and later filling.
 */
package com.lorroro.m.ui.trade.store.model.entity

data class Reserve(var type: Int = 0,
                   var area_code: String = "",
                   var area_name: String = "",
                   var phone: String = "",
                   var etPhone: String = "",
                   var etCode: String = "")
