/*
 * Holds the row view and its question text view, looked up once at creation so each rebind reuses
 * them.
 */
package com.lorroro.m.ui.decoration.tab2.designer.devise

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.noober.background.view.BLTextView

class ArrayAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var rootView: View = view
    var questionText: BLTextView = view.findViewById(R.id.question)

}
