/*
 * Loads and saves the delivery settings of one order and address on coroutines, each call in its
 * own launch on the IO dispatcher. A loaded answer reaches subscribers through acceptInfoObs and a
 * save through saveSuccessObs. An exception from either call goes to loadingExceptionObs. Nothing
 * orders the calls, so a save may start while a load is still running.
 */
package com.lorroro.m.ui.trade.mall.acceptManage

import com.entity.AcceptBigGoodsEntity
import com.entity.AcceptInfo
import com.google.gson.Gson
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseViewModel
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The delivery settings of a paid order's bulky goods (AcceptBigGoodsFragment): the address tips
 * and each goods' receipt time, loaded and saved through MallApi.AcceptManage.
 */
class EditAcceptInfoViewModel(showErrorObs: PublishSubject<Throwable>?) : BaseViewModel(showErrorObs) {

    @JvmField
    val acceptInfoObs: PublishSubject<AcceptBigGoodsEntity> = PublishSubject.create()

    @JvmField
    val saveSuccessObs: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val loadingExceptionObs: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later load or save
     * still starts.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun api() = RetrofitManager.createServiceB(MallApi.AcceptManage::class.java)

    fun getAcceptInfo(orderNo: String?, addressId: String?) {
        scope.launch {
            try {
                analysisOnlyData(api().getPaySuccessAddressInfo(orderNo, addressId), acceptInfoObs)
            } catch (e: Exception) {
                handleError(e, loadingExceptionObs)
            }
        }
    }

    /** The tips and the goods (with their receipt times) go as JSON. */
    fun saveAcceptInfo(orderNo: String?, addressId: String?, tipInfo: AcceptInfo?, goods: List<AcceptBigGoodsEntity.AcceptBigGoodsInfo>?) {
        scope.launch {
            try {
                val gson = Gson()
                // Gson writes a null tipInfo or goods as the text null rather than leaving the
                // field out.
                analysisOnlyData(api().saveMatchingAddress(orderNo, addressId, gson.toJson(tipInfo), gson.toJson(goods)), saveSuccessObs)
            } catch (e: Exception) {
                handleError(e, loadingExceptionObs)
            }
        }
    }
}
