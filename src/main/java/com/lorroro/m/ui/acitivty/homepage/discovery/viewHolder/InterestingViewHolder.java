/*
 * Shows one interesting card in the discovery list. The constructor binds the views, sizes the
 * picture to a 2:1 box across the screen, and installs a click handler. The handler reports the
 * click through NetRequestUtil and then hands the link of the InterestingInfo stored under
 * tag_item to ModuleSwticher.actionAction. setInterestingInfo fills the views and stores that
 * InterestingInfo as its last step.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import com.lorroro.m.router.ModuleSwticher;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.bean.BannerInteresting;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;

public class InterestingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;
    @BindView(R.id.ivInterestingPic)
    SimpleDraweeView ivInterestingPic;
    @BindView(R.id.tvInterestingTitle)
    TextView tvInterestingTitle;
    @BindView(R.id.tvInterestingSubTitle)
    TextView tvInterestingSubTitle;

    @BindString(R.string.discovery_card_catergory_interesting)
    String catergoryInteresting;

    public InterestingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // 2:1 picture spanning the screen width minus 26dp of margins
        LinearLayout.LayoutParams adParams = (LinearLayout.LayoutParams) ivInterestingPic.getLayoutParams();
        // The cast needs the picture's parent to be a LinearLayout. With a displayWidth of 1080
        // and 26dp converting to 78px, the box is 1002 by 501; the height is 1002/2 with integer
        // division.
        adParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivInterestingPic.getContext(), 26)) / 2;
        adParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivInterestingPic.getContext(), 26);
        ivInterestingPic.setLayoutParams(adParams);

        itemView.setOnClickListener((view) -> {
            // Runs first on every click, before the tag is read.
            NetRequestUtil.discoveryBannerStatic(view);
            BannerInteresting.InterestingInfo interestingInfo = (BannerInteresting.InterestingInfo) view.getTag(R.id.tag_item);
            // The context of the clicked view and the item's link go together to
            // ModuleSwticher.actionAction.
            ModuleSwticher.actionAction(view.getContext(), interestingInfo.link);
        });
    }

    /**
     * Reads the card data from discoveryInfo.interesting.interesting, always shows the category
     * label, and keeps the position and banner id as item tags.
     */
    public void setInterestingInfo(DiscoveryInfo discoveryInfo, int pos) {
        setInterestingInfo(discoveryInfo.interesting.interesting, true);
        itemView.setTag(R.id.tag_position, pos);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
    }

    public void setInterestingInfo(BannerInteresting.InterestingInfo interestingInfo, boolean show) {
        // With show set to false the label keeps its earlier text and visibility.
        if (show) {
            tvCardCatergory.setText(catergoryInteresting);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }
        // An empty or missing URL clears the picture instead of going to Uri.parse.
        ivInterestingPic.setImageURI(TextUtils.isEmpty(interestingInfo.cover_pic_2_0_url) ? null : Uri.parse(interestingInfo.cover_pic_2_0_url));
        tvInterestingTitle.setText(interestingInfo.title);
        tvInterestingSubTitle.setText(interestingInfo.small_title);
        // The subtitle is set both ways, hidden when empty and shown otherwise, so a recycled row
        // does not keep an earlier visibility.
        tvInterestingSubTitle.setVisibility(TextUtils.isEmpty(interestingInfo.small_title) ? View.GONE : View.VISIBLE);
        // Setting the tag last means the click handler sees the InterestingInfo whose title and
        // picture were just set.
        itemView.setTag(R.id.tag_item, interestingInfo);
    }
}
