/*
 * Thin data source for designer and company evaluations. Every method builds the
 * Api.EvaluateDesigner Retrofit service through RetrofitFactory.createYapiClass and returns that
 * service's RxJava 2 Observable for one call, without subscribing or choosing threads. Callers
 * pick the scheduler and handle results and errors. Proof and images arrive as strings the caller
 * has already serialized, and scores as nullable Float values, and all are forwarded as received.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import com.lorroro.lib.web.ApiModel;
import com.entity.EditEvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfoList;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class EvaluateDesignerModel {
    /**
     * Loads an existing designer evaluation for editing, by its evaluation id.
     */
    public Observable<ApiModel<EditEvaluateDesignerInfo>> getEditedEvaluateDesignerInfo(String evaluation_id){
      return  RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).getEditedEvaluateDesignerInfo(evaluation_id);
    }

    /**
     * Forwards all thirteen arguments in the same order to the service's editEvaluate, passing
     * parentEvaluationId on unchanged even when it is null.
     */
    public Observable<ApiModel<String>> editEvaluate(String evaluation_id, String to_uid, String decoration_date, String house_type, String design_fees, String proof,
                                                     String content, String images, Float design_score, Float service_score, Float communication_score, Float price_score,
                                                     String parentEvaluationId){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).editEvaluate(evaluation_id, to_uid, decoration_date, house_type, design_fees, proof, content, images, design_score, service_score,
                communication_score, price_score,parentEvaluationId);
    }

    /**
     * Posts reply text for an evaluation, with the uid and id forwarded as given.
     */
    public Observable<ApiModel<String>> replyEvaluate(String evaluateUid, String evaluateId, String reply){
        return  RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).replyEvaluate(evaluateUid,evaluateId,reply);
    }

    /**
     * Page-based designer list without a fold flag; the four-argument overload below adds that
     * flag and the company choice.
     */
    public Observable<ApiModel<EvaluateDesignerInfoList>> getAllEvaluation(String designerId, int page){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).getAllEvaluation(designerId,page);
    }

    public Observable<ApiModel<EvaluateDesignerInfo>> getEvaluationDetail(String evaluation_id){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).getEvaluationDetail(evaluation_id);
    }

    public Observable<ApiModel<String>> deleteEvaluation(String evaluation_id){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).deleteEvaluation(evaluation_id);
    }

    /**
     * Company detail and delete use their own service methods but return the same result types as
     * the designer versions.
     */
    public Observable<ApiModel<EvaluateDesignerInfo>> getCompanyEvaluationDetail(String evaluation_id){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).getCompanyEvaluationDetail(evaluation_id);
    }

    public Observable<ApiModel<String>> deleteCompanyEvaluation(String evaluation_id){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).deleteCompanyEvaluation(evaluation_id);
    }

    /**
     * Picks the company or designer list endpoint and sends isFold as an int. For example,
     * isCompany false and isFold true calls getAllEvaluation(designerId, page, 1).
     */
    public Observable<ApiModel<EvaluateDesignerInfoList>> getAllEvaluation(boolean isCompany, boolean isFold, String designerId, int page){
        Api.EvaluateDesigner api = RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class);
        return isCompany ? api.getCompanyAllEvaluation(designerId, page, isFold ? 1 : 0) : api.getAllEvaluation(designerId, page, isFold ? 1 : 0);
    }

    public Observable<ApiModel<EditEvaluateDesignerInfo>> getCompanyEditedEvaluateDesignerInfo(String evaluation_id){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).getCompanyEditedEvaluateDesignerInfo(evaluation_id);
    }

    /**
     * Forwards the thirteen company edit fields in the given order to editCompanyEvaluate, with
     * service scope, decoration fee and construction score in place of the designer fields.
     */
    public Observable<ApiModel<String>> editCompanyEvaluate(String evaluation_id, String to_uid, String decoration_date, String house_type, String service_scope, String decoration_fee, String proof,
                                                            String content, String images, Float design_score, Float service_score, Float construction_score, Float price_score){
        return RetrofitFactory.createYapiClass(Api.EvaluateDesigner.class).editCompanyEvaluate(evaluation_id, to_uid, decoration_date, house_type, service_scope, decoration_fee, proof, content, images,
                design_score, service_score, construction_score, price_score);
    }
}
