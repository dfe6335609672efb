/*
 * Pairs a type and statSign string with a non-null ThingsAroundEntity payload.
 */
package com.entity

data class ThingsAround(
    val type: String,
    val statSign: String,
    val info: ThingsAroundEntity,
)
