/*
 * Carries the navigation and search context passed to another page: source info, search type and
 * keyword, display switches for header, tags and filters, refresh and return-location modes, and a
 * request id. The no-arg constructor fills in defaults. writeToParcel and the Parcel constructor
 * move every field in one shared sequence, so the object can travel between Android components.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 从阅读器点击相关好文或者文章里的链接进入其它页面
 */
public class Statistical implements Parcelable {

    public FromAnalysisInfo fromAnalysisInfo;
    public String search_type;
    public String keyword;
    public String is_vaild;
    public String index;
    public int showHead;//历史遗留值，1显示头部，0不显示
    public int sort_type;
    public int hideTag;//0显示，1隐藏
    public String type;
    public int is_editor_choice;//默认不传，  1，编辑筛选。 2， 默认非编辑筛选
    public int is_owner;//不传, 1的时候是个人主页

    public int showSortFilter;//不传、 1， 代表需要显示排序方式的过滤头   0代表不需要显示
    public int showGoodsFilter;//不传、1，代表需要显示商品过滤头   0代表不需要显示

    public int location;// 0  -制定位置    1- 返回原页面   2- 第一个位置
    public int refreshEnabled; //热搜进来的流使用, 0- 不可刷新    1- 可刷新。

    public int is_sugg;//是否联想词  没传就是0  传1就是联想词
    public String requestId;

    public int isSeePhotoSearch;//看图搜图跳转过来的参数

    /**
     * Defaults: is_vaild is "-1", index is "0", showHead and showSortFilter are 1, and the other
     * assigned flags are 0. type and requestId stay null, and is_editor_choice, is_owner and
     * location stay 0.
     */
    public Statistical() {
        // A fresh FromAnalysisInfo is created so callers can fill it in directly without a null
        // check.
        fromAnalysisInfo = new FromAnalysisInfo();
        search_type = "";
        keyword = "";
        is_vaild = "-1";
        index = "0";
        showHead = 1;
        sort_type = 0;
        hideTag = 0;
        showSortFilter = 1;
        showGoodsFilter = 0;
        refreshEnabled = 0;
        is_sugg = 0;
        isSeePhotoSearch = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.fromAnalysisInfo, flags);
        dest.writeString(this.search_type);
        dest.writeString(this.keyword);
        dest.writeString(this.is_vaild);
        dest.writeString(this.index);
        dest.writeInt(this.showHead);
        dest.writeInt(this.sort_type);
        dest.writeInt(this.hideTag);
        dest.writeString(this.type);
        dest.writeInt(this.is_editor_choice);
        dest.writeInt(this.is_owner);
        dest.writeInt(this.showSortFilter);
        dest.writeInt(this.showGoodsFilter);
        dest.writeInt(this.location);
        dest.writeInt(this.refreshEnabled);
        dest.writeInt(this.is_sugg);
        // isSeePhotoSearch comes before requestId here, unlike in the field declarations. The
        // reader uses this same order, so the two must change together.
        dest.writeInt(this.isSeePhotoSearch);
        dest.writeString(this.requestId);
    }

    protected Statistical(Parcel in) {
        this.fromAnalysisInfo = in.readParcelable(FromAnalysisInfo.class.getClassLoader());
        this.search_type = in.readString();
        this.keyword = in.readString();
        this.is_vaild = in.readString();
        this.index = in.readString();
        this.showHead = in.readInt();
        this.sort_type = in.readInt();
        this.hideTag = in.readInt();
        this.type = in.readString();
        this.is_editor_choice = in.readInt();
        this.is_owner = in.readInt();
        this.showSortFilter = in.readInt();
        this.showGoodsFilter = in.readInt();
        this.location = in.readInt();
        this.refreshEnabled = in.readInt();
        this.is_sugg = in.readInt();
        this.isSeePhotoSearch = in.readInt();
        this.requestId = in.readString();
    }

    public static final Creator<Statistical> CREATOR = new Creator<Statistical>() {
        @Override
        public Statistical createFromParcel(Parcel source) {
            return new Statistical(source);
        }

        @Override
        public Statistical[] newArray(int size) {
            return new Statistical[size];
        }
    };
}
