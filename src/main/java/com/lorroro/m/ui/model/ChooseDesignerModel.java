/*
 * Wraps the designer and company search endpoints of the ChooseDesigner client. Each call returns
 * the client's Observable without subscribing or changing it.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ChooseDesignerEntity;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class ChooseDesignerModel {
    /**
     * Returns the ChooseDesignerEntity from the m.entity package, while the matching, selection
     * and list calls below return the com.entity class of the same name.
     */
    public Observable<ApiModel<ChooseDesignerEntity>> getSearchTag() {
        return RetrofitFactory.createYapiClass(Api.ChooseDesigner.class).chooseDesignerTag();
    }

    public Observable<ApiModel<ChooseDesignerEntity>> getSearchResult(String type_id, String lid, String city_name, String range_id, String sort_type, int page) {
        return RetrofitFactory.createYapiClass(Api.ChooseDesigner.class).chooseDesigners(type_id, lid, city_name, range_id, sort_type, page);
    }

    /**
     * Forwards the five matching criteria as strings, together with the page number.
     */
    public Observable<ApiModel<com.entity.ChooseDesignerEntity>> matchDesigners(String area, String space, String budget, String status, String style, int page) {
        return RetrofitFactory.createYapiClass(Api.ChooseDesigner.class).matchDesigners(area, space, budget, status, style, page);
    }

    public Observable<ApiModel<com.entity.ChooseDesignerEntity>> getDesignerSelect(int showType) {
        return RetrofitFactory.createYapiClass(Api.ChooseDesigner.class).chooseDesignerSelect(showType);
    }

    /**
     * filters travels as one string, so the caller composes it before the call; it is not split or
     * checked here.
     */
    public Observable<ApiModel<com.entity.ChooseDesignerEntity>> getDesignerList(String lid, String cityName, String filters, int page) {
        return RetrofitFactory.createYapiClass(Api.ChooseDesigner.class).chooseDesignerList(lid, cityName, filters, page);
    }

    /**
     * timeSeed is forwarded untouched with each page request.
     */
    public Observable<ApiModel<com.entity.ChooseDesignerEntity>> getCompanyList(String lid, String timeSeed, int page) {
        return RetrofitFactory.createYapiClass(Api.ChooseDesigner.class).chooseCompanyList(lid, timeSeed, page);
    }
}
