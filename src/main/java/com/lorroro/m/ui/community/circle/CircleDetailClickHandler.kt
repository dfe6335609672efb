/*
 * Routes a tap at a list position to the detail page of the circle that the item's photo belongs
 * to.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo
import com.lorroro.m.router.RouteNavigator

class CircleDetailClickHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val contentInfo = fragment.list[position]
        // If any link in this chain is null, the route receives a null circle id.
        val circleId = contentInfo.photo?.photo_info?.circle_info?.circleId
        val statSign = contentInfo.photo?.statSign ?: ""
        RouteNavigator.toCircleDetail(circleId, statSign, fragment.prePage)
    }
}
