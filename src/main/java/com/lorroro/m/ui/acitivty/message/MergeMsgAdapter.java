/*
 * Renders the merged message screen in a RecyclerView: a header of message categories with counts,
 * a list of follow, like, collect, comment and topic notices, and a footer. getItemViewType turns
 * each message's type string into a view type, multiplying it by 100 when the relevant user or
 * item list does not hold exactly one entry. onCreateContentView maps that value to a
 * single-target holder or a grid holder. onBindViewHolder then chooses an init method by type,
 * passing whether a date heading is due, which it decides by comparing each message's month-day
 * with the one before it.
 */
package com.lorroro.m.ui.acitivty.message;

import com.lorroro.m.router.RouterBase;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.FollowMessageEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.MsgMergeEntity;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.TimeUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.msgview.MsgNewView;
import com.lorroro.m.widget.msgview.MsgNumView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Adapter for the merged message screen. Adapter position 0 is a header holding one row per
 * message category, then one row per mData item, then one footer. A content row at adapter
 * position p reads mData.get(p - headerCount).
 */
public class MergeMsgAdapter extends BaseMultipleItemAdapter {

    /**
     * The constructor stores the caller's list itself, not a copy, so this adapter and the caller
     * share one list.
     */
    private List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> mData;
    /**
     * Category entries drawn into the header; setHeadInfo replaces this reference.
     */
    private List<MsgMergeEntity.MsgMergeInfo> mHeadInfo;
    private String latest;

    public MergeMsgAdapter(Context context, List<MsgMergeEntity.MsgMergeInfo> info, List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> data) {
        super(context);
        this.mData = data;
        // One header row and one footer row surround the messages, so content positions are offset
        // by headerCount.
        footerCount = 1;
        headerCount = 1;
        mHeadInfo = info;
        // Reads the string stored under key merge_msg, falling back to "0" when nothing is stored.
        latest = SharedPrefenceUtil.getString(context, "merge_msg", "0");
    }


    @Override
    public int getContentItemCount() {
        // Counts message rows only, not the header or footer.
        return mData.size();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is rebuilt from mHeadInfo on every bind, while the footer has nothing to
        // fill.
        if (holder instanceof HeadViewHolder) {
            initHeadView((HeadViewHolder) holder, mHeadInfo);
        } else if (holder instanceof BottomViewHolder) {
            // 底部视图无需绑定
        } else {
            // A content row at adapter position p shows message p - 1, because there is one header
            // row.
            int realPosition = position - headerCount;
            FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii = mData.get(realPosition);
            boolean showDate = false;
            // Only messages from the second one on can start a date heading, so the first row
            // keeps showDate false. Example: if getMonthDay returns A, A, B for the first three
            // messages, showDate is false, false, true, and only the third gets showtime set to B.
            if (realPosition > 0) {
                FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hiiLast = mData.get(realPosition - 1);
                String last = TimeUtil.getMonthDay(hiiLast.addtime);
                String now = TimeUtil.getMonthDay(hii.addtime);
                if (last.equals(now)) {
                    showDate = false;
                } else {
                    showDate = true;
                    // showtime is written onto the message itself, and initLine reads it from
                    // there when showDate is true.
                    hii.showtime = now;
                }
            }
            // getItemViewType has already chosen the holder class, so for types that have both
            // variants the instanceof checks pick the single or grid init method.
            switch (hii.type) {
                case "1"://关注
                    if (holder instanceof ActionSingleViewHolder) {
                        initSingleAttentView((ActionSingleViewHolder) holder, hii, showDate, realPosition);
                    } else if (holder instanceof ActionListViewHolder) {
                        initListAttentView((ActionListViewHolder) holder, hii, showDate, realPosition);
                    }
                    break;
                case "14"://评论图片
                case "15"://评论图片
                case "24"://评论文章
                case "25"://评论文章
                case "34"://评论指南
                case "35"://评论指南
                    // Comment types never get the x 100 view type, so their holder is an
                    // ActionSingleViewHolder here.
                    initMostAction((ActionSingleViewHolder) holder, hii, showDate, realPosition);
                    break;
                case "12"://点赞图片
                case "13"://收藏图片
                case "16"://收藏到灵感集
                    if (holder instanceof ActionSingleViewHolder) {
                        initPraiseSingleView((ActionSingleViewHolder) holder, hii, showDate, realPosition);
                    } else if (holder instanceof ActionListViewHolder) {
                        initPraiseListView((ActionListViewHolder) holder, hii, showDate, realPosition);
                    }
                    break;
                case "23"://收藏文章
                case "33"://收藏指南
                    if (holder instanceof ActionSingleViewHolder) {
                        initPraiseSingleView((ActionSingleViewHolder) holder, hii, showDate, realPosition);
                    } else if (holder instanceof ActionListViewHolder) {
                        initPraiseListView((ActionListViewHolder) holder, hii, showDate, realPosition);
                    }
                    break;
                case "40":// 关注了话题
                case "41":// 在话题下的回答内容点赞了
                case "42":// 在话题下的回答内容收藏了
                case "43":// 在话题下的回答内容评论了
                    // Topic types 40 to 43 also keep their plain view type and so arrive with a
                    // single holder.
                    initTopicAction((ActionSingleViewHolder) holder, hii, showDate, realPosition);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions that the base class reports as 9998 are read as message rows and
        // remapped; any other value from the base class is returned unchanged.
        int viewType = super.getItemViewType(position);
        if (viewType == 9998) {
            int realPosition = position - headerCount;
            FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii = mData.get(realPosition);
            // The view type starts as the numeric message type. parseInt runs before the switch,
            // so the type string must parse as an int; the default branch handles only numeric
            // types that are not listed.
            viewType = Integer.parseInt(hii.type);
            switch (hii.type) {
                case "1"://关注
                    // Example: a follow message naming 3 users gets 1 x 100 = 100 and a grid
                    // holder, while one naming exactly 1 user keeps 1 and a single holder. An
                    // empty list is also not 1 and gets the grid type.
                    if (hii.user_list.size() != 1) {
                        viewType *= 100;
                    }
                    break;
                case "14"://评论图片
                case "15"://评论图片
                case "24"://评论文章
                case "25"://评论文章
                case "34"://评论指南
                case "35"://评论指南
                case "40"://关注了话题
                case "41"://在话题下的回答内容点赞了
                case "42"://在话题下的回答内容收藏了
                case "43"://在话题下的回答内容评论了
                    break;
                case "12"://赞图片
                    // The same rule applies to the list of liked or collected items, so type 12
                    // with 4 photos becomes 1200.
                    if (hii.photo_list.size() != 1) {
                        viewType *= 100;
                    }
                    break;
                case "13"://收藏图片
                    if (hii.photo_list.size() != 1) {
                        viewType *= 100;
                    }
                    break;
                case "16"://收藏到灵感集
                    if (hii.photo_list.size() != 1) {
                        viewType *= 100;
                    }
                    break;
                case "23"://收藏文章
                    if (hii.article_list.size() != 1) {
                        viewType *= 100;
                    }
                    break;
                case "33"://收藏指南
                    if (hii.guide_list.size() != 1) {
                        viewType *= 100;
                    }
                    break;
                default:
                    // Unlisted types are logged with their position and fall back to the base
                    // class value, which the last branch of onCreateContentView turns into a
                    // single holder.
                    Logger.t("MergeMsgAdapter").e("position -------------" + position);
                    viewType = super.getItemViewType(position);
                    break;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // initHeadView casts this holder's root view to LinearLayout, so the empty_ layout must
        // have a LinearLayout root.
        return new HeadViewHolder(inflater.inflate(R.layout.empty_, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Each grid-capable type comes as two values: x for one target and x x 100 for several.
        // The first inflates item_msg_muti into an ActionSingleViewHolder, and the second inflates
        // item_action_list_muti into an ActionListViewHolder.
        if (viewType == 1 || viewType == 100)//关注
        {
            if (viewType == 1) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_action_list_muti, parent, false));
            }
        } else if (viewType == 12 || viewType == 1200)//点赞图片
        {
            if (viewType == 12) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_action_list_muti, parent, false));
            }
        } else if (viewType == 13 || viewType == 1300)//收藏图片
        {
            if (viewType == 13) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_action_list_muti, parent, false));
            }
        } else if (viewType == 16 || viewType == 1600)//灵感集图片
        {
            if (viewType == 16) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_action_list_muti, parent, false));
            }
        } else if (viewType == 23 || viewType == 2300)//收藏文章
        {
            if (viewType == 23) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_action_list_muti, parent, false));
            }
        } else if (viewType == 33 || viewType == 3300)//收藏指南
        {
            if (viewType == 33) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_action_list_muti, parent, false));
            }
        } else if (viewType == 14 || viewType == 15 || viewType == 24
                || viewType == 25 || viewType == 34 || viewType == 35) {
            return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
        } else if (viewType == 40 //关注了话题
                || viewType == 41 //在话题下的回答内容点赞了
                || viewType == 42 //在话题下的回答内容收藏了
                || viewType == 43 //在话题下的回答内容评论了
                || viewType == 44
                || viewType == 45
                ) {
            return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
        } else {
            // Any other value, including an unlisted type passed back from the base class, also
            // gets a single holder.
            return new ActionSingleViewHolder(inflater.inflate(R.layout.item_msg_muti, parent, false));
        }
    }


    private void initHeadView(HeadViewHolder headViewHolder, List<MsgMergeEntity.MsgMergeInfo> data) {
        LinearLayout headView = (LinearLayout) headViewHolder.itemView;
        // All children are removed first, so rebinding the header does not stack a second copy of
        // the category rows.
        headView.removeAllViews();
        int size = data.size();
        for (int j = 0; j < size; j++) {
            final MsgMergeEntity.MsgMergeInfo info = data.get(j);
            // The row is inflated without a parent, so the layout params that apply are the ones
            // given to addView below.
            View convertView = inflater.inflate(R.layout.msg_head_item, null);
            HeadItemViewHolder holder = new HeadItemViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_u_area);
            holder.tv_line = (TextView) convertView.findViewById(R.id.tv_line);
            holder.tv_msg_num = (MsgNumView) convertView.findViewById(R.id.tv_msg_num);
            convertView.setTag(holder);
            final MsgNumView finalTvNum = holder.tv_msg_num;
            String name = null;
            int iconId = 0;
            // Category type strings 1 to 6 choose the label and icon. Any other type leaves the
            // label null and the icon id 0.
            if (info.type.equals("4")) {
                name = "评论";
                iconId = R.mipmap.notice_message;
            } else if (info.type.equals("1")) {
                name = "关注";
                iconId = R.mipmap.notice_follow_user;
            } else if (info.type.equals("2")) {
                name = "点赞";
                iconId = R.mipmap.notice_like;
            } else if (info.type.equals("3")) {
                name = "收藏 ";
                iconId = R.mipmap.notice_star;
            } else if (info.type.equals("5")) {
                name = "系统消息";
                iconId = R.mipmap.notice_hhz;
            } else if (info.type.equals("6")) {
                name = "话题";
                iconId = R.mipmap.notice_talk;
            }
            holder.tv_name.setText(name);
            holder.tv_msg_num.setText(info.num);
            holder.tv_msg_num.setImageResource(iconId);

            String subMsg = info.message;
            // When addtime is present the subtitle is the message, a bar and the relative time;
            // otherwise it is the message alone.
            if (info.addtime != null)
                subMsg = subMsg + " | " + TimeUtils.formatRelativeTime(info.addtime);
            holder.tv_area.setText(subMsg);
            // Launches MergeDetailsActivity with this category's type, then shows 0 on the badge.
            // Only the view changes and info.num is left as it is, so the next header bind shows
            // info.num again.
            convertView.setOnClickListener(v -> {
                MergeDetailsActivity.LaunchActivity(v.getContext(), info.type);
                finalTvNum.setText("0");
            });
            // The divider is hidden under the last category row only.
            if (j == size - 1) {
                holder.tv_line.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headView.addView(convertView, lp);
        }
        //处理标题View
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The section title goes below the categories only when there is at least one message row.
        if (mData.size() > 0) {
            View titleLayout = inflater.inflate(R.layout.title_layout, null);
            headView.addView(titleLayout, lp);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static
    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows about a single target: actor avatar, name, time and action text, plus three
     * optional image views that each init method shows or hides for its message type.
     */
    static
    class ActionSingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.tv_line)
        TextView mTvLine;
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.iv_dest_icon)
        SimpleDraweeView mIvDestIcon;
        @BindView(R.id.iv_attention)
        SimpleDraweeView mIvAttention;
        @BindView(R.id.iv_attent)
        ImageView mIvAttent;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;

        ActionSingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows about several targets; the TableLayout grid gets one thumbnail or avatar per
     * target.
     */
    static
    class ActionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.photo_grid)
        TableLayout mPhotoGrid;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        ActionListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the message index, not the adapter position. A date heading replaces the divider
     * from the second message on, and with no heading the divider shows between messages but never
     * above the first. Example: position 0 with showDate false shows neither; position 4 with
     * showDate true shows showtime and hides the line.
     */
    private static void initLine(TextView mTvHappenTime, TextView mTvLine, boolean showDate, int position, String showtime) {
        if (showDate) {
            mTvHappenTime.setText(showtime);
            mTvHappenTime.setVisibility(View.VISIBLE);
            if (position > 0) {
                mTvLine.setVisibility(View.GONE);
            } else {
                mTvLine.setVisibility(View.VISIBLE);
            }
        } else {
            mTvHappenTime.setVisibility(View.GONE);
            if (position > 0) {
                mTvLine.setVisibility(View.VISIBLE);
            } else {
                mTvLine.setVisibility(View.GONE);
            }
        }
    }


    //图片或文章或指南的评论
    private void initMostAction(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii, boolean showDate, int realPosition) {
        //初始化线
        initLine(holder.mTvHappenTime, holder.mTvLine, showDate, realPosition, hii.showtime);
        // One listener serves several views and switches on the tapped view's id; each listed id
        // opens the acting user's profile.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
                case R.id.iv_dest_icon:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
            }
        };
        // Name, user badge and avatar are set only when the acting user is present.
        if (hii.user != null) {
            holder.mTvUName.setText(hii.user.nick);
            DialogUtil.initUserSign(holder.mTvUName, hii.user.type);
            holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(hii.addtime));
        SpannableStringBuilder action = new SpannableStringBuilder();
        // Visibility is set explicitly on each optional view because holders are reused across
        // message types. Comment rows show the target thumbnail and hide the other two views.
        holder.mIvAttention.setVisibility(View.VISIBLE);
        //加载图片
        switch (hii.type) {
            case "14":
            case "15":
                holder.mIvAttention.setImageURI(Uri.parse(hii.photo.thumb_pic_url));
                break;
            case "24":
            case "25":
                holder.mIvAttention.setImageURI(Uri.parse(hii.article.thumb_pic_url));
                break;
            case "34":
            case "35":
                holder.mIvAttention.setImageURI(Uri.parse(hii.guide.thumb_pic_url));
                break;
        }
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);

        // Tapping the thumbnail or anywhere on the row opens the commented photo, article or
        // guide, chosen by the same type groups.
        View.OnClickListener viewlistener = v -> {
            switch (hii.type) {
                case "14":
                case "15":
                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), hii.photo.photo_id);
                    break;
                case "24":
                case "25":
                    RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(), null, hii.article.article_id, null, false);
                    break;
                case "34":
                case "35":
                    RouterBase.toLiveGuideDetails(v.getContext().getClass().getSimpleName(), hii.guide.guide_id, null);
                    break;
            }
        };
        holder.mIvAttention.setOnClickListener(viewlistener);
        holder.itemView.setOnClickListener(viewlistener);
        // For photo comments the action line names the photo's owner; for article and guide
        // comments it names the title.
        switch (hii.type) {
            case "14":
                action.append("评论了 ").append(hii.dest_user.nick).append(" 的图片");
                break;
            case "15":
                action.append("评论了 ").append(hii.dest_user.nick).append(" 的图片");
                break;
            case "24":
                action.append("评论了文章 ").append(hii.article.title);
                break;
            case "25":
                action.append("评论了文章 ").append(hii.article.title);
                break;
            case "34":
                action.append("评论了文章 ").append(hii.guide.title);
                break;
            case "35":
                action.append("评论了文章 ").append(hii.guide.title);
                break;
        }
        holder.mTvUArea.setText(action);

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }

    // 话题推送消息
    private void initTopicAction(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii, boolean showDate, int realPosition) {
        //初始化线
        initLine(holder.mTvHappenTime, holder.mTvLine, showDate, realPosition, hii.showtime);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
            }
        };
        if (hii.user != null) {
            holder.mTvUName.setText(hii.user.nick);
            DialogUtil.initUserSign(holder.mTvUName, hii.user.type);
            holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(hii.addtime));
        // Topic rows show no image beside the text, so all three optional views are hidden.
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);
        holder.mIvAttention.setVisibility(View.GONE);
        // The whole row opens the topic itself for a follow, or the answer when it was liked,
        // collected or commented on.
        holder.itemView.setOnClickListener(v -> {
            if (hii.type.equals("40")) {
                // 如果关注的话题
                RouterBase.toTalkDetail(v.getContext().getClass().getSimpleName(), hii.question_id, null, null);
            } else if (hii.type.equals("41") ||
                        hii.type.equals("42") ||
                        hii.type.equals("43")) {
                // 如果是赞了、收藏了或评论了
                RouterBase.toAnswerDetail("message", hii.a_id, false, null, null, null);
            }
        });
        SpannableStringBuilder action = new SpannableStringBuilder();
        // For types 41 to 43 the line gives the action, then the answer author's nickname, then
        // the topic title.
        switch (hii.type) {
            case "40":
                // 关注了话题
                action.append("关注了话题 ").append(hii.question_title);
                break;
            case "41":
                // 在话题下的回答内容点赞了
                action.append("赞了 ").append(hii.dest_user.nick).append(" 在话题 ").append(hii.question_title).append(" 下的回答");
                break;
            case "42":
                // 在话题下的回答内容收藏了
                action.append("收藏了 ").append(hii.dest_user.nick).append(" 在话题 ").append(hii.question_title).append(" 下的回答");
                break;
            case "43":
                // 在话题下的回答内容评论了
                action.append("评论了 ").append(hii.dest_user.nick).append(" 在话题 ").append(hii.question_title).append(" 下的回答");
                break;
        }
        holder.mTvUArea.setText(action);

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
    }


    //图片或文章或指南的收藏或点赞(单个)
    private void initPraiseSingleView(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii, boolean showDate, int realPosition) {
        //初始化线
        initLine(holder.mTvHappenTime, holder.mTvLine, showDate, realPosition, hii.showtime);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
                case R.id.iv_dest_icon:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
            }
        };
        if (hii.user != null) {
            holder.mTvUName.setText(hii.user.nick);
            DialogUtil.initUserSign(holder.mTvUName, hii.user.type);
            holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(hii.addtime));
        // These types reach this method only when their item list holds exactly one entry, so
        // get(0) is the one liked or collected item.
        holder.mIvAttention.setVisibility(View.VISIBLE);
        switch (hii.type) {
            case "12":
            case "13":
                holder.mIvAttention.setImageURI(Uri.parse(hii.photo_list.get(0).thumb_pic_url));
                break;
            case "16":
                holder.mIvAttention.setImageURI(Uri.parse(hii.photo_list.get(0).thumb_pic_url));
                break;
            case "23":
                holder.mIvAttention.setImageURI(Uri.parse(hii.article_list.get(0).thumb_pic_url));
                break;
            case "33":
                holder.mIvAttention.setImageURI(Uri.parse(hii.guide_list.get(0).thumb_pic_url));
                break;
        }
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);

        View.OnClickListener viewlistener = v -> {
            switch (hii.type) {
                case "12":
                case "13":
                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), hii.photo_list.get(0).photo_id);
                    break;
                case "16":
                    // Idea-book collections open the idea book rather than the photo. The book is
                    // built from the message's ideabook fields and the acting user's type, name
                    // and avatar, and count is passed as an empty string.
                    IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
                    ideaBookInfo.name = hii.ideabook_name;
                    ideaBookInfo.ideabook_id = hii.ideabook_id;
                    ideaBookInfo.count = "";
                    ideaBookInfo.user_type = hii.user.type;
                    IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(
                            v.getContext(),
                            ideaBookInfo,
                            hii.user.nick,
                            hii.user.avatar
                    );
                    break;
                case "23":
                    RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(), null, hii.article_list.get(0).article_id, null, false);
                    break;
                case "33":
                    RouterBase.toLiveGuideDetails(v.getContext().getClass().getSimpleName(), hii.guide_list.get(0).guide_id, null);
                    break;
            }
        };
        holder.mIvAttention.setOnClickListener(viewlistener);
        holder.itemView.setOnClickListener(viewlistener);
        SpannableStringBuilder action = new SpannableStringBuilder();
        // Photo types name the photo's owner, and article and guide types name the item's title.
        switch (hii.type) {
            case "12":
                action.append("赞了 ").append(hii.photo_list.get(0).user.nick).append(" 的图片");
                break;
            case "13":
                action.append("收藏了 ").append(hii.photo_list.get(0).user.nick).append(" 的图片");
                break;
            case "16":
                action.append("收藏了 ").append(hii.photo_list.get(0).user.nick).append(" 的图片到灵感集 ").append(hii.ideabook_name);
                break;
            case "23":
                action.append("收藏了文章 ").append(hii.article_list.get(0).title);
                break;
            case "33":
                action.append("收藏了文章 ").append(hii.guide_list.get(0).title);
                break;
        }
        holder.mTvUArea.setText(action);

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }

    //图片或文章或指南的点赞或收藏(多个)
    private void initPraiseListView(ActionListViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii, boolean showDate, int realPosition) {
        //初始化线
        initLine(holder.mTvHappenTime, holder.mTvLine, showDate, realPosition, hii.showtime);
        // In the grid row the whole sentence sits in the name line: the actor's nickname, the verb
        // and the number of items. For example, three liked photos give the nickname followed by
        // 赞了 3 张图片.
        SpannableStringBuilder action = new SpannableStringBuilder();
        switch (hii.type) {
            case "12":
                action.append(hii.user.nick).append(" 赞了 ").append(String.valueOf(hii.photo_list.size())).append(" 张图片");
                MTextUtils.addClickablePart(action, hii.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
                break;
            case "13":
                action.append(hii.user.nick).append(" 收藏了 ").append(String.valueOf(hii.photo_list.size())).append(" 张图片");
                MTextUtils.addClickablePart(action, hii.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
                break;
            case "16":
                action.append(hii.user.nick).append("收藏了 ").append(String.valueOf(hii.photo_list.size())).append(" 张图片到灵感集 ").append(hii.ideabook_name);
                MTextUtils.addClickablePart(action, hii.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
                break;
            case "23":
                action.append(hii.user.nick).append(" 收藏了 ").append(String.valueOf(hii.article_list.size())).append(" 篇文章");
                MTextUtils.addClickablePart(action, hii.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
                break;
            case "33":
                action.append(hii.user.nick).append(" 收藏了 ").append(String.valueOf(hii.guide_list.size())).append(" 篇指南");
                MTextUtils.addClickablePart(action, hii.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
                break;
        }
        // The range passed starts right after the nickname and ends at the end of the text, so it
        // covers the verb and the count. For nickname Ann it starts at index 3.
        MTextUtils.addFontSpan(holder.mTvUName, action, hii.user.nick.length(), action.length(), holder.mTvUName.getContext().getResources().getColor(R.color.comm_color));
        // LinkMovementMethod lets clickable spans in the name line receive taps.
        holder.mTvUName.setMovementMethod(LinkMovementMethod.getInstance());
        // In the grid layout the area line holds only the relative time.
        holder.mTvUArea.setText(TimeUtils.formatRelativeTime(hii.addtime));
        holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        // Article and guide lists go through the same grid builder as photos, and the type decides
        // what each cell opens.
        switch (hii.type) {
            case "12":
            case "13":
            case "16":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, hii.photo_list, hii.type);
                break;
            case "23":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, hii.article_list, hii.type);
                break;
            case "33":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, hii.guide_list, hii.type);
                break;
        }

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
            }
        };
        holder.mIvUIcon.setOnClickListener(listener);
    }

    /**
     * Lays out up to five square thumbnails per row, one per list entry, in as many rows as
     * needed. Example: 7 entries give 2 rows, the first holding entries 0 to 4 and the second
     * holding entries 5 and 6 followed by three empty cells; 10 entries give exactly 2 full rows.
     */
    private void initIconList(Context context, TableLayout tableLayout, List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo> list, String type) {
        int size = list.size();
        // The grid is cleared first because a recycled holder may still show the previous
        // message's rows.
        tableLayout.removeAllViews();
        tableLayout.setStretchAllColumns(true);
        int padd = DensityUtil.dip2px(context, 5.0F);
        int columnNum = 5;
        int numRaw = 0;
        // The row count is size divided by 5, rounded up, so an empty list adds no rows.
        if (size % columnNum == 0) {
            numRaw = size / columnNum;
        } else {
            numRaw = (size / columnNum) + 1;
        }
        for (int i = 0; i < numRaw; i++) {
            TableRow tableRow = new TableRow(context);
            // Top padding is added on the row with index 1 only.
            if (i == 1)
                tableRow.setPadding(0, padd, 0, 0);

            tableRow.setWeightSum(columnNum);
            // sumCol is how many entries remain from this row on; cells with j at or past it stay
            // empty.
            int sumCol = size - i * columnNum;
            for (int j = 0; j < columnNum; j++) {
                int realPosition = i * columnNum + j;
                SimpleDraweeView sdv = new SimpleDraweeView(context);
                sdv.setAspectRatio(1);
                // Every cell after the first in a row gets a left gap of 5dp converted to pixels.
                if (j > 0) {
                    sdv.setPadding(padd, 0, 0, 0);
                }

                if (j < sumCol) {
                    // rowsInfo and type are captured by this cell's click handler, so each cell
                    // opens its own entry.
                    FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo rowsInfo = list.get(realPosition);
                    sdv.setImageURI(Uri.parse(rowsInfo.thumb_pic_url));
                    sdv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (type) {
                                case "12":
                                case "13":
                                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), rowsInfo.photo_id);
                                    break;
                                case "16":
                                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), rowsInfo.photo_id);
                                    break;
                                case "23":
                                    RouterBase.toArticleDetail(v.getContext().getClass().getSimpleName(), null, rowsInfo.article_id, null, false);
                                    break;
                                case "33":
                                    RouterBase.toLiveGuideDetails(v.getContext().getClass().getSimpleName(), rowsInfo.guide_id, null);
                                    break;
                            }
                        }
                    });
                }
                // Empty cells are still added, so the last row has as many cells as the full rows
                // above it.
                tableRow.addView(sdv);
            }
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Reached for follow messages that name exactly one user, so user_list.get(0) is the followed
     * user, whose avatar fills the target icon.
     */
    private void initSingleAttentView(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii, boolean showDate, int realPosition) {
        //初始化线
        initLine(holder.mTvHappenTime, holder.mTvLine, showDate, realPosition, hii.showtime);

        // iv_dest_icon opens the followed user's profile, while the avatar and name open the
        // follower's.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                        break;
                    case R.id.iv_dest_icon:
                        RouterBase.toUserCenter(hii.user_list.get(0).uid, v.getContext().getClass().getSimpleName(), null, null, null);
                        break;
                }
            }
        };
        if (hii.user != null) {
            holder.mTvUName.setText(hii.user.nick);
            DialogUtil.initUserSign(holder.mTvUName, hii.user.type);
            holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(hii.addtime));
        SpannableStringBuilder action = new SpannableStringBuilder();
        holder.mIvAttention.setVisibility(View.VISIBLE);
        if (hii.type.equals("1")) {
            holder.mIvDestIcon.setImageURI(Uri.parse(hii.user_list.get(0).avatar));
        }
        // Follow rows show only the followed user's avatar; the thumbnail and the other icon are
        // hidden.
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvAttention.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.VISIBLE);
        holder.mIvDestIcon.setOnClickListener(listener);
        if (hii.type.equals("1")) {
            action.append("关注了 ").append(hii.user_list.get(0).nick);
        }
        // The action text gets a clickable part for the followed user, and LinkMovementMethod on
        // the area line lets that part receive taps.
        MTextUtils.addClickablePart(action, hii.user_list.get(0));
        holder.mTvUArea.setText(action);
        holder.mTvUArea.setMovementMethod(LinkMovementMethod.getInstance());

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }


    private void initListAttentView(ActionListViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo hii, boolean showDate, int realPosition) {
        //初始化线
        initLine(holder.mTvHappenTime, holder.mTvLine, showDate, realPosition, hii.showtime);

        // Example: a follower with nickname Ann who followed 4 users shows Ann 关注了4位屋主, with 4
        // avatars in the grid below.
        holder.mTvUName.setText(hii.user.nick + " 关注了" + hii.user_list.size() + "位屋主");
        holder.mTvUArea.setText(TimeUtils.formatRelativeTime(hii.addtime));
        holder.mIvUIcon.setImageURI(Uri.parse(hii.user.avatar));
        initUIconList(holder.mPhotoGrid, hii.user_list);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(hii.user.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                    break;
            }
        };
        holder.mIvUIcon.setOnClickListener(listener);
    }

    /**
     * Uses the same five-column grid as initIconList but builds it from user avatars, and each
     * cell opens that user's profile.
     */
    private void initUIconList(TableLayout tableLayout, List<HZUserInfo> list) {
        int size = list.size();
        tableLayout.removeAllViews();
        tableLayout.setStretchAllColumns(true);
        int padd = DensityUtil.dip2px(tableLayout.getContext(), 5.0F);
        int columnNum = 5;
        int numRaw = 0;
        if (size % columnNum == 0) {
            numRaw = size / columnNum;
        } else {
            numRaw = (size / columnNum) + 1;
        }
        for (int i = 0; i < numRaw; i++) {
            TableRow tableRow = new TableRow(tableLayout.getContext());
            if (i == 1)
                tableRow.setPadding(0, padd, 0, 0);
            tableRow.setWeightSum(columnNum);
            int sumCol = size - i * columnNum;
            for (int j = 0; j < columnNum; j++) {
                int realPosition = i * columnNum + j;
                SimpleDraweeView sdv = new SimpleDraweeView(tableLayout.getContext());
                sdv.setAspectRatio(1);
                if (j > 0) {
                    sdv.setPadding(padd, 0, 0, 0);
                }
                if (j < sumCol) {
                    HZUserInfo info = list.get(realPosition);
                    sdv.setImageURI(Uri.parse(info.avatar));
                    sdv.setOnClickListener(v -> RouterBase.toUserCenter(info.uid, v.getContext().getClass().getSimpleName(), null, null, null));
                }
                tableRow.addView(sdv);
            }
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Lookups for one header category row, stored as that row's tag.
     */
    class HeadItemViewHolder {
        MsgNumView tv_msg_num;
        TextView tv_name;
        TextView tv_area;
        TextView tv_line;

        private HeadItemViewHolder() {
        }
    }

    /**
     * Swaps only the list reference; the header shows the new entries the next time it is bound.
     */
    public void setHeadInfo(List<MsgMergeEntity.MsgMergeInfo> info) {
        this.mHeadInfo = info;
    }
}
