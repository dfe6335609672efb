/*
 * Declares a view holder with no fields or methods and an empty companion.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import androidx.recyclerview.widget.RecyclerView

class DecorateCompanyHeadVideoHolder protected constructor() : RecyclerView.ViewHolder(null) {
    companion object
}
