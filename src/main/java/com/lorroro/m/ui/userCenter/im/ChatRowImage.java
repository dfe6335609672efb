/*
 * Renders one image message in the chat list, choosing the received or sent layout by message
 * direction. Views are bound in onFindViewById, then onSetUpView loads the picture and avatar and
 * hands off to handleTextMessage. That method shows delivery state for sent messages and sends a
 * read receipt for received ones. The imgBody field is set only in onSetUpView, so the click
 * handler checks it before opening the full-screen viewer.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.facebook.drawee.generic.RoundingParams;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * 聊天消息 图片
 *
 */
public class ChatRowImage extends EaseChatRow{

    private EMImageMessageBody imgBody;
    private String avatar;
    protected HhzImageView imageView;
    private IMUserCheckInfo userinfo;
    private HhzImageView ivAvatar;

    /**
     * avatar is used only for received messages, because sent rows take the current user's avatar
     * from the application cache. userInfo is read only when a sent message is in FAIL state.
     */
    public ChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter, String avatar, IMUserCheckInfo userInfo){
		super(context, message, position, adapter);
		this.avatar = avatar;
		this.userinfo = userInfo;
	}

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_im_row_received_picture : R.layout.item_im_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (HhzImageView) findViewById(R.id.image);
        ivAvatar = (HhzImageView) findViewById(R.id.iv_userhead);
        imageView.setOnClickListener((v)-> onClick());
        RoundingParams roundingParams;
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // Fresco takes corner radii as top-left, top-right, bottom-right, bottom-left. A
            // received bubble therefore gets a square bottom-left corner, and the sent case below
            // gets a square bottom-right corner.
            roundingParams =  RoundingParams.fromCornersRadii(DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 0));
        } else {
            roundingParams =  RoundingParams.fromCornersRadii(DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 6));
        }
        imageView.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    protected void onSetUpView() {
        imgBody = (EMImageMessageBody) message.getBody();
        if (message.direct() == EMMessage.Direct.SEND) {
            // Sent images load from the local path with the file scheme prefixed, and received
            // ones load from the remote URL. Both calls pass a size of 70dp converted to pixels.
            String url = "file://" + imgBody.getLocalUrl();
            HhzImageLoader.loadImageUrlWithListner(imageView, url, DensityUtil.dip2px(context, 70));
            HhzImageLoader.loadImageUrlTo(ivAvatar, JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar());
        } else {
            String url = imgBody.getRemoteUrl();
            HhzImageLoader.loadImageUrlWithListner(imageView, url, DensityUtil.dip2px(context, 70));
            HhzImageLoader.loadImageUrlTo(ivAvatar, avatar);
            setMessageReceiveCallback();
        }
        handleTextMessage();
    }

    protected void handleTextMessage(){
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            // CREATE keeps the status icon visible with no spinner, SUCCESS hides both, and
            // INPROGRESS shows only the spinner. Any other status leaves both views as they were.
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(GONE);
                    statusView.setVisibility(VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(GONE);
                    statusView.setVisibility(GONE);
                    break;
                case FAIL:
                    // On failure the status icon is shown unless the check info's B1 value equals
                    // 1, in which case both views stay hidden.
                    if (userinfo.currentUserStatus.B1 != 1) {
                        statusView.setVisibility(View.VISIBLE);
                    }else {
                        statusView.setVisibility(View.GONE);
                    }
                    progressBar.setVisibility(GONE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        } else {
            // A read receipt is sent only for one-to-one chats and only while the message isn't
            // yet acknowledged. A HyphenateException is printed and otherwise ignored, so binding
            // the row carries on.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }


    @Override
    protected void onUpdateView() {
        // Refreshes the whole list, not just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }

    private void onClick() {
        // Always opens the remote URL, for sent images too. Nothing happens if the row hasn't been
        // set up yet.
        if (imgBody != null) ImgActivity.LaunchImgActivity(context, imgBody.getRemoteUrl());
    }
}
