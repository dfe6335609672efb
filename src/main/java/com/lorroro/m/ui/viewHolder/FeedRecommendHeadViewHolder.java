/*
 * Binds the header card at the top of the recommend feed: an optional main banner, rolling feed
 * views and a horizontal row of search tags. bindHeadData first resets the card through
 * bindHeadList, which hides every section and then shows only those whose head types appear in the
 * list. It then sets up the tag row from the merge data. Banner taps go to a listener built in the
 * constructor, which reads the ItemBannerInfo that a bind stored on the banner layout. Tag taps go
 * to onSearchTagClick.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MainSearchParams;
import com.entity.SearchTag;
import com.entity.Statistical;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.home.feedRecommend.RecommendHotWordAdapter;
import com.lorroro.m.ui.search.entity.MergeInfoBean;
import com.lorroro.m.ui.viewHolder.feed.NewFeedsScrollViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import analysis.AnalysisReporter;

public class FeedRecommendHeadViewHolder extends RecyclerView.ViewHolder {
    HhzImageView bannerImage;
    View bannerLayout;
    View closeButton;
    BetterRecyclerView searchTagList;
    FrameLayout scrollContainer;

    public FeedRecommendHeadViewHolder(View itemView, View.OnClickListener viewOnClickListener, FromAnalysisInfo fromAnalysisInfo, Statistical analysisInfo) {
        super(itemView);
        bannerImage = itemView.findViewById(R.id.iv_main_banner);
        bannerLayout = itemView.findViewById(R.id.rl_main_banner);
        closeButton = itemView.findViewById(R.id.ivClose);
        searchTagList = itemView.findViewById(R.id.brvSearchTag);
        scrollContainer = itemView.findViewById(R.id.flScroll);
        // Reads the banner back from tag_item, so a tap before bindBannerInfo has run does
        // nothing. The link opens with a FromAnalysisInfo carrying the banner's statType and
        // banner_id, and the click is reported through three separate analytics calls.
        View.OnClickListener onClickListener = view -> {
            ItemBannerInfo bannerInfo = (ItemBannerInfo) view.getTag(R.id.tag_item);
            if (bannerInfo != null) {
                AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
                analysisAPI.reportBannerClick(bannerInfo.id, bannerInfo.statType);
                FromAnalysisInfo fromAnalysisInfo1 = new FromAnalysisInfo();
                fromAnalysisInfo1.act_from = bannerInfo.statType;
                fromAnalysisInfo1.act_params.put("banner_id", bannerInfo.id);
                LinkRouter.openLink(view.getContext(), bannerInfo.link, "recommend", fromAnalysisInfo1, null);
                AnalysisReporter.reportStat(bannerInfo.statSign);
                ApiProxyFactory.getProxy(GioApi.class).logBannerClick(bannerInfo.id, bannerInfo.statSign);
            }
        };
        // The close button goes to the caller's listener. bindBannerInfo also stores the banner
        // under the close button's tag_item.
        closeButton.setOnClickListener(viewOnClickListener);
        bannerLayout.setOnClickListener(onClickListener);
    }

    private void bindBannerInfo(ContentInfo head) {
        ItemBannerInfo bannerInfo = head.banner;
        // A null or hidden banner collapses the whole banner layout.
        if (bannerInfo == null || bannerInfo.isHide) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            // The value named width is the image's width-to-height ratio. The view is the screen
            // width less 10dp (1080 - 30 = 1050px at density 3), and its height is that width
            // times the ratio.
            float width = BitmapUtils.getImageWidth(head.banner.banner)*1.0f / BitmapUtils.getImageHeight(head.banner.banner);
            int mainBannerWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 10.0F);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();
            params.width = mainBannerWidth;
            params.height = (int) (mainBannerWidth * width);
            bannerImage.setLayoutParams(params);
            BaseHhzImageLoader.loadImage(bannerImage, head.banner.banner);
            bannerLayout.setTag(R.id.tag_item, head.banner);
            closeButton.setTag(R.id.tag_item, head.banner);
            AnalysisReporter.reportStatSignClick(head.banner.statSign);
        }
    }

    private void bindScrollFeeds(ContentInfo head) {
        scrollContainer.setVisibility(View.VISIBLE);
        // A new rolling view is inflated and appended on each call, so several type 1002 heads
        // stack in the container. bindHeadList clears the container first.
        View itemView = LayoutInflater.from(scrollContainer.getContext()).inflate(R.layout.item_rolling_lantern_feed, null);
        NewFeedsScrollViewHolder feedsScrollViewHolder = new NewFeedsScrollViewHolder(itemView, 1002, 6);
        feedsScrollViewHolder.bindContent(head);
        scrollContainer.addView(itemView);
    }

    public void bindHeadList(ArrayList<ContentInfo> headList) {
        searchTagList.setVisibility(View.GONE);
        scrollContainer.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.GONE);
        // Removing the old rolling views stops a rebound holder from showing the previous list's
        // feeds. Heads of types other than 1000 and 1002 are ignored.
        scrollContainer.removeAllViews();
        for (ContentInfo head : headList) {
            switch (head.type) {
                case 1000:
                    bindBannerInfo(head);
                    break;
                case 1002:
                    bindScrollFeeds(head);
                    break;
            }
        }
    }

    public void bindHeadData(ArrayList<ContentInfo> headList, MergeInfoBean mergeInfoBean) {
        bindHeadList(headList);
        // With no merge data, or a null list, the tag row stays hidden. Otherwise a new horizontal
        // layout manager and adapter are created on every bind.
        if (mergeInfoBean == null || mergeInfoBean.getList() == null) {
            searchTagList.setVisibility(View.GONE);
            return;
        }
        searchTagList.setVisibility(View.VISIBLE);
        searchTagList.setLayoutManager(new WrapContentLinearLayoutManager(searchTagList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecommendHotWordAdapter adapter = new RecommendHotWordAdapter();
        adapter.setOnItemClickListener((bean, position) -> onSearchTagClick(bean, position));
        searchTagList.setAdapter(adapter);
        adapter.updateData(mergeInfoBean.getList());
    }

    // Type "0" opens a search for the tag; other types open the tag's link.
    private static void onSearchTagClick(SearchTag bean, int position) {
        String type = bean.type;
        if ("0".equals(type)) {
            RouteNavigator.openMultiSearch("recommend", bean.name, "RecommendTag", 1, new MainSearchParams());
        } else {
            AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
            analysisAPI.reportSearchLinkText(bean.name);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "recommend_water_link";
            LinkRouter.openLink(JApplication.getInstance().getAppContext(), bean.link, "recommend", fromAnalysisInfo, null);
        }
        ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexStatSign("recommend_labels", bean.name, "tag", position, bean.statSign);
    }
}
