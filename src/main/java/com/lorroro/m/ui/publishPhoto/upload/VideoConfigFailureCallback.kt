/*
 * On any exception, posts null to the view model's videoConfig, so observers receive null instead
 * of a config.
 */
package com.lorroro.m.ui.publishPhoto.upload

internal class VideoConfigFailureCallback(private val viewModel: UploadViewModel) :
    Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        viewModel.videoConfig.postValue(null)
    }
}
