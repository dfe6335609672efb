/*
 * Holds one topic's text, author and cover data, counters, status flags and nested objects, and
 * parcels them as a Parcelable. writeToParcel writes 29 values in an order unlike the field order,
 * and the Parcel constructor reads them in that same order. prize_info, banner_info, best_answer
 * and publish_setting each travel through writeParcelable. statSign is the one field left out of
 * the parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicInfo implements Parcelable {

	public String id;
	/** topic_id*/
	public String topic_id;
	/** topic_uid 问题作者id*/
	public String uid;
	/** title 问题标题*/
	public String title = "";
	/** html_content 问题内容*/
	public String html_content;
	/** content 原始内容*/
	public String content;
	/** title 问题内容（和标题同样内容）*/
	public String topic_content;
	/** color 动态背景色*/
	public String color;
	
	/**
	 * Written and read with writeParcelable and readParcelable, so it may be null on either side;
	 * the read resolves it with PrizeInfoBean's class loader.
	 */
	public PrizeInfoBean prize_info;
	/** is_forever 停止招募：0不限，1满足人数停止*/
	public int is_forever;
	/** joiner 参与用户数*/
	public int joiner;
	/** cover_pic_url 问题封面图*/
	public String cover_pic_url;
	/** cover_pic_url_double 封面双图*/
	public String cover_pic_url_double;

	/**
	 * user_type 用户当前角色
	 * 1 普通用户
	 * 2 普通答主
	 * 3 认证医生
	 * 5 未成年人
	 * 6 未成年答主
	 */
	public int user_type;
	
	/** 0不显示，1显示*/
	public int show_user;
	/** is_followed是否关注*/
	public int is_followed;
	/** dynamic_status 动态状态   2 招募    4 关闭 */
	public int dynamic_status;
	/** has_prize 0没有奖品  1有奖品 */
	public int has_prize;
	/** share_pic_url 分享链接*/
	public String share_pic_url;

	/**
	 * sort_type starts at 0 and, unlike statSign, is carried through the parcel.
	 */
	public int sort_type = 0;
	/** 最优答案内容*/
	public ContentInfo best_answer;
	/** publish_setting content_type: 1图文2视频 */
	public PublishSetting publish_setting;
	/** TAG 封面*/
	public ItemBannerInfo banner_info;
	public String icon_url;
	/** 推荐标签*/
	public List<String> suggestion;

	/**popularity_value 话题热度*/
	public int pv;
	public int content_num;

	/** 打点用 */
	public String statSign = "";

	/**
	 * is_recently_join 最近加入
	 */
	@Deprecated
	public int is_recently_join = 0;
	public String link;

	public TopicInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.topic_id);
		dest.writeString(this.uid);
		// title starts as an empty string, but writeString and readString keep a null, so a title
		// set to null comes back null rather than empty.
		dest.writeString(this.title);
		dest.writeString(this.html_content);
		dest.writeString(this.content);
		dest.writeString(this.topic_content);
		dest.writeString(this.color);
		// Nested objects are written with their class names; each needs a matching readParcelable
		// with a loader that can find that class.
		dest.writeParcelable(this.prize_info, flags);
		dest.writeInt(this.joiner);
		dest.writeString(this.cover_pic_url);
		dest.writeString(this.cover_pic_url_double);
		dest.writeInt(this.user_type);
		dest.writeInt(this.is_forever);
		dest.writeInt(this.show_user);
		dest.writeString(this.share_pic_url);
		dest.writeInt(this.is_followed);
		dest.writeInt(this.dynamic_status);
		dest.writeInt(this.has_prize);
		// is_recently_join is deprecated but still written and read, so removing it means removing
		// both this write and its read at the same position.
		dest.writeInt(this.is_recently_join);
		dest.writeInt(this.sort_type);
		dest.writeParcelable(this.banner_info, flags);
		dest.writeString(this.icon_url);
		// writeStringList writes the size and then each string, or -1 for a null list;
		// createStringArrayList gives back null for -1.
		dest.writeStringList(this.suggestion);
		dest.writeString(this.link);
		dest.writeParcelable(this.best_answer, flags);
		dest.writeParcelable(this.publish_setting, flags);
		dest.writeInt(this.pv);
		dest.writeInt(this.content_num);
	}

	/**
	 * Field initializers run before these reads, so statSign, which is never written, stays an
	 * empty string after unparceling, while title takes the parceled value.
	 */
	protected TopicInfo(Parcel in) {
		this.id = in.readString();
		this.topic_id = in.readString();
		this.uid = in.readString();
		this.title = in.readString();
		this.html_content = in.readString();
		this.content = in.readString();
		this.topic_content = in.readString();
		this.color = in.readString();
		this.prize_info = in.readParcelable(PrizeInfoBean.class.getClassLoader());
		this.joiner = in.readInt();
		this.cover_pic_url = in.readString();
		this.cover_pic_url_double = in.readString();
		this.user_type = in.readInt();
		this.is_forever = in.readInt();
		this.show_user = in.readInt();
		this.share_pic_url = in.readString();
		this.is_followed = in.readInt();
		this.dynamic_status = in.readInt();
		this.has_prize = in.readInt();
		this.is_recently_join = in.readInt();
		this.sort_type = in.readInt();
		this.banner_info = in.readParcelable(ItemBannerInfo.class.getClassLoader());
		this.icon_url = in.readString();
		this.suggestion = in.createStringArrayList();
		this.link = in.readString();
		this.best_answer = in.readParcelable(ContentInfo.class.getClassLoader());
		this.publish_setting = in.readParcelable(PublishSetting.class.getClassLoader());
		this.pv = in.readInt();
		this.content_num = in.readInt();
	}

	public static final Parcelable.Creator<TopicInfo> CREATOR = new Parcelable.Creator<TopicInfo>() {
		@Override
		public TopicInfo createFromParcel(Parcel source) {
			return new TopicInfo(source);
		}

		@Override
		public TopicInfo[] newArray(int size) {
			return new TopicInfo[size];
		}
	};

	/**
	 * Holds a prize's time window, a phone time and a system time as longs, plus a picture URL and
	 * a description; parceled as three longs, two strings, then the last long.
	 */
	public static class PrizeInfoBean implements Parcelable {
		/** prize_start_time 开始*/
		public long prize_start_time;
		/** prize_end_time 结束*/
		public long prize_end_time;
		/** phone_time 手机本地当前时间*/
		public long phone_time;
		/** prize_pic_url 奖品图片*/
		public String prize_pic_url;
		/** prize_desc 奖品描述 */
		public String prize_desc;
		/** system_time */
		public long system_time;

		public PrizeInfoBean() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(this.prize_start_time);
			dest.writeLong(this.prize_end_time);
			dest.writeLong(this.phone_time);
			dest.writeString(this.prize_pic_url);
			dest.writeString(this.prize_desc);
			dest.writeLong(this.system_time);
		}

		/**
		 * Reads in the writer's order; system_time comes last even though it is a long like the
		 * first three.
		 */
		protected PrizeInfoBean(Parcel in) {
			this.prize_start_time = in.readLong();
			this.prize_end_time = in.readLong();
			this.phone_time = in.readLong();
			this.prize_pic_url = in.readString();
			this.prize_desc = in.readString();
			this.system_time = in.readLong();
		}

		public static final Parcelable.Creator<PrizeInfoBean> CREATOR = new Parcelable.Creator<PrizeInfoBean>() {
			@Override
			public PrizeInfoBean createFromParcel(Parcel source) {
				return new PrizeInfoBean(source);
			}

			@Override
			public PrizeInfoBean[] newArray(int size) {
				return new PrizeInfoBean[size];
			}
		};
	}
}
