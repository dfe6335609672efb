/*
 * Holds an inflated row view and its question text view, found by R.id.question, for ArrayAdapter
 * to bind.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.noober.background.view.BLTextView

class ArrayAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var rootView: View = view
    var questionText: BLTextView = view.findViewById(R.id.question)
}
