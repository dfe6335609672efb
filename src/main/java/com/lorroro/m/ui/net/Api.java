package com.lorroro.m.ui.net;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.ZoneTagEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * The older screens' requests (ui/acitivty), made through RetrofitFactory; the paths are those of
 * com.lorroro.m.net.retrofit.Api.
 */
public interface Api {

    interface ElseTag {
        //图片的其他标签(热门标签)
        @POST("recommend/tagsForElsePhoto")
        Call<ApiModel<ZoneTagEntity>> getElseTag();
    }
}
