package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationRecyclerViewAdapter;
import com.lorroro.m.databinding.HhzEaseRowChatHistoryBinding;
import com.lorroro.m.entity.IMUserInfo;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

/**
 * The Easemob conversation rows: the partner's name and avatar from EaseUserUtils (the IM user
 * name until the profile comes), the last text and the unread count. A tap or long tap hands the
 * row's position in the list to the listener; the header and the trailing row are the given views.
 */
public class CustomIMAdapter extends EaseConversationRecyclerViewAdapter {

    public interface OnClickViewListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    private final Context context;
    private final View headerView;
    private final View bottomView;
    private final OnClickViewListener listener;

    public CustomIMAdapter(List<EMConversation> objects, Context context, View headerView, OnClickViewListener listener, View bottomView) {
        super(objects, context);
        this.context = context;
        this.headerView = headerView;
        this.listener = listener;
        this.bottomView = bottomView;
    }

    @Override
    public int getContentItemCount() {
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int index) {
        return new RecyclerView.ViewHolder(headerView != null ? headerView : new View(context)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int index) {
        return new RecyclerView.ViewHolder(bottomView != null ? bottomView : new View(context)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        HhzEaseRowChatHistoryBinding binding = HhzEaseRowChatHistoryBinding.inflate(mLayoutInflater, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
        };
        binding.getRoot().setTag(binding);
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(holder.getAdapterPosition() - mHeaderCount);
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(holder.getAdapterPosition() - mHeaderCount);
            }
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderView(position) || isBottomView(position)) {
            return;
        }
        HhzEaseRowChatHistoryBinding binding = (HhzEaseRowChatHistoryBinding) holder.itemView.getTag();
        EMConversation conversation = getData().get(position - mHeaderCount);
        IMUserInfo user = (IMUserInfo) EaseUserUtils.getUserInfo(conversation.conversationId());
        if (user != null && user.getUserInfo() != null) {
            binding.userName.setText(user.getUserInfo().nick);
            BaseHhzImageLoader.loadImage(binding.avatar, user.getUserInfo().avatar);
        } else {
            binding.userName.setText(conversation.conversationId());
        }
        List<EMMessage> messages = conversation.getAllMessages();
        EMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        binding.message.setText(last != null && last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
        int unread = conversation.getUnreadMsgCount();
        binding.unreadMsgNumber.setText(String.valueOf(unread));
        binding.unreadMsgNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
