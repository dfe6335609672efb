/*
 * Runs a search for one keyword and tab through SearchTypeModel on the io scheduler and publishes
 * the response on searchTypeInfoObs through analysisData, while request failures go to excObs
 * through handleError. The view must subscribe to both subjects before calling getSearchTypeInfo,
 * since PublishSubjects keep no past items.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.SearchTypeInfo;
import com.lorroro.m.ui.model.SearchTypeModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchTypeViewModel extends BaseViewModel {
    private SearchTypeModel searchTypeModel = new SearchTypeModel();
    public PublishSubject<ApiModel<SearchTypeInfo>> searchTypeInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> excObs = PublishSubject.create();

    public SearchTypeViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getSearchTypeInfo(String keyword, String tab_name) {
        Observable<ApiModel<SearchTypeInfo>> httpObs = searchTypeModel.getSearchTypeInfo(keyword, tab_name)
                .subscribeOn(Schedulers.io());

        httpObs.subscribe(data -> analysisData(data, searchTypeInfoObs)
                , throwable -> handleError(throwable, excObs));
    }
}
