/*
 * Implements DecorationTaskItemFragment.ItemClickListener with item and wiki click handlers whose
 * bodies are empty.
 */
package com.lorroro.m.ui.publishPhoto.v.main

import android.view.View
import com.lorroro.m.decorationTask.DecorationTaskItemFragment

class ItemClickListenerImpl : DecorationTaskItemFragment.ItemClickListener {
    override fun onItemClick(v: View) {

    }

    override fun onWikiClick(v: View) {

    }

}
