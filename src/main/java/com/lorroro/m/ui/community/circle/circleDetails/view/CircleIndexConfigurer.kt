/*
 * Assigns each of the six CircleIndexListeners callbacks a handler built on the same fragment, and
 * every handler treats its Int as a position in fragment.list. CircleItemDialogOpener passes this
 * configurer to fragment.showDialog.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.lorroro.m.ui.community.circle.viewholder.CircleIndexListeners

/**
 * Wires up circle item callbacks when a dialog is opened.
 */
class CircleIndexConfigurer(
    private val fragment: CircleDetailsFragment
) : (CircleIndexListeners) -> Unit {
    override fun invoke(listeners: CircleIndexListeners) {
        listeners.setOnItemClick(ItemExposureReporter(fragment))
        listeners.setOnItemLongClick(FavoriteContentToggle(fragment))
        listeners.setOnFooterClick(PhotoEntryOpener(fragment))
        listeners.setOnPageChange(DeleteDialogShower(fragment))
        listeners.setOnHeaderClick(ShareDialogOpener(fragment))
        listeners.setOnEmptyClick(HideConfirmDialogShower(fragment))
    }
}
