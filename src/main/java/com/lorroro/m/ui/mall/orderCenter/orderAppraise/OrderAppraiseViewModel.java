/*
 * Submits an order review and reports it through two subjects. Results go to orderAppraiseObs
 * through analysisOnlyData, and failures go to orderAppraiseErrObs.
 */
package com.lorroro.m.ui.mall.orderCenter.orderAppraise;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class OrderAppraiseViewModel extends BaseViewModel {

    private OrderAppraiseModel orderAppraiseModel=new OrderAppraiseModel();

    public OrderAppraiseViewModel(PublishSubject<Throwable> showErrorObs){
        super(showErrorObs);
    }

    /**
     * A PublishSubject does not replay, so subscribe before calling addComment.
     */
    public PublishSubject<String> orderAppraiseObs = PublishSubject.create();
    public PublishSubject<Throwable> orderAppraiseErrObs = PublishSubject.create();

    public void addComment(String order_no,
                           float grade_num,
                           String content) {

        Observable<ApiModel<String>> httpObs = orderAppraiseModel.addComment(order_no,grade_num,content).subscribeOn(Schedulers.io());
        // The subscribeOn closest to the source decides the thread, so this second one leaves the
        // request on io.
        httpObs.subscribeOn(Schedulers.io()).subscribe(
                data -> analysisOnlyData(data, orderAppraiseObs),
                e -> handleError(e, orderAppraiseErrObs));



    }


}
