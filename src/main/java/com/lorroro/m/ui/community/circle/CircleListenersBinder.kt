/*
 * Attaches one handler to each callback of CircleIndexListeners. Each handler is built around the
 * same fragment, so it reads that fragment's current list and view model only when it fires.
 */
package com.lorroro.m.ui.community.circle

import com.lorroro.m.ui.community.circle.viewholder.CircleIndexListeners

class CircleListenersBinder(
    private val fragment: CircleFragment
) : Function1<CircleIndexListeners, Unit> {
    override fun invoke(listeners: CircleIndexListeners) {
        // The position-based handlers index fragment.list directly, so the positions they receive
        // must match that list.
        listeners.setOnItemClick(ReportExposureHandler(fragment))
        listeners.setOnItemLongClick(FavoriteContentHandler(fragment))
        listeners.setOnFooterClick(OpenPhotoEntryHandler(fragment))
        listeners.setOnPageChange(ShowDeleteDialogHandler(fragment))
        listeners.setOnHeaderClick(SharePhotoHandler(fragment))
        listeners.setOnRetryClick(ShieldCircleConfirmHandler(fragment))
    }
}
