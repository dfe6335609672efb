/*
 * Backs a staggered-grid search result list with a header built from headBean, one row per
 * ContentInfo in contents, and a login footer, where each row's view type comes from
 * ContentInfo.type. In single-row mode those types are shifted by singleTypeOffset, so
 * onCreateDataViewHolder picks full-width holders, and onBindViewHolder sets the full-span flag to
 * match. Header and footer counts are set only inside getDataCount, from headerCount3 and from
 * whether contents is empty. Tag and banner clicks come back to onClick, which opens tag search,
 * adjusts type-0 positions by hiddenPositions before calling the item listener, or reports and
 * opens banner links. Both click paths hand a join point to ViewOnClickListenerAspectj in a
 * finally block.
 */
package com.lorroro.m.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemSearchResultContentHeaderLayoutBinding;
import com.lorroro.m.databinding.ItemSingleRowContentLayoutBinding;
import com.lorroro.m.databinding.ItemSingleRowRankingLayoutBinding;
import com.lorroro.m.databinding.ItemWaterfallBannerBinding;
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding;
import com.lorroro.m.databinding.ItemWaterfallRecommendWordLayoutBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment;
import com.lorroro.m.ui.search.entity.SearchContentHeadBean;
import com.lorroro.m.ui.search.interf.OnSearchContentClickListener;
import com.lorroro.m.ui.search.viewHolder.SearchResultEmptyHeaderViewHolder;
import com.lorroro.m.ui.search.viewHolder.SingleRowBannerHolder;
import com.lorroro.m.ui.search.viewHolder.SingleRowBrandViewHolder;
import com.lorroro.m.ui.search.viewHolder.SingleRowCategoryViewHolder;
import com.lorroro.m.ui.search.viewHolder.SingleRowContentViewHolder;
import com.lorroro.m.ui.search.viewHolder.SingleRowRankingViewHolder;
import com.lorroro.m.ui.search.viewHolder.SingleRowStoreViewHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.CategoryWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.GuestWaterFallLoginViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RealEmptyViewHolder;
import com.lorroro.m.ui.viewHolder.StoreWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallSearchRecommendWordViewHolder;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class WholeContentAdapter extends BaseMultipleItemAdapter implements View.OnClickListener {
    /**
     * Built once in the static initializer from fixed method signatures; onClick and
     * handleLoginClick pair these with each click's view to build the join point passed to the
     * aspect.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private static JoinPoint.StaticPart loginClickStaticPart;

    private View.OnClickListener clickListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener brandClickListener;
    private View.OnClickListener storeClickListener;
    private View.OnClickListener categoryClickListener;
    private SearchContentHeadBean headBean;
    /**
     * Starts empty, so banner click reports send an empty keyword rather than null until
     * setKeyword is called.
     */
    private String keyword = "";
    private boolean showLogin;
    /**
     * Copied into Statistical.showGoodsFilter when a tag is clicked; starts at 1.
     */
    private int visibility = 1;
    private boolean singleRowMode = false;
    /**
     * Added to ContentInfo.type in single-row mode, so each waterfall type has a twin 2000 above
     * it, e.g. 1300 (0x0514) becomes 3300 (0x0ce4).
     */
    private final int singleTypeOffset = 2000;

    /**
     * Assigned as passed in, with no copy made, so the caller's list is the one read; changes to
     * it need a matching notify call.
     */
    public List<ContentInfo> contents;
    /**
     * Adapter positions of hidden entries, filled by callers since the list is public; onClick
     * reads it only to shift type-0 click positions.
     */
    public ArrayList<Integer> hiddenPositions = new ArrayList<>();

    /**
     * Pending header count; getDataCount copies it into the base headerCount only when contents is
     * non-empty.
     */
    private int headerCount3;
    private FromAnalysisInfo fromAnalysisInfo;
    private OnSearchContentClickListener contentClickListener;

    static {
        initStaticParts();
    }

    /**
     * headCount is kept in headerCount3 and not written to headerCount here, so position math uses
     * it only after getDataCount runs.
     */
    public WholeContentAdapter(Context context, int headCount, List<ContentInfo> contents,
                               View.OnClickListener clickListener,
                               View.OnClickListener onClickItemListener,
                               View.OnClickListener onClickBrandItemListener,
                               View.OnClickListener onClickStoreItemListener,
                               View.OnClickListener onClickCategoryItemListener) {
        super(context);
        clearHiddenPositions();
        this.contents = contents;
        this.clickListener = clickListener;
        this.itemClickListener = onClickItemListener;
        this.brandClickListener = onClickBrandItemListener;
        this.storeClickListener = onClickStoreItemListener;
        this.categoryClickListener = onClickCategoryItemListener;
        this.headerCount3 = headCount;
    }

    private static void handleLoginClick(View view) {
        // No this or target since the method is static; the finally block runs dealWithLambda even
        // if VdsAgent.lambdaOnClick throws.
        JoinPoint point = Factory.makeJP(loginClickStaticPart, null, null, view);
        try {
            VdsAgent.lambdaOnClick(view);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    }

    /**
     * Runs from the static block, so both static parts exist before any click can build a join
     * point from them.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("WholeContentAdapter.java", WholeContentAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.search.adapter.WholeContentAdapter",
                        "android.view.View", "v", "", "void"), 0);
        loginClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$onCreateBottomView$0",
                        "com.lorroro.m.ui.search.adapter.WholeContentAdapter", "android.view.View", "v", "", "void"), 0);
    }

    public void clearHiddenPositions() {
        this.hiddenPositions.clear();
    }

    public void setSingleRowMode(boolean singleRowMode) {
        this.singleRowMode = singleRowMode;
        // Marks every item as changed, header and footer included, so each row is bound again
        // under the new mode's span settings.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setHeadBean(SearchContentHeadBean headBean) {
        this.headBean = headBean;
        // The header sits at adapter position 0, so only that item is refreshed.
        notifyItemChanged(0);
    }

    public void setFromAnalysisInfo(FromAnalysisInfo fromAnalysisInfo) {
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setContentClickListener(OnSearchContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public void setShowLogin(boolean showLogin) {
        // No notify here; the footer picks up the value the next time it is bound.
        this.showLogin = showLogin;
    }

    public void setVisibility(int visiable) {
        // Stored only, and read when a tag click builds its Statistical.
        this.visibility = visiable;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions that the base class reports as 0x2647 are resolved from contents; every
        // other type returned by the base passes through unchanged.
        int type = super.getItemViewType(position);
        if (type == 0x2647) {
            // Converts the adapter position to a contents index; with one header, position 5 reads
            // contents.get(4).
            position = position - headerCount;
            if (contents.get(position) == null) {
                // A null entry gets 0x1869f, which has no branch of its own in
                // onCreateDataViewHolder and so falls to
                // BaseWaterFallViewHolder.createWithoutLongClick.
                return 0x1869f;
            } else {
                // Single-row layouts use their own view types, shifted by a fixed offset
                if (singleRowMode) {
                    // Type 0 becomes 2000 (0x07d0), so onCreateDataViewHolder builds a
                    // SingleRowContentViewHolder instead of a NoteWaterFallViewHolder.
                    return contents.get(position).type + singleTypeOffset;
                } else {
                    return contents.get(position).type;
                }
            }
        }
        return type;
    }

    @Override
    public int getDataCount() {
        // An empty list drops both the header and the footer; otherwise one footer and
        // headerCount3 headers are used. These fields feed the position math in getItemViewType,
        // onClick and both bind methods.
        if (contents.size() == 0) {
            this.footerCount = 0;
            this.headerCount = 0;
        } else {
            this.footerCount = 1;
            this.headerCount = headerCount3;
        }
        return contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind. With payloads, only the favourite state or counts are
        // refreshed on holders that support it, and any other holder gets a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int pos = position - headerCount;
            if (holder instanceof NoteWaterFallViewHolder) {
                ((NoteWaterFallViewHolder) holder).bindFavoriteState(contents.get(pos));
            } else if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).bindFavoriteState(contents.get(pos));
            } else if (holder instanceof SingleRowContentViewHolder) {
                ((SingleRowContentViewHolder) holder).refreshCounts(contents.get(pos));
            } else {
                this.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Built before any work so the finally block can pass it to the aspect whichever branch
        // runs.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.tv_tag) {
                // On tag views, tag_item holds the tag's keyword string, not a ContentInfo.
                String keyword = (String) v.getTag(R.id.tag_item);
                Statistical statistical = new Statistical();
                statistical.keyword = keyword;
                statistical.fromAnalysisInfo = fromAnalysisInfo;
                // statistical shares this same FromAnalysisInfo object, so from is changed only
                // for the navigation call and put back afterwards; without the restore, later
                // clicks would carry the tag source.
                String sourceFrom = fromAnalysisInfo.from;
                // A "tuku" source becomes "photoViewTag"; any other source becomes
                // "searchResultTag".
                if (TextUtils.equals("tuku", fromAnalysisInfo.from)) {
                    statistical.fromAnalysisInfo.from = "photoViewTag";
                } else {
                    statistical.fromAnalysisInfo.from = "searchResultTag";
                }
                statistical.showGoodsFilter = visibility;
                RouteNavigator.toTagSearch(WaterFallFragment.class.getSimpleName(), statistical);
                fromAnalysisInfo.from = sourceFrom;
            } else {
                ContentInfo info = (ContentInfo) v.getTag(R.id.tag_item);
                // The cast unboxes the tag, so tag_position must be set to an Integer on every
                // non-tag view routed here.
                int pos = (int) v.getTag(R.id.tag_position);
                // Only types 0 and 1000 are handled; a click on any other type only reaches the
                // aspect.
                if (info.type == 0) {
                    // Discount hidden entries that come before this position
                    for (int i = hiddenPositions.size() - 1; i >= 0; i--) {
                        if (pos >= hiddenPositions.get(i)) {
                            pos--;
                        }
                    }
                    // Written back onto the view so that itemClickListener reads the adjusted
                    // index from the same tag.
                    v.setTag(R.id.tag_position, pos);
                    itemClickListener.onClick(v);
                } else if (info.type == 1000) {
                    AnalysisAPI api = AnalysisProxyFactory.create3(AnalysisAPI.class);
                    // The position is sent one-based, so index 0 is reported as "1".
                    api.reportBannerClickType(info.banner.id, "" + (pos + 1), info.banner.statType);
                    // A new FromAnalysisInfo, separate from the adapter's field, carries the
                    // banner's statType and id into the link.
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = info.banner.statType;
                    fromAnalysisInfo.act_params.put("banner_id", info.banner.id);
                    LinkRouter.openLink(v.getContext(), info.banner.link, "", fromAnalysisInfo, null);
                    // After the link opens, the stat sign goes to both AnalysisReporter and
                    // GioApi, then a second report pairs the banner with the current keyword.
                    AnalysisReporter.reportStat(info.banner.statSign);
                    GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
                    gioApi.trackBannerStatSign("banner_clk", info.banner.id, info.banner.statSign);
                    AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
                    analysisAPI.reportBannerClickTag(info.banner.id, keyword, info.banner.statType);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        // The footer is always the guest login holder, and its clicks go through handleLoginClick.
        return new GuestWaterFallLoginViewHolder(inflater.inflate(R.layout.item_guest_waterfall_login,
                parent, false), view -> handleLoginClick(view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Branches pair each waterfall type with its single-row twin 2000 above, e.g. brand 0x04b3
        // (1203) and 0x0c83 (3203), store 0x05dc (1500) and 0x0dac (3500); banners use one holder
        // for both 1000 and 3000.
        if (viewType == 0) {
            viewHolder = NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClickListener, clickListener, fromAnalysisInfo);
        } else if (viewType == 0x03E8  || viewType == 0x0BB8) {
            viewHolder = new SingleRowBannerHolder(ItemWaterfallBannerBinding.inflate(inflater, parent, false), this);
        } else if (viewType == 0x04b3) {
            viewHolder = BrandWaterFallViewHolder.create(parent, brandClickListener);
        }  else if (viewType == 0x0c83) {
            viewHolder =new SingleRowBrandViewHolder(inflater.inflate(R.layout.item_single_row_brand, parent, false), brandClickListener);
        } else if (viewType == 0x05dc) {
            viewHolder = StoreWaterFallViewHolder.create(parent, storeClickListener);
        } else if (viewType == 0x0dac) {
            viewHolder = SingleRowStoreViewHolder.create(parent, storeClickListener);
        } else if (viewType == 0x0c84) {
            viewHolder = SingleRowCategoryViewHolder.create(parent, categoryClickListener);
        } else if (viewType == 0x04b4) {
            viewHolder = CategoryWaterFallViewHolder.create(parent, categoryClickListener);
        } else if (viewType == 0x0ce4) {
            viewHolder = new SingleRowRankingViewHolder(ItemSingleRowRankingLayoutBinding.inflate(inflater, parent, false), itemClickListener);
        } else if (viewType == 0x0514) {
            viewHolder = new WaterFallRankingViewHolder(ItemWaterfallRankingLayoutBinding.inflate(inflater, parent, false), itemClickListener);
        } else if (viewType == 0x07d0 || viewType == 0x07d1 || viewType == 0x07d2 || viewType == 0x07d5) {
            // These are types 0, 1, 2 and 5 shifted by 2000; in single-row mode, types 3 and 4
            // (2003, 2004) fall through to the last branch.
            viewHolder = new SingleRowContentViewHolder(ItemSingleRowContentLayoutBinding.inflate(inflater, parent, false), contentClickListener);
        } else if (viewType == 0x08fc) {
            viewHolder = new WaterFallSearchRecommendWordViewHolder(ItemWaterfallRecommendWordLayoutBinding.inflate(inflater, parent, false), itemClickListener);
        } else if (viewType == 0x10CC) {
            viewHolder = new RealEmptyViewHolder(parent);
        } else {
            // Any type not listed above, including the null-entry type, gets a
            // BaseWaterFallViewHolder built from viewType.
            viewHolder = BaseWaterFallViewHolder.createWithoutLongClick(viewType, parent, itemClickListener, clickListener, fromAnalysisInfo);
        }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headViewType) {
        // Every header uses the same holder, whatever headViewType is.
        return new SearchResultEmptyHeaderViewHolder(ItemSearchResultContentHeaderLayoutBinding.inflate(inflater, parent, false), contentClickListener);
    }

    @Override
    public void setHeaderCount(int count) {
        // Only headerCount3 changes here; the base headerCount follows the next time getDataCount
        // runs.
        this.headerCount3 = count;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The cast requires the list to use a StaggeredGridLayoutManager; any other layout manager
        // throws ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // pos is negative for header rows and equals contents.size() for the footer; neither of
        // those branches reads contents.
        int pos = index - headerCount;
        if (holder instanceof SearchResultEmptyHeaderViewHolder) {
            layoutParams.setFullSpan(true);
            ((SearchResultEmptyHeaderViewHolder) holder).bindData(headBean);
        } else if (holder instanceof GuestWaterFallLoginViewHolder) {
            layoutParams.setFullSpan(true);
            ((GuestWaterFallLoginViewHolder) holder).updateGuestLoginState(showLogin);
        } else if (holder instanceof NoteWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ContentInfo content = contents.get(pos);
            ((NoteWaterFallViewHolder) holder).bindContent(content, headerCount, pos, false);
        } else if (holder instanceof SingleRowBannerHolder) {
            // Banners span the full width only in single-row mode and take one column in waterfall
            // mode.
            layoutParams.setFullSpan(singleRowMode);
            ContentInfo content = contents.get(pos);
            ((SingleRowBannerHolder) holder).bindBanner(content, pos, singleRowMode);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            ((BaseWaterFallViewHolder) holder).bindContent(contents.get(pos), headerCount, pos, false);
        } else if (holder instanceof BrandWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ContentInfo content = contents.get(pos);

            BrandWaterFallViewHolder  holder1 = (BrandWaterFallViewHolder) holder;
            holder1.bindItem(content, pos);

        } else if (holder instanceof SingleRowBrandViewHolder) {
            // Single-row holders always span the full width, so each one fills a row by itself.
            layoutParams.setFullSpan(true);
            ContentInfo content = contents.get(pos);

            SingleRowBrandViewHolder waterFallViewHolder = (SingleRowBrandViewHolder) holder;
            waterFallViewHolder.bind(content, pos);

        } else if (holder instanceof StoreWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ContentInfo content = contents.get(pos);
            StoreWaterFallViewHolder holder1 = (StoreWaterFallViewHolder) holder;
            holder1.bindContent(content, pos);

        } else if (holder instanceof SingleRowStoreViewHolder) {
            layoutParams.setFullSpan(true);
            ContentInfo content = contents.get(pos);
            SingleRowStoreViewHolder holder1 = (SingleRowStoreViewHolder) holder;
            holder1.bind(content, pos);

        } else if (holder instanceof SingleRowCategoryViewHolder) {
            layoutParams.setFullSpan(true);
            ContentInfo content = contents.get(pos);

            SingleRowCategoryViewHolder holder1 = (SingleRowCategoryViewHolder) holder;
            holder1.bind(content, pos);

        } else if (holder instanceof CategoryWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ContentInfo content = contents.get(pos);

            CategoryWaterFallViewHolder holder1 = (CategoryWaterFallViewHolder) holder;
            holder1.bindItem(content, pos);

        } else if (holder instanceof SingleRowContentViewHolder) {
            layoutParams.setFullSpan(true);
            ContentInfo content = contents.get(pos);
            SingleRowContentViewHolder singleRowContentViewHolder = (SingleRowContentViewHolder) holder;
            singleRowContentViewHolder.bind(content, pos);
        } else if (holder instanceof SingleRowRankingViewHolder) {
            layoutParams.setFullSpan(true);
            ContentInfo content = contents.get(pos);
            SingleRowRankingViewHolder rankingViewHolder = (SingleRowRankingViewHolder) holder;
            rankingViewHolder.bindRanking(pos,content);
        } else if (holder instanceof WaterFallSearchRecommendWordViewHolder) {
            // Recommend-word and ranking cards in waterfall mode take one column, like the other
            // waterfall cards.
            layoutParams.setFullSpan(false);
            ContentInfo content = contents.get(pos);
            WaterFallSearchRecommendWordViewHolder searchRecommendWordViewHolder = (WaterFallSearchRecommendWordViewHolder) holder;
            searchRecommendWordViewHolder.bindRecommendWords(pos,content);
        } else if (holder instanceof WaterFallRankingViewHolder) {
            layoutParams.setFullSpan(false);
            ContentInfo content = contents.get(pos);
            WaterFallRankingViewHolder rankingViewHolder = (WaterFallRankingViewHolder) holder;
            rankingViewHolder.bindRankingContent(pos,content);
        }
    }
}
