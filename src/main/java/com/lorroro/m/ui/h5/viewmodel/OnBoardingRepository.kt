/*
 * Fetches the onboarding video data through the Feeds initDecoration call for a given style,
 * wrapped by executeResponse into a Result for the view model.
 */
package com.lorroro.m.ui.h5.viewmodel

import com.entity.NewUserGuide
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class OnBoardingRepository : BaseRepository() {

    suspend fun getVideoAddress(style: Int): Result<ApiModel<NewUserGuide>> {
        return executeResponse(
            RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java).initDecoration(style)
        )
    }

}
