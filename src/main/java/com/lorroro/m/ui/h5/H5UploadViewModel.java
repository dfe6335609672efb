/*
 * Uploads one image file through UploadPicModel and reports both the reply and the elapsed time.
 * Replies go to uploadAvatarObs via analysisData. Failures go to handleError and to
 * uploadAvatarFailedObs. Both outcomes are also logged with AnalysisUtil.
 */
package com.lorroro.m.ui.h5;

import android.text.TextUtils;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.lorroro.m.ui.model.UploadPicModel;
import com.lorroro.m.ui.viewModel.BaseViewModel;
import com.lorroro.m.utils.AnalysisUtil;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class H5UploadViewModel extends BaseViewModel {

    private UploadPicModel uploadPicModel = new UploadPicModel();
    public PublishSubject<ApiModel<UploadImgInfo>> uploadAvatarObs = PublishSubject.create();
    public PublishSubject<Throwable> uploadAvatarFailedObs = PublishSubject.create();

    public H5UploadViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void uploadAvatar(String filePath) {
        // A null or empty path returns silently, so no subject emits.
        if (TextUtils.isEmpty(filePath)) return;
        File file = new File(filePath);
        // The start time is taken before subscribing, so the measured time covers the whole
        // request.
        long currentTime = System.currentTimeMillis();
        UploadPicInfo uploadPicInfo = new UploadPicInfo();
        uploadPicInfo.filePath = filePath;
        Observable<ApiModel<UploadImgInfo>> uploadAvatar = uploadPicModel.uploadPic(uploadPicInfo, null).subscribeOn(Schedulers.io());
        uploadAvatar.subscribe(data -> {
            analysisData(data, uploadAvatarObs);
            // The cast applies to the millisecond difference before the integer division, so 2,500
            // ms yields 2 seconds. The last analytics argument is 1 here and 0 in the failure
            // branch.
            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
            AnalysisUtil.anaUploadAvatar(costeTime, file.length(), 1);
        }, e -> {
            handleError(e);
            uploadAvatarFailedObs.onNext(e);
            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
            AnalysisUtil.anaUploadAvatar(costeTime, file.length(), 0);
        });
    }

}
