/*
 * Immutable data class pairing a title's text with its color, alpha and size.
 */
package com.entity

data class DesignerRankingTitleInfo(
        val color: String,

        val alpha: Float,

        val size: Int,

        val title: String
)
