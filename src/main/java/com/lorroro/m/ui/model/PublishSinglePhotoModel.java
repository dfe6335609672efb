/*
 * Makes two requests on Api.PublishSinglePhoto. upLoadSpaceImg sends one image file together with
 * the token and the numeric values x, y, w, h and angle, each as a multipart part. publishPhoto
 * posts the ids, remark, tags and activity id held in a SinglePicInfo. Both read
 * JApplication.hhz_token at call time.
 */
package com.lorroro.m.ui.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.entity.UploadPicInfo;
import com.lorroro.m.ui.bean.SinglePicInfo;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishSinglePhotoModel {

    public Observable<ApiModel<SinglePicInfo>> upLoadSpaceImg(UploadPicInfo uploadAnswerImgInfo) {
        File file;
        file = new File(uploadAnswerImgInfo.filePath);
        if (!TextUtils.isEmpty(uploadAnswerImgInfo.filePath)) {
            file = new File(uploadAnswerImgInfo.filePath);
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "file", requestFile);

        RequestBody description = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.hhz_token);
        // Each number becomes a text part by string concatenation, so x = 12 is sent as "12". The
        // field angel is the one sent as the angle part.
        RequestBody x = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadAnswerImgInfo.x + "");
        RequestBody y = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadAnswerImgInfo.y + "");
        RequestBody w = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadAnswerImgInfo.w + "");
        RequestBody h = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadAnswerImgInfo.h + "");
        RequestBody angle = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadAnswerImgInfo.angel + "");

        // The arguments go in the order token, x, y, w, h, angle, file, which must match
        // uploadPhoto's parameter order because they are all RequestBody values and a swap would
        // still compile.
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class).uploadPhoto(description, x, y, w, h, angle, part);
    }


    public Observable<ApiModel<SinglePicInfo>> publishPhoto(SinglePicInfo singlePicInfo) {
        Gson gson = new Gson();
        // img_tags is turned into one JSON string with Gson before sending. A null tag list
        // becomes the text "null".
        String img_tags = gson.toJson(singlePicInfo.img_tags);
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class).publishPhoto(JApplication.hhz_token, singlePicInfo.pic_id, singlePicInfo.pic_org_id, singlePicInfo.remark, img_tags, singlePicInfo.activityId);
    }


}
