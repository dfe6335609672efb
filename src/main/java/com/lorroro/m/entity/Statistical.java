/*
 * Carries search, tag-list, home-page and list-display parameters from one screen to another as an
 * Android Parcelable. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, which is not the order they are declared in. CREATOR hands that
 * constructor to the platform when it rebuilds the object from a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.entity.FromAnalysisInfo;

public class Statistical implements Parcelable {
	
	/**---------------------------------------------页面分析参数---------------------------------------------*/
	public FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();  //页面分析参数
	
	/**---------------------------------------------关键词搜索参数---------------------------------------------*/
	public String search_type = "";   //搜索类型
	public String keyword = "";       //搜索的关键词
	public String is_vaild = "-1";   //搜索是否有效   默认-1，0无效
	public String index = "0";   //搜索第几个关键词（如果有切换）   默认0
	
	
	/**---------------------------------------------标签列表参数---------------------------------------------*/
	public String type;  //标签类型  1小区  2楼盘  3公司 4其他
	public int is_editor_choice;   //是否编辑精选
	public int is_owner;   //是否业主
	public int location;  //标签id
	
	
	/**---------------------------------------------首页参数---------------------------------------------*/
	public int showHead = 1;  //是否显示头部   默认为1显示
	public int sort_type = 0; //排序方式   0默认, 1最新分享, 2随机排序, 3最高预算, 4最低预算, 5最新案例(需要showhead＝1), 6同城(需要showhead＝1)
	public int hideTag = 0;  //是否隐藏标签   默认显示 为0或者不传
	
	
	/**---------------------------------------------帖子列表排序---------------------------------------------*/
	public int showSortFilter = 1;  //是否显示默认，最新，热门滤镜  0不显示， 1显示(默认),
	public int showGoodsFilter = 0; //是否显示商品列表滤镜    0不显示(默认),   1显示
	
	
	/**---------------------------------------------刷列表---------------------------------------------*/
	public int refreshEnabled = 0 ;  //默认0 刷新禁止 1 刷新启用
	
	
	/**--------------------------------------------------------------------------------*/
	public int is_sugg = 0;   //是否推荐 小区小区选择   默认0掉用类别    1调用小区小区选择
	
	public int isSeePhotoSearch = 0; //是否点了看图搜帖


	public String requestId;
	
	public Statistical() {
		super();
	}
	
	
	/**
	 * Field initializers run before this body, so every default above is overwritten by what was
	 * written. A String written as null comes back as null rather than as its default, and
	 * fromAnalysisInfo comes back null if it was null when written.
	 */
	protected Statistical(Parcel in) {
		// The class loader lets the Parcel resolve the FromAnalysisInfo class name that
		// writeParcelable stored ahead of its data.
		fromAnalysisInfo = in.readParcelable(FromAnalysisInfo.class.getClassLoader());
		search_type = in.readString();
		keyword = in.readString();
		is_vaild = in.readString();
		index = in.readString();
		showHead = in.readInt();
		sort_type = in.readInt();
		hideTag = in.readInt();
		type = in.readString();
		is_editor_choice = in.readInt();
		is_owner = in.readInt();
		showSortFilter = in.readInt();
		showGoodsFilter = in.readInt();
		// location is read after showGoodsFilter rather than beside the other tag-list fields,
		// because writeToParcel writes it there. Moving it on only one side shifts every later int
		// and string.
		location = in.readInt();
		refreshEnabled = in.readInt();
		is_sugg = in.readInt();
        isSeePhotoSearch = in.readInt();
        requestId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(fromAnalysisInfo, flags);
		dest.writeString(search_type);
		dest.writeString(keyword);
		dest.writeString(is_vaild);
		dest.writeString(index);
		dest.writeInt(showHead);
		dest.writeInt(sort_type);
		dest.writeInt(hideTag);
		dest.writeString(type);
		dest.writeInt(is_editor_choice);
		dest.writeInt(is_owner);
		dest.writeInt(showSortFilter);
		dest.writeInt(showGoodsFilter);
		dest.writeInt(location);
		dest.writeInt(refreshEnabled);
		dest.writeInt(is_sugg);
        dest.writeInt(isSeePhotoSearch);
        dest.writeString(requestId);
	}

	/**
	 * Android looks up this public static field by name when unmarshalling, and newArray backs
	 * typed array reads.
	 */
	public static final Creator<Statistical> CREATOR = new Creator<Statistical>() {
		@Override
		public Statistical createFromParcel(Parcel in) {
			return new Statistical(in);
		}

		@Override
		public Statistical[] newArray(int size) {
			return new Statistical[size];
		}
	};
}
