/*
 * Empty view model on the base Android view model, adding no state.
 */
package com.lorroro.m.ui.publish

import android.app.Application
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class HomeViewModel(application: Application) :
    BaseAndroidViewModel(application) {

}
