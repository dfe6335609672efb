/*
 * A compound view that inflates an image plus a count label into itself and exposes setters for
 * each. setText decides the label's visibility from its text, while setNumVisible sets it
 * directly; every visibility change the view makes to the label is also reported to VdsAgent.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class WaterfallImgNumView extends LinearLayout {

    private ImageView imageView = null;
    private TextView numText = null;

    /**
     * The only constructor takes attrs, as layout inflation supplies them.
     */
    public WaterfallImgNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_waterfallimgnum_view, this, true);

        imageView = findViewById(R.id.imgView);
        numText = findViewById(R.id.numView);

    }

    public void setNumVisible(boolean v){
        int visibility = v ? VISIBLE : GONE;
        numText.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(numText, visibility);
    }

    public ImageView getImageView(){
        return imageView;
    }

    public void setImageDrawable(Drawable drawable){
        imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int resource){
        imageView.setImageResource(resource);
    }

    public void setImgVisibility(int visibility){
        imageView.setVisibility(visibility);
    }

    public void setText(String text){
        // Empty or null text makes the label INVISIBLE and not GONE, so it keeps its space and the
        // layout does not shift when a count appears.
        if(TextUtils.isEmpty(text)){
            numText.setText("0");
            numText.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(numText, View.INVISIBLE);
        } else {
            numText.setText(text);
            numText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(numText, View.VISIBLE);
        }
    }

    public void setTextColor(@ColorRes int color) {
        numText.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTextSize(float size) {
        numText.setTextSize(size);
    }

    /**
     * Expects hex digits without the leading '#': for example, "FF5722" becomes "#FF5722".
     * Anything Color.parseColor cannot read throws IllegalArgumentException.
     */
    public void setTextColor(String color){
        numText.setTextColor(Color.parseColor("#" + color));
    }

    /**
     * The int is widened to float and passed to the same TextView.setTextSize, which reads the
     * value in sp.
     */
    public void setTextSize(int size) {
        numText.setTextSize(size);
    }

}
