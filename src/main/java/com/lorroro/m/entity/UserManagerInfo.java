/*
 * Bundles a user's info, counters, auth info and share info, and carries them through Android
 * Parcels. writeToParcel and the Parcel constructor must handle the four fields in the same order.
 * Three fields go as nested Parcelables and the auth info goes as a Serializable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserManagerInfo implements Parcelable {

	public HZUserInfo user_info;
	public UserCounter counter;

	/**
	 * Gson fills this from the JSON key auth_info instead of from the field name.
	 */
	@SerializedName("auth_info")
	public DesignerAuthInfo designerAuthInfo;

	public ApiShareInfo share_info;

	public UserManagerInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.user_info, flags);
		dest.writeParcelable(this.counter, flags);
		// Written with Java serialization rather than as a Parcelable, so the read side must call
		// readSerializable at the same position.
		dest.writeSerializable(this.designerAuthInfo);
		dest.writeParcelable(this.share_info, flags);
	}

	protected UserManagerInfo(Parcel in) {
		// Each nested read passes its own class's loader so the Parcel can find the concrete type
		// to rebuild.
		this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
		this.counter = in.readParcelable(UserCounter.class.getClassLoader());
		// The cast is needed because readSerializable returns a plain Serializable.
		this.designerAuthInfo = (DesignerAuthInfo) in.readSerializable();
		this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<UserManagerInfo> CREATOR = new Parcelable.Creator<UserManagerInfo>() {
		@Override
		public UserManagerInfo createFromParcel(Parcel source) {
			return new UserManagerInfo(source);
		}

		@Override
		public UserManagerInfo[] newArray(int size) {
			return new UserManagerInfo[size];
		}
	};
}
