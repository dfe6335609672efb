/*
 * Feeds a discovery-page RecyclerView with one header row, one content row per DiscoveryInfo and,
 * only when there is content, one footer row. Content rows take their view type from each item's
 * type field, and onCreateContentViewHolder maps that type to a card holder. Binding the header
 * stores its ConvenientBanner in convenientBanner, so startBannerTurning and stopBannerTurning do
 * nothing until the header has been bound. Banner pages store their item and index as view tags in
 * updateUI, and the shared bannerClickListener reads those tags back to report the click and open
 * the item's link.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.ActivityViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.InterestingViewHolder;
import com.lorroro.m.ui.acitivty.liveGuideList.GuideActivity;
import com.lorroro.m.ui.acitivty.shareHome.ShareActivity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.router.ModuleSwticher;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscoveryAdapter extends BaseMultipleItemAdapter {

    /**
     * Content rows; the row at adapter position p shows index p - headerCount, so position 3 shows
     * index 2.
     */
    private ArrayList<DiscoveryInfo> discoveryInfos;
    private ArrayList<ItemBannerInfo> banners;
    /**
     * Footer flag, 0 by default: 0 selects the first footer text in onBindViewHolder, any other
     * value the second.
     */
    private int is_over;

    public DiscoveryAdapter(Context context, ArrayList<DiscoveryInfo> infos, ArrayList<ItemBannerInfo> banners) {
        super(context);
        discoveryInfos = infos;
        setBannerInfo(banners);
        // Set after super(context) so the single banner header always occupies position 0.
        headerCount = 1;
    }

    public void setBannerInfo(ArrayList<ItemBannerInfo> banners) {
        this.banners = banners;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public void stopBannerTurning() {
        // Does nothing until initBannerInfo has stored a banner.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    public void startBannerTurning() {
        if (convenientBanner != null) {
            // Restarts rotation with a 3000 ms page interval, the same interval used when the
            // header binds.
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TopBannerAndChannelViewHolder(inflater.inflate(R.layout.item_homepage_banner, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // viewType here is a DiscoveryInfo.type from getItemViewType: 6 topic, 1 all-house, 2
        // guide, 0 interesting; any other value, such as 3, falls through to the activity card.
        if (viewType == 6) {
            return new DiscoveryTopicViewHolder(inflater.inflate(R.layout.discovery_card_topic, parent, false));
        } else if (viewType == 1) {
            return new AllHouseViewHolder(inflater.inflate(R.layout.discovery_card_allhouse, parent, false));
        } else if (viewType == 2) {
            return new GuideViewHolder(inflater.inflate(R.layout.discovery_card_guide, parent, false));
        } else if (viewType == 0) {
            return new InterestingViewHolder(inflater.inflate(R.layout.discovery_card_interesting, parent, false));
        } else {
            return new ActivityViewHolder(inflater.inflate(R.layout.discovery_card_activity, parent, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero items, which also removes the footer in getItemCount.
        return discoveryInfos == null ? 0 : discoveryInfos.size();
    }

    @Override
    public int getItemCount() {
        // footerCount is recomputed on every call: with 4 items the count is 1 + 4 + 1 = 6; with
        // none it is 1 + 0 + 0 = 1, the header alone.
        if (getContentItemCount() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return headerCount + getContentItemCount() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // DATA_VIEW_TYPE marks a content item; its concrete type comes from the data
        return super.getItemViewType(position) == DATA_VIEW_TYPE ? discoveryInfos.get(position - getHeaderCount()).type : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Negative for the header (position 0 gives -1) and equal to the list size for the footer;
        // neither of those branches uses it as an index.
        int adjPosition = position - headerCount;
        // Dispatch goes by holder class, not view type; each content holder receives the item at
        // adjPosition, so position 3 binds discoveryInfos.get(2).
        if (holder instanceof TopBannerAndChannelViewHolder) {
            initBannerInfo((TopBannerAndChannelViewHolder) holder);
        } else if (holder instanceof AllHouseViewHolder) {
            ((AllHouseViewHolder) holder).setAllHouseInfo(discoveryInfos.get(adjPosition), adjPosition);
        } else if (holder instanceof GuideViewHolder) {
            ((GuideViewHolder) holder).setGuideInfo(discoveryInfos.get(adjPosition), adjPosition);
        } else if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).setActivityInfo(discoveryInfos.get(adjPosition), adjPosition);
        } else if (holder instanceof InterestingViewHolder) {
            ((InterestingViewHolder) holder).setInterestingInfo(discoveryInfos.get(adjPosition), adjPosition);
        } else if (holder instanceof DiscoveryTopicViewHolder) {
            ((DiscoveryTopicViewHolder) holder).setTopicInfo(discoveryInfos.get(adjPosition), adjPosition);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // is_over 0 shows the END marker; any other value shows the other footer text.
            if (is_over == 0) {
                bottomViewHolder.normalTime.setText("— · END · —");
            } else {
                bottomViewHolder.normalTime.setText("没有更多了~");
            }
        }
    }

    /**
     * Set only from initBannerInfo, so it stays null until the header row is bound and then refers
     * to that header's banner.
     */
    private ConvenientBanner<ItemBannerInfo> convenientBanner;
    /**
     * One listener shared by every banner page; it depends on updateUI having set tag_item and
     * tag_position on the clicked image.
     */
    private View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            // The stored index is zero-based, so the statistic receives position + 1: the first
            // banner reports 1.
            NetRequestUtil.bannerStatic(itemBannerInfo.id, position + 1, "discovery_page_banner");
            ModuleSwticher.actionAction(v.getContext(), itemBannerInfo.link);
        }
    };

    private void initBannerInfo(TopBannerAndChannelViewHolder topBannerAndChannelViewHolder) {
        // Stored even when the banner ends up hidden, so start and stop calls still reach it.
        convenientBanner = topBannerAndChannelViewHolder.bannerFeeds;
        // A null or empty list hides the banner; pages and rotation are set up only when at least
        // one banner exists.
        if (banners != null && banners.size() != 0) {
            topBannerAndChannelViewHolder.bannerFeeds.setVisibility(View.VISIBLE);
            // Stops any running rotation before the loop and turning settings are applied again on
            // a rebind.
            topBannerAndChannelViewHolder.bannerFeeds.stopTurning();
            // With two or more banners the pages loop and turn every 3000 ms; a single banner
            // neither loops nor starts turning here.
            if (banners.size() > 1) {
                topBannerAndChannelViewHolder.bannerFeeds.setCanLoop(true);
                topBannerAndChannelViewHolder.bannerFeeds.startTurning(3000);
            } else {
                topBannerAndChannelViewHolder.bannerFeeds.setCanLoop(false);
            }

            // Each page holder wraps the shared bannerClickListener, and the banners list supplies
            // the page data.
            topBannerAndChannelViewHolder.bannerFeeds.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView, bannerClickListener);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.image_item;
                }
            }, banners).setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        } else {
            topBannerAndChannelViewHolder.bannerFeeds.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the view from initView so updateUI can fill it; updateUI therefore relies on
     * initView having run first.
     */
    private class LocalImageHolderView extends com.bigkoo.convenientbanner.holder.Holder<ItemBannerInfo> {
        private View bannerView;
        /**
         * Set from the constructor and attached to each banner image in updateUI.
         */
        View.OnClickListener bannerClickListener;

        LocalImageHolderView(View itemView, View.OnClickListener listener) {
            super(itemView);
            bannerClickListener = listener;
        }

        @Override
        protected void initView(View itemView) {
            bannerView = itemView;
        }

        @Override
        public void updateUI(ItemBannerInfo data) {
            // A looping banner's adapter position runs past the list: wrap it to the banner's index.
            final int position = getAdapterPosition() % banners.size();
            // The tags carry the item and the wrapped index so bannerClickListener can recover
            // both from the clicked view.
            SimpleDraweeView imageView = (SimpleDraweeView) bannerView.findViewById(R.id.imgView);
            imageView.setTag(R.id.tag_item, data);
            imageView.setTag(R.id.tag_id, data.id);
            imageView.setTag(R.id.tag_position, position);
            // data.banner is parsed as the image URI.
            imageView.setImageURI(Uri.parse(data.banner));
            imageView.setOnClickListener(bannerClickListener);
        }
    }

    /**
     * Header holder for the banner and six channel buttons; ButterKnife binds bannerFeeds and
     * routes the button clicks to onClick.
     */
    static class TopBannerAndChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerFeeds)
        ConvenientBanner<ItemBannerInfo> bannerFeeds;

        TopBannerAndChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept out of RecyclerView's recycle pool, so this header's banner view is not handed
            // to another row.
            setIsRecyclable(false);
            // The cast requires bannerFeeds' parent in item_homepage_banner to be a LinearLayout;
            // otherwise construction throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerFeeds.getLayoutParams();
            // Full display width and half as tall, a 2:1 banner: a width of 1080 gives a height of
            // 540.
            params.height = JApplication.displayWidth / 2;
            params.width = JApplication.displayWidth;
            bannerFeeds.setLayoutParams(params);
        }

        @OnClick({R.id.tvAllHouse, R.id.tvGuide, R.id.tvTopic, R.id.tvActivity, R.id.tvRecommend, R.id.tvFindDesigner})
        public void onClick(View v) {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            // Casts the clicked view to TextView, so all six channel ids must be TextViews; the
            // trimmed label is sent as the channel parameter before navigation.
            String etypes_cn = ((TextView) v).getText().toString().trim();
            paramsMap.put("channel", etypes_cn);
            AnalysisUtil.clickStatic("discovery_page_channel", "1", paramsMap);
            // Each channel id opens its own screen: two through LaunchActivity helpers, the guide
            // list with an empty string argument, and four through ARouter paths.
            switch (v.getId()) {
                case R.id.tvAllHouse:
                    ShareActivity.LaunchActivity(v.getContext());
                    break;
                case R.id.tvGuide:
                    GuideActivity.LaunchActivity(v.getContext(), "");
                    break;
                case R.id.tvTopic:
                    ARouter.getInstance().build("/channel/topic").navigation(v.getContext());
                    break;
                case R.id.tvActivity:
                    ARouter.getInstance().build("/activity/list").navigation(v.getContext());
                    break;
                case R.id.tvRecommend:
                    ARouter.getInstance().build("/recommend/todayRecommend").navigation(v.getContext());
                    break;
                case R.id.tvFindDesigner:
                    ARouter.getInstance().build("/designer/choosedesigner").navigation(v.getContext());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Footer holder whose single text view shows the text chosen by is_over.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
