/*
 * A stand-in for the message list of Hyphenate's IM UI kit (no registry serves the kit): a list
 * of the conversation's messages under a pull-to-refresh layout, each row made by the custom row
 * provider.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private EMConversation conversation;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private final MessageAdapter adapter = new MessageAdapter();

    public interface MessageListItemClickListener {
        void onResendClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        swipeRefreshLayout.addView(listView);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        this.rowProvider = customChatRowProvider;
        this.conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        listView.setSelection(adapter.getCount() - 1);
    }

    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversation == null ? 0 : conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return rowProvider == null ? 1 : rowProvider.getCustomChatRowTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int type = rowProvider == null ? -1 : rowProvider.getCustomChatRowType(getItem(position));
            return type < 0 ? 0 : type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            View row = convertView;
            // Without a custom row for the message, an empty View is returned, whereas the kit
            // falls back to its own text and image rows.
            if (row == null && rowProvider != null) {
                row = rowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                return new View(parent.getContext());
            }
            if (row instanceof EaseChatRow) {
                ((EaseChatRow) row).setUpView(message, position);
            }
            // Only long clicks are wired here; the listener's resend, bubble-click and avatar
            // callbacks are never called, unlike the kit's rows.
            row.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            });
            return row;
        }
    }
}
