/*
 * Immutable holder for a named place's province, city, area, address and Location.
 */
package com.lorroro.m.ui.decoration.model.entity

data class DesignerAddressBackEntity(
        val address: String,
        val area: String,
        val city: String,
        val location: Location,
        val name: String,
        val province: String
)
