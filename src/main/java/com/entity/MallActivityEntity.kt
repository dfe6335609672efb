/*
 * Holder for one mall activity: icon, id, title and type.
 */
package com.entity

class MallActivityEntity(
    val icon: String,
    val id: Int,
    val title: String,
    val type: Int
)
