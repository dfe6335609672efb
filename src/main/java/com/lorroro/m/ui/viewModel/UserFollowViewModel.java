/*
 * Loads the followed-topics list through UserFollowModel on the io scheduler, either with no
 * argument or from a given start_id. The two calls publish on separate result and error subjects,
 * so the view can tell a first load from a load-more and handle their failures apart.
 */
package com.lorroro.m.ui.viewModel;

import com.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.entity.TopicListInfo;
import com.lorroro.m.ui.model.UserFollowModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class UserFollowViewModel extends BaseViewModel {
    private UserFollowModel userFollowModel = new UserFollowModel();

    public PublishSubject<ApiModel<ApiList<TopicListInfo>>> userFollowObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public PublishSubject<ApiModel<ApiList<TopicListInfo>>> userFollowLoadMoreObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();

    public UserFollowViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getUserFollow(){
        Observable<ApiModel<ApiList<TopicListInfo>>> httpObs = userFollowModel.getUserFollow();
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, userFollowObs)
                , e -> handleError(e, loadingExceptionObs));
    }

    /**
     * This overload alone feeds userFollowLoadMoreObs and loadMoreExceptionObs; start_id is passed
     * to the model as given.
     */
    public void getUserFollow(String start_id){
        Observable<ApiModel<ApiList<TopicListInfo>>> httpObs = userFollowModel.getUserFollow(start_id);
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, userFollowLoadMoreObs)
                        , e -> handleError(e, loadMoreExceptionObs));
    }
}
