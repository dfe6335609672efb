/*
 * Renders a shared-content card in a chat. The message's data attribute is parsed as JSON into a
 * ShareBean that fills the title, description, cover and video icon, and a tap opens its link
 * through the in-app router. Direction decides the layout and avatar: sent rows use the current
 * user's avatar and show send status, while received one-to-one messages are acknowledged as read.
 * The parsed bean is kept in info so that onBubbleClick can use what onSetUpView loaded.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.entity.ShareBean;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ChatRowCostom extends EaseChatRow {

    private String avatar;

    private IMUserCheckInfo userinfo;

    private TextView tvTitle;
    private TextView tvContent;
    private HhzImageView ivCover;

    private HhzImageView ivAvatar;
    private ImageView ivVideoIcon;
    private ShareBean info;

    /**
     * avatar is the other party's picture, used only on received rows. info supplies the B1 status
     * flag read when a send has failed.
     */
    public ChatRowCostom(Context context, EMMessage message, int position, BaseAdapter adapter, String avatar, IMUserCheckInfo info) {
        super(context, message, position, adapter);
        this.avatar=avatar;
        userinfo=info;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.item_im_row_received_costom : R.layout.item_im_row_sent_costom, this);
    }

    @Override
    protected void onFindViewById() {
        ivAvatar = (HhzImageView) findViewById(R.id.iv_userhead);
        ivCover = (HhzImageView) findViewById(R.id.ivCover);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (TextView) findViewById(R.id.tvContent);
        ivVideoIcon = (ImageView) findViewById(R.id.ivVideoIcon);
    }
    @Override
    public void onSetUpView() {
        if (message.direct() == EMMessage.Direct.SEND) {
            HhzImageLoader.loadImageUrlTo(ivAvatar, JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar());
        } else {
            HhzImageLoader.loadImageUrlTo(ivAvatar, avatar);
        }
        // A missing data attribute parses the empty default, which Gson turns into null, so the
        // card views are left unchanged. The finally block still runs the status handling when
        // parsing throws.
        try {
            Gson gson = new Gson();
             info = gson.fromJson(message.getStringAttribute("data", ""),ShareBean.class);
            updateCostomView(info);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            handleTextMessage();
        }
    }

    private void updateCostomView(ShareBean info) {
        if (info != null) {
            tvTitle.setText(info.title);
            tvContent.setText(info.desc);
            HhzImageLoader.loadImageUrlTo(ivCover, info.cover_img);
            // A show_type of 2 shows the play icon; any other value hides it.
            if (info.show_type==2){
                ivVideoIcon.setVisibility(View.VISIBLE);
            }else {
                ivVideoIcon.setVisibility(View.GONE);
            }
        }
    }
    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            // CREATE shows the status view without progress. FAIL shows it only when B1 is not 1,
            // so with B1 equal to 1 a failed send looks the same as a delivered one.
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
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
        } else {
            // Read receipts go out only for one-to-one chats, and only while the message is not
            // yet marked acked.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        if (info!=null) {
            if (info.link.startsWith("hhz")) {
                if (info.link.startsWith("hhz://answer:")) {
                   info.link = info.link.replace("hhz://answer:", "hhz://photo:");
                }
                InteriorRouter.checkLink(context, info.link, "", null, null);

            } else {
                if (info.link.length() > 0) {
                    InteriorRouter.checkLink(context, "hhz://photo:" + info.link, "", null, null);
                }
            }
        }
    }
}
