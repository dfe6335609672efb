/*
 * Runs the cashier's network requests and publishes their outcomes through public PublishSubjects
 * that the screen subscribes to. Single requests go through CashierModel on the io scheduler.
 * Reporting a payment result and confirming a payment each also fetch recommendation page 1 from
 * MallDetailModel and zip the two responses into one ApiModel<PayCallBackInfo>. Success data goes
 * to analysisOnlyData or analysisData with the matching subject, and errors go to a matching
 * failed subject. Both payment-completion paths emit on getPayCallBackObs and getPayBackFailedObs,
 * so a listener cannot tell from the subject alone which path produced an item.
 */
package com.lorroro.m.ui.mall.settlement;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CashierInfo;
import com.lorroro.m.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.PayCallBackInfo;
import com.entity.RedPacketInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.entity.ThirdPlatformPayStrInfo;
import com.lorroro.m.ui.mall.mallDetail.net.MallDetailModel;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CashierViewModel extends BaseViewModel {
    /**
     * Subjects fed through analysisOnlyData are typed by the bare entity; those fed through
     * analysisData carry the whole ApiModel.
     */
    public PublishSubject<CashierInfo> getCashierInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> getCashierInfoFailedObs = PublishSubject.create();
    public PublishSubject<ThirdPlatformPayStrInfo> getThirdPlatformPayStrObs = PublishSubject.create();
    public PublishSubject<Throwable> getThirdPlatformPayStrFailedObs = PublishSubject.create();
    /**
     * Items carry PayCallBackInfo with mallPage filled from the recommendation list when both
     * zipped requests returned code 1.
     */
    public PublishSubject<ApiModel<PayCallBackInfo>> getPayCallBackObs = PublishSubject.create();
    public PublishSubject<ApiModel<RedPacketInfo>> receivePacketObs = PublishSubject.create();
    public PublishSubject<Throwable> getPayBackFailedObs = PublishSubject.create();
    public PublishSubject<Throwable> receivePacketFailedObs = PublishSubject.create();
    private CashierModel cashierModel = new CashierModel();
    private MallDetailModel mallDetailModel = new MallDetailModel();

    public CashierViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * 获取订单收银台信息
     *
     * @param order_no
     */
    public void getCashier(String order_no, FromAnalysisInfo fromInfo) {
        Observable<ApiModel<CashierInfo>> httpObs = cashierModel.getCashier(order_no, fromInfo);
        httpObs = httpObs.subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisOnlyData(data, getCashierInfoObs);
                }, throwable -> {
                    // Unlike the other calls here, failures go to
                    // handleErrorWithOutCommonOperation rather than handleError.
                    handleErrorWithOutCommonOperation(throwable, getCashierInfoFailedObs);
                });
    }

    /**
     * 获取第三方支付信息
     *
     * @param order_no
     * @param pay_way
     */
    public void getThirdPlatformPayStr(String order_no, String pay_way) {
        Observable<ApiModel<ThirdPlatformPayStrInfo>> getthirdStrObs = cashierModel.getThirdPlatformPayStr(order_no, pay_way);
        getthirdStrObs = getthirdStrObs.subscribeOn(Schedulers.io());
        getthirdStrObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisOnlyData(data, getThirdPlatformPayStrObs);
                }, throwable -> {
                    handleError(throwable, getThirdPlatformPayStrFailedObs);
                });
    }

    /**
     * 上报支付结果
     *
     * @param order_no
     * @param pay_way
     * @param pay_result
     */
    public void postPayResult(String order_no, String pay_way, String pay_result) {
        Observable<ApiModel<PayCallBackInfo>> httpObs = cashierModel.postPayResult(order_no, pay_way, pay_result);
        httpObs = httpObs.subscribeOn(Schedulers.io());

        // Recommendation page 1 is requested alongside the result report; each source has its own
        // subscribeOn, so both requests run on io threads at the same time.
        Observable<ApiModel<Rows<ContentInfo>>> rowsObservable = mallDetailModel.getRecommend(1);
        rowsObservable = rowsObservable.subscribeOn(Schedulers.io());

        // zip waits for one response from each request and combines them; if either request
        // errors, the combined stream errors and handleError receives it.
        Observable<ApiModel<PayCallBackInfo>> googs = Observable.zip(
                httpObs,
                rowsObservable,
                (payCallBackInfoApiModel, rowsApiModel) -> {
                    ApiModel<PayCallBackInfo> allInfo = new ApiModel<>();
                    // Only when both codes are 1 is the recommendation list attached to the
                    // payment data as mallPage and the result marked 1. Otherwise data stays null
                    // and the payment code takes precedence: payment 0 with recommendations 1
                    // gives 0, payment 1 with recommendations 2 gives 2, and payment 3 with
                    // recommendations 2 gives 3.
                    if (payCallBackInfoApiModel.code == 1 && rowsApiModel.code == 1) {
                        payCallBackInfoApiModel.data.mallPage = new Rows<>();
                        payCallBackInfoApiModel.data.mallPage = rowsApiModel.data;
                        allInfo.data = payCallBackInfoApiModel.data;
                        allInfo.code = 1;
                    } else {
                        if (payCallBackInfoApiModel.code != 1) {
                            allInfo.code = payCallBackInfoApiModel.code;
                        } else if (rowsApiModel.code != 1) {
                            allInfo.code = rowsApiModel.code;
                        }
                    }
                    return allInfo;

                });
        googs.subscribe(mallDetailModel -> {
            analysisData(mallDetailModel, getPayCallBackObs);
        }, throwable -> {
            handleError(throwable, getPayBackFailedObs);
        });
    }

    /**
     * Same zip of a payment response with recommendation page 1 as postPayResult, but the payment
     * side comes from payBackSuccess, which takes only the order number.
     */
    public void getPaySuccessCallBack(String odrer_no) {
        Observable<ApiModel<PayCallBackInfo>> httpObs = cashierModel.payBackSuccess(odrer_no);
        httpObs = httpObs.subscribeOn(Schedulers.io());

        Observable<ApiModel<Rows<ContentInfo>>> rowsObservable = mallDetailModel.getRecommend(1);
        rowsObservable = rowsObservable.subscribeOn(Schedulers.io());

        Observable<ApiModel<PayCallBackInfo>> googs = Observable.zip(
                httpObs,
                rowsObservable,
                (payCallBackInfoApiModel, rowsApiModel) -> {
                    ApiModel<PayCallBackInfo> allInfo = new ApiModel<>();
                    if (payCallBackInfoApiModel.code == 1 && rowsApiModel.code == 1) {
                        payCallBackInfoApiModel.data.mallPage = new Rows<>();
                        payCallBackInfoApiModel.data.mallPage = rowsApiModel.data;
                        allInfo.data = payCallBackInfoApiModel.data;
                        allInfo.code = 1;
                    } else {
                        if (payCallBackInfoApiModel.code != 1) {
                            allInfo.code = payCallBackInfoApiModel.code;
                        } else if (rowsApiModel.code != 1) {
                            allInfo.code = rowsApiModel.code;
                        }
                    }
                    return allInfo;

                });
        googs.subscribe(mallDetailModel -> {
            analysisData(mallDetailModel, getPayCallBackObs);
        }, throwable -> {
            handleError(throwable, getPayBackFailedObs);
        });
    }

    /**
     * Red-packet results and failures use their own subjects, separate from the payment ones.
     */
    public void receivePacket(String order_no) {
        Observable<ApiModel<RedPacketInfo>> httpObs = cashierModel.receiveredPacket(order_no);
        httpObs = httpObs.subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, receivePacketObs);
                }, throwable -> {
                    handleError(throwable, receivePacketFailedObs);
                });
    }

}
