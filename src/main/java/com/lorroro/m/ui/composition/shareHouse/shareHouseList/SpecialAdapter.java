/*
 * Feeds a RecyclerView list whose positions are split by the base adapter into one header slot,
 * the entries of contentList, and one bottom slot. getItemViewType swaps in each content entry's
 * own type, and createContentViewHolder builds a holder for type 1, 1001 or 1002. It builds a
 * list-style holder when layoutType is 0 and a staggered-grid holder otherwise. onBindViewHolder
 * dispatches on the holder's class and reads content at position minus headerCount.
 * parentEntities, requestInfo, keyword and the no-match flag are set through setters and take
 * effect on later creates or binds.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.BannerArticle;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.ui.common.article.listener.AllHouseListener;
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.EmptyViewHolder;
import com.lorroro.m.ui.viewHolder.ShareTopicViewHolder;
import com.lorroro.m.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends BaseMultipleItemAdapter{
    private ShareHouseRequestInfo requestInfo;
    private AllHouseListener articleListener;

    /**
     * Kept by reference, so changes the caller makes to this list show up in the next count and
     * bind.
     */
    private List<ContentInfo> contentList;
    /**
     * The adapter owns this list; replaceParentEntities copies into it instead of keeping the
     * caller's list.
     */
    private List<SpecialHouseParentEntity> parentEntities = new ArrayList<>();
    private View.OnClickListener chooseListener;
    private View.OnClickListener guideListener;
    private View.OnClickListener bannerListener;
    private View.OnClickListener addressListener;
    private View.OnClickListener nextListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener likeListener;
    /**
     * Read only when an article holder is created, so setKeyword affects only holders made after
     * the call.
     */
    private String keyword = "";
    /**
     * 0 picks list holders and any other value picks waterfall holders, but the full-span and
     * no-match handling in onBindViewHolder checks for exactly 1.
     */
    private int layoutType = 0;
    /**
     * One shared instance, tagged "ArticleList", is handed to every article and waterfall holder
     * this adapter creates.
     */
    FromAnalysisInfo analysisInfo;

    public SpecialAdapter(Context context, List<ContentInfo> contentList, int layoutType, ShareHouseRequestInfo requestInfo, View.OnClickListener bannerListener, View.OnClickListener chooseListener, View.OnClickListener guideListener,View.OnClickListener addressListener, View.OnClickListener nextListener, View.OnClickListener itemClickListener, View.OnClickListener likeListener){
        super(context);
        this.contentList =contentList;
        this.chooseListener =chooseListener;
        this.guideListener =guideListener;
        this.bannerListener =bannerListener;
        this.addressListener =addressListener;
        this.nextListener =nextListener;
        this.requestInfo = requestInfo;
        this.likeListener = likeListener;
        this.itemClickListener = itemClickListener;
        this.layoutType=layoutType;


        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleList";
        // With one header slot, content index equals position minus one, so position 3 reads
        // contentList.get(2).
        headerCount =1;
        bottomCount=1;
    }

    public void setKeyword(String keyword){
        this.keyword =keyword;
    }

    /**
     * A null argument makes addAll throw after the list has already been cleared.
     */
    public void replaceParentEntities(List<SpecialHouseParentEntity> parentEntities) {
        this.parentEntities.clear();
        this.parentEntities.addAll(parentEntities);
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);

    }
    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // 1: article, 1001: banner, 1002: scrolling article guide
        if (viewType == 1) {
            if(layoutType==0){
                View footView3_0 = inflater.inflate(2131558801, parent, false);
                return new AllHouseViewHolder_3_0(footView3_0,analysisInfo,keyword);
            }
            return com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder.create(viewType,parent,itemClickListener,likeListener,analysisInfo);
        } else if (viewType == 1001) {
            if(layoutType==0){
                return new BannerAdViewHolder(inflater.inflate(2131559166, parent, false),bannerListener);
            }
            return new WaterFallBannerHolder(inflater.inflate(2131559678, parent, false),bannerListener);
        } else if (viewType == 1002) {
            if(layoutType==0){
                return new ArticleGuideViewHolder(inflater.inflate(2131559592, parent, false),guideListener);
            }
            return com.lorroro.m.ui.viewHolder.ShareTopicViewHolder.create(parent,guideListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        return ArticleChooseAddressViewHolder.create(parent,addressListener,chooseListener,nextListener);
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a content item; its real type comes from the data
        if (super.getItemViewType(position) == 9799) {
            // For example, if contentList.get(0).type is 1001, position 1 reports 1001, and
            // createContentViewHolder then builds a banner holder for it.
            return contentList.get(position-headerCount).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerAdViewHolder){
            ((BannerAdViewHolder) holder).bindBanners(contentList.get(position-headerCount).banner_list);
        }else if(holder instanceof AllHouseViewHolder_3_0){
            // Tags the row with its ContentInfo and article id so code holding only the view can
            // read them back.
            holder.itemView.setTag(2131364444, contentList.get(position-headerCount));
            BannerArticle article = contentList.get(position-headerCount).article;
            holder.itemView.setTag(R.id.id, article.article_info.article_id);
            StatHelper.bindStatSign(contentList.get(position-headerCount).statSign,holder.itemView);
            AllHouseViewHolder_3_0 viewHolder3_0 = (AllHouseViewHolder_3_0) holder;
            // The holder gets the content index, not the adapter position.
            viewHolder3_0.bind(article,position-headerCount);
            if(articleListener != null) {
                viewHolder3_0.setListener(articleListener);
            }
        }else if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).bind("", 2);
        }else if (holder instanceof ArticleGuideViewHolder){
            ((ArticleGuideViewHolder) holder).bindItems(contentList.get(position-headerCount).scroll.list);
        }else if (holder instanceof com.lorroro.m.ui.viewHolder.BottomViewHolder){
            // Only in grid mode does the bottom row span every column and show the no-match
            // message; list mode always shows the end text.
            if(layoutType==1){
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                if (hasNoMatch) {
                    ((com.lorroro.m.ui.viewHolder.BottomViewHolder) holder).showEmpty(2131689582, "没有符合该条件的内容");
                } else {
                    ((com.lorroro.m.ui.viewHolder.BottomViewHolder) holder).showEndText("— · END · —");
                }
            }else{
                ((com.lorroro.m.ui.viewHolder.BottomViewHolder) holder).showEndText("— · END · —");
            }
        }
        else if (holder instanceof ArticleChooseAddressViewHolder){
            // In grid mode the address row spans every column instead of sitting in one.
            if(layoutType==1){
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
            ((ArticleChooseAddressViewHolder) holder).bindData(parentEntities,requestInfo);
        }else if(holder instanceof com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder){
            // Content cards are held to a single grid column; dp is the index into contentList.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            int dp = position-headerCount;
            layoutParams.setFullSpan(false);
            ((com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder)holder).bind(contentList.get(dp),headerCount,dp,true);
        }else if(holder instanceof com.lorroro.m.ui.viewHolder.ShareTopicViewHolder){
            ((com.lorroro.m.ui.viewHolder.ShareTopicViewHolder) holder).bind(contentList.get(position-headerCount).scroll);
        }else if(holder instanceof WaterFallBannerHolder){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Waterfall banners also take a single column, like content cards.
            layoutParams.setFullSpan(false);
            ((WaterFallBannerHolder)holder).bind(contentList.get(position-headerCount));
        }
    }

    /**
     * Read only when the bottom row binds in grid mode, so changes show on that row's next bind.
     */
    private boolean hasNoMatch = false;

    public void setHasNoMatch(boolean hasNoMatch) {
        this.hasNoMatch =hasNoMatch;
    }

    @Override
    public int getContentItemCount() {
        return contentList.size();
    }

    /**
     * The holder starts auto-turning once, at construction, with a 3000 ms interval, and not again
     * on each bind.
     */
    static class BannerAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ConvenientBanner banner;
        @BindView(R.id.fl_root)
        RelativeLayout flRoot;
        BannerAdViewHolder(View itemView,View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            banner.startTurning(3000);
        }

        void bindBanners(List<ItemBannerInfo> photoList) {
            // An empty list hides the whole block (see the else branch) instead of sizing the
            // banner.
            if (photoList.size() > 0) {
                ViewGroup.LayoutParams param = banner.getLayoutParams();
                // The first image's size sets the aspect ratio used for every page.
                int w = BitmapUtils.getImageWidth(photoList.get(0).banner);
                int h = BitmapUtils.getImageHeight(photoList.get(0).banner);
                param.width = JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(),40f);
                // For example, with displayWidth 1080 and 40dp equal to 120px, the width is 960; a
                // 750x300 image gives a height of 960*300/750 = 384. Multiplying before dividing
                // keeps the integer result exact.
                param.height = (JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(),40f)) * h / w;
                banner.setLayoutParams(param);
                flRoot.setVisibility(View.VISIBLE);
                // Looping and the page indicator are used only when there are at least two pages.
                if (photoList.size() > 1) {
                    banner.setCanLoop(true);
                    banner.setPageIndicator(new int[]{2131690101, 2131690103})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                } else {
                    banner.setCanLoop(false);
                }

                // Each page's click reads its ItemBannerInfo from the view's R.id.id tag and
                // records the click with two analytics calls. It then opens the banner's link,
                // passing an analysisInfo whose act_from is the banner's statType.
                banner.setPages(() -> new BannerItemHolder(view -> {
                    ItemBannerInfo dp = (ItemBannerInfo) view.getTag(R.id.id);
                    /***埋点***/
                    FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                    analysisInfo.act_from = dp.statType;
                    ServiceLocator.get(AnalyticsService.class).bannerClick(dp.id, dp.statType);
                    analysisInfo.act_params.put("banner_id", dp.id);
                    com.lorroro.m.analysis.ServiceLocator.get(com.lorroro.m.analysis.AnalyticsService.class).trackBannerClick(dp.id, dp.statSign);
                    LinkRouter.openLink(view.getContext(), dp.link, "",analysisInfo,null);
}), photoList);

        // Every banner in the list reports its stat sign on each bind, whether or not its page is
        // shown.
        for(
        ItemBannerInfo info:photoList)
        {
            StatHelper.reportStatSign(info.statSign);
        }
    }else

    {
        // Hiding the root removes the banner area entirely for an empty list.
        flRoot.setVisibility(View.GONE);
    }
}

        }

/**
 * The address holder reads this value on its next bind.
 */
public void setRequestInfo(ShareHouseRequestInfo requestInfo) {
        this.requestInfo =requestInfo;
        }
        }
