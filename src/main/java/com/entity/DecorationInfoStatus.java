/*
 * Holds the decision on where to send the user next, with status picking chat or the info editor.
 * It also carries the form style, a question list and optional decoration info, and parcels all
 * four for passing between components. Gson fills questionList and decorationInfo from the JSON
 * keys question_list and decoration_info.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DecorationInfoStatus implements Parcelable {

    public static final int GO_IM_CHAT_WITHOUT_DECORATION_INFO = 0;
    public static final int GO_EDIT_DECORATION_INFO = 1;
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO = 2;
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_AND_SHOW_DIALOG = 3;//直接进入聊天页面并显示对话框
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_NO_SHOW_DIALOG_COMPLETE = 4;//直接进入聊天页面
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_NO_SHOW_DIALOG_NO_COMPLETE = 5;//进入发送引导消息对话框
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_NO_SHOW_DIALOG_NO_COMPLETE_SHOW_HINT_DIALOG = 6;//进入发送信息不完整对话框


    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_FROM_H5 = 7;//从H5过来的业主点击
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_NEED_BIND_PHONE = 8;//需要绑定手机号码
    public static final int GO_IM_CHAT_WITH_DECORATION_INFO_NEED_TEXT = 9;//需要输入文字信息


    /**
     * Expected to hold one of the GO_* codes above. 0 is both the int default and
     * GO_IM_CHAT_WITHOUT_DECORATION_INFO, so an unset status reads as that code.
     */
    public int status;

    public static final int OLD_FORM = 0;//老样子（原来的）
    public static final int NEW_FORM = 1;//新样式
    public static final int QUESTIONNAIRE = 2;//问卷调查
    public static final int CHAT_FORM = 3;//聊天页填写装修信息


    /**
     * Starts as NEW_FORM when built with the no-arg constructor, unlike an int left at 0, which
     * would mean OLD_FORM.
     */
    public int form_style = NEW_FORM;
    @SerializedName("question_list")
    public ArrayList<String> questionList = new ArrayList<>();

    @SerializedName("decoration_info")
    public DecorationInfo decorationInfo;




    public DecorationInfoStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(form_style);
        dest.writeParcelable(decorationInfo, flags);
        dest.writeStringList(questionList);
    }

    /**
     * Reads status, form_style, decorationInfo, then questionList, matching writeToParcel.
     * decorationInfo is rebuilt through DecorationInfo's class loader and may come back null.
     */
    protected DecorationInfoStatus(Parcel in) {
        status = in.readInt();
        form_style = in.readInt();
        decorationInfo = in.readParcelable(DecorationInfo.class.getClassLoader());
        questionList = in.createStringArrayList();
    }

    public static final Creator<DecorationInfoStatus> CREATOR = new Creator<DecorationInfoStatus>() {
        @Override
        public DecorationInfoStatus createFromParcel(Parcel in) {
            return new DecorationInfoStatus(in);
        }

        @Override
        public DecorationInfoStatus[] newArray(int size) {
            return new DecorationInfoStatus[size];
        }
    };
}
