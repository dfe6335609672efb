/*
 * Holds one RecyclerView item view and adds no fields or binding of its own.
 */
package com.lorroro.m.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ManagerHomeArticleBottomViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object

}
