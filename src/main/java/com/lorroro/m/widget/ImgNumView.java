/*
 * Inflates img_num_view into itself, forwards image calls to its ImageView and shows a count
 * string in its TextView, hiding the count when there is nothing to show.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

/**
 * 图片数量控件
 */
public class ImgNumView extends LinearLayout {
    private ImageView imageView = null;
    private TextView countView = null;

    /**
     * The only constructor takes an AttributeSet, which layout inflation supplies.
     */
    public ImgNumView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.img_num_view, this, true);
        imageView = (ImageView) findViewById(R.id.ivGoodsImg);
        countView = (TextView) findViewById(R.id.tvCount);
    }

    /**
     * 得到ImageView对象
     */
    public ImageView getImageView() {
        return this.imageView;
    }

    /**
     * 设置图片
     */
    public void setImageDrawable(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int resid) {
        this.imageView.setImageResource(resid);
    }

    /**
     * 设置显示文字
     *
     * @param count 文字
     */
    public void setText(String count) {
        // Null or empty text stores 0 but sets INVISIBLE, so the count keeps its space in the
        // layout without showing; each visibility change is reported to VdsAgent after it is
        // applied.
        if (TextUtils.isEmpty(count)) {
            this.countView.setText("0");
            TextView textView = this.countView;
            textView.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(textView, INVISIBLE);
        } else {
            this.countView.setText(count);
            TextView textView = this.countView;
            textView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(textView, VISIBLE);
        }
    }

    /**
     * 设置文字颜色
     *
     * @param textColorResId 颜色 ,如:R.color.textcolor
     */
    public void setTextColor(int textColorResId) {
        // Resolved as a color resource through the count view's resources, so the argument must be
        // a resource id, not a raw color.
        this.countView.setTextColor(countView.getContext().getResources().getColor(textColorResId));
    }

    /**
     * 设置文字大小
     *
     * @param textSize 文字大小
     */
    public void setTextSize(float textSize) {
        this.countView.setTextSize(textSize);
    }

    /**
     * 设置文字颜色
     *
     * @param color 文字颜色 如:C6C6C6
     */
    public void setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException if the hash-prefixed string is not a
        // valid color.
        this.countView.setTextColor(Color.parseColor("#" + color));
    }

    public void setTextSize(int textColorResId) {
        // An int argument selects this overload; the value goes to TextView.setTextSize(float) as
        // scaled pixels.
        this.countView.setTextSize(textColorResId);
    }

}
