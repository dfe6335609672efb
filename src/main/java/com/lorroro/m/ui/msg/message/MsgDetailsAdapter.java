/*
 * Shows a user's messages in a RecyclerView. Each MessageInfo becomes either a topic-update row
 * (TalkHolder) or a general message row (MsgHolder), and one footer row follows the list.
 * getItemViewType turns the message's type string into a view type, createMsgViewHolder picks the
 * layout from it, and onBindViewHolder dispatches to bindTalkHolder or bindMsgHolder.
 * bindMsgHolder branches on data.type to pick a preview, compose the sentence in a
 * DraweeSpanStringBuilder and attach click listeners. These listeners clear the message's is_new
 * flag, record a MessageTracker event and navigate through RouteNavigator or RouterHelper.
 * pageType, pageId and replyPosition are read at bind time, so they must be set before the rows
 * they affect are bound.
 */
package com.lorroro.m.ui.msg.message;

import com.lorroro.m.router.RouteNavigator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.entity.MessageEntity;
import com.entity.PhotoListInfo;
import com.entity.Statistical;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.utils.LogUtil;
import com.lorroro.base.util.ViewAnimUtil;
import com.lorroro.emoji.util.span.EmojiSpanUtil;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.DateFormatter;
import com.lorroro.m.utils.MessageTracker;
import com.lorroro.m.utils.PasswordValidator;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.msgview.MsgNewView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

/**
 * inflater and bottomCount are inherited from BaseMultipleItemAdapter; this class supplies the
 * item count, the view types and the holders.
 */
public class MsgDetailsAdapter extends BaseMultipleItemAdapter {
    /**
     * Indexed directly by adapter position in getItemViewType and onBindViewHolder, so message
     * rows occupy positions 0 to size-1. Only the reference is stored, so the caller's later
     * changes to the list show up here once the adapter is notified.
     */
    private List<MessageEntity.MessagesInfo.MessageInfo> messages;

    /**
     * Attached to the reply button of each MsgHolder whose status is not "0". It gets the message
     * from the button's tag. When it is null, every reply button is hidden.
     */
    public View.OnClickListener replyClickListener;
    /**
     * Set on the follow button of type "17" rows. That button's tag under key 2131364112 holds
     * data.user for the listener to read.
     */
    public View.OnClickListener attentionClickListener;

    /**
     * Only the value "my_publish" changes behavior. It changes the footer text, hides the reply
     * button, drops the time separator and makes sentences name to_nick instead of addressing the
     * reader.
     */
    public String pageType;

    /**
     * Passed to every navigation and tracking-free route call. It is copied into the bind methods'
     * parameters at bind time, so a later setPageId affects only rows bound afterwards.
     */
    public String pageId;
    /**
     * One shared instance, with act_from fixed in the constructor, handed to every navigation call
     * from every row.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * -1 means there is no row to highlight. Any other value names the position whose replyBg gets
     * a one-time highlight on its next bind.
     */
    private int replyPosition = -1;

    /**
     * Either listener may be null. pageId starts as null until setPageId is called.
     */
    public MsgDetailsAdapter(Context context, List<MessageEntity.MessagesInfo.MessageInfo> messages, String pageType,
                             View.OnClickListener replyClickListener,
                             View.OnClickListener attentionClickListener) {
        super(context);
        this.messages = messages;

        // Reserves one footer row after the messages, bound as a BottomViewHolder.
        this.bottomCount = 1;

        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "AboutMe";

        this.pageType = pageType;
        this.replyClickListener = replyClickListener;
        this.attentionClickListener = attentionClickListener;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Takes effect only when the row at that position is next bound, and that bind resets it to
     * -1.
     */
    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }

    @Override
    public int getContentItemCount() {
        // Counts messages only; the footer row is added separately through bottomCount.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message list is consulted only when the base type is 9799; every other base type
        // passes through unchanged. type must be a decimal integer string, or Integer.valueOf
        // throws NumberFormatException. "0" becomes 1000, and any other type is its own number:
        // "45" gives 45 and "10011001" gives 10011001.
        int baseType = super.getItemViewType(position);
        if (baseType == 9799) {
            MessageEntity.MessagesInfo.MessageInfo data = messages.get(position);
            String type = data.type;
            if (TextUtils.equals("0", type)) {
                return 1000;
            } else {
                return Integer.valueOf(type);
            }
        }
        return baseType;
    }

    @Override
    public RecyclerView.ViewHolder createMsgViewHolder(ViewGroup parent, int viewType) {

        // Only view types 10011001 and 45 get the topic-update layout. Every other view type,
        // including 1000 for system notices, gets the general layout. Both layouts are inflated
        // with attachToRoot false, as RecyclerView requires for item views.
        if (Integer.valueOf("10011001").intValue() == viewType || Integer.valueOf("45").intValue() == viewType) {
            View view = inflater.inflate(2131559316, parent, false);
            return new TalkHolder(view);
        } else {
            View view = inflater.inflate(2131559314, parent, false);
            return new MsgHolder(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        // The footer is a BottomViewHolder, and onBindViewHolder recognizes it with instanceof.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer text depends only on pageType. my_publish shows an end marker; any other page
        // shows a note that only messages from the last 30 days are kept.
        if (holder instanceof BottomViewHolder) {
            String pageTypeTemp;
            boolean b = "my_publish".equals(pageType);
            if (b) {
                pageTypeTemp = "— · END · —";
            } else {
                pageTypeTemp = "— 仅保留30天以内的消息 —";
            }
            ((BottomViewHolder) holder).setBottomText(pageTypeTemp);
        } else {
            // Non-footer rows look up their message by position. The position is then written back
            // onto the message, overwriting whatever value it held.
            final MessageEntity.MessagesInfo.MessageInfo data = messages.get(position);
            data.position = position;
            if (holder instanceof MsgHolder) {
                // The highlight fires once: replyPosition is reset before animating, so a later
                // rebind of the same row, e.g. after scrolling back, takes the else branch. Every
                // other row hides replyBg, which also removes a highlight that a recycled holder
                // might still show.
                if (replyPosition != -1 && replyPosition == position) {
                    replyPosition = -1;
                    ViewAnimUtil.showHighlight(((MsgHolder) holder).replyBg);
                } else {
                    ((MsgHolder) holder).replyBg.setVisibility(View.GONE);
                }
                LogUtil.debug("onBindViewHolder", "position --- " + position);
                bindMsgHolder((MsgHolder) holder, data, replyClickListener, pageId, position);
            } else if (holder instanceof TalkHolder) {
                bindTalkHolder((TalkHolder) holder, data, pageId);
            }
        }
    }

    /**
     * Binds a topic-update row, but only for types 10011001 and 45; for any other type the holder
     * keeps its previous text and listener. The sentence reads "topic <question_title> now has
     * <question_answer_count> new answers". Both types clear is_new on tap and recolor the text.
     * Only 10011001 also records the tap and opens the topic by topic_id.
     */
    private void bindTalkHolder(TalkHolder holder, MessageEntity.MessagesInfo.MessageInfo data, String pageId) {
        if ("10011001".equals(data.type) || "45".equals(data.type)) {
            holder.itemView.setOnClickListener(v -> {
                if (data.is_new == 1) {
                    data.is_new = 0;
                    PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                }
                if ("10011001".equals(data.type)) {
                    ServiceLocator.get(ActionTracker.class).onTopicClick(data.topic_id);
                    RouterHelper.toTopicDetail(pageId, data.topic_id, null, fromAnalysisInfo);
                }
            });
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("话题 ").append(data.question_title).append(" 有了 ").append(data.question_answer_count).append(" 个新回答");
            holder.mTvUTime.setText(DateFormatter.formatTime(data.addtime));
            holder.mTvUArea.setText(builder);

            // is_new 0 picks the read color and any other value the unread one. The click handler
            // sets the same read color after clearing is_new, so a tapped row matches a freshly
            // bound read row without a rebind.
            int userNameColor = (data.is_new == 0) ? 2131099952 : 2131099855;
            PasswordValidator.setTextColorRes(holder.mTvUArea, userNameColor);
        }
    }

    /**
     * Binds one general row in a fixed order: reply button and time, divider, name colors, user
     * info, the reset of optional views, one branch per group of types, the status "0" span, emoji
     * parsing and finally the avatar listeners. Listeners capture data, holder and the bind-time
     * position, so a click reports the position the row had when it was bound. A type that matches
     * no branch leaves the sentence empty. In that case itemView and mTvUArea keep whatever
     * listeners the holder already had.
     */
    private void bindMsgHolder(MsgHolder holder, MessageEntity.MessagesInfo.MessageInfo data, View.OnClickListener replyClickListener, String pageId, int position) {
        // The reply button appears only when there is a listener and status is not "0". Its tag
        // carries the message, so one shared listener can tell rows apart. On my_publish the
        // button is hidden again and the time gets no trailing separator; on other pages the time
        // ends with a dot.
        if (replyClickListener != null && !"0".equals(data.status)) {
            holder.mTvReply.setVisibility(View.VISIBLE);
            holder.mTvReply.setTag(data);
            holder.mTvReply.setOnClickListener(replyClickListener);
            if ("my_publish".equals(pageType)) {
                holder.mTvUTime.setText(DateFormatter.formatTime(data.addtime));
                holder.mTvReply.setVisibility(View.GONE);
            } else {
                holder.mTvUTime.setText(DateFormatter.formatTime(data.addtime) + "·");
            }
        } else {
            holder.mTvReply.setVisibility(View.GONE);
            holder.mTvUTime.setText(DateFormatter.formatTime(data.addtime));
        }
        // The divider line is hidden on the first row only.
        holder.mTvLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);


        // Unread rows (is_new not 0) use different colors for the name and the sentence. Read rows
        // use one shared color for both, the same id that every click handler applies after
        // clearing is_new and that the status "0" step resolves as normalColor.
        int userNameColor = (data.is_new == 0) ? 2131099952 : 2131099804;
        PasswordValidator.setTextColorRes(holder.mTvUName, userNameColor);
        int userAreaColor = (data.is_new == 0) ? 2131099952 : 2131099855;
        PasswordValidator.setTextColorRes(holder.mTvUArea, userAreaColor);

        // Built here but attached only at the end, to mIvUIcon and mTvUName.
        View.OnClickListener avatarClickListener = view -> onAvatarClick(data, holder, position, pageId, view);
        // Name and avatar are set only when user is present. The follow branch and onAvatarClick
        // read data.user directly, so those paths need it to be non-null.
        if (data.user != null) {
            holder.mTvUName.setUserInfo(data.user, false);
            holder.mIvUIcon.setImageUrl(data.user.avatar);
        }

        // Reset the optional views that only some branches turn on. Otherwise a recycled holder
        // could keep a video badge, icon, preview or follow button from its previous message.
        holder.mIvVideo.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);
        holder.mTvAttention.setVisibility(View.GONE);
        holder.mTvContent.setVisibility(View.GONE);
        holder.mIvAttention.setVisibility(View.GONE);

        // The sentence shown in mTvUArea. Each branch appends to it, the status "0" step may add a
        // trailing space and a color span, and the finished builder is handed to mTvUArea at the
        // end.
        DraweeSpanStringBuilder mBuilder = new DraweeSpanStringBuilder();

        // Follow notice: both itemView and the sentence open the follower's user center, and the
        // follow button is bound to data.user. The sentence ends with the follower's fan count, so
        // data.user and data.user.counter must be non-null.
        if ("17".equals(data.type)) { // 关注
            View.OnClickListener followListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    // Sends the uid with target kind "user" and "1" as the fifth argument, the
                    // same values onAvatarClick sends.
                    MessageTracker.trackClick(data.type, data.user.uid, "user", data.id, "1", position);
                    RouteNavigator.toUserCenter(data.user.uid, pageId, null, null, fromAnalysisInfo);
                }
            };
            holder.itemView.setOnClickListener(followListener);
            holder.mTvUArea.setOnClickListener(followListener);
            holder.mTvAttention.setTag(2131364112, data.user);
            holder.mTvAttention.setOnClickListener(attentionClickListener);
            AttentionUtils.bindAttention(holder.mTvAttention, data.user);
            mBuilder.append("被关注数 ").append(String.valueOf(data.user.counter.fans));
        } else if ("12".equals(data.type) ||// 点赞
                "13".equals(data.type) ||//收藏
                "14".equals(data.type) ||//评论
                "15".equals(data.type) ||//回复
                "19".equals(data.type) ||//AT
                "1100".equals(data.type) ||//评论回复
                "1200".equals(data.type) ||//评论AT
                "10".equals(data.type)) {//收藏夹关注
            // Picks at most one preview: an image when pic_url is non-empty, otherwise obj_content
            // as text, otherwise none. The same three-way choice repeats in most branches below,
            // so a change here usually belongs in all of them.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }
            // All three tap targets go through onImageClick, which routes type 10 to the idea book
            // and every other type to the photo detail.
            View.OnClickListener imageListener = view -> onImageClick(data, holder, pageId, position, view);
            holder.itemView.setOnClickListener(imageListener);
            holder.mTvUArea.setOnClickListener(imageListener);
            holder.mIvAttention.setOnClickListener(imageListener);

            // Logged before anything is appended, so the builder part of the message is still
            // empty here.
            LogUtil.debug("getItemViewType", mBuilder.toString() + " --- " + data.type + " --- getItemViewType --- " + data.id);
            // For comments (14) and replies (15), my_publish names to_nick inline. Other pages
            // address the reader, put the content on its own line and pass it to colorContent with
            // is_new.
            if ("12".equals(data.type)) {
                mBuilder.append("赞了你的图片");
            } else if ("13".equals(data.type)) {
                mBuilder.append("收藏了你的图片");
            } else if ("14".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick)
                            .append("的图片：").append(data.content);
                } else {
                    mBuilder.append("评论了你的图片：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("15".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                } else {
                    mBuilder.append("回复了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("19".equals(data.type)) {
                mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
            } else if ("1200".equals(data.type)) {
                mBuilder.append("提到了你");
            } else if ("1100".equals(data.type)) {
                // A reply to a comment names other_user.nick, or "B" when that nick is empty.
                // other_user itself must be non-null.
                mBuilder.append("回复了").append(TextUtils.isEmpty(data.other_user.nick) ? "B" : data.other_user.nick).append("：").append(data.content);
            } else if ("10".equals(data.type)) {// 关注收藏夹
                mBuilder.append("关注了你的收藏夹 ").append(data.idea_book_name);
            }
        } else if ("10022".equals(data.type) ||//赞了你的视频
                "10023".equals(data.type) ||//收藏了你的视频
                "10024".equals(data.type) ||//评论了你的视频
                "10025".equals(data.type) ||//回复了你
                "10029".equals(data.type) ||//在评论中提到了你
                "1002100".equals(data.type) //回复评论
                || "1002200".equals(data.type)) {// 视频内评论
            // Same preview choice as the image group. The video badge is then shown for every type
            // in this group, whatever preview was chosen.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }
            holder.mIvVideo.setVisibility(View.VISIBLE);

            // Every tap target in this group goes through onVideoClick.
            View.OnClickListener listener = view -> onVideoClick(data, holder, position, pageId, view);
            holder.itemView.setOnClickListener(listener);
            holder.mIvAttention.setOnClickListener(listener);
            holder.mTvUArea.setOnClickListener(listener);

            LogUtil.debug("getItemViewType", mBuilder.toString() + " --- " + data.type + " --- getItemViewType --- " + data.id);

            if ("10022".equals(data.type)) {
                mBuilder.append("赞了你的视频");
            } else if ("10023".equals(data.type)) {
                mBuilder.append("收藏了你的视频");
            } else if ("10024".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick)
                            .append("的视频：").append(data.content);
                } else {
                    mBuilder.append("评论了你的视频：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("10025".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                } else {
                    mBuilder.append("回复了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("10029".equals(data.type)) {//在评论中提到你
                mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
            } else if ("1002200".equals(data.type)) {//视频内评论 提到了
                mBuilder.append("提到了你");
            } else if ("1002100".equals(data.type)) {//视频评论回复
                mBuilder.append("回复了").append(TextUtils.isEmpty(data.other_user.nick) ? "B" : data.other_user.nick).append("：").append(data.content);
            }

        } else if ("72".equals(data.type) ||//赞了你的动态
                "74".equals(data.type) ||//评论了你的动态
                "75".equals(data.type)) {//回复了你
            // For feed-post notices the image view is shown and pic_url loaded unconditionally.
            // The text preview stays hidden from the reset above.
            holder.mIvAttention.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            View.OnClickListener moodClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    // Opens the post detail by signet_id. For comments (74) and replies (75) it
                    // then also opens the comment screen, choosing the reply form when root_id is
                    // set.
                    MessageTracker.trackClick(data.type, data.signet_id, "adsA", data.id, "2", position);
                    RouterHelper.toSignetDetail(pageId, (FeedSignetInfo) null, data.signet_id, fromAnalysisInfo);
                    if ("74".equals(data.type) || "75".equals(data.type)) {
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.signet_id, false, "17", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.signet_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    }
                }
            };
            holder.itemView.setOnClickListener(moodClickListener);
            holder.mTvUArea.setOnClickListener(moodClickListener);
            holder.mIvAttention.setOnClickListener(moodClickListener);
            if ("72".equals(data.type)) {
                mBuilder.append("赞了你的动态");
            } else if ("74".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick)
                            .append("的动态：").append(data.content);
                } else {
                    mBuilder.append("评论了你的动态：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("75".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                } else {
                    mBuilder.append("回复了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            }
        } else if ("81".equals(data.type) ||// 赞了你在图片下的评论
                "82".equals(data.type) ||// 赞了你在整屋下的评论
                "83".equals(data.type) ||// 赞了你在指南下的评论
                "85".equals(data.type) ||// 赞了你在文章下的评论
                "87".equals(data.type)) {// 赞了你在动态下的评论
            // Likes on the reader's comments show no image. Each type opens a different detail by
            // obj_id: 81 toPhotoDetail, 82 toArticleDetail, 83 toGuideDetail, 85 toBlankDetail and
            // 87 toSignetDetail. It then opens the comment screen with that type's own category
            // string.
            holder.mIvAttention.setVisibility(View.GONE);
            View.OnClickListener commentLikeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    if ("81".equals(data.type)) {
                        MessageTracker.trackClick(data.type, data.obj_id, "note", data.id, "2", position);
                        RouteNavigator.toPhotoDetail(data.obj_id, (PhotoListInfo) null, false, pageId, fromAnalysisInfo);
                        // The root_id rule used throughout: an empty root_id opens
                        // toCommentPublish, otherwise toReplyCommentPublish gets root_id and
                        // cmtId.
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "11", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    } else if ("82".equals(data.type)) {
                        MessageTracker.trackClick(data.type, data.obj_id, "article", data.id, "2", position);
                        RouteNavigator.toArticleDetail(pageId, null, data.obj_id, fromAnalysisInfo, false);
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "12", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    } else if ("83".equals(data.type)) {
                        MessageTracker.trackClick(data.type, data.obj_id, "guide", data.id, "2", position);
                        RouteNavigator.toGuideDetail(pageId, data.obj_id, fromAnalysisInfo);
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "13", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    } else if ("85".equals(data.type)) {
                        MessageTracker.trackClick(data.type, data.obj_id, "blank", data.id, "2", position);
                        RouteNavigator.toBlankDetail(pageId, data.obj_id, false, fromAnalysisInfo);
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "15", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    } else if ("87".equals(data.type)) {
                        MessageTracker.trackClick(data.type, data.obj_id, "adsA", data.id, "2", position);
                        RouterHelper.toSignetDetail(pageId, (FeedSignetInfo) null, data.obj_id, fromAnalysisInfo);
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "17", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    }
                }
            };
            holder.itemView.setOnClickListener(commentLikeListener);
            holder.mTvUArea.setOnClickListener(commentLikeListener);
            holder.mIvAttention.setOnClickListener(commentLikeListener);
            // One fixed sentence serves all five types, with the comment content on the same line
            // and no colorContent call.
            mBuilder.append("赞了你的评论：").append(data.content);
        } else if ("11".equals(data.type)) {// 发布了图片
            // A published photo shows its image and opens the photo by photo_id from every tap
            // target. It records no tracking event.
            holder.mIvAttention.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            View.OnClickListener photoListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    RouteNavigator.toPhotoDetail(data.photo_id, (PhotoListInfo) null, false, pageId, fromAnalysisInfo);
                }
            };
            holder.itemView.setOnClickListener(photoListener);
            holder.mIvAttention.setOnClickListener(photoListener);
            holder.mTvUArea.setOnClickListener(photoListener);
            mBuilder.append("发布了的图片");
        } else if ("41".equals(data.type) ||// 话题赞了你的回答
                "42".equals(data.type) ||// 话题收藏了你的回答
                "43".equals(data.type) ||// 评论了你的回答
                "44".equals(data.type) ||// 回复了你
                "84".equals(data.type) ||// 赞了你的评论
                "49".equals(data.type) ||// 在话题评论中提到了你
                "4200".equals(data.type) || //话题评论回复提到了你
                "4100".equals(data.type)) {// 话题评论回复
            // Same preview choice as the other groups, applied to topic answers and their
            // comments.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }
            // Clears the unread state, then opens the detail by obj_id. Only 43, 44, 49 and 84 go
            // on to open the comment screen.
            View.OnClickListener qusetionClickListener = v -> {
                if (data.is_new == 1) {
                    data.is_new = 0;
                    PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                    PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                }
                if ("41".equals(data.type)
                        || "42".equals(data.type)
                        || "43".equals(data.type)
                        || "44".equals(data.type)
                        || "84".equals(data.type)
                        || "49".equals(data.type)
                        || "4200".equals(data.type)
                        || "4100".equals(data.type)
                        ) {
                    RouteNavigator.toPhotoDetail(data.obj_id, (PhotoListInfo) null, "10014".equals(data.type) || "10015".equals(data.type), pageId, fromAnalysisInfo);
                    if ("43".equals(data.type)
                            || "44".equals(data.type)
                            || "49".equals(data.type)
                            || "84".equals(data.type)) {
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "14", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    }
                }
            };

            holder.itemView.setOnClickListener(qusetionClickListener);
            holder.mTvUArea.setOnClickListener(qusetionClickListener);
            holder.mIvAttention.setOnClickListener(qusetionClickListener);

            // data.type cannot be null here, because one of the equals checks above matched, so
            // the string switch cannot throw NullPointerException. 41 and 42 pass the topic title
            // and question_id to linkTopic after appending the title to the builder.
            switch (data.type) {
                case "41"://赞了你在话题 %s 下的回答
                    mBuilder.append("赞了你在话题 ").append(data.question_title).append(" 下的回答");
                    PasswordValidator.linkTopic(mBuilder, data.question_title, data.question_id, fromAnalysisInfo);
                    break;
                case "42"://收藏了你在话题 %s 下的回答
                    mBuilder.append("收藏了你在话题 ").append(data.question_title).append(" 下的回答");
                    PasswordValidator.linkTopic(mBuilder, data.question_title, data.question_id, fromAnalysisInfo);
                    break;
                case "43"://评论了你的回答
                    if ("my_publish".equals(pageType)) {
                        mBuilder.append("评论了").append(data.to_nick).append("的回答：").append(data.content);
                    } else {
                        mBuilder.append("评论了你的回答：").append("\n").append(data.content);
                        PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                    }
                    break;
                case "44"://回复了你
                    if ("my_publish".equals(pageType)) {
                        mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                    } else {
                        mBuilder.append("回复了你：").append("\n").append(data.content);
                        PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                    }
                    break;
                case "84"://赞了你的评论
                    mBuilder.append("赞了你的评论：").append(data.content);
                    break;
                case "49"://在评论中提到了你
                    mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                    break;
                case "4200"://评论回复中提到了你
                    mBuilder.append("在评论中提到了你");
                    break;
                case "4100"://回复了xxx的评论
                    // Unlike 1100, this reads other_user.nick with no fallback, so other_user must
                    // be non-null.
                    mBuilder.append("回复了").append(data.other_user.nick).append("：").append(data.content);
                    break;
                default:
                    break;
            }
        } else if ("34".equals(data.type) ||// 指南评论
                "35".equals(data.type) ||// 指南评论回复
                "39".equals(data.type)) {// 指南评论中提到了你
            // Same preview choice, applied to comments on guides, which open by guide_id rather
            // than obj_id.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }

            // Row and sentence taps clear the unread state, open the guide, then open the comment
            // screen in plain or reply form depending on root_id.
            View.OnClickListener guideListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    MessageTracker.trackClick(data.type, data.guide_id, "guide", data.id, "2", position);
                    RouteNavigator.toGuideDetail(pageId, data.guide_id, fromAnalysisInfo);
                    if (TextUtils.isEmpty(data.root_id)) {
                        RouteNavigator.toCommentPublish(pageId, data.guide_id, false, "13", fromAnalysisInfo, data.cmtId);
                    } else {
                        RouteNavigator.toReplyCommentPublish(pageId, data.guide_id, data.root_id, data.cmtId, fromAnalysisInfo);
                    }
                }
            };
            holder.itemView.setOnClickListener(guideListener);
            holder.mTvUArea.setOnClickListener(guideListener);
            // The preview image has its own listener. It leaves is_new untouched and opens the
            // plain comment screen whatever root_id holds.
            holder.mIvAttention.setOnClickListener(v -> {
                MessageTracker.trackClick(data.type, data.guide_id, "guide", data.id, "2", position);
                RouteNavigator.toGuideDetail(pageId, data.guide_id, fromAnalysisInfo);
                RouteNavigator.toCommentPublish(pageId, data.guide_id, false, "13", fromAnalysisInfo, data.cmtId);
            });

            if ("34".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick).append("的指南：").append(data.content);
                } else {
                    mBuilder.append("评论了你的指南：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("35".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                } else {
                    mBuilder.append("回复了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("33".equals(data.type)) {
                mBuilder.append("收藏了你的指南").append(data.guide_title);
            } else if ("32".equals(data.type)) {
                mBuilder.append("赞了你的指南").append(data.guide_title);
            } else if ("39".equals(data.type)) {
                mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
            }
        } else if ("54".equals(data.type) ||// 文章评论了你的文章
                "55".equals(data.type) ||// 文章回复了你在文章
                "59".equals(data.type) ||// 在文章评论中提到了你
                "5100".equals(data.type) ||// 文章回复
                "53".equals(data.type) ||// 文章收藏了你的文章
                "52".equals(data.type)) {// 文章赞了你的文章
            // Same preview choice, applied to blank_id content.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }
            // On a row or sentence tap, 54, 55 and 59 open the detail and then the comment screen,
            // and 53 opens only the detail. 52 and 5100 only record the tap.
            View.OnClickListener blankListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    MessageTracker.trackClick(data.type, data.blank_id, "blank", data.id, "2", position);
                    if ("54".equals(data.type) || "55".equals(data.type) || "59".equals(data.type)) {
                        RouteNavigator.toBlankDetail(pageId, data.blank_id, false, fromAnalysisInfo);
                        RouteNavigator.toCommentPublish(pageId, data.blank_id, false, "15", fromAnalysisInfo, data.cmtId);
                    } else if ("53".equals(data.type)) {
                        RouteNavigator.toBlankDetail(pageId, data.blank_id, false, fromAnalysisInfo);
                    }
                }
            };
            holder.itemView.setOnClickListener(blankListener);
            holder.mTvUArea.setOnClickListener(blankListener);
            // The preview image opens the detail for every type in the group. For 54, 55 and 5100
            // it then opens the comment screen, in reply form when root_id is set.
            View.OnClickListener blankCommentListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    MessageTracker.trackClick(data.type, data.blank_id, "blank", data.id, "2", position);
                    RouteNavigator.toBlankDetail(pageId, data.blank_id, false, fromAnalysisInfo);
                    if ("54".equals(data.type)
                            || "55".equals(data.type)
                            || "5100".equals(data.type)) {
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.blank_id, false, "15", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.blank_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    }
                }
            };
            holder.mIvAttention.setOnClickListener(blankCommentListener);
            if ("54".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick).append("的文章：").append(data.content);
                } else {
                    mBuilder.append("评论了你的文章：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("55".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                } else {
                    mBuilder.append("回复了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("53".equals(data.type)) {
                mBuilder.append("收藏了你的文章");
            } else if ("52".equals(data.type)) {
                mBuilder.append("赞了你的文章");
            } else if ("59".equals(data.type)) {
                mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
            } else if ("5100".equals(data.type)) {
                mBuilder.append("回复了").append(data.other_user.nick).append("：").append(data.content);
            }
        } else if ("10012".equals(data.type) || // 赞了你在话题下的回答
                "10013".equals(data.type) || // 收藏了你在话题下的回答
                "10014".equals(data.type) || // 评论了你的回答
                "10015".equals(data.type) || // 回复了你
                "10011".equals(data.type) || // 赞了你的评论
                "10019".equals(data.type) || // 在话题评论中提到了你
                "1001100".equals(data.type) || // 话题回复
                "1001200".equals(data.type)) { // 话题回复提到了你
            // The video badge follows is_video only when an image preview is shown. Otherwise it
            // stays hidden from the reset.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                holder.mIvVideo.setVisibility(data.is_video == 1 ? View.VISIBLE : View.GONE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else {
                if (!TextUtils.isEmpty(data.obj_content)) {
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    holder.mIvAttention.setVisibility(View.GONE);
                    holder.mTvContent.setText(data.obj_content);

                } else {
                    holder.mTvContent.setVisibility(View.GONE);
                    holder.mIvAttention.setVisibility(View.GONE);
                }
            }

            // Mentions (10019, 1001200) never show a preview; this overrides the choice just made.
            if ("10019".equals(data.type) ||
                    "1001200".equals(data.type)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }

            // Opens the detail by obj_id. Its third argument is true only for 10014 and 10015.
            // 10014, 10015, 10019 and 10011 then open the comment screen, in reply form when
            // root_id is set.
            View.OnClickListener qusetionCommentLisntener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }

                    if ("10012".equals(data.type) || "10013".equals(data.type)
                            || "10014".equals(data.type) || "10015".equals(data.type)
                            || "10011".equals(data.type) || "10019".equals(data.type)
                            || "1001200".equals(data.type) || "1001100".equals(data.type)) {
                        MessageTracker.trackClick(data.type, data.obj_id, "note", data.id, "2", position);
                        RouteNavigator.toPhotoDetail(data.obj_id, (PhotoListInfo) null, "10014".equals(data.type) || "10015".equals(data.type), pageId, fromAnalysisInfo);
                        if ("10014".equals(data.type) || "10015".equals(data.type)
                                || "10019".equals(data.type) || "10011".equals(data.type)) {
                            if (TextUtils.isEmpty(data.root_id)) {
                                RouteNavigator.toCommentPublish(pageId, data.obj_id, false, "14", fromAnalysisInfo, data.cmtId);
                            } else {
                                RouteNavigator.toReplyCommentPublish(pageId, data.obj_id, data.root_id, data.cmtId, fromAnalysisInfo);
                            }
                        }
                    }
                }
            };
            holder.itemView.setOnClickListener(qusetionCommentLisntener);
            holder.mTvUArea.setOnClickListener(qusetionCommentLisntener);
            holder.mIvAttention.setOnClickListener(qusetionCommentLisntener);

            // The same non-null reasoning as the earlier switch applies. 10012 and 10013 link the
            // topic title, and 1001100 needs a non-null other_user.
            switch (data.type) {
                case "10012":
                    mBuilder.append("赞了你在话题 ").append(data.question_title).append(" 下的回答");
                    PasswordValidator.linkTopic(mBuilder, data.question_title, data.question_id, fromAnalysisInfo);
                    break;
                case "10013":
                    mBuilder.append("收藏了你在话题 ").append(data.question_title).append(" 下的回答");
                    PasswordValidator.linkTopic(mBuilder, data.question_title, data.question_id, fromAnalysisInfo);
                    break;
                case "10014":
                    if ("my_publish".equals(pageType)) {
                        mBuilder.append("评论了").append(data.to_nick).append("的回答：").append(data.content);
                    } else {
                        mBuilder.append("评论了你的回答：").append("\n").append(data.content);
                        PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                    }
                    break;
                case "10015":
                    if ("my_publish".equals(pageType)) {
                        mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                    } else {
                        mBuilder.append("回复了你：").append("\n").append(data.content);
                        PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                    }
                    break;
                case "10011":
                    mBuilder.append("赞了你的评论：").append(data.content);
                    break;
                case "10019":
                    mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                    break;
                case "1001200":
                    mBuilder.append("在评论中提到了你");
                    break;
                case "1001100":
                    mBuilder.append("回复了").append(data.other_user.nick).append("：").append(data.content);
                    break;
                default:
                    break;
            }
        } else if ("24".equals(data.type) ||// 文章评论了你的整屋
                "25".equals(data.type) ||// 文章回复了你在文章
                "29".equals(data.type) ||// 在文章中提到了你
                "2100".equals(data.type) ||// 文章回复
                "23".equals(data.type) ||// 文章收藏了你的整屋
                "22".equals(data.type)) {// 文章赞了你的整屋
            // Same preview choice, applied to article_id content.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }
            // On a row or sentence tap, 24, 25 and 29 open the article and then the plain comment
            // screen, and 23 opens only the article. 22 and 2100 only record the tap.
            View.OnClickListener articleListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    MessageTracker.trackClick(data.type, data.article_id, "article", data.id, "2", position);
                    if ("24".equals(data.type) || "25".equals(data.type) || "29".equals(data.type)) {
                        RouteNavigator.toArticleDetail(pageId, null, data.article_id, fromAnalysisInfo, false);
                        RouteNavigator.toCommentPublish(pageId, data.article_id, false, "12", fromAnalysisInfo, data.cmtId);
                    } else if ("23".equals(data.type)) {
                        RouteNavigator.toArticleDetail(pageId, null, data.article_id, fromAnalysisInfo, false);
                    }
                }
            };
            holder.itemView.setOnClickListener(articleListener);
            holder.mTvUArea.setOnClickListener(articleListener);

            // The preview image clears the unread state, records the tap and opens the article
            // before its type test.
            View.OnClickListener articleCommentListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.is_new == 1) {
                        data.is_new = 0;
                        PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                        PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                    }
                    MessageTracker.trackClick(data.type, data.article_id, "article", data.id, "2", position);
                    RouteNavigator.toArticleDetail(pageId, null, data.article_id, fromAnalysisInfo, false);
                    if ("24".endsWith(data.type) || "25".endsWith(data.type) || "2100".endsWith(data.type)) {
                        if (TextUtils.isEmpty(data.root_id)) {
                            RouteNavigator.toCommentPublish(pageId, data.article_id, false, "12", fromAnalysisInfo, data.cmtId);
                        } else {
                            RouteNavigator.toReplyCommentPublish(pageId, data.article_id, data.root_id, data.cmtId, fromAnalysisInfo);
                        }
                    }
                }
            };
            holder.mIvAttention.setOnClickListener(articleCommentListener);
            if ("24".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick).append("的整屋：").append(data.content);
                } else {
                    mBuilder.append("评论了你的整屋：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("25".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
                } else {
                    mBuilder.append("回复了你：").append("\n").append(data.content);
                    PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
                }
            } else if ("23".equals(data.type)) {
                mBuilder.append("收藏了你的整屋");
            } else if ("22".equals(data.type)) {
                mBuilder.append("赞了你的整屋");
            } else if ("29".equals(data.type)) {
                mBuilder.append("在评论中提到了你：").append("\n").append(data.content);
                PasswordValidator.colorContent(holder.itemView.getContext(), mBuilder, data.content, data.is_new);
            } else if ("2100".equals(data.type)) {
                mBuilder.append("回复了").append(data.other_user.nick).append("：").append(data.content);
            }
        } else if ("987".equals(data.type) || "988".equals(data.type)) {
            // Same preview choice, for messages that open nothing when tapped.
            if (!TextUtils.isEmpty(data.pic_url)) {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(holder.mIvAttention, data.pic_url);
            } else if (!TextUtils.isEmpty(data.obj_content)) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mIvAttention.setVisibility(View.GONE);
                holder.mTvContent.setText(data.obj_content);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mIvAttention.setVisibility(View.GONE);
            }
            // Clearing the listeners stops a recycled holder from carrying another message's
            // navigation into these rows.
            holder.itemView.setOnClickListener(null);
            holder.mTvUArea.setOnClickListener(null);
            holder.mIvAttention.setOnClickListener(null);
            // only shown with the target's nick on the "my_publish" page
            if ("987".equals(data.type)) {
                if ("my_publish".equals(pageType)) {
                    mBuilder.append("评论了").append(data.to_nick).append("：").append(data.content);
                }
            } else if ("my_publish".equals(pageType)) {
                mBuilder.append("回复了").append(data.to_nick).append("：").append(data.content);
            }
        } else if ("0".equals(data.type)) {// 系统通知
            // System notice: the image is hidden only when pic_url is null.
            holder.mIvAttention.setVisibility(View.VISIBLE);
            String picUrl = data.pic_url;
            if (picUrl != null) {
                BaseHhzImageLoader.loadImage(holder.mIvAttention, picUrl);
            } else {
                holder.mIvAttention.setVisibility(View.GONE);
            }
            // Without a link no listener is set here, so the row keeps whatever listeners the
            // holder already had.
            if (data.link != null) {
                View.OnClickListener linkListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.is_new == 1) {
                            data.is_new = 0;
                            PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
                            PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
                        }
                        String lastPart = data.link.substring(data.link.lastIndexOf(":") + 1);
                        // links carrying a json payload keep everything after the scheme's colon
                        String objId = data.link.contains("{")
                                ? data.link.substring(data.link.indexOf(":", 5) + 1) : lastPart;
                        // The link text picks the route. A guide comment list opens the guide and
                        // its comment screen. Photo-tag and plain-tag links open tag search and
                        // differ only in is_vaild. Anything else goes to LinkRouter. The tap is
                        // recorded after navigating, with objId.
                        if (data.link.contains("hhz://comment-list-guid")) {
                            RouteNavigator.toGuideDetail(pageId, objId, fromAnalysisInfo);
                            RouteNavigator.toCommentPublish(pageId, objId, false, "13", fromAnalysisInfo, data.cmtId);
                        } else if (data.link.contains("hhz://tagtogether_phototag:")) {
                            Statistical statistical = new Statistical();
                            statistical.is_vaild = "0";
                            statistical.keyword = objId;
                            statistical.fromAnalysisInfo.from = "myMessage";
                            RouteNavigator.toTagSearch(pageId, statistical);
                        } else if (data.link.contains("hhz://tagtogether_tag:")) {
                            Statistical statistical = new Statistical();
                            statistical.is_vaild = "1";
                            statistical.keyword = objId;
                            statistical.fromAnalysisInfo.from = "myMessage";
                            RouteNavigator.toTagSearch(pageId, statistical);
                        } else {
                            LinkRouter.openLink(view.getContext(), data.link, "", null, null);
                        }
                        MessageTracker.trackClick(data.type, objId, "sysNotice", data.id, "2", position);
                    }
                };
                holder.mIvAttention.setOnClickListener(linkListener);
                holder.mTvUArea.setOnClickListener(linkListener);
                holder.itemView.setOnClickListener(linkListener);
            }
            // The sentence is the notice text exactly as it was sent.
            mBuilder.append(data.msg);
        }
        // Rows with status "0" get a color span over their content. A trailing space is added to
        // the builder and to a copy of data.content so the searched text matches the end of the sentence.
        // Example: text 回复了你： plus a newline and hi, with content hi, is searched for "hi " and
        // found at index 6, so the span runs from 6 to 9.
        if ("0".equals(data.status)) {
            mBuilder.append(" ");
            String content = data.content + " ";
            int indexOf = mBuilder.toString().indexOf(content);
            int normalColor = holder.itemView.getResources().getColor(2131099952);
            int highColor = holder.itemView.getResources().getColor(2131100111);
            LogUtil.debug("getItemViewType", mBuilder.toString() + " --- " + mBuilder.toString().length() + " --- " + indexOf + " --- getItemViewType --- " + indexOf + content.length());
            PasswordValidator.setColorSpan(mBuilder, indexOf, indexOf + content.length(), normalColor, highColor, 2);
        }
        // Emoji are parsed after the status span is applied. LinkMovementMethod is what lets
        // clickable spans in the text receive taps.
        EmojiSpanUtil.parseEmoji(holder.mTvUArea.getContext(), mBuilder);
        holder.mTvUArea.setDraweeSpanStringBuilder(mBuilder);
        holder.mTvUArea.setMovementMethod(LinkMovementMethod.getInstance());

        // Attached after every branch, so the avatar and name go to onAvatarClick for every type.
        holder.mIvUIcon.setOnClickListener(avatarClickListener);
        holder.mTvUName.setOnClickListener(avatarClickListener);
    }

    /**
     * Shared by every tap target of the video group. The detail opens by photo_id when present,
     * otherwise by obj_id; with photo_id empty and obj_id "v1" it opens "v1". Types 10024, 10025,
     * 10029 and 1002100 then open the comment screen with photo_id.
     */
    public void onVideoClick(MessageEntity.MessagesInfo.MessageInfo data, MsgHolder holder, int position, String pageId, View view) {
        if (data.is_new == 1) {
            data.is_new = 0;
            PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
            PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
        }
        String obj_id;
        if (TextUtils.isEmpty(data.photo_id)) {
            obj_id = data.obj_id;
        } else {
            obj_id = data.photo_id;
        }
        MessageTracker.trackClick(data.type, obj_id, "video", data.id, "2", position);
        RouteNavigator.toPhotoDetail(obj_id, (PhotoListInfo) null, false, pageId, fromAnalysisInfo);
        if ("10024".equals(data.type) || "10025".equals(data.type) || "10029".equals(data.type) || "1002100".equals(data.type)) {
            if (TextUtils.isEmpty(data.root_id)) {
                RouteNavigator.toCommentPublish(pageId, data.photo_id, false, "11", fromAnalysisInfo, data.cmtId);
            } else {
                RouteNavigator.toReplyCommentPublish(pageId, data.photo_id, data.root_id, data.cmtId, fromAnalysisInfo);
            }
        }
    }

    /**
     * Clears the unread state for any view. It navigates only when the view's id is one of the two
     * ids bound to mIvUIcon and mTvUName, the only views this adapter gives this listener.
     */
    public void onAvatarClick(MessageEntity.MessagesInfo.MessageInfo data, MsgHolder holder, int position, String pageId, View view) {
        if (data.is_new == 1) {
            data.is_new = 0;
            PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
            PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
        }
        int id = view.getId();
        if (id == 2131362994 || id == 2131365220) {
            MessageTracker.trackClick(data.type, data.user.uid, "user", data.id, "1", position);
            RouteNavigator.toUserCenter(data.user.uid, pageId, null, null, fromAnalysisInfo);
        }
    }

    /**
     * Type 10 opens the idea book by idea_book_id and returns before any tracking. Other types
     * open the detail by photo_id or, when that is empty, by obj_id. Types 14, 15, 19 and 1100
     * then open the comment screen, in reply form when root_id is set.
     */
    public void onImageClick(MessageEntity.MessagesInfo.MessageInfo data, MsgHolder holder, String pageId, int position, View view) {
        if (data.is_new == 1) {
            data.is_new = 0;
            PasswordValidator.setTextColorRes(holder.mTvUName, 2131099952);
            PasswordValidator.setTextColorRes(holder.mTvUArea, 2131099952);
        }
        if ("10".equals(data.type)) {
            IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
            ideaBookInfo.ideabook_id = data.idea_book_id;
            RouteNavigator.toIdeaBookDetail(pageId, ideaBookInfo, "", "", null, 0);
            return;
        }
        String obj_id;
        if (TextUtils.isEmpty(data.photo_id)) {
            obj_id = data.obj_id;
        } else {
            obj_id = data.photo_id;
        }
        MessageTracker.trackClick(data.type, obj_id, "note", data.id, "2", position);
        RouteNavigator.toPhotoDetail(obj_id, (PhotoListInfo) null, false, pageId, fromAnalysisInfo);
        if ("14".equals(data.type) || "15".equals(data.type) || "19".equals(data.type) || "1100".equals(data.type)) {
            if (TextUtils.isEmpty(data.root_id)) {
                RouteNavigator.toCommentPublish(pageId, data.photo_id, false, "11", fromAnalysisInfo, data.cmtId);
            } else {
                RouteNavigator.toReplyCommentPublish(pageId, data.photo_id, data.root_id, data.cmtId, fromAnalysisInfo);
            }
        }
    }

    /**
     * View references for the general row. ButterKnife.bind in the constructor fills every field
     * from the item view, and each id must exist in the layout because the binder looks them up as
     * required views.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(2131362851)
        HhzImageView mIvAttention;
        @BindView(2131362891)
        HhzImageView mIvDestIcon;
        @BindView(2131362994)
        MsgNewView mIvUIcon;
        @BindView(2131362998)
        ImageView mIvVideo;
        @BindView(2131364877)
        AttentionView mTvAttention;
        @BindView(2131364928)
        TextView mTvContent;
        @BindView(2131365010)
        TextView mTvHappenTime;
        @BindView(2131365048)
        TextView mTvLine;
        @BindView(2131365221)
        TextView mTvReply;
        @BindView(2131365218)
        SimpleDraweeSpanTextView mTvUArea;
        @BindView(2131365220)
        UserNameTextView mTvUName;
        @BindView(2131365222)
        TextView mTvUTime;
        @BindView(2131363591)
        View replyBg;

        MsgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View references for the topic-update row, filled the same way. mTvHappenTime is bound but
     * not written by this adapter.
     */
    static class TalkHolder extends RecyclerView.ViewHolder {
        @BindView(2131365010)
        TextView mTvHappenTime;
        @BindView(2131365048)
        TextView mTvLine;
        @BindView(2131365218)
        TextView mTvUArea;
        @BindView(2131365222)
        TextView mTvUTime;

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
