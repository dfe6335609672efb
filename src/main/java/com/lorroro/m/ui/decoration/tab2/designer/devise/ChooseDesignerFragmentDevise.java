/*
 * Shows a paged list of designers with a strip of filter tabs and a drop-down panel. The panel's
 * choices are collected into the argument entity's request list and sent, as JSON, with each page
 * request. The view model's designerObs delivers each page to initList. On page 1, initList
 * replaces the shared option set selectTags, rebuilds both adapters and picks a default sort. It
 * also appends rows and advances model.page for the load-more helper. openType records which panel
 * is open, and checkFilter and the reset button both read it. checkSelect repaints a tab's colour
 * and arrow from the request list.
 */
package com.lorroro.m.ui.decoration.tab2.designer.devise;

import com.lorroro.mobile.utils.ErrorUtils;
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.DesignerSelectEntity;
import com.entity.DesignerSelectList;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.google.gson.Gson;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.decoration.tab2.DecorationViewModel;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.ChooseDesignerContentInfoAdapter;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.DesignerFilterAdapterDevise;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.RefreshFilterEvent;
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener;
import com.lorroro.m.ui.decoration.tab2.designer.DesignerListViewModel;
import com.lorroro.m.ui.viewModel.ChooseDesignerViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs the DesignerSearchEntity argument that newInstance stores under ARG_JSON. onCreate reads
 * it into isSelectEntity, and onViewCreated and initList dereference it without a null check.
 */
public class ChooseDesignerFragmentDevise extends BaseLifeCycleSupportFragment {


    /**
     * These are the values checkTypeFilter stores in filterType when the sort panel or the "more"
     * panel opens. The reset button only compares filterType with group types for panels 1 to 3.
     */
    public static final String FILTER_TAG_TITLE = "default_type";
    public static final String FILTER_TAG_MOTE = "more";
    BetterRecyclerView list;
    RelativeLayout llType1;
    RelativeLayout llType3;
    RelativeLayout llMore;
    RelativeLayout llType2;
    LinearLayout llFilter;
    ImageView vhIvNote;

    DecorationViewModel decorationViewModel;

    DesignerFilterAdapterDevise filterAdapter;
    /**
     * Panel codes run from 1 to 5. Codes 1 to 3 also index selectTags.filter as code minus one, so
     * FILTER_PRICE reads filter.get(2). They are used both as openType values and as the position
     * argument of checkSelect.
     */
    public int FILTER_TYPE = 1;
    public int FILTER_RANGE = 2;
    public int FILTER_PRICE = 3;
    public int FILTER_TAG = 4;
    public int FILTER_MORE = 5;

    HhzRecyclerView listFilter;

    TextView tvReset;
    TextView tvCommit;

    LinearLayout llCommit;
    LinearLayout rlFilter;
    ChooseDesignerContentInfoAdapter designerAdapter;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager filterLayoutManager;
    TextView tvType1;
    ImageView ivType1;
    TextView tvType2;
    ImageView ivType2;
    TextView tvType3;
    ImageView ivType3;
    TextView tvMore;
    ImageView ivMore;
    TextView tvFilter;
    ImageView ivFilter;

    FrameLayout llSelect;
    /**
     * The same list instance is passed to the designer adapter. initList clears it and appends to
     * it, then calls notifyDataSetChanged rather than handing the adapter a new list.
     */
    ArrayList<ContentInfo> designers = new ArrayList<>();
    /**
     * Identifies the open or last opened panel (1 to 5). The tab listeners set it before
     * checkTypeFilter runs, and checkFilter and the reset button branch on it.
     */
    int openType = 1;

    /**
     * Static, so one instance is shared by every instance of this fragment. initList clears it and
     * refills it from each page-1 response.
     */
    public static final ChooseDesignerEntity selectTags = new ChooseDesignerEntity();
    public List<DesignerSelectEntity> select = new ArrayList<>();

    public static final String ARG_JSON = "json";

    private FromAnalysisInfo fromAnalysisInfo;

    ChooseDesignerViewModel model;
    DesignerListViewModel listViewModel;


    /**
     * Created in onViewCreated after bindViewModel. The error callbacks below call it only when a
     * response arrives, by which time it exists.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Copied from each response and passed to the load-more helper together with the next page
     * number.
     */
    private int is_over;
    /**
     * Set only by the card's close callback. It lets the next compare-question result remove a row
     * and is cleared on every result.
     */
    private boolean canRemove;
    private int removePosition;

    /**
     * Puts the search entity, including its area and request list, into the arguments under
     * ARG_JSON for onCreate to read.
     */
    public static ChooseDesignerFragmentDevise newInstance(DesignerSearchEntity entity) {
        Bundle args = new Bundle();

        args.putParcelable(ARG_JSON, entity);

        ChooseDesignerFragmentDevise fragment = new ChooseDesignerFragmentDevise();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ChooseDesignerViewModel is built directly with an error subject tied to this lifecycle.
     * DecorationViewModel is scoped to the activity, so its LiveData is shared with the host.
     * DesignerListViewModel is scoped to this fragment.
     */
    private void bindViewModel() {
        model = new ChooseDesignerViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        decorationViewModel = new ViewModelProvider(requireActivity()).get(DecorationViewModel.class);
        listViewModel = new ViewModelProvider(this).get(DesignerListViewModel.class);
        // The host can ask for the list to be scrolled back to the top through the shared
        // scroll-top LiveData. Only a true value does so.
        decorationViewModel.getScrollTopData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) list.scrollToPosition(0);

        });
        // Each successful page goes to initList on the main thread. The subscription is dropped
        // when the lifecycle ends.
        model.designerObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(r -> {
                    initList(r.data);
                }, SafeConsumer.errorConsumer(t -> {
                    // model.page is increased only after a page succeeds, so it still holds the
                    // page that failed. A failure on page 1 shows the host's header error, and a
                    // later page only marks the load-more footer as failed.
                    if (model.page == 1) {
                        decorationViewModel.getHeadErrorLiveData().setValue(true);
                    } else {
                        loadMorePageHelper.loadFailed();
                    }

                })));

        // A load error marks the load-more footer as failed and clears the host's progress
        // indicator.
        model.loadErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(r -> {
            loadMorePageHelper.loadFailed();
            decorationViewModel.getProgressLiveData().setValue(false);
        });


        // A row is removed only when the card's close callback has set canRemove and
        // removePosition is above 0, so position 0 is never removed here. The flag is cleared on
        // every result.
        listViewModel.getCompareQuestion().observe(getViewLifecycleOwner(), r -> {
            if (canRemove && removePosition > 0)
                designerAdapter.remove(removePosition);
            canRemove = false;

        });

    }

    /**
     * The banner is read from the view's tag_item. act_from ends up as "DesignerList" because the
     * second assignment replaces the stat type. The click is reported to both analytics proxies,
     * and then the banner's link is opened.
     */
    View.OnClickListener onBannerClickListener = v -> {
        ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
        FromAnalysisInfo fromAnalysis = new FromAnalysisInfo();
        fromAnalysis.act_from = itemBannerInfo.statType;
        fromAnalysis.act_from = "DesignerList";
        fromAnalysis.act_params.put("banner_id", itemBannerInfo.id);
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClick(itemBannerInfo.id, itemBannerInfo.statType);
        ApiProxyFactory.getProxy(GioApi.class)
                .logBannerClick(itemBannerInfo.id, itemBannerInfo.statSign);
        LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "", fromAnalysis, null);
    };
    /**
     * Does nothing unless the view carries a HZUserInfo in tag_item. Recommended designers and ads
     * send their own reports before the user's page is opened.
     */
    View.OnClickListener jump2userInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag(R.id.tag_item) != null) {
                HZUserInfo userInfo = (HZUserInfo) view.getTag(R.id.tag_item);
                if (userInfo.is_recommend_designer == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickRecommendDesigner(userInfo.uid);
                }
                if (userInfo.is_adv == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportAdsClick("DesignerList", userInfo.statSign, userInfo.uid, "user");
                }
                // Users of type "6" are logged as company list entries. Their position is reported
                // as one-based (a tag_position of 0 is sent as "1") with the stat sign from
                // tag_stat_sign. The page then opens with a new "CompanyList" source.
                if (userInfo.type.equals("6")) {
                    int sign = (int) view.getTag(R.id.tag_position) + 1;
                    String tag_stat_sign = (String) view.getTag(R.id.tag_stat_sign);

                    ApiProxyFactory.getProxy(GioApi.class)
                            .logCompanyListContents(userInfo.uid,
                                    "designer_user",
                                    sign + "",
                                    tag_stat_sign);
                    EventTracker.INSTANCE.logText("DesignerList");
                    FromAnalysisInfo companyFrom = new FromAnalysisInfo();
                    companyFrom.act_from = "CompanyList";
                    Router.openUserPage(userInfo.uid, "designerCompanyList", "", "", companyFrom);

                } else {

                    // Other users report the zero-based tag_position and their own statSign. They
                    // open with fromAnalysisInfo, the "devise_designer" source that onViewCreated
                    // set.
                    int sign = (int) view.getTag(R.id.tag_position);
                    ApiProxyFactory.getProxy(GioApi.class).logFindDesignerListContents(
                            userInfo.uid,
                            "designer_user",
                            sign + "",
                            userInfo.statSign,
                            "DesignerList",
                            null
                    );

                    EventTracker.INSTANCE.logText("DesignerList");
                    Router.openUserPage(userInfo.uid, "designerCompanyList", "", "", fromAnalysisInfo);

                }

            }
        }
    };

    /**
     * Shows the pinned copy of the filter bar (llSelect) when the filter row becomes the first
     * fully visible item, and hides it again on the way back.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only an exact match with getFilterPosition toggles visibility. dy is positive when
            // the content moves up and negative when it moves down.
            if (dy > 0) {
                //向下滚动
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == designerAdapter.getFilterPosition()) {
                    llSelect.setVisibility(View.VISIBLE);
                }

            } else if (dy < 0) {
                //向上滚动

                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == designerAdapter.getFilterPosition()) {


                    llSelect.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Used by the filter row inside the list. It first scrolls so the item just above the filter
     * row is at the top.
     */
    View.OnClickListener checkHonerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            linearLayoutManager.scrollToPositionWithOffset(designerAdapter.getFilterPosition() - 1, 0);

            // A tag_type of 2 shows the pinned bar and opens the panel whose code is in tag_item,
            // recording it in openType first so checkFilter reads the right panel. Any other
            // tag_type closes the panels.
            if ((int) view.getTag(R.id.tag_type) == 2) {
                llSelect.setVisibility(View.VISIBLE);
                if (view.getTag(R.id.tag_item) != null) {
                    openType = (int) view.getTag(R.id.tag_item);
                    checkTypeFilter((int) view.getTag(R.id.tag_item));
                }

            } else {
                closeFilterView();
            }

        }
    };
    /**
     * Sort options have no commit row (see openFilterView). A tap on an item in the panel closes
     * the panels and then runs checkFilter straight away.
     */
    View.OnClickListener checkSelectItemClickListener = v -> {
        if (v.getTag(R.id.tag_item) != null) {

            DesignerSelectEntity selectList = (DesignerSelectEntity) v.getTag(R.id.tag_item);

            closeFilterView();
            checkFilter();
        }

    };
    /**
     * All three tags (user, article id and position) must be present. The tap is logged with the
     * user's uid and statSign, and then the article detail page opens.
     */
    View.OnClickListener articleClickListener = v -> {
        if (v.getTag(R.id.tag_userinfo) != null && v.getTag(R.id.tag_id) != null && v.getTag(R.id.tag_position) != null) {

            String id = (String) v.getTag(R.id.tag_id);
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_userinfo);
            int sign = (int) v.getTag(R.id.tag_position);
            ApiProxyFactory.getProxy(GioApi.class).logFindDesignerListContents(
                    id,
                    "article",
                    sign + "",
                    userInfo.statSign,
                    "DesignerList",
                    userInfo.uid
            );
            RouteNavigator.openArticleDetailFull("", null, id, null, false, "", -1, "");
        }
    };
    /**
     * Stores the row position and submits the id with "9". Because canRemove is left unchanged,
     * this path removes a row only if the flag is already set.
     */
    View.OnClickListener cardCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String id = (String) view.getTag(R.id.tag_item);
            removePosition = (int) view.getTag(R.id.tag_position);
            listViewModel.submitCompareQuestion(id, "9");
        }
    };
    /**
     * Chat opens only when AttentionUtils.canTalk allows it for the user. The click is logged
     * first, and the IM helper starts only when Router.needLogin() returns false.
     */
    View.OnClickListener checkAttentionListener = v -> {
        if(v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_position) != null) {
            HZUserInfo item = (HZUserInfo) v.getTag(R.id.tag_item);
            int sign = (int) v.getTag(R.id.tag_position);
            if (AttentionUtils.canTalk(item)) {
                ApiProxyFactory.getProxy(GioApi.class)
                        .logHhChatClick(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserUid(),
                                item.uid,
                                sign + "",
                                item.type,
                                "DesignerList");
                if (!Router.needLogin())
                    new IMTalkHelper(getActivity(), item).start();
            }
        }
    };

    /**
     * Sets the layout manager on the designer list. The scroll listener and checkHonerListener
     * later read first-visible positions through this same manager.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());

        list.setLayoutManager(linearLayoutManager);

        listFilter.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_designer_devise;
    }

    String filterType = "";
    boolean showtoast = false;

    /**
     * Reads the search entity from the arguments and sets a first source. onViewCreated then
     * replaces that source with one whose act_from is "devise_designer".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSelectEntity = getArguments().getParcelable(ARG_JSON);
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "DesignerList";
    }

    /**
     * Registering here and unregistering in onDestroyView ties EventBus delivery to the view's
     * lifetime, so refreshFilter never runs without a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the area fields and the request list for the lifetime of the fragment. The list's
     * entries come from selectTags and are sent as JSON with each page request.
     */
    DesignerSearchEntity isSelectEntity;


    /**
     * Removes every entry whose title matches, not just the first one. TextUtils.equals treats two
     * null titles as equal.
     */
    private void remove(List<DesignerSelectEntity> list, DesignerSelectEntity entity) {
        for (Iterator<DesignerSelectEntity> iterator = list.iterator(); iterator.hasNext(); ) {
            DesignerSelectEntity item = iterator.next();
            if (TextUtils.equals(item.title, entity.title)) {
                iterator.remove();
            }
        }
    }

    /**
     * Duplicates are detected by title alone, so a second option with the same title is never
     * added even when its type differs.
     */
    private void addIfAbsent(List<DesignerSelectEntity> list, DesignerSelectEntity entity) {
        for (DesignerSelectEntity item : list) {
            if (TextUtils.equals(item.title, entity.title)) {
                return;
            }
        }
        list.add(entity);
    }

    /**
     * Builds the request list and reloads. It drops entries not marked isCheck, then walks only
     * the open panel's options, adding the selected ones not already in it and removing the
     * unselected ones by title. It closes the panels when anything remains, then restarts from
     * page 1.
     */
    private void checkFilter() {
        // Each removal drops every entry with that title and shifts the indices. Setting i to -1
        // restarts the scan from index 0 on the next pass. For example, in the list [A(checked),
        // B(unchecked), C], removing B restarts the scan and checks A and C again.
        for (int i = 0; i < isSelectEntity.list.size(); i++) {
            DesignerSelectEntity e = isSelectEntity.list.get(i);
            if (!e.isCheck) {
                remove(isSelectEntity.list, e);
                i = -1;
            }
        }
        // For tabs 1 to 3, openType minus one picks that tab's group. Only that group is synced,
        // so selections left in other panels are not applied until their own panel is committed.
        if (openType == FILTER_TYPE || openType == FILTER_RANGE || openType == FILTER_PRICE) {
            DesignerSelectList selectList = selectTags.filter.get(openType - 1);
            for (int j = 0; j < selectList.list.size(); j++) {
                DesignerSelectEntity e1 = selectList.list.get(j);
                if (e1.isSelect) {
                    addIfAbsent(isSelectEntity.list, e1);

                } else {
                    remove(isSelectEntity.list, e1);
                }
            }
        } else if (openType == FILTER_TAG) {
            for (int i = 0; i < selectTags.sort.list.size(); i++) {
                DesignerSelectEntity e = selectTags.sort.list.get(i);
                if (e.isSelect) {
                    addIfAbsent(isSelectEntity.list, e);
                } else {
                    remove(isSelectEntity.list, e);
                }
            }
        } else if (openType == FILTER_MORE) {

            for (int i = 0; i < selectTags.filter_more.size(); i++) {
                DesignerSelectList selectList = selectTags.filter_more.get(i);
                for (int j = 0; j < selectList.list.size(); j++) {
                    DesignerSelectEntity entity = selectList.list.get(j);
                    if (entity.isSelect) {
                        addIfAbsent(isSelectEntity.list, entity);
                    } else {
                        remove(isSelectEntity.list, entity);
                    }
                }

            }
        }
        if (isSelectEntity.list.size() > 0) {
            closeFilterView();
        }
        // getNewData returns without loading when the area name or code is empty. In that case
        // only the scroll to the top happens.
        getNewData(isSelectEntity);
    }

    /**
     * Redraws all five tabs with their closed arrow, keeping the blue colour of any tab that has a
     * chosen value, and hides the panel. It does not change the tabs' selected state.
     */
    private void closeFilterView() {
        checkSelect(FILTER_TYPE, false);
        checkSelect(FILTER_RANGE, false);
        checkSelect(FILTER_PRICE, false);
        checkSelect(FILTER_TAG, false);
        checkSelect(FILTER_MORE, false);

        rlFilter.setVisibility(View.GONE);
    }




    /**
     * Copies each group's type onto its options. Options that are later added to the request list
     * then carry the group type that checkSelect, checkHasMore and checkHasSort match against. The
     * method needs filter, filter_more and sort to be non-null.
     */
    private void getEntity(ArrayList<DesignerSelectList> filter, ArrayList<DesignerSelectList> filter_more, DesignerSelectList sort) {

        for (int j = 0; j < filter.size(); j++) {
            DesignerSelectList selectList = filter.get(j);

            for (int k = 0; k < selectList.list.size(); k++) {
                selectList.list.get(k).type = selectList.type;
            }
        }

        for (int j = 0; j < filter_more.size(); j++) {
            DesignerSelectList selectList = filter_more.get(j);

            for (int k = 0; k < selectList.list.size(); k++) {
                selectList.list.get(k).type = selectList.type;
            }
        }
        for (int k = 0; k < sort.list.size(); k++) {
            sort.list.get(k).type = sort.type;
        }

    }

    /**
     * Page 1 resets everything: option set, default sort, tab state and both adapters. Later pages
     * only append rows. Every call ends by moving model.page on.
     */
    private void initList(ChooseDesignerEntity r) {
        if (showtoast && !TextUtils.isEmpty(isSelectEntity.area_name)) {
            showtoast = false;
        }
        if (model.page == 1) {
            // Tab labels come from the response only when nothing is chosen yet and exactly three
            // filter groups arrive. Otherwise the labels keep their current text.
            if (isSelectEntity.list.size() == 0 && r.filter.size() == 3) {
                tvType1.setText(r.filter.get(0).type_desc);
                tvType2.setText(r.filter.get(1).type_desc);
                tvType3.setText(r.filter.get(2).type_desc);

            }


            // The shared option set is replaced by the response's groups. Any isSelect marks on
            // the previous options are lost with them.
            selectTags.clear();
            selectTags.filter = r.filter;
            selectTags.filter_more = r.filter_more;
            selectTags.sort = r.sort;
            // When the request list holds no sort yet, the first sort option is the default: it is
            // marked selected and committed and added to the request list. The sort list must be
            // non-empty.
            boolean hasSort = false;
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasSort(isSelectEntity.list.get(i).type)) {
                    hasSort = true;
                    break;
                }
            }
            if (!hasSort) {
                selectTags.sort.list.get(0).isSelect = true;
                selectTags.sort.list.get(0).isCheck = true;
                isSelectEntity.list.add(selectTags.sort.list.get(0));
                tvFilter.setText(r.sort.list.get(0).title);
            }

            // The "more" tab is shown only when filter_more is non-null and non-empty.
            if (selectTags.filter_more != null && selectTags.filter_more.size() > 0) {
                llMore.setVisibility(View.VISIBLE);
            } else {
                llMore.setVisibility(View.GONE);
            }
            // Group types must be copied onto the options before checkSelect below. Otherwise the
            // default sort entry would not match checkHasSort.
            getEntity(selectTags.filter, selectTags.filter_more, selectTags.sort);

            // Repaints the sort tab from the request list, which also sets its label to the chosen
            // sort's title.
            checkSelect(FILTER_TAG, true);


            designers.clear();
            // A new adapter is built on every page-1 load with the click listeners above. Its card
            // callback sets canRemove so that the compare-question observer in bindViewModel will
            // remove the card row.
            designerAdapter = new ChooseDesignerContentInfoAdapter(
                    getContext(),
                    designers,
                    jump2userInfoListener,
                    checkHonerListener,
                    onBannerClickListener,
                    null,
                    checkAttentionListener,
                    new OnCardClickListener() {
                        @Override
                        public void onCardClick(String surveyId, int position) {
                            removePosition = position;
                            listViewModel.submitCompareQuestion(null, "9");
                            canRemove = true;
                            ApiProxyFactory.getProxy(GioApi.class)
                                    .trackBasicEvent("designer_list_card_click");

                        }

                        @Override
                        public void onSurveyClick(String surveyId) {
                            listViewModel.submitCompareQuestion(surveyId, null);
                            ApiProxyFactory.getProxy(GioApi.class)
                                    .trackTypeEvent("designer_list_survey_click", surveyId);
                        }
                    },
                    articleClickListener,
                    1,
                    true
            );
            // The filter panel's adapter is also rebuilt from the new selectTags, so filterAdapter
            // exists only after the first page has loaded.
            designerAdapter.setNoMore(false);
            list.setAdapter(designerAdapter);
            filterLayoutManager = new LinearLayoutManager(getActivity());
            filterAdapter = new DesignerFilterAdapterDevise(getContext(), selectTags, checkSelectItemClickListener);
            listFilter.setAdapter(filterAdapter);
            listFilter.setLayoutManager(filterLayoutManager);
            designerAdapter.reset();
            designerAdapter.setFilterData(isSelectEntity, selectTags);

            // This runs on every page-1 load, which adds the scroll listener to the list again
            // each time.
            list.addOnScrollListener(onScrollListener);

            designers.clear();
            // Places the item above the filter row at the top, the same offset that
            // checkHonerListener uses.
            linearLayoutManager.scrollToPositionWithOffset(designerAdapter.getFilterPosition() - 1, 0);

            decorationViewModel.getHeadErrorLiveData().setValue(false);
        }

        // Every entry in the request list is marked as both committed and selected. The first pass
        // of checkFilter keeps only committed entries, so these entries survive it.
        for (int i = 0; i < isSelectEntity.list.size(); i++) {
            isSelectEntity.list.get(i).isCheck = true;
            isSelectEntity.list.get(i).isSelect = true;
        }


        // On page 1, only the first non-null designer in designer_list is flagged isFirst. If
        // there is none, the first non-null designer in the recommended list is flagged instead.
        boolean isHave = false;
        if (r.designer_list.size() > 0 && model.page == 1) {
            for (int i = 0; i < r.designer_list.size(); i++) {
                if (r.designer_list.get(i).designer != null) {
                    r.designer_list.get(i).designer.isFirst = true;
                    isHave = true;
                    break;
                }
            }
        }
        if (!isHave && model.page == 1) {
            for (int i = 0; i < r.recommend_designer_list.size(); i++) {
                if (r.recommend_designer_list.get(i).designer != null) {
                    r.recommend_designer_list.get(i).designer.isFirst = true;
                    break;
                }
            }
        }

        // Rows are appended in a fixed order: the main results, then an optional prompt row, then
        // the recommended results. For example, 10 results, a prompt and 5 recommendations append
        // 16 rows.
        List<ContentInfo> contentInfos = new ArrayList<>();
        is_over = r.is_over;
        HZUserInfo userInfo = new HZUserInfo();
        ContentInfo contentInfo = new ContentInfo();
        contentInfo.designer = userInfo;
        contentInfos.addAll(r.designer_list);
        // The prompt row is a ContentInfo with an empty HZUserInfo that carries only prompt_txt.
        // It is added only when the text is non-empty.
        if (!TextUtils.isEmpty(r.prompt_txt)) {
            userInfo.prompt_txt = r.prompt_txt;
            contentInfos.add(contentInfo);
        }
        contentInfos.addAll(r.recommend_designer_list);
        designers.addAll(contentInfos);

        designerAdapter.setNoMore(true);
        designerAdapter.setFilterData(isSelectEntity, selectTags);
        designerAdapter.notifyDataSetChanged();
        // Pre-increment stores and passes the next page. After page 1 succeeds, model.page becomes
        // 2, and the helper receives 2 with the response's is_over.
        int m = ++model.page;
        loadMorePageHelper.updateLoadState(is_over, m);
    }

    /**
     * Rebinds only the first row of the filter panel. It runs on the main thread and needs
     * filterAdapter, which exists only after the first page has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFilter(RefreshFilterEvent filterChangeEvent) {

        filterAdapter.notifyItemChanged(0);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvType1 = view.findViewById(R.id.tv_type1);
        ivType1 = view.findViewById(R.id.iv_type1);
        llType1 = view.findViewById(R.id.ll_type1);
        tvType2 = view.findViewById(R.id.tv_type2);
        ivType2 = view.findViewById(R.id.iv_type2);
        llType2 = view.findViewById(R.id.ll_type2);
        tvType3 = view.findViewById(R.id.tv_type3);
        ivType3 = view.findViewById(R.id.iv_type3);
        llType3 = view.findViewById(R.id.ll_type3);
        tvMore = view.findViewById(R.id.tv_more);
        ivMore = view.findViewById(R.id.iv_more);
        llMore = view.findViewById(R.id.ll_more);
        tvFilter = view.findViewById(R.id.tv_filter);
        ivFilter = view.findViewById(R.id.ivFilter);
        llFilter = view.findViewById(R.id.llFilter);
        llCommit = view.findViewById(R.id.llCommit);
        list = view.findViewById(R.id.list);
        llSelect = view.findViewById(R.id.ll_select);
        listFilter = view.findViewById(R.id.list_filter);
        tvReset = view.findViewById(R.id.tv_reset);
        tvCommit = view.findViewById(R.id.tvCommit);
        rlFilter = view.findViewById(R.id.rlFilter);
        vhIvNote = view.findViewById(R.id.vh_iv_note);
        // Order matters here. Listeners and view-model subscriptions are set up before the paging
        // state is reset, and the request list is cleared so that page 1 starts with no choices
        // and picks the default sort.
        setListener();
        bindViewModel();
        model.page = 1;
        designers.clear();
        is_over = 0;
        isSelectEntity.list.clear();
        initView();
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "devise_designer";
        // The helper starts from model.page, which is 1. Each integer it hands back becomes the
        // paging argument of loadDesigners.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> {
            getNewDataByType(integer);
        }, model.page);
        loadMorePageHelper.addScrollListener(list);
        // The page view is tracked with the area name as page_id and the entity's previous page.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("page_id", isSelectEntity.area_name);
        EventTracker.INSTANCE.trackPageView(getActivity(), this, "designerCompanyList", maps, isSelectEntity.pre_page);
    }

    /**
     * Each tab records its panel code in openType before toggling, so the reset and commit buttons
     * act on that panel.
     */
    public void setListener() {
        llType1.setOnClickListener(v -> {
            openType = FILTER_TYPE;
            checkTypeFilter(FILTER_TYPE);
        });

        llType2.setOnClickListener(v -> {
            openType = FILTER_RANGE;
            checkTypeFilter(FILTER_RANGE);
        });

        llType3.setOnClickListener(v -> {
            openType = FILTER_PRICE;
            checkTypeFilter(FILTER_PRICE);
        });
        llMore.setOnClickListener(v -> {
            openType = FILTER_MORE;
            checkTypeFilter(FILTER_MORE);

        });
        llFilter.setOnClickListener(v -> {
            openType = FILTER_TAG;
            checkTypeFilter(FILTER_TAG);
        });
        // A tap on the panel's backdrop closes every panel without applying anything.
        rlFilter.setOnClickListener(v -> {
            closeFilterView();
        });
        // Clears isSelect on the open panel's options and does not touch the request list, so
        // nothing changes until commit. For tabs 1 to 3, clearing happens only when the group's
        // type equals filterType. The sort panel (4) has no case here, so for it only the refresh
        // runs.
        tvReset.setOnClickListener(v -> {
            switch (openType) {
                case 1:
                    DesignerSelectList selectList = selectTags.filter.get(FILTER_TYPE - 1);
                    if (TextUtils.equals(selectList.type, filterType)) {
                        for (int i = 0; i < selectList.list.size(); i++) {
                            selectList.list.get(i).isSelect = false;
                        }
                    }
                    break;
                case 2:
                    DesignerSelectList selectList2 = selectTags.filter.get(FILTER_RANGE - 1);
                    if (TextUtils.equals(selectList2.type, filterType)) {
                        for (int i = 0; i < selectList2.list.size(); i++) {
                            selectList2.list.get(i).isSelect = false;
                        }
                    }
                    break;
                case 3:
                    DesignerSelectList selectList3 = selectTags.filter.get(FILTER_PRICE - 1);
                    if (TextUtils.equals(selectList3.type, filterType)) {
                        for (int i = 0; i < selectList3.list.size(); i++) {
                            selectList3.list.get(i).isSelect = false;
                        }
                    }
                    break;
                // Clears every option in every "more" group.
                case 5:
                    for (int i = 0; i < selectTags.filter_more.size(); i++) {
                        DesignerSelectList selectList4 = selectTags.filter_more.get(i);
                        for (int j = 0; j < selectList4.list.size(); j++) {
                            selectList4.list.get(j).isSelect = false;
                        }
                    }
                    break;
            }

            filterAdapter.notifyDataSetChanged();
        });
        // Commit turns the open panel's isSelect marks into request entries and reloads from page
        // 1.
        tvCommit.setOnClickListener(v ->
                checkFilter()
        );
        // Any selected tab is deselected and the panels are closed before the explanation web page
        // opens. The button tap is then reported.
        vhIvNote.setOnClickListener(v -> {
            if (llType1.isSelected() || llType2.isSelected() || llType3.isSelected() || llMore.isSelected() || llFilter.isSelected()) {
                llType1.setSelected(false);
                llType2.setSelected(false);
                llType3.setSelected(false);
                llMore.setSelected(false);
                llFilter.setSelected(false);
                closeFilterView();

            }
            Router.openWebPage("findDesignList", ApiConstants.getDesignerNoteLink());
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickButton("designer_question_mark");
        });

    }

    /**
     * The default methods forward the question-card events to onCardClick (with a null survey id)
     * and to onSurveyClick. Callers therefore implement only the two abstract methods.
     */
    public interface OnCardClickListener extends DecorationListClickListener {
        void onCardClick(String surveyId, int position);

        void onSurveyClick(String surveyId);

        // The question card holder reports a close with the row's position and a choice with the option.
        default void onCloseQuestionCardListener(int position) { onCardClick(null, position); }

        default void onChooseQuestionCardListener(String option) { onSurveyClick(option); }

        default void onToComboInfoPagerListener(String from_id) {}

        default void onMoreListener(HZUserInfo hzUserInfo) {}

        default void onToUserInfoListener(HZUserInfo hzUserInfo, int pageId) {}
    }


    /**
     * Gson serializes the whole request list, including fields such as isSelect and isCheck, into
     * the filter string of each request.
     */
    public String getList() {

        String selectList = new Gson().toJson(isSelectEntity.list);

        return selectList;
    }

    /**
     * Sends the current area, the JSON request list and the given integer to loadDesigners.
     * getNewData passes model.page, and the load-more helper passes its own integer.
     */
    public void getNewDataByType(int type) {
        model.loadDesigners(isSelectEntity.area_code, isSelectEntity.area_name, getList(), type, true);
    }

    /**
     * Always scrolls to the top when the list exists. It reloads only when the entity has both an
     * area name and an area code, copying them with the city and lid, and then restarting the
     * helper and model.page at 1.
     */
    public void getNewData(DesignerSearchEntity entity) {
        if (list != null) {
            list.scrollToPosition(0);

        }
        if (entity == null || TextUtils.isEmpty(entity.area_name) || TextUtils.isEmpty(entity.area_code)) {
            return;
        }
        isSelectEntity.area_name = entity.area_name;
        isSelectEntity.area_code = entity.area_code;
        isSelectEntity.city_name = entity.city_name;
        isSelectEntity.lid = entity.lid;
        model.page = 1;
        loadMorePageHelper.reset();
        getNewDataByType(model.page);

    }


    /**
     * Copies the area fields without loading. The new area is sent on the next request, for
     * example the next page or a commit.
     */
    public void notifyArea(DesignerSearchEntity entity) {
        if (entity == null || isSelectEntity == null) return;
        isSelectEntity.area_name = entity.area_name;
        isSelectEntity.area_code = entity.area_code;
        isSelectEntity.city_name = entity.city_name;
        isSelectEntity.lid = entity.lid;

    }

    /**
     * Tapping the tab that is already selected closes its panel. Any other tap points only that
     * tab's arrow up, selects only that tab, opens the panel, records filterType and switches the
     * panel adapter's mode. Opening needs filterAdapter and, for tabs 1 to 3, the matching filter
     * group.
     */
    void checkTypeFilter(int type) {
        switch (type) {
            case 1:
                if (llType1.isSelected()) {
                    llType1.setSelected(false);
                    checkSelect(FILTER_TYPE, false);
                    closeFilterView();
                } else {
                    checkSelect(FILTER_TYPE, true);
                    checkSelect(FILTER_RANGE, false);
                    checkSelect(FILTER_PRICE, false);
                    checkSelect(FILTER_TAG, false);
                    checkSelect(FILTER_MORE, false);
                    llType1.setSelected(true);
                    llType2.setSelected(false);
                    llType3.setSelected(false);
                    llMore.setSelected(false);
                    llFilter.setSelected(false);
                    openFilterView(type);
                    // filterType holds the open group's type. The reset button clears options only
                    // while this matches.
                    filterType = selectTags.filter.get(FILTER_TYPE - 1).type;
                    filterAdapter.setFilterMode(FILTER_TYPE);
                }


                break;
            case 2:
                if (llType2.isSelected()) {
                    llType2.setSelected(false);
                    checkSelect(FILTER_RANGE, false);
                    closeFilterView();
                } else {
                    checkSelect(FILTER_TYPE, false);
                    checkSelect(FILTER_RANGE, true);
                    checkSelect(FILTER_PRICE, false);
                    checkSelect(FILTER_TAG, false);
                    checkSelect(FILTER_MORE, false);
                    llType1.setSelected(false);
                    llType2.setSelected(true);
                    llType3.setSelected(false);
                    llMore.setSelected(false);
                    llFilter.setSelected(false);
                    openFilterView(type);
                    filterType = selectTags.filter.get(FILTER_RANGE - 1).type;
                    filterAdapter.setFilterMode(FILTER_RANGE);
                }


                break;
            case 3:
                if (llType3.isSelected()) {
                    llType3.setSelected(false);
                    checkSelect(FILTER_PRICE, false);
                    closeFilterView();
                } else {
                    checkSelect(FILTER_TYPE, false);
                    checkSelect(FILTER_RANGE, false);
                    checkSelect(FILTER_PRICE, true);
                    checkSelect(FILTER_TAG, false);
                    checkSelect(FILTER_MORE, false);
                    llType1.setSelected(false);
                    llType2.setSelected(false);
                    llType3.setSelected(true);
                    llMore.setSelected(false);
                    llFilter.setSelected(false);
                    openFilterView(type);
                    filterType = selectTags.filter.get(FILTER_PRICE - 1).type;
                    filterAdapter.setFilterMode(FILTER_PRICE);
                }

                break;
            case 5:
                if (llMore.isSelected()) {
                    llMore.setSelected(false);
                    checkSelect(FILTER_MORE, false);
                    closeFilterView();
                } else {
                    llMore.setSelected(true);
                    llType1.setSelected(false);
                    llType2.setSelected(false);
                    llType3.setSelected(false);
                    llFilter.setSelected(false);
                    checkSelect(FILTER_TYPE, false);
                    checkSelect(FILTER_RANGE, false);
                    checkSelect(FILTER_PRICE, false);
                    checkSelect(FILTER_TAG, false);
                    checkSelect(FILTER_MORE, true);
                    openFilterView(type);
                    // The "more" and sort panels store a fixed marker instead of a group type,
                    // because they are not single entries in selectTags.filter.
                    filterType = FILTER_TAG_MOTE;
                    filterAdapter.setFilterMode(FILTER_MORE);
                }

                break;


            case 4:
                if (llFilter.isSelected()) {
                    llFilter.setSelected(false);
                    checkSelect(FILTER_TAG, false);
                    closeFilterView();
                } else {
                    checkSelect(FILTER_TYPE, false);
                    checkSelect(FILTER_RANGE, false);
                    checkSelect(FILTER_PRICE, false);
                    checkSelect(FILTER_TAG, true);
                    checkSelect(FILTER_MORE, false);
                    llType1.setSelected(false);
                    llType2.setSelected(false);
                    llType3.setSelected(false);
                    llMore.setSelected(false);
                    llFilter.setSelected(true);
                    openFilterView(type);
                    filterType = FILTER_TAG_TITLE;
                    filterAdapter.setFilterMode(FILTER_TAG);
                }

                break;

        }
    }

    /**
     * The sort panel hides the commit row because its item taps apply at once. The other panels
     * show commit and reset.
     */
    private void openFilterView(int type) {
        if (type == FILTER_TAG) {
            llCommit.setVisibility(View.GONE);
        } else {
            llCommit.setVisibility(View.VISIBLE);
        }
        rlFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Compares a type with the type of group i in selectTags.filter. The index must exist in that
     * list.
     */
    boolean checkHasFilter(String title, int i) {
        boolean isShow = false;
        DesignerSelectList selectList = selectTags.filter.get(i);
        isShow = TextUtils.equals(selectList.type, title);
        return isShow;
    }

    /**
     * Returns true as soon as any "more" group has the given type, and false when filter_more is
     * empty.
     */
    boolean checkHasMore(String title) {
        boolean isShow = false;
        for (int i = 0; i < selectTags.filter_more.size(); i++) {
            DesignerSelectList selectList = selectTags.filter_more.get(i);
            isShow = TextUtils.equals(selectList.type, title);
            if (isShow) break;
        }
        return isShow;
    }

    /**
     * Compares a type with the sort group's type. selectTags.sort must be non-null.
     */
    boolean checkHasSort(String title) {
        boolean isShow = false;

        isShow = TextUtils.equals(selectTags.sort.type, title);

        return isShow;
    }

    /**
     * position is a panel code from 1 to 5, and isSelect means that panel is open. A tab is
     * painted blue when any request entry belongs to its group. Its arrow points up while the
     * panel is open and down otherwise. For example, a range option in the request list with the
     * range panel closed gives a blue label with a down arrow.
     */
    public void checkSelect(int position, boolean isSelect) {
        boolean isSelected = false;
        // Codes 1 to 3 check the request list against selectTags.filter at index code minus one
        // through checkHasFilter.
        if (position - 1 == 0) {
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasFilter(isSelectEntity.list.get(i).type, position - 1)) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }
            }

            if (isSelected) {
                tvType1.setTextColor(ivFilter.getContext().getResources().getColor(R.color.main_blue_color));
                if (isSelect)
                    ivType1.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
                else
                    ivType1.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            } else {
                tvType1.setTextColor(ivFilter.getContext().getResources().getColor(R.color.all_cont_color));
                if (isSelect)
                    ivType1.setBackgroundResource(R.mipmap.icon_devise_filter_up);
                else
                    ivType1.setBackgroundResource(R.mipmap.icon_devise_filter_down);

            }
        } else if (position - 1 == 1) {
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasFilter(isSelectEntity.list.get(i).type, position - 1)) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }
            }

            if (isSelected) {
                tvType2.setTextColor(ivFilter.getContext().getResources().getColor(R.color.main_blue_color));
                if (isSelect)
                    ivType2.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
                else
                    ivType2.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            } else {
                tvType2.setTextColor(ivFilter.getContext().getResources().getColor(R.color.all_cont_color));
                if (isSelect)
                    ivType2.setBackgroundResource(R.mipmap.icon_devise_filter_up);
                else
                    ivType2.setBackgroundResource(R.mipmap.icon_devise_filter_down);

            }
        } else if (position - 1 == 2) {
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasFilter(isSelectEntity.list.get(i).type, position - 1)) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }
            }

            if (isSelected) {
                tvType3.setTextColor(ivFilter.getContext().getResources().getColor(R.color.main_blue_color));
                if (isSelect)
                    ivType3.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
                else
                    ivType3.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            } else {
                tvType3.setTextColor(ivFilter.getContext().getResources().getColor(R.color.all_cont_color));
                if (isSelect)
                    ivType3.setBackgroundResource(R.mipmap.icon_devise_filter_up);
                else
                    ivType3.setBackgroundResource(R.mipmap.icon_devise_filter_down);

            }
        } else if (position - 1 == 3) {
            // For the sort tab, the label also takes the title of the first request entry whose
            // type is the sort group's type.
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasSort(isSelectEntity.list.get(i).type)) {
                    tvFilter.setText(isSelectEntity.list.get(i).title);
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }
            }

            // the sort icon only reflects whether a sort is chosen, not whether the panel is open
            if (isSelected) {
                tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(R.color.main_blue_color));
                ivFilter.setBackgroundResource(R.mipmap.icon_devise_filter_s);
            } else {
                tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(R.color.all_cont_color));
                ivFilter.setBackgroundResource(R.mipmap.icon_devise_filter_n);
            }
        } else if (position - 1 == 4) {
            // Code 5 turns blue when any request entry has the type of any "more" group. A code
            // outside 1 to 5 changes nothing.
            for (int i = 0; i < isSelectEntity.list.size(); i++) {
                if (checkHasMore(isSelectEntity.list.get(i).type)) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }
            }

            if (isSelected) {
                tvMore.setTextColor(ivFilter.getContext().getResources().getColor(R.color.main_blue_color));
                if (isSelect)
                    ivMore.setBackgroundResource(R.mipmap.icon_devise_filter_up_blue);
                else
                    ivMore.setBackgroundResource(R.mipmap.icon_devise_filter_down_blue);
            } else {
                tvMore.setTextColor(ivFilter.getContext().getResources().getColor(R.color.all_cont_color));
                if (isSelect)
                    ivMore.setBackgroundResource(R.mipmap.icon_devise_filter_up);
                else
                    ivMore.setBackgroundResource(R.mipmap.icon_devise_filter_down);

            }
        }
    }
}
