/*
 * Returns a new AttentionTopicModel each time this function object is invoked.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.m.ui.model.AttentionTopicModel

internal object BehaviorViewModelAttentionTopicRepositoryFactory : () -> AttentionTopicModel {

    override fun invoke() = AttentionTopicModel()

}
