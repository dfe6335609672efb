/*
 * A compound view pairing an icon with a count text, inflated from one layout; setters forward to
 * the inner ImageView and TextView, and an empty count is hidden rather than shown.
 */
package com.lorroro.m.widget.bottom;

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

import com.lorroro.m.R;

public class BottomNumView extends LinearLayout {
    private Context mContext = null;
    private ImageView mImgView = null;
    private TextView mTextView = null;

    /**
     * Inflation attaches the layout's children to this view before the lookups; the layout must
     * contain iv_icon_user and tv_num, or the setters below throw.
     */
    public BottomNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bottom_action_num, this, true);

        mImgView = findViewById(R.id.iv_icon_user);
        mTextView = findViewById(R.id.tv_num);
    }

    public void setImageResource(int resId) {
        mImgView.setImageResource(resId);
    }

    public void setText(String text) {
        // Null or empty text becomes "0" hidden with INVISIBLE, which keeps its space so the icon
        // does not shift; setText("") hides the count, setText("0") shows 0.
        if (TextUtils.isEmpty(text)) {
            mTextView.setText("0");
            mTextView.setVisibility(View.INVISIBLE);
        } else {
            mTextView.setText(text);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTextColor(int resId) {
        // Takes a color resource id, not a color value.
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(resId));
    }

    public void setTextColor(String resId) {
        // Takes hex digits without the '#', e.g. "FF0000"; Color.parseColor throws
        // IllegalArgumentException on input it cannot parse.
        mTextView.setTextColor(Color.parseColor("#" + resId));
    }

    public void setTextSize(float size) {
        // Size is in scaled pixels, the unit TextView.setTextSize(float) uses.
        mTextView.setTextSize(size);
    }

    public void setTextSize(int size) {
        // Widens to the same float call, so it also sets scaled pixels.
        mTextView.setTextSize(size);
    }

    public void setImageDrawable(Drawable imageDrawable) {
        mImgView.setImageDrawable(imageDrawable);
    }
    public ImageView getImageView(){
        return mImgView;
    }
}
