/*
 * Renders one text message in an EaseUI chat list, picking the received or the sent layout by the
 * message's direction. EaseChatRow drives the hooks: the layout is inflated, the views are found,
 * then onSetUpView fills the avatar and text. Last, handleTextMessage sets the send status or
 * acknowledges a read. The other side's avatar and the check info come in through the constructor
 * from whoever builds the row.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Chat row for a plain text message, the row CustomChatRowProvider falls back to. Sent and
 * received rows show the avatar and the status the same way as the custom rows.
 */
public class ChatRowText extends EaseChatRow {

    /**
     * Avatar URL of the other side, used only for received rows.
     */
    private String avatar;

    /**
     * Check info whose current status decides whether a failed send shows its icon.
     */
    private IMUserCheckInfo userinfo;

    private TextView tvContent;

    private HhzImageView ivAvatar;

    public ChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter, String avatar, IMUserCheckInfo info) {
        super(context, message, position, adapter);
        this.avatar = avatar;
        userinfo = info;
    }

    @Override
    protected void onInflateView() {
        // Inflating with this as the parent attaches the layout to the row itself.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_im_row_received_message : R.layout.item_im_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        ivAvatar = (HhzImageView) findViewById(R.id.ivUserhead);
        tvContent = (TextView) findViewById(R.id.tvChatContent);
    }

    @Override
    public void onSetUpView() {
        if (message.direct() == EMMessage.Direct.SEND) {
            // Sent rows take the logged-in user's avatar from the app's cache instead of the
            // constructor value.
            HhzImageLoader.loadImageUrlTo(ivAvatar, JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar());
        } else {
            HhzImageLoader.loadImageUrlTo(ivAvatar, avatar);
        }
        // The body is cast to a text body, so the row expects a text message.
        tvContent.setText(((EMTextMessageBody) message.getBody()).getMessage());
        handleTextMessage();
    }

    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            // Hooks the row to the message's send callback before the status views are set from
            // the current status.
            setMessageSendCallback();
            switch (message.status()) {
                // A created message that is not yet sent shows the status icon with no spinner.
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    // As in the custom rows: the status icon shows unless B1 is 1.
                    if (userinfo.currentUserStatus.B1 != 1) {
                        statusView.setVisibility(View.VISIBLE);
                    } else {
                        statusView.setVisibility(View.GONE);
                    }
                    progressBar.setVisibility(View.GONE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list, not just this row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Taps on the bubble do nothing here.
     */
    @Override
    protected void onBubbleClick() {
    }
}
