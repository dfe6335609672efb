/*
 * A tab item with a title, an indicator icon and a notification dot, whose title color and size
 * change when it is selected. Each constructor inflates a layout, binds the shared child views and
 * stores the tab position as the view's tag. That tag lets a single click listener tell tabs
 * apart. setSelect switches colors, optional size, and icon visibility using the color resource
 * ids held in the fields. Most setters return the view so calls can be chained.
 */
package com.lorroro.m.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ChoiceWikiTabView extends LinearLayout {
    TextView tvTabTitle;
    TextView tvTabSubTitle;
    ImageView ivTabIcon;
    HhzImageView ivTabBubble;
    View viewNotify;
    /**
     * Both fields hold color resource ids, not color values. They are resolved with getColor on
     * every setSelect call.
     */
    int selectedColor = R.color.all_cont_color;
    int defaultColor = R.color.hint_color;
    /**
     * When true, the title grows to 17dp when selected and returns to 15dp otherwise. When false,
     * the size set in the constructor is left alone.
     */
    boolean changeSize = false;

    @SuppressLint("SetTextI18n")
    public ChoiceWikiTabView(Context context, int position, String tabText, String subTitle, @LayoutRes int res) {
        super(context);
        LayoutInflater.from(context).inflate(res, this);
        findViews();
        // The subtitle is appended straight onto the title text with no separator. For example,
        // "Tab" and "(3)" give "Tab(3)".
        tvTabTitle.setText(tabText + subTitle);
        setTag(position);
    }

    public ChoiceWikiTabView(Context context, int position, String tabText, boolean changeSize, @Nullable Typeface font) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_choice_wiki, this);
        findViews();
        tvTabTitle.setText(tabText);
        this.changeSize = changeSize;
        if (!changeSize) {
            // Uses dip units here, while the constructor below calls setTextSize(15), which
            // TextView interprets in sp.
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        if (font != null) {
            tvTabTitle.setTypeface(font);
        }
        setTag(position);
    }

    /**
     * Lets the caller supply a layout, but that layout must contain tvTabTitle, ivTabIcon and
     * viewNotify, because findViews looks them up and later calls use them without null checks.
     */
    public ChoiceWikiTabView(Context context, int position, String tabText, boolean changeSize, @Nullable Typeface font, @LayoutRes int res, int defaultColor, int selectedColor) {
        super(context);
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        LayoutInflater.from(context).inflate(res, this);
        findViews();
        tvTabTitle.setText(tabText);
        this.changeSize = changeSize;
        if (!changeSize) {
            tvTabTitle.setTextSize(15);
        }
        if (font != null) {
            tvTabTitle.setTypeface(font);
        }
        setTag(position);
    }

    /**
     * Binds only the title, icon and notify views. The subtitle and bubble fields are not assigned
     * here, which is why their uses are null-checked.
     */
    private void findViews() {
        tvTabTitle = (TextView) findViewById(R.id.tvTabTitle);
        ivTabIcon = (ImageView) findViewById(R.id.ivTabIcon);
        viewNotify = findViewById(R.id.viewNotify);
    }

    public void hideNotify() {
        viewNotify.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(viewNotify, GONE);
    }

    public ChoiceWikiTabView setOnTabClickListener(OnClickListener onTabClickListener) {
        setOnClickListener(onTabClickListener);
        return this;
    }

    public ChoiceWikiTabView setSelect(boolean isSelect) {
        if (isSelect) {
            if (changeSize) {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            }
            tvTabTitle.setTextColor(tvTabTitle.getContext().getResources().getColor(selectedColor));
            if (tvTabSubTitle != null) {
                tvTabSubTitle.setTextColor(tvTabSubTitle.getContext().getResources().getColor(selectedColor));
            }

            if (ivTabBubble != null && ivTabBubble.getVisibility() == View.VISIBLE) {
                // The bubble is hidden on selection and is not shown again when the tab is
                // deselected.
                ivTabBubble.setVisibility(View.INVISIBLE);
            }

            ivTabIcon.setVisibility(View.VISIBLE);
        } else {
            if (changeSize) {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
            tvTabTitle.setTextColor(tvTabTitle.getContext().getResources().getColor(defaultColor));
            if (tvTabSubTitle != null) {
                tvTabSubTitle.setTextColor(tvTabSubTitle.getContext().getResources().getColor(defaultColor));
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the tab does not shift when
            // its selection changes.
            ivTabIcon.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public ChoiceWikiTabView setSelectedColor(int defaultColor, int selectedColor) {
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        // index dot change color
        ivTabIcon.setBackgroundColor(ivTabIcon.getContext().getResources().getColor(selectedColor));
        return this;
    }

    public void setSubTitle(String setSubTitle) {
        //不是共用组建,setSubtitle可能导致空指针异常
        if (tvTabSubTitle != null) {
            tvTabSubTitle.setText(setSubTitle);
        }
    }

    public void setTitle(String setTitle) {
        if (tvTabTitle != null) {
            tvTabTitle.setText(setTitle);
        }
    }

    public void showNotify() {
        // Also reports the visibility change to the analytics agent, as hideNotify does.
        viewNotify.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(viewNotify, VISIBLE);
    }
}
