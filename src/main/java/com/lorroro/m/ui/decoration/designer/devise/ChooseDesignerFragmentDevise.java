/*
 * Shows a paged list of designers filtered by a query the user builds from five header buttons and
 * a drop-down panel of options. The query is isSelectEntity.list, taken from the fragment
 * arguments, and the options on offer sit in the static selectTags, filled from the first page-1
 * result. Header taps go through checkTypeFilter and checkSelect to open the panel and recolor the
 * headers; commit and option taps run checkFilter, which edits the query and reloads page 1. Each
 * result arrives on the main thread in initList, which rebuilds the adapters on page 1 and appends
 * rows on every page.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.DesignerSelectEntity;
import com.entity.DesignerSelectList;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.dialog.attention.AttentionDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.stat.PageStatTracker;
import com.lorroro.m.analysis.StatEvents;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.ChooseDesignerContentInfoAdapter;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.DesignerFilterAdapterDevise;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.FilterChangedEvent;
import com.lorroro.m.ui.viewModel.ChooseDesignerViewModel;
import com.lorroro.m.utils.ApiSubscriber;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.DisposableUtils;
import com.lorroro.m.utils.UserInfoChecker;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseDesignerFragmentDevise extends BaseLifeCycleSupportFragment {

    /**
     * Bundle key under which newInstance stores the DesignerSearchEntity that onCreate reads back.
     */
    public static final String ARG_JSON = "json";
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.ll_type_1)
    RelativeLayout llType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.ll_type_2)
    RelativeLayout llType2;
    @BindView(R.id.tv_type_3)
    TextView tvType3;
    @BindView(R.id.iv_type_3)
    ImageView ivType3;
    @BindView(R.id.ll_type_3)
    RelativeLayout llType3;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    RelativeLayout llMore;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.list)
    BetterRecyclerView list;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.ll_select)
    FrameLayout llSelect;
    @BindView(R.id.list_filter)
    HhzRecyclerView listFilter;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;

    /**
     * Panel codes 1 to 5, used as openType, as checkSelect flags and as the filter adapter's mode.
     * For the first three, code minus one is the group's index in selectTags.filter: FILTER_RANGE,
     * 2, reads filter.get(1). They are non-final instance fields, so the code compares them with
     * if chains rather than switch labels.
     */
    public int FILTER_TYPE = 1;
    public int FILTER_RANGE = 2;
    public int FILTER_PRICE = 3;
    public int FILTER_TAG = 4;
    public int FILTER_MORE = 5;
    /**
     * Stored in filterType when the sort or the more panel opens; the type, range and price panels
     * store their group's own type instead.
     */
    public static final String FILTER_TAG_TITLE = "default_type";
    public static final String FILTER_TAG_MOTE = "more";
    /**
     * Layout manager of the designer list, created in initView; the scroll listener and the
     * scroll-to-header calls read it.
     */
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager filterLayoutManager;
    ChooseDesignerViewModel model;
    ArrayList<ContentInfo> designers = new ArrayList<>();
    ChooseDesignerContentInfoAdapter designerAdapter;
    DesignerFilterAdapterDevise filterAdapter;
    LoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * The query: city_name, lid, pre_page and the list of chosen options. Its list is serialized
     * by getList for every load.
     */
    DesignerSearchEntity isSelectEntity;
    /**
     * Next page to load. It starts at 1 and initList raises it after each successful result, so a
     * value of 1 means no page has arrived since the last reset.
     */
    private int mPage = 1;
    /**
     * True from onCreate until the first page-1 result is handled; it is passed to loadDesigners
     * and decides in initList whether selectTags is refilled. It stays false when the fragment has
     * no arguments.
     */
    boolean isFirst = false;
    /**
     * Panel that is open or was opened last, as a FILTER_ code; checkFilter and the reset button
     * act on that panel only.
     */
    int openType = FILTER_TYPE;
    /**
     * Static, so every instance of this fragment shares one set of options and their isSelect
     * flags; a first load in any instance clears and refills it.
     */
    public static final ChooseDesignerEntity selectTags = new ChooseDesignerEntity();
    public List<DesignerSelectEntity> select = new ArrayList<>();
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Adapter position to remove when the next removeSuccess arrives; canRemove says whether that
     * removal is wanted.
     */
    private int removePosition;

    private boolean canRemove;
    /**
     * is_over from the last result, handed to loadMorePageHelper.setLoadState.
     */
    private int is_over;
    /**
     * Set by checkTypeFilter when a panel opens; the reset button clears a type, range or price
     * group only while that group's type still equals it.
     */
    String filterType = "";// 筛选器的类型判断tag

    View.OnClickListener onBannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Banner rows must carry their ItemBannerInfo under R.id.bean; a missing tag fails on
            // the first field read. The route is opened with act_from "DesignerList" and the
            // banner id in act_params.
            ItemBannerInfo bannerInfo = (ItemBannerInfo) v.getTag(R.id.bean);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = bannerInfo.statType;
            fromAnalysisInfo.act_from = "DesignerList";
            fromAnalysisInfo.act_params.put("banner_id", bannerInfo.id);
            ServiceLocator.getService(AnalyticsEvents.class).trackBannerClick(bannerInfo.id, bannerInfo.statType);
            ServiceLocator.getService(StatEvents.class).trackBanner(bannerInfo.id, bannerInfo.statSign);
            Router.open(v.getContext(), bannerInfo.link, "", fromAnalysisInfo, null);
        }
    };


    /**
     * Both branches open the company list for the tapped uid. The type "6" branch reports it from
     * "CompanyList", the other from the shared fromAnalysisInfo.
     */
    View.OnClickListener jump2userInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.bean) != null) {
                HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.bean);
                // A row can be both a recommended designer and an ad; each flag sends its own
                // click event before either branch opens the company list.
                if (userInfo.is_recommend_designer == 1)
                    ServiceLocator.getService(AnalyticsEvents.class).trackRecommendClick(userInfo.uid);
                if (userInfo.is_adv == 1) {
                    ServiceLocator.getService(AnalyticsEvents.class).trackAdvClick(userInfo.uid, "DesignerList", userInfo.statSign);
                }
                if (userInfo.type.equals("6")) {
                    // Both branches unbox the R.id.item tag, so any row with a bean tag must also
                    // carry its position. The type "6" branch reports it one-based, pos 0 as "1";
                    // the other branch reports pos unchanged, pos 0 as "0".
                    int pos = (Integer) v.getTag(R.id.item);
                    String sign = (String) v.getTag(R.id.more);
                    ServiceLocator.getService(StatEvents.class).trackDesignerClick(userInfo.uid, "designer_user", (pos + 1) + "", sign);
                    PageStatTracker.tracker.trackClick("DesignerList");
                    FromAnalysisInfo companyFrom = new FromAnalysisInfo();
                    companyFrom.act_from = "CompanyList";
                    RouterHelper.openCompanyList(userInfo.uid, "designerCompanyList", "", "", companyFrom);
                } else {
                    int pos = (Integer) v.getTag(R.id.item);
                    ServiceLocator.getService(StatEvents.class).trackDesignerCardClick(userInfo.uid, "designer_user", pos + "", userInfo.statSign, "DesignerList", null);
                    PageStatTracker.tracker.trackClick("DesignerList");
                    RouterHelper.openCompanyList(userInfo.uid, "designerCompanyList", "", "", fromAnalysisInfo);
                }
            }
        }
    };
    /**
     * Shows llSelect when scrolling down brings the first content row, at position
     * getHeaderCount(), to the top as the first fully visible item, and hides it when scrolling up
     * at that same point. With two headers, position 2 is the one checked. A scroll event at any
     * other position, or with dy 0, leaves llSelect as it was.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == designerAdapter.getHeaderCount()) {
                    llSelect.setVisibility(View.VISIBLE);
                }
            } else if (dy < 0) {
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == designerAdapter.getHeaderCount()) {
                    llSelect.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Tapped from a header row of the list. It first scrolls the last header, position
     * getHeaderCount() - 1, to the top; then an R.id.is_from tag of 2 shows llSelect and toggles
     * the panel whose code is in R.id.bean, and any other value closes the panel. The is_from tag
     * must be present, or the unboxing throws.
     */
    View.OnClickListener checkHonerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            linearLayoutManager.scrollToPositionWithOffset(designerAdapter.getHeaderCount() - 1, 0);
            int type = (int) v.getTag(R.id.is_from);
            if (type == 2) {
                llSelect.setVisibility(View.VISIBLE);
                if (v.getTag(R.id.bean) != null) {
                    openType = (int) v.getTag(R.id.bean);
                    checkTypeFilter((Integer) v.getTag(R.id.bean));
                }
            } else {
                closeFilterView();
            }
        }
    };

    /**
     * Given to the filter adapter for option taps. It closes the panel and applies the open
     * panel's selections through checkFilter, which reloads page 1; views without an R.id.bean tag
     * do nothing.
     */
    View.OnClickListener checkSelectItemClickListener = v -> {
        if (v.getTag(R.id.bean) != null) {
            DesignerSelectEntity entity = (DesignerSelectEntity) v.getTag(R.id.bean);
            closeFilterView();
            checkFilter();
        }
    };

    View.OnClickListener articleClickListener = v -> {
        // All three tags are required; a row missing any of them does nothing. The article id is
        // reported together with the author's uid and the row position.
        if (v.getTag(R.id.user_info) != null && v.getTag(R.id.title) != null && v.getTag(R.id.item) != null) {
            String article_id = (String) v.getTag(R.id.title);
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.user_info);
            int pos = (Integer) v.getTag(R.id.item);
            ServiceLocator.getService(StatEvents.class).trackDesignerCardClick(article_id, "article", pos + "", userInfo.statSign, "DesignerList", userInfo.uid);
            RouterHelper.openArticle("", null, article_id, null, false, "", -1, "");
        }
    };

    View.OnClickListener cardCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String) v.getTag(R.id.bean);
            removePosition = (int) v.getTag(R.id.item);
            model.submitCard(id, "9");
        }
    };

    /**
     * A lambda, so this in FollowResultCallback(this) is the fragment itself. The click is tracked
     * once UserInfoChecker accepts the user, but the dialog opens only when someone is logged in.
     */
    View.OnClickListener checkAttentionListener = v -> {
        if (v.getTag(R.id.bean) != null && v.getTag(R.id.item) != null) {
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.bean);
            int pos = (int) v.getTag(R.id.item);
            if (UserInfoChecker.check(userInfo)) {
                ServiceLocator.getService(StatEvents.class).trackAttentionClick(userInfo.uid, "DesignerList", pos);
                if (RouterHelper.isLogin()) {
                    AttentionDialog attentionDialog = new AttentionDialog(getActivity(), userInfo, new FollowResultCallback(this));
                    attentionDialog.show();
                }
            }
        }
    };
    boolean showtoast = false;

    /**
     * Callbacks from designer cards in ChooseDesignerContentInfoAdapter. In the implementation
     * built in initList, the int of onCardClick is used as the adapter position to remove and its
     * string is not read, while the string of onSurveyClick is sent to submitCard and the tracker.
     */
    public interface DesignerCardListener {
        void onCardClick(String userId, int type);

        void onSurveyClick(String userId);
    }

    /**
     * The entity stored here is required: onViewCreated and every load dereference isSelectEntity
     * without a null check.
     */
    public static ChooseDesignerFragmentDevise newInstance(DesignerSearchEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_JSON, entity);
        ChooseDesignerFragmentDevise fragment = new ChooseDesignerFragmentDevise();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSelectEntity = getArguments().getParcelable(ARG_JSON);
            isFirst = true;
        }
        // Replaced in onViewCreated with act_from "devise_designer", so this value lasts only
        // until the view is created.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "DesignerList";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered with each new view and unregistered in onDestroyView, so refreshFilter is
        // delivered only while the filter views exist.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: model must exist before the first load, linearLayoutManager from initView
        // before initList scrolls the list, and loadMorePageHelper before any error handler calls
        // finishLoad on it.
        loadingView.show();
        bindViewModel();
        mPage = 1;
        // A recreated view starts over: rows, page, is_over and the chosen options are cleared.
        // isFirst is not set again here, so on a recreated view selectTags keeps its old options
        // and no sort option is preselected.
        designers.clear();
        is_over = 0;
        if (mPage == 1) {
            isSelectEntity.list.clear();
        }
        initView();
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "devise_designer";

        // Later pages are requested through this callback with the page number the helper holds;
        // it starts from mPage 1 and is moved on by setLoadState in initList.
        loadMorePageHelper = new LoadMorePageHelper<>(integer -> getNewDataByType(integer), mPage);
        loadMorePageHelper.attach(list);
        Map<String, String> pageParams = new HashMap<>();
        // The city name is reported as the page id.
        pageParams.put("page_id", isSelectEntity.city_name);
        PageStatTracker.tracker.trackPage(getActivity(), this, "designerCompanyList", pageParams, isSelectEntity.pre_page);
        getNewDataByType(mPage);
    }

    /**
     * Subscribes to the view model's four streams, each observed on the main thread and bound to
     * the lifecycle. A failed list load is handed to model.handleError along with designerError,
     * whose subscriber below shows the error state.
     */
    private void bindViewModel() {
        model = new ChooseDesignerViewModel(DisposableUtils.create(bindToLifecycle(), getActivity()));
        model.designerList.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<>((model) -> {
                    // Inside this lambda, model is the result parameter, not the view-model field;
                    // its data is cast to ChooseDesignerEntity.
                    initList((ChooseDesignerEntity) model.data);
                    loadingView.hide();
                }, ApiSubscriber.errorConsumer(e -> {
                    // Here model is the view-model field, since the success lambda's parameter is
                    // not in scope.
                    model.handleError(e, model.designerError);
                })));
        model.designerError.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            loadMorePageHelper.finishLoad();
            loadingView.hide();
            // mPage is still 1 when no page has arrived since the last reset, so only then is the
            // full-screen retry shown; errors on later pages only end the helper's loading state.
            if (mPage == 1) {
                // retry reloads the current page
                loadingView.showError(getString(R.string.load_failed_click_to_retry), retryView -> {
                    loadingView.show();
                    loadMorePageHelper.reset();
                    // isFirst is still true if the very first load failed, so a retry also refills
                    // selectTags when it succeeds.
                    model.loadDesigners(isSelectEntity.lid, isSelectEntity.city_name, getList(), mPage, isFirst);
                });
            } else {
                loadMorePageHelper.finishLoad();
            }
        });

        model.moreError.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            loadMorePageHelper.finishLoad();
            loadingView.hide();
        });

        model.removeSuccess.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(result -> {
                    // removePosition 0 is never removed. canRemove is set only by the card
                    // listener in initList, and holds for one result.
                    if (canRemove && removePosition > 0)
                        designerAdapter.remove(removePosition);
                    // A survey submit also calls submitCard but leaves canRemove false, so its
                    // result removes nothing.
                    canRemove = false;
                });

    }

    @OnClick({R.id.rl_filter, R.id.tv_reset, R.id.tv_commit, R.id.ll_type_1, R.id.ll_type_2, R.id.ll_type_3,
            R.id.ll_more, R.id.ll_filter})
    public void onViewClicked(View view) {
        // Each case is picked by view id. Header cases record the panel in openType before
        // toggling it, so a later reset or commit acts on that panel.
        switch (view.getId()) {
            case R.id.ll_type_1:
                openType = FILTER_TYPE;
                checkTypeFilter(openType);
                break;
            case R.id.ll_type_2:
                openType = FILTER_RANGE;
                checkTypeFilter(openType);
                break;
            case R.id.ll_type_3:
                openType = FILTER_PRICE;
                checkTypeFilter(openType);
                break;
            case R.id.ll_more:
                openType = FILTER_MORE;
                checkTypeFilter(openType);
                break;
            case R.id.ll_filter:
                openType = FILTER_TAG;
                checkTypeFilter(openType);
                break;
            case R.id.tv_des:
                if (llType1.isSelected() || llType2.isSelected() || llType3.isSelected() || llMore.isSelected() || llFilter.isSelected()) {
                    llType1.setSelected(false);
                    llType1.setSelected(false);
                    llType1.setSelected(false);
                    llMore.setSelected(false);
                    llFilter.setSelected(false);
                    closeFilterView();
                }
                RouterHelper.openWebPage("findDesignList", CommonUtils.getPageParams());
                ServiceLocator.getService(AnalyticsEvents.class).trackBannerClick("", "designer_question_mark");
                break;
            case R.id.tv_reset:
                // Reset clears only the isSelect flags of the open panel's options; the query
                // itself is unchanged until commit. Type, range and price groups are cleared only
                // when their type equals filterType, the more panel clears every group, and the
                // sort panel clears nothing and only redraws.
                if (openType == FILTER_TYPE) {
                    DesignerSelectList selectList = selectTags.filter.get(0);
                    if (TextUtils.equals(selectList.type, filterType)) {
                        for (int i = 0; i < selectList.list.size(); i++) {
                            selectList.list.get(i).isSelect = false;
                        }
                    }
                } else if (openType == FILTER_RANGE) {
                    DesignerSelectList selectList = selectTags.filter.get(1);
                    if (TextUtils.equals(selectList.type, filterType)) {
                        for (int i = 0; i < selectList.list.size(); i++) {
                            selectList.list.get(i).isSelect = false;
                        }
                    }
                } else if (openType == FILTER_PRICE) {
                    DesignerSelectList selectList = selectTags.filter.get(2);
                    if (TextUtils.equals(selectList.type, filterType)) {
                        for (int i = 0; i < selectList.list.size(); i++) {
                            selectList.list.get(i).isSelect = false;
                        }
                    }
                } else if (openType == FILTER_MORE) {
                    for (int i = 0; i < selectTags.filter_more.size(); i++) {
                        DesignerSelectList list = selectTags.filter_more.get(i);
                        for (int j = 0; j < list.list.size(); j++) {
                            list.list.get(j).isSelect = false;
                        }
                    }
                }
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                checkFilter();
                break;
            case R.id.rl_filter:
                closeFilterView();
                break;
        }
    }

    /**
     * Rebuilds the query from the open panel and reloads page 1. It drops entries not marked
     * isCheck, then adds every selected option of that panel not already in it and removes every
     * unselected one by title.
     */
    private void checkFilter() {
        for (int i = 0; i < isSelectEntity.list.size(); i++) {
            DesignerSelectEntity selectEntity = isSelectEntity.list.get(i);
            if (!selectEntity.isCheck) {
                remove(isSelectEntity.list, selectEntity);
                // remove can drop several entries sharing a title and shifts the rest, so the scan
                // restarts from index 0 after each removal. With [A checked, B, C], B goes at i 1,
                // the scan restarts, keeps A, then drops C and ends as [A].
                i = -1;
            }
        }
        if (openType == FILTER_TYPE || openType == FILTER_RANGE || openType == FILTER_PRICE) {
            // openType 1 to 3 picks groups 0 to 2 of selectTags.filter.
            DesignerSelectList selectList = selectTags.filter.get(openType - 1);
            for (int i = 0; i < selectList.list.size(); i++) {
                DesignerSelectEntity selectEntity = selectList.list.get(i);
                if (selectEntity.isSelect) {
                    addIfAbsent(isSelectEntity.list, selectEntity);
                } else {
                    remove(isSelectEntity.list, selectEntity);
                }
            }

        } else if (openType == FILTER_TAG) {
            // Sort options from selectTags.sort follow the same rule: selected ones are added once
            // by title, unselected ones removed by title.
            for (int i = 0; i < selectTags.sort.list.size(); i++) {
                DesignerSelectEntity selectEntity = selectTags.sort.list.get(i);
                if (selectEntity.isSelect) {
                    addIfAbsent(isSelectEntity.list, selectEntity);
                } else {
                    remove(isSelectEntity.list, selectEntity);
                }
            }
        } else if (openType == FILTER_MORE) {
            for (int i = 0; i < selectTags.filter_more.size(); i++) {
                DesignerSelectList selectList = selectTags.filter_more.get(i);
                for (int j = 0; j < selectList.list.size(); j++) {
                    DesignerSelectEntity selectEntity = selectList.list.get(j);
                    if (selectEntity.isSelect) {
                        addIfAbsent(isSelectEntity.list, selectEntity);
                    } else {
                        remove(isSelectEntity.list, selectEntity);
                    }
                }
            }
        }
        // The panel is closed only when the query is not empty, but page 1 is reloaded in both
        // cases.
        if (isSelectEntity.list.size() > 0) {
            closeFilterView();
        }
        getNewData(isSelectEntity);
    }

    /**
     * Redraws all five headers with their arrows down and hides the panel. The selected states of
     * the header views, which checkTypeFilter reads to choose between opening and closing, are
     * left as they are.
     */
    private void closeFilterView() {
        checkSelect(1, false);
        checkSelect(2, false);
        checkSelect(3, false);
        checkSelect(4, false);
        checkSelect(5, false);
        rlFilter.setVisibility(View.GONE);
    }

    /**
     * Copies each group's type onto its options, so an option stored in the query on its own can
     * later be matched to its header by checkSelect. It walks the type groups, the more groups and
     * the sort list, and expects each of them to be non-null.
     */
    private void getEntity(ArrayList<DesignerSelectList> filter, ArrayList<DesignerSelectList> filter_more, DesignerSelectList sort) {
        for (int i = 0; i < filter.size(); i++) {
            DesignerSelectList selectList = filter.get(i);
            for (int j = 0; j < selectList.list.size(); j++) {
                DesignerSelectEntity selectEntity = selectList.list.get(j);
                selectEntity.type = selectList.type;
            }
        }
        for (int i = 0; i < filter_more.size(); i++) {
            DesignerSelectList selectList = filter_more.get(i);
            for (int j = 0; j < selectList.list.size(); j++) {
                DesignerSelectEntity selectEntity = selectList.list.get(j);
                selectEntity.type = selectList.type;
            }
        }
        for (int i = 0; i < sort.list.size(); i++) {
            DesignerSelectEntity selectEntity = sort.list.get(i);
            selectEntity.type = sort.type;
        }
    }

    /**
     * Handles one result. On page 1 it relabels the headers, refills selectTags on a first load,
     * builds new list and filter adapters and clears the rows; on every page it then appends
     * designers, an optional prompt row and recommended designers and moves mPage on. The
     * parameter named model hides the view-model field throughout this method.
     */
    private void initList(ChooseDesignerEntity model) {

        if (showtoast && !TextUtils.isEmpty(isSelectEntity.city_name)) {
            showtoast = false;
        }

        if (mPage == 1) {
            // The three headers are labelled from the result only when no option is chosen yet and
            // exactly three type groups come back.
            if (isSelectEntity.list.size() == 0 && model.filter.size() == 3) {
                tvType1.setText(model.filter.get(0).type_desc);
                tvType2.setText(model.filter.get(1).type_desc);
                tvType3.setText(model.filter.get(2).type_desc);
            }
            if (isFirst) {
                selectTags.clear();
                selectTags.filter = model.filter;
                selectTags.filter_more = model.filter_more;
                selectTags.sort = model.sort;
                // The first sort option starts out selected and confirmed and is added to the
                // query, so requests after this one carry it; sort.list must hold at least one
                // option.
                selectTags.sort.list.get(0).isSelect = true;
                selectTags.sort.list.get(0).isCheck = true;
                isSelectEntity.list.add(selectTags.sort.list.get(0));
                tvFilter.setText(model.sort.list.get(0).title);
                if (selectTags.filter_more != null && selectTags.filter_more.size() > 0) {
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    llMore.setVisibility(View.GONE);
                }
            }
            getEntity(selectTags.filter, selectTags.filter_more, selectTags.sort);
            // Highlights the sort header when the query holds a sort option, which after a first
            // load it does.
            checkSelect(4, true);
            // From here on loadDesigners gets isFirst false and selectTags is not refilled.
            isFirst = false;
            designerAdapter = new ChooseDesignerContentInfoAdapter(getContext(), designers, jump2userInfoListener, checkHonerListener, onBannerClickListener,
                    null, checkAttentionListener, new DesignerCardListener() {
                @Override
                public void onCardClick(String close, int adapterPos) {
                    removePosition = adapterPos;
                    // The view-model field is reached through the outer instance because model
                    // here is the result parameter; canRemove is then set for the removeSuccess
                    // handler to read.
                    ChooseDesignerFragmentDevise.this.model.submitCard(null, "9");
                    canRemove = true;
                    ServiceLocator.getService(StatEvents.class).trackCardClick("designer_list_card_click");

                }

                @Override
                public void onSurveyClick(String url) {
                    ChooseDesignerFragmentDevise.this.model.submitCard(url, null);
                    ServiceLocator.getService(StatEvents.class).trackSurveyClick("designer_list_survey_click", url);
                }
            }, articleClickListener, 1, true);
            designerAdapter.setNoMore(false);
            list.setAdapter(designerAdapter);
            filterLayoutManager = new LinearLayoutManager(getActivity());

            filterAdapter = new DesignerFilterAdapterDevise(getContext(), selectTags, checkSelectItemClickListener);
            listFilter.setAdapter(filterAdapter);
            listFilter.setLayoutManager(filterLayoutManager);
            // The adapter is rebuilt on each page-1 result over the same designers list, which is
            // cleared below before this result's rows are appended.
            designerAdapter.resetHeaderCount();
            designerAdapter.setDesignerData(isSelectEntity, selectTags);
            list.addOnScrollListener(onScrollListener);
            designers.clear();
            // Scrolls the last header row to the top, as checkHonerListener does.
            linearLayoutManager.scrollToPositionWithOffset(designerAdapter.getHeaderCount() - 1, 0);
        }
        // Every query entry is marked selected and confirmed once a result arrives; checkFilter
        // drops entries that were added but never confirmed this way.
        for (int i = 0; i < isSelectEntity.list.size(); i++) {
            isSelectEntity.list.get(i).isCheck = true;
            isSelectEntity.list.get(i).isSelect = true;
        }
        // mark the first designer of the page, falling back to the recommended list
        boolean hasFirst = false;
        if (model.designer_list.size() > 0 && mPage == 1) {
            for (int i = 0; i < model.designer_list.size(); i++) {
                if (model.designer_list.get(i).designer != null) {
                    model.designer_list.get(i).designer.isFirst = true;
                    hasFirst = true;
                    break;
                }
            }
        }
        if (!hasFirst && mPage == 1) {
            for (int i = 0; i < model.recommend_designer_list.size(); i++) {
                if (model.recommend_designer_list.get(i).designer != null) {
                    model.recommend_designer_list.get(i).designer.isFirst = true;
                    break;
                }
            }
        }
        List<ContentInfo> items = new ArrayList<>();
        is_over = model.is_over;
        // The prompt row is a ContentInfo whose designer carries only prompt_txt; it sits between
        // the designers and the recommended designers and is added only when prompt_txt is not
        // empty.
        HZUserInfo userInfo = new HZUserInfo();
        ContentInfo prompt = new ContentInfo();
        prompt.designer = userInfo;
        items.addAll(model.designer_list);
        if (!TextUtils.isEmpty(model.prompt_txt)) {
            userInfo.prompt_txt = model.prompt_txt;
            items.add(prompt);
        }
        items.addAll(model.recommend_designer_list);

        designers.addAll(items);
        designerAdapter.setNoMore(true);
        designerAdapter.setDesignerData(isSelectEntity, selectTags);
        designerAdapter.notifyDataSetChanged();
        // Pre-increment hands the helper the next page: after page 1 succeeds, mPage becomes 2 and
        // the helper is given 2.
        loadMorePageHelper.setLoadState(is_over, ++mPage);
    }

    private void initView() {
        // Must run before initList, which scrolls the list through linearLayoutManager.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(linearLayoutManager);
        listFilter.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFilter(FilterChangedEvent event) {
        // Redraws only the first row of the filter list, on the main thread. filterAdapter is
        // created by the first page-1 result in initList.
        filterAdapter.notifyItemChanged(0);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_choose_designer_devise;
    }

    private void openFilterView(int openType) {
        // The llCommit bar is hidden for the sort panel and shown for the other four.
        if (openType == FILTER_TAG) {
            llCommit.setVisibility(View.GONE);
        } else {
            llCommit.setVisibility(View.VISIBLE);
        }
        rlFilter.setVisibility(View.VISIBLE);
    }


    /**
     * Removes every entry whose title equals the given one, not only the same object.
     * TextUtils.equals treats two null titles as equal, so a null title matches every other null
     * title.
     */
    private void remove(List<DesignerSelectEntity> list, DesignerSelectEntity selectEntity) {
        Iterator<DesignerSelectEntity> it = list.iterator();
        while (it.hasNext()) {
            DesignerSelectEntity obj = it.next();
            if (TextUtils.equals(obj.title, selectEntity.title)) {
                it.remove();
            }
        }
    }

    /**
     * Appends the entry unless one with an equal title is present, so titles stay unique while
     * every addition goes through here. The option object itself is added, so later flag changes
     * on it show in the query.
     */
    private void addIfAbsent(List<DesignerSelectEntity> list, DesignerSelectEntity selectEntity) {
        for (DesignerSelectEntity obj : list) {
            if (TextUtils.equals(obj.title, selectEntity.title)) {
                return;
            }
        }
        list.add(selectEntity);
    }

    /**
     * type is a group index, 0 to 2, into selectTags.filter, and id is an option's type; the
     * result is true when the option belongs to that group.
     */
    boolean checkHasFilter(String id, int type) {
        boolean select = false;
        if (TextUtils.equals(selectTags.filter.get(type).type, id)) {
            select = true;
        }
        return select;
    }

    /**
     * True when id is the type of any group in filter_more.
     */
    boolean checkHasMore(String id) {
        boolean select = false;
        for (int i = 0; i < selectTags.filter_more.size(); i++) {
            if (TextUtils.equals(selectTags.filter_more.get(i).type, id)) {
                select = true;
                break;
            }
        }
        return select;
    }

    boolean checkHasSort(String id) {
        boolean select = TextUtils.equals(selectTags.sort.type, id);
        return select;
    }

    /**
     * Redraws one header. flag uses the FILTER_ codes: 1 to 3 for the type groups, 4 for sort, 5
     * for more; other values draw nothing. The title turns red-orange when any query entry belongs
     * to that header's group, gray otherwise, and selected chooses the up arrow for an open panel
     * and the down arrow otherwise.
     */
    public void checkSelect(int flag, boolean selected) {
        if (flag == 1) {
            boolean select = false;
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                // The loop stops at the first matching entry. For a query [price option, sort
                // option] and flag 4, the price entry fails checkHasSort, then the sort entry
                // matches and ends the loop.
                if (checkHasFilter(isSelectEntity.list.get(i).type, 0)) {
                    select = true;
                    break;
                } else if (select || checkHasFilter(isSelectEntity.list.get(i).type, 0)) {
                    select = true;
                } else {
                    select = false;
                }
            }

            if (select) {
                tvType1.setTextColor(ivFilter.getContext().getResources().getColor(R.color.colorRedOrange));
                if (selected) {
                    ivType1.setBackgroundResource(R.drawable.ic_search_up);
                } else {
                    ivType1.setBackgroundResource(R.drawable.ic_search_down);
                }
            } else {
                tvType1.setTextColor(ivFilter.getContext().getResources().getColor(R.color.font_gray_2));
                if (selected) {
                    ivType1.setBackgroundResource(R.drawable.ic_search_up_gray);
                } else {
                    ivType1.setBackgroundResource(R.drawable.ic_search_down_gray);
                }
            }
        } else if (flag == 2) {
            boolean select = false;
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasFilter(isSelectEntity.list.get(i).type, 1)) {
                    select = true;
                    break;
                } else if (select || checkHasFilter(isSelectEntity.list.get(i).type, 1)) {
                    select = true;
                } else {
                    select = false;
                }
            }
            if (select) {
                tvType2.setTextColor(ivFilter.getContext().getResources().getColor(R.color.colorRedOrange));
                if (selected) {
                    ivType2.setBackgroundResource(R.drawable.ic_search_up);
                } else {
                    ivType2.setBackgroundResource(R.drawable.ic_search_down);
                }
            } else {
                tvType2.setTextColor(ivFilter.getContext().getResources().getColor(R.color.font_gray_2));
                if (selected) {
                    ivType2.setBackgroundResource(R.drawable.ic_search_up_gray);
                } else {
                    ivType2.setBackgroundResource(R.drawable.ic_search_down_gray);
                }
            }

        } else if (flag == 3) {
            boolean select = false;
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasFilter(isSelectEntity.list.get(i).type, 2)) {
                    select = true;
                    break;
                } else if (select || checkHasFilter(isSelectEntity.list.get(i).type, 2)) {
                    select = true;
                } else {
                    select = false;
                }
            }
            if (select) {
                tvType3.setTextColor(ivFilter.getContext().getResources().getColor(R.color.colorRedOrange));
                if (selected) {
                    ivType3.setBackgroundResource(R.drawable.ic_search_up);
                } else {
                    ivType3.setBackgroundResource(R.drawable.ic_search_down);
                }
            } else {
                tvType3.setTextColor(ivFilter.getContext().getResources().getColor(R.color.font_gray_2));
                if (selected) {
                    ivType3.setBackgroundResource(R.drawable.ic_search_up_gray);
                } else {
                    ivType3.setBackgroundResource(R.drawable.ic_search_down_gray);
                }
            }

        } else if (flag == 4) {
            boolean select = false;
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasSort(isSelectEntity.list.get(i).type)) {
                    select = true;
                    // The sort header also takes the matched option's title as its text.
                    tvFilter.setText(isSelectEntity.list.get(i).title);
                    break;
                } else if (select || checkHasSort(isSelectEntity.list.get(i).type)) {
                    select = true;
                } else {
                    select = false;
                }
            }
            // The sort header's arrow depends only on whether a sort option is chosen; selected is
            // not read for flag 4.
            if (select) {
                tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(R.color.colorRedOrange));
                ivFilter.setBackgroundResource(R.drawable.ic_screen_up);
            } else {
                tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(R.color.font_gray_2));
                ivFilter.setBackgroundResource(R.drawable.ic_screen_down);
            }

        } else if (flag == 5) {
            boolean select = false;
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasMore(isSelectEntity.list.get(i).type)) {
                    select = true;
                    break;
                } else if (select || checkHasMore(isSelectEntity.list.get(i).type)) {
                    select = true;
                } else {
                    select = false;
                }
            }
            if (select) {
                tvMore.setTextColor(ivFilter.getContext().getResources().getColor(R.color.colorRedOrange));
                if (selected) {
                    ivMore.setBackgroundResource(R.drawable.ic_search_up);
                } else {
                    ivMore.setBackgroundResource(R.drawable.ic_search_down);
                }
            } else {
                tvMore.setTextColor(ivFilter.getContext().getResources().getColor(R.color.font_gray_2));
                if (selected) {
                    ivMore.setBackgroundResource(R.drawable.ic_search_up_gray);
                } else {
                    ivMore.setBackgroundResource(R.drawable.ic_search_down_gray);
                }
            }
        }

    }

    /**
     * Toggles one panel. Tapping the header that is already selected deselects it and closes the
     * panel; tapping another selects only that header, draws its arrow up and the others down,
     * opens the panel, records filterType for the reset button and switches the filter adapter to
     * that panel. Codes 1 to 3 need selectTags.filter to hold three groups.
     */
    void checkTypeFilter(int type) {
        if (type == FILTER_TYPE) {
            if (llType1.isSelected()) {
                llType1.setSelected(false);
                checkSelect(1, false);
                closeFilterView();
            } else {
                checkSelect(1, true);
                checkSelect(2, false);
                checkSelect(3, false);
                checkSelect(4, false);
                checkSelect(5, false);
                llType1.setSelected(true);
                llType2.setSelected(false);
                llType3.setSelected(false);
                llMore.setSelected(false);
                llFilter.setSelected(false);
                openFilterView(type);
                filterType = selectTags.filter.get(0).type;
                filterAdapter.setFilterMode(FILTER_TYPE);
            }
        } else if (type == FILTER_RANGE) {
            if (llType2.isSelected()) {
                llType2.setSelected(false);
                checkSelect(2, false);
                closeFilterView();
            } else {
                llType1.setSelected(false);
                llType2.setSelected(true);
                llType3.setSelected(false);
                llMore.setSelected(false);
                llFilter.setSelected(false);
                checkSelect(1, false);
                checkSelect(2, true);
                checkSelect(3, false);
                checkSelect(4, false);
                checkSelect(5, false);
                openFilterView(type);
                filterType = selectTags.filter.get(1).type;
                filterAdapter.setFilterMode(FILTER_RANGE);
            }
        } else if (type == FILTER_PRICE) {
            if (llType3.isSelected()) {
                llType3.setSelected(false);
                checkSelect(3, false);
                closeFilterView();
            } else {
                llType1.setSelected(false);
                llType2.setSelected(false);
                llType3.setSelected(true);
                llMore.setSelected(false);
                llFilter.setSelected(false);
                checkSelect(1, false);
                checkSelect(2, false);
                checkSelect(3, true);
                checkSelect(4, false);
                checkSelect(5, false);
                openFilterView(type);
                filterType = selectTags.filter.get(2).type;
                filterAdapter.setFilterMode(FILTER_PRICE);
            }
        } else if (type == FILTER_TAG) {
            if (llFilter.isSelected()) {
                llFilter.setSelected(false);
                checkSelect(4, false);
                closeFilterView();
            } else {
                llType1.setSelected(false);
                llType2.setSelected(false);
                llType3.setSelected(false);
                llMore.setSelected(false);
                llFilter.setSelected(true);
                checkSelect(1, false);
                checkSelect(2, false);
                checkSelect(3, false);
                checkSelect(4, true);
                checkSelect(5, false);
                openFilterView(type);

                // The sort and more panels record fixed strings, which the reset button never
                // compares, since it checks filterType only for type, range and price.
                filterType = FILTER_TAG_TITLE;
                filterAdapter.setFilterMode(FILTER_TAG);
            }
        } else if (type == FILTER_MORE) {
            if (llMore.isSelected()) {
                llMore.setSelected(false);
                checkSelect(5, false);
                closeFilterView();
            } else {
                llMore.setSelected(true);
                llType1.setSelected(false);
                llType2.setSelected(false);
                llType3.setSelected(false);
                llFilter.setSelected(false);
                checkSelect(1, false);
                checkSelect(2, false);
                checkSelect(3, false);
                checkSelect(4, false);
                checkSelect(5, true);
                openFilterView(type);
                filterType = FILTER_TAG_MOTE;
                filterAdapter.setFilterMode(FILTER_MORE);
            }
        }
    }

    /**
     * The query is passed to loadDesigners as the Gson JSON of the whole list; an empty list gives
     * "[]".
     */
    public String getList() {
        Gson gson = new Gson();
        return gson.toJson(isSelectEntity.list);
    }

    /**
     * Copies only city_name and lid from the argument; checkFilter passes this fragment's own
     * entity, so for it the copy changes nothing. It then resets to page 1 and requests it; the
     * old rows stay until initList clears them on the page-1 result.
     */
    public void getNewData(DesignerSearchEntity isSelectEntity) {
        this.isSelectEntity.city_name = isSelectEntity.city_name;
        this.isSelectEntity.lid = isSelectEntity.lid;
        loadingView.show();
        mPage = 1;
        loadMorePageHelper.reset();
        getNewDataByType(mPage);
    }

    /**
     * Requests one page with the current query, for page 1 and, through loadMorePageHelper, for
     * later pages; results return through the subscriptions made in bindViewModel.
     */
    public void getNewDataByType(int page) {
        model.loadDesigners(isSelectEntity.lid, isSelectEntity.city_name, getList(), page, isFirst);
    }

}
