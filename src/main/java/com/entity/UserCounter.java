/*
 * Holds per-user counts as int fields plus a hongbao string, and carries them through a Parcel.
 * writeToParcel emits its fields one by one in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence. That sequence is not the declaration order: bought_goods comes
 * before show_goods, point before coupon, and hongbao sits among the ints. The two methods must
 * therefore be edited together.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCounter implements Parcelable {

	public int album;
	public int photo;//照片数量
	public int ideabook;//创建的美集数量
	public int answer;//回答数量
	public int draft_article;//文章草稿数量
	public int favorite_answer;//收藏的回答的数量
	public int favorite_diary;//发现页收藏的数量
	public int favorite_sitem;//对局部单品的收藏
	public int follow_question;//收藏的问题数量
	public int follow_topic;//收藏的话题数量
	public int follow_topic_update;//收藏的话题数量更新提醒
	public int follow_ideabook;//收藏的美集数量
	public int favorite_photo;//收藏的照片数量
	public int favorite_article;//收藏的文章数量
	public int favorite_blank_guide;//新人攻略收藏数量
	public int blank;//创建的空杯数量
	public int whole_house_article;//整屋分享的文章数
	public int fav_goods;//收藏的商品数量
	public int fav_spu;
	public int show_goods;//显示商品的数量
	public int goods_counter;//商品的数量
	public int bought_goods;//购买的商品的数量
	public int new_emblem;//新的勋章

	public int coupon;//优惠券
	public int point;//积分
	public int user_like;//喜欢的东西
	public int history_num;//浏览历史
	public String hongbao;//红包

	public int follow;//关注数量
	public int fans;//粉丝数量
	/**
	 * The explicit 0 matches Java's default for int fields, so a new instance starts with every
	 * count at 0 and hongbao null.
	 */
	public int newQuestion_counter = 0;//新增问题数
	public int be_bind_article;//晒的作品
	public int article;//收到作品
	public int beliked;//被喜欢
	public int befavorited;//被收藏
	public int evaluation;//被评价满意
	public int main_content;
	public int liver_said;//生活圈动态数量
	public int brand_dynamic;//品牌动态数量
	public int goods;
	public int shop;
	public int diary;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.photo);
		dest.writeInt(this.ideabook);
		dest.writeInt(this.answer);
		dest.writeInt(this.draft_article);
		dest.writeInt(this.favorite_answer);
		dest.writeInt(this.favorite_diary);
		dest.writeInt(this.favorite_sitem);
		dest.writeInt(this.follow_question);
		dest.writeInt(this.follow_topic);
		dest.writeInt(this.follow_topic_update);
		dest.writeInt(this.follow_ideabook);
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
		dest.writeInt(this.article);
		dest.writeInt(this.point);
		dest.writeInt(this.coupon);
		dest.writeInt(this.beliked);
		dest.writeInt(this.befavorited);
		dest.writeInt(this.evaluation);
		dest.writeInt(this.main_content);
		// hongbao is the one String in the sequence, written between main_content and liver_said,
		// and its read must sit at the same place.
		dest.writeString(this.hongbao);
		dest.writeInt(this.liver_said);
		dest.writeInt(this.brand_dynamic);
		dest.writeInt(this.goods);
		dest.writeInt(this.shop);
		dest.writeInt(this.diary);
	}


	public UserCounter() {
	}

	/**
	 * Reads positionally: if one read were dropped or moved, every later field would take the next
	 * value along instead of its own.
	 */
	protected UserCounter(Parcel in) {
		this.photo = in.readInt();
		this.ideabook = in.readInt();
		this.answer = in.readInt();
		this.draft_article = in.readInt();
		this.favorite_answer = in.readInt();
		this.favorite_diary = in.readInt();
		this.favorite_sitem = in.readInt();
		this.follow_question = in.readInt();
		this.follow_topic = in.readInt();
		this.follow_topic_update = in.readInt();
		this.follow_ideabook = in.readInt();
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
		this.article = in.readInt();
		this.point = in.readInt();
		this.coupon = in.readInt();
		this.beliked = in.readInt();
		this.befavorited = in.readInt();
		this.evaluation = in.readInt();
		this.main_content = in.readInt();
		this.hongbao = in.readString();
		this.liver_said = in.readInt();
		this.brand_dynamic = in.readInt();
		this.goods = in.readInt();
		this.shop = in.readInt();
		this.diary = in.readInt();
	}

	/**
	 * CREATOR lets Android rebuild an instance from a Parcel, for example after it is put in an
	 * Intent or Bundle; newArray only allocates the array.
	 */
	public static final Creator<UserCounter> CREATOR = new Creator<UserCounter>() {
		@Override
		public UserCounter createFromParcel(Parcel source) {
			return new UserCounter(source);
		}

		@Override
		public UserCounter[] newArray(int size) {
			return new UserCounter[size];
		}
	};
}
