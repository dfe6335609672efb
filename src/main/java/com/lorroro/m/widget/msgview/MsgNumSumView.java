package com.lorroro.m.widget.msgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.ui.main.model.entity.MsgMergeInfo;

/**
 * One row of the message page's notification list (system, notices, pushes): icon and title from
 * XML, then the group's latest message, its time and the unread count.
 */
public class MsgNumSumView extends RelativeLayout {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView timeView;
    private final TextView numView;

    public MsgNumSumView(Context context) {
        this(context, null);
    }

    public MsgNumSumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.msg_num_sum_view, this, true);
        ImageView iconView = findViewById(R.id.iv_msg_sum_icon);
        titleView = findViewById(R.id.tv_msg_sum_title);
        messageView = findViewById(R.id.tv_msg_sum_message);
        timeView = findViewById(R.id.tv_msg_sum_time);
        numView = findViewById(R.id.tv_msg_sum_num);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MsgNumSumView);
            titleView.setText(a.getString(R.styleable.MsgNumSumView_msgSumTitle));
            int icon = a.getResourceId(R.styleable.MsgNumSumView_msgSumIcon, 0);
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            a.recycle();
        }
    }

    /**
     * Shows the group and makes the row open it: the click listener reads the group back from the
     * R.id.tag_item tag. Without a group the row shows its title only and does nothing on click.
     */
    public void initMsgItem(MsgMergeInfo info, OnClickListener listener) {
        setTag(R.id.tag_item, info);
        if (info == null) {
            messageView.setText("");
            timeView.setText("");
            numView.setVisibility(View.GONE);
            setOnClickListener(null);
            return;
        }
        messageView.setText(info.getMessage());
        timeView.setText(info.getLast_time());
        if (info.getNum() > 0) {
            numView.setVisibility(View.VISIBLE);
            numView.setText(info.getNum() > 99 ? "99+" : String.valueOf(info.getNum()));
        } else {
            numView.setVisibility(View.GONE);
        }
        setOnClickListener(listener);
    }
}
