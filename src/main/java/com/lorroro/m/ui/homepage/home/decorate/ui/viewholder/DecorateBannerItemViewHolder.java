/*
 * Binds one page of a ConvenientBanner carousel. It sizes the image view from a reference image,
 * loads the page's banner image, tags the view with its item and position, sets the click
 * listener, and reports an exposure for the item's statSign. updateUI relies on rootView having
 * been set by initView.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class DecorateBannerItemViewHolder extends Holder<ItemBannerInfo> {
    private View rootView;
    View.OnClickListener clickListener;
    int dataSize;
    /**
     * Reference image whose width and height set the page height. An empty value is replaced by
     * the first bound item's banner, and that value is then kept for later binds.
     */
    String imageUrl = "";

    public DecorateBannerItemViewHolder(View itemView, int dataSize, View.OnClickListener clickListener, String imageUrl) {
        super(itemView);
        this.dataSize = dataSize;
        this.clickListener = clickListener;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void initView(View itemView) {
        rootView = itemView;
    }

    @Override
    public void updateUI(ItemBannerInfo data) {
        HhzImageView imgView = rootView.findViewById(R.id.imgView);
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        if(TextUtils.isEmpty(imageUrl))
        {
            imageUrl = data.banner;
        }
        // The width is the screen width less 40dp, and the height scales that width by imageWidth
        // / imageHeight. For example, a width of 1000 with a 600×400 reference gives 1000*600/400
        // = 1500.
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(40);
        int imageWidth = BitmapUtils.getImageWidth(imageUrl);
        int imageHeight = BitmapUtils.getImageHeight(imageUrl);
        params.height = params.width * imageWidth / imageHeight;
        imgView.setLayoutParams(params);

        imgView.setTag(R.id.tag_item, data);
        BaseHhzImageLoader.loadImage(imgView, data.banner);
        // The position is taken modulo dataSize, so with the dataSize of 1 passed by
        // DecorateBannerViewHolder this tag is 0.
        imgView.setTag(R.id.tag_position, getAdapterPosition() % dataSize);
        AnalysisReporter.reportViewExpose(data.statSign, rootView);
        imgView.setOnClickListener(clickListener);
    }
}
