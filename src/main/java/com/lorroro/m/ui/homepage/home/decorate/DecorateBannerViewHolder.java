/*
 * Shows a full-width, auto-turning banner carousel as one header row. The constructor binds the
 * banner view and starts it turning. bindBanner then sizes the banner from the first image, turns
 * on looping and page dots only when there is more than one entry, and supplies the pages. When
 * there are no entries, the banner is hidden.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.ContentInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.stat.ClickLogHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.ArrayList;

public class DecorateBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    View.OnClickListener listener;

    public DecorateBannerViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // The full span makes the banner cover every column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // Turning starts once, when the holder is built, with a 2000 ms interval, not on each
        // bind.
        banner.startTurning(2000L);
    }

    public static DecorateBannerViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558545, parent, false);
        return new DecorateBannerViewHolder(itemView, listener);
    }

    public void bindBanner(ContentInfo info) {
        // A null info, a null list or an empty list all lead to the hidden branch at the end.
        if (info != null && info.banner_list != null && info.banner_list.size() != 0) {
            banner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(banner, View.VISIBLE);
            ArrayList<ItemBannerInfo> list = info.banner_list;

            // scale the first banner image to the screen width
            int height = BitmapUtils.getImageHeight(list.get(0).banner) * JApplication.displayWidth / BitmapUtils.getImageWidth(list.get(0).banner);
            // For example, values of 300 and 750 from BitmapUtils with a display width of 1080
            // give a height of 300 * 1080 / 750 = 432. Multiplying before the integer division
            // keeps precision. The cast requires the banner to sit inside a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
            // The width is the display width minus 20 dp, which leaves room for the 10 dp margin
            // set on each side below.
            params.width = JApplication.displayWidth - DisplayUtils.dip2px(banner.getContext(), 20.0F);
            params.height = height;
            int spaceHor = DisplayUtils.dip2px(banner.getContext(), 10.0F);
            params.setMargins(spaceHor, 0, spaceHor, 0);
            banner.setLayoutParams(params);

            // Looping and the page dots are turned on only for two or more entries. A single entry
            // is shown fixed, with no dots.
            if (list.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicator(new int[]{2131690054, 2131690056})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setScrollDuration(1200);
                banner.setPointViewVisible(true);
            } else {
                banner.setCanLoop(false);
                banner.setPointViewVisible(false);
            }
            // Every page is created with the click listener and the image of the first entry, and
            // the whole list is passed as the page data.
            banner.setPages(() -> new BannerPageCreator(listener, list.get(0).banner), list);
            // Each entry's statSign is logged on every bind, not only when the page is on screen.
            for (ItemBannerInfo item : list) {
                ClickLogHelper.logStatSign(item.statSign);
            }
        } else {
            banner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(banner, View.GONE);
        }
    }
}
