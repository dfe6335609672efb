package com.lorroro.m.widget.msgview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;

/**
 * One tab of the message page's top row: an icon with an unread count badge over it and the tab
 * title below.
 */
public class MsgNumTabView extends LinearLayout {
    private final ImageView iconView;
    private final TextView numView;
    private final TextView titleView;

    public MsgNumTabView(Context context) {
        this(context, null);
    }

    public MsgNumTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.msg_num_tab_view, this, true);
        iconView = findViewById(R.id.iv_msg_tab_icon);
        numView = findViewById(R.id.tv_msg_tab_num);
        titleView = findViewById(R.id.tv_msg_tab_title);
    }

    public void setMsgNumTabInfo(String title, int num, int iconRes) {
        titleView.setText(title);
        iconView.setImageResource(iconRes);
        // No badge without unread messages; more than 99 shows as "99+".
        if (num > 0) {
            numView.setVisibility(View.VISIBLE);
            numView.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            numView.setVisibility(View.GONE);
        }
    }

    public void setMsgNumTabInfo(String title, int num, int iconRes, OnClickListener listener) {
        setMsgNumTabInfo(title, num, iconRes);
        setOnClickListener(listener);
    }
}
