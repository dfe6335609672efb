/*
 * Loads an idea book's detail page and its further photo pages, and removes photos from it,
 * through IdeaBookDetailModel using RxJava 1 types. getIdeaBookDetail runs the info request and
 * the first photo-list request concurrently on io threads and merges them into one IdeaBookDetail.
 * getMoreIdeaBookPhoto fetches later pages by a caller-given start_id, and unCollectPhoto removes
 * one photo. Detail failures go to loadingExceptionObs, while paging and removal failures go to
 * toastExceptionObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.IdeaBookDetail;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.entity.UserIdeaBookInfo;
import com.lorroro.m.ui.model.IdeaBookDetailModel;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class IdeaBookDetailViewModel extends BaseViewModel {
    private IdeaBookDetailModel ideaBookDetailModel = new IdeaBookDetailModel();

    public PublishSubject<ApiModel<IdeaBookDetail>> ideaBookDetailObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> unCollectPhotoLoadingObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> unCollectPhotoDeadLoadingObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    /**
     * Gets the same getMoreIdeaBookPhoto failures that are also passed to handleError with
     * toastExceptionObs.
     */
    public PublishSubject<Throwable> loadMoreExcptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<ContentInfo>>> ideaBookPhotoLoadMoreObs = PublishSubject.create();

    public IdeaBookDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getIdeaBookDetail(long ideabook_id) {
        Observable<ApiModel<UserIdeaBookInfo>> infoHttpObs = ideaBookDetailModel.getIdeaBookInfoById(ideabook_id)
                .subscribeOn(Schedulers.io());
        Observable<ApiModel<Rows<ContentInfo>>> photoListHttpObs = ideaBookDetailModel.getPhotoListByIdeaBookId
                (ideabook_id, "")
                .subscribeOn(Schedulers.io());

        // zip waits for one response from each request. If either fails, no detail is built and
        // the error goes to loadingExceptionObs. Only the data fields of the two replies are
        // copied; nothing else from them is carried into the new ApiModel.
        Observable observable = Observable.zip(infoHttpObs, photoListHttpObs, (ideabookInfo, photosList) -> {
            IdeaBookDetail ideaBookDetail = new IdeaBookDetail();
            ideaBookDetail.userIdeaBookInfo = ideabookInfo.data;
            ideaBookDetail.collectPhotos = photosList.data;

            ApiModel<IdeaBookDetail> ideaBookDetailApiModel = new ApiModel<>();
            ideaBookDetailApiModel.data = ideaBookDetail;
            return ideaBookDetailApiModel;
        });

        // The zipped observable is raw, so the value is cast back to ApiModel<IdeaBookDetail> and
        // the error lambda is cast to Action1 to select the error overload. The result is emitted
        // directly, without analysisData.
        observable.subscribe(data -> ideaBookDetailObs.onNext((ApiModel<IdeaBookDetail>) data), (Action1<Throwable>) e -> {
            handleError(e, loadingExceptionObs);
        });
    }

    public void getMoreIdeaBookPhoto(long ideabook_id, String start_id) {
        Observable<ApiModel<Rows<ContentInfo>>> photoListHttpObs = ideaBookDetailModel.getPhotoListByIdeaBookId
                (ideabook_id, start_id)
                .subscribeOn(Schedulers.io());

        // Each page's reply goes through analysisData to ideaBookPhotoLoadMoreObs, separate from
        // the first page delivered inside ideaBookDetailObs.
        photoListHttpObs.subscribeOn(Schedulers.io()).subscribe(data -> {
            analysisData(data, ideaBookPhotoLoadMoreObs);
        }, e -> {
            handleError(e, toastExceptionObs);
            loadMoreExcptionObs.onNext(e);
        });
    }

    public void unCollectPhoto(long ideabook_id, String photo_id) {
        Observable<ApiModel<String>> httpObs = ideaBookDetailModel.unCollectPhotoInIdeaBook(ideabook_id, photo_id)
                .subscribeOn(Schedulers.io());

        httpObs.subscribeOn(Schedulers.io()).subscribe(data -> {
            analysisData(data, unCollectPhotoLoadingObs);
        }, e -> {
            handleError(e, toastExceptionObs);
        });
    }
}
