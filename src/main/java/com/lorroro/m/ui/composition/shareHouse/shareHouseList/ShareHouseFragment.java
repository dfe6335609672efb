/*
 * Shows a two-column list of shared-house articles with filter groups, an order toggle, an address
 * selector and a search overlay, all driven by request state held on the hosting
 * ShareHouseActivity. A load begins in searchArticle, which turns the selected filter options into
 * a JSON map and asks ShareHouseViewModel for a page. Results come back on houseObs to
 * initArticles, which builds the filter rows once, or on listObs, and both feed initList, which
 * replaces or appends rows and advances page. Favorite actions go through BehaviorViewModel and
 * return to behaviorFav or behaviorDisfav, which patch the matching row in place.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorroro.m.router.RouteNavigator;
import android.content.Context;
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.ApiList;
import com.entity.AppInfo;
import com.entity.BannerArticle;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.RecommendInfo;
import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseEntity;
import com.entity.SpecialHouseParentEntity;
import com.entity.SpecialHouseTag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.config.AppConfigManager;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.statistics.StatHelper;
import com.lorroro.m.analysis.StatisticsService;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.ui.behavior.BehaviorActionHandler;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.ShareHouseViewModel;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHouseFragment extends BaseLifeCycleSupportFragment {

    /**
     * Static but not final; they are compared against the request's order_type, and the hot toggle
     * only switches between these two codes.
     */
    public static int ORDER_TYPE_DEFAULT = 1;
    public static int ORDER_TYPE_HOT = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_list)
    HhzRecyclerView rlList;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ll_type_filter)
    LinearLayout llTypeFilter;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;

    /**
     * Rows shown by shareAdapter; this list is handed to it at construction, changed in place, and
     * followed by a notify call.
     */
    List<ContentInfo> contentInfos = new ArrayList<>();

    /**
     * Read from the arguments; when false, initArticles seeds the selection with the first option
     * of every filter group.
     */
    boolean hasfilter = false;

    /**
     * Shared by item clicks and the favorite dialog; getParamsTag rewrites its act_params on every
     * item click.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    ShareHouseViewModel model;
    BehaviorViewModel behaviorViewModel;

    /**
     * Next page number to request; 1 decides whether results replace or append and whether an
     * error shows the full error state.
     */
    int page = 1;
    /**
     * One adapter per filter group, filled on the first page-1 result; an empty list means the
     * filter rows have not been built yet.
     */
    LinkedList<ArticleFilterAdapter> adapters = new LinkedList<>();
    SpecialAdapter shareAdapter;
    LoadMorePageHelper<Integer> loadMorePageHelper;
    StaggeredGridLayoutManager layoutManager;

    /**
     * The flag is stored under the activity's OBJ_INFO key, where onCreate reads it back.
     */
    public static ShareHouseFragment newInstance(boolean hasfilter) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ShareHouseActivity.OBJ_INFO, hasfilter);
        ShareHouseFragment ft = new ShareHouseFragment();
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_share_house_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to false when the key is missing.
            hasfilter = getArguments().getBoolean(ShareHouseActivity.OBJ_INFO, false);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling this twice for one binding would throw from the unbinder's already-cleared
        // check.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created first because item clicks and the favorite dialog read it.
        fromAnalysisInfo = new FromAnalysisInfo();

        // Must run before initData, because initData starts the first search, which calls the
        // model.
        bindViewModel();

        initData();
    }

    private void bindViewModel() {
        // One lifecycle-bound error subject is shared by both view models.
        io.reactivex.subjects.PublishSubject<Throwable> errorHandling = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        model = new ShareHouseViewModel(errorHandling);
        behaviorViewModel = new BehaviorViewModel(errorHandling);
        model.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(error -> {
            // On the first page a failure replaces the screen with an error state; on later pages
            // the rows already shown stay visible.
            if (page == 1) {
                loadingView.showError("网络异常");
            } else {
                loadingView.showContent();
            }
            // The paging helper is told about the failure in both cases.
            loadMorePageHelper.loadFailed();

        });

        // An exception thrown while handling the result goes back into errorObs, so it shows the
        // same error handling as a network failure.
        model.houseObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(api -> {
            //成功
            initArticles(api.data.specialHouseParentEntities, api.data.contentInfoApiList);
        }, SafeConsumer.wrapErrorConsumer(e -> model.handleError(e, model.errorObs))));

        model.listObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(api -> {
            // 成功
            initList(api.data);
        }, SafeConsumer.wrapErrorConsumer(e -> model.handleError(e, model.errorObs))));

        behaviorViewModel.favObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<Pair<ApiModel<String>, String>>(this::behaviorFav,
                SafeConsumer.wrapErrorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.disfavObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<Pair<ApiModel<String>, String>>(this::behaviorDisfav,
                SafeConsumer.wrapErrorConsumer(behaviorViewModel::handleError)));
    }

    /**
     * Finds the first article row (type 1) whose aid matches the id in pair.second, clears its
     * favorite flag and lowers its counter.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> apiModelPair) {
        int position = -1;
        for (int i = 0; i < contentInfos.size(); i++) {
            ContentInfo info = contentInfos.get(i);
            if (info.type == 1) {
                if (TextUtils.equals(info.article.article_info.aid, apiModelPair.second)) {
                    info.article.article_info.is_favorited = 0;
                    info.article.counter.favorite--;
                    position = i;
                    break;
                }
            }
        }

        if (position >= 0) {
            // Adapter positions include header rows, so with one header the data row at 3 is item
            // 4; the non-null payload lets the adapter rebind that item partially.
            shareAdapter.notifyItemChanged(position + shareAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Mirrors behaviorDisfav, but sets the flag and raises the counter.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> apiModelPair) {
        int position = -1;
        for (int i = 0; i < contentInfos.size(); i++) {
            ContentInfo info = contentInfos.get(i);
            if (info.type == 1) {
                if (TextUtils.equals(info.article.article_info.aid, apiModelPair.second)) {
                    info.article.article_info.is_favorited = 1;
                    info.article.counter.favorite++;
                    position = i;
                    break;
                }
            }
        }

        if (position >= 0) {
            shareAdapter.notifyItemChanged(position + shareAdapter.getHeaderCount(), new Object());
        }
        // The collect dialog is shown even when no row matched the id.
        CollectDialogHelper.show(getChildFragmentManager(), getContext(), apiModelPair.first,
                apiModelPair.second, fromAnalysisInfo);
    }

    private void initArticles(List<SpecialHouseParentEntity> specialHouseParentEntities, ApiList<ContentInfo> apiList) {
        // Only a page-1 result is used here; results for any other page are ignored.
        if (page == 1) {
            contentInfos.clear();
            // Filter rows are built only once, so a later page-1 reload reuses the existing
            // adapters.
            if (adapters.size() == 0) {
                for (int i = 0; i < specialHouseParentEntities.size(); i++) {
                    // Without preset filters, the first option of each group becomes its default
                    // selection.
                    if (!hasfilter) {
                        ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList.add(specialHouseParentEntities.get(i).option_list.get(0));
                    }
                    // Each option copies its group's type, which checkfilterListener uses to
                    // replace a selection within the same group; every option but the first is
                    // marked isOther, which checkNeedPoint reads.
                    for (int j = 0; j < specialHouseParentEntities.get(i).option_list.size(); j++) {
                        specialHouseParentEntities.get(i).option_list.get(j).type = specialHouseParentEntities.get(i).type;
                        if (j != 0)
                            specialHouseParentEntities.get(i).option_list.get(j).isOther = true;
                    }
                }
                for (int i = 0; i < specialHouseParentEntities.size(); i++) {
                    // Inflated with no parent, then added to the type filter bar below.
                    View v = LayoutInflater.from(llTypeFilter.getContext()).inflate(R.layout.item_tag_layout, null);
                    RecyclerView recyclerView = (BetterRecyclerView) v.findViewById(R.id.rv_filter);
                    TextView textView = v.findViewById(R.id.tv_item_tag);
                    textView.setText(specialHouseParentEntities.get(i).name);
                    ArticleFilterAdapter adapter = new ArticleFilterAdapter(llTypeFilter.getContext(), specialHouseParentEntities.get(i).option_list,
                            specialHouseParentEntities.get(i).type, ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList, checkfilterListener);
                    recyclerView.setLayoutManager(new LinearLayoutManager(llTypeFilter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(adapter);
                    adapters.add(adapter);
                    llTypeFilter.addView(v);
                }
                shareAdapter.setFilterList(specialHouseParentEntities);
            }

            // Every adapter gets the current selection so its highlighted option matches the
            // request.
            for (ArticleFilterAdapter adapter : adapters) {
                adapter.setSelectList(((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList);
            }
            shareAdapter.setRequestInfo(((ShareHouseActivity) getActivity()).getRequestInfo());
            shareAdapter.setRequestId(apiList.request_id);
            // initList clears the rows again because page is still 1, then appends and advances
            // page.
            initList(apiList);
            ((ShareHouseActivity) getActivity()).getRequestInfo().request_id = apiList.request_id;
        }
    }

    private void initData() {
        AppInfo appInfo = AppConfigManager.getInstance().getAppInfo();
        if (appInfo != null) {
            AppInfo.SearchDefaultBean searchDefaultBean = appInfo.searchDefault;
            if (searchDefaultBean != null) {
                tvTitle.setText(searchDefaultBean.article_search);
            }
        }
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to fill gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rlList.setLayoutManager(layoutManager);
        shareAdapter = new SpecialAdapter(getActivity(), contentInfos, 1, ((ShareHouseActivity) getActivity()).getRequestInfo(),
                checkBannerListener, checkfilterListener, checkGuideListener, chooseAddressListener, chooseTypeListener
                , checkItemListener, collectListener);
        rlList.setAdapter(shareAdapter);


        // Later pages load with isRefresh false, starting from the page value at this point, which
        // is 1.
        loadMorePageHelper = new LoadMorePageHelper<>(nextPage -> searchArticle(nextPage, false), page);
        loadMorePageHelper.attach(rlList);
        loadingView.showLoading();
        // The first load is a refresh; both filter bars start hidden.
        searchArticle(true);
        llTypeFilter.setVisibility(View.GONE);
        llOrderFilter.setVisibility(View.GONE);
        llOrderFilter.setBackgroundResource(2131231185);

        rlList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag or fling collapses the type filter and clears its arrow state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    llTypeFilter.setVisibility(View.GONE);
                    if (ivSelect.isSelected())
                        ivSelect.setSelected(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPositions fills one slot per span, so the array length
                // matches the two columns.
                int firstCompletelyVisibleItemPositions[] = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstCompletelyVisibleItemPositions);
                // Only the first column is checked: when its first visible item is 4, the order
                // bar shows; when it is 0, the bar hides.
                if (firstCompletelyVisibleItemPositions[0] > 0) {
                    llOrderFilter.setVisibility(View.VISIBLE);
                } else
                    llOrderFilter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the rows on page 1 and appends otherwise, then refreshes every filter adapter's
     * selection.
     */
    private void initList(ApiList<ContentInfo> apiList) {
        if (page == 1)
            contentInfos.clear();
        ((ShareHouseActivity) getActivity()).getRequestInfo().request_id = apiList.request_id;
        contentInfos.addAll(apiList.list);

        for (ArticleFilterAdapter adapter : adapters) {
            adapter.setSelectList(((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList);
        }

        // The check is on the whole accumulated list; for example, 10 earlier rows plus an empty
        // page still advance page and keep the empty state off.
        if (contentInfos.size() != 0) {
            page++;
            shareAdapter.setEmpty(false);
            // The helper receives the already-advanced page, so after the first load it is told 2.
            loadMorePageHelper.onPageLoaded(apiList.is_over, page);
        } else
            shareAdapter.setEmpty(true);
        shareAdapter.notifyDataSetChanged();
        loadingView.showContent();
    }

    /**
     * Selecting an option replaces any other selection of the same type, then reloads from page 1
     * and updates the filter indicator.
     */
    View.OnClickListener checkfilterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.itemData) != null) {
                SpecialHouseEntity specialHouseTag = (SpecialHouseEntity) v.getTag(R.id.itemData);
                ArrayList<SpecialHouseEntity> lists = ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList;
                // Iterates backward so that removing an entry does not shift the ones still to be
                // checked; an entry of the same type and name is kept.
                for (int j = lists.size() - 1; j >= 0; j--) {
                    if (lists.get(j).type == specialHouseTag.type && !TextUtils.equals(lists.get(j).name, specialHouseTag.name)) {
                        lists.remove(j);
                    }
                }
                // contains uses equals, so a selection that is already present is not added twice.
                if (!lists.contains(specialHouseTag))
                    lists.add(specialHouseTag);
                ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList = lists;
                searchArticle(false);
                checkNeedPoint(((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList);
            }
        }
    };

    View.OnClickListener checkBannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.itemData);
            // Only the first banner's link is opened; an empty banner list does nothing.
            if (contentInfo.banner_list.size() > 0) {
                LinkRouter.openLink(getContext(), contentInfo.banner_list.get(0).link, "articleList",
                        fromAnalysisInfo, null);
            }
        }
    };

    View.OnClickListener chooseAddressListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAddress();
        }
    };

    View.OnClickListener chooseTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The order code comes from the view's itemPosition tag and is written into the shared
            // request before reloading.
            int order_type = (int) view.getTag(R.id.itemPosition);
            ((ShareHouseActivity) getActivity()).getRequestInfo().order_type = order_type;
            searchArticle(false);
        }
    };


    View.OnClickListener checkItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Runs first so act_params describe this view before the behavior handler or the
            // navigation reads them.
            String tag = getParamsTag(view);
            ContentInfo contentInfo = (ContentInfo) view.getTag(R.id.contentData);
            int position = (int) view.getTag(R.id.entry_item);
            // When the behavior handler consumes the click, no tracking or navigation happens.
            if (BehaviorActionHandler.handle(behaviorViewModel, view, contentInfo, fromAnalysisInfo)) {
                return;
            }

            EventTracker.INSTANCE.logText("ArticleList");

            BannerArticle article = contentInfo.article;
            // Rows without article_info are not tracked or opened.
            if (article.article_info == null) {
                return;
            }
            ServiceLocator.get(AnalyticsService.class).trackContentClick("articlelist_content",
                    article.article_info.aid, "article", position);
            StatHelper.onContentClick(contentInfo, position);
            RouteNavigator.toArticleDetailFull("articleList", null, article.article_info.aid, fromAnalysisInfo, false, tag, -1, contentInfo.statSign);

            // For authors of type "2" the same text event is logged a second time.
            if (TextUtils.equals(article.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("ArticleList");
            }
        }
    };

    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final ContentInfo contentInfo = (ContentInfo) view.getTag(R.id.contentData);
            // Each favorite request gets its own analysis info carrying the row's statSign.
            FromAnalysisInfo info = new FromAnalysisInfo();
            int position = (int) view.getTag(R.id.entry_item);

            if (contentInfo != null) {
                final String ids = contentInfo.article.article_info.aid;
                int is_favorited = contentInfo.article.article_info.is_favorited;
                info.statSign = contentInfo.statSign;

                // The favorite event is tracked before the type check, so type-0 rows log it
                // without sending a request.
                ServiceLocator.get(AnalyticsService.class).trackFavorite("decothemedetail_photo_favorite",
                        ids, "article");

                if (contentInfo.type == 0) {
                    return;
                }

                // A flag of 0 sends favorite and any other value sends unfavorite; the results
                // return through favObs or disfavObs.
                if (is_favorited == 0) {
                    behaviorViewModel.favorite("2", ids, info);
                } else {
                    behaviorViewModel.unfavorite("2", ids, info);
                }
            }
        }
    };

    View.OnClickListener checkGuideListener = view -> {
        ItemBannerInfo info = (ItemBannerInfo) view.getTag(R.id.itemData);
        // This local shadows the field, so banner clicks leave the shared analysis info untouched.
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = info.statType;
        ServiceLocator.get(StatisticsService.class).logBannerClick(info.id, info.statType);

        fromAnalysisInfo.act_params.put("banner_id", info.id);
        ServiceLocator.get(AnalyticsService.class).trackBannerClick(info.id, info.statSign);
        LinkRouter.openLink(view.getContext(), info.link, "",
                fromAnalysisInfo, null);
    };

    /**
     * Rebuilds the shared act_params from the view's tags and returns the recommendation tag, or
     * an empty string when none is set.
     */
    public String getParamsTag(View view) {
        fromAnalysisInfo.act_params.clear();
        String tag = "";
        if (view.getTag(R.id.tag_ads) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }
        RecommendInfo recommendInfo = (RecommendInfo) view.getTag(R.id.tag_select);
        if (recommendInfo != null) {
            fromAnalysisInfo.act_params.put("tag", recommendInfo.tag);
            tag = recommendInfo.tag;
        }
        if (view.getTag(R.id.tag_Contents) != null) {
            Object tagContent = view.getTag(R.id.tag_Contents);
            try {
                // The tag is parsed from its string form, and only a non-empty "contents" value is
                // copied; a parse error is printed and the params added so far are kept.
                JSONObject jsonobject = new JSONObject(tagContent.toString());
                Iterator<String> iterator = jsonobject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value;
                    if (TextUtils.equals("contents", key)) {
                        value = jsonobject.getString(key);
                        if (!TextUtils.isEmpty(value))
                            fromAnalysisInfo.act_params.put("contents", value);
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tag;
    }

    public void refreshAddress() {
        searchArticle(false);
        sysOrderStateListToPage();
    }

    /**
     * Returns true only when a SearchFragment tagged with its simple class name was found and
     * removed, hiding the keyboard first.
     */
    public boolean closeSearch() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            SearchFragment searchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment.class
                    .getSimpleName());
            if (searchFragment != null) {
                KeyboardUtils.hideKeyboard((Context) getActivity());
                transaction.remove(searchFragment).commit();
                return true;
            }
        }
        return false;
    }

    // Highlights the filter entry once any non-default option is selected
    public void checkNeedPoint(ArrayList<SpecialHouseEntity> list) {
        // For example, options with isOther false, true, false give true; once set, the flag stays
        // true.
        boolean bool = false;
        for (int i = 0; i < list.size(); i++) {
            if (!bool && !list.get(i).isOther) {
                bool = false;
            } else
                bool = true;
        }
        if (bool) {
            tvSelect.setSelected(true);
            ivSelect.setBackgroundResource(2131231618);

        } else {
            tvSelect.setSelected(false);
            ivSelect.setBackgroundResource(2131231617);
        }
    }

    /**
     * Syncs the order label and address row with the shared request; any order code other than HOT
     * shows the default label.
     */
    public void sysOrderStateListToPage() {
        ShareHouseRequestInfo shareHouseRequestInfo = ((ShareHouseActivity) getActivity()).getRequestInfo();
        if (shareHouseRequestInfo.order_type == ORDER_TYPE_HOT)
            tvHot.setText("最热");
        else
            tvHot.setText("默认");

        // An empty city or the all-regions name shows the all-regions label in its unselected
        // style.
        if (TextUtils.isEmpty(shareHouseRequestInfo.city_name) || TextUtils.equals("全部地区", shareHouseRequestInfo.city_name)) {
            tvAddress.setText("全部地区");
            tvAddress.setSelected(false);
            ivAddress.setBackgroundResource(R.mipmap.icon_arrow_down_nor);
        } else {
            tvAddress.setText(shareHouseRequestInfo.city_name);
            tvAddress.setSelected(true);
            ivAddress.setBackgroundResource(R.mipmap.icon_arrow_down_address);
        }
    }

    /**
     * Restarts from page 1 with a cleared request_id and scrolls to the top before loading.
     */
    public void searchArticle(boolean isRefresh) {
        page = 1;
        ((ShareHouseActivity) getActivity()).getRequestInfo().request_id = "";
        layoutManager.scrollToPositionWithOffset(0, 0);
        searchArticle(page, isRefresh);

    }

    /**
     * Shows loading for every page, including later ones.
     */
    public void searchArticle(int nextPage, boolean isRefresh) {
        sysOrderStateListToPage();
        loadMorePageHelper.startLoading();

        List<SpecialHouseEntity> mSelectList = ((ShareHouseActivity) getActivity()).getRequestInfo().mSelectList;
        List<SpecialHouseTag> specialHouseTags = new ArrayList<>();
        // Flattens the params of every selected option into one list.
        for (int i = 0; i < mSelectList.size(); i++) {
            List<SpecialHouseTag> params = mSelectList.get(i).params;
            specialHouseTags.addAll(params);
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < specialHouseTags.size(); i++) {
            // On duplicate keys the later entry wins; for example, tags area=1 then area=2 send
            // "area":"2".
            map.put(specialHouseTags.get(i).key, specialHouseTags.get(i).value);
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(map);

        // The request's lid, request_id and order_type are sent together with the filter JSON and
        // the page.
        model.searchArticles(json, ((ShareHouseActivity) getActivity()).getRequestInfo().lid, ((ShareHouseActivity) getActivity()).getRequestInfo().request_id, ((ShareHouseActivity) getActivity()).getRequestInfo().order_type,
                nextPage, isRefresh);
        loadingView.showLoading();
    }

    /**
     * One handler for six ids; ll_address also has the no-argument handler below, which runs after
     * this one.
     */
    @OnClick({R.id.iv_back, R.id.ll_address, R.id.tv_hot, R.id.rl_select, R.id.ll_order, R.id.search_layout})
    public void onViewClicked(final View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.ll_address) {
            showAddress();
        } else if (view.getId() == R.id.tv_hot) {
            // Toggles between the two codes; any value other than DEFAULT becomes DEFAULT, and the
            // list then reloads from page 1.
            if (((ShareHouseActivity) getActivity()).getRequestInfo().order_type == ORDER_TYPE_DEFAULT) {
                ((ShareHouseActivity) getActivity()).getRequestInfo().order_type = ORDER_TYPE_HOT;
                tvHot.setText("最热");
            } else {
                ((ShareHouseActivity) getActivity()).getRequestInfo().order_type = ORDER_TYPE_DEFAULT;
                tvHot.setText("默认");
            }
            searchArticle(false);
        } else if (view.getId() == R.id.rl_select) {
            // The filter button toggles the type filter bar, using the arrow's selected state as
            // the open flag.
            if (ivSelect.isSelected()) {
                llTypeFilter.setVisibility(View.GONE);
                ivSelect.setSelected(false);
            } else {
                llTypeFilter.setVisibility(View.VISIBLE);
                ivSelect.setSelected(true);
            }
        } else if (view.getId() == R.id.ll_order) {
            llTypeFilter.setVisibility(View.GONE);
            ivSelect.setSelected(false);
        } else if (view.getId() == R.id.search_layout) {
            openSearch();
        }
    }

    @OnClick(R.id.ll_address)
    public void onViewClicked() {
    }

    public void openSearch() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        SearchFragment shareSearchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment
                .class.getSimpleName());
        // A missing search fragment is created and added; one that already exists but is not added
        // goes through the same add path.
        if (shareSearchFragment == null) {
            shareSearchFragment = SearchFragment.newInstance(4, "");
        } else {
            // An already added search fragment is only shown, and no search-open event is logged.
            if (shareSearchFragment.isAdded()) {
                FragmentTransaction showFT = ft.show(shareSearchFragment);
                VdsAgent.onFragmentShow(ft, shareSearchFragment, showFT);
                showFT.commitAllowingStateLoss();
                return;
            }
        }
        ServiceLocator.get(StatisticsService.class).logSearchOpen("ArticleList");
        FragmentTransaction addFT = ft.add(R.id.container, shareSearchFragment, SearchFragment.class.getSimpleName());
        VdsAgent.onFragmentTransactionAdd(ft, R.id.container, shareSearchFragment, SearchFragment.class.getSimpleName(), addFT);
        FragmentTransaction ft2 = addFT.show(shareSearchFragment);
        VdsAgent.onFragmentShow(addFT, shareSearchFragment, ft2);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved.
        ft2.commitAllowingStateLoss();
    }

    /**
     * Address selection is handled by the host activity.
     */
    public void showAddress() {
        ((ShareHouseActivity) getActivity()).showAddress();
    }
}
