/*
 * Describes one image in an upload flow: ids and URLs of the original and processed versions,
 * local paths, two positions and an error_code. It crosses Android components as a Parcelable,
 * with writeToParcel and the Parcel constructor mirroring each other field by field. check
 * compares a given path against filePath.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UploadImgInfo implements Parcelable {

    // 裁剪+旋转后图片的id
    public String crop_pic_id;

    // 裁剪+旋转后大图地址
    public String crop_o_nphone_url;

    // 裁剪+旋转后的缩略图地址
    public String crop_sq_thumb_url;

    //原始图片的id
    public String ori_pic_id;

    //原始图片的缩略图地址(上传用)
    public String ori_sq_thumb_url;

    //原始图片的原始地址(上传用)
    public String ori_o_phbig_url;

    //要上传文件的本地地址(上传用)
    public String filePath;

    public String corpPath;//裁剪过的原始地址

    //在发布编辑中的位置(相册)
    public int android_pos;

    //在发布中的相对位置(相册)
    public int position;

    public int error_code;

    //记录原图地址
    public String realPath;

    public UploadImgInfo() {
    }

    /**
     * True only when s is non-empty and equals filePath, so a null or empty s never matches, even
     * if filePath is empty too. With filePath "a.jpg", check("a.jpg") is true and check("b.jpg")
     * is false.
     */
    public boolean check(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.equals(s, filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.crop_pic_id);
        dest.writeString(this.crop_o_nphone_url);
        dest.writeString(this.crop_sq_thumb_url);
        dest.writeString(this.ori_pic_id);
        dest.writeString(this.ori_sq_thumb_url);
        dest.writeString(this.ori_o_phbig_url);
        dest.writeString(this.filePath);
        dest.writeString(this.corpPath);
        dest.writeInt(this.android_pos);
        dest.writeInt(this.position);
        dest.writeInt(this.error_code);
        dest.writeString(this.realPath);
    }

    protected UploadImgInfo(Parcel in) {
        this.crop_pic_id = in.readString();
        this.crop_o_nphone_url = in.readString();
        this.crop_sq_thumb_url = in.readString();
        this.ori_pic_id = in.readString();
        this.ori_sq_thumb_url = in.readString();
        this.ori_o_phbig_url = in.readString();
        this.filePath = in.readString();
        this.corpPath = in.readString();
        this.android_pos = in.readInt();
        this.position = in.readInt();
        this.error_code = in.readInt();
        this.realPath = in.readString();
    }

    public static final Creator<UploadImgInfo> CREATOR = new Creator<UploadImgInfo>() {
        @Override
        public UploadImgInfo createFromParcel(Parcel source) {
            return new UploadImgInfo(source);
        }

        @Override
        public UploadImgInfo[] newArray(int size) {
            return new UploadImgInfo[size];
        }
    };
}
