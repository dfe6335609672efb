/*
 * Pairs a category id with a title; both are non-null.
 */
package com.entity

class BrandShopTag(
    val category_id: String,
    val title: String
)
