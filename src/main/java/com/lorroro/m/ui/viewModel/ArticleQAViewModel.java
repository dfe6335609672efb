/*
 * Reads an article's question-and-answer list, passing a designer flag, and saves an edited list
 * through ArticleQAModel on RxJava 2, pushing code-1 replies to getQaListObs and editQAObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.ArticleQA;
import com.entity.HouseInfo;
import com.lorroro.m.ui.model.ArticleQAModel;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ArticleQAViewModel extends BaseViewModel {
    public PublishSubject<ApiModel<ArrayList<ArticleQA>>> getQaListObs;    //获取问答列表的观察者
    public PublishSubject<ApiModel<HouseInfo>> editQAObs;    //编辑问答的观察者
    public PublishSubject<Throwable> loadingErrorObs;

    private ArticleQAModel articleQAModel;

    public ArticleQAViewModel(PublishSubject<Throwable> onError) {
        super(onError);
        articleQAModel = new ArticleQAModel();
        getQaListObs = PublishSubject.create();
        editQAObs = PublishSubject.create();
        loadingErrorObs = PublishSubject.create();
    }

    public void getArticleQA(String article_id, int designer) {
        Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQA = articleQAModel.getArticleQAByArticleId(article_id, designer).subscribeOn(Schedulers.io());
        // No observeOn is set, so subjects are fed on the request's thread; a failed read reaches
        // loadingErrorObs as well as the throttled shared stream.
        getArticleQA.subscribe(data -> {
            analysisData(data, getQaListObs);
        }, e -> {
            handleError(e, loadingErrorObs);
        });
    }

    public void editArticleQA(String articleID, ArrayList<ArticleQA> qaList, String uid) {
        Observable<ApiModel<HouseInfo>> editArticleQA = articleQAModel.editArticleQA(articleID, qaList, uid).subscribeOn(Schedulers.io());
        // A failed edit reaches only the throttled shared error stream; editQAObs stays silent.
        editArticleQA.subscribe(data -> {
            analysisData(data, editQAObs);
        }, e ->
                handleError(e)
        );
    }
}
