/*
 * FrameLayout that inflates msg_num, holding an icon ImageView and a count TextView. The image
 * setters and text setters pass through to those two views. setText also hides the count when it
 * reads "0". getImageView exposes the icon for direct changes.
 */
package com.lorroro.m.widget.msgview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.m.R;

public class MsgNumView extends FrameLayout {
    private ImageView mImgView = null;
    private TextView mTextView = null;

    public MsgNumView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.msg_num, this, true);
        mImgView = (ImageView) findViewById(R.id.iv_icon_user);
        mTextView = (TextView) findViewById(R.id.tv_num);
    }

    public void setImageResource(int resId) {
        mImgView.setImageResource(resId);
    }

    public void setText(String val) {
        // Only the exact string "0" hides the count, and INVISIBLE keeps its space; "00" stays
        // visible. A null val throws NullPointerException here.
        if(val.equals("0")){
            mTextView.setVisibility(View.INVISIBLE);
        }else{
            mTextView.setVisibility(View.VISIBLE);
        }
        mTextView.setText(val);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextColor(String hexColor) {
        // hexColor comes without the leading '#', so "FF0000" becomes "#FF0000"; Color.parseColor
        // throws IllegalArgumentException on a malformed string.
        mTextView.setTextColor(Color.parseColor("#" + hexColor));
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    /**
     * The int is widened to float, so this behaves like the float overload, in sp.
     */
    public void setTextSize(int size) {
        mTextView.setTextSize(size);
    }

    public void setImageDrawable(Drawable imageDrawable) {
        mImgView.setImageDrawable(imageDrawable);
    }

    public ImageView getImageView() {
        return mImgView;
    }
}
