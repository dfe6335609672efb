/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept through it live at activity
 * level.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FeedRecommendWaterFallFragment1ViewModelStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException while the fragment has no activity.
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
