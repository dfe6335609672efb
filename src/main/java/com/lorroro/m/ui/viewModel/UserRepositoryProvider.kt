/*
 * Returns a new UserRepository instance on every call, with nothing cached.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.m.ui.userCenter.repository.UserRepository

object UserRepositoryProvider : () -> UserRepository {
    override fun invoke(): UserRepository {
        return UserRepository()
    }

}
