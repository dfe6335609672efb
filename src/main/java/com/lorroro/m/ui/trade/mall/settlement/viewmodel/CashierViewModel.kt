package com.lorroro.m.ui.trade.mall.settlement.viewmodel

import com.entity.CashierInfo
import com.entity.PayCallBackInfo
import com.entity.RedPacketInfo
import com.entity.ThirdPlatformPayStrInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitFactory
import com.lorroro.m.ui.viewModel.BaseViewModel
import com.lorroro.m.utils.Utility
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The cashier: an order's pay info (cashierInfoObs), the pay string of the chosen way (payInfoObs)
 * and, after paying, the pay result (payResultObs). Failed requests go to errorObs, answers that
 * refuse the order (closed, already paid) to orderStatusErrorObs.
 */
class CashierViewModel(showErrorObs: PublishSubject<Throwable>?) : BaseViewModel(showErrorObs) {

    @JvmField
    val cashierInfoObs: PublishSubject<CashierInfo> = PublishSubject.create()
    @JvmField
    val payInfoObs: PublishSubject<ThirdPlatformPayStrInfo> = PublishSubject.create()
    @JvmField
    val payResultObs: PublishSubject<ApiModel<PayCallBackInfo>> = PublishSubject.create()
    @JvmField
    val errorObs: PublishSubject<Throwable> = PublishSubject.create()
    @JvmField
    val orderStatusErrorObs: PublishSubject<Throwable> = PublishSubject.create()
    @JvmField
    val loadingExceptionObs: PublishSubject<Throwable> = PublishSubject.create()
    @JvmField
    val redPacketObs: PublishSubject<ApiModel<RedPacketInfo>> = PublishSubject.create()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun api() = RetrofitFactory.createTapiClass(MallApi.Settlement::class.java)

    fun getCashierInfo(orderNo: String?, orderType: Int) {
        scope.launch {
            try {
                val data = api().getCashierInfo(orderNo, orderType)
                if (data?.code == 1 && data.data != null) {
                    cashierInfoObs.onNext(data.data)
                } else {
                    orderStatusErrorObs.onNext(Utility.getServerMessage(data?.msg) ?: Exception(data?.msg ?: ""))
                }
            } catch (e: Exception) {
                handleError(e, errorObs)
            }
        }
    }

    /** The pay string of payWay for the order, which the pay SDK takes. */
    fun pay(orderNo: String?, payWay: String?, orderType: Int) {
        api().createPayOrder(orderNo, payWay, orderType).subscribeOn(Schedulers.io())
            .subscribe({ analysisOnlyData(it, payInfoObs) }, { handleError(it, errorObs) })
    }

    /** Reports what the pay SDK answered; the server answers with the order's pay state. */
    fun getPayResult(orderNo: String?, payWay: String?, payResult: String?, orderType: Int) {
        api().reportPayResult(orderNo, payWay, payResult, orderType).subscribeOn(Schedulers.io())
            .subscribe({ analysisData(it, payResultObs) }, { handleError(it, loadingExceptionObs) })
    }

    /** Takes the red packet that the paid order brought (redPacketObs: the packet with its amount). */
    fun receiveRedPacket(orderNo: String?) {
        api().receiveRedPacket(orderNo).subscribeOn(Schedulers.io())
            .subscribe({ analysisData(it, redPacketObs) }, { handleError(it, loadingExceptionObs) })
    }
}
