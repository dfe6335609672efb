/*
 * Drives a mall goods-detail screen by calling the goods-detail repository in the view model's
 * coroutine scope and publishing each response into its own LiveData. Each method passes a
 * response to handleApiModel with a target LiveData, or passes a failure to postError or
 * postErrorTo. Failures split between two error LiveData, goodsError and spuError, depending on
 * the caller. getNormalSpuPage differs from the rest: it issues the info and SKU-list requests as
 * two one-shot flows and merges them into one page result.
 */
package com.lorroro.m.ui.trade.mall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.AssociatedGoodsAndStores
import com.entity.MallGoodsInfo
import com.entity.MallGoodsPageInfo
import com.entity.SkuFilter
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.repository.MallGoodsDetailModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class MallGoodsDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The repository is created lazily on its first use, and every request method shares this one
     * instance.
     */
    private val mMallGoodsDetailRepository by lazy { MallGoodsDetailModel() }

    /**
     * Each LiveData below is filled by one request method. relatedGoodsData is the exception: both
     * related-list methods write to it.
     */
    var skuFilter = MutableLiveData<ApiModel<SkuFilter?>>()
    var goodsPage = MutableLiveData<ApiModel<MallGoodsPageInfo?>>()
    var goodsList = MutableLiveData<ApiModel<List<MallGoodsInfo>?>>()
    var couponTips = MutableLiveData<ApiModel<ApiList<String>?>>()
    @JvmField
    var relatedGoodsData = MutableLiveData<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>?>>()
    @JvmField
    var associatedGoodsData = MutableLiveData<ApiModel<AssociatedGoodsAndStores?>>()
    /**
     * goodsError collects failures from the SKU list, the merged page and getRelatedGoodsStores.
     * spuError collects failures from the SPU list and getRelatedList.
     */
    @JvmField
    var goodsError = MutableLiveData<Throwable?>()
    @JvmField
    var spuError = MutableLiveData<Throwable?>()

    fun getCouponTips(goodsId: String?, shopId: String?) {
        viewModelScope.launch {
            mMallGoodsDetailRepository.getCouponTips(goodsId, shopId).onSuccess {
                handleApiModel(it, couponTips)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * A failure here goes to goodsError rather than the shared postError path.
     */
    fun getNormalSkuList(spuId: String?, type: Int) {
        viewModelScope.launch {
            mMallGoodsDetailRepository.getSkuList(spuId, type).onSuccess {
                handleApiModel(it, skuFilter)
            }.onError {
                postErrorTo(it, goodsError)
            }
        }
    }

    fun getNormalSpuList(spuId: String?, type: Int, provinceId: String?) {
        viewModelScope.launch {
            mMallGoodsDetailRepository.getSpuList(spuId, type, provinceId).onSuccess {
                handleApiModel(it, goodsList)
            }.onError {
                postErrorTo(it, spuError)
            }
        }
    }

    /**
     * Requests goods info and the SKU list for the same spuId and type. The page is only published
     * once both have produced a response.
     */
    fun getNormalSpuPage(spuId: String?, type: Int, provinceId: String?) {
        viewModelScope.launch {
            // callbackFlow turns the repository result into a flow. It emits one value and then
            // closes.
            val infoObs = callbackFlow {
                mMallGoodsDetailRepository.getSpuInfo(spuId, type, provinceId).onSuccess {
                    trySend(it)
                    // Closing right after sending makes the flow finish after a single emission.
                    // Closing with the error on failure makes the combined flow fail instead.
                    close()
                }.onError {
                    it.printStackTrace()
                    postError(it)
                    close(it)
                }
                // awaitClose keeps the producer alive until close runs. callbackFlow requires it
                // and throws if the block returns without it.
                awaitClose {
                    LogUtil.e(this, "callbackFlow close")
                }
            }

            val listObs = callbackFlow {
                mMallGoodsDetailRepository.getSkuList(spuId, type).onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    postError(it)
                    close(it)
                }
                awaitClose {
                    LogUtil.e(this, "callbackFlow close")
                }
            }

            // Merge goods info and SKU list into one page result; on failure the info code wins over the list code
            combine(infoObs, listObs) { infoResp, listResp ->
                return@combine ApiModel<MallGoodsPageInfo?>().apply {
                    // Code 1 counts as success. For example, info code 1 with list code 5 yields
                    // code 5 with no data. Info code 3 yields code 3, whatever the list returned.
                    if (listResp.code != 1 || infoResp.code != 1) {
                        if (infoResp.code != 1) {
                            code = infoResp.code
                        } else if (listResp.code != 1) {
                            code = listResp.code
                        }
                    } else {
                        // Data is set only when both codes are 1, pairing the info payload with
                        // the SKU list.
                        data = MallGoodsPageInfo().apply {
                            mallGoodsInfo = infoResp.data
                            skuList = listResp.data
                        }
                        code = 1
                    }
                }
            }.catch { e ->
                LogUtil.logException(this, "hhz app occur exception")
                // Reached when either flow closes with an error, so the failure is reported both
                // here and through postError above.
                postErrorTo(e, goodsError)
            }.collect {
                handleApiModel(it, goodsPage)
            }
        }
    }

    /**
     * Same request as getRelatedList but with goodsParams passed through, and errors go to
     * goodsError instead of spuError.
     */
    fun getRelatedGoodsStores(objId: String?, goodsParams: String?, page: Int, objType: String?) {
        viewModelScope.launch {
            mMallGoodsDetailRepository.getRelatedList(objId, page, objType, goodsParams).onSuccess {
                handleApiModel(it, relatedGoodsData)
            }.onError {
                postErrorTo(it, goodsError)
            }
        }
    }

    fun getRelatedList(objId: String?, page: Int, objType: String?) {
        viewModelScope.launch {
            mMallGoodsDetailRepository.getRelatedList(objId, page, objType, null).onSuccess {
                handleApiModel(it, relatedGoodsData)
            }.onError {
                postErrorTo(it, spuError)
            }
        }
    }

    /**
     * The load methods forward to the get methods. loadNormalSpuList and loadNormalSpuPage take
     * provinceId before type and reorder the arguments for the call.
     */
    fun loadNormalSkuList(spuId: String?, type: Int) {
        getNormalSkuList(spuId, type)
    }

    fun loadNormalSpuList(spuId: String?, provinceId: String?, type: Int) {
        getNormalSpuList(spuId, type, provinceId)
    }

    fun loadNormalSpuPage(spuId: String?, provinceId: String?, type: Int) {
        getNormalSpuPage(spuId, type, provinceId)
    }

}
