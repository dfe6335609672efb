/*
 * A LinearLayout that inflates view_zan into itself and keeps its tv_zan text and iv_zan image.
 * The setters then write straight to those two child views.
 */
package com.lorroro.m.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;

public class ZanView extends LinearLayout{

    private TextView textView = null;
    private ImageView imageView = null;
    public ZanView(Context context) {
        super(context);
        initView(context);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * With attachToRoot set to true the children become part of this view, so findViewById can
     * locate them. Both fields are set only if the layout has those ids.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_zan,this,true);
        textView = (TextView) findViewById(R.id.tv_zan);
        imageView = (ImageView) findViewById(R.id.iv_zan);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * This sets the background resource, not the image source, so the drawable is stretched to the
     * view's bounds.
     */
    public void setBg(int resId) {
        imageView.setBackgroundResource(resId);
    }
}
