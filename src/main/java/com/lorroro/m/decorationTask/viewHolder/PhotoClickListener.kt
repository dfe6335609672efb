/*
 * Forwards every click on the view it is attached to to the given ItemClickListener, passing the
 * clicked view.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.View
import com.lorroro.m.decorationTask.DecorationTaskItemFragment.ItemClickListener

class PhotoClickListener(private val clickListener: ItemClickListener) : View.OnClickListener {

    override fun onClick(v: View) {
        clickListener.onItemClick(v)
    }
}
