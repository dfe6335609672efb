/*
 * Turns a list of follow-feed messages into list rows, choosing one of three builders by each
 * message's string type code: a follow builder, a like-or-collect builder and a comment builder.
 * Each builder inflates a fresh row and fills in the avatar, the nickname, the relative time and a
 * sentence carrying clickable spans. It also wires taps to user, photo, article or guide screens.
 * Messages about several items or users use a grouped layout, whose five-column grid is built by
 * initIconList or initUIconList. getView writes the first row's time into the merge_msg
 * preference, and the constructor and refreshLatest read that key back into latest.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.ArticleDetailsActivity;
import com.lorroro.m.LiveGuideDetailsActivity;
import com.lorroro.m.R;
import com.lorroro.m.entity.FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo;
import com.lorroro.m.entity.FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.msgview.MsgNewView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Keeps the caller's list by reference, so changes to that list appear after notifyDataSetChanged;
 * getCount, getItem and getView all index straight into it.
 */
public class FollowMsgAdapter extends BaseAdapter {

    private List<FollowMessageInfo> mData;
    private Context mContext;
    /**
     * The newest-message time last read from the merge_msg preference, with "0" when the key is
     * absent.
     */
    private String latest;

    public FollowMsgAdapter(Context con, List<FollowMessageInfo> data) {
        mData = data;
        mContext = con;
        // No row has been bound at construction, so this is whatever time was stored before this
        // adapter existed.
        latest = SharedPrefenceUtil.getString(con, "merge_msg", "0");
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list simply shows no rows.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the message when the data
        // changes.
        return position;
    }

    /**
     * Re-reads the stored time; call it after getView has bound position 0 to pick up the time
     * written there.
     */
    public void refreshLatest(Context con) {
        latest = SharedPrefenceUtil.getString(con, "merge_msg", "0");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // info.type must be non-null, because a switch on a null String throws.
        final FollowMessageInfo info = mData.get(position);
        // Logs every bound position at error level, tagged with the context's class name.
        Logger.t(mContext.getClass().getSimpleName()).e("position : " + position);
        // "1" goes to the follow builder, "12", "13", "16", "23" and "33" go to initPraiseView,
        // and "14", "15", "24", "25", "34" and "35" go to initMostAction. Every branch replaces
        // convertView with a newly built view, so recycled rows are not reused.
        switch (info.type) {
            case "1":// 关注
                convertView = initAttentView(mContext, info);
                break;

            case "12":// 赞
                convertView = initPraiseView(mContext, info);
                break;

            case "13":// 收藏图片
                convertView = initPraiseView(mContext, info);
                break;

            case "16":// 收藏图片
                convertView = initPraiseView(mContext, info);
                break;

            case "23":// 收藏文章
                convertView = initPraiseView(mContext, info);
                break;

            case "33":// 收藏指南
                convertView = initPraiseView(mContext, info);
                break;

            case "14":// 评论图片
                convertView = initMostAction(mContext, info);
                break;

            case "24":// 评论文章
                convertView = initMostAction(mContext, info);
                break;

            case "34":// 评论指南
                convertView = initMostAction(mContext, info);
                break;

            case "15":
                convertView = initMostAction(mContext, info);
                break;

            case "25":
                convertView = initMostAction(mContext, info);
                break;

            case "35":
                convertView = initMostAction(mContext, info);
                break;

            // An unlisted type returns an empty view.
            default:
                // Logs the position of a row whose type matched no case before the placeholder
                // view is returned.
                Logger.t(mContext.getClass().getSimpleName()).e("position -------------" + position);
                convertView = new View(mContext);
                break;
        }
        // 记录最新消息时间
        if (position == 0) {
            // Every bind of position 0 overwrites the stored time with that row's addtime,
            // including when the list scrolls back to the top; latest only sees it after
            // refreshLatest or a new adapter.
            SharedPrefenceUtil.insertString(mContext, "merge_msg", info.addtime);
        }

        return convertView;
    }

    /**
     * 评论消息
     */
    private View initMostAction(Context con, final FollowMessageInfo info) {

        // Comment rows always use the single item_msg layout, inflated with no parent, so the list
        // supplies the layout params when it attaches the row.
        View view = LayoutInflater.from(con).inflate(R.layout.item_msg, null);

        MsgNewView iv_u_icon = (MsgNewView) view.findViewById(R.id.iv_u_icon);
        SimpleDraweeView iv_dest_icon = (SimpleDraweeView) view.findViewById(R.id.iv_dest_icon);
        SimpleDraweeView iv_attention = (SimpleDraweeView) view.findViewById(R.id.iv_attention);
        ImageView iv_attent = (ImageView) view.findViewById(R.id.iv_attent);
        TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
        TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
        TextView tv_u_time = (TextView) view.findViewById(R.id.tv_u_time);

        // One handler serves the avatar, the name and the sentence; each of them opens the actor's
        // page from info.user, not the page of the content's owner.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_u_area:
                        // A tap that leaves a selection in the sentence, as the link movement
                        // method does when a span is hit, is left to that span. Any other tap on
                        // the sentence falls through to the case below and opens the actor's page.
                        if (((TextView) v).getSelectionStart() != -1) {
                            break;
                        }
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                        break;
                    case R.id.iv_dest_icon:
                        UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                        break;

                    default:
                        break;
                }

            }
        };
        // Without a user, the name, sign and avatar keep their layout defaults.
        if (info.user != null) {
            tv_u_name.setText(info.user.nick);
            DialogUtil.initUserSign(tv_u_name, info.user.type);
            iv_u_icon.setImageURI(Uri.parse(info.user.avatar));
        }
        // addtime is passed raw to the relative-time formatter; it is also the value getView
        // stores for position 0.
        tv_u_time.setText(TimeUtils.formatRelativeTime(info.addtime));
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        iv_attention.setVisibility(View.VISIBLE);
        // The thumbnail comes from the content object that matches the type family: photo for
        // 14/15, article for 24/25 and guide for 34/35. That object must be non-null for its type.
        switch (info.type) {
            case "14":// 评论了图片
            case "15":
                iv_attention.setImageURI(Uri.parse(info.photo.thumb_pic_url));
                break;
            case "24":// 评论了文章
            case "25":
                iv_attention.setImageURI(Uri.parse(info.article.thumb_pic_url));
                break;
            case "34":// 评论了指南
            case "35":
                iv_attention.setImageURI(Uri.parse(info.guide.thumb_pic_url));
                break;
            default:
                break;
        }
        // Comment rows show only the content thumbnail; the follow badge and the target avatar are
        // hidden.
        iv_attent.setVisibility(View.GONE);
        iv_dest_icon.setVisibility(View.GONE);

        // A tap on the thumbnail or anywhere else on the row opens the commented content. The
        // guide screen is launched here with an extra true flag, which the collected-guide path
        // does not pass.
        View.OnClickListener viewlistener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (info.type) {
                    case "14":// 评论了图片
                    case "15":
                        PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), info.photo.photo_id);
                        break;
                    case "24":// 评论了文章
                    case "25":
                        ArticleDetailsActivity.LaunchActivity(v.getContext(), info.article.article_id);
                        break;
                    case "34":// 评论了指南
                    case "35":
                        LiveGuideDetailsActivity.LaunchActivity(v.getContext(), info.guide.guide_id, true);
                        break;

                    default:
                        break;
                }

            }
        };
        iv_attention.setOnClickListener(viewlistener);
        view.setOnClickListener(viewlistener);
        // The sentence is built around dest_user's nickname, and the link step after the switch
        // uses dest_user for every type, so it must be non-null.
        switch (info.type) {
            case "14":// 评论了图片
            case "15":
                ssb.append("评论了 ").append(info.dest_user.nick).append(" 的图片");
                break;
            case "24":// 评论了文章
            case "25":
                ssb.append("评论了 ").append(info.dest_user.nick).append(" 的家");
                break;
            case "34":// 评论了指南
            case "35":
                ssb.append("评论了 ").append(info.dest_user.nick).append(" 的文章");
                break;
            default:
                break;
        }
        // add clickable link
        MTextUtils.addClickablePart(ssb, info.dest_user);
        // The link span added just above reacts to taps only once LinkMovementMethod is set on the
        // view.
        tv_u_area.setText(ssb);
        tv_u_area.setMovementMethod(LinkMovementMethod.getInstance());

        // Registering tv_u_area here is what lets the fall-through case in listener handle taps on
        // the sentence.
        iv_u_icon.setOnClickListener(listener);
        tv_u_name.setOnClickListener(listener);
        iv_attent.setOnClickListener(listener);
        tv_u_area.setOnClickListener(listener);
        return view;
    }

    /**
     * 基本交互消息
     */
    private View initPraiseView(Context con, final FollowMessageInfo info) {
        // size counts the items in the list that matches the type: photo_list for 12, 13 and 16,
        // article_list for 23 and guide_list for 33. It stays 0 for any other type.
        int size = 0;

        switch (info.type) {
            case "12":// 赞
            case "13":
                size = info.photo_list.size();
                break;
            case "16":// 收藏图片
                size = info.photo_list.size();
                break;
            case "23":// 收藏文章
                size = info.article_list.size();
                break;
            case "33":// 收藏指南
                size = info.guide_list.size();
                break;
            default:
                break;
        }
        View view = null;
        // Exactly one item gives the single-item row; any other count, zero included, gives the
        // grouped row. For example, a like of 3 photos takes the else branch and shows one grid
        // row of five cells, two of them blank.
        if (size == 1) {
            view = LayoutInflater.from(con).inflate(R.layout.item_msg, null);

            MsgNewView iv_u_icon = (MsgNewView) view.findViewById(R.id.iv_u_icon);
            SimpleDraweeView iv_dest_icon = (SimpleDraweeView) view.findViewById(R.id.iv_dest_icon);
            SimpleDraweeView iv_attention = (SimpleDraweeView) view.findViewById(R.id.iv_attention);
            ImageView iv_attent = (ImageView) view.findViewById(R.id.iv_attent);
            TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
            TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
            TextView tv_u_time = (TextView) view.findViewById(R.id.tv_u_time);

            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_u_icon:
                        case R.id.tv_u_name:
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                            break;
                        case R.id.iv_dest_icon:
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                            break;

                        default:
                            break;
                    }

                }
            };
            // The same user guard as in comment rows: a missing user leaves the name and avatar
            // untouched.
            if (info.user != null) {
                tv_u_name.setText(info.user.nick);
                DialogUtil.initUserSign(tv_u_name, info.user.type);
                iv_u_icon.setImageURI(Uri.parse(info.user.avatar));
            }
            tv_u_time.setText(TimeUtils.formatRelativeTime(info.addtime));
            iv_attention.setVisibility(View.VISIBLE);
            // size was 1, so get(0) is the only item in the matching list.
            switch (info.type) {
                case "12":// 点赞图片
                case "13":
                    iv_attention.setImageURI(Uri.parse(info.photo_list.get(0).thumb_pic_url));
                    break;
                case "16":// 收藏图片
                    iv_attention.setImageURI(Uri.parse(info.photo_list.get(0).thumb_pic_url));
                    break;
                case "23":// 收藏文章
                    iv_attention.setImageURI(Uri.parse(info.article_list.get(0).thumb_pic_url));
                    break;
                case "33":// 收藏指南
                    iv_attention.setImageURI(Uri.parse(info.guide_list.get(0).thumb_pic_url));
                    break;
                default:
                    break;
            }
            iv_attent.setVisibility(View.GONE);
            iv_dest_icon.setVisibility(View.GONE);

            // Row and thumbnail taps open that single item's detail screen, keyed by the id field
            // that matches the type.
            View.OnClickListener viewlistener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (info.type) {
                        case "12":// 点赞图片
                        case "13":
                            PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(),
                                    info.photo_list.get(0).photo_id);
                            break;
                        case "16":// 收藏图片
                            PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(),
                                    info.photo_list.get(0).photo_id);
                            break;
                        case "23":// 收藏文章
                            ArticleDetailsActivity.LaunchActivity(v.getContext(), info.article_list.get(0).article_id);
                            break;
                        case "33":// 收藏指南
                            LiveGuideDetailsActivity.LaunchActivity(v.getContext(), info.guide_list.get(0).guide_id);
                            break;
                        default:
                            break;
                    }

                }
            };
            iv_attention.setOnClickListener(viewlistener);
            view.setOnClickListener(viewlistener);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Each sentence links the owner of the collected or liked item rather than the actor.
            // Type 16 also links the idea-book name through the overload that takes a context, the
            // book id and info.user. Type 33 links the guide title and id instead of a user.
            switch (info.type) {
                case "12":// 点赞图片
                    ssb.append("赞了 ").append(info.photo_list.get(0).user.nick).append(" 的图片");
                    MTextUtils.addClickablePart(ssb, info.photo_list.get(0).user);
                    break;
                case "13":
                    ssb.append("收藏了 ").append(info.photo_list.get(0).user.nick).append(" 的图片");
                    MTextUtils.addClickablePart(ssb, info.photo_list.get(0).user);
                    break;
                case "16":// 收藏图片
                    ssb.append("收藏了 ").append(info.photo_list.get(0).user.nick).append(" 的图片到灵感集 ").append(info.ideabook_name);
                    MTextUtils.addClickablePart(ssb, info.photo_list.get(0).user);
                    MTextUtils.addClickablePart(tv_u_area.getContext(), ssb, info.ideabook_name, info.ideabook_id,
                            info.user);
                    break;
                case "23":// 收藏文章
                    ssb.append("收藏了 ").append(info.article_list.get(0).user.nick).append(" 的文章");
                    MTextUtils.addClickablePart(ssb, info.article_list.get(0).user);
                    break;
                case "33":// 收藏指南
                    ssb.append("收藏了 居住指南 | ").append(info.guide_list.get(0).title);
                    MTextUtils.addGuideClickablePart(ssb, info.guide_list.get(0).title, info.guide_list.get(0).guide_id);
                    break;
                default:
                    break;
            }
            // As in comment rows, the spans only receive taps once a link movement method is set.
            tv_u_area.setText(ssb);
            tv_u_area.setMovementMethod(LinkMovementMethod.getInstance());

            // In this layout the sentence view gets no listener of its own.
            iv_u_icon.setOnClickListener(listener);
            tv_u_name.setOnClickListener(listener);
            iv_attent.setOnClickListener(listener);
        } else {
            // In the grouped row the actor's nickname leads the sentence in tv_u_name, and
            // tv_u_area holds only the relative time.
            view = LayoutInflater.from(con).inflate(R.layout.item_action_list, null);

            TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
            TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
            MsgNewView iv_icon = (MsgNewView) view.findViewById(R.id.iv_u_icon);
            TableLayout photo_grid = (TableLayout) view.findViewById(R.id.photo_grid);

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The count in each sentence is the size of the matching list; 7 liked photos, for
            // example, put "7" between the verb and the noun. The actor's nickname is linked in
            // all_cont_color.
            switch (info.type) {
                case "12":// 点赞图片
                    ssb.append(info.user.nick).append(" 赞了 ").append(String.valueOf(info.photo_list.size()))
                            .append(" 张图片");
                    MTextUtils.addClickablePart(ssb, info.user, tv_u_name.getContext().getResources()
                            .getColor(R.color.all_cont_color));
                    break;
                case "13":
                    ssb.append(info.user.nick).append(" 收藏了 ").append(String.valueOf(info.photo_list.size()))
                            .append(" 张图片");
                    MTextUtils.addClickablePart(ssb, info.user, tv_u_name.getContext().getResources()
                            .getColor(R.color.all_cont_color));
                    break;
                case "16":// 收藏图片
                    ssb.append(info.user.nick).append("收藏了 ").append(String.valueOf(info.photo_list.size()))
                            .append(" 张图片到灵感集 ").append(info.ideabook_name);
                    MTextUtils.addClickablePart(ssb, info.user, tv_u_name.getContext().getResources()
                            .getColor(R.color.all_cont_color));
                    MTextUtils.addClickablePart(tv_u_name.getContext(), ssb, info.ideabook_name, info.ideabook_id,
                            info.user);
                    break;

                case "23":// 收藏了文章
                    ssb.append(info.user.nick).append(" 收藏了 ").append(String.valueOf(info.article_list.size()))
                            .append(" 篇文章");
                    MTextUtils.addClickablePart(ssb, info.user, tv_u_name.getContext().getResources()
                            .getColor(R.color.all_cont_color));
                    break;

                case "33":// 收藏了指南
                    ssb.append(info.user.nick).append(" 收藏了 ").append(String.valueOf(info.guide_list.size()))
                            .append(" 篇指南");
                    MTextUtils.addClickablePart(ssb, info.user, tv_u_name.getContext().getResources()
                            .getColor(R.color.all_cont_color));
                    break;
                default:
                    break;
            }

            // 设置昵称之后部分的字体样式
            MTextUtils.addFontSpan(tv_u_name, ssb, info.user.nick.length(), ssb.length(), tv_u_name.getContext()
                    .getResources().getColor(R.color.comm_color));
            // The font span set above runs from index info.user.nick.length() to the end of the
            // sentence, which relies on each listed case starting the sentence with the nickname.
            // With a 4-character nickname, indices 4 through the end are styled in comm_color.
            tv_u_name.setMovementMethod(LinkMovementMethod.getInstance());
            tv_u_area.setText(TimeUtils.formatRelativeTime(info.addtime));
            // info.user is read without a null check throughout this branch, so grouped messages
            // need a user.
            iv_icon.setImageURI(Uri.parse(info.user.avatar));

            // The type is passed through so each grid cell opens the right detail screen; article
            // and guide lists go through the same photo-info cell builder.
            switch (info.type) {
                case "12":// 点赞图片
                case "13":
                    initIconList(con, photo_grid, info.photo_list, info.type);
                    break;
                case "16":// 收藏图片
                    initIconList(con, photo_grid, info.photo_list, info.type);
                    break;
                case "23":// 收藏文章
                    int listSize = info.article_list.size();
                    initIconList(con, photo_grid, info.article_list, info.type);
                    break;
                case "33":// 收藏指南
                    initIconList(con, photo_grid, info.guide_list, info.type);
                    break;
                default:
                    break;
            }

            // Only the avatar is registered with this handler; the nickname relies on its link
            // span.
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_u_icon:
                        case R.id.tv_u_name:
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                            break;

                        default:
                            break;
                    }

                }
            };

            iv_icon.setOnClickListener(listener);
        }

        return view;
    }

    /**
     * Lays the items out as rows of five square cells, stretching every column so the cells share
     * the width equally.
     */
    private void initIconList(final Context con, TableLayout photo_grid,
                              List<FollowPhotoInfo> user_list, final String type) {
        photo_grid.setStretchAllColumns(true);
        // A 5 dp gap, converted to pixels for this screen, used between cells and above the second
        // row.
        int padd = DensityUtil.dip2px(con, 5);
        int columnNum = 5;
        int numRaw = 0;
        // The row count is the ceiling of size / 5: 10 items give 2 rows, 11 give 3, and an empty
        // list gives none.
        if (user_list.size() % columnNum == 0) {
            numRaw = user_list.size() / columnNum;
        } else {
            numRaw = user_list.size() / columnNum + 1;
        }
        for (int i = 0; i < numRaw; i++) {
            TableRow tabRow = new TableRow(con);
            // 第二行上部留出间距
            if (i == 1) {
                tabRow.setPadding(0, padd, 0, 0);
            }
            tabRow.setWeightSum(columnNum);

            // 填充列
            int sumCol = user_list.size() - i * columnNum;
            // sumCol is the number of items left from this row's start. With 7 items, row 0 has 7,
            // so all five cells are filled, and row 1 has 2, so cells 2 to 4 are added blank to
            // keep the column widths even.
            for (int j = 0; j < columnNum; j++) {

                // Maps a grid cell to a list index; for example, row 1, column 2 is item 7.
                final int position = i * columnNum + j;
                SimpleDraweeView iv = new SimpleDraweeView(con);
                // An aspect ratio of 1 makes each cell's height equal its stretched width.
                iv.setAspectRatio(1);
                // 列前部留出间距
                if (j > 0) {
                    iv.setPadding(padd, 0, 0, 0); // 距左边缘padding个像素
                }

                if (j < sumCol) {
                    // rowsInfo and type are final so the click handler can still read them when a
                    // tap arrives.
                    final FollowPhotoInfo rowsInfo = user_list.get(position);
                    iv.setImageURI(Uri.parse(rowsInfo.thumb_pic_url));
                    iv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Photo types open by photo_id, 23 by article_id and 33 by guide_id,
                            // all read from the same cell object.
                            switch (type) {
                                case "12":// 点赞图片
                                case "13":
                                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), rowsInfo.photo_id);
                                    break;
                                case "16":// 收藏图片
                                    PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), rowsInfo.photo_id);
                                    break;
                                case "23":// 收藏文章
                                    ArticleDetailsActivity.LaunchActivity(v.getContext(), rowsInfo.article_id);
                                    break;
                                case "33":// 收藏指南
                                    LiveGuideDetailsActivity.LaunchActivity(v.getContext(), rowsInfo.guide_id);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }

                tabRow.addView(iv);
            }
            // Each row fills the table's width and wraps its height around the square cells.
            photo_grid.addView(tabRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 关注消息
     */
    private View initAttentView(Context con, final FollowMessageInfo info) {
        View view = null;
        // One followed user gives the single row, with that user's avatar in iv_dest_icon. Any
        // other count, including none, gives the grouped row with an avatar grid; user_list must
        // be non-null.
        if (info.user_list.size() == 1) {
            view = LayoutInflater.from(con).inflate(R.layout.item_msg, null);

            MsgNewView iv_u_icon = (MsgNewView) view.findViewById(R.id.iv_u_icon);
            SimpleDraweeView iv_dest_icon = (SimpleDraweeView) view.findViewById(R.id.iv_dest_icon);
            SimpleDraweeView iv_attention = (SimpleDraweeView) view.findViewById(R.id.iv_attention);
            ImageView iv_attent = (ImageView) view.findViewById(R.id.iv_attent);
            TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
            TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
            TextView tv_u_time = (TextView) view.findViewById(R.id.tv_u_time);

            // The actor's avatar and name open the actor's page, while the target avatar opens the
            // page of the first followed user.
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_u_icon:
                        case R.id.tv_u_name:
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                            break;
                        case R.id.iv_dest_icon:
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user_list.get(0).uid);
                            break;

                        default:
                            break;
                    }

                }
            };
            if (info.user != null) {
                tv_u_name.setText(info.user.nick);
                DialogUtil.initUserSign(tv_u_name, info.user.type);
                iv_u_icon.setImageURI(Uri.parse(info.user.avatar));
            }
            tv_u_time.setText(TimeUtils.formatRelativeTime(info.addtime));
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            iv_attention.setVisibility(View.VISIBLE);
            // This check always passes, because getView sends only type "1" to this method.
            if (info.type.equals("1")) {
                iv_dest_icon.setImageURI(Uri.parse(info.user_list.get(0).avatar));
            }

            iv_attent.setVisibility(View.GONE);

            // The thumbnail slot made visible above is hidden again, so only the followed user's
            // avatar shows beside the sentence.
            iv_attention.setVisibility(View.GONE);
            iv_dest_icon.setVisibility(View.VISIBLE);
            iv_dest_icon.setOnClickListener(listener);
            if (info.type.equals("1")) {
                ssb.append("关注了 ").append(info.user_list.get(0).nick);
            }
            // add clickable link
            MTextUtils.addClickablePart(ssb, info.user_list.get(0));
            // The link span is built from the first followed user, whose nickname was appended
            // just above.
            tv_u_area.setText(ssb);
            tv_u_area.setMovementMethod(LinkMovementMethod.getInstance());

            iv_u_icon.setOnClickListener(listener);
            tv_u_name.setOnClickListener(listener);
            iv_attent.setOnClickListener(listener);
        } else {
            view = LayoutInflater.from(con).inflate(R.layout.item_action_list, null);

            TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
            TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
            MsgNewView iv_icon = (MsgNewView) view.findViewById(R.id.iv_u_icon);
            TableLayout photo_grid = (TableLayout) view.findViewById(R.id.photo_grid);

            // The grouped sentence is plain text of the actor's nickname plus the number of
            // followed users, with no link span; 6 users, for example, put "6" before the count
            // word.
            tv_u_name.setText(info.user.nick + " 关注了" + info.user_list.size() + "位屋主");
            tv_u_area.setText(TimeUtils.formatRelativeTime(info.addtime));
            iv_icon.setImageURI(Uri.parse(info.user.avatar));

            // Builds the avatar grid, in which each cell opens its own user's page.
            initUIconList(photo_grid, info.user_list);
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_u_icon:
                        case R.id.tv_u_name:
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.user.uid);
                            break;

                        default:
                            break;
                    }

                }
            };

            iv_icon.setOnClickListener(listener);
        }
        return view;
    }

    /**
     * Uses the same five-column grid arithmetic as initIconList, but the cells show user avatars
     * and take their context from the table itself.
     */
    private void initUIconList(TableLayout photo_grid, List<HZUserInfo> user_list) {
        photo_grid.setStretchAllColumns(true);
        int padd = DensityUtil.dip2px(photo_grid.getContext(), 5);
        int columnNum = 5;
        int numRaw = 0;
        if (user_list.size() % columnNum == 0) {
            numRaw = user_list.size() / columnNum;
        } else {
            numRaw = user_list.size() / columnNum + 1;
        }
        for (int i = 0; i < numRaw; i++) {
            TableRow tabRow = new TableRow(photo_grid.getContext());
            // 第二行上部留出间距
            if (i == 1) {
                tabRow.setPadding(0, padd, 0, 0);
            }
            tabRow.setWeightSum(columnNum);
            // 填充列
            int sumCol = user_list.size() - i * columnNum;
            for (int j = 0; j < columnNum; j++) {

                final int position = i * columnNum + j;
                SimpleDraweeView iv = new SimpleDraweeView(photo_grid.getContext());
                iv.setAspectRatio(1);
                // 列前部留出间距
                if (j > 0) {
                    iv.setPadding(padd, 0, 0, 0); // 距左边缘padding个像素
                }

                if (j < sumCol) {
                    // Cells past the last user stay blank; 12 users, for example, give 3 rows, the
                    // last holding 2 avatars and 3 empty cells.
                    final HZUserInfo info = user_list.get(position);
                    iv.setImageURI(Uri.parse(info.avatar));
                    iv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.uid);
                        }
                    });
                }

                tabRow.addView(iv);
            }
            photo_grid.addView(tabRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

}
