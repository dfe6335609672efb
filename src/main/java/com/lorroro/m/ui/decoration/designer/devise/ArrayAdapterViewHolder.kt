/*
 * Holds an option row's root view and looks up its text view once, so binding does not repeat the
 * search.
 */
package com.lorroro.m.ui.decoration.designer.devise

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.noober.background.view.BLTextView

class ArrayAdapterViewHolder(private val rootView : View) : RecyclerView.ViewHolder(rootView){

    val questionView : BLTextView = rootView.findViewById(R.id.question)

}
