/*
 * Shows a ranking block with up to two banner cards and a "more" link. bindData fills each card
 * and stores its banner and its index, 0 or 1, as view tags. The shared card click listener reads
 * those tags back to open the banner's link with source info and to report the click. The more
 * link opens the designer rank list.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class RankViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    TextView moreText;
    TextView title1Text;
    TextView desc1Text;
    HhzImageView cardImage1;
    RelativeLayout cardLayout1;
    TextView title2Text;
    TextView desc2Text;
    HhzImageView cardImage2;
    RelativeLayout cardLayout2;


    /**
     * Depends on bindData having set both tags on the clicked card, because a missing position tag
     * would be null when unboxed to int. The analysis info names DesignerList as the source, with
     * the banner id. The page name passed on is the hosting context's simple class name.
     */
    View.OnClickListener cardClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            ItemBannerInfo info = (ItemBannerInfo) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "DesignerList";
            fromAnalysisInfo.act_params.put("banner_id", info.id);
            LinkRouter.openLink(v.getContext(), info.link, v.getContext().getClass().getSimpleName(),fromAnalysisInfo,null);
            // The position tag is reported as a string, so the first card logs "0" and the second
            // "1".
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickBanner(info.id, position + "", info.statType);
        }
    };

    View.OnClickListener moreClickListener = new View.OnClickListener() {


        @Override
        @Instrumented
        public void onClick(View v) {
            Router.openDesignerRankList(v.getContext().getClass().getSimpleName());

        }
    };

    public RankViewHolder(View itemView) {
        super(itemView);
        // This id comes from the base module's R class, unlike the other ids.
        titleText = itemView.findViewById(com.lorroro.base.R.id.tv_title);
        moreText = itemView.findViewById(R.id.tv_more);
        title1Text = itemView.findViewById(R.id.tv_title_1);
        desc1Text = itemView.findViewById(R.id.tv_desc_1);
        cardImage1 = itemView.findViewById(R.id.iv_bg_1);
        cardLayout1 = itemView.findViewById(R.id.rl_card_1);
        title2Text = itemView.findViewById(R.id.tv_title_2);
        desc2Text = itemView.findViewById(R.id.tv_desc_2);
        cardImage2 = itemView.findViewById(R.id.iv_bg_2);
        cardLayout2 = itemView.findViewById(R.id.rl_card_2);

        cardLayout1.setOnClickListener(cardClickListener);
        cardLayout2.setOnClickListener(cardClickListener);
        moreText.setOnClickListener(moreClickListener);

    }


    /**
     * bannerInfoList must be non-null. Its size alone decides which cards show: a single banner
     * shows card 1 and hides card 2.
     */
    public void bindData(List<ItemBannerInfo> bannerInfoList, int showMore) {
        // Card 1 is shown when there is at least one banner, otherwise it is hidden.
        if (bannerInfoList.size() > 0) {
            ItemBannerInfo bannerInfo = bannerInfoList.get(0);
            cardLayout1.setVisibility(View.VISIBLE);
            title1Text.setText(bannerInfoList.get(0).title);
            desc1Text.setText(bannerInfoList.get(0).remark);
            BaseHhzImageLoader.loadImage(cardImage1, bannerInfo.banner);
            cardLayout1.setTag(R.id.tag_item, bannerInfo);
            cardLayout1.setTag(R.id.tag_position,0);
            PageTracker.bindStatSign(bannerInfo.statSign, cardLayout1);
        } else {
            cardLayout1.setVisibility(View.GONE);
        }

        // Card 2 needs a second banner. Entries past index 1 are ignored, so a list of five still
        // shows two cards.
        if (bannerInfoList.size() > 1) {
            ItemBannerInfo bannerInfo = bannerInfoList.get(1);
            cardLayout2.setVisibility(View.VISIBLE);
            title2Text.setText(bannerInfoList.get(1).title);
            desc2Text.setText(bannerInfoList.get(1).remark);
            BaseHhzImageLoader.loadImage(cardImage2, bannerInfo.banner);
            cardLayout2.setTag(R.id.tag_item, bannerInfo);
            cardLayout2.setTag(R.id.tag_position,1);
            PageTracker.bindStatSign(bannerInfo.statSign, cardLayout2);
        } else {
            cardLayout2.setVisibility(View.GONE);
        }

        // Only the value 1 shows the more link. Any other value hides it.
        if(showMore == 1){
            moreText.setVisibility(View.VISIBLE);
        } else {
            moreText.setVisibility(View.GONE);
        }
    }

}
