/*
 * Builds a new UploadPictureRepository on each call, so it can be passed wherever a zero-argument
 * repository factory is expected.
 */
package com.lorroro.m.ui.account.viewmodel

import com.lorroro.m.ui.account.model.UploadPictureRepository

object UploadPictureRepositoryFactory : () -> UploadPictureRepository {
    override fun invoke(): UploadPictureRepository {
        return UploadPictureRepository()
    }
}
