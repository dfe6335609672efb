/*
 * A FrameLayout built in code that shows an icon pinned top-centre above a small white title
 * pinned bottom-centre. setViewData fills both from an IconAspectRatio and stores the selected and
 * unselected colour resources and the click listener. setSelected then swaps the icon drawable and
 * title colour. setViewData must run before setSelected, because setSelected reads the stored
 * aspectRatio and colours.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvolia.commonui.R;
import com.lorroro.lib.utils.DisplayUtils;

/**
 * 裁剪选择比例
 */

public class CropImageAspectRatioLayout extends FrameLayout {

    /**
     * Values are 1, 2 and 3 (ASPECT_RATIO is ROTATE + REVERT).
     */
    public final static int FUNCTION_ROTATE = 1;
    public final static int FUNCTION_REVERT = FUNCTION_ROTATE + 1;
    public final static int FUNCTION_ASPECT_RATIO = FUNCTION_ROTATE + FUNCTION_REVERT;

    private ImageView iconView;
    private TextView titleView;
    private int index;

    private IconAspectRatio aspectRatio;

    /**
     * Set to -1 when the shorter setViewData overload is used.
     */
    private float ratioOffset;
    @ColorRes private int selectedColorRes,unselectedColorRes;


    public CropImageAspectRatioLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CropImageAspectRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CropImageAspectRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The icon is added before the title, so the title is drawn over the icon where they overlap.
     */
    private void initViews(Context context){
        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        iconView.setLayoutParams(iconParams);

        titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        titleView.setLayoutParams(titleParams);
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        titleView.setTextSize(10);

        addView(iconView);
        addView(titleView);
    }

    /**
     * Adds to the existing left margin, so calls accumulate: two calls with 4 each give 8 dp.
     * Because the icon is centred horizontally, a left margin moves it right.
     */
    public void addImageOffset(int dp){
        LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
        iconParams.setMargins(iconParams.leftMargin+
                        DisplayUtils.dipToPx(getContext(),dp),
                iconParams.topMargin,
                iconParams.rightMargin,
                iconParams.bottomMargin);
        iconView.setLayoutParams(iconParams);
        requestLayout();
    }


    /**
     * super is called first so the view's selected state is updated before the icon and colour
     * change.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(),selected?
                aspectRatio.getSelectedId():aspectRatio.getUnSelectedId()));
        titleView.setTextColor(ContextCompat.getColor(getContext(),selected?
                selectedColorRes:unselectedColorRes));
    }

    public void setViewData(int index , IconAspectRatio aspectRatio ,
                            @ColorRes int selectedColorRes,
                            @ColorRes int unselectedColorRes,
                            OnClickListener onClickListener){
        // Passes -1 as the ratio offset.
        setViewData(index, aspectRatio, selectedColorRes, unselectedColorRes, -1, onClickListener);
    }

    /**
     * Shows the unselected icon but leaves the title colour unchanged, so the title stays white
     * until setSelected is called.
     */
    public void setViewData(int index , IconAspectRatio aspectRatio,
                            @ColorRes int selectedColorRes,
                            @ColorRes int unselectedColorRes,
                            float ratioOffset, OnClickListener onClickListener){
        this.index = index;
        this.aspectRatio = aspectRatio;

        titleView.setText(aspectRatio.getAspectRatioTitle());
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(),aspectRatio.getUnSelectedId()));
        this.ratioOffset = ratioOffset;
        this.selectedColorRes = selectedColorRes;
        this.unselectedColorRes = unselectedColorRes;
        setOnClickListener(onClickListener);
    }


}
