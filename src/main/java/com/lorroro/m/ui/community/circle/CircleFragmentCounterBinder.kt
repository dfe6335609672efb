/*
 * Builds a DataChangeBinder that watches a photo's counters and returns it to the caller. When a
 * matching update arrives, the binder writes the new counts back into the photo and refreshes the
 * card's operation bar.
 */
package com.lorroro.m.ui.community.circle

import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.vmmaping.applyToPhotoList
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import kotlin.jvm.functions.Function2

object CircleFragmentCounterBinder : Function2<ViewBinding, ContentInfo, Any> {
    override fun invoke(viewBinding: ViewBinding, contentInfo: ContentInfo): Any {
        val counter = DataChangeBinder().apply {
            bind(contentInfo.photo.toCounterEntity())
            // Updates for other photos are dropped by comparing ids, and TextUtils.equals also
            // counts two null ids as a match.
            setCallback { counter: Any ->
                if (counter is CounterEntity && TextUtils.equals(
                        counter.id,
                        contentInfo.photo.photo_info.id
                    )
                ) {
                    contentInfo.photo.applyToPhotoList(counter)
                    // Counts are written into the photo first, so the operation bar reinitialises
                    // from the updated values. Bindings that are not cards get only the data
                    // update.
                    if (viewBinding is ItemCircleCardBinding) {
                        viewBinding.irOperation.initCircleReactiveOperation(
                            contentInfo.photo
                        )
                    }
                }
            }
        }
        return counter
    }
}
