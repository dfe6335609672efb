/*
 * Error callback for the position-keyed request; it only forwards the exception to postError.
 */
package com.lorroro.m.ui.viewModel

class DisLikePhotoPositionError internal constructor( private val viewModel: BehaviorViewModel): (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }

}
