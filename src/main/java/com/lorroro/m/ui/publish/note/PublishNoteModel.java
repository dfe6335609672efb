/*
 * Builds the network requests for publishing, editing and pre-checking image notes, for publishing
 * video notes and for polling a video upload. Each request is returned as an Observable for the
 * caller to subscribe to. Picture and mention lists are sent as JSON strings from a Gson that
 * writes only fields marked with @Expose.
 */
package com.lorroro.m.ui.publish.note;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.entity.UploadVideoStatus;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.ArrayList;

import io.reactivex.Observable;

public class PublishNoteModel {
    public Observable<ApiModel<PhotoInfo>> editNote(PhotoInfo info, ArrayList<PicEntity> photoInfos) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only @Expose-marked fields are written, so the picture and mention JSON carries just
        // those fields and nothing else from the entities.
        Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
        String img_list = null;
        // A null picture list leaves img_list null, so no picture JSON is built for the edit.
        if (photoInfos != null) {
            img_list = gson.toJson(photoInfos);
        }
        String mention_list = gson.toJson(info.mention_list);
        // The topic id is sent only when the note has a topic; otherwise null is passed for that
        // argument.
        return RetrofitFactory.createYapiClass(Api.PublishSinglePhoto.class).editNote(
                info.id, info.remark, img_list, info.is_origin, mention_list,
                info.topic != null ? info.topic.id : null);
    }

    public Observable<ApiModel<PhotoInfo>> publishNote(PhotoInfo info, ArrayList<PicEntity> photoInfos) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
        // Unlike editNote, the picture list is serialized here without a null check.
        String img_list = gson.toJson(photoInfos);
        String mention_list = gson.toJson(info.mention_list);

        return RetrofitFactory.createYapiClass(Api.PublishSinglePhoto.class)
                       .publishNote(info.remark, img_list, info.is_origin, mention_list,
                               info.topic != null ? info.topic.id : null);
    }

    public Observable<ApiModel<PhotoInfo>> publishVideo(PhotoInfo info, String videoKey, boolean reEdit) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
        String mention_list = gson.toJson(info.mention_list);
        // draft_type is "draft" only when re-editing; a first publish passes null for it.
        String draft_type = reEdit ? "draft" : null;
        return RetrofitFactory.createYapiClass(Api.UploadVideo.class)
                       .publishNote(info.remark, info.is_origin, mention_list,
                               info.topic != null ? info.topic.id : null, videoKey, draft_type);
    }

    public Observable<ApiModel<String>> publishCheck(PhotoInfo info) {
        return RetrofitFactory.createYapiClass(Api.PublishSinglePhoto.class)
                .publishCheck(info.remark, info.topic != null ? info.topic.id : null);
    }

    public Observable<ApiModel<UploadVideoStatus>> checkComplete(String videoKey) {
        // Unlike the other requests, this one is built through createVideoApiClass rather than
        // createYapiClass.
        return RetrofitFactory.createVideoApiClass(Api.UploadVideo.class).checkComplete(videoKey);
    }
}
