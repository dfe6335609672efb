/*
 * Inflates a recommend-note item binding with attachToParent false, so the caller adds the view;
 * position is ignored.
 */
package com.lorroro.m.ui.photo.note

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemRecommendNoteBinding

internal  object RecommendNoteBindingFactory :  ((ViewGroup, Int) -> ItemRecommendNoteBinding) {
    override fun invoke(parent: ViewGroup, position:Int):ItemRecommendNoteBinding{
        return  ItemRecommendNoteBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }
}
