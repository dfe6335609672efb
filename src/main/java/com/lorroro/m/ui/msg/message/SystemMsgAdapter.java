/*
 * Shows system messages in a RecyclerView with two row kinds, a plain text row with the sender and
 * a photo card, plus one footer row. getItemViewType asks the base adapter first. For the value
 * 9799, which this code treats as a content row, it returns 1 when the message has an image or a
 * title and 2 otherwise. createItemViewHolder turns 1 into MsgPhotoFloatHolder and any other type
 * into MsgHolder, and onBindViewHolder dispatches on the holder's class. Both bind methods tag the
 * clickable views with the message and its adapter position, so the one listener given to the
 * constructor can read the data from the clicked view.
 */
package com.lorroro.m.ui.msg.message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsaravideo.R;
import com.entity.HZUserInfo;
import com.entity.SystemMsgEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.base.widget.textview.CustomUrlSpan;
import com.lorroro.m.stat.StatHelper;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.UrlMovementMethod;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.alvolia.commonui.widget.textview.HhzTextView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class SystemMsgAdapter extends BaseMultipleItemAdapter {
    private List<SystemMsgEntity.MsgListBean> msgList;
    private View.OnClickListener clickListener;

    public SystemMsgAdapter(Context context, List<SystemMsgEntity.MsgListBean> msgList, View.OnClickListener listener) {
        super(context);
        this.msgList = msgList;
        // A single footer row: createBottomViewHolder builds it, and onBindViewHolder skips it, so
        // it never reads msgList.
        this.footerCount = 1;
        this.clickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, including 2, gets the text row; both holders receive
        // clickListener for the row and one inner view.
        if(viewType == 1) {
            return new MsgPhotoFloatHolder(inflater.inflate(2131559630, parent, false), clickListener);
        } else {
            return new MsgHolder(inflater.inflate(2131559218, parent, false), clickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int superViewType = super.getItemViewType(position);
        if (superViewType == 9799) {
            // Example: with headerCount 1, position 3 reads msgList index 2. A message with img ""
            // and title "" returns 2; one with only a title returns 1.
            int index = position - headerCount;
            SystemMsgEntity.MsgListBean grade = msgList.get(index);
            // 1: 带图片或标题的卡片；2: 纯文本消息
            return TextUtils.isEmpty(grade.img) && TextUtils.isEmpty(grade.title) ? 2 : 1;
        }
        return superViewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no entry in msgList; returning here keeps index from running past the end
        // of the list.
        if (holder instanceof BottomViewHolder) return;
        int index = position - headerCount;
        SystemMsgEntity.MsgListBean msgListBean = msgList.get(index);
        if(holder instanceof MsgPhotoFloatHolder) {
            bindPhotoFloatHolder((MsgPhotoFloatHolder) holder, msgListBean, position);
        } else if(holder instanceof  MsgHolder) {
            bindMsgHolder((MsgHolder) holder, msgListBean, position);
        }
    }

    @Override
    public int getContentItemCount() {
        // Only messages are counted here; headerCount and footerCount are kept as separate fields.
        return msgList.size();
    }

    /**
     * Parses html_detail with Html.fromHtml and sets UrlMovementMethod on the view. It then passes
     * the view and l to CustomUrlSpan.replaceLinks; both callers give an l that opens the tapped
     * link through LinkRouter.
     */
    public void setHtmlText(final TextView target, String html_detail, CustomUrlSpan.UrlClickListener l) {
        target.setText(Html.fromHtml(html_detail));
        target.setMovementMethod(UrlMovementMethod.getInstance());
        CustomUrlSpan.replaceLinks(target, l);
    }

    private void loadPhoto(HhzImageView imageView, String url) {
        // Sizes the view from the width and height that BitmapUtils reads from the url, with 40dp
        // converted to pixels as the last argument. Only then does it make the view visible and
        // start the load.
        DensityUtil.setImageSize(imageView, BitmapUtils.getImageWidth(url), BitmapUtils.getImageHeight(url), DensityUtil.dp2px(imageView.getContext(), 40.0F));
        imageView.setVisibility(View.VISIBLE);
        BaseHhzImageLoader.loadImage(imageView, url);
    }

    /**
     * Text row: its bound fields are filled by ButterKnife.bind, so they are null until the
     * constructor has called it.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        HhzTextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_avatar)
        HhzImageView mIvAvatar;

        MsgHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(listener);
            // mTvContent gets the same listener as the row; bindMsgHolder tags both views with the
            // message and position, so the listener can read them from whichever one was clicked.
            mTvContent.setOnClickListener(listener);
        }
    }

    private void bindMsgHolder(MsgHolder holder, SystemMsgEntity.MsgListBean msgListBean, int position) {
        // Runs on every bind, so a row scrolled back into view records its statSign again.
        StatHelper.recordSign(msgListBean.statSign);
        holder.itemView.setTag(R.id.tag_data, msgListBean);
        holder.mTvContent.setTag(R.id.tag_data, msgListBean);
        // tag_index holds the adapter position, which includes headerCount, not the msgList index.
        holder.itemView.setTag(R.id.tag_index, position);
        holder.mTvContent.setTag(R.id.tag_index, position);
        HZUserInfo userInfo = msgListBean.send_user_info;
        // Without send_user_info, the name is cleared and the avatar is hidden.
        if (userInfo != null) {
            holder.mTvName.setText(userInfo.nick);
            holder.mIvAvatar.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(holder.mIvAvatar, msgListBean.send_user_info.avatar);
        } else {
            holder.mTvName.setText("");
            // INVISIBLE keeps the avatar's space, so rows with and without a sender keep the same
            // layout.
            holder.mIvAvatar.setVisibility(View.INVISIBLE);
        }

        setHtmlText(holder.mTvContent, msgListBean.html_detail, (link, text) -> {
            LinkRouter.openLink(holder.mTvContent.getContext(), link, "", null, null);
        });
        holder.mTvTime.setText(CountDownUtils.formatTime(msgListBean.send_time));
    }

    /**
     * Photo card row; mTvUArea shows html_detail and, like the row itself, receives the click
     * listener and the same tags.
     */
    static class MsgPhotoFloatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame_photo)
        FrameLayout mFramePhoto;
        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;
        @BindView(R.id.iv_celebrate_img)
        ImageView mIvCelebrateImg;
        @BindView(R.id.tv_float)
        TextView mTvFloat;
        @BindView(R.id.rela_float)
        RelativeLayout mRelaFloat;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_area)
        HhzTextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.rl_detail)
        RelativeLayout mRlDetail;

        MsgPhotoFloatHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(listener);
            mTvUArea.setOnClickListener(listener);
        }
    }

    /**
     * Holders are reused, so each visibility check below sets both states; dropping a branch would
     * leave the previous message's state on the recycled views.
     */
    private void bindPhotoFloatHolder(MsgPhotoFloatHolder holder, SystemMsgEntity.MsgListBean msgListBean, int position) {
        StatHelper.recordSign(msgListBean.statSign);
        holder.itemView.setTag(R.id.tag_data, msgListBean);
        holder.mTvUArea.setTag(R.id.tag_data, msgListBean);
        holder.itemView.setTag(R.id.tag_index, position);
        holder.mTvUArea.setTag(R.id.tag_index, position);
        if (!TextUtils.isEmpty(msgListBean.img)) {
            holder.mFramePhoto.setVisibility(View.VISIBLE);
            // Each visibility change is also passed to VdsAgent.onSetViewVisibility with the same
            // value.
            VdsAgent.onSetViewVisibility(holder.mFramePhoto, View.VISIBLE);
            loadPhoto(holder.mIvPhoto, msgListBean.img);
            // The float overlay is decided only when there is an image; with img empty, only the
            // frame is hidden and mRelaFloat keeps whatever state it last had.
            if (!TextUtils.isEmpty(msgListBean.float_text)) {
                holder.mRelaFloat.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mRelaFloat, View.VISIBLE);
                holder.mTvFloat.setText(msgListBean.float_text);
            } else {
                holder.mRelaFloat.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mRelaFloat, View.GONE);
            }
        } else {
            holder.mFramePhoto.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mFramePhoto, View.GONE);
        }
        if (!TextUtils.isEmpty(msgListBean.title)) {
            holder.mTvUName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvUName, View.VISIBLE);
            holder.mTvUName.setText(msgListBean.title);
        } else {
            holder.mTvUName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvUName, View.GONE);
        }
        if (!TextUtils.isEmpty(msgListBean.html_detail)) {
            holder.mTvUArea.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvUArea, View.VISIBLE);
            setHtmlText(holder.mTvUArea, msgListBean.html_detail, (link, text) -> {
                LinkRouter.openLink(holder.mTvUArea.getContext(), link, "", null, null);
            });
        } else {
            holder.mTvUArea.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvUArea, View.GONE);
        }
        // The cast needs mFramePhoto's layout params to be LinearLayout.LayoutParams; any other
        // type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) holder.mFramePhoto.getLayoutParams());
        // Example: title "" and html_detail "" hide both texts, so the frame's bottom margin is 0;
        // if either one is shown, the frame gets 15dp below it. This reads the visibilities set
        // just above, so it must stay after them.
        if(holder.mTvUName.getVisibility() == View.GONE && holder.mTvUArea.getVisibility() == View.GONE) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(holder.mFramePhoto.getContext(), 15.0F));
        }
        holder.mTvUTime.setText(CountDownUtils.formatTime(msgListBean.send_time));

        // mRlDetail is only shown or hidden here; a tap on the row still goes to the row's
        // listener, which gets the message, link included, from tag_data.
        if (!TextUtils.isEmpty(msgListBean.link)) {
            holder.mRlDetail.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mRlDetail, View.VISIBLE);
        } else {
            holder.mRlDetail.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRlDetail, View.GONE);
        }
    }

}
