/*
 * Shows a level badge: a text view inside an inflated frame whose text size, padding, colors and
 * background are chosen by a numeric type from 1 to 4. setTvLv applies a type and then the text,
 * setTvLvType applies only the styling, and setText changes only the text. The two styling methods
 * repeat the same cases and differ only in some padding values, so changing one type's look may
 * need edits in both.
 */
package com.alvolia.commonui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvolia.commonui.R;
import com.lorroro.lib.utils.DisplayUtils;

public class UserLvIcon extends FrameLayout {

    private TextView levelText;
    private FrameLayout container;

    public UserLvIcon(Context context) {
        super(context);
        initView(context);
    }

    public UserLvIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserLvIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 设置TextView
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates into this view and attaches it, so tv_lv and fl are found under the returned
        // root.
        View lvIcon = inflater.inflate(R.layout.view_user_lv, this, true);
        levelText = (TextView) lvIcon.findViewById(R.id.tv_lv);
        container = (FrameLayout)lvIcon.findViewById(R.id.fl);;
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(text))
            levelText.setText(text);
    }

    /**
     * 设置等级
     * @param text 内容
     * @param type 等级
     */
    @SuppressLint("SetTextI18n")
    public void setTvLv(String text, int type) {


        // Types outside 1 to 4 match no case and leave the current styling unchanged. Text sizes
        // are in sp, the TextView default unit, and padding amounts go through
        // DisplayUtils.dipToPxSystem.
        switch (type) {

            case 1:
                levelText.setTextSize(11);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(2.0f));
                levelText.setTextColor(Color.parseColor("#36B3B5"));
                levelText.setBackground(getResources().getDrawable(R.drawable.bg_user_icon));

                break;

            case 2:
                levelText.setTextSize(8);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f));
                // Type 2 alone takes its background from a mipmap via setBackgroundResource.
                levelText.setBackgroundResource(R.mipmap.bg_user_icon_local);
                levelText.setTextColor(Color.parseColor("#36B3B5"));
                // Only types 2 and 3 set the container's left padding; types 1 and 4 leave
                // whatever an earlier call set.
                container.setPadding(DisplayUtils.dipToPxSystem(4.0f), 0, 0, 0);
                break;


            case 4:

                levelText.setTextSize(11);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(2.0f));
                // Type 4 matches type 1's size, padding and color and differs only in its
                // background.
                levelText.setBackground(getResources().getDrawable(R.drawable.bg_user_icon_4));
                levelText.setTextColor(Color.parseColor("#36B3B5"));

                break;
            case 3:

                levelText.setTextSize(8);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(1.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(1.0f));
                levelText.setBackground(getResources().getDrawable(R.drawable.bg_user_icon_3));
                // Type 3 is the only type with white text.
                levelText.setTextColor(Color.parseColor("#FFFFFF"));
                container.setPadding(DisplayUtils.dipToPxSystem(4.0f), 0, 0, 0);
                break;
        }

        // Text is set after styling and only when non-empty, so passing null restyles without
        // changing the text.
        if (!TextUtils.isEmpty(text)) {

            levelText.setText(text);
        }

    }

    /**
     * 设置等级icon
     */
    public void setTvLvType(int type) {


        // Same types as setTvLv, but type 1 uses 4 dp padding on all sides, type 2 has 1 dp bottom
        // padding and a 6 dp container inset, and type 3 uses 2 dp all round; type 4 matches
        // setTvLv.
        switch (type) {

            case 1:
                levelText.setTextSize(11);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(4.0f));
                levelText.setTextColor(Color.parseColor("#36B3B5"));
                levelText.setBackground(getResources().getDrawable(R.drawable.bg_user_icon));

                break;

            case 2:
                levelText.setTextSize(8);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(1.0f));
                levelText.setBackgroundResource(R.mipmap.bg_user_icon_local);
                levelText.setTextColor(Color.parseColor("#36B3B5"));
                container.setPadding(DisplayUtils.dipToPxSystem(6.0f), 0, 0, 0);
                break;


            case 4:

                levelText.setTextSize(11);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(4.0f),
                        DisplayUtils.dipToPxSystem(2.0f));
                levelText.setBackground(getResources().getDrawable(R.drawable.bg_user_icon_4));
                levelText.setTextColor(Color.parseColor("#36B3B5"));

                break;
            case 3:

                levelText.setTextSize(8);
                levelText.setPadding(DisplayUtils.
                                dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f),
                        DisplayUtils.dipToPxSystem(2.0f));
                levelText.setBackground(getResources().getDrawable(R.drawable.bg_user_icon_3));
                levelText.setTextColor(Color.parseColor("#FFFFFF"));
                container.setPadding(DisplayUtils.dipToPxSystem(4.0f), 0, 0, 0);
                break;
        }
    }
}
