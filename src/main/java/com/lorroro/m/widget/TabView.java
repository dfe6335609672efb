/*
 * A tab item view whose constructors inflate one of several tab layouts, bind the shared views in
 * initViews, and store the position as the view's tag. setSelect switches the title between
 * selected and default color resources, can grow the title text, and shows or hides the indicator
 * icon. The bubble variant loads an image from a TablayoutTitleBean unless a list stored under
 * "Key_bubble" holds an entry with the same id and picture URL. showNotify and hideNotify toggle a
 * separate notification view.
 */
package com.lorroro.m.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.TablayoutTitleBean;
import com.entity.TopicListInfo;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class TabView extends LinearLayout {
    /**
     * When true, setSelect sets the title to 17dip on selection and restores defaultTextSize on
     * deselection; when false, the constructors fix the title at 13.
     */
    boolean changeSize;
    /**
     * Read in pixels in initViews, before any constructor changes the size, so setSelect restores
     * it with COMPLEX_UNIT_PX.
     */
    float defaultTextSize;
    TextView tvTabTitle;
    TextView tvTabSubTitle;
    ImageView ivTabIcon;
    HhzImageView ivTabBubble;
    View viewNotify;
    /**
     * These hold color resource ids rather than color ints; setSelect resolves them through
     * getColor.
     */
    int selectedColor = R.color.all_cont_color;
    int defaultColor = R.color.hint_color;

    /**
     * Only this constructor binds tvTabSubTitle, so in every other variant it stays null and the
     * subtitle code is skipped.
     */
    public TabView(Context context, int pos, String title, String artist) {
        super(context);
        // Inflating with this as root attaches the layout's children directly to the tab, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_subtitle_version_3, this);
        initViews();
        tvTabSubTitle = (TextView) findViewById(R.id.tvTabSubTitle);
        tvTabTitle.setText(title);
        tvTabSubTitle.setText(artist);
        setTag(pos);
    }

    public TabView(Context context, int position, String title, boolean changeSize, Typeface typeface) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_version_3, this);
        initViews();
        tvTabTitle.setText(title);
        this.changeSize = changeSize;
        if (!changeSize) {
            // Without size changes the title is fixed at 13dip, and setSelect leaves it alone.
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        if (typeface != null) {
            tvTabTitle.setTypeface(typeface);
        }
        setTag(position);
    }

    public TabView(Context context, int position, TablayoutTitleBean tablayoutTitleBean) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_with_bubble, this);
        initViews();
        tvTabTitle.setText(tablayoutTitleBean.getTitle());
        // ivTabBubble is bound only here; the other variants leave it null, and setSelect checks
        // for that.
        ivTabBubble = (HhzImageView) findViewById(R.id.ivTabBubble);
        boolean isShow = false;
        Gson gson = GsonFactory.getSingletonGson();
        String json = SpUtils.getString(context, "Key_bubble");
        TopicListInfo info = new TopicListInfo();
        // The stored JSON is parsed as a TopicListInfo. An entry with the same id and an equal
        // pic_url sets isShow, which keeps the bubble hidden.
        if (!TextUtils.isEmpty(json)) {
            info.title_list = gson.fromJson(json, TopicListInfo.class).title_list;
            for (int i = 0; i < info.title_list.size(); i++) {
                if (info.title_list.get(i).getId() == tablayoutTitleBean.getId() && TextUtils.equals(info.title_list.get(i).getPic_url(), tablayoutTitleBean.getPic_url())) {
                    isShow = true;
                    break;
                }
            }
        }
        // The bubble is shown only when the bean has a picture URL and no stored entry matches. A
        // shown bubble is 120dp wide, and the bean is kept under tag_item for click handling.
        if (!TextUtils.isEmpty(tablayoutTitleBean.getPic_url()) && ivTabBubble != null && !isShow) {
            ivTabBubble.setVisibility(VISIBLE);
            BaseHhzImageLoader.loadImage(ivTabBubble, tablayoutTitleBean.getPic_url());
            ivTabBubble.getLayoutParams().width = DisplayUtils.dipToPx(context, 120);
            setTag(R.id.tag_item, tablayoutTitleBean);
        } else {
            // Otherwise the bubble is collapsed to zero width so it takes no horizontal space.
            ivTabBubble.getLayoutParams().width = 0;
        }
        // The position goes in the plain tag, separate from the tag_item keyed slot used for the
        // bean.
        setTag(position);
    }

    /**
     * The caller supplies the layout and both color resource ids. That layout must still contain
     * the ids that initViews looks up.
     */
    public TabView(Context context, int pos, String title, boolean changeSize, Typeface typeface, int resource, int defaultColor, int selectedColor) {
        super(context);
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        LayoutInflater.from(context).inflate(resource, this);
        initViews();
        tvTabTitle.setText(title);
        this.changeSize = changeSize;
        if (!changeSize) {
            // This one-argument setTextSize uses the default sp unit, unlike the dip used by the
            // other size-fixing constructor.
            tvTabTitle.setTextSize(13);
        }
        if (typeface != null) {
            tvTabTitle.setTypeface(typeface);
        }
        setTag(pos);
    }

    public TabView(Context context, int pos, String title) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_version_4, this);
        initViews();
        tvTabTitle.setText(title);
        setTag(pos);
    }

    /**
     * The count is appended straight after the title with no separator, e.g. "Likes" and "12" give
     * "Likes12".
     */
    @SuppressLint("SetTextI18n")
    public TabView(Context context, int pos, String title, String count, int resource) {
        super(context);
        LayoutInflater.from(context).inflate(resource, this);
        initViews();
        tvTabTitle.setText(title + count);
        setTag(pos);
    }

    /**
     * Binds the views every layout is expected to share. setSelect and the notify methods use
     * ivTabIcon and viewNotify without null checks.
     */
    private void initViews() {
        tvTabTitle = (TextView) findViewById(R.id.tvTabTitle);
        defaultTextSize = tvTabTitle.getTextSize();
        ivTabIcon = (ImageView) findViewById(R.id.ivTabIcon);
        viewNotify = findViewById(R.id.viewNotify);
    }

    public void hideNotify() {
        viewNotify.setVisibility(GONE);
    }

    public TabView setOnTabClickListener(OnClickListener listener) {
        setOnClickListener(listener);
        return this;
    }

    /**
     * Returns this for chaining. Selecting applies the selected color to title and subtitle, hides
     * a visible bubble and shows the indicator icon. Deselecting restores the default size and
     * color but does not bring the bubble back.
     */
    public TabView setSelect(boolean isSelect) {
        if (isSelect) {
            if (changeSize) {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            }
            tvTabTitle.setTextColor(tvTabTitle.getContext().getResources().getColor(selectedColor));
            if (tvTabSubTitle != null) {
                tvTabSubTitle.setTextColor(tvTabSubTitle.getContext().getResources().getColor(selectedColor));
            }
            if (ivTabBubble != null && ivTabBubble.getVisibility() == VISIBLE) {
                // INVISIBLE keeps the bubble's width reserved, so the tab's size does not jump on
                // selection.
                ivTabBubble.setVisibility(INVISIBLE);
            }
            ivTabIcon.setVisibility(VISIBLE);
        } else {
            if (changeSize) {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
            tvTabTitle.setTextColor(tvTabTitle.getContext().getResources().getColor(defaultColor));
            if (tvTabSubTitle != null) {
                tvTabSubTitle.setTextColor(tvTabSubTitle.getContext().getResources().getColor(defaultColor));
            }
            ivTabIcon.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * The order is default first, then selected. The indicator background changes at once; the
     * text colors take effect on the next setSelect call.
     */
    public TabView setSelectedColor(int defaultColor, int selectedColor) {
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        ivTabIcon.setBackgroundColor(ivTabIcon.getContext().getResources().getColor(selectedColor));
        return this;
    }

    public void setSubTitle(String subTitle) {
        // The subtitle exists only in the subtitle variant, so in the others this does nothing.
        if (tvTabSubTitle != null) {
            tvTabSubTitle.setText(subTitle);
        }
    }

    public void setTitle(String title) {
        if (tvTabTitle != null) {
            tvTabTitle.setText(title);
        }
    }

    public void showNotify() {
        viewNotify.setVisibility(VISIBLE);
    }
}
