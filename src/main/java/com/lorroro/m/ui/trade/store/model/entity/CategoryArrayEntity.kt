/*
 * Wraps the list returned by store/categorylist. Equality compares the lists element by element.
 */
package com.lorroro.m.ui.trade.store.model.entity

import java.util.ArrayList

data class CategoryArrayEntity(
    val list: ArrayList<Category>
)
