/*
 * Loads a list of questions. getQuestionList subscribes to QuestionModel's request on a new thread
 * and sends each response through Utility.analysisData to getQuestionsObs, or the parsed error to
 * loadingExceptionObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.model.QuestionModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class QuestionViewModel {


    private QuestionModel questionModel = new QuestionModel();
    public PublishSubject<ApiModel<RowsInfo>> getQuestionsObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    /**
     * 获取问题列表
     */

    public void getQuestionList(String token, String uid, String startid) {

        // getQuestionsObs is a PublishSubject, so a response that arrives before a listener
        // subscribes is lost.
        Observable<ApiModel<RowsInfo>> httpobs = questionModel.getQuestions(token, uid, startid)
                .subscribeOn(Schedulers.newThread());
        httpobs.subscribeOn(Schedulers.newThread())
                .subscribe((ApiModel<RowsInfo> data) -> {
                            Utility.analysisData(data, getQuestionsObs);
                        },
                        (Throwable e) -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }


}
