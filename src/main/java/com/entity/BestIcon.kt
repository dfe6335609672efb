package com.entity

/**
 * 选购商标 icon
 */
data class BestIcon(
        val text: String? = null,
		val icon: String? = null,
		val background: String? = null
)
