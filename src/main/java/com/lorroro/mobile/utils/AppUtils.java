package com.lorroro.mobile.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.m.R;

public class AppUtils {

    public static void openAppMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No market installed
            e.printStackTrace();
        }
    }

    public static void styleSystemButton(TextView textView, SystemButtonInfo systemButtonInfo) {
        // Keeps the info on the view under R.id.tag_item, so a click handler can read it back.
        textView.setTag(R.id.tag_item, systemButtonInfo);
        textView.setText(systemButtonInfo.getTitle());
        int bgColor;
        if (TextUtils.isEmpty(systemButtonInfo.getBackground_color())) {
            bgColor = textView.getContext().getResources().getColor(R.color.white);
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // this call does not catch it.
            bgColor = Color.parseColor(systemButtonInfo.getBackground_color());
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Rounded corners of 3 dp, converted to pixels for the view's display.
        gradientDrawable.setCornerRadius(DisplayUtils.dipToPx(textView.getContext(), 3.0F));
        gradientDrawable.setColor(bgColor);
        textView.setBackground(gradientDrawable);

        int textColor;
        if (TextUtils.isEmpty(systemButtonInfo.getColor())) {
            // The default text colour follows the background. The default white background gets
            // black text, and a custom background with no text colour gets white text.
            textColor = TextUtils.isEmpty(systemButtonInfo.getBackground_color())
                    ? Color.BLACK
                    : textView.getContext().getResources().getColor(R.color.white);
        } else {
            textColor = Color.parseColor(systemButtonInfo.getColor());
        }
        textView.setTextColor(textColor);
    }

}
