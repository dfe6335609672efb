/*
 * Holder for one menu entry: title, desc, type and sub_type.
 */
package com.entity

class Menu(
    val title: String,
    val desc: String,
    val type: String,
    val sub_type: String
)
