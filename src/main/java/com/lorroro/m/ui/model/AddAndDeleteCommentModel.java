/*
 * Posts, deletes, pins and unpins comments. Each method asks RetrofitFactory for the client and
 * returns its Observable without subscribing to it.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.PostResultWithId;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.AnalysisUtil;

import io.reactivex.Observable;

public class AddAndDeleteCommentModel {
    /**
     * fromAnalysisInfo is read right away, so passing null throws from this method rather than
     * through the stream. Its act_from is sent as a separate field, and the whole object is also
     * flattened into one string by AnalysisUtil.
     */
    public Observable<ApiModel<PostResultWithId>> addComment(String obj_type, String parent_id, String obj_id, String content, FromAnalysisInfo fromAnalysisInfo, String mention_list_json) {
        return RetrofitFactory.createFastJsonClass(Api.class).AddComment(obj_type, parent_id, obj_id, content, fromAnalysisInfo.act_from, AnalysisUtil.formatParamsMapToString(fromAnalysisInfo),mention_list_json);
    }

    public Observable<ApiModel<String>> delComment(String photo_id, String comment_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).DeleteComment(photo_id,comment_id);
    }

    public Observable<ApiModel<String>> topComment(String photo_id, String comment_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).TopComment(photo_id,comment_id);
    }

    public Observable<ApiModel<String>> delTopComment(String photo_id, String comment_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).DelTopComment(photo_id,comment_id);
    }
}
