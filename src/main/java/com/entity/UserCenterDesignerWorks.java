/*
 * Holds a tag string, an int count and a list of ContentInfo, and is Parcelable. The tag, then
 * count, then the typed list are written and read in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserCenterDesignerWorks implements Parcelable {
	
	public String tag;

	public int count;

	/**
	 * Starts empty; unparceling replaces it with the ArrayList built from ContentInfo.CREATOR.
	 */
	public List<ContentInfo> article_list = new ArrayList<>();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tag);
		dest.writeInt(this.count);
		dest.writeTypedList(this.article_list);
	}

	public UserCenterDesignerWorks() {
	}

	protected UserCenterDesignerWorks(Parcel in) {
		this.tag = in.readString();
		this.count = in.readInt();
		this.article_list = in.createTypedArrayList(ContentInfo.CREATOR);
	}

	public static final Parcelable.Creator<UserCenterDesignerWorks> CREATOR = new Parcelable.Creator<UserCenterDesignerWorks>() {
		@Override
		public UserCenterDesignerWorks createFromParcel(Parcel source) {
			return new UserCenterDesignerWorks(source);
		}

		@Override
		public UserCenterDesignerWorks[] newArray(int size) {
			return new UserCenterDesignerWorks[size];
		}
	};
}
