/*
 * Fetches app update info and downloads a picture by URL through UpdateModel on a new thread. App
 * info goes with appInfoObs to Utility.analysisData, while the raw ResponseBody is pushed straight
 * to downLoadPicObs. Both paths report failures on toastExceptionObs after Utility.parseException.
 * Subscribers must be attached first, since PublishSubjects replay nothing.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.AppInfo;
import com.lorroro.m.ui.model.UpdateModel;
import com.lorroro.m.utils.Utility;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 更新的ViewModel
 */

public class UpdateViewModel {
    private UpdateModel updateModel = new UpdateModel();

    public PublishSubject<ApiModel<AppInfo>> appInfoObs = PublishSubject.create();
    /**
     * The body arrives unread, so the subscriber must consume it and close it.
     */
    public PublishSubject<ResponseBody> downLoadPicObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public void getAppInfo(String token) {

        Observable<ApiModel<AppInfo>> getAppInfo = updateModel.getAppInfo(token)
                .subscribeOn(Schedulers.newThread());
        getAppInfo.subscribeOn(Schedulers.newThread())
                  .subscribe(data-> Utility.analysisData(data, appInfoObs),e-> toastExceptionObs.onNext(Utility.parseException(e)));
    }


    public void downLoadPicByUrl(String url) {

        Observable<ResponseBody> downLoadPicByUrl = updateModel.downLoadPicByUrl(url)
                                                               .subscribeOn(Schedulers.newThread());
        downLoadPicByUrl.subscribeOn(Schedulers.newThread())
                        .subscribe(data-> downLoadPicObs.onNext(data),e-> toastExceptionObs.onNext(Utility.parseException(e)));
    }

}
