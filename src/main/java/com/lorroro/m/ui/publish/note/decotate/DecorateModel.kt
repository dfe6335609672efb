/*
 * Fetches the decoration stages and the diary popup guide from the publish-photo endpoints,
 * wrapping each Retrofit call in BaseRepository's executeResponse inside safeApiCall so the caller
 * gets a Result.
 */
package com.lorroro.m.ui.publish.note.decotate

import com.entity.ApiList
import com.entity.PublishDecorateTag
import com.entity.UserDiaryGuide
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api

class DecorateModel : BaseRepository() {
    /**
     * Creates a new Api.PublishSinglePhoto service from mainRetrofit on every call; getUserDiary
     * below follows the same pattern.
     */
    suspend fun getDecorateList(): Result<ApiModel<ApiList<PublishDecorateTag>>> =
        safeApiCall(call = {
            executeResponse(
                RetrofitHelper.mainRetrofit.create(Api.PublishSinglePhoto::class.java)
                    .getDecorationStages()
            )
        }, errorMessage = "")

    suspend fun getUserDiary(): Result<ApiModel<UserDiaryGuide>> =
        safeApiCall(call = {
            executeResponse(
                RetrofitHelper.mainRetrofit.create(Api.PublishSinglePhoto::class.java)
                    .getDiaryPopGuide()
            )
        }, errorMessage = "")
}
