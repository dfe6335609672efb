/*
 * Supplies the default ViewModel factory of the fragment's host activity each time it is invoked.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FeedRecommendWaterFallFragment1ViewModelFactoryProvider4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // only after attachment.
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
