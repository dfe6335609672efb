/*
 * Feeds a RecyclerView list of messages of one category, named by a type string, plus one footer
 * row. getItemViewType turns each message's numeric type into a view type, and onCreateContentView
 * picks the talk layout for view type 45 and the general message layout for every other type.
 * onBindViewHolder compares each row's month-day with the previous row's before handing off to
 * initMsgTalkView or initMsgDetailsView. Both paths share initLine to toggle the day label and
 * separator. The details path then sets the text, picture and click targets per message type.
 */
package com.lorroro.m.ui.acitivty.message;

import com.lorroro.m.router.RouterBase;
import com.lorroro.m.router.ModuleSwticher;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.MessageEntity;
import com.lorroro.m.ui.acitivty.PublicCommentActivity;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultActivity;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.TimeUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.msgview.MsgNewView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MsgDetailsAdapter  extends BaseMultipleItemAdapter{
    /**
     * The caller's list itself is kept, not copied, so changes to it show on the next bind; row
     * positions index it directly.
     */
    private List<MessageEntity.MessagesInfo.MessageInfo> mData;
    /**
     * Read from shared preferences under "merge_detail" plus the category, defaulting to "0";
     * refreshLatest reads it again.
     */
    private String latest;
    /**
     * Category string; it forms part of the preference key for latest.
     */
    private String mType;

    public MsgDetailsAdapter(Context mContext, List<MessageEntity.MessagesInfo.MessageInfo> data,String type) {
        super(mContext);
        this.mData = data;
        // Sets the base adapter's footer count to one; onCreateBottomView supplies that row.
        this.footerCount = 1;
        this.mType = type;
        latest = SharedPrefenceUtil.getString(mContext, "merge_detail"+mType, "0");
    }
    /**
     * The constructor reads the preference only once, so call this after the stored value changes
     * to bring latest up to date.
     */
    public void  refreshLatest(Context context)
    {
        latest = SharedPrefenceUtil.getString(context, "merge_detail"+mType, "0");
    }
    @Override
    public int getItemViewType(int position) {
        // The base class decides the row kind first; only content rows are refined below.
        int type = super.getItemViewType(position);
        // 9998 marks a content row; its view type comes from the message type
        if (type == 9998) {
            MessageEntity.MessagesInfo.MessageInfo hii = mData.get(position);
            // Logs the raw type at error level under the adapter's tag on every lookup.
            Logger.t("MsgDetailsAdapter").e("type-----   " + Integer.valueOf(hii.type));
            // Type "0" maps to view type 1000 and any other number is used as is, e.g. "45" gives
            // 45, which onCreateContentView turns into a TalkHolder; a type string that is not an
            // integer makes Integer.valueOf throw NumberFormatException.
            type = Integer.valueOf(hii.type) == 0 ? 1000 : Integer.valueOf(hii.type);
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer carries no message data, so only content holders are bound.
        if (holder instanceof BottomViewHolder){
        }else {
            // showDate stays false for the first row, so this method never gives row 0 a day
            // label.
            boolean showDate = false;
            MessageEntity.MessagesInfo.MessageInfo hiiLast;
            // Content rows are looked up by their adapter position unchanged, so position 0 is the
            // first message.
            MessageEntity.MessagesInfo.MessageInfo hii = mData.get(position);
            if(position>0) {
                hiiLast = mData.get(position - 1);
                String lastDate = TimeUtil.getMonthDay(hiiLast.addtime);
                // Example: a previous message on one month-day and this one on the next give
                // different strings, so showDate becomes true and the label is stored; equal
                // strings leave showtime untouched.
                String nowDate = TimeUtil.getMonthDay(hii.addtime);
                if (lastDate.equals(nowDate)) {
                    showDate = false;
                } else {
                    showDate = true;
                    // Written into the message entity itself, which initLine then reads through
                    // hii.showtime.
                    hii.showtime = nowDate;
                }
            }

            // Holders of any other class are left as they are.
            if (holder instanceof MsgHolder){
                initMsgDetailsView((MsgHolder) holder, hii,showDate,position);
            }else if(holder instanceof TalkHolder){
                initMsgTalkView((TalkHolder) holder, hii,showDate,position);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header row is supplied.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Only view type 45 gets the talk layout; every other type, including 1000, uses the
        // general message layout with MsgHolder.
        if (45 == viewtype) {
            return new TalkHolder(inflater.inflate(R.layout.item_msg_talk_muti, parent, false));
        } else {
            return new MsgHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself.
        View view = this.inflater.inflate(R.layout.view_footer, parent, false);
        return new BottomViewHolder(view);
    }

    @Override
    public int getContentItemCount() {
        // The content count follows the list size at the time of the call.
        return mData.size();
    }


    /**
     * Footer holder; it declares no annotated fields for the bind call to fill.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 45 rows; ButterKnife.bind fills each field from the id in its
     * annotation.
     */
    static class TalkHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for all other messages; the user icon is a MsgNewView and the two picture views are
     * SimpleDraweeView, loaded through setImageURI.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.iv_attention)
        SimpleDraweeView mIvAttention;
        @BindView(R.id.iv_attent)
        ImageView mIvAttent;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.iv_dest_icon)
        SimpleDraweeView mIvDestIcon;
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        MsgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Always sets the day label and separator; the click handler and text are set only when the
     * type is "45", so other types leave those views unchanged.
     */
    private void initMsgTalkView(TalkHolder holder, MessageEntity.MessagesInfo.MessageInfo hii, boolean showDate,int position) {

        initLine(holder.mTvHappenTime,holder.mTvLine,showDate,position,hii.showtime);

        if("45".equals(hii.type)){
            View.OnClickListener commentDetail = v -> {
                // Opens MsgNumActivity with the whole message entity.
                MsgNumActivity.LaunchActivity(v.getContext(), hii);
            };
            holder.itemView.setOnClickListener(commentDetail);
            SpannableStringBuilder action = new SpannableStringBuilder();
            switch(hii.type){
                case "45"://回答
                    // The text is fixed words around the topic title and the new-answer count,
                    // appended as they are in the entity.
                    action.append("话题 ").append(hii.question_title).append(" 有了 ").append(hii.question_answer_count)
                            .append(" 个新回答");
                    break;
                default:
                    break;
            }
            // The time line shows addtime as relative time, while the day label above uses
            // month-day.
            holder.mTvUTime.setText(TimeUtils.formatRelativeTime(hii.addtime));
            holder.mTvUArea.setText(action);
        }
    }

    /**
     * With a day label, the label shows and the separator is hidden after row 0, while on row 0
     * both show; without one, the label is hidden and the separator shows only after row 0, so row
     * 0 shows neither.
     */
    private static void initLine(TextView mTvHappenTime,TextView mTvLine,boolean showDate,int position,String showtime){
        if(showDate) {

            mTvHappenTime.setText(showtime);
            mTvHappenTime.setVisibility(View.VISIBLE);
            if(position>0) {
                mTvLine.setVisibility(View.GONE);
            }else {
                mTvLine.setVisibility(View.VISIBLE);
            }

        }else {
            mTvHappenTime.setVisibility(View.GONE);
            if(position>0) {
                mTvLine.setVisibility(View.VISIBLE);
            }else {
                mTvLine.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Resets the day label, sender and time, then branches on the type string to fill mTvUArea and
     * wire the thumbnail and click targets. Each branch sets visibilities itself because a
     * recycled holder may still carry another type's state.
     */
    private void initMsgDetailsView(MsgHolder holder, MessageEntity.MessagesInfo.MessageInfo hii, boolean showDate,int position) {
        initLine(holder.mTvHappenTime,holder.mTvLine,showDate,position,hii.showtime);

        // Shared by the avatar, the name and mIvAttent; every id it handles opens the sender's
        // user center, and it does nothing when the message has no user.
        View.OnClickListener listener = v -> {
            if (hii.user == null) return;
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
                case R.id.iv_dest_icon:
                case R.id.iv_attent:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
            }
        };

        // Name, user sign and avatar are set only when a user is present.
        if(null != hii.user) {
            holder.mTvUName.setText(hii.user.nick);
            DialogUtil.initUserSign(holder.mTvUName, hii.user.type);
            holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        }

        // Relative time is set for every type.
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(hii.addtime));
        // Collects the action text; each branch appends to it, and it is set on mTvUArea at the
        // end.
        SpannableStringBuilder action = new SpannableStringBuilder();
        // Type "1" has no picture or target, so item and text clicks are cleared.
        if ("1".equals(hii.type)) {
            holder.mIvAttention.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.mTvUArea.setOnClickListener(null);
            action.append("关注了你");
        } else if("12".equals(hii.type) || "13".equals(hii.type)||"14".equals(hii.type) || "15".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.VISIBLE);
            holder.mIvAttention.setImageURI(Uri.parse(hii.pic_url));
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            View.OnClickListener muchlistener = v -> {
                PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), hii.photo_id);
            };
            holder.itemView.setOnClickListener(muchlistener);
            holder.mTvUArea.setOnClickListener(muchlistener);
            holder.mIvAttention.setOnClickListener(muchlistener);
            if("12".equals(hii.type)){
                action.append("赞了你的图片");
            }else if("13".equals(hii.type)){
                action.append("收藏了你的图片");
            }else if("14".equals(hii.type)){
                action.append("评论了你的图片：").append(hii.content);
            }else if("15".equals(hii.type)){
                holder.mIvAttent.setVisibility(View.GONE);
                holder.mIvDestIcon.setVisibility(View.GONE);
                action.append("回复了你：").append(hii.content);
            }
        } else if("81".equals(hii.type) || "82".equals(hii.type)||"83".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.VISIBLE);
            holder.mIvAttention.setImageURI(Uri.parse(hii.pic_url));
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            View.OnClickListener muchlistener = v -> {
                switch (hii.type){
                    case "81":
                        PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), hii.obj_id);
                        break;
                    case "82":
                        Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
                        intent.putExtra("mainId", hii.obj_id);
                        intent.putExtra("fromType", "article_id");
                        intent.putExtra("uid", "");
                        intent.putExtra("toEnd", true);
                        v.getContext().startActivity(intent);
                        break;
                    case "83":
                        Intent intent2 = new Intent(v.getContext(), PublicCommentActivity.class);
                        intent2.putExtra("fromType", "guide_id");
                        intent2.putExtra("uid", "");
                        intent2.putExtra("mainId", hii.obj_id);
                        intent2.putExtra("toEnd", true);
                        v.getContext().startActivity(intent2);
                        break;
                }
            };
            holder.itemView.setOnClickListener(muchlistener);
            holder.mTvUArea.setOnClickListener(muchlistener);
            holder.mIvAttention.setOnClickListener(muchlistener);
                // All three types get the same action text followed by the content.
                action.append("赞了你的评论：").append(hii.content);
        }else if("11".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.VISIBLE);
            holder.mIvAttention.setImageURI(Uri.parse(hii.pic_url));
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            View.OnClickListener listener2 = v->{
                PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), hii.photo_id);
            };
            holder.itemView.setOnClickListener(listener2);
            holder.mIvAttention.setOnClickListener(listener2);
            holder.mTvUArea.setOnClickListener(listener2);
            action.append("发布了的图片");


        } else if("25".equals(hii.type) || "24".equals(hii.type)||"23".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.VISIBLE);
            holder.mIvAttention.setImageURI(Uri.parse(hii.pic_url));
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            View.OnClickListener commentDetail = v -> {
                if ("24".equals(hii.type) || "25".equals(hii.type)) {
                    Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
                    intent.putExtra("mainId", hii.article_id);
                    intent.putExtra("fromType", "article_id");
                    intent.putExtra("uid", "");
                    intent.putExtra("toEnd", true);
                    v.getContext().startActivity(intent);
                } else if ("23".equals(hii.type)) {
                    RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(), null, hii.article_id, null, false);
                }
            };
            holder.itemView.setOnClickListener(commentDetail);
            holder.mTvUArea.setOnClickListener(commentDetail);
            View.OnClickListener articleDetail = v -> {
                RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(), null, hii.article_id, null, false);
            };
            holder.mIvAttention.setOnClickListener(articleDetail);
            if("24".equals(hii.type)){
                action.append("评论了你的文章：").append(hii.content);
            }else if("25".equals(hii.type)){
                action.append("回复了你：").append(hii.content);
            }else if("23".equals(hii.type)){
                holder.mIvAttent.setVisibility(View.GONE);
                holder.mIvDestIcon.setVisibility(View.GONE);
                action.append("收藏了你的文章");
            }
        } else if("35".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.VISIBLE);
            holder.mIvAttention.setImageURI(Uri.parse(hii.pic_url));
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            View.OnClickListener replyListener = v -> {
                Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
                intent.putExtra("mainId", hii.guide_id);
                intent.putExtra("fromType", "guide_id");
                intent.putExtra("uid", "");
                intent.putExtra("toEnd", true);
                v.getContext().startActivity(intent);
            };
            holder.itemView.setOnClickListener(replyListener);
            holder.mTvUArea.setOnClickListener(replyListener);
            View.OnClickListener articleDetail = v -> {
                RouterBase.toLiveGuideDetails(v.getContext().getClass().getSimpleName(), hii.guide_id, null);
            };
            holder.mIvAttention.setOnClickListener(articleDetail);
            action.append("回复了你：").append(hii.content);
        } else if("41".equals(hii.type) || "42".equals(hii.type)||"43".equals(hii.type) || "44".equals(hii.type)||"45".equals(hii.type)||"84".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.GONE);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            View.OnClickListener commentDetail = v -> {
                if ("41".equals(hii.type) || "42".equals(hii.type) || "43".equals(hii.type) || "44".equals(hii.type) || "84".equals(hii.type)) {
                    RouterBase.toAnswerDetail("message", hii.obj_id, false, null, null, null);
                } else if ("45".equals(hii.type)) {
                    MsgNumActivity.LaunchActivity(v.getContext(), hii);
                }
            };
            holder.itemView.setOnClickListener(commentDetail);
            holder.mTvUArea.setOnClickListener(commentDetail);
            switch(hii.type){
                case "41"://赞了
                    action.append("赞了你在话题 ").append(hii.question_title).append(" 下的回答");
                    // The topic title inside the text is made clickable and tied to question_id;
                    // type 45 ties it to obj_id instead.
                    MTextUtils.addClickablePart(action, hii.question_title, hii.question_id);
                    break;
                case "42"://收藏
                    action.append("收藏了你在话题 ").append(hii.question_title).append(" 下的回答");
                    MTextUtils.addClickablePart(action, hii.question_title, hii.question_id);
                    break;
                case "43"://评论
                    action.append("评论了你的回答：").append(hii.content);
                    break;
                case "44"://回复
                    action.append("回复了你：").append(hii.content);
                    break;
                case "45"://回答
                    action.append("话题 ").append(hii.question_title).append(" 有了 ").append(hii.question_answer_count)
                            .append(" 个新回答");
                    MTextUtils.addClickablePart(action, hii.question_title, hii.obj_id);
                    break;
                case "84":
                    action.append("赞了你的评论：").append(hii.content);
                    break;
            }
        }else if("0".equals(hii.type)){
            holder.mIvAttention.setVisibility(View.VISIBLE);
            // A null pic_url is not parsed; it hides the thumbnail instead.
            if(hii.pic_url!=null) {
                holder.mIvAttention.setImageURI(Uri.parse(hii.pic_url));
            }else {
                holder.mIvAttention.setVisibility(View.GONE);
            }
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            // Without a link, this branch sets no click handlers.
            if(null != hii.link){
                View.OnClickListener customClick = v -> {
                    Logger.t(v.getContext().getClass().getSimpleName()).e("link : "+hii.link);
                    String value = hii.link.substring(hii.link.lastIndexOf(":") + 1);
                    if(hii.link.contains("{")){
                        int begin = hii.link.indexOf(":",5);
                        value =hii.link.substring(begin + 1);
                    }
                    // Prefixes are checked in order. The comment-list prefix opens the comment
                    // screen by that value, and both tag prefixes open the tag search with source
                    // "myMessage". Any other link goes whole to ModuleSwticher.actionAction.
                    if(hii.link.contains("hhz://comment-list-guid")){
                        Intent intent = new Intent(v.getContext(), PublicCommentActivity.class);
                        intent.putExtra("mainId", value);
                        intent.putExtra("fromType", "guide_id");
                        intent.putExtra("uid", "");
                        v.getContext().startActivity(intent);
                    }else if(hii.link.contains("hhz://search-tag")){
                        TagSearchResultActivity.LaunchActivity(v.getContext(), value, "myMessage");
                    }else if(hii.link.contains("hhz://tagtogether_phototag:")){
                        TagSearchResultActivity.LaunchActivity(v.getContext(), value, "myMessage");
                    }else {
                        ModuleSwticher.actionAction(v.getContext(), hii.link);
                    }
                };
                holder.mIvAttention.setOnClickListener(customClick);
                holder.mTvUArea.setOnClickListener(customClick);
                holder.itemView.setOnClickListener(customClick);
            }
            action.append(hii.msg);
        }

        // Set after every branch so each binding replaces the earlier text; a type no branch
        // matches leaves it empty.
        holder.mTvUArea.setText(action);
        // Without this movement method, the clickable parts added to the text would not react to
        // taps.
        holder.mTvUArea.setMovementMethod(LinkMovementMethod.getInstance());
        // These three listeners are rebound on every call, whatever the type.
        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }
}
