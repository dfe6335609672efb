/*
 * Inflates img_goods_view into itself and forwards image and title-text calls to the inflated
 * ImageView and title TextView.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;

/**
 * 图片商品控件
 */
public class ImgGoodsView extends LinearLayout {
    private ImageView imageView = null;
    private TextView textView = null;
    private TextView subTextView = null;

    /**
     * The only constructor takes an AttributeSet, which layout inflation supplies.
     */
    public ImgGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.img_goods_view, this, true);
        imageView = findViewById(R.id.ivGoodsImg);
        textView = findViewById(R.id.tvGoodsTitle);
        subTextView = findViewById(R.id.tvCount);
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
     * 设置图片标题颜色
     *
     * @param textColorResId 标题颜色
     */
    public void setTextColor(int textColorResId) {
        // The argument is resolved as a color resource through the title's resources, so a raw
        // color value here throws Resources.NotFoundException.
        this.textView.setTextColor(textView.getContext().getResources().getColor(textColorResId));
    }

    /**
     * 设置图片标题字体大小
     *
     * @param textSize 标题字体大小
     */
    public void setTextSize(float textSize) {
        this.textView.setTextSize(textSize);
    }

    /**
     * 设置图片标题颜色
     */
    public void setTextColor(String color) {
        // The color is hex without the leading hash, for example C6C6C6; Color.parseColor throws
        // IllegalArgumentException on an invalid string.
        this.textView.setTextColor(Color.parseColor("#" + color));
    }

    /**
     * 设置图片标题（收藏、已买等），isTrue 为 1 时标题为选中态
     */
    public void setText(String text, int isTrue, int type) {
        this.textView.setText(text);
        // Any value other than 1 clears the selected state.
        this.textView.setSelected(isTrue == 1);
    }

    /**
     * An int argument selects this overload, which passes the value on to
     * TextView.setTextSize(float), where it is read as scaled pixels.
     */
    public void setTextSize(int textColorResId) {
        this.textView.setTextSize(textColorResId);
    }

}
