/*
 * Runs the combined search and its recommendation request through SearchWholeContentModel on the
 * io scheduler. Each method sends its response through analysisData to its own subject,
 * getResultList or getRecommendResultList, so the view can tell main results from recommendations.
 * Failures of both go to the single toastExceptionObs. Subscribers must be attached before a call
 * because PublishSubjects replay nothing.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.SearchWholeContent;
import com.lorroro.m.ui.model.SearchWholeContentModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

//综合搜索ViewModel
public class SearchWholeContentViewModel extends BaseViewModel {
    public PublishSubject<ApiModel<SearchWholeContent>> getResultList = PublishSubject.create();
    public SearchWholeContentModel mSearchWholeContentModel = new SearchWholeContentModel();
    public PublishSubject<ApiModel<SearchWholeContent>> getRecommendResultList = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public SearchWholeContentViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }


    /**
     * Every argument is forwarded to getSearchResult unchanged and in the same order, so adding a
     * filter means changing this signature and the model call together.
     */
    public void getSearchWholeContent(String from, String tab, String keyword, String recommend_tag, int page, String search_type,
                                      String search_suggest, String type, String is_owner, String is_editor_choice, String search_request_id,
                                      String color, String cache_key, String pb){
        Observable<ApiModel<SearchWholeContent>> httpObs = mSearchWholeContentModel.getSearchResult(from, tab, keyword, recommend_tag, page, search_type,
                search_suggest, type, is_owner, is_editor_choice, search_request_id, color, cache_key, pb).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, getResultList)
                        , e -> handleError(e, toastExceptionObs));
    }

    /**
     * A failure here reaches toastExceptionObs exactly as a main-search failure does, so
     * subscribers cannot tell the two apart.
     */
    public void getSearchRecommend(int page,String time,String search_suggest,String search_request_id){
        Observable<ApiModel<SearchWholeContent>> httpObs = mSearchWholeContentModel.getSearchRecommend(page,time,search_suggest,search_request_id)
                .subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, getRecommendResultList)
                        , e -> handleError(e, toastExceptionObs));
    }
}
