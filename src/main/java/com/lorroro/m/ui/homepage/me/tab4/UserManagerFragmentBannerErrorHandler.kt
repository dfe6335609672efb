/*
 * Takes any Throwable and returns at once, with no logging or rethrow.
 */
package com.lorroro.m.ui.homepage.me.tab4

// Errors are ignored.
internal object UserManagerFragmentBannerErrorHandler : (Throwable) -> Unit {
    override fun invoke(bannerData: Throwable) {
    }
}
