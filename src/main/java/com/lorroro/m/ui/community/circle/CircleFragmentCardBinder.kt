/*
 * Binds a circle card item, choosing the header style and the owner listener by whether the photo
 * carries circle info.
 */
package com.lorroro.m.ui.community.circle

import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.m.ui.community.circle.viewholder.CircleItemExt
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader
import kotlin.jvm.functions.Function3

class CircleFragmentCardBinder(private val fragment: CircleFragment) :
    Function3<ViewBinding, ContentInfo, Int, Unit> {
    override fun invoke(viewBinding: ViewBinding, entity: ContentInfo, position: Int) {
        // Photos with circle info get the circle header and CardOwnerListener, and all others get
        // the default header and CardAltOwnerListener. Both branches cast the binding to
        // ItemCircleCardBinding, so any other binding type throws ClassCastException.
        if (entity.photo.photo_info.circle_info != null) {
            CircleItemExt.bindCircleCard(
                viewBinding as ItemCircleCardBinding,
                entity,
                position,
                CircleCommonHeader.circleHeaderType(),
                CardOwnerListener(fragment)
            )
        } else {
            CircleItemExt.bindCircleCard(
                viewBinding as ItemCircleCardBinding,
                entity,
                position,
                CircleCommonHeader.defaultHeaderType(),
                CardAltOwnerListener(fragment)
            )
        }
    }
}
