/*
 * A selectable tile for one crop aspect ratio: an icon pinned to the top centre and a small title
 * at the bottom centre, both built in code. setAspectRatio or setAspectRatioWithScale stores the
 * uCrop AspectRatio and the two colour resources and shows the unselected look. setSelected then
 * swaps the icon and the title colour between the selected and unselected resources. addLeftMargin
 * shifts the icon sideways.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.yalantis.ucrop.model.AspectRatio;

public class CropImageAspectRatioLayout extends FrameLayout {
    @ColorRes
    private int selectedColorRes;
    @ColorRes
    private int unselectedColorRes;
    /**
     * Supplies the title and the selected and unselected drawable ids. It is null until one of the
     * setAspectRatio methods runs, so setSelected must not be called before that.
     */
    private AspectRatio aspectRatio;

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

    private ImageView iconView;
    private TextView titleView;

    private void initViews(Context context) {
        iconView = new ImageView(context);
        FrameLayout.LayoutParams ivLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        iconView.setLayoutParams(ivLayoutParams);

        titleView = new TextView(context);
        FrameLayout.LayoutParams tvLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        titleView.setLayoutParams(tvLayoutParams);
        // Initial title colour, used until the first setSelected call; the aspect ratio setters
        // don't change it.
        titleView.setTextColor(context.getResources().getColor(R.color.gb));
        titleView.setTextSize(10);
        addView(iconView);
        addView(titleView);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), selected ? aspectRatio.getSelectedId() : aspectRatio.getUnSelectedId()));
        titleView.setTextColor(ContextCompat.getColor(getContext(), selected ? selectedColorRes : unselectedColorRes));
    }

    public void setAspectRatio(int index, AspectRatio aspectRatio, @ColorRes int selectedColor, @ColorRes int unselectedColor, OnClickListener onClickListener) {
        setAspectRatioWithScale(index, aspectRatio, selectedColor, unselectedColor, -1, onClickListener);
    }

    /**
     * Shows the unselected icon whatever the current selection state is; only a later setSelected
     * call shows the selected icon and colour.
     */
    public void setAspectRatioWithScale(int index, AspectRatio aspectRatio, @ColorRes int selectedColor, @ColorRes int unselectedColor, float scale, OnClickListener onClickListener) {
        this.aspectRatio = aspectRatio;
        titleView.setText(aspectRatio.getAspectRatioTitle());
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), aspectRatio.getUnSelectedId()));
        this.selectedColorRes = selectedColor;
        this.unselectedColorRes = unselectedColor;
        setOnClickListener(onClickListener);
    }

    /**
     * Adds the given dp, converted to pixels, on top of the icon's current left margin, so calls
     * add up: two calls with 8 give 16 dp.
     */
    public void addLeftMargin(int leftMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        lp.setMargins(lp.leftMargin+DensityUtil.dp2px(getContext(),leftMargin), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        iconView.setLayoutParams(lp);
        // Schedules a layout pass of the tile so the icon is placed with its new margin.
        requestLayout();
    }
}
