/*
 * Serves two requests on Api.FindDesigner: one for the designer area categories, and one for a
 * designer list filtered by page and area id.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DayAdminEntity;
import com.lorroro.m.entity.DesignerAreaInfo;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class FindDesignerModel {

    /**
     * 获取设计师区域的大分类
     * @param token
     * @return
     */
    public Observable<ApiModel<DesignerAreaInfo>> getDesignerAreas(String token) {
        return RetrofitFactory.createFastJsonClass(Api.FindDesigner.class).getDesignerAreas(token);
    }

    /**
     * 获取设计师列表
     * @param token
     * @param page
     * @return
     */
    public Observable<ApiModel<DayAdminEntity.DayAdminInfo>> getDesignerList(String token, String page, String areaId) {
        // page and areaId are strings forwarded unchanged after the token, so any page counting
        // happens in the caller.
        return RetrofitFactory.createFastJsonClass(Api.FindDesigner.class).getDesignerList(token, page, areaId);
    }
}
