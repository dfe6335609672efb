/*
 * Builds the cashier's payment requests as Rx Observables, covering order cashier details,
 * third-party payment strings and result reporting, team-join checks, payment confirmation without
 * a third-party channel, and red-packet claims. Each method gets a fresh MallApi.Settlement
 * instance from RetrofitFactory.createTapiClass and forwards its arguments unchanged, except
 * getCashier, which sends only the from field of its FromAnalysisInfo. Nothing is subscribed here;
 * CashierViewModel subscribes and chooses the threading.
 */
package com.lorroro.m.ui.mall.settlement;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CashierInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.PayCallBackInfo;
import com.entity.RedPacketInfo;
import com.lorroro.m.entity.TeamJoinInfo;
import com.lorroro.m.entity.ThirdPlatformPayStrInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class CashierModel {
    /**
     * fromAnalysisInfo must not be null, because its from field is read before the request is
     * built.
     */
    public Observable<ApiModel<CashierInfo>> getCashier(String order_no, FromAnalysisInfo fromAnalysisInfo) {
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).getCashier(order_no, fromAnalysisInfo.from);
    }

    /**
     * 获取第3方支付需要的字符串串
     *
     * @param order_no
     * @param pay_way
     * @return
     */
    public Observable<ApiModel<ThirdPlatformPayStrInfo>> getThirdPlatformPayStr(String order_no, String pay_way) {
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).getThirdPlatformPayStr(order_no, pay_way);
    }

    /**
     * 汇报支付走支付sdk完后返回的结果
     *
     * @param order_no
     * @param pay_way
     * @param pay_result
     * @return
     */
    public Observable<ApiModel<PayCallBackInfo>> postPayResult(String order_no, String pay_way, String pay_result) {
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).postPayResult(order_no, pay_way, pay_result);
    }

    /**
     * 检查是否组团
     *
     * @param order_no
     * @return
     */
    public Observable<ApiModel<TeamJoinInfo>> checkIsTeam(String order_no) {
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).checkIsTeam(order_no);
    }

    /**
     * 未使用第3方支付时使用
     *
     * @param order_no
     * @return
     */
    public Observable<ApiModel<PayCallBackInfo>> payBackSuccess(String order_no) {
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).payBackSuccess(order_no);
    }


    /**
     * 领红包
     * @param order_id
     * @return
     */
    public Observable<ApiModel<RedPacketInfo>> receiveredPacket(String order_id) {
        // Takes an order id; CashierViewModel.receivePacket passes its order_no here.
        return RetrofitFactory.createTapiClass(MallApi.Settlement.class).receiveredPacket(order_id);
    }
}
