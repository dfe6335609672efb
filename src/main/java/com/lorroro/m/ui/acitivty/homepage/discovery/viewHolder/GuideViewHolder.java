/*
 * Shows one guide card in the discovery list. The constructor binds the views, sizes the picture
 * and its shadow overlay to the same 2:1 box, and installs a click handler. setGuideInfo fills the
 * views and stores the guide under the item view's tag_item tag, and the click handler reads it
 * back from there. On every click the handler first reports through NetRequestUtil, then opens the
 * guide details only when the bound guide has guide_info. The overload that takes a position also
 * stores tag_position and tag_id.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import com.lorroro.m.router.RouterBase;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;

public class GuideViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;
    @BindView(R.id.ivGuidePic)
    SimpleDraweeView ivGuidePic;
    @BindView(R.id.tvGuideNum)
    TextView tvGuideNum;
    @BindView(R.id.tvGuideTitle)
    TextView tvGuideTitle;
    @BindView(R.id.tvGuideSubTitle)
    TextView tvGuideSubTitle;
    @BindView(R.id.viewShadow)
    View viewShadow;

    @BindString(R.string.discovery_card_catergory_guide)
    String catergoryGuide;

    public GuideViewHolder(View itemView) {
        super(itemView);
        // Binding must come first, because the sizing code below reads ivGuidePic and viewShadow.
        ButterKnife.bind(this, itemView);

        // 2:1 picture spanning the screen width minus 26dp of margins
        FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) ivGuidePic.getLayoutParams();
        // The cast needs the picture's parent to be a FrameLayout. Worked example: if displayWidth
        // is 1080 and 26dp converts to 78px, the width is 1002 and the height is 1002/2 = 501.
        // Integer division drops a half pixel, so a width of 1001 gives a height of 500.
        adParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivGuidePic.getContext(), 26)) / 2;
        adParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivGuidePic.getContext(), 26);
        ivGuidePic.setLayoutParams(adParams);

        // shadow overlay matches the picture size
        FrameLayout.LayoutParams shodowParams = (FrameLayout.LayoutParams) viewShadow.getLayoutParams();
        // Same formula as the picture, so the overlay covers it exactly; this one also needs a
        // FrameLayout parent.
        shodowParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivGuidePic.getContext(), 26)) / 2;
        shodowParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivGuidePic.getContext(), 26);
        viewShadow.setLayoutParams(shodowParams);

        itemView.setOnClickListener((view) -> {
            // The report runs before the null check, so a click is reported even when nothing can
            // be opened.
            NetRequestUtil.discoveryBannerStatic(view);
            BannerGuide bannerGuide = (BannerGuide) view.getTag(R.id.tag_item);
            if (bannerGuide == null || bannerGuide.guide_info == null) {
                return;
            }
            // The caller label passed on is the simple class name of the view's context, for
            // example the hosting activity; the guide id comes from the tagged guide.
            RouterBase.toLiveGuideDetails(view.getContext().getClass().getSimpleName(), bannerGuide.guide_info.guide_id, null);
        });
    }

    /**
     * Always shows the category label, and keeps the list position and banner id in tags for code
     * that reads the item's tags.
     */
    public void setGuideInfo(DiscoveryInfo discoveryInfo, int pos) {
        setGuideInfo(discoveryInfo.guide, true);
        itemView.setTag(R.id.tag_position, pos);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
    }

    /**
     * When show is false the label is left exactly as it was, not hidden. It stays whatever an
     * earlier bind set.
     */
    public void setGuideInfo(BannerGuide bannerGuide, boolean show) {
        if (show) {
            tvCardCatergory.setText(catergoryGuide);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }
        // With no guide_info the views keep whatever an earlier bind left; tag_item always holds
        // this guide.
        itemView.setTag(R.id.tag_item, bannerGuide);
        if (bannerGuide.guide_info != null) {
            // An empty cover URL is parsed as an empty string rather than being passed as null.
            ivGuidePic.setImageURI(Uri.parse(TextUtils.isEmpty(bannerGuide.guide_info.cover_pic_2_0_url) ? "" : bannerGuide.guide_info.cover_pic_2_0_url));
            if (TextUtils.isEmpty(bannerGuide.guide_info.subhead)) {
                // With no subhead, the guide number is turned into text and fed into the
                // discovery_guide_num format; a subhead, when present, replaces it.
                tvGuideNum.setText(tvGuideNum.getContext().getString(R.string.discovery_guide_num, bannerGuide.guide_info.number + ""));
            } else {
                tvGuideNum.setText(bannerGuide.guide_info.subhead);
            }
            tvGuideTitle.setText(bannerGuide.guide_info.title);
            // The read and favorite counts are turned into strings and filled into the two slots
            // of the discovery_guide_read_and_share format.
            tvGuideSubTitle.setText(tvGuideNum.getContext().getString(R.string.discovery_guide_read_and_share, bannerGuide.counter.read + "", bannerGuide.counter.favorite + ""));
        }
    }
}
