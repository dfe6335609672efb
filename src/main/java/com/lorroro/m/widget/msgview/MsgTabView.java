/*
 * A centred tab holding one TextView built in code. Selection sets the title's selected state and,
 * when asked, its typeface. The position given at construction is stored as the view's tag when a
 * click listener is set, so a single listener can tell the tabs apart.
 */
package com.lorroro.m.widget.msgview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 消息页的一个标签：标题，选中时加粗；点击时 tag 为标签的位置
 */
public class MsgTabView extends LinearLayout {
    private final int position;
    private final TextView titleView;

    public MsgTabView(Context context, int position, String title) {
        super(context);
        this.position = position;
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
    }

    /**
     * @param bold 是否按选中态改变标题粗细
     */
    public MsgTabView setSelect(boolean select, boolean bold) {
        titleView.setSelected(select);
        if (bold) {
            // With bold false the typeface is left as it is, so a tab that was made bold earlier
            // stays bold.
            titleView.setTypeface(null, select ? Typeface.BOLD : Typeface.NORMAL);
        }
        return this;
    }

    public MsgTabView setOnTabClickListener(OnClickListener listener) {
        setTag(position);
        setOnClickListener(listener);
        return this;
    }
}
