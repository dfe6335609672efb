package com.lorroro.m.ui.trade.brand.repository

import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.ui.trade.brand.model.BrandApi

/**
 * 品牌空间仓库层
 * 统一管理品牌空间相关数据获取
 */
class BrandRepository : BaseRepository() {

    /**
     * 获取品牌扩展信息
     */
    suspend fun getBrandExtend(uid: String?) = safeApiCall(call = {
        RetrofitHelper.mainRetrofit.create(MallApi.BrandZone::class.java).getBrandHomepageToast(uid).executeResponse()
    }, errorMessage = "")

    /**
     * 获取品牌信息
     */
    suspend fun getUserInfo(uid: String) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.BrandZone::class.java).getUserInfo(uid).executeResponse()
    }, errorMessage = "")

    /**
     * 获取品牌帖子列表
     */
    suspend fun getCardList(uid: String?, page: String?, sort: String?) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.BrandZone::class.java).getBrandCardList(uid, page, sort).executeResponse()
    }, errorMessage = "")

    /**
     * 获取品牌百科列表
     */
    suspend fun getWikiList(page: Int, cid: Int) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.GoodsList::class.java).findWiki(page, cid).executeResponse()
    }, errorMessage = "")

    /**
     * 获取品牌百科分类列表
     */
    suspend fun getWikiClassify() = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.GoodsList::class.java).getFindWikiClassify().executeResponse()
    }, errorMessage = "")

    /**
     * 获取商品接口
     */
    suspend fun getShopList(brandId: String?, page: String?, category_id: String?) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.BrandZone::class.java).getBrandSpuList(brandId, page, category_id).executeResponse()
    }, errorMessage = "")

    /**
     * 获取城市列表
     */
    suspend fun getStoreList(brandId: String?, locationStr: String?) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.BrandZone::class.java).getBrandShopList(brandId, locationStr).executeResponse()
    }, errorMessage = "")

    /**
     * 获取品牌学院信息
     */
    suspend fun getBrandCollege() = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.BrandZone::class.java).getBrandCollege().executeResponse()
    }, errorMessage = "")

    /**
     * 获取百科商品
     */
    suspend fun getRecommendWiki(wikiId: String, classifyId: Int) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(MallApi.GoodsList::class.java).getClassifyWikiCollection(wikiId, classifyId).executeResponse()
    }, errorMessage = "")

    /**
     * 获取百科推荐商品列表
     */
    suspend fun getRecommendWikiList(wikiId: String) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(BrandApi::class.java).getAiWikiList(wikiId).executeResponse()
    }, errorMessage = "")

    /**
     * 统计用户点击百科商品购买
     */
    suspend fun wikiClickBuy(wikiId: String, statSign: String) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(BrandApi::class.java).clickBuy(wikiId, statSign).executeResponse()
    }, errorMessage = "")

    /**
     * 获取百科相关社区帖子
     */
    suspend fun getWikiRelaCommunit(wikiId: String, page: Int, type: Int, from: Int) = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(BrandApi::class.java).getWikiRelaCommunity(wikiId, page, type, from).executeResponse()
    }, errorMessage = "")

    /**
     * 获取品牌装修信息
     */
    suspend fun getDecorationInfo(uid: String?) = safeApiCall(errorMessage = "获取失败", call = {
        RetrofitHelper.groupRetrofit.create(MallApi.BrandZone::class.java).getBrandDecorationInfo(uid).executeResponse()
    })
    
    /**
     * 获取专题专辑
     */
    suspend fun getTopicAlbum() = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(BrandApi::class.java).getTopicAlbum().executeResponse()
    }, errorMessage = "")

    /**
     * 获取今日好物列表
     */
    suspend fun getTodayNiceGoods() = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(BrandApi::class.java).getTodayNiceGoodsList().executeResponse()
    }, errorMessage = "")
    
    /**
     * 获取百科商品推荐专辑
     */
    suspend fun getWikiGoodsAlbum() = safeApiCall(call = {
        RetrofitHelper.groupRetrofit.create(BrandApi::class.java).getRecommAlbum().executeResponse()
    }, errorMessage = "")
}
