/*
 * Returns a new BehaviorModel each time this function object is invoked.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.m.ui.model.BehaviorModel

internal object BehaviorViewModelBehaviorRepositoryFactory : () -> BehaviorModel {

    override fun invoke() = BehaviorModel()

}
