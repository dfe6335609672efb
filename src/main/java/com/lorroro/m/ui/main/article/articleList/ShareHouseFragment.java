/*
 * Shows a two-column staggered feed of shared-house content with a filter panel, an order toggle,
 * an area selector and a rotating search hint, all fed by SpecialHouseViewModel. Every query reads
 * and writes one ShareHouseRequestInfo owned by the hosting ShareHouseActivity: the listeners
 * change its selections, order, area or request id, and then call searchArticle, which turns that
 * state into a request. Results come back through LiveData observers into initArticles or
 * initList, which fill contentInfos and advance the page counter. The view must be bound, the
 * observers registered and the adapter and paging helper built before the first search runs, which
 * is the order onViewCreated follows.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ApiList;
import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.RecommendInfo;
import com.entity.SearchHintEntity;
import com.entity.SearchHintListEntity;
import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseEntity;
import com.entity.SpecialHouseParentEntity;
import com.entity.SpecialHouseTag;
import com.google.gson.Gson;
import com.lorroro.m.ui.homepage.home.research.adapter.SearchRecommendAdapter;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.model.BehaviorLikeKt;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.SpecialHouseViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.vmmapping.ModelCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import analysis.AnalysisReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a ShareHouseActivity, since nearly every handler casts getActivity()
 * to it to reach the shared request info.
 */
public class ShareHouseFragment extends BaseLifeCycleSupportFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_special_house_testb;
    }

    /**
     * Order codes written into requestInfo.order_type; the header label and
     * sysOrderStateListToPage map every value other than ORDER_TYPE_HOT back to the default label.
     */
    public static int ORDER_TYPE_DEFAULT = 1;
    public static int ORDER_TYPE_HOT = 2;
    SpecialAdapter shareAdapter;
    List<ContentInfo> contentInfos = new ArrayList<>();
    /**
     * Read from the arguments in onCreate; nothing shown here reads it afterwards.
     */
    boolean hasfilter = false;

    /**
     * Next page to request; 1 means a fresh query that replaces the list, and initList increments
     * it after each non-empty result.
     */
    int page = 1;
    StaggeredGridLayoutManager layoutManager;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    private RelativeLayout rlSelect;

    private TextView tvTitle;
    private TextBanner textBanner;
    private ImageView ivBack;
    private HhzRecyclerView rlList;
    private HHZLoadingView loadingView;
    private TextView tvHot;
    private LinearLayout llTypeFilter;
    private LinearLayout llOrder;
    private LinearLayout llOrderFilter;
    private TextView tvSelect;
    private TextView tvAddress;
    private ImageView ivSelect;
    private ImageView ivAddress;
    SpecialHouseViewModel model;
    BehaviorViewModel behaviorViewModel;

    /**
     * Stores the flag under ShareHouseActivity.OBJ_INFO, which onCreate reads back, defaulting to
     * false when it is absent.
     */
    public static ShareHouseFragment newInstance(boolean hasfilter) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ShareHouseActivity.OBJ_INFO, hasfilter);
        ShareHouseFragment specialHouseFragment = new ShareHouseFragment();
        specialHouseFragment.setArguments(bundle);
        return specialHouseFragment;
    }

    private void bindView(View contentView) {

        tvTitle = contentView.findViewById(R.id.tv_title);
        textBanner = contentView.findViewById(R.id.textBanner);
        ivBack = contentView.findViewById(R.id.iv_back);
        rlList = contentView.findViewById(R.id.rl_list);
        loadingView = contentView.findViewById(R.id.loadingView);
        tvHot = contentView.findViewById(R.id.tv_hot);
        llTypeFilter = contentView.findViewById(R.id.ll_filter);
        llOrder = contentView.findViewById(R.id.ll_order);
        llOrderFilter = contentView.findViewById(R.id.ll_order_filter);
        rlSelect = contentView.findViewById(R.id.rl_select);
        tvSelect = contentView.findViewById(R.id.tv_select);
        tvAddress = contentView.findViewById(R.id.tv_address);
        ivSelect = contentView.findViewById(R.id.iv_select);
        ivAddress = contentView.findViewById(R.id.ivAddress);


        ivBack.setOnClickListener(v -> {
            getActivity().finish();
        });

        // Toggles between the two order codes: a default order becomes hot, and any other value,
        // hot included, falls back to default. The label changes with it, and a fresh first-page
        // search is started.
        tvHot.setOnClickListener(v -> {
            if (((ShareHouseActivity) getActivity()).getRequestInfo().order_type == ORDER_TYPE_DEFAULT) {
                ((ShareHouseActivity) getActivity()).getRequestInfo().order_type = ORDER_TYPE_HOT;
                tvHot.setText("最热");
            } else {
                ((ShareHouseActivity) getActivity()).getRequestInfo().order_type = ORDER_TYPE_DEFAULT;
                tvHot.setText("推荐");
            }
            searchArticle(false);
        });

        // The selected state of ivSelect doubles as the open/closed flag for the filter panel, so
        // every path that hides the panel also clears it.
        rlSelect.setOnClickListener(v -> {
            if (ivSelect.isSelected()) {
                llTypeFilter.setVisibility(View.GONE);
                ivSelect.setSelected(false);
            } else {
                llTypeFilter.setVisibility(View.VISIBLE);
                ivSelect.setSelected(true);
            }
        });

        llOrder.setOnClickListener(v -> {
            llTypeFilter.setVisibility(View.GONE);
            ivSelect.setSelected(false);
        });

        contentView.findViewById(R.id.ll_address).setOnClickListener(v -> {
            showAddress();
        });
    }

    /**
     * Observers registered here use shareAdapter and loadMorePageHelper, which are only created
     * later in initData; this works because results arrive only after initData has started the
     * first search.
     */
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        model = new ViewModelProvider(this).get(SpecialHouseViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);

        // On a request error, a first-page failure replaces the screen with the error view, while
        // a failed load-more only stops the spinner so the items already loaded stay visible. The
        // paging helper is then refreshed so scrolling can retry.
        HhzBizExtKt.observeSafely(model.errorData12, this, e -> {
            if (page == 1) {
                loadingView.showError("网络异常");
            } else {
                loadingView.loadingComplete();
            }
            loadMorePageHelper.refresh();
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });


        // A special-house result carries both the filter groups and the first content page;
        // initArticles ignores it unless page is 1.
        HhzBizExtKt.observeSafely(model.specialHouseData, this, specialHouseEntityResult -> {
            initArticles(specialHouseEntityResult.data.specialHouseParentEntities, specialHouseEntityResult.data.contentInfoApiList);
            return null;
        }).onError(error -> {
            model.postErrorTo(error, model.errorData12);
            return null;
        });


        // A plain content result, used for load-more pages, is appended by initList.
        HhzBizExtKt.observeSafely(model.contentInfoData, this, articleViewListResult -> {
            initList(articleViewListResult.data);
            return null;
        }).onError(error -> {
            model.postErrorTo(error, model.errorData12);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.clocsAdLiveData, this, behaviorData -> {
            behaviorLike(behaviorData);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, behaviorData -> {
            behaviorDisLike(behaviorData);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // The hint list fills the rotating text banner; a failure in this observer goes to the
        // same error stream as the list requests.
        HhzBizExtKt.observeSafely(model.getSearchHintData(), this, listResult -> {
            SearchHintListEntity data = listResult.data;
            List<SearchHintEntity> list = data.getList();
            initSearchHint(list);
            return null;
        }).onError(error -> {
            model.postErrorTo(error, model.errorData12);
            return null;
        });
    }

    /**
     * Applies a confirmed like to the local copy: it finds the first article item (type 1) whose
     * aid equals the pair's second value, marks it liked and adds one to its like count. The
     * non-null payload asks the adapter for a partial rebind of that row instead of a full one. If
     * nothing matches, nothing changes.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> behaviorData) {
        boolean success = false;
        int index = -1;
        for (int i = 0; i < contentInfos.size(); i++) {
            ContentInfo item = contentInfos.get(i);
            if (item.type == 1
                    && TextUtils.equals(item.article.article_info.aid, behaviorData.second)) {
                index = i;
                BannerArticle article = item.article;
                article.article_info.is_liked = 1;
                article.counter.like += 1;
                ModelCenter.unregister(EntityMappingsKt.toCounterEntity(article));
                success = true;
                break;
            }
        }

        if (success && index >= 0) {
            // Adapter positions include the header rows, so the data index is shifted by
            // getHeaderCount(); with 2 headers, data index 3 becomes adapter position 5.
            shareAdapter.notifyItemChanged(index + shareAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Mirror of behaviorLike for a removed like: it clears is_liked and subtracts one from the
     * count of the matching article, then refreshes that row.
     */
    private void behaviorDisLike(Pair<ApiModel<String>, String> behaviorData) {
        boolean success = false;
        int index = -1;
        for (int i = 0; i < contentInfos.size(); i++) {
            ContentInfo item = contentInfos.get(i);
            if (item.type == 1
                    && TextUtils.equals(item.article.article_info.aid, behaviorData.second)) {
                index = i;
                BannerArticle article = item.article;
                article.article_info.is_liked = 0;
                article.counter.like -= 1;
                ModelCenter.unregister(EntityMappingsKt.toCounterEntity(article));
                success = true;
                break;
            }
        }

        if (success && index >= 0) {
            shareAdapter.notifyItemChanged(index + shareAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Only a first-page result is handled. The filter rows are built just once, when adapters is
     * still empty; later first-page results only refresh the selection state, the request info and
     * the list.
     */
    private void initArticles(List<SpecialHouseParentEntity> specialHouseParentEntities, ApiList<ContentInfo> listApiResult) {
        if (page == 1) {
            contentInfos.clear();
            if (adapters.size() == 0) {
                // Default selection: the first option of each group is added to mSelectList. Every
                // option is stamped with its group's type so the click handler can keep one choice
                // per group, and every option after the first is flagged isOther.
                for (int i = 0; i < specialHouseParentEntities.size(); i++) {
                    ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList.add(specialHouseParentEntities.get(i).option_list.get(0));
                    for (int j = 0; j < specialHouseParentEntities.get(i).option_list.size(); j++) {
                        specialHouseParentEntities.get(i).option_list.get(j).type = specialHouseParentEntities.get(i).type;
                        if (j != 0) {
                            specialHouseParentEntities.get(i).option_list.get(j).isOther = true;
                        }
                    }
                }
                // One horizontal row per group is inflated into the filter panel. Each
                // ArticleFilterAdapter is given the same mSelectList instance, and its adapter is
                // kept so the selection can be pushed back to it later.
                for (int i = 0; i < specialHouseParentEntities.size(); i++) {
                    View contentView = LayoutInflater.from(llTypeFilter.getContext()).inflate(R.layout.item_sharehouse_filter_new, null);
                    RecyclerView rlType = contentView.findViewById(R.id.list_type);
                    TextView tvName = contentView.findViewById(R.id.tv_name);
                    tvName.setText(specialHouseParentEntities.get(i).name);
                    ArticleFilterAdapter filterAdapter = new ArticleFilterAdapter(llTypeFilter.getContext()
                            , specialHouseParentEntities.get(i).option_list
                            , specialHouseParentEntities.get(i).type
                            , ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList
                            , checkfilterListener);
                    BetterRecyclerView betterRecyclerView = (BetterRecyclerView) rlType;
                    betterRecyclerView.setLayoutManager(new LinearLayoutManager(llTypeFilter.getContext(), RecyclerView.HORIZONTAL, false));
                    betterRecyclerView.setAdapter(filterAdapter);
                    adapters.add(filterAdapter);
                    llTypeFilter.addView(contentView);
                }
                shareAdapter.setFilters(specialHouseParentEntities);
            }
            // Re-pushes the current selection so each row highlights the chosen options after a
            // new first page arrives.
            for (ArticleFilterAdapter adapter : adapters) {
                adapter.setSelectList(((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList);
            }
            shareAdapter.setRequestInfo(((ShareHouseActivity) getActivity()).getRequestInfo());
            shareAdapter.setRequestId(listApiResult.request_id);
            // initList sees page == 1 here, so it clears and refills contentInfos and advances the
            // page counter.
            initList(listApiResult);
            ((ShareHouseActivity) getActivity()).getRequestInfo().request_id = listApiResult.request_id;
        }
    }

    /**
     * Filter row adapters, filled once by initArticles and refreshed on every list result.
     */
    LinkedList<ArticleFilterAdapter> adapters = new LinkedList<>();

    /**
     * Keeps exactly one selection per filter group. Walking backwards lets removal by index skip
     * no element; entries of the clicked group with a different name are dropped, and the clicked
     * item is added unless already present. For example, a selection of [A1, B1] followed by a
     * click on A2 gives [B1, A2]. The query then restarts from page 1, and the filter icon state
     * is updated.
     */
    View.OnClickListener checkfilterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                SpecialHouseEntity item = (SpecialHouseEntity) v.getTag(R.id.tag_item);
                ArrayList<SpecialHouseEntity> mSelectList = ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList;
                for (int i = mSelectList.size() - 1; i >= 0; i--) {
                    if (mSelectList.get(i).type == item.type) {
                        if (!TextUtils.equals(mSelectList.get(i).name, item.name)) {
                            mSelectList.remove(i);
                        }
                    }
                }
                if (!mSelectList.contains(item)) {
                    mSelectList.add(item);
                }
                ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList = mSelectList;
                searchArticle(false);
                checkNeedPoint(((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList);
            }
        }
    };

    /**
     * Opens the link of the first banner in the tagged item; an item with an empty banner list
     * does nothing.
     */
    View.OnClickListener checkBannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
            if (contentInfo.banner_list.size() > 0) {
                LinkRouter.openLink(getContext(), contentInfo.banner_list.get(0).link, "articleList", fromAnalysisInfo, null);
            }
        }
    };

    /**
     * The first search may run only after layoutManager and loadMorePageHelper exist, because
     * searchArticle scrolls the list and resets the helper.
     */
    private void initData() {
        model.getSearchHint("1");
        tvTitle.setVisibility(View.GONE);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rlList.setLayoutManager(layoutManager);

        shareAdapter = new SpecialAdapter(getActivity(), contentInfos, ((ShareHouseActivity) getActivity()).getRequestInfo(), checkBannerListener, checkfilterListener, checkGuideListener, chooseAddressListener, chooseTypeListener, checkItemListener, collectListener);
        rlList.setAdapter(shareAdapter);

        // The helper calls back with the page number to load; load-more requests pass isfirst as
        // false and keep the current request_id.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((o) -> {
            searchArticle(o, false);
        }, page);
        loadMorePageHelper.addScrollListener(rlList);

        loadingView.showLoading();
        searchArticle(true);
        llTypeFilter.setVisibility(View.GONE);
        llOrderFilter.setVisibility(View.GONE);
        llOrderFilter.setBackgroundResource(R.drawable.bg_white_bottom_top_lines);

        // Dragging or flinging collapses the filter panel. The floating order bar is shown only
        // once the first visible item is past position 0, and hidden when the list returns to the
        // top.
        rlList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    llTypeFilter.setVisibility(View.GONE);
                    if (ivSelect.isSelected()) {
                        ivSelect.setSelected(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The array size matches the span count of 2; only the first column's position is
                // checked.
                int[] firstVisible = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstVisible);
                int firstVisibleItemPosition = firstVisible[0];
                if (firstVisibleItemPosition > 0) {
                    llOrderFilter.setVisibility(View.VISIBLE);
                } else {
                    llOrderFilter.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clicks that BehaviorLikeKt.toggleLike does not take as a like (it returns false) open the
     * article detail. That happens only when article_info is present, and the click is tracked
     * with the item's position and the tags gathered by getParamsTag.
     */
    View.OnClickListener checkItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String paramsTag = getParamsTag(view);
            ContentInfo contentInfo = (ContentInfo) view.getTag(R.id.tag_recommend_content);
            int position = (int) view.getTag(R.id.tag_recommend_position);
            if (!BehaviorLikeKt.toggleLike(behaviorViewModel, view, contentInfo, fromAnalysisInfo, false)) {
                EventTracker.INSTANCE.logMessage("ArticleList");
                BannerArticle article = contentInfo.article;
                if (article.article_info != null) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("articlelist_content", article.article_info.aid, "article", position);
                    AnalysisReporter.reportBannerClick(contentInfo, position);
                    RouteNavigator.openArticleDetailFull("articleList", null, article.article_info.aid, fromAnalysisInfo, false, paramsTag, -1, contentInfo.statSign);
                    if (TextUtils.equals(article.user_info.type, "2")) {
                        EventTracker.INSTANCE.logMessage("ArticleList");
                    }
                }
            }
        }
    };

    /**
     * Toggles favourite on the tagged article from its current is_favorited value (0 favourites,
     * anything else removes it). A null tag is ignored, items of type 0 are tracked but not
     * changed, and a fresh FromAnalysisInfo carries only the item's statSign.
     */
    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_recommend_content);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            int position = (int) v.getTag(R.id.tag_recommend_position);
            if (contentInfo == null) {
                return;
            }
            BannerArticleInfo article_info = contentInfo.article.article_info;
            String aid = article_info.aid;
            int is_favorited = article_info.is_favorited;
            fromAnalysisInfo.statSign = contentInfo.statSign;
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("decothemedetail_photo_favorite", aid, "article");
            if (contentInfo.type != 0) {
                if (is_favorited == 0) {
                    behaviorViewModel.favourite("2", aid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("2", aid, fromAnalysisInfo);
                }
            }
        }
    };

    View.OnClickListener chooseAddressListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showAddress();
        }
    };

    /**
     * The order code comes from the clicked view's tag_keyword and is written into the request
     * info before a fresh search.
     */
    View.OnClickListener chooseTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int type = (int) v.getTag(R.id.tag_keyword);
            ((ShareHouseActivity) getActivity()).getRequestInfo().order_type = type;
            searchArticle(false);
        }
    };

    /**
     * Reports the banner click to both analytics services, then opens its link with the banner id
     * in the act params.
     */
    View.OnClickListener checkGuideListener = view -> {
        ItemBannerInfo itemInfo = (ItemBannerInfo) view.getTag(R.id.tag_item);
        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = itemInfo.statType;
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClick(itemInfo.id, itemInfo.statType);

        analysisInfo.act_params.put("banner_id", itemInfo.id);
        ApiProxyFactory.getProxy(GioApi.class).logBannerClick(itemInfo.id, itemInfo.statSign);
        LinkRouter.openLink(view.getContext(), itemInfo.link, "", analysisInfo, null);
    };

    /**
     * Called from initArticles for page 1 and from the content observer for later pages. Page 1
     * replaces the list and later pages append. The check is on the total list size, so once items
     * exist, each call advances page and passes is_over to the helper, while a first page with no
     * items shows the empty state and leaves page at 1.
     */
    private void initList(ApiList<ContentInfo> apiList) {
        if (page == 1) {
            contentInfos.clear();
        }
        ((ShareHouseActivity) getActivity()).getRequestInfo().request_id = apiList.request_id;
        contentInfos.addAll(apiList.list);
        for (ArticleFilterAdapter adapter : adapters) {
            adapter.setSelectList(((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList);
        }
        if (contentInfos.size() != 0) {
            page++;
            shareAdapter.setEmpty(false);
            loadMorePageHelper.updateLoadState(apiList.is_over, page);
        } else {
            shareAdapter.setEmpty(true);
        }
        shareAdapter.notifyDataSetChanged();
        loadingView.loadingComplete();
    }

    /**
     * Clicking a hint opens the search overlay with that hint's tag as the keyword.
     */
    private void initSearchHint(List<SearchHintEntity> list) {
        BaseAdapter<SearchHintEntity> adapter = new SearchRecommendAdapter(requireActivity(), entity -> {
            openSearch(entity.getTag());
        });
        adapter.setData(list);
        textBanner.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hasfilter = getArguments().getBoolean(ShareHouseActivity.OBJ_INFO, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Order matters: views must exist before observers touch them, and fromAnalysisInfo must be
     * set before any click handler uses it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        fromAnalysisInfo = new FromAnalysisInfo();
        bindViewModel();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The filter icon is highlighted when any selected option is flagged isOther, meaning some
     * group is not on its first (default) option; once set, needPoint stays true for the rest of
     * the loop.
     */
    public void checkNeedPoint(ArrayList<SpecialHouseEntity> mSelectList) {
        boolean needPoint = false;
        for (int i = 0; i < mSelectList.size(); i++) {
            if (needPoint || mSelectList.get(i).isOther) {
                needPoint = true;
            }
        }
        if (needPoint) {
            tvSelect.setSelected(true);
            ivSelect.setBackgroundResource(R.drawable.select_filter_has_filter);
        } else {
            tvSelect.setSelected(false);
            ivSelect.setBackgroundResource(R.drawable.select_filter_common);
        }
    }

    /**
     * An already-added SearchFragment is just shown again, without the analytics event. Otherwise
     * the found or new instance is added to R.id.fl_content under its class name, so later lookups
     * find it; commitAllowingStateLoss avoids a crash if state is already saved.
     */
    public void openSearch(String keyWord) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        SearchFragment register = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
        if (register == null) {
            register = SearchFragment.newInstance(4, keyWord);
        } else {
            if (register.isAdded()) {
                transaction.show(register).commitAllowingStateLoss();
                return;
            }
        }
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchIcon("ArticleList");
        transaction.add(R.id.fl_content, register, SearchFragment.class.getSimpleName())
                .show(register)
                .commitAllowingStateLoss();
    }

    /**
     * Returns true only when a SearchFragment was found and removed, and hides the keyboard first;
     * it returns false when there is no fragment manager or no such fragment.
     */
    public boolean closeSearch() {
        FragmentTransaction transaction;
        if (getFragmentManager() != null) {
            FragmentManager supportFragmentManager = getFragmentManager();
            transaction = supportFragmentManager.beginTransaction();

            SearchFragment fragment = (SearchFragment) supportFragmentManager.findFragmentByTag(SearchFragment.class.getSimpleName());
            if (fragment != null) {
                KeyboardUtils.hideKeyboard(getActivity());
                transaction.remove(fragment).commit();
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the shared fromAnalysisInfo act params from the view's tags: an ad marker, the
     * recommend tag, and a non-empty "contents" value parsed from the tag_contents JSON. It
     * returns the recommend tag, or an empty string when none is tagged. Malformed JSON is logged,
     * and any params already put are kept.
     */
    public String getParamsTag(View view) {
        fromAnalysisInfo.act_params.clear();
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }
        String tags = "";
        RecommendInfo recommendInfo = (RecommendInfo) view.getTag(R.id.tag_recommend_suggest);
        if (recommendInfo != null) {
            fromAnalysisInfo.act_params.put("tag", recommendInfo.tag);
            tags = recommendInfo.tag;
        }

        if (view.getTag(R.id.tag_contents) != null) {
            Object object = view.getTag(R.id.tag_contents);
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (TextUtils.equals("contents", key)) {
                        String content = jsonObject.getString(key);
                        if (!TextUtils.isEmpty(content)) {
                            fromAnalysisInfo.act_params.put("contents", content);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tags;
    }

    /**
     * Starts a fresh query: it resets to page 1, clears request_id, scrolls to the top and asks
     * for the first page.
     */
    public void searchArticle(boolean isfirst) {
        page = 1;
        ((ShareHouseActivity) getActivity()).getRequestInfo().request_id = "";
        layoutManager.scrollToPositionWithOffset(0, 0);
        searchArticle(page, isfirst);
    }

    private FromAnalysisInfo fromAnalysisInfo;


    /**
     * Area picking belongs to the activity, which is expected to update the request info and then
     * call refreshAddress.
     */
    public void showAddress() {
        ((ShareHouseActivity) getActivity()).showAddress();
    }

    /**
     * Re-queries with the newly chosen area, then syncs the header labels again.
     */
    public void refreshAddress() {
        searchArticle(false);
        sysOrderStateListToPage();
    }

    /**
     * Brings the header labels in line with the request info. The area label is highlighted only
     * when area_name is non-empty and differs from the all-areas text, which is also shown when no
     * area is set.
     */
    public void sysOrderStateListToPage() {
        ShareHouseRequestInfo requestInfo = ((ShareHouseActivity) getActivity()).getRequestInfo();
        if (requestInfo.order_type == ORDER_TYPE_HOT) {
            tvHot.setText("最热");
        } else {
            tvHot.setText("推荐");
        }
        if (!TextUtils.isEmpty(requestInfo.area_name) && !TextUtils.equals("全部地区", requestInfo.area_name)) {
            tvAddress.setText(requestInfo.area_name);
            tvAddress.setSelected(true);
            ivAddress.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
        } else {
            tvAddress.setText("全部地区");
            tvAddress.setSelected(false);
            ivAddress.setBackgroundResource(R.mipmap.icon_devise_filter_down);
        }
    }

    /**
     * Flattens the params of every selected option into one key/value map serialized with Gson, so
     * a key repeated across options keeps the last value; for example [{k1:v1}] and [{k2:v2}]
     * become {"k1":"v1","k2":"v2"}. It then requests the given page with the current lid, area
     * code, request id and order type.
     */
    public void searchArticle(int page, boolean isfirst) {
        sysOrderStateListToPage();
        loadMorePageHelper.reset();
        List<SpecialHouseEntity> mSelectList = ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList;
        List<SpecialHouseTag> list = new ArrayList<>();
        for (int i = 0; i < mSelectList.size(); i++) {
            list.addAll(mSelectList.get(i).params);
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).key, list.get(i).value);
        }
        Gson gson = GsonFactory.newGsonBuilder().enableComplexMapKeySerialization().create();
        String paramsMap = gson.toJson(map);

        model.getArticleList(paramsMap, ((ShareHouseActivity) getActivity()).getRequestInfo().lid, ((ShareHouseActivity) getActivity()).getRequestInfo().area_code, ((ShareHouseActivity) getActivity()).getRequestInfo().request_id, ((ShareHouseActivity) getActivity()).getRequestInfo().order_type, page, isfirst);
        loadingView.showLoading();
    }
}
