/*
 * Backs a staggered search-results grid that mixes notes, banners, tag rows, topics, brands,
 * categories, goods and ranking cards, plus a sort header and a guest-login footer.
 * getContentItemCount decides whether the header row exists and sets headerPosition, which the
 * other methods subtract from adapter positions to index contentList. getItemViewType maps content
 * rows to each item's type, and onCreateDataViewHolder picks the holder from it. Holders built
 * with this adapter send clicks back to onClick, which routes by item type or by the tags view id
 * and reports statistics.
 */
package com.lorroro.m.ui.search.wholeContent;

import com.lorroro.m.analysis.ServiceLocator;

import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.LinkRouter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding;
import com.lorroro.m.analysis.SearchResultStatEvent;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.event.SearchSortEvent;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment;
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder;
import com.lorroro.m.ui.viewHolder.WaterFallTagsViewHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.CategoryWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.GuestWaterFallLoginViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.SearchResultEmptyHeaderViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import analysis.AnalysisReporter;

/**
 * Implements View.OnClickListener so that banner, tag and note holders created with this adapter
 * report their clicks to onClick.
 */
public class WholeContentAdapter extends BaseMultipleItemAdapter implements View.OnClickListener {
    /**
     * This is the caller's list itself, assigned by reference, so changes made outside show up on
     * the next notify.
     */
    public List<ContentInfo> contentList;
    private View.OnClickListener noteListener;
    private View.OnClickListener itemListener;
    private View.OnClickListener loginListener;
    private View.OnClickListener topicListener;
    /**
     * Appended to the flip broadcast action, so only receivers registered with the same code get
     * sort changes.
     */
    private int flipCode;

    static {
        // Builds the static join-point parts when the class loads, because onClick and the header
        // listener pass them to Factory.makeJP on every click.
        preClinit();
    }

    /**
     * Stores the listeners that onCreateDataViewHolder hands to each holder. headerOffset is where
     * content starts once the list is non-empty; getContentItemCount applies it.
     */
    public WholeContentAdapter(Fragment context, int headerOffset,
                               List<ContentInfo> contentList,
                               View.OnClickListener noteListener,
                               View.OnClickListener itemListener,
                               View.OnClickListener onClickListener,
                               View.OnClickListener loginListener,
                               View.OnClickListener topicListener,
                               View.OnClickListener onBrandListener,
                               View.OnClickListener onCategoryListener,
                               View.OnClickListener onProductListener,
                               View.OnClickListener goodsActionListener,
                               int flipCode) {
        super(context.getContext());
        clearHiddenPositions();
        this.contentList = contentList;
        this.noteListener = noteListener;
        this.itemListener = itemListener;
        this.loginListener = loginListener;
        this.topicListener = topicListener;
        this.brandListener = onBrandListener;
        this.categoryListener = onCategoryListener;
        this.goodsListener = onProductListener;
        this.goodsActionListener = goodsActionListener;
        this.flipCode = flipCode;
        this.headerOffset = headerOffset;
    }

    /**
     * Returned as-is by createHeaderViewHolder; it comes from setHeaderHolder and is never built
     * by this adapter.
     */
    public RecyclerView.ViewHolder headerHolder;
    /**
     * "1" is the default sort and "2" the newest sort, matching what the header listener sets.
     */
    private String searchType = "1";
    private String keyword = "";
    /**
     * Positions that onClick skips when it adjusts the position of a note click; this code only
     * ever empties the list.
     */
    public ArrayList<Integer> hiddenPositions = new ArrayList<>();
    private int headerOffset;
    /**
     * Count of leading non-content rows. getContentItemCount resets it to 0 or to headerOffset on
     * each call, which overrides the value from setHeaderHolder.
     */
    private int headerPosition;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * The bottom row is always the guest login guide, wired to loginListener.
     */
    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return new GuestWaterFallLoginViewHolder(inflater.inflate(R.layout.layout_guest_login_guide_view,
                parent, false), loginListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Banner (1000) and tag (1004) holders receive this adapter as their click listener, so
        // their clicks reach onClick; the other types get the listeners stored by the constructor.
        if (viewType == 0) {
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, this, noteListener, analysisInfo);
        } else if (viewType == 1000) {
            return new WaterFallBannerHolder(inflater.inflate(R.layout.item_search_result_banner_layout,
                    parent, false), this);
        } else if (viewType == 63) {
            return RecommendTopicWaterFallViewHolder.create(parent, topicListener);
        } else if (viewType == 1004) {
            return new WaterFallTagsViewHolder(inflater.inflate(R.layout.layout_water_fall_tags,
                    parent, false), this);
        } else if (viewType == 1203) {
            return BrandWaterFallViewHolder.create(parent, brandListener);
        } else if (viewType == 1204) {
            return CategoryWaterFallViewHolder.create(parent, categoryListener);
        } else if (viewType == 1202) {
            return MallGoodsListNewViewHolder.create(parent, 3, goodsListener, goodsActionListener);
        } else if (viewType == 1300) {
            return new WaterFallRankingViewHolder(ItemWaterfallRankingLayoutBinding.inflate(inflater, parent, false), itemListener);
        }
        // Any other type, including 99999 from getItemViewType for null items, is left to
        // BaseWaterFallViewHolder.create to resolve.
        return BaseWaterFallViewHolder.create(viewType, parent, itemListener, noteListener, analysisInfo);
    }

    public void clearHiddenPositions() {
        hiddenPositions.clear();
    }

    /**
     * Copied into Statistical.showGoodsFilter when a tag is clicked. It starts at 1.
     */
    public void setGoodsFilter(int goodsFilter) {
        this.goodsFilter = goodsFilter;
    }

    public void onPositionChanged(int position) {

    }

    public void onSelectionChanged(int position) {

    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    private FromAnalysisInfo analysisInfo;

    @Override
    @Instrumented
    public void onClick(View v) {
        // The join point is made before routing and handed to the aspect in finally, so the aspect
        // is told about the click even if routing throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                default:
                    // Clicked views must carry both tag_data and tag_position. An unset
                    // tag_position fails the int unboxing.
                    ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_data);
                    int position = (int) v.getTag(R.id.tag_position);
                    if (contentInfo.type == 0) {
                        // shift the position back past every hidden item before it
                        int pos2 = position;
                        int len = hiddenPositions.size();
                        if (len > 0) {
                            int index = len - 1;
                            // With hiddenPositions [2, 5] and position 6, the loop checks 5 first
                            // (6 becomes 5) and then 2 (5 becomes 4), so the listener sees 4. A
                            // position below every hidden entry is left unchanged.
                            for (int i = index; i >= 0; i--) {
                                pos2 = (pos2 < hiddenPositions.get(i)) ? pos2 : pos2 - 1;
                            }
                        }
                        // itemListener receives only the view, so the adjusted position travels on
                        // its tag.
                        v.setTag(R.id.tag_position, pos2);
                        itemListener.onClick(v);
                    } else if (contentInfo.type == 1000) {
                        // The banner slot is reported 1-based, so position 0 is sent as "1".
                        ServiceLocator.create(SearchResultStatEvent.class).bannerClick(contentInfo.banner.id, position + 1 + "", contentInfo.banner.statType);
                        // A fresh FromAnalysisInfo carries the banner's statType and id into the
                        // link, leaving the adapter's own analysisInfo untouched.
                        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                        analysisInfo.act_from = contentInfo.banner.statType;
                        analysisInfo.act_params.put("banner_id", contentInfo.banner.id);
                        LinkRouter.openLink(v.getContext(), contentInfo.banner.link, "", analysisInfo, null);
                        AnalysisReporter.reportStat(contentInfo.banner.statSign);
                        ApiProxyFactory.create3(GioApi.class).trackBannerStatSign("banner_clk", contentInfo.banner.id, contentInfo.banner.statSign);
                        ServiceLocator.create(SearchResultStatEvent.class).searchBannerClick(contentInfo.banner.id, keyword, contentInfo.banner.statType);
                    } else if (contentInfo.type == 1) {
                        // Article, guide and blank items open their detail pages with the
                        // adapter's analysisInfo, so setAnalysisInfo must be called before these
                        // clicks. Each then reports a search-result click with the field keyword
                        // and the source "tag".
                        RouteNavigator.toArticleDetail(analysisInfo.from, null, contentInfo.article.article_info.aid, analysisInfo, false);
                        ServiceLocator.create(SearchResultStatEvent.class).searchResultClick(contentInfo.article.article_info.aid, String.valueOf(contentInfo.type), keyword, "tag");
                    } else if (contentInfo.type == 2 || contentInfo.type == 20) {
                        // Types 2 and 20 both open the guide detail.
                        RouteNavigator.toGuideDetail(analysisInfo.from, contentInfo.guide.guide_info.id, analysisInfo);
                        ServiceLocator.create(SearchResultStatEvent.class).searchResultClick(contentInfo.guide.guide_info.id, String.valueOf(contentInfo.type), keyword, "tag");
                    } else if (contentInfo.type == 5) {
                        RouteNavigator.toBlankDetail(analysisInfo.from, contentInfo.blank.blank_info.bid, false, analysisInfo);
                        ServiceLocator.create(SearchResultStatEvent.class).searchResultClick(contentInfo.blank.blank_info.bid, String.valueOf(contentInfo.type), keyword, "tag");
                    }
                    break;

                case R.id.fl_tags:
                    // This local keyword comes from the tag view and hides the field, so the
                    // search keyword field plays no part on this route.
                    String keyword = (String) v.getTag(R.id.tag_data);
                    Statistical statistical = new Statistical();
                    statistical.keyword = keyword;
                    // statistical shares the adapter's analysisInfo object, so its from is set only
                    // for this route and restored afterwards.
                    statistical.fromAnalysisInfo = analysisInfo;
                    String sourceFrom = analysisInfo.from;
                    // Tag searches that start from "tuku" are labelled photoViewTag; every other
                    // source becomes searchResultTag.
                    if (TextUtils.equals("tuku", analysisInfo.from)) {
                        statistical.fromAnalysisInfo.from = "photoViewTag";
                    } else {
                        statistical.fromAnalysisInfo.from = "searchResultTag";
                    }
                    statistical.showGoodsFilter = goodsFilter;
                    // The tag search is opened with WaterFallFragment's simple class name as its
                    // source label.
                    RouteNavigator.toTagSearch(WaterFallFragment.class.getSimpleName(), statistical);
                    analysisInfo.from = sourceFrom;
                    break;

            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public void setAnalysisInfo(FromAnalysisInfo analysisInfo) {
        this.analysisInfo = analysisInfo;
    }

    @Override
    public int getContentItemCount() {
        // RecyclerView counts rows through this method, so it also refreshes header state. An
        // empty list drops the header and puts content at 0. Otherwise one header row is counted
        // and content starts at headerOffset; for example, offset 1 puts contentList[0] at adapter
        // position 1.
        if (contentList.size() == 0) {
            headerCount = 0;
            headerPosition = 0;
        } else {
            headerCount = 1;
            headerPosition = headerOffset;
        }
        return contentList.size();
    }


    private int goodsFilter = 1;

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {

        return headerHolder;
    }

    private void sendFlipBroadcast(View view, String text, String type, int flip) {
        // Sends an in-process local broadcast whose action ends with the flip code; for example,
        // code 3 gives an action ending in 3. The intent carries the sort type and keyword as the
        // search_type and keyword extras.
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + flip);
        intent.putExtra("search_type", type);
        intent.putExtra("keyword", text);
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
    }

    private void setupEmptyHeader(SearchResultEmptyHeaderViewHolder holder) {
        // tv_default selects search type "1" and tv_newest selects type "2". Each one sends the
        // flip broadcast with the current keyword and posts a SearchSortEvent with the matching
        // flag set. Clicks on any other view do nothing.
        View.OnClickListener listener = view -> {
            JoinPoint joinPoint = Factory.makeJP(lambdaJoinPoint, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                int id = view.getId();
                // The view id picks the sort. searchType is stored first, so later broadcasts and
                // any rebind see the chosen value.
                if (id != R.id.tv_default) {
                    if (id == R.id.tv_newest) {
                        searchType = "2";
                        sendFlipBroadcast(view, this.keyword, searchType, flipCode);
                        EventBus.getDefault().post(new SearchSortEvent(false, true));
                    }
                } else {
                    searchType = "1";
                    sendFlipBroadcast(view, this.keyword, searchType, flipCode);
                    EventBus.getDefault().post(new SearchSortEvent(true, false));
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        };
        // Feed sources get a 10dp top padding, converted to pixels by DisplayUtils.dip2px. Other
        // sources keep the layout's padding.
        if ("feed".equals(analysisInfo.from)) {
            int padding = DisplayUtils.dip2px(holder.itemView.getContext(), 10.0F);
            holder.itemView.setPadding(0, padding, 0, 0);
        }
        bindEmptyHeaderListener(holder, listener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The cast requires the list to use StaggeredGridLayoutManager. The header and login rows
        // span all columns, and content cards take one column.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        // Used only by content holders; for the header row it would be negative, e.g. -1 at
        // position 0 with headerPosition 1.
        int contentPosition = position - headerPosition;
        if (holder instanceof SearchResultEmptyHeaderViewHolder) {
            lp.setFullSpan(true);
            setupEmptyHeader((SearchResultEmptyHeaderViewHolder) holder);
        } else if (holder instanceof GuestWaterFallLoginViewHolder) {
            ((GuestWaterFallLoginViewHolder) holder).updateGuestLoginState(showLoginGuide);
            lp.setFullSpan(true);
        } else if (holder instanceof NoteWaterFallViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((NoteWaterFallViewHolder) holder).bindContent(info, headerPosition, contentPosition, false);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((RecommendTopicWaterFallViewHolder) holder).bind(info, headerPosition, contentPosition);
        } else if (holder instanceof WaterFallTagsViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((WaterFallTagsViewHolder) holder).bind(info, contentPosition);
        } else if (holder instanceof WaterFallBannerHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((WaterFallBannerHolder) holder).bind((WaterFallBannerHolder) holder, info, contentPosition, headerPosition);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            // Reached only by holders that are BaseWaterFallViewHolder but none of the note,
            // topic, tags or banner holders checked above.
            ContentInfo info = contentList.get(contentPosition);
            ((BaseWaterFallViewHolder) holder).bindContent(info, headerPosition, contentPosition, false);
        } else if (holder instanceof BrandWaterFallViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((BrandWaterFallViewHolder) holder).bindItem(info, contentPosition);
        } else if (holder instanceof CategoryWaterFallViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((CategoryWaterFallViewHolder) holder).bindItem(info, contentPosition);
        } else if (holder instanceof MallGoodsListNewViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((MallGoodsListNewViewHolder) holder).bindContent(info, contentPosition);
        } else if (holder instanceof WaterFallRankingViewHolder) {
            lp.setFullSpan(false);
            ContentInfo info = contentList.get(contentPosition);
            ((WaterFallRankingViewHolder) holder).bindRankingContent(contentPosition, info);
        }

    }

    private void bindEmptyHeaderListener(SearchResultEmptyHeaderViewHolder holder, View.OnClickListener listener) {
        // Makes both sort options and the divider visible, with each change also reported to
        // VdsAgent. Only the two sort views get the listener.
        holder.mDefaultTv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mDefaultTv, View.VISIBLE);
        holder.mNewestTv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mNewestTv, View.VISIBLE);
        holder.lineTv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.lineTv, View.VISIBLE);
        holder.mDefaultTv.setOnClickListener(listener);
        holder.mNewestTv.setOnClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        int superType = super.getItemViewType(position);
        if (superType == 9799) {
            int contentPosition = position - headerPosition;
            // A null entry returns 99999, so a type is reported without touching the missing item.
            // Non-content rows keep the base type.
            if (contentList.get(contentPosition) == null) {
                return 99999;
            }
            return contentList.get(contentPosition).type;
        }

        return super.getItemViewType(position);
    }

    /**
     * Records the header holder and its position. The next getContentItemCount call replaces
     * headerPosition with 0 or headerOffset.
     */
    public void setHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        headerPosition = position;
        headerHolder = holder;
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    /**
     * Returns headerPosition, the current content start, not the stored headerOffset.
     */
    public int getHeaderOffset() {
        return headerPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. A non-empty one on a note or base waterfall
        // card rebinds only its favorite state, and every other holder falls back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int contentPosition = position - headerPosition;
            if (holder instanceof NoteWaterFallViewHolder) {
                ContentInfo info = contentList.get(contentPosition);
                ((NoteWaterFallViewHolder) holder).bindFavoriteState(info);
            } else if (holder instanceof BaseWaterFallViewHolder) {
                ContentInfo info = contentList.get(contentPosition);
                ((BaseWaterFallViewHolder) holder).bindFavoriteState(info);
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    private static JoinPoint.StaticPart lambdaJoinPoint;


    private View.OnClickListener goodsListener;
    private View.OnClickListener goodsActionListener;
    private View.OnClickListener brandListener;
    private View.OnClickListener categoryListener;

    /**
     * Starts false and is passed to the login footer on each bind.
     */
    private boolean showLoginGuide;

    private static void preClinit() {
        // Creates two static parts, one for onClick and one for the sort-header lambda, which each
        // click passes to Factory.makeJP.
        Factory factory = new Factory("WholeContentAdapter.java", WholeContentAdapter.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.search.wholeContent.WholeContentAdapter", "android.view.View", "v", "", "void"), 0);
        lambdaJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$initHeadView$0", "com.lorroro.m.ui.search.wholeContent.WholeContentAdapter", "android.view.View", "view", "", "void"), 0);
    }

}
