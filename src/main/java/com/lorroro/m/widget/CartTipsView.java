/*
 * A compound view built from view_cart_tips with a tip text and an icon. It reads an optional
 * background resource and two margins from the cartView styleable. When a background is given, it
 * applies that background to the icon and shifts the text by the margins. Click listeners go to
 * the icon only.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorroro.m.R;

public class CartTipsView extends RelativeLayout {

    TextView tipsText;
    ImageView iconView;
    RelativeLayout container;

    /**
     * Zero means no background attribute was supplied, and applyStyle then does nothing.
     */
    int bgRes;
    int marginTop;
    int marginRight;

    public CartTipsView(Context context) {
        super(context);
        initViews(context, null);
    }

    public CartTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CartTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so p_tips must sit directly in a RelativeLayout. The
     * margins are passed to setMargins as raw pixel values.
     */
    void applyStyle(){
        if(bgRes!=0) {
            iconView.setBackgroundResource(bgRes);
            LayoutParams layoutParams= (LayoutParams) tipsText.getLayoutParams();
            layoutParams.setMargins(0,marginTop,marginRight,0);
            tipsText.setLayoutParams(layoutParams);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Sets only the icon background; the stored margins are not touched.
     */
    public void setBg(int bgResID){
        iconView.setBackgroundResource(bgResID);
    }




    void initViews(Context con, AttributeSet attrs) {

        LayoutInflater.from(con).inflate(R.layout.view_cart_tips, this, true);
        tipsText = findViewById(R.id.p_tips);
        iconView = findViewById(R.id.dot);
        container = findViewById(R.id.container);

        TypedArray typedArray = con.obtainStyledAttributes(attrs, R.styleable.cartView);
        // Index 0 holds the background resource, 1 the right margin and 2 the top margin. The
        // margins are read only when a background is present.
        int id = typedArray.getResourceId(0, 0);
        if (id != 0) {
            bgRes = typedArray.getResourceId(0, 0);
            marginTop = typedArray.getInteger(2, 0);
            marginRight= typedArray.getInteger(1, 0);
        }
        typedArray.recycle();
        // Runs after the views are looked up, because it uses iconView and tipsText.
        applyStyle();

    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {

        iconView.setOnClickListener(l);
    }
}
