/*
 * Success callback for personal red-dot data. It dispatches the ApiModel, caches its data, then
 * posts that data paired with the fixed key 8.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.PersonalDotBean
import com.lorroro.app.cache.PersonalDotCache
import com.lorroro.lib.web.ApiModel

internal class Tab5RedDotInfoSuccess(
    private val model: HomePageViewModel
) : (ApiModel<PersonalDotBean>) -> Unit {

    override fun invoke(it: ApiModel<PersonalDotBean>) {
        model.dispatchApiModel(it)
        PersonalDotCache.getInstance().setPersonalInfoDot(it.data)
        // Posted after the cache write, so observers find the cache already updated.
        model.pendingPair.postValue(8 to it.data)
    }
}
