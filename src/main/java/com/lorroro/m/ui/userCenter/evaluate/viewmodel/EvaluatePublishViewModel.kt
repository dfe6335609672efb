/*
 * View model for the publish screen; its only member is a lazily created EvaluateRepository.
 */
package com.lorroro.m.ui.userCenter.evaluate.viewmodel

import android.app.Application
import com.lorroro.m.ui.userCenter.data.evaluate.EvaluateRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class EvaluatePublishViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository by lazy { EvaluateRepository() }
}
