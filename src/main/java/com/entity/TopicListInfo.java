/*
 * Bundles one topic with its author, counters, best note, related topics, share data, avatar
 * strings, tab titles and other display extras, and parcels part of them. writeToParcel writes ten
 * values and the Parcel constructor reads them in the same order. statSign, hot_info, circle_info
 * and relate_wiki_list are not written, so after unparceling the first three are null and
 * relate_wiki_list is a fresh empty list. relative_topic_list holds TopicListInfo itself, so a
 * parcel can nest this type inside itself.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TopicListInfo implements Parcelable {
	/** 打点用 */
	public String statSign;

	public TopicInfo topic_info;
	public HZUserInfo user_info;
	public TopicCounter counter;
	public BestNote best_note;

	/**
	 * Starts empty, but createTypedArrayList returns null when a null list was written, so after a
	 * parcel round trip this can be null.
	 */
	public ArrayList<TopicListInfo> relative_topic_list = new ArrayList<>();
	public ApiShareInfo share_info;

	public List<String> avater_list = new ArrayList<>();

	public HotInfo hot_info;

	public ArrayList<TablayoutTitleBean> title_list = new ArrayList<>();

	public CircleInfo circle_info;
	public ArrayList<WikiImgInfo> relate_wiki_list = new ArrayList<>();
	public int has_fold;

	public String discuss_button_img;

	/**
	 * Not Parcelable, so relate_wiki_list cannot go through writeTypedList as the other lists do.
	 */
	public static class WikiImgInfo {
		public String cover_img;
	}

	public static class HotInfo{
		public int id;
		public String link;
		public String statSign;
		public String hot_title;
		public int topic_hot_num;
	}

	/**
	 * Five int counters, parceled in field order.
	 */
	public static class TopicCounter implements Parcelable {
		public int answer;
		/** 关注数*/
		public int follow;
		/** 参与用户数*/
		public int joiner_all;
		public int wiki;
		public int update;

		public TopicCounter() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.answer);
			dest.writeInt(this.follow);
			dest.writeInt(this.joiner_all);
			dest.writeInt(this.wiki);
			dest.writeInt(this.update);
		}

		protected TopicCounter(Parcel in) {
			this.answer = in.readInt();
			this.follow = in.readInt();
			this.joiner_all = in.readInt();
			this.wiki = in.readInt();
			this.update = in.readInt();
		}

		public static final Parcelable.Creator<TopicCounter> CREATOR = new Parcelable.Creator<TopicCounter>() {
			@Override
			public TopicCounter createFromParcel(Parcel source) {
				return new TopicCounter(source);
			}

			@Override
			public TopicCounter[] newArray(int size) {
				return new TopicCounter[size];
			}
		};
	}

	/**
	 * Two strings, nick then remark, parceled in that order.
	 */
	public static class BestNote implements Parcelable {
		public String nick;
		public String remark;

		public BestNote() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.nick);
			dest.writeString(this.remark);
		}

		protected BestNote(Parcel in) {
			this.nick = in.readString();
			this.remark = in.readString();
		}

		public static final Parcelable.Creator<BestNote> CREATOR = new Parcelable.Creator<BestNote>() {
			@Override
			public BestNote createFromParcel(Parcel source) {
				return new BestNote(source);
			}

			@Override
			public BestNote[] newArray(int size) {
				return new BestNote[size];
			}
		};
	}

	public TopicListInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.topic_info, flags);
		dest.writeParcelable(this.user_info, flags);
		dest.writeParcelable(this.counter, flags);
		dest.writeParcelable(this.best_note, flags);
		// writeTypedList writes the size and each element's fields without class names, so the
		// reader must pass the matching CREATOR, here TopicListInfo.CREATOR.
		dest.writeTypedList(this.relative_topic_list);
		dest.writeParcelable(this.share_info, flags);
		dest.writeStringList(this.avater_list);
		dest.writeTypedList(this.title_list);
		dest.writeInt(this.has_fold);
		dest.writeString(this.discuss_button_img);
	}

	protected TopicListInfo(Parcel in) {
		this.topic_info = in.readParcelable(TopicInfo.class.getClassLoader());
		// Each readParcelable pairs with a writeParcelable in writeToParcel and returns null where
		// a null was written.
		this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
		this.counter = in.readParcelable(TopicCounter.class.getClassLoader());
		this.best_note = in.readParcelable(BestNote.class.getClassLoader());
		// Each nested item is rebuilt through this class's own CREATOR, which recurses into this
		// constructor for every related topic.
		this.relative_topic_list = in.createTypedArrayList(TopicListInfo.CREATOR);
		this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
		this.avater_list = in.createStringArrayList();
		// TablayoutTitleBean must expose a CREATOR for this call; title_list uses the typed form,
		// unlike the nested objects read with class loaders.
		this.title_list = in.createTypedArrayList(TablayoutTitleBean.CREATOR);
		this.has_fold = in.readInt();
		this.discuss_button_img = in.readString();
	}

	public static final Parcelable.Creator<TopicListInfo> CREATOR = new Parcelable.Creator<TopicListInfo>() {
		@Override
		public TopicListInfo createFromParcel(Parcel source) {
			return new TopicListInfo(source);
		}

		@Override
		public TopicListInfo[] newArray(int size) {
			return new TopicListInfo[size];
		}
	};
}
