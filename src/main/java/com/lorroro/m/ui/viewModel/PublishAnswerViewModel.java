/*
 * Runs the network calls for publishing an answer: a batch of image uploads, then the add or edit
 * request. Each method subscribes to an Observable from PublishAnswerModel on a new thread. It
 * reports back only through the public PublishSubject fields, so a screen must subscribe before
 * calling, because a PublishSubject does not replay earlier items. Failures from either method
 * reach uploadExceptionObs after Utility.parseException.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.AnswerInfo;
import com.lorroro.m.ui.bean.PublishAnswerResultInfo;
import com.lorroro.m.ui.bean.UploadImgResultInfo;
import com.lorroro.m.ui.model.PublishAnswerModel;
import com.lorroro.m.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishAnswerViewModel {

    private PublishAnswerModel publishAnswerModel = new PublishAnswerModel();

    public PublishSubject<ApiModel<String>> editAnswerObs = PublishSubject.create();
    /**
     * Gets one list per upLoadImg call, and each pair holds an upload result (null if that upload
     * failed) and the picture's own index.
     */
    public PublishSubject<ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>>> uploadImgObs = PublishSubject.create();
    /**
     * Only the add branch of addOrEditAnswer (null AnswerInfo) feeds this subject; edit results go
     * to editAnswerObs.
     */
    public PublishSubject<ApiModel<PublishAnswerResultInfo>> addOrEditAnswerObs = PublishSubject.create();
    public PublishSubject<Throwable> uploadExceptionObs = PublishSubject.create();

    public void upLoadImg(ArrayList<com.entity.PicEntity> uploadImgResultInfos) {


        // Builds one request per picture. onErrorReturn turns a failed upload into a null result,
        // so one bad image does not end the batch, and zipping with just(index) tags each result;
        // a failure for index 2 becomes Pair(null, 2).
        List<Observable<Pair<ApiModel<UploadImgResultInfo>, Integer>>> requestList =
                Stream.of(uploadImgResultInfos)
                        .map(uploadImgResultInfo -> Observable.zip(publishAnswerModel.upLoadImg(uploadImgResultInfo.imgPath).onErrorReturn(new Func1<Throwable, ApiModel<UploadImgResultInfo>>() {
                            @Override
                            public ApiModel<UploadImgResultInfo> call(Throwable throwable) {
                                return null;
                            }
                        }), Observable.just(uploadImgResultInfo.index), ((data, index) -> new Pair<>(data, index)))
                        ).collect(Collectors.toList());

        // Zip passes items in the order of requestList, so the list built here keeps the input
        // order of the pictures.
        FuncN<ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>>> fun =
                new FuncN<ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>>>() {

                    @Override
                    public ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>> call(Object... args) {

                        ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>> upLoadImgResults = new ArrayList<>();
                        for (int i = 0; i < args.length; i++) {

                            upLoadImgResults.add((Pair<ApiModel<UploadImgResultInfo>, Integer>) args[i]);
                        }
                        return upLoadImgResults;
                    }
                };


        // Publishes one list only after every upload has emitted; no observeOn is applied, so
        // subscribers should not assume the main thread.
        Observable.zip(requestList, fun)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>>>() {
                    @Override
                    public void call(ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>> data) {

                        uploadImgObs.onNext(data);

                    }
                }, e -> {
                    uploadExceptionObs.onNext(Utility.parseException(e));
                });
    }

    public void addOrEditAnswer(AnswerInfo answerInfo, String questionId, String content, String img_pics) {
        // A non-null AnswerInfo selects the edit request and leaves questionId unused; null
        // selects add with questionId.
        if (answerInfo != null) {
            Observable<ApiModel<String>> addAnswer = publishAnswerModel.editAnswer(answerInfo, content, img_pics)
                    .subscribeOn(Schedulers.newThread());
            addAnswer.subscribe(
                    (ApiModel<String> data) -> {
                        Utility.analysisData(data, editAnswerObs);
                    },
                    e -> uploadExceptionObs.onNext(Utility.parseException(e)));
        } else {
            Observable<ApiModel<PublishAnswerResultInfo>> addAnswer = publishAnswerModel.addAnswer(questionId,
                    content, img_pics).subscribeOn(Schedulers.newThread());
            addAnswer.subscribe(
                    (ApiModel<PublishAnswerResultInfo> data) -> {
                        Utility.analysisData(data, addOrEditAnswerObs);
                    },
                    e -> uploadExceptionObs.onNext(Utility.parseException(e)));
        }
    }
}
