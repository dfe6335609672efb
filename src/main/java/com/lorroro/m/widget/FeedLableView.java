/*
 * Inflates a label layout with a title, a subtitle and an icon into this vertical LinearLayout and
 * exposes setters for them. setTexts shows both text lines, while showText shows one and hides the
 * other. Each visibility change on the text lines is applied first and then reported to VdsAgent.
 * Click handling is split between the whole view and the icon through setClickListeners, which
 * setOnItemClickListener reuses.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class FeedLableView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private RelativeLayout labelLayout;

    public FeedLableView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this view and root is this
        // view, so the lookups below search its own children.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_lable, this, true);
        labelLayout = root.findViewById(R.id.rl_label);
        titleView = root.findViewById(R.id.tv_title);
        subtitleView = root.findViewById(R.id.tv_subtitle);
        iconView = root.findViewById(R.id.iv_icon);
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        // Clears any listener on the whole view and attaches the given one to the icon only.
        setClickListeners(null, onItemClickListener);
    }

    public FeedLableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedLableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedLableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setClickListeners(OnClickListener onClickListener, OnClickListener onIconClickListener) {
        setOnClickListener(onClickListener);
        // iconView is set in initView, which every constructor runs, so it exists by the time this
        // can be called.
        iconView.setOnClickListener(onIconClickListener);
    }

    public void setTexts(String title, String subtitle) {
        TextView textView = titleView;
        textView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
        textView = subtitleView;
        textView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    public void showText(int index, String str) {
        TextView textView;
        // Index 1 shows only the subtitle and index 2 only the title; any other index changes
        // nothing.
        if (index == 1) {
            textView = subtitleView;
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            textView = titleView;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
            subtitleView.setText(str);
            return;
        }
        if (index == 2) {
            textView = titleView;
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            textView = subtitleView;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
            titleView.setText(str);
        }
    }

    public void setIconState(boolean isAttendStatus, int resId) {
        setIconVisible(isAttendStatus);
        iconView.setImageResource(resId);
    }

    public void setIconVisible(boolean isAttendStatus) {
        // False uses INVISIBLE rather than GONE, so the hidden icon still takes its space in the
        // layout; this change is not reported to VdsAgent.
        iconView.setVisibility((isAttendStatus ? View.VISIBLE : View.INVISIBLE));
    }

    public void setIconTag(int iconId, Object attendStatus) {
        // View.setTag(int, Object) requires the key to be a resource id, so iconId must be an app
        // resource id.
        iconView.setTag(iconId, attendStatus);
    }
}
