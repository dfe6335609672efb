/*
 * Shows a flat list of ItemBannerInfo entries where every data row has the single view type given
 * at construction. Type 1002 makes image banner cells and 3008 makes coloured tag cells. The owner
 * fills the list through setDatas and setThemeName. Each bind copies the theme name, item, stat
 * type and position onto the row view as tags next to the one click listener passed in. No header
 * or footer holders are created.
 */
package com.lorroro.m.ui.homepage.fitment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.entity.ItemBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class FitmentItemAdapter extends BaseMultipleItemAdapter {

    /**
     * Built from the constructor's context; both data holders inflate through it.
     */
    private LayoutInflater inflater2;
    /**
     * The adapter's own copy of the data, whose contents setDatas replaces. Binds cast each
     * element to ItemBannerInfo, so any other element type throws ClassCastException.
     */
    private List<Object> items;
    /**
     * Every data row reports this type, and only 1002 and 3008 produce a holder.
     */
    private int itemType = 0;
    private String themeName;

    /**
     * The same listener is set on every row view created, of either holder kind.
     */
    private OnClickListener clickListener;

    public FitmentItemAdapter(Context ctx, int itemType, OnClickListener goodsListener) {
        super(ctx);
        items = new ArrayList<>();
        this.itemType = itemType;
        inflater2 = LayoutInflater.from(ctx);
        clickListener = goodsListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a data row; all data rows share this adapter's item type
        if (super.getItemViewType(position) == 9799) {
            return itemType;
        }
        return super.getItemViewType(position);
    }

    /**
     * Empty until setDatas is called, so a new adapter shows no data rows.
     */
    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1002) {
            return new FitmentItemBannerViewHolder(inflater2.inflate(R.layout.item_fitment_banner, parent, false), clickListener);
        } else if (viewType == 3008) {
            return new FitmentItemTagViewHolder(inflater2.inflate(R.layout.item_fitment_tag, parent, false), clickListener);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof FitmentItemBannerViewHolder) {
            // The position indexes items directly with no header offset, unlike DiscoveryAdapter,
            // which subtracts headerCount.
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) items.get(position);
            ((FitmentItemBannerViewHolder) holder).bind(itemBannerInfo, themeName, position);
        } else if (holder instanceof FitmentItemTagViewHolder) {
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) items.get(position);
            ((FitmentItemTagViewHolder) holder).bind(itemBannerInfo, themeName, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    public class FitmentItemBannerViewHolder extends ViewHolder {
        HhzImageView picView;
        LinearLayout lanternBg;

        private FitmentItemBannerViewHolder(View itemView, OnClickListener checkBannerLisener) {
            super(itemView);
            picView = (HhzImageView) itemView.findViewById(R.id.pic_view);
            lanternBg = (LinearLayout) itemView.findViewById(R.id.llLanternBg);
            itemView.setOnClickListener(checkBannerLisener);
        }

        public void bind(ItemBannerInfo bannerInfo, String themeName, int position) {
            // Tags are rewritten on every bind because a reused view may still carry another
            // entry's values.
            itemView.setTag(R.id.tag_keyword, themeName);
            itemView.setTag(R.id.tag_item, bannerInfo);
            itemView.setTag(R.id.tag_type, bannerInfo.statType);
            itemView.setTag(R.id.tag_position, position);

            // Reported against the row view with the entry's statSign, once per bind.
            AnalysisReporter.reportViewClick(bannerInfo.statSign, itemView);

            // The image's own height and width, together with 2 and a 135dp value, size picView
            // before the load is started.
            int oriH = BitmapUtils.getImageHeight(bannerInfo.banner);
            int oriW = BitmapUtils.getImageWidth(bannerInfo.banner);
            int imgH = DisplayUtils.dipToPx(picView.getContext(), 135);
            DisplayUtils.setViewSizeByGridOffset(picView, oriH, oriW, 2, imgH);
            BaseHhzImageLoader.loadImage(picView, bannerInfo.banner);
        }
    }

    public class FitmentItemTagViewHolder extends ViewHolder {
        AppCompatTextView tagText;
        View bgView;
        FrameLayout container;

        private FitmentItemTagViewHolder(View itemView, OnClickListener checkBannerLisener) {
            super(itemView);
            tagText = (AppCompatTextView) itemView.findViewById(R.id.tvTag);
            bgView = itemView.findViewById(R.id.viewBg);
            container = (FrameLayout) itemView.findViewById(R.id.frameContainer);
            itemView.setOnClickListener(checkBannerLisener);
            // The size is set once here rather than per bind, because every tag cell uses the same
            // fixed arguments: 25 and 8, 3, and 150dp.
            int width = DisplayUtils.dipToPx(itemView.getContext(), 150);
            DisplayUtils.setViewSizeByGridOffset(tagText, 25, 8, 3, width);
            DisplayUtils.setViewSizeByGridOffset(bgView, 25, 8, 3, width);
        }

        public void bind(ItemBannerInfo bannerInfo, String themeName, int position) {
            itemView.setTag(R.id.tag_keyword, themeName);
            itemView.setTag(R.id.tag_item, bannerInfo);
            itemView.setTag(R.id.tag_type, bannerInfo.statType);
            itemView.setTag(R.id.tag_position, position);

            AnalysisReporter.reportViewClick(bannerInfo.statSign, itemView);

            tagText.setText(bannerInfo.title);

            // A non-empty font_color colours the text and, at 10% opacity, the rounded background
            // behind it. An empty one uses the default text colour and a fully opaque app
            // background. Example: font_color #FF0000 gives red text over a faint red fill. A
            // malformed non-empty value makes Color.parseColor throw IllegalArgumentException.
            int textColor = TextUtils.isEmpty(bannerInfo.font_color) ? tagText.getResources().getColor(R.color.all_cont_color) : Color.parseColor(bannerInfo.font_color);
            tagText.setTextColor(textColor);
            int bgColor = TextUtils.isEmpty(bannerInfo.font_color) ? itemView.getContext().getResources().getColor(R.color.app_backgroud) : Color.parseColor(bannerInfo.font_color);
            // A new drawable with 3dp corners is made on each bind, so rows never share one
            // background.
            GradientDrawable back = new GradientDrawable();
            back.setShape(GradientDrawable.RECTANGLE);
            back.setCornerRadius(DisplayUtils.dipToPx(itemView.getContext(), 3));
            back.setColor(bgColor);
            bgView.setBackground(back);
            bgView.setAlpha(TextUtils.isEmpty(bannerInfo.font_color)?1f:0.1f);
        }
    }

    /**
     * Read only at bind time, so rows already on screen keep the old name until they are rebound.
     */
    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * Elements are copied into items, so later changes to the caller's list don't show. A null
     * list makes addAll throw NullPointerException. notifyDataSetChanged then redraws every row.
     */
    public void setDatas(List<?> datas) {
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }
}
