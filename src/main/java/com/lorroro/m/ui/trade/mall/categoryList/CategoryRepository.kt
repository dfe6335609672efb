/*
 * Wraps the mall category endpoints as suspend calls that each create a MallApi.CategoryList
 * service from the shared Retrofit instance, pass the request to executeResponse, and return the
 * outcome wrapped by safeApiCall as a Result.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import com.entity.GoodsCategory
import com.entity.MallCategory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.ApiServiceHolder
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.MallApi

class CategoryRepository : BaseRepository() {

    suspend fun fetchCategoryList(cid: Int): Result<ApiModel<MallCategory>> {
        return safeApiCall {
            // The second argument to getCategoryList is always the fixed value 1; only cid varies
            // between calls.
            val request =
                ApiServiceHolder.retrofit()
                    .create(MallApi.CategoryList::class.java)
                    .getCategoryList(cid, 1)
            executeResponse(request)
        }
    }

    suspend fun fetchBrandCategory(): Result<ApiModel<GoodsCategory>> = safeApiCall {
        val request = ApiServiceHolder.retrofit().create(MallApi.CategoryList::class.java).getBrandCategory()
        executeResponse(request)
    }

    suspend fun fetchAllCategoryList(): Result<ApiModel<List<GoodsCategory>>> {
        return safeApiCall {
            val request = ApiServiceHolder.retrofit().create(MallApi.CategoryList::class.java).getAllCategoryList()
            executeResponse(request)
        }
    }

}
