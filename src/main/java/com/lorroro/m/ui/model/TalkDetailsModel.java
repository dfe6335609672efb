/*
 * Builds talk detail requests on Api.MsgNum. fulltext passes an answer id straight to the Yapi
 * client. getMergeTalk fetches a page through the FastJson client and maps its rows into a
 * MergeTalkList holding one head row and an answer list.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.TalkAnswerListBean;
import com.lorroro.m.entity.TalkDetails;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.acitivty.talkdetail.MergeTalkList;
import com.lorroro.m.ui.net.Api;

import java.util.ArrayList;

import rx.Observable;

public class TalkDetailsModel {

    public Observable<ApiModel<Object>> fulltext(String answer_id){
        return RetrofitFactory.createYapiClass(Api.MsgNum.class).fulltext(answer_id);
    }

    /**
     * The talk's rows by page, merged: the row with question_info is the head, those with answer_info the answers.
     */
    public Observable<ApiModel<MergeTalkList>> getMergeTalk(String qid, int page) {
        return RetrofitFactory.createFastJsonClass(Api.MsgNum.class).getTalkList(qid, page).map(data -> {
            ApiModel<MergeTalkList> merged = new ApiModel<>();
            merged.code = data.code;
            merged.msg = data.msg;
            // code and msg are always copied. When data is null, the result's data stays null and
            // no head is made.
            if (data.data != null) {
                MergeTalkList list = new MergeTalkList();
                list.is_over = data.data.is_over;
                list.talkAnswerList = new ArrayList<>();
                if (data.data.rows != null) {
                    for (TalkDetails row : data.data.rows) {
                        // answer_info is checked first, so a row holding both infos counts as an
                        // answer. Only the first question row becomes the head; later question
                        // rows and rows with neither info are dropped.
                        if (row.answer_info != null) {
                            list.talkAnswerList.add(row);
                        } else if (row.question_info != null && list.talkHead == null) {
                            list.talkHead = row;
                        }
                    }
                }
                // Callers get a non-null talkHead and question_info even when the page has no
                // question row.
                if (list.talkHead == null) {
                    list.talkHead = new TalkDetails();
                    list.talkHead.question_info = new TalkDetails.QuestionInfoBean();
                }
                merged.data = list;
            }
            return merged;
        });
    }

}
