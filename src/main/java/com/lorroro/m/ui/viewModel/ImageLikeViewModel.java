/*
 * Sends a like or unlike request for a photo through ImageOperationModel and publishes each reply
 * paired with the photo id, so subscribers know which photo it concerns. Like replies go to
 * likePhotoObs and unlike replies to disLikePhotoObs. Both branches also hand photoDeletedObs to
 * Utility.analysisData. Failures are converted by Utility.parseException and sent to
 * toastExceptionObs.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.ImageOperationModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ImageLikeViewModel {
    private ImageOperationModel imageOperationModel = new ImageOperationModel();
    /**
     * The pair holds the server reply first and the photo id second.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> likePhotoObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> disLikePhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> photoDeletedObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public ImageLikeViewModel() {
    }

    public void photoLikeOrDisLike(String from, boolean like, String photoId, String act_from, String act_params) {
        if (like) {
            //调用点赞接口
            Observable<ApiModel<String>> likeComment = imageOperationModel.photoLike(from, photoId, act_from, act_params).subscribeOn(Schedulers.newThread());

            // zip emits one pair per reply; for photoId "42" and reply r it emits Pair(r, "42").
            // If the request emits nothing, no pair is produced.
            Observable<Pair<ApiModel<String>, String>> likeCommentObs = Observable.zip(likeComment, Observable.just(photoId), Pair::new);

            //结果分发
            likeCommentObs.subscribe((data) -> Utility.analysisData(data, likePhotoObs, photoDeletedObs), (e) ->
                    toastExceptionObs.onNext(Utility.parseException(e)));

        } else {
            //调用取消点赞接口
            Observable<ApiModel<String>> disLikeComment = imageOperationModel.photoDisLike(from, photoId, act_from, act_params).subscribeOn(Schedulers.newThread());

            // This mirrors the like branch, pairing the unlike reply with photoId.
            Observable<Pair<ApiModel<String>, String>> disLikeCommentObs = Observable.zip(disLikeComment, Observable.just(photoId), Pair::new);

            //结果分发
            disLikeCommentObs.subscribe((data) -> Utility.analysisData(data, disLikePhotoObs, photoDeletedObs), (e) ->
                    toastExceptionObs.onNext(Utility.parseException(e)));
        }
    }
}
