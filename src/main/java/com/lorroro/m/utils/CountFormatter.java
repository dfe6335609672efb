package com.lorroro.m.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.entity.EmblemAdorn;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * The emblem icon beside a nickname.
 */
public class CountFormatter {

    /**
     * Shows the emblem's icon (its prefix logo, else its logo) as a square as tall as the nickname's
     * text; without an emblem the icon is hidden.
     */
    public static void loadEmblemIcon(HhzImageView iconView, HZUserInfo user, EmblemAdorn emblem, float textSize, boolean round) {
        String logo = emblem == null ? null : (TextUtils.isEmpty(emblem.logo_prefix) ? emblem.logo : emblem.logo_prefix);
        if (TextUtils.isEmpty(logo)) {
            iconView.setVisibility(View.GONE);
            return;
        }
        iconView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        if (params != null) {
            params.width = (int) textSize;
            params.height = (int) textSize;
            iconView.setLayoutParams(params);
        }
        BaseHhzImageLoader.loadImage(iconView, logo);
    }
}
