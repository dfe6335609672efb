package com.lorroro.m.ui.homepage.me.tab4

import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.viewModel.NoCatchViewModel

/**
 * This is one shared instance, but each call builds a new view model on the application.
 */
object NoCatchViewModelInitializer : Function0<NoCatchViewModel> {
    override fun invoke(): NoCatchViewModel = NoCatchViewModel(JApplication.getInstance().application)
}
