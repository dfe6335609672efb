/*
 * Drives a staggered-grid article list laid out as one header, the content items, and one footer,
 * with adapter positions turned into list indexes by subtracting headerCount. Each content item's
 * own type field picks its view holder in onCreateDataViewHolder, and onBindViewHolder then binds
 * it and sets its grid span. The click listeners passed to the constructor are handed to the
 * holders when they are created, not when they are bound. setFilters and setRequestInfo supply
 * data to the header, and setEmpty switches the footer between an end marker and an empty-result
 * notice.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener;
import com.lorroro.m.ui.homepage.home.feedRecommend.ThemeRankViewHolder;
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.EmptyViewHolder;
import com.lorroro.m.ui.viewHolder.ShareTopicViewHolder;
import com.lorroro.m.ui.viewHolder.WholeHouseViewHolder;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class SpecialAdapter extends BaseMultipleItemAdapter {
    /**
     * The caller's list is kept by reference, not copied. Entry i sits at adapter position i +
     * headerCount, and its type field must match a branch in onCreateDataViewHolder.
     */
    private List<ContentInfo> contentList;
    private View.OnClickListener checkFilterListener;
    private View.OnClickListener checkBannerListener;
    private View.OnClickListener checkGuideListener;
    private ShareHouseRequestInfo requestInfo;
    private View.OnClickListener chooseAddressListener;
    private View.OnClickListener chooseTypeListener;
    private ICardClickListener cardClickListener;
    private View.OnClickListener collectListener;
    private View.OnClickListener checkArticleListener;
    private String requestId = "";
    /**
     * Owned by this adapter and refilled in place by setFilters; the same list instance is passed
     * to the header holder on every bind.
     */
    private List<SpecialHouseParentEntity> filters = new ArrayList<>();

    /**
     * Listeners are routed by view type: checkArticleListener and collectListener go to type 1,
     * checkBannerListener to type 1001, and checkGuideListener to type 1002. The address, filter
     * and type listeners go to the header holder.
     */
    public SpecialAdapter(Context context, List<ContentInfo> contentList,
                          ShareHouseRequestInfo requestInfo,
                          View.OnClickListener checkBannerListener,
                          View.OnClickListener checkFilterListener,
                          View.OnClickListener checkGuideListener,
                          View.OnClickListener chooseAddressListener,
                          View.OnClickListener chooseTypeListener,
                          View.OnClickListener checkArticleListener,
                          View.OnClickListener collectListener) {
        super(context);
        this.contentList = contentList;
        this.checkFilterListener = checkFilterListener;
        this.checkGuideListener = checkGuideListener;
        this.checkBannerListener = checkBannerListener;
        this.chooseAddressListener = chooseAddressListener;
        this.chooseTypeListener = chooseTypeListener;
        this.requestInfo = requestInfo;
        this.collectListener = collectListener;
        this.checkArticleListener = checkArticleListener;
        // Fixing one footer and one header here is what makes every data index position -
        // headerCount; changing either count changes every lookup into contentList.
        footerCount = 1;
        // A fresh analytics origin tagged with the "ArticleList" source.
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleList";
        headerCount = 1;
    }

    FromAnalysisInfo analysisInfo;

    public void setCardClickListener(ICardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }


    public void setRequestId(String request_id) {
        this.requestId = request_id;
    }

    public void setRequestInfo(ShareHouseRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a data item; its real type comes from the content
        if (super.getItemViewType(position) == 9799) {
            // With headerCount 1, adapter position 3 reads contentList index 2, and the type
            // stored on that item becomes the view type.
            return contentList.get(position - headerCount).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getDataCount() {
        // Only the content items are counted here; the header and footer come from headerCount and
        // footerCount.
        return contentList.size();
    }

    /**
     * Read only when the footer is bound, so it changes nothing until the footer is rebound.
     */
    private boolean isEmpty = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks run in order and the first matching holder class wins, so a holder
        // that subclasses another must be tested before its parent.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).showEmpty("", 2);
        } else if (holder instanceof BottomViewHolder) {
            // This cast requires the RecyclerView to use StaggeredGridLayoutManager, and any other
            // layout manager throws ClassCastException. Full span stretches the footer across all
            // columns.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
            // The empty-state image and message are shown when setEmpty(true) was called;
            // otherwise the footer shows the end-of-list marker text.
            if (isEmpty) {
                ((BottomViewHolder) holder).showEmptyCompact(R.mipmap.empty_search_user_content, "没有符合该条件的内容");
            } else {
                ((BottomViewHolder) holder).showText("— · END · —");
            }
        } else if (holder instanceof ArticleChooseAddressViewHolder) {
            // The header spans every column and is re-bound with the current filters and
            // requestInfo, so new values show once this position is rebound.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
            ((ArticleChooseAddressViewHolder) holder).bind(filters, requestInfo);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // The header offset is removed here and dataIndex is passed on, so the holder gets the
            // item's list index rather than its adapter position.
            int dataIndex = position - headerCount;
            // Data cards occupy a single column, unlike the full-width header and footer.
            params.setFullSpan(false);
            ((BaseWaterFallViewHolder) holder).bindContent(contentList.get(dataIndex), headerCount, dataIndex, true);
        } else if (holder instanceof ShareTopicViewHolder) {
            ((ShareTopicViewHolder) holder).bind(contentList.get(position - headerCount).scroll);
        } else if (holder instanceof WaterFallBannerHolder) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(false);
            ((WaterFallBannerHolder) holder).bindFirstBanner(contentList.get(position - headerCount));
        } else if (holder instanceof WholeHouseRecommendDesignerRankViewHolder) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(false);
            ((WholeHouseRecommendDesignerRankViewHolder) holder).bind(contentList.get(position - headerCount));

        }else if (holder instanceof ThemeRankViewHolder) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(false);
            ((ThemeRankViewHolder) holder).bind(contentList.get(position - headerCount));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is always a BottomViewHolder, whatever viewType is passed.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Only types 1, 1001, 1002, 1212 and 1053 build a holder. Any other content type returns
        // null here, so every entry in contentList must carry one of these five values.
        if (viewType == 1) {
            return WholeHouseViewHolder.create(parent,checkArticleListener,collectListener);
        } else if (viewType == 1001) {
            // The banner layout is inflated without attaching it, because RecyclerView attaches
            // the view to parent itself.
            View view = inflater.inflate(R.layout.item_waterfall_banner, parent, false);
            return new WaterFallBannerHolder(view, checkBannerListener);
        } else if (viewType == 1002) {
            return ShareTopicViewHolder.create(parent, checkGuideListener);
        }  else if (viewType == 1212) {
            return new WholeHouseRecommendDesignerRankViewHolder(parent);
        }else if (viewType == 1053) {
            return new ThemeRankViewHolder(parent);
        }else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        // There is a single header kind, so position is ignored and the header is always the
        // address/filter bar wired with its three listeners.
        return ArticleChooseAddressViewHolder.create(parent,
                chooseAddressListener, checkFilterListener, chooseTypeListener);
    }

    /**
     * Only stores the flag and does not refresh anything; the footer picks it up on its next bind.
     */
    public void setEmpty(boolean b) {
        this.isEmpty = b;
    }

    /**
     * Copies into the adapter's own list so the caller's list can change without affecting the
     * header. Passing null throws a NullPointerException from addAll after the old filters are
     * already cleared.
     */
    public void setFilters(List<SpecialHouseParentEntity> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
    }


    /**
     * Holds an auto-turning ConvenientBanner carousel; bindBanners fills it and reports analytics
     * for the shown banners.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ConvenientBanner banner;

        RelativeLayout rootLayout;
        View.OnClickListener bannerClickListener;

        BannerViewHolder(View itemView, View.OnClickListener checkBannerListener) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            rootLayout = itemView.findViewById(R.id.fl_root);
            bannerClickListener = checkBannerListener;
            // Auto-turning starts in the constructor with a 3000 ms interval, before any pages are
            // set by bindBanners.
            banner.startTurning(3000L);
        }

        void bindBanners(final List<ItemBannerInfo> banners) {
            // With no banners the whole root layout is hidden and nothing else is configured or
            // reported.
            if (banners == null || banners.size() <= 0) {
                rootLayout.setVisibility(View.GONE);
                return;
            }

            ViewGroup.LayoutParams params = banner.getLayoutParams();
            int height = BitmapUtils.getImageHeight(banners.get(0).banner);
            int width = BitmapUtils.getImageWidth(banners.get(0).banner);
            // The banner width is the screen width minus 40 dp; for example, a 1080 px screen at
            // density 3 gives 1080 - 120 = 960 px. Its height is derived from this width and the
            // first banner's image size.
            params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 40.0F);
            params.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 40.0F)) * width / height;

            banner.setLayoutParams(params);
            rootLayout.setVisibility(View.VISIBLE);
            // All pages share one factory. Each created page holder gets the banner count and one
            // click handler, and the handler reads which banner was tapped from the clicked view.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder<?> createHolder(View itemView) {
                    return new LocalImageHolderView(itemView, banners.size(), v -> {
                        // The tapped banner is read from the view's R.id.tag_item tag, so the page
                        // holder must have set that tag on the view it passes to the listener.
                        ItemBannerInfo info = (ItemBannerInfo) v.getTag(R.id.tag_item);
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        {
                            // The banner click is reported to both analytics services with the
                            // banner id before navigation, and the same id is also put into
                            // act_params so the opened page receives it.
                            fromAnalysisInfo.act_from = info.statType;
                            AnalysisProxyFactory.create3(AnalysisAPI.class)
                                    .reportBannerClick(info.id, info.statType);
                            fromAnalysisInfo.act_params.put("banner_id", info.id);
                            ApiProxyFactory.getProxy(GioApi.class).logBannerClick(info.id, info.statSign);
                        }
                        // The link is opened only after both analytics calls return, with the
                        // origin set to the banner's statType.
                        LinkRouter.openLink(v.getContext(), info.link, "",
                                fromAnalysisInfo, null);
                    });
                }

                @Override
                public int getLayoutId() {
                    return R.layout.image_article_item;
                }
            }, banners);
            // Looping and the page indicator are enabled only for two or more banners, so a single
            // banner stays static without dots.
            if (banners.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            } else {
                banner.setCanLoop(false);
            }
            // Every banner's statSign is reported on each call to bindBanners, so rebinding
            // reports them again.
            for (ItemBannerInfo info : banners) {
                AnalysisReporter.reportStatSignClick(info.statSign);
            }
        }
    }
}
