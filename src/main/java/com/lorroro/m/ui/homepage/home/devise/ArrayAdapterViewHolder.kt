/*
 * Holds one row view and looks up its question text view once, when the holder is created.
 */
package com.lorroro.m.ui.homepage.home.devise

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.noober.background.view.BLTextView

class ArrayAdapterViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    val question: BLTextView = view.findViewById(R.id.question)
}
