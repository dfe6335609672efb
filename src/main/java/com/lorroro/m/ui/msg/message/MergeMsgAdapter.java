/*
 * Shows a feed of activity messages in a RecyclerView, with header and footer rows from the base
 * adapter around one row per message. getItemViewType turns each message's numeric type string
 * into a view type: the plain number when the message holds one item, and that number times 100
 * when it merges several. createContentViewHolder maps the view type back to either the
 * single-item layout or the list layout with a thumbnail grid. onBindViewHolder switches on the
 * type string to a follow, like/collect, comment or question binder, choosing its single or list
 * form by holder class. Every click reports to StatsApi through ServiceLocator and opens its
 * target through RouteNavigator, passing the one shared fromAnalysisInfo.
 */
package com.lorroro.m.ui.msg.message;

import com.lorroro.m.router.RouteNavigator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FollowMessageEntity;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.utils.LogUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.analysis.StatsApi;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.msgview.MsgNewView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.util.List;

public class MergeMsgAdapter extends BaseMultipleItemAdapter {

    /**
     * Shared by every navigation call in this adapter. Its act_from is set once in the constructor
     * and read by each row's click handlers.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Backing data for the message rows. A row's index here is its adapter position minus
     * headerCount. The constructor stores the caller's list reference as given.
     */
    private List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> messages;

    public MergeMsgAdapter(Context context, List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> messages) {
        super(context);
        this.messages = messages;
        // footerCount is inherited from the base adapter. Setting it to 1 gives one footer row,
        // whose holder comes from createBottomViewHolder.
        footerCount = 1;
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "Happening";
    }

    /**
     * True only for the exact type number, which means a single-item row. The merged form (type ×
     * 100) returns false here. For example, checkType(1200, "12") is false and checkType(12, "12")
     * is true. Both sides compare as int values, because the Integer is unboxed.
     */
    private boolean checkType(int viewType, String msgType) {
        return viewType == Integer.valueOf(msgType);
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Each mergeable type is tested first with isMergeListItem, which accepts the type or the
        // type × 100. checkType then separates the two. For example, a "12" message with three
        // photos gets view type 1200: isMergeListItem(1200, "12") is true and checkType is false,
        // so it gets the list holder. The same message with one photo gets view type 12 and the
        // single holder. The branches are tried in order, and each matches a different pair of
        // numbers.
        if (isMergeListItem(viewType, "1")) {
            if (checkType(viewType, "1")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "12")) {
            if (checkType(viewType, "12")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "10022")) {
            if (checkType(viewType, "10022")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "13")) {
            if (checkType(viewType, "13")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "10023")) {
            if (checkType(viewType, "10023")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "16")) {
            if (checkType(viewType, "16")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "23")) {
            if (checkType(viewType, "23")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "53")) {
            if (checkType(viewType, "53")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "33")) {
            if (checkType(viewType, "33")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "36")) {
            if (checkType(viewType, "36")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "22")) {
            if (checkType(viewType, "22")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "32")) {
            if (checkType(viewType, "32")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (isMergeListItem(viewType, "52")) {
            if (checkType(viewType, "52")) {
                return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
            } else {
                return new ActionListViewHolder(inflater.inflate(R.layout.item_happening_action_list, parent, false));
            }
        } else if (viewType == Integer.valueOf("14")
                || viewType == Integer.valueOf("15")
                || viewType == Integer.valueOf("24")
                || viewType == Integer.valueOf("25")
                || viewType == Integer.valueOf("34")
                || viewType == Integer.valueOf("35")
                || viewType == Integer.valueOf("54")
                || viewType == Integer.valueOf("55")
                || viewType == Integer.valueOf("10024")
                || viewType == Integer.valueOf("10025")) {
            // Comment types never merge, so getItemViewType returns only the plain number and the
            // single layout is always used.
            return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
        } else if (viewType == Integer.valueOf("10021002")
                || viewType == Integer.valueOf("10012")
                || viewType == Integer.valueOf("10013")
                || viewType == Integer.valueOf("10014")
                || viewType == Integer.valueOf("40")
                || viewType == Integer.valueOf("41")
                || viewType == Integer.valueOf("42")
                || viewType == Integer.valueOf("43")) {
            // The same holds for the question and topic types: plain numbers only, and always the
            // single layout.
            return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
        } else {
            // Any other view type also gets the single layout. onBindViewHolder's default case
            // then leaves such a row unbound. The comment and question binders cast without a
            // check because every path here builds ActionSingleViewHolder for their types.
            return new ActionSingleViewHolder(inflater.inflate(R.layout.item_happening_action_single, parent, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header inflates an empty layout and has nothing to bind.
        return new HeaderViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions for which the base adapter returns 9799 are treated as message rows. For
        // those, the list is indexed by position minus headerCount. Every other position keeps the
        // base adapter's view type.
        if (super.getItemViewType(position) == 9799) {
            int dataPosition = position - headerCount;
            FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo = messages.get(dataPosition);
            // Numeric value of the type string. It is returned as is, or multiplied by 100, as the
            // view type.
            int indexType = Integer.parseInt(messageInfo.type);
            // entries merging more than one item use the type multiplied by 100
            switch (messageInfo.type) {
                case "1"://关注
                    // The list that decides single versus merged differs by type: user_list here,
                    // photo_list for 12, 13, 16, 10022 and 10023, blank_list for 52 and 53,
                    // guide_list for 32 and 33, special_list for 36, and article_list for 22 and
                    // 23. Only a size of exactly 1 keeps the plain number. Four users give 1 × 100
                    // = 100. RecyclerView pools holders by view type, so a single-row holder is
                    // only ever rebound to a message with the same number.
                    return messageInfo.user_list.size() == 1 ? indexType : indexType * 100;
                case "12":
                    return messageInfo.photo_list.size() == 1 ? indexType : indexType * 100;
                case "10022":
                    return messageInfo.photo_list.size() == 1 ? indexType : indexType * 100;
                case "13":
                    return messageInfo.photo_list.size() == 1 ? indexType : indexType * 100;
                case "10023":
                    return messageInfo.photo_list.size() == 1 ? indexType : indexType * 100;
                case "53":
                    return messageInfo.blank_list.size() == 1 ? indexType : indexType * 100;
                case "33"://收藏文章
                    return messageInfo.guide_list.size() == 1 ? indexType : indexType * 100;
                case "52":
                    return messageInfo.blank_list.size() == 1 ? indexType : indexType * 100;
                case "32":
                    return messageInfo.guide_list.size() == 1 ? indexType : indexType * 100;
                case "36"://收藏专题
                    return messageInfo.special_list.size() == 1 ? indexType : indexType * 100;
                case "22"://赞过整屋
                    return messageInfo.article_list.size() == 1 ? indexType : indexType * 100;
                case "23"://收藏整屋
                    return messageInfo.article_list.size() == 1 ? indexType : indexType * 100;
                case "14"://评论过对方的图片
                    // Comment types always return the plain number, since a comment message refers
                    // to one object.
                    return indexType;
                case "15":
                    return indexType;
                case "16":
                    return messageInfo.photo_list.size() == 1 ? indexType : indexType * 100;
                case "24"://评论整屋
                    return indexType;
                case "25":
                    return indexType;
                case "34"://评论文章
                    return indexType;
                case "35":
                    return indexType;
                case "54":
                    return indexType;
                case "55":
                    return indexType;

                case "10024":
                    return indexType;
                case "10025":
                    return indexType;
                case "10021002":
                    return indexType;
                case "10012":
                    return indexType;
                case "10013":
                    return indexType;
                case "10014":
                    return indexType;
                case "40":
                    return indexType;
                case "41":
                    return indexType;
                case "42":
                    return indexType;
                case "43":
                    return indexType;
                default:
                    // An unlisted type is logged with its adapter position. It then falls through
                    // to the base adapter's view type below.
                    LogUtil.log("MergeMsgAdapter", "position -------------" + position);
                    break;
            }
        }
        return super.getItemViewType(position);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header and footer rows have no entry in messages. Returning here keeps position -
        // headerCount from indexing outside the list; for a header it would be negative.
        if (viewHolder instanceof HeaderViewHolder || viewHolder instanceof BottomViewHolder) {
            return;
        }
        int dataPosition = position - headerCount;
        FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo = messages.get(dataPosition);
        // Binding dispatches on the message's type string, and the holder class picks the single
        // or list form. These two agree because getItemViewType and createContentViewHolder were
        // derived from the same message.
        switch (messageInfo.type) {
            case "1"://关注
                if (viewHolder instanceof ActionSingleViewHolder) {
                    bindFollowItem((ActionSingleViewHolder) viewHolder, messageInfo, false, dataPosition);
                } else if (viewHolder instanceof ActionListViewHolder) {
                    bindFollowListItem((ActionListViewHolder) viewHolder, messageInfo, false, dataPosition);
                }
                break;
            case "12":
            case "10022":
            case "13":
            case "10023":
            case "16":
            case "23":
            case "22":
            case "33"://收藏攻略
            case "36"://收藏专题
            case "32"://赞过攻略
            case "53":
            case "52":
                if (viewHolder instanceof ActionSingleViewHolder) {
                    bindLikeCollectItem((ActionSingleViewHolder) viewHolder, messageInfo, false, dataPosition);
                } else if (viewHolder instanceof ActionListViewHolder) {
                    bindLikeCollectListItem((ActionListViewHolder) viewHolder, messageInfo, false, dataPosition);
                }
                break;
            case "14"://评论过对方的图片
            case "15":
            case "24":
            case "25":
            case "34":
            case "35":
            case "54":
            case "55":
            case "10024":
            case "10025":
                // The cast relies on createContentViewHolder returning ActionSingleViewHolder for
                // every comment type.
                bindCommentItem((ActionSingleViewHolder) viewHolder, messageInfo, false, dataPosition);
                break;
            case "40":
            case "41":
            case "42":
            case "43":
            case "10012":
            case "10013":
            case "10014":
            case "10021002":
                // This cast relies on the same rule for the question and topic types.
                bindQuestionItem((ActionSingleViewHolder) viewHolder, messageInfo, false, dataPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentItemCount() {
        // Counts message rows only. Header and footer rows are handled through headerCount and
        // footerCount.
        return messages.size();
    }

    /**
     * Hides the divider for the first message (data position 0) and shows it for every later one.
     * Both branches set visibility, so a recycled holder never keeps the previous state.
     */
    private static void setLineVisibility(TextView lineTv, int position) {
        if (position == 0) {
            lineTv.setVisibility(View.GONE);
        } else {
            lineTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a follow message with exactly one followed user. That count is guaranteed by
     * getItemViewType, which gives this holder only when user_list has size 1, so user_list.get(0)
     * is the followed user throughout. The avatar and name open the actor's profile, and the
     * destination icon opens the followed user's profile.
     */
    private void bindFollowItem(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo data, boolean addFollow, int position) {
        setLineVisibility(holder.mTvLine, position);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        // Each click records the stats event first and then opens the profile,
                        // using the shared fromAnalysisInfo.
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);

                        break;
                    case R.id.iv_dest_icon:
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user_list.get(0).uid, "user");
                        RouteNavigator.openUserCenter(data.user_list.get(0).uid, "happening", null, null, fromAnalysisInfo);

                        break;
                    default:
                        break;
                }
            }
        };

        // The actor's name and avatar are set only when the message carries a user.
        if (data.user != null) {
            holder.mTvUName.setUser(data.user, false);
            holder.mIvUIcon.setImageUrl(data.user.avatar);
        }

        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(data.addtime));

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The thumbnail is first made visible and then hidden below. The follow row ends with the
        // thumbnail gone and the followed user's avatar shown in the destination-icon slot.
        holder.mIvAttention.setVisibility(View.VISIBLE);
        if (data.type.equals("1")) {
            HhzImageLoader.load(holder.mIvDestIcon, data.user_list.get(0).avatar);
        }
        holder.mIvAttention.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.VISIBLE);
        // The destination icon uses the same listener as the avatar. The listener's switch on the
        // view id sends this tap to the followed user's profile.
        holder.mIvDestIcon.setOnClickListener(clickListener);
        if (data.type.equals("1")) {
            ssb.append("关注了 ").append(data.user_list.get(0).nick);
        }
        int color = Color.parseColor("#757575");
        // Applies the clickable user-name span for the followed user to the summary text, starting
        // at offset 0 and using the grey colour parsed above.
        RichTextSpans.setUserNameClickSpan(ssb, data.user_list.get(0), color, 0, fromAnalysisInfo);
        holder.mTvUArea.setText(ssb);
        // LinkMovementMethod lets clickable spans in the summary receive taps. Without it, the
        // span set above would not respond.
        holder.mTvUArea.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mIvUIcon.setOnClickListener(clickListener);
        holder.mTvUName.setOnClickListener(clickListener);
    }

    /**
     * Rebuilds a five-column grid of rounded square thumbnails for a merged like/collect row. The
     * same item class carries the id for every kind of content, and the message type chooses which
     * id field a tap reads. Old rows are removed first because the holder is recycled.
     */
    private void bindPhotoGrid(Context context, TableLayout photoGrid, List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo> photos, String type) {
        photoGrid.removeAllViews();
        photoGrid.setStretchAllColumns(true);
        // The grid gets the display width minus 78dp. The cells are 50dp each, and what is left is
        // split over the four gaps between five cells. For example, a 1080px-wide screen at
        // density 3 gives padding 1080 − 234 = 846, width 150 and margin (846 − 750) / 4 = 24.
        int padding = JApplication.displayWidth - DensityUtil.dp2px(context, 78);
        int width = DensityUtil.dp2px(context, 50);
        int margin = (padding - width * 5) / 4;
        // Number of rows, rounded up to whole rows of five. For example, 7 items give 7 / 5 + 1 =
        // 2 rows and 10 items give exactly 2.
        int count = photos.size() % 5 == 0 ? photos.size() / 5 : photos.size() / 5 + 1;
        for (int i = 0; i < count; i++) {
            TableRow tableRow = new TableRow(context);
            // Only the second row (i == 1) gets the 5dp top padding. A third or later row gets
            // none.
            if (i == 1) {
                tableRow.setPadding(0, DensityUtil.dp2px(context, 5), 0, 0);
            }
            tableRow.setWeightSum(5);
            // Items left for this row. It can exceed 5 on an early row or be smaller on the last.
            // With 7 items, row 1 has size 2, so cells 2–4 are added empty.
            int size = photos.size() - i * 5;
            for (int j = 0; j < 5; j++) {
                // Index into the whole list, which is also the position sent to the stats call.
                int index = i * 5 + j;
                HhzImageView iv = new HhzImageView(context);
                iv.setAspectRatio(1f);
                SimpleHhzImageView.RoundingOptions builder = new SimpleHhzImageView.RoundingOptions();
                // The corner radius is read from the grid's own context resources.
                builder.setRoundedCornerRadius(photoGrid.getContext().getResources().getDimensionPixelOffset(R.dimen.mw_all_margin4));

                iv.setRoundParams(builder);
                // Only cells backed by an item get an image and a click listener. The empty
                // trailing cells are still added so that every row has five equal columns.
                if (j < size) {
                    FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo photo = photos.get(index);
                    HhzImageLoader.load(iv, photo.thumb_pic_url);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // type is the message type passed in. It decides which id field of the
                            // tapped item is reported and which detail screen opens.
                            switch (type) {
                                case "12":
                                case "13":
                                    ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", photo.photo_id, "video", index);
                                    RouteNavigator.openPhotoDetailDefault(photo.photo_id, (PhotoListInfo) null, false, "happening", fromAnalysisInfo);
                                    break;
                                case "10022":
                                case "10023":
                                case "16":
                                    ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", photo.photo_id, "note", index);
                                    RouteNavigator.openPhotoDetailDefault(photo.photo_id, (PhotoListInfo) null, false, "happening", fromAnalysisInfo);
                                    break;
                                case "22"://赞过整屋
                                case "23"://收藏整屋
                                    ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", photo.article_id, "article", index);

                                    RouteNavigator.openArticleDetail("happening", null, photo.article_id, fromAnalysisInfo, false);
                                    break;
                                case "32"://赞过攻略
                                case "33"://收藏攻略
                                    ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", photo.guide_id, "guide", index);
                                    RouteNavigator.openGuideDetail("happening", photo.guide_id, fromAnalysisInfo);
                                    break;
                                case "36"://收藏专题
                                    ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", photo.special_id, "special", index);
                                    RouteNavigator.openSpecialDetail("happening", photo.special_id, fromAnalysisInfo, null);
                                    break;
                                case "52":
                                case "53":
                                    ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", photo.blank_id, "blank", index);
                                    RouteNavigator.openBlankDetail("happening", photo.blank_id, false, fromAnalysisInfo, null);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                TableRow.LayoutParams lp = new TableRow.LayoutParams();
                // Only cells after the first get a left margin, so five cells plus four gaps fill
                // the width computed above.
                if (j > 0) {
                    lp.setMargins(margin, 0, 0, 0);
                }
                lp.width = width;
                lp.height = width;
                iv.setLayoutParams(lp);
                tableRow.addView(iv);
            }
            // Each row spans the grid's full width and wraps its height to the cells.
            photoGrid.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean isMergeListItem(int viewType, String msgType) {
        // Accepts both forms of a mergeable type. For example, for "1" it matches view types 1 and
        // 100, and for "12" it matches 12 and 1200.
        return viewType == Integer.valueOf(msgType) || viewType == (Integer.valueOf(msgType) * 100);
    }

    /**
     * Holder for merged rows. It holds the actor's avatar and name, a count summary in tvUArea and
     * a TableLayout that the grid builders fill.
     */
    static class ActionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.pl_photo_grid)
        TableLayout mPhotoGrid;
        @BindView(R.id.tv_line)
        TextView mTvLine;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_time)
        TextView tvUTime;

        ActionListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one-item rows of every kind. The thumbnail (mIvAttention), the destination icon,
     * the video badge and the content text are shown or hidden per type by each binder.
     */
    static class ActionSingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_line)
        TextView mTvLine;
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_name)
        UserNameTextView mTvUName;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.iv_attention)
        HhzImageView mIvAttention;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.iv_dest_icon)
        HhzImageView mIvDestIcon;
        @BindView(R.id.iv_video)
        ImageView mIvVideo;
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        ActionSingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The reply view is hidden once at creation, and no binder shows it again.
            mTvReply.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a comment on a single photo, video, whole-house article, guide or blank item. For each
     * type it reads the matching singular field (photo, article, guide or blank) and not a list.
     * That field gives the thumbnail, the tap target and the summary text.
     */
    private void bindCommentItem(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo data, boolean addFollow, int position) {
        setLineVisibility(holder.mTvLine, position);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        break;
                    case R.id.iv_dest_icon:
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        break;
                    default:
                        break;
                }
            }
        };

        if (data.user != null) {
            holder.mTvUName.setUser(data.user, false);
            holder.mIvUIcon.setImageUrl(data.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(data.addtime));

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        holder.mIvAttention.setVisibility(View.VISIBLE);
        // Only the two video comment types show the video badge. Every other type hides it, so a
        // recycled holder is reset.
        boolean isVideo = "10024".equals(data.type) || "10025".equals(data.type);
        holder.mIvVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        switch (data.type) {
            case "14":
            case "15":
            case "10024":
            case "10025":
                // The thumbnail comes from the commented object's thumb_pic_url, chosen by the
                // same type groups that the click listener below uses.
                HhzImageLoader.load(holder.mIvAttention, data.photo.thumb_pic_url);
                break;
            case "24":
            case "25":
                HhzImageLoader.load(holder.mIvAttention, data.article.thumb_pic_url);
                break;
            case "34":
            case "35":
                HhzImageLoader.load(holder.mIvAttention, data.guide.thumb_pic_url);
                break;
            case "54":
            case "55":
                HhzImageLoader.load(holder.mIvAttention, data.blank.thumb_pic_url);
                break;
            default:
                break;
        }
        // Comment rows never show the destination icon.
        holder.mIvDestIcon.setVisibility(View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the commented content first and then records the stats event with
                // the row's data position.
                switch (data.type) {
                    case "14":
                    case "15":
                    case "10024":
                    case "10025":
                        RouteNavigator.openPhotoDetailDefault(data.photo.photo_id, (PhotoListInfo) null, false, "happening", fromAnalysisInfo);
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.photo.photo_id, "note", position);
                        break;
                    case "24":
                    case "25":
                        RouteNavigator.openArticleDetail("happening", null, data.article.article_id, fromAnalysisInfo, false);
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.article.article_id, "article", position);
                        break;
                    case "34":
                    case "35":
                        RouteNavigator.openGuideDetail("happening", data.guide.guide_id, fromAnalysisInfo);
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.guide.guide_id, "guide", position);
                        break;
                    case "54":
                    case "55":
                        RouteNavigator.openBlankDetail("happening", data.blank.blank_id, false, fromAnalysisInfo, null);
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.blank.blank_id, "blank", position);
                        break;
                    default:
                        break;
                }
            }
        };
        // The same listener is on the thumbnail and on the whole row, so either tap opens the
        // commented content.
        holder.mIvAttention.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
        switch (data.type) {
            case "14":
            case "15":
                // Photo and video comments name the owner from dest_user. Article, guide and blank
                // comments use the object's title instead.
                ssb.append("评论了 ").append(data.dest_user.nick).append(" 的图片");
                break;
            case "10024":
            case "10025":
                ssb.append("评论了 ").append(data.dest_user.nick).append(" 的视频");
                break;
            case "24":
                ssb.append("评论了整屋 ").append(data.article.title);
                break;
            case "25":
                ssb.append("评论了整屋 ").append(data.article.title);
                break;
            case "34":
                ssb.append("评论了文章 ").append(data.guide.title);
                break;
            case "35":
                ssb.append("评论了文章 ").append(data.guide.title);
                break;
            case "54":
                ssb.append("评论了文章 ").append(data.blank.title);
                break;
            case "55":
                ssb.append("评论了文章 ").append(data.blank.title);
                break;
            default:
                break;
        }
        holder.mTvUArea.setText(ssb);
        holder.mIvUIcon.setOnClickListener(clickListener);
        holder.mTvUName.setOnClickListener(clickListener);
    }

    /**
     * Binds a like or collect message holding exactly one item. The single holder is chosen only
     * when the type's list has size 1, so each get(0) below reads that item. The list read depends
     * on the type, as in getItemViewType.
     */
    private void bindLikeCollectItem(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo data, boolean addFollow, int position) {
        setLineVisibility(holder.mTvLine, position);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        break;
                    case R.id.iv_dest_icon:
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        break;
                    default:
                        break;
                }
            }
        };

        if (data.user != null) {
            holder.mTvUName.setUser(data.user, false);
            holder.mIvUIcon.setImageUrl(data.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(data.addtime));

        holder.mIvAttention.setVisibility(View.VISIBLE);
        // Only 10022 and 10023 show the video badge, and every other type hides it.
        boolean isVideo = "10022".equals(data.type) || "10023".equals(data.type);
        holder.mIvVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        switch (data.type) {
            case "12":
            case "10022":
            case "13":
            case "16":
                HhzImageLoader.load(holder.mIvAttention, data.photo_list.get(0).thumb_pic_url);
                break;
            case "10023":
                HhzImageLoader.load(holder.mIvAttention, data.photo_list.get(0).thumb_pic_url);
                break;
            case "22"://赞过整屋
            case "23"://收藏整屋
                HhzImageLoader.load(holder.mIvAttention, data.article_list.get(0).thumb_pic_url);
                break;
            case "32":
            case "33":
                HhzImageLoader.load(holder.mIvAttention, data.guide_list.get(0).thumb_pic_url);
                break;
            case "52":
            case "53":
                HhzImageLoader.load(holder.mIvAttention, data.blank_list.get(0).thumb_pic_url);
                break;
            case "36":
                // A collected special shows no thumbnail at all. It is the only type here that
                // hides mIvAttention.
                holder.mIvAttention.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        holder.mIvDestIcon.setVisibility(View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type reports the id of its first list item with the row's data position,
                // then opens the detail screen for that kind of content.
                switch (data.type) {
                    case "12":
                    case "13":
                    case "10022":
                    case "10023":
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.photo_list.get(0).photo_id, "note", position);
                        RouteNavigator.openPhotoDetailDefault(data.photo_list.get(0).photo_id, (PhotoListInfo) null, false, "happening", fromAnalysisInfo);
                        break;
                    case "16":
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.photo_list.get(0).photo_id, "note", position);
                        RouteNavigator.openPhotoDetailDefault(data.photo_list.get(0).photo_id, (PhotoListInfo) null, false, "happening", fromAnalysisInfo);
                        break;
                    case "22"://赞过整屋
                    case "23"://收藏整屋
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.article_list.get(0).article_id, "article", position);
                        RouteNavigator.openArticleDetail("happening", null, data.article_list.get(0).article_id, fromAnalysisInfo, false);
                        break;
                    case "32":
                    case "33":
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.guide_list.get(0).guide_id, "guide", position);
                        RouteNavigator.openGuideDetail("happening", data.guide_list.get(0).guide_id, fromAnalysisInfo);
                        break;
                    case "36":
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.special_list.get(0).special_id, "special", position);
                        RouteNavigator.openSpecialDetail("happening", data.special_list.get(0).special_id, fromAnalysisInfo, null);
                        break;
                    case "52":
                    case "53":
                        ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.blank_list.get(0).blank_id, "blank", position);
                        RouteNavigator.openBlankDetail("happening", data.blank_list.get(0).blank_id, false, fromAnalysisInfo, null);
                        break;
                    default:
                        break;
                }
            }
        };
        // The thumbnail and the whole row share the same tap target.
        holder.mIvAttention.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The photo and video sentences name the owner of the first photo. The article, guide,
        // blank and special sentences use the item's title.
        switch (data.type) {
            case "12":
                ssb.append("赞了 ").append(data.photo_list.get(0).user.nick).append(" 的图片");
                break;
            case "13":
                ssb.append("收藏了 ").append(data.photo_list.get(0).user.nick).append(" 的图片");
                break;
            case "10022":
                ssb.append("赞了 ").append(data.photo_list.get(0).user.nick).append(" 的视频");
                break;
            case "10023":
                ssb.append("收藏了 ").append(data.photo_list.get(0).user.nick).append(" 的视频");
                break;
            case "52":
                ssb.append("赞了文章 ").append(data.blank_list.get(0).title);
                break;
            case "53":
                ssb.append("收藏了文章 ").append(data.blank_list.get(0).title);
                break;
            case "16":
                ssb.append("收藏了 ").append(data.photo_list.get(0).user.nick).append(" 的图片");
                break;
            case "23":
                ssb.append("收藏了整屋 ").append(data.article_list.get(0).title);
                break;
            case "22":
                ssb.append("赞了整屋 ").append(data.article_list.get(0).title);
                break;
            case "32":
                ssb.append("赞了文章 ").append(data.guide_list.get(0).title);
                break;
            case "33":
                ssb.append("收藏了文章 ").append(data.guide_list.get(0).title);
                break;
            case "36":
                ssb.append("收藏了专题 ").append(data.special_list.get(0).title);
                break;
            default:
                break;
        }
        holder.mTvUArea.setText(ssb);
        holder.mIvUIcon.setOnClickListener(clickListener);
        holder.mTvUName.setOnClickListener(clickListener);
    }

    /**
     * Binds a merged like or collect message. It writes a count summary from the size of the
     * type's list, sets the actor's name, badge, time and avatar, and then fills the thumbnail
     * grid from that list. For example, type "13" with 6 photos gives a collected-6-pictures
     * summary and a two-row grid.
     */
    private void bindLikeCollectListItem(ActionListViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo data, boolean addFollow, int position) {
        setLineVisibility(holder.mTvLine, position);
        switch (data.type) {
            case "12":
                holder.tvUArea.setText(" 赞了 " + data.photo_list.size() + " 张图片");
                break;
            case "13":
                holder.tvUArea.setText(" 收藏了 " + data.photo_list.size() + " 张图片");
                break;
            case "10022":
                holder.tvUArea.setText(" 赞了 " + data.photo_list.size() + " 个视频");
                break;
            case "10023":
                holder.tvUArea.setText(" 收藏了 " + data.photo_list.size() + " 个视频");
                break;
            case "16":
                holder.tvUArea.setText(" 收藏了 " + data.photo_list.size() + " 张图片");
                break;
            case "22"://赞过整屋
                holder.tvUArea.setText(" 赞了 " + data.article_list.size() + " 篇整屋");
                break;
            case "23"://收藏整屋
                holder.tvUArea.setText(" 收藏了 " + data.article_list.size() + " 篇整屋");
                break;
            case "32":
                holder.tvUArea.setText(" 赞了 " + data.guide_list.size() + " 篇指南");
                break;
            case "33":
                holder.tvUArea.setText(" 收藏了 " + data.guide_list.size() + " 篇指南");
                break;
            case "52":
                holder.tvUArea.setText(" 赞了 " + data.blank_list.size() + " 篇文章");
                break;
            case "53":
                holder.tvUArea.setText(" 收藏了 " + data.blank_list.size() + " 篇文章");
                break;
            case "36":
                holder.tvUArea.setText(" 收藏了 " + data.special_list.size() + " 篇专题");
                break;
            default:
                break;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The builder holds only the nickname when appendUserBadge is called, so both offsets
        // passed equal the nickname's length.
        ssb.append(data.user.nick);
        RichTextSpans.appendUserBadge(holder.mTvUName, ssb, data.user, data.user.nick.length(), ssb.length(), holder.mTvUName.getContext().getResources().getColor(R.color.fb_text_11_black_n), data.user.emblem_adorn);
        holder.mTvUName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvUTime.setText(TimeUtils.formatRelativeTime(data.addtime));
        holder.mIvUIcon.setImageUrl(data.user.avatar);

        // Each type passes its own list to bindPhotoGrid together with the type. The type decides
        // which id field a tapped cell uses.
        switch (data.type) {
            case "12":
            case "10022":
            case "13":
            case "16":
            case "10023":
                bindPhotoGrid(holder.mTvUName.getContext(), holder.mPhotoGrid, data.photo_list, data.type);
                break;
            case "22"://赞过整屋
            case "23"://收藏整屋
                bindPhotoGrid(holder.mTvUName.getContext(), holder.mPhotoGrid, data.article_list, data.type);
                break;
            case "32":
            case "33":
                bindPhotoGrid(holder.mTvUName.getContext(), holder.mPhotoGrid, data.guide_list, data.type);
                break;
            case "36":
                bindPhotoGrid(holder.mTvUName.getContext(), holder.mPhotoGrid, data.special_list, data.type);
                break;
            case "52":
            case "53":
                bindPhotoGrid(holder.mTvUName.getContext(), holder.mPhotoGrid, data.blank_list, data.type);
                break;
            default:
                break;
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        break;
                    default:
                        break;
                }
            }
        };
        // In this binder only the avatar gets the profile listener.
        holder.mIvUIcon.setOnClickListener(clickListener);
    }

    /**
     * Binds a topic follow, or a like, collect or comment on an answer within a topic. The preview
     * is a picture when one can be found, otherwise the object's text, otherwise nothing. A tap on
     * the row opens the topic or the answer, depending on the type.
     */
    private void bindQuestionItem(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo data, boolean addFollow, int position) {
        setLineVisibility(holder.mTvLine, position);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        break;
                    default:
                        break;
                }
            }
        };

        if (data.user != null) {
            holder.mTvUName.setUser(data.user, false);
            holder.mIvUIcon.setImageUrl(data.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtils.formatRelativeTime(data.addtime));

        holder.mIvDestIcon.setVisibility(View.GONE);
        // Picks the preview picture. It prefers the first photo_list entry, then the single
        // photo's thumbnail. For example, an empty photo_list with photo.thumb_pic_url set uses
        // that thumbnail, and an empty photo_list with a null photo leaves picUrl null.
        String picUrl = (data.photo_list != null && data.photo_list.size() > 0) ? data.photo_list.get(0).thumb_pic_url : null;

        if (TextUtils.isEmpty(picUrl) && data.photo != null && !TextUtils.isEmpty(data.photo.thumb_pic_url)) {
            picUrl = data.photo.thumb_pic_url;
        }

        // With a picture, the content text is hidden and the video badge follows is_video == 1.
        // With only obj_content, the text replaces the thumbnail. With neither, both are hidden.
        if (!TextUtils.isEmpty(picUrl)) {
            holder.mTvContent.setVisibility(View.GONE);
            holder.mIvAttention.setVisibility(View.VISIBLE);
            holder.mIvVideo.setVisibility(data.is_video == 1 ? View.VISIBLE : View.GONE);
            HhzImageLoader.load(holder.mIvAttention, picUrl);
        } else if (!TextUtils.isEmpty(data.obj_content)) {
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mIvAttention.setVisibility(View.GONE);
            holder.mTvContent.setText(data.obj_content);
        } else {
            holder.mTvContent.setVisibility(View.GONE);
            holder.mIvAttention.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Topic-follow types open the topic by question_id and also report the tap to
            // ActionTracker.
            if (data.type.equals("10021002") || data.type.equals("40")) {
                ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", data.question_id, "topic", position);
                ServiceLocator.get(ActionTracker.class).onQuestionClick(data.question_id);
                RouteNavigator.openTalkDetail("happening", data.question_id, null, null, fromAnalysisInfo);
            } else if (data.type.equals("10012")
                    || data.type.equals("10013")
                    || data.type.equals("10014")
                    || data.type.equals("41")
                    || data.type.equals("42")
                    || data.type.equals("43")) {
                // Answer types open a photo detail. The id is obj_id, or a_id when obj_id is
                // empty. The comment flag is true only for 10014, not for 43.
                boolean comment = "10014".equals(data.type);
                String questionId = TextUtils.isEmpty(data.obj_id) ? data.a_id : data.obj_id;
                ServiceLocator.get(StatsApi.class).onContentClick("happening_contents", questionId, "topic", position);
                RouteNavigator.openPhotoDetailDefault(questionId, (PhotoListInfo) null, comment, "happening", fromAnalysisInfo);
            }
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        switch (data.type) {
            case "40":
            case "10021002":
                ssb.append("关注了话题 ").append(data.question_title);
                break;
            case "41":
            case "10012":
                // The answer sentences need both the answer author's nickname and the topic title.
                // If either is null the method returns here, before the summary and the avatar and
                // name listeners are set.
                if (data.dest_user.nick == null || data.question_title == null) {
                    return;
                }
                ssb.append("赞了 ").append(data.dest_user.nick).append(" 在话题 ").append(data.question_title).append(" 下的回答");
                break;
            case "42":
            case "10013":
                if (data.dest_user.nick == null || data.question_title == null) {
                    return;
                }
                ssb.append("收藏了 ").append(data.dest_user.nick).append(" 在话题 ").append(data.question_title).append(" 下的回答");
                break;
            case "43":
            case "10014":
                if (data.dest_user.nick == null || data.question_title == null) {
                    return;
                }
                ssb.append("评论了 ").append(data.dest_user.nick).append(" 在话题 ").append(data.question_title).append(" 下的回答");
                break;
            default:
                break;
        }
        holder.mTvUArea.setText(ssb);
        holder.mIvUIcon.setOnClickListener(clickListener);
        holder.mTvUName.setOnClickListener(clickListener);
    }


    /**
     * Binds a merged follow message. The actor's name is a clickable span plus a badge, the
     * summary counts user_list, and the grid shows one circular avatar per followed user. For
     * example, 7 followed users give a 7-user summary and two avatar rows.
     */
    private void bindFollowListItem(ActionListViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo data, boolean addFollow, int position) {
        setLineVisibility(holder.mTvLine, position);
        SpannableStringBuilder ssb = new SpannableStringBuilder(data.user.nick);
        // The name span is made clickable before the badge is appended. LinkMovementMethod, set
        // just below, lets the name view deliver those span taps.
        RichTextSpans.setUserClickSpan(ssb, data.user, holder.mTvUName.getContext().getResources().getColor(R.color.fb_text_8_black), fromAnalysisInfo);
        RichTextSpans.appendUserBadge(holder.mTvUName, ssb, data.user, data.user.nick.length(), ssb.length(), holder.mTvUName.getContext().getResources().getColor(R.color.fb_text_11_black_n), data.user.emblem_adorn);
        holder.mTvUName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvUArea.setText(" 关注了" + data.user_list.size() + "位屋主");
        holder.tvUTime.setText(TimeUtils.formatRelativeTime(data.addtime));
        holder.mIvUIcon.setImageUrl(data.user.avatar);
        // The grid is rebuilt from user_list on every bind.
        bindUserGrid(holder.mPhotoGrid, data.user_list);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", data.user.uid, "user");
                        RouteNavigator.openUserCenter(data.user.uid, "happening", null, null, fromAnalysisInfo);
                        break;
                    default:
                        break;
                }
            }
        };
        // Only the avatar gets this listener. The name is clickable through the span set above.
        holder.mIvUIcon.setOnClickListener(clickListener);
    }

    /**
     * Builds rows of five circular 40dp avatars for the followed users. Old rows are cleared
     * first, and the row count is rounded up as in bindPhotoGrid: 11 users give 3 rows with one
     * avatar in the last. Only the second row gets top padding, and cells past the end of the list
     * stay empty so the columns line up.
     */
    private void bindUserGrid(TableLayout photoGrid, List<HZUserInfo> users) {
        photoGrid.removeAllViews();
        photoGrid.setStretchAllColumns(true);
        // The 5dp spacing is used both as the second row's top padding and as left padding inside
        // every cell after the first.
        int margin = DensityUtil.dp2px(photoGrid.getContext(), 5);

        int count = users.size() % 5 == 0 ? users.size() / 5 : users.size() / 5 + 1;
        for (int i = 0; i < count; i++) {
            TableRow tableRow = new TableRow(photoGrid.getContext());
            if (i == 1) {
                tableRow.setPadding(0, margin, 0, 0);
            }
            tableRow.setWeightSum(5);
            int size = users.size() - i * 5;
            int startPosition = i * 5;
            for (int j = 0; j < 5; j++) {
                int index = startPosition + j;
                HhzImageView iv = new HhzImageView(photoGrid.getContext());
                iv.setAspectRatio(1f);
                SimpleHhzImageView.RoundingOptions builder = new SimpleHhzImageView.RoundingOptions();
                builder.setRoundAsCircle2(true);

                iv.setRoundParams(builder);
                if (j > 0) {
                    iv.setPadding(margin, 0, 0, 0);
                }
                // Only filled cells load an avatar and open that user's profile. The route source
                // here is the grid's context class name, not a fixed string.
                if (j < size) {
                    HZUserInfo user = users.get(index);
                    HhzImageLoader.load(iv, user.avatar);
                    iv.setOnClickListener(v -> {
                        ServiceLocator.get(StatsApi.class).onUserClick("happening_owner", user.uid, "user");
                        RouteNavigator.openUserCenter(user.uid, photoGrid.getContext().getClass().getSimpleName(), null, null, fromAnalysisInfo);
                    });
                }
                tableRow.addView(iv);
                // The layout params are read after addView. TableRow assigns default params when
                // the view is added, so getLayoutParams is non-null here; reading them before
                // addView would return null.
                ViewGroup.LayoutParams nlp = iv.getLayoutParams();
                // Each avatar is sized to 40dp square, overriding the default params that TableRow
                // assigned.
                nlp.width = DensityUtil.dp2px(iv.getContext(), 40);
                nlp.height = DensityUtil.dp2px(iv.getContext(), 40);
                iv.setLayoutParams(nlp);
            }
            // Each row is added at the grid's full width, with its height wrapped to the avatars.
            photoGrid.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
