package com.lorroro.m.base

import androidx.viewbinding.ViewBinding

/**
 * A [BaseFragment] that tells its subclass when the user sees it: [onFirstUserVisible] the first
 * time, [onUserVisible] each time after, [onUserInvisible] when it leaves the screen. A page of a
 * pager that still uses the visible hint counts as seen only while the hint is set.
 */
abstract class BaseLazyFragment<T : ViewBinding> : BaseFragment<T>() {

    private var isFirstVisible = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            if (isVisibleToUser) dispatchUserVisible() else onUserInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && !isHidden) {
            dispatchUserVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint && !isHidden) {
            onUserInvisible()
        }
    }

    private fun dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false
            onFirstUserVisible()
        } else {
            onUserVisible()
        }
    }

    open fun onFirstUserVisible() {}

    open fun onUserVisible() {}

    open fun onUserInvisible() {}
}
