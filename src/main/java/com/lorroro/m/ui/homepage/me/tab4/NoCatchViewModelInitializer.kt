package com.lorroro.m.ui.homepage.me.tab4

import com.lorroro.m.ui.viewModel.NoCatchViewModel

/**
 * This is one shared instance, but each call builds a new view model with a null argument.
 */
object NoCatchViewModelInitializer : Function0<NoCatchViewModel> {
    override fun invoke(): NoCatchViewModel = NoCatchViewModel(null)
}
