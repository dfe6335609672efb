/*
 * Holds the state of a search: location, sort order, selected filter options and paging markers.
 * It can be passed through an Android Parcel. Its city_list nests further ArticleSearchEntity
 * objects, so cities are serialized recursively through the same CREATOR. writeToParcel and the
 * Parcel constructor handle all fourteen instance fields in one shared order that both sides must
 * keep.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品库搜索
 */
public class ArticleSearchEntity implements Parcelable {

    public String lid = "";//用户位置城市ID
    public String city_name = "";//城市名字
    public String alp;
    public List<ArticleSearchEntity> city_list;
    public String location = "";
    public String newLocation = "";

    public boolean is_last = false;
    public String sort_type = "glory_level";//排序方式: glory_level-综合排序 new-最新

    public String params;
    public DesignerSelectEntity designerSelectEntity;
    public List<ArticleSelectEntity> list = new ArrayList<>();

    public String pre_page = "";
    public String time_seed = "";
    public int service_type = 0;


    public ArticleSearchEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lid);
        dest.writeString(this.city_name);
        dest.writeString(this.alp);
        dest.writeTypedList(this.city_list);
        dest.writeString(this.location);
        dest.writeString(this.newLocation);
        // A boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.is_last ? (byte) 1 : (byte) 0);
        dest.writeString(this.sort_type);
        dest.writeString(this.params);
        dest.writeParcelable(this.designerSelectEntity, flags);
        // Writing a null list makes createTypedArrayList return null on the other side, so list is
        // non-null after unparceling only if it was non-null when written.
        dest.writeTypedList(this.list);
        dest.writeString(this.pre_page);
        dest.writeString(this.time_seed);
        dest.writeInt(this.service_type);
    }

    protected ArticleSearchEntity(Parcel in) {
        // The Parcel constructor replaces the field defaults: a string written as null reads back
        // as null, not as the empty-string default.
        this.lid = in.readString();
        this.city_name = in.readString();
        this.alp = in.readString();
        this.city_list = in.createTypedArrayList(ArticleSearchEntity.CREATOR);
        this.location = in.readString();
        this.newLocation = in.readString();
        this.is_last = in.readByte() != 0;
        this.sort_type = in.readString();
        this.params = in.readString();
        this.designerSelectEntity = in.readParcelable(DesignerSelectEntity.class.getClassLoader());
        this.list = in.createTypedArrayList(ArticleSelectEntity.CREATOR);
        this.pre_page = in.readString();
        this.time_seed = in.readString();
        this.service_type = in.readInt();
    }

    public static final Parcelable.Creator<ArticleSearchEntity> CREATOR = new Parcelable.Creator<ArticleSearchEntity>() {
        @Override
        public ArticleSearchEntity createFromParcel(Parcel source) {
            return new ArticleSearchEntity(source);
        }

        @Override
        public ArticleSearchEntity[] newArray(int size) {
            return new ArticleSearchEntity[size];
        }
    };
}
