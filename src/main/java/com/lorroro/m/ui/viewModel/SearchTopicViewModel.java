package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.ui.model.SearchTopicModel;
import com.lorroro.m.utils.Utility;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * The older search page's topic results (SearchTopicFragment), as SubscribeViewModel loads its lists: subscribe to
 * loadList and loadingExceptionObs before calling getTopicList.
 */
public class SearchTopicViewModel {

    private SearchTopicModel model = new SearchTopicModel();

    public PublishSubject<ApiModel<Rows<BannerQuestion>>> loadList = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public void getTopicList(String keyword, int page, String from) {
        model.getList(keyword, page, from).subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, loadList),
                        throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
