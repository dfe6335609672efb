/*
 * Does nothing when run; CircleDetailsActivity passes it to the beta-circle tip dialog opened from
 * the publish button.
 */
package com.lorroro.m.ui.circle.circleDetails

internal object BetaTipDismissCallback : () -> Unit {
    override fun invoke() {}
}
