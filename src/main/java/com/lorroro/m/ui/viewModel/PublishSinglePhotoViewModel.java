/*
 * Uploads a single photo and publishes a photo as two separate calls. Each call runs on a new
 * thread and passes its ApiModel through Utility.analysisData to its own PublishSubject. Both
 * calls share publishPhotoExcObs for errors, so a listener there cannot tell from the subject
 * alone which step failed.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.UploadPicInfo;
import com.lorroro.m.ui.bean.SinglePicInfo;
import com.lorroro.m.ui.model.PublishSinglePhotoModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishSinglePhotoViewModel {

    private PublishSinglePhotoModel publishSinglePhotoModel = new PublishSinglePhotoModel();

    public PublishSubject<ApiModel<SinglePicInfo>> uploadPhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<SinglePicInfo>> publishPhotoObs = PublishSubject.create();
    public PublishSubject<Throwable> publishPhotoExcObs = PublishSubject.create();

    /**
     * 上传图片
     *
     * @param uploadPicInfo
     */
    public void upLoadPhoto(UploadPicInfo uploadPicInfo) {
        // No observeOn is applied, so uploadPhotoObs subscribers get results off the caller's
        // thread.
        Observable<ApiModel<SinglePicInfo>> uploadCoverPic = publishSinglePhotoModel
                .upLoadSpaceImg(uploadPicInfo).subscribeOn(Schedulers.newThread());
        uploadCoverPic.subscribe((ApiModel<SinglePicInfo> data) -> {
                    Utility.analysisData(data,uploadPhotoObs);
                },
                (Throwable e) -> publishPhotoExcObs.onNext(Utility.parseException(e)));
    }

    /**
     * 发布图片
     *
     * @param singlePicInfo
     */
    public void publishPhoto(SinglePicInfo singlePicInfo) {
        Observable<ApiModel<SinglePicInfo>> publishPhoto = publishSinglePhotoModel
                .publishPhoto(singlePicInfo).subscribeOn((Schedulers.newThread()));
        // Reaches publishPhotoObs only through Utility.analysisData; a thrown error goes to the
        // shared exception subject instead.
        publishPhoto.subscribe((ApiModel<SinglePicInfo> data) -> {
                    Utility.analysisData(data,publishPhotoObs);
                },
                (Throwable e) -> publishPhotoExcObs.onNext(Utility.parseException(e)));
    }
}
