/*
 * A vertical list that shows one row per SKU tip, each row an optional icon beside a text. Every
 * call to setSkuTips rebuilds all rows from the given list, so the view only shows the latest
 * list.
 */
package com.lorroro.m.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class SkuTipsView extends LinearLayout {
    public SkuTipsView(Context context) {
        super(context);
        initView(context);
    }

    public SkuTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SkuTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SkuTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
    }

    public void setSkuTips(ArrayList<SkuInfo.SkuTipInfo> skuTipInfos) {
        // Old rows are cleared before the null check, so a null list leaves the view empty and
        // shows no stale tips.
        removeAllViews();
        if (skuTipInfos == null)
            return;

        Stream.of(skuTipInfos)
                .forEach(skuTipInfo -> {
                    // Inflating with a null parent drops the row root's XML layout params. addView
                    // then gives the row LinearLayout defaults, which in a vertical layout are
                    // full width and wrap-content height.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mall_sku_tips, null);
                    HhzImageView ivTipIcon = (HhzImageView) view.findViewById(R.id.ivTipIcon);
                    TextView tvTip = (TextView) view.findViewById(R.id.tvTip);

                    // TextUtils.isEmpty is true for null as well as empty, so a row with no icon
                    // shows only its text.
                    ivTipIcon.setVisibility(TextUtils.isEmpty(skuTipInfo.icon) ? View.GONE : View.VISIBLE);
                    BaseHhzImageLoader.loadImage(ivTipIcon, skuTipInfo.icon);
                    tvTip.setText(skuTipInfo.text);

                    addView(view);
                });

    }

}
