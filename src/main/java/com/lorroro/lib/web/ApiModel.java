/*
 * Generic envelope for an API response holding a status code, payload, message, feedback code and
 * a SystemDialogBean, with defaults of code 1 and empty strings. It is Parcelable, but only code,
 * data, msg and feedback_code cross the parcel; extend is left out there and in toString.
 */
package com.lorroro.lib.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.lib.web.dialog.SystemDialogBean;

public class ApiModel<T> implements Parcelable {
    public int code;
    public T data;
    public String msg;
    public String feedback_code; // 用于反馈数据
    public SystemDialogBean extend;

    public ApiModel() {
        code = 1;
        data = null;
        extend = null;
        msg = "";
        feedback_code = "";
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getFeedback_code() {
        return feedback_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFeedback_code(String feedback_code) {
        this.feedback_code = feedback_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ApiModel{" +
                "code=" + code +
                ", data=" + data +
                ", feedback_code=" + feedback_code +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload's class name is written ahead of it so the reading constructor can load it
        // with that class's loader; data must be null or Parcelable for the cast below.
        dest.writeString(data == null ? null : data.getClass().getName());
        dest.writeParcelable((Parcelable) data, flags);
        dest.writeString(msg);
        dest.writeInt(code);
        dest.writeString(feedback_code);
    }

    protected ApiModel(Parcel in) {
        code = 1;
        data = null;
        extend = null;
        msg = "";
        feedback_code = "";
        // Fields are read in exactly the order writeToParcel wrote them: class name, data, msg,
        // code, feedback_code. Changing one side requires changing the other.
        String className = in.readString();
        try {
            ClassLoader classLoader = className == null ? null : Class.forName(className).getClassLoader();
            data = in.readParcelable(classLoader);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        msg = in.readString();
        code = in.readInt();
        feedback_code = in.readString();
    }

    /**
     * CREATOR builds raw ApiModel instances, so the payload's generic type is not checked on
     * unparceling.
     */
    public static final Creator<ApiModel> CREATOR = new Creator<ApiModel>() {
        @Override
        public ApiModel createFromParcel(Parcel source) {
            return new ApiModel(source);
        }

        @Override
        public ApiModel[] newArray(int size) {
            return new ApiModel[size];
        }
    };
}
