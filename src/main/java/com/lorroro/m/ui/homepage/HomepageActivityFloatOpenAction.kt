/*
 * Tells the activity's home page view model to close the float, identified by the entity's type
 * and the float's id.
 */
package com.lorroro.m.ui.homepage

import com.entity.HomeFloatEntity

class HomepageActivityFloatOpenAction(
    private val activity: HomepageActivity,
    private val entity: HomeFloatEntity,
    private val floatEntity: HomeFloatEntity.FloatEntity,
) : () -> Unit {

    override fun invoke() {
        activity.mHomePageViewModel.closeFloat(entity.type, floatEntity.id)
    }
}
