/*
 * Describes one picture in a post or upload: server ids, URLs at several sizes, tag flags and
 * tags, crop result, upload file info and local paths. As a Parcelable, its Parcel constructor and
 * writeToParcel share one field order that differs from the declaration order. A new field must
 * therefore be added at matching positions in both methods. Fields marked @Expose are the ones
 * Gson keeps when it is built to require the annotation.
 */
package com.lorroro.m.entity;

import com.entity.UploadPicInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.yalantis.ucrop.model.CropCompletedInfo;

import java.util.ArrayList;

public class PicEntity implements Parcelable {
    @Expose
    public String pic_id;
    public String pic_url;
    public String thumb_pic_url;
    public String o_500_url;
    public String ori_pic_url;
    public String pic_jpg_url;
    public int has_goods;
    public int has_tags;
    @Expose
    public String pic_org_id;

    public CropCompletedInfo cropCompletedInfo;

    @Expose
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();

    public int showTag = -1;  // -1 未确定   0     1

    public String title;
    public String name;
    public int index;
    public String a_p_id;
    @Expose
    public String remark;
    @Expose
    public String note_id;

    public String photo_id;

    public UploadPicInfo picFileInfo;//上传文件信息维护一份全局的
    public String new_pic_url;
    public String desc;
    //本地图片路径
    public String local_pic_path;
    public String imgPath;

    //是否是本地图片
    public boolean isLocal;

    public PicEntity() {
    }

    protected PicEntity(Parcel in) {
        pic_id = in.readString();
        pic_url = in.readString();
        thumb_pic_url = in.readString();
        o_500_url = in.readString();
        ori_pic_url = in.readString();
        pic_jpg_url = in.readString();
        has_goods = in.readInt();
        has_tags = in.readInt();
        pic_org_id = in.readString();
        // A null img_tags list comes back as null, replacing the empty default.
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        showTag = in.readInt();
        // cropCompletedInfo is read here, right after showTag, because that is where writeToParcel
        // puts it; its place in the field declarations does not matter. A null crop result comes
        // back as null.
        cropCompletedInfo = in.readParcelable(CropCompletedInfo.class.getClassLoader());
        title = in.readString();
        name = in.readString();
        index = in.readInt();
        a_p_id = in.readString();
        remark = in.readString();
        note_id = in.readString();
        // picFileInfo is read before photo_id, again following the write order rather than the
        // declaration order.
        picFileInfo = in.readParcelable(UploadPicInfo.class.getClassLoader());
        photo_id = in.readString();
        new_pic_url = in.readString();
        desc = in.readString();
        local_pic_path = in.readString();
        // isLocal is not parcelled, so a copy rebuilt from a Parcel always has isLocal false, even
        // when the source picture was local.
        imgPath = in.readString();
    }

    public static final Creator<PicEntity> CREATOR = new Creator<PicEntity>() {
        @Override
        public PicEntity createFromParcel(Parcel in) {
            return new PicEntity(in);
        }

        @Override
        public PicEntity[] newArray(int size) {
            return new PicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field by field; strings, ints, the tag list and the
        // two nested Parcelables each take their own slot in sequence.
        dest.writeString(pic_id);
        dest.writeString(pic_url);
        dest.writeString(thumb_pic_url);
        dest.writeString(o_500_url);
        dest.writeString(ori_pic_url);
        dest.writeString(pic_jpg_url);
        dest.writeInt(has_goods);
        dest.writeInt(has_tags);
        dest.writeString(pic_org_id);
        dest.writeTypedList(img_tags);
        dest.writeInt(showTag);
        dest.writeParcelable(cropCompletedInfo, flags);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeString(a_p_id);
        dest.writeString(remark);
        dest.writeString(note_id);
        dest.writeParcelable(picFileInfo, flags);
        dest.writeString(photo_id);
        dest.writeString(new_pic_url);
        dest.writeString(desc);
        dest.writeString(local_pic_path);
        dest.writeString(imgPath);
    }
}
