/*
 * Wraps the category list; because this is a data class, equality compares the list.
 */
package com.lorroro.m.ui.store.model.entity

import java.util.ArrayList

data class CategoryArrayEntity(
    val list: ArrayList<Category>

)
