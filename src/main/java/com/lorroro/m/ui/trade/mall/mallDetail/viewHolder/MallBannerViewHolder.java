/*
 * Shows one full-width banner image whose height follows the image's aspect ratio. bindData reads
 * only the first list entry, sizes the image view from the width and height BitmapUtils reports
 * for the banner string, and loads the image. It then tags the view with the entry and its
 * statType for the click listener attached in the constructor.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallSingerBannerBinding;
import com.lorroro.m.analysis.PageTracker;
import analysis.AnalysisReporter;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class MallBannerViewHolder extends RecyclerView.ViewHolder {

    AdapterMallSingerBannerBinding binding;

    public MallBannerViewHolder(AdapterMallSingerBannerBinding binding, View.OnClickListener listener) {
        super(binding.getRoot());

        this.binding = binding;
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);

        this.itemView.setLayoutParams(lp);

        this.binding.ivBanner.setOnClickListener(listener);
    }


    public void bindData(List<ItemBannerInfo> itemBannerInfo) {

        // Only element 0 is used; an empty list throws IndexOutOfBoundsException.
        ItemBannerInfo bannerInfo = itemBannerInfo.get(0);
        int width = BitmapUtils.getImageWidth(bannerInfo.banner);
        int height = BitmapUtils.getImageHeight(bannerInfo.banner);
        // Height scales the screen width minus 20dp by height/width. For example, a 1080px screen,
        // 20dp as 60px and a 1000x500 image give (1080-60)*500/1000 = 510; multiplying first means
        // integer division truncates only once.
        int imageHeight = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(20.0F)) * height / width;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivBanner.getLayoutParams();
        layoutParams.height = imageHeight;
        // The width is the full screen width, while the height was derived from the screen width
        // minus 20dp.
        layoutParams.width = DisplayUtils.getScreenWidth();
        binding.ivBanner.setLayoutParams(layoutParams);
        BaseHhzImageLoader.loadImage(binding.ivBanner, bannerInfo.banner);

        binding.ivBanner.setTag(R.id.tag_item, bannerInfo);
        binding.ivBanner.setTag(R.id.tag_type, bannerInfo.statType);

        PageTracker.bindStatSign(bannerInfo.statSign, binding.ivBanner);
    }
}
