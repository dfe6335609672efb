/*
 * Uploads pictures and videos through UploadPicModel and reports each outcome on public
 * PublishSubjects, paired with the input that produced it, so the view can match responses to
 * items. upLoadImgs uploads a batch and emits a single list once every item has finished, turning
 * per-item failures into results with code 0. upLoadPhoto and upLoadPhotoReturnPath upload one
 * picture and report timing and file size to AnalysisUtil; on failure they also emit the item's
 * local_id. uploadVideo pairs its result with the video path in the same way. The one-argument
 * overloads pass a null progress listener.
 */
package com.lorroro.m.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.lib.web.ApiModel;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.lorroro.m.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.lorroro.m.entity.VideoInfo;
import com.lorroro.lib.web.requestbody.ProgressRequestBody;
import com.lorroro.m.ui.model.UploadPicModel;
import com.lorroro.m.utils.AnalysisUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class UploadPicViewModel extends BaseViewModel {

    private UploadPicModel uploadPicModel = new UploadPicModel();

    public PublishSubject<Pair<ApiModel<UploadImgInfo>, UploadPicInfo>> uploadPhotoObs = PublishSubject.create();
    public PublishSubject<Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>, PhotoInfo>> uploadImgObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<UploadImgInfo>, String>> uploadPhotoReturnPathObs = PublishSubject.create();
    public PublishSubject<Throwable> uploadPhotoErrorObs = PublishSubject.create();
    public PublishSubject<String> failedPhotoPathObs = PublishSubject.create();
    public PublishSubject<UploadPicInfo> failedPhotoInfoObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<VideoInfo>, String>> uploadVideoObs = PublishSubject.create();
    public PublishSubject<String> failedVideoPathObs = PublishSubject.create();
    public PublishSubject<Throwable> uploadVideoErrorObs = PublishSubject.create();

    public UploadPicViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void upLoadImgs(PhotoInfo photoInfo, ArrayList<PicEntity> uploadImgResultInfos) {
        // Each picture's upload is zipped with its PicEntity, so the result stays tied to the item
        // that produced it.
        List<Observable<Pair<ApiModel<UploadImgInfo>, PicEntity>>> requestList =  Stream.of(uploadImgResultInfos).map(uploadImgResultInfo -> {
            UploadPicInfo uploadPicInfo = uploadImgResultInfo.picFileInfo;
            return
                    Observable.zip(
                            uploadPicModel.uploadPic(uploadPicInfo, null).onErrorReturn(throwable -> {
                                ApiModel<UploadImgInfo> uploadImgInfoApiModel = new ApiModel<>();
                                uploadImgInfoApiModel.code = 0;
                                uploadImgInfoApiModel.msg = throwable.getMessage();
                                return uploadImgInfoApiModel;
                                }
                            ),
                            Observable.just(uploadImgResultInfo),
                            Pair::new);
                    }).collect(Collectors.toList());

        // zip hands the per-item results over as an Object[] in the order of requestList, which
        // follows uploadImgResultInfos, so index i of the list matches input item i.
        Function<Object[], ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>> fun = new Function<Object[], ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>>() {
            @Override
            public ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>> apply(Object[] args) {
                ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>> upLoadImgResults = new ArrayList<>();
                for(int i = 0; i < args.length; i++){
                    upLoadImgResults.add((Pair<ApiModel<UploadImgInfo>, PicEntity>)args[i]);
                }
                return upLoadImgResults;
            }
        };
        // With an empty input list, zip over no sources completes without emitting, so
        // uploadImgObs receives nothing.
        Observable<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>> observable = Observable
                .zip(requestList, fun)
                .subscribeOn(Schedulers.io());

        Observable.zip(observable, Observable.just(photoInfo), Pair::new)
                .subscribe(data -> {
                            // The batch is emitted directly without analysisData; errors that
                            // still reach this point go to uploadPhotoErrorObs.
                            uploadImgObs.onNext(data);
                        }
                        , e -> handleError(e, uploadPhotoErrorObs));
    }

    public void upLoadPhoto(final UploadPicInfo uploadPicInfo) {
        upLoadPhoto(uploadPicInfo, null);
    }

    public void upLoadPhoto(final UploadPicInfo uploadPicInfo, ProgressRequestBody.ProgressListener listener) {
        // Start time for the cost reported to AnalysisUtil on both success and failure.
        long currentTime = System.currentTimeMillis();
        File file = null;
        // Without a filePath no File is made and the reported size is 0; a path to a missing file
        // also reports 0, since File.length returns 0 then.
        if (!TextUtils.isEmpty(uploadPicInfo.filePath)) {
            file = new File(uploadPicInfo.filePath);
        }
        Observable<ApiModel<UploadImgInfo>> uploadCoverPic = uploadPicModel.uploadPic(uploadPicInfo, listener)
                .subscribeOn(Schedulers.io());
        File finalFile = file;
        Observable.zip(uploadCoverPic, Observable.just(uploadPicInfo), Pair::new)
                .subscribe(data -> {
                            analysisData(data, uploadPhotoObs);
                            // The long elapsed time is cast to int before the integer division,
                            // which gives whole seconds: 2500 ms becomes 2.
                            int costeTime =(int) (System.currentTimeMillis() - currentTime) / 1000;
                            // The last argument is 1 on the success path and 0 on the failure
                            // path.
                            AnalysisUtil.anaUploadPic(costeTime, finalFile == null ? 0 : finalFile.length(), 1);
                        }
                        , e -> {
                            handleError(e, uploadPhotoErrorObs);
                            // The local_id, not the file path, goes to failedPhotoPathObs, and
                            // failedPhotoInfoObs receives the whole failed item.
                            failedPhotoPathObs.onNext(uploadPicInfo.local_id);
                            failedPhotoInfoObs.onNext(uploadPicInfo);
                            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
                            AnalysisUtil.anaUploadPic(costeTime, finalFile == null ? 0 : finalFile.length(), 0);
                        });
    }

    public void upLoadPhotoReturnPath(final UploadPicInfo uploadPicInfo) {
        upLoadPhotoReturnPath(uploadPicInfo, null);
    }

    public void upLoadPhotoReturnPath(final UploadPicInfo uploadPicInfo, ProgressRequestBody.ProgressListener listener) {
        long currentTime = System.currentTimeMillis();
        File file = null;
        if (!TextUtils.isEmpty(uploadPicInfo.filePath)) {
            file = new File(uploadPicInfo.filePath);
        }
        Observable<ApiModel<UploadImgInfo>> uploadCoverPic = uploadPicModel.uploadPic(uploadPicInfo, listener)
                .subscribeOn(Schedulers.io());
        File finalFile = file;
        // Pairs the response with the file path instead of the info object. On failure only
        // local_id is emitted, with no failedPhotoInfoObs event.
        Observable.zip(uploadCoverPic, Observable.just(uploadPicInfo.filePath), Pair::new)
                .subscribe(data -> {
                            analysisData(data, uploadPhotoReturnPathObs);
                            int costeTime =(int) (System.currentTimeMillis() - currentTime) / 1000;
                            AnalysisUtil.anaUploadPic(costeTime, finalFile == null ? 0 : finalFile.length(), 1);
                        }
                        , e -> {
                            handleError(e, uploadPhotoErrorObs);
                            failedPhotoPathObs.onNext(uploadPicInfo.local_id);
                            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
                            AnalysisUtil.anaUploadPic(costeTime, finalFile == null ? 0 : finalFile.length(), 0);
                        });
    }

    public void uploadVideo(final String filePath) {
        uploadVideo(filePath, null);
    }

    public void uploadVideo(final String filePath, ProgressRequestBody.ProgressListener listener) {
        // subscribeOn is applied to the zip, so the video upload is subscribed on the io
        // scheduler; a failure emits the path that was passed in on failedVideoPathObs.
        Observable.zip(uploadPicModel.uploadVideo(filePath, listener), Observable.just(filePath), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            analysisData(data, uploadVideoObs);
                        }
                        , error -> {
                            handleError(error, uploadVideoErrorObs);
                            failedVideoPathObs.onNext(filePath);
                        });
    }
}
