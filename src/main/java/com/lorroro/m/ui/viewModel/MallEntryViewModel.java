/*
 * Drives the mall entry screen: it sends requests through MallEntryModel and pushes each outcome
 * onto a public PublishSubject that the view subscribes to. The summary request runs two calls,
 * each subscribed on the io scheduler, and merges them into one ApiModel of MallOrderSummaryInfo.
 * The cart counter and red packet calls are single requests. A PublishSubject keeps no past items,
 * so a view must subscribe before calling a method or it misses the result. No observeOn is
 * applied, so callbacks run on the thread that emits.
 */
package com.lorroro.m.ui.viewModel;

import android.text.TextUtils;

import com.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.entity.MallOrderCounterSummary;
import com.entity.MallOrderSummaryInfo;
import com.entity.MallPackageInfo;
import com.entity.RedPacketInfo;
import com.entity.ShopCartCounter;
import com.lorroro.m.ui.model.MallEntryModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MallEntryViewModel extends BaseViewModel {

    private MallEntryModel mallEntryModel = new MallEntryModel();

    public PublishSubject<MallOrderSummaryInfo> getEntrySummaryInfoObs = PublishSubject.create();

    public PublishSubject<ShopCartCounter> getShopCounterObs = PublishSubject.create();

    public PublishSubject<RedPacketInfo> getRedPacketInfoObs = PublishSubject.create();
    /**
     * Receives failures from the cart counter and red packet calls, while the summary call uses
     * the one-argument handleError instead.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public MallEntryViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getEntrySummaryInfo() {
        Observable<ApiModel<ApiList<MallPackageInfo>>> onRoadPackagesObs =
                mallEntryModel.getOnRoadPackage().subscribeOn(Schedulers.io());
        Observable<ApiModel<MallOrderCounterSummary>> orderCounterObs =
                mallEntryModel.getOrderCounter().subscribeOn(Schedulers.io());
        // zip waits for one response from each call and pairs them; if either call errors, the
        // zipped stream errors and this mapper never runs.
        Observable.zip(onRoadPackagesObs, orderCounterObs, (onRoadPackagesApiModel, orderCounterApiModel) -> {
            ApiModel<MallOrderSummaryInfo> mallEntrySummaryInfo = new ApiModel<>();
            // When both responses carry a message, the on-road message wins; the order counter
            // message is used only when the first is empty.
            if (!TextUtils.isEmpty(onRoadPackagesApiModel.msg) || !TextUtils.isEmpty(orderCounterApiModel.msg)) {
                if (!TextUtils.isEmpty(onRoadPackagesApiModel.msg)) {
                    mallEntrySummaryInfo.msg = onRoadPackagesApiModel.msg;
                } else {
                    mallEntrySummaryInfo.msg = orderCounterApiModel.msg;
                }
            }
            // Success needs both codes to equal 1. Otherwise data stays null and the code of the
            // first failing call is kept, e.g. on-road 1 and counter 0 gives code 0.
            if (onRoadPackagesApiModel.code == 1 && orderCounterApiModel.code == 1) {
                mallEntrySummaryInfo.code = 1;
                mallEntrySummaryInfo.data = new MallOrderSummaryInfo();
                mallEntrySummaryInfo.data.onRoadPackage = onRoadPackagesApiModel.data;
                // Only the orderCounter field of the counter response is copied into the summary.
                mallEntrySummaryInfo.data.orderCounter = orderCounterApiModel.data.orderCounter;
            } else {
                if (onRoadPackagesApiModel.code != 1) {
                    mallEntrySummaryInfo.code = onRoadPackagesApiModel.code;
                } else {
                    mallEntrySummaryInfo.code = orderCounterApiModel.code;
                }
            }
            return mallEntrySummaryInfo;
        }).subscribe(data -> {
                    analysisOnlyData(data, getEntrySummaryInfoObs);
                }
                , throwable -> {
                    handleError(throwable);
                });
    }


    public void getShopCartCounter() {
        mallEntryModel.getShopCartCounter()
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            analysisOnlyData(data, getShopCounterObs);
                        }
                        , e -> {
                            handleError(e, toastExceptionObs);
                        });
    }


    public void getRedPacketInfo() {
        mallEntryModel.getRedPacketInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            analysisOnlyData(data, getRedPacketInfoObs);
                        }
                        , e -> {
                            handleError(e, toastExceptionObs);
                        });
    }
}
