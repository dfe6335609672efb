/*
 * Pairs sale content text with an integer total; the class body is empty.
 */
package com.lorroro.m.ui.store.model.entity

class SaleInfo(
    val content: String,
    val total: Int
) {

}
