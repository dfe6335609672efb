/*
 * Builds the getPhotoRelaGoodsList request for a note id and province id through RetrofitFactory,
 * passing two fixed arguments of 1, and returns its Observable without subscribing.
 */
package com.lorroro.m.ui.photo;

import com.lorroro.lib.web.ApiModel;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class RelaGoodsModel {


    Observable<ApiModel<MallApiList<MallGoodsInfo>>> getMallGoodsList(String note_id,String province_id){
        return RetrofitFactory.createTapiClass(MallApi.GoodsList.class)
                .getPhotoRelaGoodsList(note_id,province_id,1,1);
    }
}
