package com.lorroro.m.ui.community.circle.circleDetails.view

/**
 * Opens the contextual menu for a circle content item.
 */
class CircleItemDialogOpener(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Builds a new configurer on each open, so each dialog gets fresh handlers bound to this
        // fragment.
        fragment.showDialog(position, CircleIndexConfigurer(fragment))
    }
}
