/*
 * Forwards any exception from this request unchanged to the given BehaviorViewModel's postError.
 */
package com.lorroro.m.ui.viewModel

class ClocsAdError internal constructor(private val viewModel: BehaviorViewModel) :(Exception)->Unit{
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }

}
