/*
 * Binds one product row (a "wiki" entry) in a list: a cover image, a title that may be prefixed
 * with the brand, a status or price line and an optional activity icon. create inflates the row
 * layout, and the constructor attaches the shared click listener to the row container. bind then
 * fills the views and stores the row's data as tags on that same container. Holders are recycled,
 * so bind resets the price line's size and visibility before it picks which text to show.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallActivityEntity;
import com.entity.WikiInfo;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import javax.annotation.Nullable;

import analysis.AnalysisReporter;

public class WikiBelongNoteViewHolder extends RecyclerView.ViewHolder{
    HhzImageView coverImage;
    HhzImageView activityIcon;
    TextView descView;
    TextView priceView;
    ConstraintLayout itemLayout;

    /**
     * The inflated view must contain every id that initView looks up, because itemLayout has to
     * exist before the listener is attached to it.
     */
    public WikiBelongNoteViewHolder(View itemView, View.OnClickListener itemClick) {
        super(itemView);
        initView(itemView);
        itemLayout.setOnClickListener(itemClick);
    }

    public static WikiBelongNoteViewHolder create(ViewGroup parent, View.OnClickListener itemClick) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wiki_belong_note, parent, false);
        return new WikiBelongNoteViewHolder(view, itemClick);
    }

    private void initView(View view) {
        coverImage = view.findViewById(R.id.iv_wiki);
        activityIcon = view.findViewById(R.id.ivActivityIcon);
        descView = view.findViewById(R.id.tv_wiki_desc);
        priceView = view.findViewById(R.id.tv_wiki_price);
        itemLayout = view.findViewById(R.id.rl_item);
    }


    /**
     * note_id may be null and is stored unchanged in its tag. An entry with no wiki makes the
     * method return before it touches any view or tag.
     */
    public void bind(WikiInfo wikiInfo,@Nullable String note_id, int position) {
        if (wikiInfo.getWiki() == null) {
            return;
        }
        // These tags sit on the same view that holds the click listener, so the listener can read
        // the row's data back from the view it receives.
        itemLayout.setTag(R.id.tag_item, wikiInfo.getWiki());
        itemLayout.setTag(R.id.tag_statsign, wikiInfo.getStatSign());
        itemLayout.setTag(R.id.tag_id, note_id);
        itemLayout.setTag(R.id.tag_position, position);
        itemLayout.setTag(R.id.tag_contentInfo, wikiInfo);
        // 上报埋点
        AnalysisReporter.reportViewClick(wikiInfo.getStatSign(), itemLayout);

        BaseHhzImageLoader.loadImageWithPlaceholder(coverImage, wikiInfo.getWiki().cover_img, false,
                R.mipmap.icon_wiki_def, false);
        // When brand info is present the text reads the brand name, a space, then the title.
        if (wikiInfo.getWiki().brand_info != null) {
            descView.setText(wikiInfo.getWiki().brand_info.name + " " + wikiInfo.getWiki().title);
        } else {
            descView.setText(wikiInfo.getWiki().title);
        }
        // The size is set back to 11dp and the view made visible on every bind. The ranking branch
        // raises the size to 12dp and the price branch can hide the view, and a recycled holder
        // would otherwise keep those settings.
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        priceView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(priceView,View.VISIBLE);
        // 失效商品
        if (wikiInfo.getWiki().channel_spu_status == 0) {
            // This branch and the ones after it are checked in order: channel_spu_status 0 wins
            // over ranking info, ranking info wins over tips, and tips win over the price range.
            priceView.setTextColor(Color.parseColor("#999999"));
            priceView.setText("已失效，查看相似商品");
            // 排行信息
        } else if (wikiInfo.getWiki().ranking_info != null){
            priceView.setText(wikiInfo.getWiki().ranking_info.getRanking_title());
            priceView.setTextColor(Color.parseColor("#B3CD7708"));
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            priceView.setTextColor(Color.parseColor("#999999"));
            if (wikiInfo.getWiki().tips != null) {
                priceView.setText(wikiInfo.getWiki().tips.text);
            } else {
                // When both prices are 0 the line is hidden. Otherwise PriceUtils draws the
                // min/max range with 12-size spans.
                if (wikiInfo.getWiki().actual_min_price == 0 && wikiInfo.getWiki().actual_max_price == 0) {
                    priceView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(priceView,View.GONE);
                } else {
                    priceView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(priceView,View.VISIBLE);
                    PriceUtils.setPriceRangeSpan(priceView, wikiInfo.getWiki().actual_min_price
                            , wikiInfo.getWiki().actual_max_price, 12, 12);
                }
            }
        }
        // Only the first activity's icon is shown. A null or empty list hides the icon.
        if (wikiInfo.getWiki().activity_list != null && wikiInfo.getWiki().activity_list.size() > 0) {
            activityIcon.setVisibility(View.VISIBLE);

            MallActivityEntity item = wikiInfo.getWiki().activity_list.get(0);
            BaseHhzImageLoader.loadImageWithListener(activityIcon, item.getIcon(), new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (imageInfo == null) {
                        return;
                    }
                    // The icon is held at 16dp tall and its width is scaled by the loaded image's
                    // aspect ratio. For example, if 16dp is 48px and the image is 60x20, the width
                    // is 48*60/20 = 144px. The math is done in float and cut to int when assigned.
                    // A null imageInfo leaves the size as it was.
                    float height = DisplayUtils.dipToPxSystem(16f);
                    float width = height * imageInfo.getWidth() / imageInfo.getHeight();
                    activityIcon.getLayoutParams().height = (int) height;
                    activityIcon.getLayoutParams().width = (int) width;
                    // Setting the params again makes the view lay out at its new size.
                    activityIcon.setLayoutParams(activityIcon.getLayoutParams());
                }
            });
        } else {
            activityIcon.setVisibility(View.GONE);
        }
    }
}
