/*
 * Supplies a fresh HomePageRepository on every call, usable as a plain factory function.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.m.ui.homepage.repository.HomePageRepository

internal object HomePageRepositoryFactory : Function0<HomePageRepository> {
    override fun invoke(): HomePageRepository = HomePageRepository()
}
