/*
 * Supplies a new PublishRepository each time it is invoked as a function.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.lorroro.m.ui.publishPhoto.PublishRepository

internal object RepositoryFactory : () -> PublishRepository {
    override fun invoke(): PublishRepository {
        return PublishRepository()
    }
}
