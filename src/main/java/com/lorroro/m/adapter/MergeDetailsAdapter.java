/*
 * Builds the rows of a merged message list, showing for each message its sender, a relative time
 * and an action text chosen by the message's type string. Each type also decides whether a preview
 * picture shows and which screen a tap opens, such as photo details, the comment list for an
 * article or guide, article or guide details, tag search or a generic link handler. Taps on the
 * avatar and the name open the sender's user centre. Binding row 0 stores that message's addtime
 * in shared preferences under a key that combines "merge_detail" with the type given to the
 * constructor.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.ArticleDetailsActivity;
import com.lorroro.m.LiveGuideDetailsActivity;
import com.lorroro.m.R;
import com.lorroro.m.entity.MessageEntity;
import com.lorroro.m.ui.acitivty.PublicCommentActivity;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.msgview.MsgNewView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 合并消息
 */
public class MergeDetailsAdapter extends BaseAdapter {
	/**
	 * Messages shown in list order; the list is held as passed in, so getCount and getView follow
	 * any later changes made to it by its owner.
	 */
	private List<MessageEntity.MessagesInfo.MessageInfo> mDate;
	private LayoutInflater mInflater;
	private String latest;
	private String mType;


	/**
	 * The preference key is "merge_detail" plus type, so adapters built with different types keep
	 * separate stored values. "0" is returned when nothing is stored yet.
	 */
	public MergeDetailsAdapter(Context context, List<MessageEntity.MessagesInfo.MessageInfo> datas, String type) {
		mDate = datas;
		mType = type;
		mInflater = LayoutInflater.from(context);
		latest = SharedPrefenceUtil.getString(context, "merge_detail" + mType, "0");
	}

	@Override
	public int getCount() {
		return mDate.size();
	}

	@Override
	public Object getItem(int position) {
		return mDate.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id no longer matches the same message once the list is
		// reordered.
		return position;
	}

	/**
	 * Reads the stored value again under the same key, picking up what getView wrote when it bound
	 * row 0.
	 */
	public void refreshLatest(Context ctx) {
		latest = SharedPrefenceUtil.getString(ctx, "merge_detail" + mType, "0");
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

		ViewHolder holder = new ViewHolder();

		// Every call inflates a new row and ignores the recycled view, so no visibility or
		// listener set for another message carries over.
		view = mInflater.inflate(R.layout.item_msg, null);

		holder.iv_u_icon = view.findViewById(R.id.iv_u_icon);
		holder.iv_dest_icon = view.findViewById(R.id.iv_dest_icon);
		holder.iv_attention = view.findViewById(R.id.iv_attention);

		holder.iv_attent = view.findViewById(R.id.iv_attent);
		holder.name = view.findViewById(R.id.tv_u_name);
		holder.content = view.findViewById(R.id.tv_u_area);
		holder.time = view.findViewById(R.id.tv_u_time);

		view.setTag(holder);

		final MessageEntity.MessagesInfo.MessageInfo entity = mDate.get(position);

		// Row 0 is taken as the newest message. Its addtime is written each time row 0 is bound,
		// including when the list scrolls back to the top.
		if (position == 0) {

			SharedPrefenceUtil.insertString(mInflater.getContext(), "merge_detail" + mType, entity.addtime);

		}

		// Shared by the avatar, the name and iv_attent. A message without a user makes it do
		// nothing. Clicks from iv_attent reach the default branch and also do nothing.
		View.OnClickListener listener = v -> {
			if (entity.user == null) return;
			switch (v.getId()) {
				case R.id.iv_u_icon:
				case R.id.tv_u_name:
					UserCenterActivity.LaunchUserCenterActivity(v.getContext(), entity.user.uid);
					break;
				case R.id.iv_dest_icon:
					UserCenterActivity.LaunchUserCenterActivity(v.getContext(), entity.user.uid);
					break;
				default:
					break;
			}
		};

		// Without a user, the name and avatar are left as the layout inflated them.
		if (entity.user != null) {
			holder.name.setText(entity.user.nick);
			DialogUtil.initUserSign(holder.name, entity.user.type);
			holder.iv_u_icon.setImageURI(Uri.parse(entity.user.avatar));
		}

		holder.time.setText(TimeUtils.formatRelativeTime(entity.addtime));

		SpannableStringBuilder action = new SpannableStringBuilder();

		// A follow message gets no picture and no row click. Only the avatar and name react to
		// taps.
		if ("1".equals(entity.type)) {
			holder.iv_attention.setVisibility(View.GONE);
			action.append("关注了你");

		} else {

			// Types "12" to "15" are picture events. The row, the text and the picture all open
			// photo_id in photo details. Only "14" and "15" append the comment content after their
			// label.
			if ("12".equals(entity.type) || "13".equals(entity.type) || "14".equals(entity.type) || "15".equals(entity.type)) {

				holder.iv_attention.setVisibility(View.VISIBLE);
				holder.iv_attention.setImageURI(Uri.parse(entity.pic_url));
				holder.iv_attent.setVisibility(View.GONE);
				holder.iv_dest_icon.setVisibility(View.GONE);// 不再显示头像

				View.OnClickListener muchlistener = v -> PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), entity.photo_id);

				view.setOnClickListener(muchlistener);
				holder.content.setOnClickListener(muchlistener);
				holder.iv_attention.setOnClickListener(muchlistener);

				if ("12".equals(entity.type)) {
					action.append("赞了你的图片");

				} else if ("13".equals(entity.type)) {
					action.append("收藏了你的图片");

				} else if ("14".equals(entity.type)) {

					action.append("评论了你的图片：").append(entity.content);

				} else if ("15".equals(entity.type)) {

					holder.iv_attent.setVisibility(View.GONE);
					holder.iv_dest_icon.setVisibility(View.GONE);

					action.append("回复了你：").append(entity.content);

				}


			} else if ("81".equals(entity.type) || "82".equals(entity.type) || "83".equals(entity.type)) {

				holder.iv_attention.setVisibility(View.VISIBLE);
				holder.iv_attention.setImageURI(Uri.parse(entity.pic_url));
				holder.iv_attent.setVisibility(View.GONE);
				holder.iv_dest_icon.setVisibility(View.GONE);// 不再显示头像

				// The target is chosen when the tap happens: "81" opens obj_id as a photo, while
				// "82" and "83" open the comment list for obj_id with fromType article_id or
				// guide_id. toEnd is set to true in both of those cases.
				View.OnClickListener muchlistener = v -> {

					if ("81".equals(entity.type)) {

						PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), entity.obj_id);

					} else if ("82".equals(entity.type)) {

						Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
						intent.putExtra("fromType", "article_id");
						intent.putExtra("uid", "");
						intent.putExtra("mainId", entity.obj_id);
						intent.putExtra("toEnd", true);
						v.getContext().startActivity(intent);

					} else if ("83".equals(entity.type)) {

						Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
						intent.putExtra("fromType", "guide_id");
						intent.putExtra("uid", "");
						intent.putExtra("mainId", entity.obj_id);
						intent.putExtra("toEnd", true);
						v.getContext().startActivity(intent);
					}
				};

				view.setOnClickListener(muchlistener);
				holder.content.setOnClickListener(muchlistener);
				holder.iv_attention.setOnClickListener(muchlistener);

				// All three types share one label followed by the liked comment's content.
				action.append("赞了你的评论：").append(entity.content);

			} else if ("11".equals(entity.type)) {

				// A published-picture message opens photo_id from the row, the text and the
				// picture, the same as the "12" group.
				holder.iv_attention.setVisibility(View.VISIBLE);
				holder.iv_attention.setImageURI(Uri.parse(entity.pic_url));
				holder.iv_attent.setVisibility(View.GONE);
				holder.iv_dest_icon.setVisibility(View.GONE);// 不再显示头像

				View.OnClickListener releaselistener = v -> PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), entity.photo_id);

				view.setOnClickListener(releaselistener);
				holder.iv_attention.setOnClickListener(releaselistener);
				holder.content.setOnClickListener(releaselistener);

				action.append("发布了的图片");

			} else if ("0".equals(entity.type)) {
				// The text is taken from msg rather than built from a label. A null pic_url hides
				// the picture instead of parsing it.
				holder.iv_attention.setVisibility(View.VISIBLE);
				if (entity.pic_url != null) {
					holder.iv_attention.setImageURI(Uri.parse(entity.pic_url));
				} else {
					holder.iv_attention.setVisibility(View.GONE);
				}
				holder.iv_attent.setVisibility(View.GONE);
				holder.iv_dest_icon.setVisibility(View.GONE);// 不在显示头像
				// With no link, the row and text get no click handler, so only the avatar and name
				// respond.
				if (entity.link != null) {
					View.OnClickListener customClick = v -> {
						Logger.t(v.getContext().getClass().getSimpleName()).e("link : " + entity.link);
						String value = entity.link.substring(entity.link.lastIndexOf(":") + 1);
						if (entity.link.contains("{")) {
							value = entity.link.substring(entity.link.indexOf(":", 5) + 1);
						}
						// The checks run in this order on substring matches, and the first one
						// that matches decides the target. Both tag link kinds open tag search
						// with the source "myMessage".
						if (entity.link.contains("hhz://comment-list-guid")) {
							Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
							intent.putExtra("mainId", value);
							intent.putExtra("fromType", "guide_id");
							intent.putExtra("uid", "");
							v.getContext().startActivity(intent);
						} else if (entity.link.contains("hhz://search-tag")) {
							TagSearchResultActivity.LaunchActivity(v.getContext(), value, "myMessage");
						} else if (entity.link.contains("hhz://tagtogether_phototag:")) {
							TagSearchResultActivity.LaunchActivity(v.getContext(), value, "myMessage");
						} else {
							// Any other link is passed whole to
							// ModuleSwticherAdapter.actionAction.
							ModuleSwticherAdapter.actionAction(v.getContext(), entity.link);
						}
					};
					holder.iv_attention.setOnClickListener(customClick);
					holder.content.setOnClickListener(customClick);
					view.setOnClickListener(customClick);
				}
				action.append(entity.msg);
			} else if ("24".equals(entity.type) || "25".equals(entity.type) || "23".equals(entity.type)) {

				// Article events: the row and text open the comment list at its end for "24" and
				// "25", and the article itself for "23". The picture always opens the article.
				holder.iv_attention.setVisibility(View.VISIBLE);
				holder.iv_attention.setImageURI(Uri.parse(entity.pic_url));
				holder.iv_attent.setVisibility(View.GONE);
				holder.iv_dest_icon.setVisibility(View.GONE);// 不再显示头像

				View.OnClickListener commentDetail = v -> {

					if ("24".equals(entity.type) || "25".equals(entity.type)) {

						Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
						intent.putExtra("mainId", entity.article_id);
						intent.putExtra("fromType", "article_id");
						intent.putExtra("uid", "");
						intent.putExtra("toEnd", true);
						v.getContext().startActivity(intent);

					} else if ("23".equals(entity.type)) {

						ArticleDetailsActivity.LaunchActivity(v.getContext(), entity.article_id);

					}
				};

				view.setOnClickListener(commentDetail);

				holder.content.setOnClickListener(commentDetail);

				View.OnClickListener articleDetail = v -> ArticleDetailsActivity.LaunchActivity(v.getContext(), entity.article_id);
				holder.iv_attention.setOnClickListener(articleDetail);

				if ("24".equals(entity.type)) {

					action.append("评论了你的文章：").append(entity.content);

				} else if ("25".equals(entity.type)) {

					action.append("回复了你：").append(entity.content);

				} else if ("23".equals(entity.type)) {

					holder.iv_attent.setVisibility(View.GONE);
					holder.iv_dest_icon.setVisibility(View.GONE);

					action.append("收藏了你的文章");

				}

			} else if ("35".equals(entity.type)) {

				// Guide replies: the row and text open the guide's comment list at its end, while
				// the picture opens the guide details.
				holder.iv_attention.setVisibility(View.VISIBLE);
				holder.iv_attention.setImageURI(Uri.parse(entity.pic_url));
				holder.iv_attent.setVisibility(View.GONE);
				holder.iv_dest_icon.setVisibility(View.GONE);// 不再显示头像

				View.OnClickListener replyListener = v -> {
					Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
					intent.putExtra("mainId", entity.guide_id);
					intent.putExtra("fromType", "guide_id");
					intent.putExtra("uid", "");
					intent.putExtra("toEnd", true);
					v.getContext().startActivity(intent);
				};

				view.setOnClickListener(replyListener);
				holder.content.setOnClickListener(replyListener);


				holder.iv_attention.setOnClickListener(v -> LiveGuideDetailsActivity.LaunchActivity(v.getContext(), entity.guide_id));

				action.append("回复了你：").append(entity.content);

			}
		}

		// An unrecognised type leaves action empty, so the text view shows nothing. iv_attention
		// then keeps the visibility it was inflated with.
		holder.content.setText(action);

		// Lets any clickable spans in the text respond to touches. The click listeners set above
		// still apply to taps outside spans.
		holder.content.setMovementMethod(LinkMovementMethod.getInstance());

		// These are set last, so the avatar, name and iv_attent always use the user listener
		// whatever the type branch did.
		holder.iv_u_icon.setOnClickListener(listener);
		holder.name.setOnClickListener(listener);
		holder.iv_attent.setOnClickListener(listener);

		return view;
	}

	/**
	 * Holds the row's views found in getView. It is stored as the row's tag.
	 */
	private class ViewHolder {

		MsgNewView iv_u_icon;
		SimpleDraweeView iv_dest_icon;

		SimpleDraweeView iv_attention;
		ImageView iv_attent;
		TextView name;
		TextView content;
		TextView time;

	}
}
