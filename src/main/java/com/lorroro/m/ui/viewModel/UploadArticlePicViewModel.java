/*
 * Uploads the two image paths through PublishHouseSpaceModel.upLoadSpaceImg on a new thread. The
 * reply goes with uploadImgObs to Utility.analysisData, and any failure is converted by
 * Utility.parseException and sent to uploadExceptionObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;
import com.lorroro.m.ui.model.PublishHouseSpaceModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 上传文章图片的ViewModel
 */

public class UploadArticlePicViewModel {

    private PublishHouseSpaceModel publishHouseSpaceModel = new PublishHouseSpaceModel();

    public PublishSubject<ApiModel<HouseSpacePicInfo>> uploadImgObs = PublishSubject.create();
    /**
     * Failures are emitted as items rather than through onError, so this subject stays open across
     * failed uploads.
     */
    public PublishSubject<Throwable> uploadExceptionObs = PublishSubject.create();

    public void uploadArticlePic(String bigImgPath, String oriImgPath) {

        Observable<ApiModel<HouseSpacePicInfo>> uploadArticlePic = publishHouseSpaceModel.upLoadSpaceImg(bigImgPath, oriImgPath)
                                                                                         .subscribeOn(Schedulers.newThread());
        // With no observeOn, both callbacks run on the background thread, so UI subscribers must
        // move to the main thread themselves.
        uploadArticlePic.subscribe(data -> Utility.analysisData(data, uploadImgObs),
                e -> uploadExceptionObs.onNext(Utility.parseException(e)));
    }

}
