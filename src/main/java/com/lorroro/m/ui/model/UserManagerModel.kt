/*
 * Fetches user-manager data from the server as suspending calls. Each method builds a fresh
 * Api.UserManager service from RetrofitManager and issues one request. It then passes the response
 * to executeResponse inside safeApiCall, so callers receive a Result wrapping an ApiModel rather
 * than a raw response. The class holds no state of its own, and no call depends on another having
 * run first.
 */
package com.lorroro.m.ui.model

import com.entity.BrandUserInterestsEntity
import com.entity.DesignerCoursesBean
import com.entity.OldPhoto
import com.entity.PersonalDotBean
import com.entity.UserManagerInfo
import com.entity.UserManagerMenuBean
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class UserManagerModel : BaseRepository() {

    suspend fun getUserManagerInfo(): Result<ApiModel<UserManagerInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            val result = service.getCurrentUserInfo()
            executeResponse(result)
        }
    }

    /**
     * The feedback value is forwarded unchanged to getUserRedDot as the request's only parameter.
     */
    suspend fun getUserDot(feedback: Int): Result<ApiModel<PersonalDotBean>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            val result = service.getUserRedDot(feedback)
            executeResponse(result)
        }
    }


    suspend fun getLevelRights(): Result<ApiModel<BrandUserInterestsEntity>> {
        return safeApiCall {
            // Unlike the other methods here, this one builds its service with createServiceB
            // rather than createServiceDefaultTimeout.
            val service = RetrofitManager.createServiceB(Api.UserManager::class.java)
            val result = service.getBrandLevelRights()
            executeResponse(result)
        }
    }

    suspend fun getOldPhoto(): Result<ApiModel<OldPhoto>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            // The OldPhoto result comes from the service's getUserCount request.
            val result = service.getUserCount()
            executeResponse(result)
        }
    }

    suspend fun getDraftNum(): Result<ApiModel<Int>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            val result = service.getDraftNum()
            executeResponse(result)
        }
    }


    suspend fun getDesignerCourses(sort: String?): Result<ApiModel<DesignerCoursesBean>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            // sort must be non-null. The !! throws NullPointerException inside the safeApiCall
            // block before any request is sent.
            val result = service.getDesignerCourseList(sort!!)
            executeResponse(result)
        }
    }

    /**
     * No return type is declared, so it is whatever safeApiCall yields for the
     * deleteServiceInfoRed response. A null type is passed to the service as is.
     */
    suspend fun delServiceInfoRed(type: String?) =
            safeApiCall {
                val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
                val result = service.deleteServiceInfoRed(type)
                executeResponse(result)
            }

    suspend fun tabSettingList(): Result<ApiModel<ArrayList<UserManagerMenuBean>>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            val result = service.getTabSettingList()
            executeResponse(result)
        }

    }

    /**
     * The popup payload arrives as a plain String inside the ApiModel.
     */
    suspend fun onboardPopup(): Result<ApiModel<String>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            val result = service.getDesignerOnboardPopup()
            executeResponse(result)
        }
    }
}
