/*
 * Function object that builds a new FansRepository on every call.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.m.ui.userCenter.model.respository.FansRepository

internal object FansRepositoryFactory : () -> FansRepository {
    override fun invoke(): FansRepository = FansRepository()
}
