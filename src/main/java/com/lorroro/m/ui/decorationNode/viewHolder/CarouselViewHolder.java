/*
 * Shows the banner carousel of a content node together with a page counter. bind hides both views
 * when there are no banners. Otherwise it sizes the carousel from the first banner's aspect ratio
 * and turns on looping and auto turning only when there is more than one banner. It then hands the
 * list to the carousel with an image holder for each page, and keeps the "current/total" counter
 * in step through a page change listener.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.DecorationNodeContent;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.LocalImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.List;

public class CarouselViewHolder extends RecyclerView.ViewHolder {
    private View.OnClickListener listener;
    @BindView(R.id.carousel)
    ConvenientBanner carousel;
    @BindView(R.id.mTvPage)
    TextView mTvPage;

    public CarouselViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(DecorationNodeContent content) {
        List<ItemBannerInfo> banner_list = content.banner_list;
        // A null or empty list hides both views and returns at once, so the row keeps no banner
        // space.
        if (banner_list == null || banner_list.size() == 0) {
            carousel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(carousel, View.GONE);
            mTvPage.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvPage, View.GONE);
            return;
        }
        carousel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(carousel, View.VISIBLE);
        String pic = banner_list.get(0).banner;
        double h = BitmapUtils.getImageHeight(pic);
        double w = BitmapUtils.getImageWidth(pic);
        // Ratio example: a banner 400 high and 800 wide gives sp 0.5. On a 1080 pixel screen at 3
        // pixels per dp the width is 1080 - 120 = 960 and the height is 480. Only the first banner
        // is measured, so every page shares its aspect.
        double sp = h / w;
        ViewGroup.LayoutParams v = carousel.getLayoutParams();
        v.width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(this.itemView.getContext(), 20 + 20);
        v.height = (int) (sp * (double) v.width);
        carousel.setLayoutParams(v);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The top margin is changed in place on the row's existing layout parameters, and the
        // other three margins are kept.
        layoutParams.setMargins(layoutParams.leftMargin, DisplayUtils.dp2px(itemView.getContext(), 30), layoutParams.rightMargin, layoutParams.bottomMargin);

        if (banner_list.size() > 1) {
            carousel.setCanLoop(true);
            // Pages turn every 3000 ms, and the counter starts at 1 of the list size.
            carousel.startTurning(3000);
            mTvPage.setText(mTvPage.getContext().getString(R.string.param_two_slash_int_page_tip, "1", String.valueOf(banner_list.size())));
            mTvPage.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvPage, View.VISIBLE);
        } else {
            carousel.setCanLoop(false);
            mTvPage.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvPage, View.GONE);
        }

        carousel.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // Each page holder gets the page count and the click listener shared by the row.
                return new LocalImageHolderView(itemView, banner_list.size(), listener, LocalImageHolderView.TYPE_NORMAL, 0, 0);
            }

            @Override
            public int getLayoutId() {
                return R.layout.image_article_item;
            }
        }, banner_list);

        OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the counter shows position + 1; the third page of
                // five reads 3 and 5.
                mTvPage.setText(mTvPage.getContext().getString(R.string.param_two_slash_int_page_tip, String.valueOf((position + 1)), String.valueOf(banner_list.size())));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        };

        carousel.setOnPageChangeListener(onPageChangeListener);
    }
}
