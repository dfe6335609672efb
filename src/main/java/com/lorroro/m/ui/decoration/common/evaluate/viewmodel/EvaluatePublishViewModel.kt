/*
 * Extends the shared Android view model base and declares a private repository that is created on
 * first access.
 */
package com.lorroro.m.ui.decoration.common.evaluate.viewmodel

import android.app.Application
import com.lorroro.m.ui.decoration.data.repository.EvaluateRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class EvaluatePublishViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository by lazy(::EvaluateRepository)
}
