/*
 * Does nothing when run; CircleDetailsActivity passes it to the beta-circle tip dialog opened from
 * the join buttons.
 */
package com.lorroro.m.ui.circle.circleDetails

internal object BetaLeaveTipDismissCallback : () -> Unit {
    override fun invoke() {}
}
