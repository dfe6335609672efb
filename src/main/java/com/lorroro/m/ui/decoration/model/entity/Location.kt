/*
 * Latitude and longitude held as non-null strings rather than numbers.
 */
package com.lorroro.m.ui.decoration.model.entity

data class Location(val lat: String, val lng: String)
