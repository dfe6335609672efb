/*
 * Publishes answers through Api.PublishAnswer. Each upLoadImg call sends one local image as a
 * multipart request, while addAnswer and editAnswer send the answer text with an img_pics string.
 * Only the upload carries a token, read from JApplication.hhz_token. This class does not link an
 * upload result to a later answer request; the caller builds img_pics.
 */
package com.lorroro.m.ui.model;

import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.AnswerInfo;
import com.lorroro.m.ui.bean.PublishAnswerResultInfo;
import com.lorroro.m.ui.bean.UploadImgResultInfo;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishAnswerModel {

    /**
     * 上传图片
     *
     * @param filePath
     * @return
     */
    public Observable<ApiModel<UploadImgResultInfo>> upLoadImg(String filePath) {
        File file = new File(filePath);
        // The token travels as its own text part next to the file part. It is read from the static
        // JApplication.hhz_token when the method runs, so it must be set before uploading.
        RequestBody description = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.hhz_token);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Both the form field name and the file name sent are "file", so the local file name never
        // reaches the server.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "file", requestFile);
        return RetrofitFactory.createFastJsonClass(Api.PublishAnswer.class).uploadImg(description, part);
    }

    /**
     * 添加回答
     *
     * @param qustionId
     * @param content
     * @param img_pics
     * @return
     */
    public Observable<ApiModel<PublishAnswerResultInfo>> addAnswer(String qustionId, String content, String img_pics) {
        return RetrofitFactory.createFastJsonClass(Api.PublishAnswer.class).addAnswer(qustionId, content, img_pics);
    }


    /**
     * 编辑回答
     *
     * @param answerInfo
     * @param content
     * @param img_pics
     * @return
     */
    public Observable<ApiModel<String>> editAnswer(AnswerInfo answerInfo, String content, String img_pics) {
        // Only answer_id is read from answerInfo, so a null answerInfo throws NullPointerException
        // before any request is built.
        return RetrofitFactory.createFastJsonClass(Api.PublishAnswer.class).editAnswer(answerInfo.answer_id, content, img_pics);
    }
}
