/*
 * Holds a tag string and an int count with no list, and passes them through a Parcel.
 * writeToParcel stores tag then count, and the Parcel constructor reads them back in that same
 * order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCenterDesignerWorksTitle implements Parcelable {
	
	public String tag;

	public int count;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tag);
		dest.writeInt(this.count);
	}

	public UserCenterDesignerWorksTitle() {
	}

	protected UserCenterDesignerWorksTitle(Parcel in) {
		this.tag = in.readString();
		this.count = in.readInt();
	}

	public static final Parcelable.Creator<UserCenterDesignerWorksTitle> CREATOR = new Parcelable.Creator<UserCenterDesignerWorksTitle>() {
		@Override
		public UserCenterDesignerWorksTitle createFromParcel(Parcel source) {
			return new UserCenterDesignerWorksTitle(source);
		}

		@Override
		public UserCenterDesignerWorksTitle[] newArray(int size) {
			return new UserCenterDesignerWorksTitle[size];
		}
	};
}
