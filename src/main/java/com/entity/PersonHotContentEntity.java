/*
 * Aggregates what a user's profile page shows: photos, articles, blanks, answers, idea books,
 * recommended users, designer notes, emblems, evaluations, team members, designer works and
 * service, company, coupon and banner. Every list field starts empty, while single objects such as
 * user_data, user_info and show_photo stay null until assigned. Of the nested types, only
 * CouponData and DesignerNote are Parcelable; the others are plain holders.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PersonHotContentEntity {
	public List<PhotoListInfo> photo_data= new ArrayList<>();
	public List<DiscoveryInfo> bind_designer_infos= new ArrayList<>();
	public List<DiscoveryInfo> article_data= new ArrayList<>();
	public List<DiscoveryInfo> blank_data= new ArrayList<>();
	public List<DesginerLiveInfo> designer_live_info= new ArrayList<>();
	public List<PhotoListInfo> answer_data= new ArrayList<>();
	public List<IdeaBookInfo> ideabook_data= new ArrayList<>();
	public List<HZUserInfo> recomm_users= new ArrayList<>();
	public List<DesignerNote> designer_note= new ArrayList<>();
	public List<NewEmblemAdornEntity> emblem_data = new ArrayList<>();
	public List<DesignerNewEvaluateEntity> user_evaluation = new ArrayList<>();
	public BrandIdeaBook show_photo;

	public DesignerDaily designer_daily;

	/**
	 * SerializedName maps the JSON key team_info onto teamInfo; designer_service and
	 * belong_to_company below are renamed the same way.
	 */
	@SerializedName("team_info")
	public List<HZUserInfo> teamInfo= new ArrayList<>();
	public int is_over;
	public HZUserInfo user_data;
	public HZUserInfo user_info;
	public Rows<UserCenterDesignerWorks> designerWorks;
	@SerializedName("designer_service")
	public DesignerServiceInfoEntity designerServiceInfoEntity;
	@SerializedName("belong_to_company")
	public CompanyInfo companyInfo;
	public int autoShowRecommUsers;
	//免费设计券数据
	public CouponData coupon_data;

	public ItemBannerInfo banner_info;

	/**
	 * The type of show_photo: an idea book id, a count and a list of photos that starts empty.
	 */
	public static class BrandIdeaBook {
		public String ideabook_id;
		public int count;
		public List<PhotoListInfo> list= new ArrayList<>();
	}

	public static class CompanyInfo {
		public String uid;
		public String nick;
		public String avatar;
		public String company_name;

	}

	/**
	 * A coupon's amount and description, both kept as strings and parcelled in that order.
	 */
	public static class CouponData implements Parcelable {
		public String coupon_amount;
		public String coupon_desc;

		public CouponData() {

		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.coupon_amount);
			dest.writeString(this.coupon_desc);
		}

		protected CouponData(Parcel in) {
			this.coupon_amount = in.readString();
			this.coupon_desc = in.readString();
		}

		public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
			@Override
			public CouponData createFromParcel(Parcel source) {
				return new CouponData(source);
			}

			@Override
			public CouponData[] newArray(int size) {
				return new CouponData[size];
			}
		};
	}

	/**
	 * Holds the same theme fields as DesignerNote, but its notes are ContentInfo objects and the
	 * class is not Parcelable.
	 */
	public static class DesignerDaily {

		public String theme_num;
		public String theme_name;
		public List<ContentInfo> note_list = new ArrayList<>();

	}

	public static class DesignerNote implements Parcelable{
		public String theme_num;
		public String theme_name;
		public List<DesignerNoteList> note_list = new ArrayList<>();

		/**
		 * Reads theme_name before theme_num, which matches the order writeToParcel uses; that
		 * order is the reverse of the declaration order, so keep both methods in step.
		 */
		protected DesignerNote(Parcel in) {
			theme_name = in.readString();
			theme_num = in.readString();
		}

		public static final Creator<DesignerNote> CREATOR = new Creator<DesignerNote>() {
			@Override
			public DesignerNote createFromParcel(Parcel in) {
				return new DesignerNote(in);
			}

			@Override
			public DesignerNote[] newArray(int size) {
				return new DesignerNote[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(theme_name);
			dest.writeString(theme_num);
		}
	}

	/**
	 * One entry in DesignerNote's list: a type string, a statSign string and the note info, which
	 * holds a note id and a picture URL.
	 */
	public static class DesignerNoteList {
		public String type;
		public DesignerNoteInfo note_info;
		public String statSign;
	}

	public static class DesignerNoteInfo {
		public String note_id;
		public String pic_url;
	}
}
