/*
 * Shows one full-width banner image whose height is scaled from the image's own dimensions. The
 * constructor makes the item span every grid column, binds ivBanner and attaches the click
 * listener. bindBanner uses only the first list entry: it resizes the view, loads the image, and
 * tags the view with the entry and its stat type for the listener.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.StatSignTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoadHelper;

import java.util.List;

public class MallBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;

    public MallBannerViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        itemView.setLayoutParams(params);
        ButterKnife.bind(this, itemView);
        ivBanner.setOnClickListener(clickListener);
    }

    public void bindBanner(List<ItemBannerInfo> bannerObjects){
        // Only the first entry is shown, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ItemBannerInfo bannerObject = bannerObjects.get(0);

        int width = BitmapUtils.getImageWidth(bannerObject.banner);
        int height = BitmapUtils.getImageHeight(bannerObject.banner);
        // Keeps the image's aspect ratio over the display width minus 20dp, multiplying before the
        // integer division. For example, a 750x300 image on a 1080px display where 20dp is 60px
        // gives 300 * 1020 / 750 = 408.
        int realHeight = height * (JApplication.displayWidth - DensityUtil.dpToPx(ivBanner.getContext(), 20.0F)) / width;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        layoutParams.height = realHeight;
        // The view's width is set to the full display width, while the height above was scaled
        // against the width minus 20dp.
        layoutParams.width = JApplication.displayWidth;
        ivBanner.setLayoutParams(layoutParams);
        ImageLoadHelper.loadImage(ivBanner, bannerObject.banner);
        ivBanner.setTag(R.id.object, bannerObject);
        ivBanner.setTag(R.id.tag_stat_type, bannerObject.statType);
        StatSignTracker.attach(bannerObject.statSign, ivBanner);
    }
}
