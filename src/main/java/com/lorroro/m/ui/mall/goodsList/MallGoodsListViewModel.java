/*
 * Runs the model's goods-list and filter requests on the IO scheduler and pushes each result into
 * a public PublishSubject that the screen observes. Each list call zips the response with the
 * sort_type read at call time, so every emission is a Pair of response and sort code, and the
 * screen can tell which sort a page belongs to. Results and errors go through analysisData and
 * handleError from BaseViewModel. List failures share mallGoodListObstErrorObs. Subscribers must
 * be attached before a request finishes, because a PublishSubject does not replay earlier items.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.CouponFilter;
import com.lorroro.m.entity.MallApiList;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.MallMutiGoodsInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class MallGoodsListViewModel extends BaseViewModel {

    public MallGoodsListModel mallGoodsListModel = new MallGoodsListModel();

    public PublishSubject<Pair<ApiModel<MallApiList<ContentInfo>>, Integer>> mallSearchListObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<MallApiList<MallMutiGoodsInfo>>, Integer>> categoryGoodsListObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<MallApiList<MallGoodsInfo>>, Integer>> mallGoodListObs = PublishSubject.create();

    public PublishSubject<ApiModel<List<CouponFilter>>> filterObs = PublishSubject.create();

    public PublishSubject<Throwable> mallGoodListObstErrorObs = PublishSubject.create();

    public MallGoodsListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getMallGoodsList(com.entity.GoodsListEntryParams entryParams, String province_id, int page) {
        // Observable.just emits the sort code once, and zip ends with the shorter source, so only
        // the first response item is paired. The sort is captured here, before the request runs,
        // so a later change to entryParams does not alter it. A null source from the model makes
        // zip throw at this call instead of reaching the error subject.
        Observable.zip(mallGoodsListModel.getMallGoodsList(entryParams, province_id, page),
                Observable.just(entryParams.sort_type),
                Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, mallGoodListObs),
                        e -> handleError(e, mallGoodListObstErrorObs));
    }


    /**
     * Uses the same pairing as getMallGoodsList, but results go to mallSearchListObs. Errors still
     * share mallGoodListObstErrorObs.
     */
    public void getMallSearchList(com.entity.GoodsListEntryParams entryParams, String province_id, int page, String from, String search_request_id) {
        Observable.zip(mallGoodsListModel.getMallSearchList(entryParams, province_id, page, from, search_request_id),
                Observable.just(entryParams.sort_type),
                Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, mallSearchListObs),
                        e -> handleError(e, mallGoodListObstErrorObs));
    }


    /**
     * Feeds categoryGoodsListObs from the multi-goods category endpoint, again tagged with the
     * sort code.
     */
    public void getCategoryGoodsList(com.entity.GoodsListEntryParams entryParams, String province_id, int page) {
        Observable.zip(mallGoodsListModel.getMallMutiList(entryParams, province_id, page),
                Observable.just(entryParams.sort_type),
                Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data,categoryGoodsListObs),
                        e -> handleError(e,mallGoodListObstErrorObs));
    }

    /**
     * No pairing happens here. Results go to filterObs, and errors are handed to the
     * single-argument handleError, which has no dedicated error subject.
     */
    public void getSearchFilter(String category_id, String tag, String coupon_id) {
        Observable<ApiModel<List<CouponFilter>>> httpObs = mallGoodsListModel.getSearchFilter(category_id, tag, coupon_id);
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, filterObs),
                        throwable -> handleError(throwable));
    }
}
