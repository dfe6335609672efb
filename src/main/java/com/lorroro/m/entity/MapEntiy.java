/*
 * Holds a key/value pair of strings as a Parcelable. The key is written first and then the value,
 * and the Parcel constructor reads them back in that same order. Swapping either side would swap
 * the two fields.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MapEntiy implements Parcelable {
	public String key;
	public String value;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.key);
		dest.writeString(this.value);
	}

	public MapEntiy() {
	}

	protected MapEntiy(Parcel in) {
		this.key = in.readString();
		this.value = in.readString();
	}

	public static final Creator<MapEntiy> CREATOR = new Creator<MapEntiy>() {
		@Override
		public MapEntiy createFromParcel(Parcel source) {
			return new MapEntiy(source);
		}

		@Override
		public MapEntiy[] newArray(int size) {
			return new MapEntiy[size];
		}
	};
}
