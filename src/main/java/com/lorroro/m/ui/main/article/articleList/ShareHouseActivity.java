package com.lorroro.m.ui.main.article.articleList;

import com.entity.DesignerSearchEntity;
import com.entity.ShareHouseRequestInfo;
import com.lorroro.base.base.BaseActivity;

/**
 * Host of the share-house list (route /special_house/detail). The address pickers hand the chosen
 * area back through setLocation; it goes into the request info that the list's requests read.
 */
public class ShareHouseActivity extends BaseActivity {

    private final ShareHouseRequestInfo requestInfo = new ShareHouseRequestInfo();

    public ShareHouseRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setLocation(DesignerSearchEntity entity) {
        if (entity == null) return;
        requestInfo.lid = entity.lid;
        requestInfo.area_code = entity.area_code;
        requestInfo.area_name = entity.area_name;
        requestInfo.city_name = entity.city_name;
    }
}
