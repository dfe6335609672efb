/*
 * Sends one order's grade and text in a single request on the io scheduler, then passes the answer
 * to analysisData with appraiseObs. A failed request goes to handleError with loadingExceptionObs,
 * so the page can tell a failure apart from an answer.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderAppraise;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * An order's evaluation (grade and text) over MallApi.OrderCenter (order/addComment).
 */
public class OrderAppraiseViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<String>> appraiseObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public OrderAppraiseViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * Each call starts its own request, so two calls send two comment requests.
     */
    public void appraise(String orderNo, float grade, String content) {
        RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).addOrderComment(orderNo, grade, content)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, appraiseObs), e -> handleError(e, loadingExceptionObs));
    }
}
