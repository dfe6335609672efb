package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.m.ui.homepage.repository.HomePageRepository

/**
 * Returns a new HomePageRepository on each invoke, for use as a zero-argument factory.
 */
object HomePageRepositoryProvider : Function0<HomePageRepository> {
    override fun invoke(): HomePageRepository = HomePageRepository()
}
