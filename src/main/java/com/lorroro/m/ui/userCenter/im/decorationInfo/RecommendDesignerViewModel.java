/*
 * Runs the decoration-info requests of RecommendDesignerModel on the io scheduler and republishes
 * their outcome through public PublishSubject fields that the screen subscribes to. Each response
 * is handed to BaseViewModel's analysisData together with the matching subject, and failures of
 * the form request go to handleError with errorObs. Because these are PublishSubjects, nothing is
 * replayed, so the screen has to subscribe before it calls a request method or it misses the
 * result.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import com.google.gson.Gson;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.RecommendDesignerDecorationInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RecommendDesignerViewModel extends BaseViewModel {
    private RecommendDesignerModel recommendDesignerModel = new RecommendDesignerModel();
    public PublishSubject<ApiModel<RecommendDesignerDecorationInfo>> getDesignerRecommendFormObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> submitRecommendFormObs = PublishSubject.create();
    /**
     * Only failures of getDesignerRecommendForm are routed here, while submit failures take the
     * single-argument handleError path.
     */
    public PublishSubject<Throwable> errorObs = PublishSubject.create();

    public RecommendDesignerViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * 请求用户装修信息
     */
    public void getDesignerRecommendForm() {
        Observable<ApiModel<RecommendDesignerDecorationInfo>> httpObs = recommendDesignerModel.getDesignerRecommendForm()
                .subscribeOn(Schedulers.io());
        // Subscribing is what fires the request, so each call to this method sends one new
        // request.
        httpObs.subscribe(obj -> {
            analysisData(obj, getDesignerRecommendFormObs);
        }, throwable -> {
            handleError(throwable, errorObs);
        });
    }

    /**
     * 提交设计师推荐表单，风格列表以 JSON 提交
     */
    public void submitRecommendForm(String area, String space, String budget, String status, List<DecorationInfo.Style> style) {
        // Gson writes the styles as a JSON array, for example two styles become one string of the
        // form [{...},{...}]; an empty list gives "[]" and a null list gives "null".
        Gson gson = new Gson();
        String styleList = gson.toJson(style);
        Observable<ApiModel<String>> httpObs = recommendDesignerModel.submitRecommendForm(area, space, budget, status, styleList)
                .subscribeOn(Schedulers.io());
        httpObs.subscribe(obj -> {
            analysisData(obj, submitRecommendFormObs);
        }, this::handleError);
    }
}
