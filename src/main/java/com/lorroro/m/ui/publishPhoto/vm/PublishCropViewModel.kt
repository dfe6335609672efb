/*
 * Android view model with no members of its own beyond what the shared base class provides.
 */
package com.lorroro.m.ui.publishPhoto.vm

import android.app.Application

import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class PublishCropViewModel(application: Application) : BaseAndroidViewModel(application) {

}
