/*
 * Builds the network calls for publishing notes: each method flattens a PhotoInfo, and sometimes
 * its picture list or EntryParams, into strings and ints and returns the unsubscribed Observable
 * from a Retrofit service. publishNote, publishPhotoInfo and saveNoteDraft repeat the same
 * derivation of an id, a circle id, stage ids and a publish tag. The tag is 0 by default, 1 when
 * topic is set and 2 when diary_info is set. List fields are serialized with a Gson that writes
 * only @Expose fields. No state is kept between calls, and each method builds its own Gson.
 */
package com.lorroro.m.ui.publish.note;

import android.text.TextUtils;

import com.entity.Badge;
import com.entity.DefaultNick;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.UploadVideoStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;

public class NotePublishApi {
    /**
     * Unlike the other methods, this goes through the video client from RetrofitFactory, not
     * RetrofitManager.
     */
    public Observable<ApiModel<UploadVideoStatus>> getUploadVideoStatus(String videoPath) {
        return RetrofitFactory.createVideoApiClass(Api.UploadVideo.class)
                .isVideoComplete(videoPath);
    }

    public Observable<ApiModel<DefaultNick>> getDefaultNick() {
        return RetrofitManager.createServiceDefaultTimeout(Api.class)
                .isDefaultNick();
    }
    /**
     * Sends the note fields to preCheckNoteAddInfo, not to a publish endpoint; photoInfo and
     * uploadNotePicInfos must be non-null or the field reads and the loop throw.
     */
    public Observable<ApiModel<String>> publishNote(PhotoInfo photoInfo, int type, EntryParams entryParams, ArrayList<PicEntity> uploadNotePicInfos) {

        String circleId = photoInfo.circle_info != null ? photoInfo.circle_info.getCircleId() : "";

        String sub_stage_id = "";
        String stageId = "";
        int publishTag = 0;
        // The diary check runs after the topic check, so a note with both a topic and diary_info
        // ends with tag 2.
        if (photoInfo.topic != null) {
            publishTag = 1;
        }
        if (photoInfo.diary_info != null) {
            stageId = photoInfo.diary_info.stage_id;
            sub_stage_id = photoInfo.diary_info.sub_stage_id;
            publishTag = 2;
        }

        // Collects every fontEntities str from every picture, in picture order; pictures with a
        // null or empty list add nothing.
        ArrayList<String> tagList = new ArrayList<>();
        for (int i = 0; i < uploadNotePicInfos.size(); i++) {
            if (uploadNotePicInfos.get(i).fontEntities != null && uploadNotePicInfos.get(i).fontEntities.size() > 0) {
                for (int j = 0; j < uploadNotePicInfos.get(i).fontEntities.size(); j++) {
                    tagList.add( uploadNotePicInfos.get(i).fontEntities.get(j).str);
                }
            }
        }
        String eeId = "";
        // eeId falls back to "" when id is null or empty, so the request never carries a null id.
        if (!TextUtils.isEmpty(photoInfo.id)) {
            eeId = photoInfo.id;
        }

        // tagList is sent via ArrayList.toString(), so tags "a" and "b" become "[a, b]" (not
        // JSON), and no tags become "[]".
        return RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto.class)
                .preCheckNoteAddInfo(photoInfo.title, photoInfo.remark, type,
                        publishTag, photoInfo.is_preview, eeId, photoInfo.old_preview,
                        photoInfo.timing,photoInfo.is_timing, photoInfo.act_from,
                        circleId, stageId, sub_stage_id, tagList.toString());
    }
    public Observable<ApiModel<Badge>> publishPhotoInfo(PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos) {
        // Copies getHasWords() into the has_words field of each picture so the serialized JSON
        // carries it; this mutates the caller's list.
        if (uploadNotePicInfos != null && uploadNotePicInfos.size() > 0){
            for (int i = 0; i < uploadNotePicInfos.size(); i++) {
                uploadNotePicInfos.get(i).has_words = uploadNotePicInfos.get(i).getHasWords();
            }
        }
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String gsonPics = null;
        // A null list leaves gsonPics null, while an empty list serializes to "[]".
        if (uploadNotePicInfos != null) {
            gsonPics = gson.toJson(uploadNotePicInfos);
        }
        // Gson serializes a null list here as the string "null", not as an empty array.
        String relatePic = gson.toJson(photoInfo.mention_list);
        String address_list = gson.toJson(photoInfo.address_list);
        String replate_good = gson.toJson(photoInfo.relate_goods_list);
        String eeId = "";
        if (!TextUtils.isEmpty(photoInfo.id)) {
            eeId = photoInfo.id;
        }
        String circleId = photoInfo.circle_info != null ? photoInfo.circle_info.getCircleId() : "";

        String sub_stage_id = "";
        String stageId = "";
        int publishTag = 0;
        if (photoInfo.topic != null) {
            publishTag = 1;
        }
        if (photoInfo.diary_info != null) {
            stageId = photoInfo.diary_info.stage_id;
            sub_stage_id = photoInfo.diary_info.sub_stage_id;
            publishTag = 2;
        }
        // The video id is "" when the note has no video_info.
        String video_id = photoInfo.video_info != null ? photoInfo.video_info.video_id : "";

        // The literal "" sits in the slot where saveNoteDraft passes its progress value.
        return RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto.class)
                .publishNote(eeId, photoInfo.title, photoInfo.remark, gsonPics, photoInfo.is_origin, relatePic, video_id, address_list, replate_good, "", stageId, sub_stage_id, photoInfo.is_preview, photoInfo.old_preview, photoInfo.cover_id, publishTag, photoInfo.is_timing, photoInfo.timing,circleId);
    }
    /**
     * Saves through the same publishNote endpoint, but with "" for the picture JSON and the
     * caller's vid; progress is "draft" when isAddNote is true and null otherwise.
     */
    public Observable<ApiModel<Badge>> saveNoteDraft(PhotoInfo photoInfo, String vid, boolean isAddNote) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String relatePic = gson.toJson(photoInfo.mention_list);
        String progress = isAddNote ? "draft" : null;

        String address_list = gson.toJson(photoInfo.address_list);
        String replate_good = gson.toJson(photoInfo.relate_goods_list);
        String eeId = "";
        if (!TextUtils.isEmpty(photoInfo.id)) {
            eeId = photoInfo.id;
        }
        String circleId = photoInfo.circle_info != null ? photoInfo.circle_info.getCircleId() : "";
        String sub_stage_id = "";
        String stageId = "";
        int publishTag = 0;
        // These checks run in the reverse order from the other two methods: topic is checked last,
        // so a note with both a topic and diary_info gets tag 1 here but tag 2 there.
        if (photoInfo.diary_info != null) {
            stageId = photoInfo.diary_info.stage_id;
            sub_stage_id = photoInfo.diary_info.sub_stage_id;
            publishTag = 2;
        }
        if (photoInfo.topic != null) {
            publishTag = 1;
        }
        return RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto.class)
                .publishNote(eeId, photoInfo.title, photoInfo.remark, "", photoInfo.is_origin, relatePic, vid, address_list, replate_good, progress, stageId, sub_stage_id,photoInfo.is_preview, photoInfo.old_preview,photoInfo.cover_id, publishTag, photoInfo.is_timing, photoInfo.timing,circleId);
    }
    /**
     * Replaces a null or empty remark and evaluationId with "" directly on entryParams, so the
     * caller's objects change; then sends the image list, evaluation id and remark to
     * submitCompanyReply.
     */
    public Observable<ApiModel<Object>> submitDesignerEvaluation(EntryParams entryParams) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String imageList = gson.toJson(entryParams.photoInfo.image_list);

        if (TextUtils.isEmpty(entryParams.photoInfo.remark)) {
            entryParams.photoInfo.remark = "";
        }

        if (TextUtils.isEmpty(entryParams.evaluationId)) {
            entryParams.evaluationId = "";
        }
        return RetrofitManager.createServiceDefaultTimeout(Api.EvaluateDesigner.class)
                .submitCompanyReply(entryParams.evaluationId, imageList, entryParams.photoInfo.remark);
    }
    /**
     * Same preparation as submitDesignerEvaluation, but the request goes to submitReply instead of
     * submitCompanyReply.
     */
    public Observable<ApiModel<Object>> submitDesignerEvaluationAlt(EntryParams entryParams) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String imageList = gson.toJson(entryParams.photoInfo.image_list);

        if (TextUtils.isEmpty(entryParams.photoInfo.remark)) {
            entryParams.photoInfo.remark = "";
        }

        if (TextUtils.isEmpty(entryParams.evaluationId)) {
            entryParams.evaluationId = "";
        }
        return RetrofitManager.createServiceDefaultTimeout(Api.EvaluateDesigner.class)
                .submitReply(entryParams.evaluationId, imageList, entryParams.photoInfo.remark);
    }
}
