/*
 * Fetches an answer's details and a page of its comments at the same time, then merges the two
 * replies into one ApiModel<AnswerAndCommentList>. The merged result goes through
 * Utility.analysisData to loadAnswerAndList. Any stream error is passed through
 * Utility.parseException to loadingExceptionObs. No observeOn is applied, so subscribers receive
 * results on a background thread and must switch threads before touching views.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.m.entity.AnswerAndCommentList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.answerDetail.AnswerListBean;
import com.lorroro.m.ui.model.AnswerModel;
import com.lorroro.m.utils.Utility;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AnswerViewModel{

    /**
     * The from value is fixed per instance and sent with every detail request.
     */
    private String from;
    private AnswerModel answerModel;
    public PublishSubject<ApiModel<RowsInfo>> loadArticleListObs;
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<ApiModel<AnswerAndCommentList>> loadAnswerAndList;
    public PublishSubject<ApiModel<AnswerListBean>> loadMoreCommentObs;


    public AnswerViewModel(String from) {
        this.from = from;
        answerModel = new AnswerModel();
        loadArticleListObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        loadAnswerAndList = PublishSubject.create();
    }

    public void getAnswerInfoAndList(String token, String answerId, String lastId) {
        Observable<ApiModel<RowsInfo>> getAnswerObj = answerModel.getAnswerDetil(token, answerId, from).subscribeOn(Schedulers.newThread());
        Observable<ApiModel<AnswerListBean>> getCommentList = answerModel.getCommentsList(token, answerId, lastId).subscribeOn(Schedulers.newThread());
        // zip waits for both requests, each started on its own new thread, and emits once for the
        // pair. If either request errors, the error handler runs instead.
        Observable.zip(getAnswerObj, getCommentList, (rowsInfoApiModel, rowsApiModel) -> {
            ApiModel<AnswerAndCommentList> model = new ApiModel<>();
            // Comments and details are merged only when both codes are 1.
            if (rowsApiModel.code == 1 && rowsInfoApiModel.code == 1) {
                ArrayList<CommentInfo> commentInfos = new ArrayList<>();
                // A null rows list leaves the comment list empty instead of null.
                if (rowsApiModel.data.rows != null) {
                    commentInfos.addAll(rowsApiModel.data.rows);
                }
                model.code = 1;
                AnswerAndCommentList info = new AnswerAndCommentList();
                info.is_over = rowsApiModel.data.is_over;
                info.rowsInfo = rowsInfoApiModel.data;
                info.commentInfos = commentInfos;
                model.data = info;
            } else {
                // The comment request's code takes precedence: comments code 0 with details code 2
                // gives code 0.
                if (rowsApiModel.code != 1) {
                    model.code = rowsApiModel.code;
                } else if (rowsInfoApiModel.code != 1) {
                    model.code = rowsInfoApiModel.code;
                } else {
                    Logger.t("").e("");
                }
            }
            return model;
        }).subscribe(data -> {
            Utility.analysisData(data, loadAnswerAndList);
        }, e -> {
            loadingExceptionObs.onNext(Utility.parseException(e));
        });
    }
}
