/*
 * Runs evaluation requests for designers and companies and passes results to the screen through
 * public PublishSubjects. Each method gets an Observable from EvaluateDesignerModel, subscribes on
 * the io scheduler, and hands each response and its target subject to analysisData from
 * BaseViewModel. Errors go to handleError: with excObs for loads, with editEvaluateExcObs for
 * deletes, and in its one-argument form for edits and replies. A PublishSubject does not replay,
 * so a caller must subscribe to the subject before starting the request or the result is lost.
 * Overloads that take a boolean choose the company endpoints.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.lib.web.ApiModel;
import com.entity.EditEvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfoList;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class EvaluateDesignerViewModel extends BaseViewModel{
    /**
     * One model instance serves every request, and the model keeps no state of its own.
     */
    private EvaluateDesignerModel evaluateDesignerModel = new EvaluateDesignerModel();

    /**
     * Both the designer and the company edit-info loads publish here, so one observer covers
     * either form.
     */
    public PublishSubject<ApiModel<EditEvaluateDesignerInfo>> getEditEvaluateDesignerInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<EvaluateDesignerInfo>> getEvaluateDesignerInfoObs = PublishSubject.create();

    public PublishSubject<ApiModel<EvaluateDesignerInfoList>> getAllEvaluationObs = PublishSubject.create();

    /**
     * Each delete result is paired with the caller's from string, so the observer gets back the
     * value it passed.
     */
    public PublishSubject<Pair<ApiModel<String>,String>> deleteEvaluationObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> replyEvaluationObs = PublishSubject.create();

    /**
     * Receives errors from the edit-info, list and detail loads.
     */
    public PublishSubject<Throwable> excObs = PublishSubject.create();

    public PublishSubject<ApiModel<String>> editEvaluateObs = PublishSubject.create();
    /**
     * Only deleteEvaluation routes its errors to this subject; the edit calls use handleError
     * without a subject.
     */
    public PublishSubject<Throwable> editEvaluateExcObs = PublishSubject.create();

    /**
     * showErrorObs is handed to BaseViewModel.
     */
    public EvaluateDesignerViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getEditedEvaluateDesignerInfo(String evaluation_id){
        Observable<ApiModel<EditEvaluateDesignerInfo>> httpObs = evaluateDesignerModel.getEditedEvaluateDesignerInfo(evaluation_id).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data, getEditEvaluateDesignerInfoObs),(e)-> handleError(e,excObs));
    }

    /**
     * Proof is always serialized, so an empty list becomes "[]", while an empty images list is
     * sent as an empty string. images must not be null, because size() is called on it before any
     * request.
     */
    public void editEvaluate(String evaluation_id, String to_uid, String decoration_date, String house_type, String design_fees, List<com.entity.PicId> proof,
                      String content, List<com.entity.PicId> images, Float design_score, Float service_score, Float communication_score, Float price_score, String parentEvaluationId){
        Gson gson = new GsonBuilder().create();
        String proofId = gson.toJson(proof);
        String imagesJson = (images.size() > 0 ? gson.toJson(images) : "");
        Observable<ApiModel<String>> httpObs = evaluateDesignerModel.editEvaluate(evaluation_id, to_uid, decoration_date, house_type, design_fees, proofId, content, imagesJson, design_score, service_score, communication_score, price_score,parentEvaluationId).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data, editEvaluateObs),this::handleError);
    }

    public void replyEvaluate(String evaluateUid, String evaluateId, String reply){
        Observable<ApiModel<String>> httpObs = evaluateDesignerModel.replyEvaluate(evaluateUid,evaluateId,reply).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data, replyEvaluationObs),this::handleError);
    }

    /**
     * Results share getAllEvaluationObs with the overload that takes isCompany and isFold.
     */
    public void getAllEvaluation(String designerId, int page){
        Observable<ApiModel<EvaluateDesignerInfoList>> httpObs = evaluateDesignerModel.getAllEvaluation(designerId,page).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data,getAllEvaluationObs),(e)->handleError(e,excObs));
    }

    /**
     * Designer-only shortcut for getEvaluateDetail(false, evaluationId).
     */
    public void getEvaluationDetail(String evaluationId){
        getEvaluateDetail(false, evaluationId);
    }

    public void getEvaluateDetail(boolean isCompany, String evaluationId){
        Observable<ApiModel<EvaluateDesignerInfo>> httpObs = (isCompany ? evaluateDesignerModel.getCompanyEvaluationDetail(evaluationId) : evaluateDesignerModel.getEvaluationDetail(evaluationId)).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data,getEvaluateDesignerInfoObs),(e)->handleError(e,excObs));
    }

    /**
     * Designer-only shortcut, with from passed through untouched to the result pair.
     */
    public void deleteEvaluation(String evaluationId,String from){
        deleteEvaluation(false, evaluationId, from);
    }

    public void deleteEvaluation(boolean isCompany, String evaluationId, String from){
        Observable<ApiModel<String>> httpObs = (isCompany ? evaluateDesignerModel.deleteCompanyEvaluation(evaluationId) : evaluateDesignerModel.deleteEvaluation(evaluationId)).subscribeOn(Schedulers.io());
        // zip pairs the one HTTP response with the single from value, so at most one Pair is
        // emitted. For example, response r with from "list" reaches analysisData as Pair(r,
        // "list"). An HTTP error ends the zip and goes to editEvaluateExcObs.
        Observable.zip(httpObs,Observable.just(from),Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data,deleteEvaluationObs),(e)->handleError(e,editEvaluateExcObs));
    }

    /**
     * Designer ids go through the one-argument overload, and company ids call the company
     * endpoint. Both publish to getEditEvaluateDesignerInfoObs and report errors to excObs.
     */
    public void getEditedEvaluateDesignerInfo(String evaluation_id, boolean isCompany){
        if (!isCompany) {
            getEditedEvaluateDesignerInfo(evaluation_id);
            return;
        }
        evaluateDesignerModel.getCompanyEditedEvaluateDesignerInfo(evaluation_id).subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data, getEditEvaluateDesignerInfoObs),(e)-> handleError(e,excObs));
    }

    /**
     * The model turns isFold into 1 or 0 and picks the company or designer endpoint.
     */
    public void getAllEvaluation(boolean isCompany, boolean isFold, String designerId, int page){
        evaluateDesignerModel.getAllEvaluation(isCompany, isFold, designerId, page).subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data,getAllEvaluationObs),(e)->handleError(e,excObs));
    }

    /**
     * The company form of editEvaluate: service scope and decoration fee instead of design fees, the
     * construction score instead of the communication score, no parent evaluation.
     */
    public void editCompanyEvaluate(String evaluation_id, String to_uid, String decoration_date, String house_type, String service_scope, String decoration_fee, List<com.entity.PicId> proof,
                                    String content, List<com.entity.PicId> images, Float design_score, Float service_score, Float construction_score, Float price_score){
        Gson gson = new GsonBuilder().create();
        // As in editEvaluate, an empty images list is sent as "" while proof is always JSON, and
        // images must not be null.
        String imagesJson = (images.size() > 0 ? gson.toJson(images) : "");
        evaluateDesignerModel.editCompanyEvaluate(evaluation_id, to_uid, decoration_date, house_type, service_scope, decoration_fee, gson.toJson(proof), content, imagesJson,
                design_score, service_score, construction_score, price_score).subscribeOn(Schedulers.io())
                .subscribe((data)->analysisData(data, editEvaluateObs),this::handleError);
    }
}
