/*
 * Renders a fixed chat row warning that notifications are off and a reply may be missed. The
 * message content is ignored: onSetUpView sets a constant text, updates refresh the adapter, and
 * taps do nothing.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.lorroro.m.R;

public class ChatRowAttention extends EaseChatRow{

    private TextView tvAttention;

    public ChatRowAttention(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
            inflater.inflate(R.layout.item_im_row_attention, this);
    }

    @Override
    protected void onFindViewById() {
        tvAttention = findViewById(R.id.tvAttention);
    }

    @Override
    protected void onUpdateView() {
        // Any update redraws every row of the list through the adapter, not just this one.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        tvAttention.setText("你没有开启通知功能，退出当前页面有可能会错过对方的回复喔~ 进入手机系统的「设置-通知」，找到「好好住」并打开通知，让沟通更方便吧！");
    }

    @Override
    protected void onBubbleClick() {

    }
}
