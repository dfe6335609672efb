/*
 * Gathers the network calls for decoration diaries, company service settings, packages, shops,
 * quick questions, store info and reservations behind one repository, plus a paged company list.
 * Each suspend method builds a Retrofit service inside the block it hands to safeApiCall, calls
 * one endpoint, and passes the endpoint result to executeResponse. Callers get a Result wrapping
 * an ApiModel. The class keeps no fields, so calls share no state and need no particular order.
 * The company list instead returns a Paging flow that loads through a separate paging source.
 */
package com.lorroro.m.ui.decoration.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.entity.CompanyService
import com.entity.ContentInfo
import com.entity.DecoStoreInfo
import com.entity.DecorationCompanyShopInfo
import com.entity.DecorationDiaryBookInfo
import com.entity.DecorationDiaryBookList
import com.entity.DecorationDiaryBookStepList
import com.entity.DecorationInfo
import com.entity.FollowDiaryBook
import com.entity.Rows
import com.entity.UserDiaryBook
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.decoration.model.DesignerApi
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyComboInfo
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo
import com.lorroro.m.ui.decoration.model.entity.StayInformationEntity
import com.lorroro.m.ui.decoration.tab2.company.DecorateCompanyListPagingSource

import kotlinx.coroutines.flow.Flow

/**
 * Extends BaseRepository, which supplies safeApiCall and executeResponse. A new service proxy is
 * created on every call rather than kept in a field.
 */
class DecorationCompanyRepository: BaseRepository() {

    /**
     * Reads the diary books for the given user id through the getTopBookList endpoint of the
     * DecorationDiary service.
     */
    suspend fun getDiaryBookList(uid: String): Result<ApiModel<DecorationDiaryBookList>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecorationDiary::class.java)
            executeResponse(service.getTopBookList(uid))
        }
    }

    /**
     * Uses the same DecorationDiary service as the two methods around it; the book id goes
     * straight to getStageDiaryList.
     */
    suspend fun getDiaryBookStepList(diaryBookId: String): Result<ApiModel<DecorationDiaryBookStepList>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecorationDiary::class.java)
            executeResponse(service.getStageDiaryList(diaryBookId))
        }
    }

    suspend fun getMainBookInfo(diaryBookId: String): Result<ApiModel<DecorationDiaryBookInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecorationDiary::class.java)
            executeResponse(service.getMainBookInfo(diaryBookId))
        }
    }

    /**
     * Maps onto the watchDiaryBook endpoint, passing book_id and type through unchanged.
     */
    suspend fun followDiaryBook(book_id: String, type: String): Result<ApiModel<FollowDiaryBook>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecorationDiary::class.java)
            executeResponse(service.watchDiaryBook(book_id, type))
        }
    }

    /**
     * Uses the DecoCompany service, not DecorationDiary, even though it saves diary book data.
     */
    suspend fun saveDiaryBookInfo(userDiaryBook: UserDiaryBook): Result<ApiModel<UserDiaryBook>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecoCompany::class.java)
            // The book is sent as nine separate fields in this fixed order, from diaryBookId to
            // diaryBookName. Adding a field to UserDiaryBook changes nothing here unless it is
            // also added to this call and to the service method.
            executeResponse(service.saveBasicDiaryBookInfo(userDiaryBook?.diaryBookId,
                userDiaryBook?.houseRoom,
                userDiaryBook?.houseStatus,
                userDiaryBook?.designerId,
                userDiaryBook?.decorationCompanyId,
                userDiaryBook?.areaCode,
                userDiaryBook?.houseArea,
                userDiaryBook?.cover_image_id,
                userDiaryBook?.diaryBookName))
        }
    }


    /**
     * Sends eight service settings to ChooseDesigner.setServiceInfo in the order they are
     * declared. profile and company_id may be null; the two Int flags go through unchanged.
     */
    suspend fun setServiceInfo( decoration_mode: String,
                               decoration_house_scope: String,
                               service_tag: String,service_price: String,
                               profile: String?,
                               company_id: String?,
                               is_refer_decoration: Int,
                               book_type: Int ): Result<ApiModel<String>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner::class.java)
            executeResponse(service.setServiceInfo(decoration_mode,decoration_house_scope,service_tag,service_price,profile,company_id,is_refer_decoration,book_type))
        }
    }


    /**
     * Takes no arguments and reads from the same ChooseDesigner service that setServiceInfo writes
     * to.
     */
    suspend fun getServiceInfo( ): Result<ApiModel<CompanyService>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner::class.java)
            executeResponse(service.getServiceInfo())
        }
    }


    /**
     * Page, page size and designer id are all nullable and are passed through without defaults.
     */
    suspend fun getConstructionNoteList(page: Int?, pagesize: Int?, designerId: String?): Result<ApiModel<ConstructionNoteEntity>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(DesignerApi::class.java)
            executeResponse(service.getDiaryBookList(page, pagesize, designerId))
        }
    }


    /**
     * Returns packages wrapped in Rows, while getNewPackageList below returns a plain list of a
     * different entity type and requires a non-null designerId.
     */
    suspend fun getPackageList(designerId: String?,
                                       userLatitude: String?,
                                       userLongitude: String?): Result<ApiModel<Rows<DecorationCompanyComboInfo>>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecoCompany::class.java)
            executeResponse(service.getPackageList(designerId, userLatitude, userLongitude))
        }
    }


    suspend fun getNewPackageList(designerId: String,
                                         userLatitude: String?,
                                         userLongitude: String?): Result<ApiModel<List<DecorationCompanyListEntity>>> {
        return safeApiCall {
            // Builds the service from RetrofitHelper.mainRetrofit rather than
            // RetrofitManager.createServiceDefaultTimeout, as getShopList, getQuickQuestionList,
            // getUserReserveInfo and saveUserReserveInfo also do.
            val service =  RetrofitHelper.mainRetrofit.create(Api.DecoCompany::class.java)
            executeResponse(service.getNewPackageList(designerId, userLatitude, userLongitude))
        }
    }

    /**
     * Coordinates are optional; only companyId is required.
     */
    suspend fun getShopList(companyId: String,
                             userLatitude: String?,
                             userLongitude: String?): Result<ApiModel<DecorationCompanyShopInfo>> {
        return safeApiCall {
            val service =  RetrofitHelper.mainRetrofit.create(Api.DecoCompany::class.java)
            executeResponse(service.getShopList(companyId, userLatitude, userLongitude))
        }
    }

    suspend fun getQuickQuestionList(companyId: String): Result<ApiModel<List<DecorationCompanyQuestionListInfo>>> {
        return safeApiCall {
            val service =  RetrofitHelper.mainRetrofit.create(Api.DecoCompany::class.java)
            executeResponse(service.getQuickQuestionList(companyId))
        }
    }


    /**
     * Returns a single DecoStoreInfo for the designer, built from the optional user coordinates.
     */
    suspend fun getRecentStoreInfo(designerId: String,
                                           userLatitude: String?,
                                           userLongitude: String?): Result<ApiModel<DecoStoreInfo>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DecoCompany::class.java)
            executeResponse(service.getRecentStoreInfo(designerId, userLatitude, userLongitude))
        }
    }

    suspend fun getUserReserveInfo(decoration_company_id: String, size: String?): Result<ApiModel<StayInformationEntity>> {
        return safeApiCall {
            val service =  RetrofitHelper.mainRetrofit.create(Api.DecoCompany::class.java)
            // A null size is sent as an empty string, so the endpoint always gets a non-null value
            // for it.
            executeResponse(service.getUserReserveInfo(decoration_company_id, size?:""))
        }
    }


    /**
     * code defaults to an empty string, so callers may leave it out. gender may be null and is
     * passed on as is.
     */
    suspend fun saveUserReserveInfo(areaCode: String,
                                   decoration_company_id: String,
                                   mobile: String,
                                   code: String = "",
                                   gender: String?): Result<ApiModel<DecorationInfo>> {
        return safeApiCall {
            val service =  RetrofitHelper.mainRetrofit.create(Api.DecoCompany::class.java)
            executeResponse(service.setUserReserveInfo(areaCode, decoration_company_id, mobile, code, gender))
        }
    }

    /**
     * Not suspend and makes no request itself. Loading starts only when the returned flow is
     * collected.
     */
    fun getDecorateCompanyList(areaCode: String?,
                               latitude: String?,
                               longitude: String?): Flow<PagingData<ContentInfo>> {
        // Pages hold 20 items. Paging's default first load is three times pageSize, so the first
        // request asks for 60. The factory lambda builds a new DecorateCompanyListPagingSource
        // every time Paging asks for one, such as after an invalidation. Each new source captures
        // the same areaCode, latitude and longitude. To filter by a different area, call this
        // method again.
        return Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                DecorateCompanyListPagingSource(areaCode, latitude, longitude)
            }).flow
    }


}
