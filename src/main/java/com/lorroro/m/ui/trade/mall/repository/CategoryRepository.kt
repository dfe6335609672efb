/*
 * Fetches mall category data: the shown category, the full category list, and one category's
 * listing by id. Unlike the address repositories, it creates services from
 * RetrofitHelper.groupRetrofit, and each call runs inside safeApiCall to produce a Result.
 */
package com.lorroro.m.ui.trade.mall.repository

import com.entity.GoodsCategory
import com.entity.MallCategory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.MallApi
import java.util.ArrayList

class CategoryRepository : BaseRepository() {

    suspend fun getBrandCategory(): Result<ApiModel<GoodsCategory>> {
        return safeApiCall {
            val service = RetrofitHelper.groupRetrofit.create(MallApi.CategoryList::class.java)
            service.getShowCategory().executeResponse()
        }
    }

    suspend fun getAllCategoryList() : Result<ApiModel<ArrayList<GoodsCategory>>>{
        return safeApiCall {
            val service = RetrofitHelper.groupRetrofit.create(MallApi.CategoryList::class.java)
            service.getAllCategories().executeResponse()
        }
    }

    suspend fun getCategoryList(category_id: Int): Result<ApiModel<MallCategory>> {
        return safeApiCall {
            val service = RetrofitHelper.groupRetrofit.create(MallApi.CategoryList::class.java)
            // category_id goes straight into the request with a constant second argument of 1, and
            // no range check is made here.
            service.getCategoryList(category_id, 1).executeResponse()
        }
    }
}
