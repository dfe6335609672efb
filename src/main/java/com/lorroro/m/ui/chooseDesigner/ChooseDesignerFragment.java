/*
 * Shows a paged list of either designers or companies, chosen by the show_type argument, and in
 * designer mode adds a sort panel and a filter panel. onCreate reads the arguments passed to
 * newInstance. onViewCreated then builds the adapters, subscribes to the view model's streams and
 * requests page 1. Every sort or filter change rewrites isSelectEntity.list, which getList
 * serializes to JSON for the designer request, and getNewData restarts the list from page 1.
 * Responses arrive on the main thread in initList or initCompany, which append rows, advance mPage
 * and pass is_over to the load-more helper that fetches later pages on scroll.
 */
package com.lorroro.m.ui.chooseDesigner;

import com.lorroro.m.utils.ToastUtil;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.DesignerSelectEntity;
import com.entity.DesignerSelectList;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.google.gson.Gson;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.chooseDesigner.tag.DesignerTypeAdapter;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.ChooseDesignerContentInfoAdapter;
import com.lorroro.m.ui.viewModel.ChooseDesignerViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseDesignerFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.list)
    HhzRecyclerView list;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.vh_iv_note)
    ImageView vhIvNote;
    @BindView(R.id.ll_select)
    FrameLayout llSelect;
    @BindView(R.id.list_tag)
    HhzRecyclerView listTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.tv_honour)
    TextView tvHonour;
    @BindView(R.id.iv_honour)
    ImageView ivHonour;
    @BindView(R.id.ll_honour)
    RelativeLayout llHonour;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.list_filter)
    HhzRecyclerView listFilter;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    /**
     * Built directly in bindViewModel with an error subject tied to this fragment's lifecycle, not
     * obtained from a ViewModelProvider.
     */
    ChooseDesignerViewModel model;
    UserOperationViewModel userOperationViewModel;
    /**
     * Request state shared by every load: city name, lid, time_seed, the current sort option in
     * designerSelectEntity, and the list of chosen options that getList serializes.
     */
    DesignerSearchEntity isSelectEntity;

    ChooseDesignerContentInfoAdapter designerAdapter;
    ChooseDesignerCompanyAdapter companyAdapter;

    /**
     * Backing lists of designerAdapter and companyAdapter. They are mutated in place and then the
     * adapter is notified, so they must never be replaced with new lists.
     */
    ArrayList<ContentInfo> designers = new ArrayList<>();
    ArrayList<ContentInfo> newInfos = new ArrayList<>();

    /**
     * Next page to request. It starts at 1, goes up by one after each successful page, and
     * getNewData resets it to 1. The page-1 checks in the response and error handlers read it.
     */
    private int mPage = 1;

    DesignerTypeAdapter typeAdapter;

    /**
     * Sort options shown in the tag panel, plus the filter groups shown in the filter panel; both
     * come from the fragment arguments.
     */
    DesignerSelectList leftSelect;
    ArrayList<DesignerSelectList> rightSelectList = new ArrayList<>();

    /**
     * True until the first designer response, which fills the header content and installs the
     * scroll listener a single time.
     */
    boolean initHead = true;

    private int is_over;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager taglinearLayoutManager;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * Compared with ChooseDesignerActivity.TYPE_SHOW_DESIGNER and TYPE_SHOW_COMPANY to decide
     * adapters, requests and page name.
     */
    private int showType = 0;

    /**
     * One handler for all ten clickable views. Branches that open one panel also close the other,
     * so the sort and filter panels are never open together.
     */
    @OnClick({R.id.tv_title, R.id.iv_back, R.id.vh_iv_note, R.id.rl_tag, R.id.ll_honour, R.id.tv_filter, R.id.iv_filter, R.id.rl_filter, R.id.tv_reset, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.vh_iv_note:
                // In company mode the note icon does nothing; initView also hides it there.
                if (showType == ChooseDesignerActivity.TYPE_SHOW_COMPANY) {
                    break;
                }
                // An open sort panel is collapsed, and the arrow is refreshed, before leaving for
                // the web page, so the header is consistent when the user returns.
                if (llHonour.isSelected()) {
                    llHonour.setSelected(false);
                    closeTagView();
                    closeFilterView();
                    checkHonerArrow();
                }
                RouteNavigator.toWeb("findDesignList", ApiConstants.getDesignerNoteLink());
                ServiceLocator.get(ActionTracker.class).clickStat("", "designer_question_mark");
                break;
            // Toggles the sort panel using llHonour's selected state as the open flag. The filter
            // panel is closed in both cases.
            case R.id.ll_honour:
                if (llHonour.isSelected()) {
                    closeTagView();
                    checkHonerArrow();
                } else {
                    openTagView();
                    checkHonerArrow();
                }
                closeFilterView();
                break;
            case R.id.tv_title:
                ((ChooseDesignerActivity) getActivity()).showAddress();
                if (llHonour.isSelected()) {
                    llHonour.setSelected(false);
                    closeTagView();
                    closeFilterView();
                    checkHonerArrow();
                }
                break;
            // Both the filter label and the filter icon open the filter panel and close the sort
            // panel.
            case R.id.iv_filter:
            case R.id.tv_filter:
                ServiceLocator.get(ActionTracker.class).actionStat("designer_list_filter");
                openFilterView();
                closeTagView();
                break;
            // A click landing on the filter panel container itself closes the panel.
            case R.id.rl_filter:
                closeFilterView();
                break;
            case R.id.rl_tag:
                // rlTag is hidden at once. The selected state and the arrow are reset only when
                // the panel was marked open.
                rlTag.setVisibility(View.GONE);
                if (llHonour.isSelected()) {
                    llHonour.setSelected(false);
                    closeTagView();
                    checkHonerArrow();
                }
                break;
            case R.id.tv_reset:
                // Reset only clears the isSelect flags and redraws. isSelectEntity.list and the
                // data stay unchanged until tv_commit rebuilds them in checkFilter.
                for (int i = 0; i < rightSelectList.size(); i++) {
                    DesignerSelectList rightTempEntity = rightSelectList.get(i);
                    for (int j = 0; j < rightTempEntity.list.size(); j++) {
                        DesignerSelectEntity tempEntity = rightTempEntity.list.get(j);
                        tempEntity.isSelect = false;
                    }
                }
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                // The panel is closed first, then checkFilter rebuilds the selection and reloads
                // from page 1.
                closeFilterView();
                checkFilter();
                break;
            default:
                break;
        }
    }

    private void closeFilterView() {
        rlFilter.setVisibility(View.GONE);
    }

    // Shows the pinned select bar once the list scrolls past the header items
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With 2 header rows, scrolling down shows the pinned bar when position 2, the first
            // content row, becomes the first visible item. Scrolling back up hides it again when
            // that row is once more the first completely visible item.
            if (dy > 0) {
                if (linearLayoutManager.findFirstVisibleItemPosition() == designerAdapter.getHeaderCount()) {
                    llSelect.setVisibility(View.VISIBLE);
                }
            } else if (dy < 0) {
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == designerAdapter.getHeaderCount()) {
                    llSelect.setVisibility(View.GONE);
                }
            }

            // With more than one header, reaching position 0 hides the bar whatever the scroll
            // direction.
            if (designerAdapter.getHeaderCount() > 1) {
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    llSelect.setVisibility(View.GONE);
                }
            }
        }
    };

    void openTagView() {
        rlTag.setVisibility(View.VISIBLE);
        // The selected state must be set before checkHonerArrow, because that method reads it to
        // choose the up arrow.
        llHonour.setSelected(true);
        checkHonerArrow();
    }

    /**
     * The arrow is not updated here, so callers follow with checkHonerArrow when the header must
     * change.
     */
    void closeTagView() {
        rlTag.setVisibility(View.GONE);
        llHonour.setSelected(false);
    }

    /**
     * Each row carries its HZUserInfo under tag_item; clicks on views without one do nothing.
     * tag.type must be non-null for the comparison below.
     */
    View.OnClickListener jump2userInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                HZUserInfo tag = (HZUserInfo) v.getTag(R.id.tag_item);
                // Recommendation and ad clicks are reported in addition to the navigation below.
                if (tag.is_recommend_designer == 1) {
                    ServiceLocator.get(ActionTracker.class).recommendDesignerClick(tag.uid);

                }
                if (tag.is_adv == 1) {
                    ServiceLocator.get(ActionTracker.class).advClick(tag.uid, "DesignerList", tag.statSign);
                }
                // Rows whose type is "6" must also carry tag_entity_pos and tag_entity_sign. The
                // int cast unboxes the position tag and fails if it is absent. These rows open the
                // user centre with a new FromAnalysisInfo marked "CompanyList", while other rows
                // reuse the fragment's own fromAnalysisInfo.
                if (tag.type.equals("6")) {
                    int pos = (int) v.getTag(R.id.tag_entity_pos);
                    String sign = (String) v.getTag(R.id.tag_entity_sign);
                    ServiceLocator.get(AnalyticsService.class).userClickWithSign(tag.uid, "designer_user", sign, pos);
                    PageTracker.setPrePage("DesignerList");
                    FromAnalysisInfo companyFromInfo = new FromAnalysisInfo();
                    companyFromInfo.act_from = "CompanyList";
                    RouteNavigator.toUserCenter(tag.uid, "designerCompanyList", "", "", companyFromInfo);

                } else {
                    ServiceLocator.get(AnalyticsService.class).userClick(tag.uid, "designer_user");
                    PageTracker.setPrePage("DesignerList");

                    RouteNavigator.toUserCenter(tag.uid, "designerCompanyList", "", "", fromAnalysisInfo);

                }

            }
        }
    };

    /**
     * Scrolls so the last header row (position headerCount - 1) sits at the top and shows the
     * pinned bar. A tag_type of 1 then opens the filter panel, and any other value opens the sort
     * panel. tag_type must be set, since the cast unboxes it.
     */
    View.OnClickListener checkHonerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            linearLayoutManager.scrollToPositionWithOffset(designerAdapter.getHeaderCount() - 1, 0);
            if ((int) v.getTag(R.id.tag_type) == 1) {
                llSelect.setVisibility(View.VISIBLE);
                openFilterView();
            } else {
                llSelect.setVisibility(View.VISIBLE);
                openTagView();
            }
        }
    };

    /**
     * The label shows the current sort option's title in the highlight colour, or a fixed default
     * label in gray when there is none. The arrow points up only while llHonour is selected.
     */
    void checkHonerArrow() {
        if (isSelectEntity.designerSelectEntity != null) {
            tvHonour.setText(isSelectEntity.designerSelectEntity.title);
            tvHonour.setTextColor(getResources().getColor(R.color.color_statement_new));
        } else {
            tvHonour.setText("综合排序");
            tvHonour.setTextColor(getResources().getColor(R.color.text_gray));
        }
        if (llHonour.isSelected()) {
            ivHonour.setBackgroundResource(R.mipmap.designer_arrow_up);
        } else {
            ivHonour.setBackgroundResource(R.mipmap.designer_arrow_down);
        }

    }

    /**
     * Created only in designer mode; tv_reset and refreshFilter both call it.
     */
    DesignerFilterAdapter filterAdapter;
    LinearLayoutManager filterLayoutManager;

    /**
     * Makes the tapped option the current sort, swaps it into isSelectEntity.list, and reloads
     * from page 1.
     */
    View.OnClickListener checkSelectItemClickListener = v -> {
        DesignerSelectEntity tag = (DesignerSelectEntity) v.getTag(R.id.tag_key);
        isSelectEntity.designerSelectEntity = tag;

        // Replace the previous sort option with the newly chosen one
        for (int i = 0; i < isSelectEntity.list.size(); i++) {
            // Only the first entry whose type is "default_type" is removed; the break also stops
            // the loop before the removal can shift the remaining indices.
            if (isSelectEntity.list.get(i).type.equals("default_type")) {
                isSelectEntity.list.remove(isSelectEntity.list.get(i));
                break;
            }
        }
        isSelectEntity.list.add(tag);
        // The tag adapter is told the new selection so it can redraw its highlight before the
        // panel closes.
        typeAdapter.setSelectEntity(isSelectEntity.designerSelectEntity);
        typeAdapter.notifyDataSetChanged();
        closeTagView();
        checkHonerArrow();
        getNewData();

    };

    /**
     * Sends a follow only when AttentionUtils allows following this user and goLoginIfNeeded
     * returns false. The request carries the fragment's fromAnalysisInfo, because this inside the
     * lambda is the fragment.
     */
    View.OnClickListener checkAttentionListener = v -> {
        if (v.getTag(R.id.tag_item) != null) {
            HZUserInfo entity = (HZUserInfo) v.getTag(R.id.tag_item);
            if (AttentionUtils.canFollow(entity)) {
                if (!RouteNavigator.goLoginIfNeeded()) {
                    userOperationViewModel.followPhotoUser(entity.uid, this.fromAnalysisInfo);
                }

            }
        }
    };

    /**
     * The bundle keys used here must match the ones read back in onCreate.
     */
    public static ChooseDesignerFragment newInstance(DesignerSearchEntity isSelectEntity, DesignerSelectList leftTag, ArrayList<DesignerSelectList> rightTag, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("json", isSelectEntity);
        bundle.putParcelable("left_tag", leftTag);
        bundle.putParcelableArrayList("right_tag", rightTag);
        bundle.putInt("show_type", type);
        ChooseDesignerFragment fragment = new ChooseDesignerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openFilterView() {
        rlFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Copies each group's type onto its options, so the serialized list tells the server which
     * group every option belongs to. Each sort option with is_default equal to 1 is added to
     * isSelectEntity.list, and the last such option becomes the current sort. right must be
     * non-null. In the shown code this runs only from initView in designer mode, before the sort
     * adapter is built.
     */
    public void getEntity(DesignerSelectList tags, ArrayList<DesignerSelectList> right) {
        if (tags != null) {
            for (DesignerSelectEntity tag : tags.list) {
                tag.type = tags.type;
                if (tag.is_default == 1) {
                    isSelectEntity.designerSelectEntity = tag;
                    isSelectEntity.list.add(tag);
                }
            }
        }
        for (int i = 0; i < right.size(); i++) {
            DesignerSelectList rightTempEntity = right.get(i);
            for (int j = 0; j < rightTempEntity.list.size(); j++) {
                DesignerSelectEntity tempEntity = rightTempEntity.list.get(j);
                tempEntity.type = rightTempEntity.type;
            }
        }
        checkHonerArrow();
    }

    private void checkFilter() {
        // The list is rebuilt from scratch. Selected filter options come first and the current
        // sort option is appended last. For example, two ticked options plus a sort give three
        // entries.
        isSelectEntity.list.clear();
        for (int i = 0; i < rightSelectList.size(); i++) {
            DesignerSelectList rightTempEntity = rightSelectList.get(i);
            for (int j = 0; j < rightTempEntity.list.size(); j++) {
                DesignerSelectEntity tempEntity = rightTempEntity.list.get(j);
                if (tempEntity.isSelect) {
                    isSelectEntity.list.add(tempEntity);
                }
            }
        }
        // The filter button is highlighted only from the filter selections, which is why this
        // check runs before the sort option is appended.
        if (isSelectEntity.list.size() > 0) {
            check(0, true);
        } else {
            check(0, false);
        }
        if (isSelectEntity.designerSelectEntity != null) {
            isSelectEntity.list.add(isSelectEntity.designerSelectEntity);
        }
        getNewData();
    }

    /**
     * Only isSelect matters: it chooses between the highlighted and normal colour and icon of the
     * filter button.
     */
    public void check(int position, boolean isSelect) {
        if (isSelect) {
            tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(R.color.color_statement_new));
            ivFilter.setImageResource(R.mipmap.designer_fiter_selected);
        } else {
            tvFilter.setTextColor(ivFilter.getContext().getResources().getColor(R.color.text_black2));
            ivFilter.setImageResource(R.mipmap.designer_filter_normal);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_designer;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be present; isSelectEntity is dereferenced unconditionally later. The
        // static headCount on the activity is reset to 0 for each new fragment. fromAnalysisInfo
        // is created here, before any listener can use it.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSelectEntity = getArguments().getParcelable("json");
            leftSelect = getArguments().getParcelable("left_tag");
            rightSelectList = getArguments().getParcelableArrayList("right_tag");
            showType = getArguments().getInt("show_type");
        }

        ChooseDesignerActivity.headCount = 0;
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "DesignerList";
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getFragmentLayout. Binding and the EventBus registration are
        // undone in onDestroyView.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs isSelectEntity and the bound views. The subscriptions and
        // loadMorePageHelper are in place before the first request, because the response handlers
        // call updateLoadState on the helper.
        initView();
        loadingView.showLoading();
        bindViewModel();
        is_over = 0;
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>((o) -> {
            getNewDataByType(o, true);
        }, mPage);

        loadMorePageHelper.addScrollListener(list);
        // The first request passes showLoading false. In designer mode that goes through
        // initDesigners, whose result arrives on initObs.
        getNewDataByType(mPage, false);

        Map<String, String> properties = new HashMap<>();
        // The city name is reported as page_id; the page name depends on the mode.
        properties.put("page_id", this.isSelectEntity.city_name);
        if (showType == ChooseDesignerActivity.TYPE_SHOW_DESIGNER) {
            PageTracker.onPageShow(getActivity(), this, "findDesignList", properties, this.isSelectEntity.pre_page);
        } else {
            PageTracker.onPageShow(getActivity(), this, "designerCompanyList", properties, this.isSelectEntity.pre_page);
        }
    }

    /**
     * The JSON of the current selection list is sent with every designer request.
     */
    public String getList() {
        String list = new Gson().toJson(isSelectEntity.list);
        return list;
    }

    public void getNewData() {
        loadingView.showLoading();
        // The title is refreshed here because the city in isSelectEntity may have changed before
        // this reload.
        tvTitle.setText(isSelectEntity.city_name);
        mPage = 1;
        loadMorePageHelper.reset();
        getNewDataByType(mPage, true);
    }

    /**
     * The page parameter shadows the field. The load-more helper supplies its own page number, and
     * the field is not changed here.
     */
    public void getNewDataByType(int mPage, boolean showLoading) {
        if (showType == ChooseDesignerActivity.TYPE_SHOW_DESIGNER) {
            if (showLoading) {
                model.loadDesigners(isSelectEntity.lid, isSelectEntity.city_name, getList(), mPage, true);
            } else {
                model.initDesigners(isSelectEntity.lid, isSelectEntity.city_name, getList(), mPage);
            }
        } else {
            // Company requests ignore the selection list and send time_seed, which initCompany
            // refreshes from each response.
            model.loadCompanies(isSelectEntity.lid, isSelectEntity.time_seed, mPage);
        }

    }

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(linearLayoutManager);
        if (showType == ChooseDesignerActivity.TYPE_SHOW_DESIGNER) {
            getEntity(leftSelect, rightSelectList);
            designerAdapter = new ChooseDesignerContentInfoAdapter(getContext(), designers, jump2userInfoListener, checkHonerListener, onBannerClickListener, null, checkAttentionListener, null, null, 1, false);
            designerAdapter.setDataLoaded(false);
            list.setAdapter(designerAdapter);
            // leftSelect must be non-null here, since its list feeds the sort adapter.
            typeAdapter = new DesignerTypeAdapter(getContext(), leftSelect.list, isSelectEntity.designerSelectEntity, checkSelectItemClickListener);
            taglinearLayoutManager = new LinearLayoutManager(getActivity());
            listTag.setLayoutManager(taglinearLayoutManager);
            listTag.setAdapter(typeAdapter);

            filterLayoutManager = new LinearLayoutManager(getActivity());
            filterAdapter = new DesignerFilterAdapter(getContext(), rightSelectList, isSelectEntity);
            listFilter.setAdapter(filterAdapter);
            listFilter.setLayoutManager(filterLayoutManager);

        } else {
            // Company mode hides the note icon and both option lists, and never creates the
            // designer, sort or filter adapters.
            vhIvNote.setVisibility(View.GONE);
            listTag.setVisibility(View.GONE);
            listFilter.setVisibility(View.GONE);
            companyAdapter = new ChooseDesignerCompanyAdapter(getContext(), newInfos, jump2userInfoListener);
            list.setAdapter(companyAdapter);

        }
        if (!TextUtils.isEmpty(isSelectEntity.city_name)) {
            tvTitle.setText(isSelectEntity.city_name);
        }
    }


    /**
     * Each stream is observed on the main thread and bound to the fragment lifecycle. Errors from
     * the data streams go through handleError into initErrorObs or loadErrorObs, which are handled
     * at the end of this method.
     */
    private void bindViewModel() {
        model = new ChooseDesignerViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        model.initObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    initTag(data);
                    loadingView.loadingComplete();
                }, SafeConsumer.wrapError(throwable -> {
                    //加载出错
                    model.handleError(throwable, model.initErrorObs);
                }))
        );
        model.designerObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                            initList(apiModel);
                            loadingView.loadingComplete();
                        }
                        , SafeConsumer.wrapError(throwable -> {
                            //加载出错
                            model.handleError(throwable, model.loadErrorObs);
                        })));
        model.companyObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    initCompany(result.data);
                }, SafeConsumer.wrapError(throwable -> {
                    //加载出错
                    model.handleError(throwable, model.loadErrorObs);
                }))
        );
        model.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    loadMorePageHelper.loadFailed();
                    loadingView.loadingComplete();
                    // A failure on page 1 shows a full-screen error whose retry resets the helper
                    // and requests mPage again. That value is still 1, because mPage advances only
                    // on success.
                    if (mPage == 1) {
                        loadingView.showError(getString(R.string.error_retry), v -> {
                            loadingView.showLoading();
                            loadMorePageHelper.reset();
                            getNewDataByType(mPage, true);
                        });
                    } else {
                        loadMorePageHelper.loadFailed();
                    }
                });
        model.initErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    loadMorePageHelper.loadFailed();
                    loadingView.loadingComplete();
                });
    }

    boolean showtoast = false;


    private void initTag(ApiModel<ChooseDesignerEntity> apiModel) {
        initList(apiModel);
    }

    private void initList(ApiModel<ChooseDesignerEntity> apiModel) {

        // The toast reads showtoast, which is only ever cleared here in the shown code.
        if (showtoast && !TextUtils.isEmpty(isSelectEntity.city_name)) {
            ToastUtil.show(getContext(), "已为你筛选常驻" + isSelectEntity.city_name + "的设计师");
            showtoast = false;
        }

        // The first response fills the header content and installs the scroll listener once. Later
        // page-1 responses clear the rows and scroll back to the last header instead.
        if (initHead) {
            initHead = false;
            designerAdapter.setContent(apiModel.data.recommend_card, apiModel.data.banner_list, apiModel.data.is_more);
            list.addOnScrollListener(onScrollListener);
        } else {
            if (mPage == 1) {
                designers.clear();
                linearLayoutManager.scrollToPositionWithOffset(designerAdapter.getHeaderCount() - 1, 0);
            }
        }
        // Rows for one page go in this order: designer_list, then one prompt row if prompt_txt is
        // non-empty, then recommend_designer_list. For example, 10 designers, a prompt and 3
        // recommendations add 14 rows.
        List<ContentInfo> infos = new ArrayList<ContentInfo>();
        is_over = apiModel.data.is_over;
        // Placeholder item that carries the prompt text between the two designer lists
        HZUserInfo promptInfo = new HZUserInfo();
        ContentInfo info = new ContentInfo();
        info.designer = promptInfo;
        infos.addAll(apiModel.data.designer_list);
        if (!TextUtils.isEmpty(apiModel.data.prompt_txt)) {
            promptInfo.prompt_txt = apiModel.data.prompt_txt;
            infos.add(info);
        }
        infos.addAll(apiModel.data.recommend_designer_list);
        designers.addAll(infos);
        designerAdapter.setDataLoaded(true);
        designerAdapter.setFilterData(isSelectEntity, null);
        designerAdapter.notifyDataSetChanged();
        // After page 1 succeeds, mPage becomes 2, and updateLoadState is given that next page
        // together with is_over.
        mPage++;

        loadMorePageHelper.updateLoadState(is_over, mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, so nothing may touch the views once this
        // has run.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFilter(FilterEvent event) {
        // Redraws only position 2 of the filter list. filterAdapter exists only in designer mode.
        filterAdapter.notifyItemChanged(2);
    }

    private void initCompany(ChooseDesignerEntity apiModel) {
        // On page 1 the old rows are cleared. If page 1 is empty, the empty state's button
        // finishes this screen and opens the designer list.
        if (mPage == 1) {
            newInfos.clear();
            if (apiModel.list.size() == 0) {
                String msgStr = "哎呀，该城市暂时没有装修公司~你还可以\n看看这些设计师哦！";
                loadingView.showEmpty(R.mipmap.find_no_companey, msgStr, "去看看", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                        RouterBase.toFindDesigner("designerCompanyList", "");
                    }
                });
            } else {
                loadingView.loadingComplete();
            }
        }
        newInfos.addAll(apiModel.list);
        // The returned time_seed is stored so the next page request sends it back.
        isSelectEntity.time_seed = apiModel.time_seed;
        is_over = apiModel.is_over;
        companyAdapter.notifyDataSetChanged();
        mPage++;

        // Paging state is updated in the same way as in initList, with mPage already advanced.
        loadMorePageHelper.updateLoadState(is_over, mPage);
    }

    private FromAnalysisInfo fromAnalysisInfo;

    View.OnClickListener onBannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tag_item must hold an ItemBannerInfo for the clicked banner.
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            fromAnalysisInfo.act_from = "DesignerList";
            // Assumes act_params is a non-null map on a new FromAnalysisInfo.
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
            ServiceLocator.get(ActionTracker.class).clickStat(itemBannerInfo.id, itemBannerInfo.statType);
            ServiceLocator.get(AnalyticsService.class).bannerClick(itemBannerInfo.id, itemBannerInfo.statSign);
            LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "", fromAnalysisInfo, null);
        }
    };
}
