/*
 * Generic response wrapper with a status code, a typed payload, a message and an optional dialog
 * bean, which can be written to and read back from an Android Parcel.
 */
package com.lorroro.base.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.base.net.dialog.SystemDialogBean;

public class ApiModel<T>  implements Parcelable {
    /**
     * Until a parser or setter fills them, the defaults are code 1 and an empty message.
     */
    public int code = 1;
    public T data = null;
    public SystemDialogBean extend = null;
    public String msg = "";

    public ApiModel() {
    }


    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ApiModel{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The payload's class name is written first so the reader can pick a class loader. data
        // must be null or implement Parcelable, or the cast on the next line fails. Only data, msg
        // and code are written, not extend.
        dest.writeString(data == null ? null : data.getClass().getName());
        dest.writeParcelable((Parcelable)data, flags);
        dest.writeString(this.msg);
        dest.writeInt(this.code);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If the class name cannot be
     * resolved, the stack trace is printed and data stays null.
     */
    protected ApiModel(Parcel in) {
        String type=in.readString();
        try {
            data= in.readParcelable(type == null ? null : Class.forName(type).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        this.msg = in.readString();
        this.code = in.readInt();
    }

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
