/*
 * Calling this object as a function creates a new AccountSettingRepository each time.
 */
package com.lorroro.m.ui.account.viewmodel

import com.lorroro.m.ui.account.model.AccountSettingRepository

private object SettingRepositoryFactory {

    operator fun invoke(): AccountSettingRepository {
        return AccountSettingRepository()
    }
}
