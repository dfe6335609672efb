/*
 * Suspends on requireRepository().getPublishInfo() and returns its nullable Result to the caller
 * unchanged.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.PublishInfoEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result

internal suspend fun HomePageViewModel.loadPublishInfo(): Result<ApiModel<PublishInfoEntity>>? = requireRepository().getPublishInfo()
