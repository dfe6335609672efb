/*
 * Holds a text string together with its color and Float font value.
 */
package com.entity

data class Title(
    val color: String,
    val font: Float,
    val text: String,
)
