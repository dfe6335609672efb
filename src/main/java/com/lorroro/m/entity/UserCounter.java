/*
 * Holds a flat set of integer counters plus one string for a user, and carries them through
 * Android Parcels. writeToParcel writes the 26 int fields and then hongbao in a fixed order, and
 * the Parcel constructor reads them back in exactly that order. CREATOR is the hook the framework
 * uses to rebuild instances from a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCounter implements Parcelable {
	public int photo;
	public int ideabook;
	public int answer;
	public int draft_article;
	public int favorite_answer;
	public int follow_question;
	public int favorite_photo;
	public int favorite_article;
	public int favorite_blank_guide;
	public int blank;
	public int whole_house_article;
	public int fav_goods;
	public int fav_spu;
	public int bought_goods;
	public int show_goods;
	public int goods_counter;
	public int new_emblem;
	public int follow;
	public int fans;
	/**
	 * The explicit 0 matches the int default, so a no-arg instance starts with every counter at 0
	 * either way.
	 */
	public int newQuestion_counter = 0;
	public int be_bind_article;
	public int point;
	public int coupon;
	public int beliked;
	public int befavorited;
	public int evaluation;

	/**
	 * The only non-int field. It is written last and read last, and a null value survives the
	 * round trip because writeString and readString carry null.
	 */
	public String hongbao;

	/**
	 * Leaves every counter at 0 and hongbao null.
	 */
	public UserCounter() {
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the wire format: each writeInt here must match the readInt at the same
		// position in the Parcel constructor. A new field must be added at the same spot in both
		// places, or every later value shifts into the wrong field.
		dest.writeInt(this.photo);
		dest.writeInt(this.ideabook);
		dest.writeInt(this.answer);
		dest.writeInt(this.draft_article);
		dest.writeInt(this.favorite_answer);
		dest.writeInt(this.follow_question);
		dest.writeInt(this.favorite_photo);
		dest.writeInt(this.favorite_article);
		dest.writeInt(this.favorite_blank_guide);
		dest.writeInt(this.blank);
		dest.writeInt(this.whole_house_article);
		dest.writeInt(this.fav_goods);
		dest.writeInt(this.fav_spu);
		dest.writeInt(this.bought_goods);
		dest.writeInt(this.show_goods);
		dest.writeInt(this.goods_counter);
		dest.writeInt(this.new_emblem);
		dest.writeInt(this.follow);
		dest.writeInt(this.fans);
		dest.writeInt(this.newQuestion_counter);
		dest.writeInt(this.be_bind_article);
		dest.writeInt(this.point);
		dest.writeInt(this.coupon);
		dest.writeInt(this.beliked);
		dest.writeInt(this.befavorited);
		dest.writeInt(this.evaluation);

		dest.writeString(this.hongbao);
	}

	/**
	 * A Parcel holds no field names, so values map back to fields by position alone, in the
	 * sequence writeToParcel used.
	 */
	protected UserCounter(Parcel in) {
		this.photo = in.readInt();
		this.ideabook = in.readInt();
		this.answer = in.readInt();
		this.draft_article = in.readInt();
		this.favorite_answer = in.readInt();
		this.follow_question = in.readInt();
		this.favorite_photo = in.readInt();
		this.favorite_article = in.readInt();
		this.favorite_blank_guide = in.readInt();
		this.blank = in.readInt();
		this.whole_house_article = in.readInt();
		this.fav_goods = in.readInt();
		this.fav_spu = in.readInt();
		this.bought_goods = in.readInt();
		this.show_goods = in.readInt();
		this.goods_counter = in.readInt();
		this.new_emblem = in.readInt();
		this.follow = in.readInt();
		this.fans = in.readInt();
		this.newQuestion_counter = in.readInt();
		this.be_bind_article = in.readInt();
		this.point = in.readInt();
		this.coupon = in.readInt();
		this.beliked = in.readInt();
		this.befavorited = in.readInt();
		this.evaluation = in.readInt();

		this.hongbao = in.readString();
	}

	/**
	 * Static CREATOR field required by the Parcelable contract; the framework looks it up by name
	 * to unparcel instances.
	 */
	public static final Creator<UserCounter> CREATOR = new Creator<UserCounter>
			() {
		@Override
		public UserCounter createFromParcel(Parcel source) {
			return new UserCounter(source);
		}

		@Override
		public UserCounter[] newArray(int size) {
			// Returns an array of the given size filled with nulls, for typed array unparcelling.
			return new UserCounter[size];
		}
	};
}
