/*
 * Shows a user's idea books in a two-column grid with a count line and an optional title bar.
 * newInstance packs the count, the user and a title-bar flag into arguments, and onCreate reads
 * them back. onViewCreated must then wire the views, register the ViewModel observers, build the
 * adapter around the shared rows list and request the first load. Each result from the ViewModel
 * reaches checkData, which either shows an empty-state message or refills rows in place. When the
 * title bar is hidden, pull-to-refresh is disabled and card clicks send one extra tracking event.
 */
package com.lorroro.m.ui.userCenter.ideabook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.HZUserInfo;
import com.entity.IdeaBookInfo;
import com.entity.IdeaBookList;
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel;
import com.lorroro.m.widget.HHZLoadingView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookListFragment extends BaseLifeCycleSupportFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_USER = "userInfo";
    public static final String ARG_COUNT = "count";
    public static final String ARG_SHOW_TITLEBAR = "showTitleBar";

    RecyclerView listPic;
    RelativeLayout rlTitleBar;
    TextView tvTitle;
    SwipeRefreshLayout rlRefresh;
    TextView num;
    /**
     * Count text shown in the header line; it can later be replaced through setTitle.
     */
    String mCount; //数量
    HZUserInfo userInfo;
    HHZLoadingView loading;
    /**
     * Passed by reference to IdeaAdapter, so it is mutated in place, never reassigned.
     */
    private List<IdeaBookInfo> rows = new ArrayList<>();
    public IdeaAdapter adapter;
    IdeaBookViewModel viewModel;
    boolean showTitleBar;

    public static IdeaBookListFragment newInstance(String count, HZUserInfo info, boolean showTitleBar) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putParcelable(ARG_USER, info);
        args.putBoolean(ARG_SHOW_TITLEBAR, showTitleBar);
        IdeaBookListFragment fragment = new IdeaBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userInfo stays null without arguments, and onViewCreated then dereferences it, so the
        // fragment must be created through newInstance.
        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
            userInfo = getArguments().getParcelable(ARG_USER);
            showTitleBar = getArguments().getBoolean(ARG_SHOW_TITLEBAR);
        }
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        listPic = view.findViewById(R.id.list_pic);
        rlTitleBar = view.findViewById(R.id.rlTitleBar);
        rlRefresh = view.findViewById(R.id.rlRefresh);
        loading = view.findViewById(com.lorroro.base.R.id.loading);
        num = view.findViewById(R.id.article_tv_num);
        // Finishes the whole host activity, not just this fragment.
        view.findViewById(R.id.bac_btn).setOnClickListener(view1 -> getActivity().finish());
    }

    private void bindViewModel() {
        // Scoped to this fragment, and observers are tied to the view lifecycle so they detach
        // when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(IdeaBookViewModel.class);
        // On error only the refresh spinner stops. The loading view keeps whatever state it had,
        // which on the first load is still loading.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), model -> rlRefresh.setRefreshing(false));
        viewModel.userIdeaBookList.observe(getViewLifecycleOwner(), model -> {
                            rlRefresh.setRefreshing(false);
                            checkData(model);
                        });
    }

    private void checkData(ApiModel<IdeaBookList> model) {
        // Expects model.data to be non-null. A null or empty idea_book list hides the list and
        // shows an empty state.
        if (model.data.idea_book == null || model.data.idea_book.size() == 0) {
            rlRefresh.setVisibility(View.GONE);
            // The message is picked in priority order: being the current user wins over the type
            // field, the type wins over gender, and anything unmatched falls to the last message.
            if(UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(userInfo.uid)) {
                loading.showEmpty(R.mipmap.empty_search, getString(R.string.ideabook_is_null_me));
            }else if(TextUtils.equals(userInfo.type, "2")) {
                loading.showEmpty(R.mipmap.empty_search, getString(R.string.ideabook_is_null_design));
            }else if(TextUtils.equals(userInfo.type, "1")) {
                loading.showEmpty(R.mipmap.empty_search, getString(R.string.ideabook_is_null_brand));
            }else if(TextUtils.equals(userInfo.gender, "1")) {
                loading.showEmpty(R.mipmap.empty_search, getString(R.string.ideabook_is_null_male));
            }else if(TextUtils.equals(userInfo.gender, "2")) {
                loading.showEmpty(R.mipmap.empty_search, getString(R.string.ideabook_is_null_female));
            }else{
                loading.showEmpty(R.mipmap.empty_search, getString(R.string.ideabook_is_null_sex_unkonwn));
            }
        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            loading.loadingComplete();
            // Refills the same list the adapter holds rather than replacing it, so
            // notifyDataSetChanged is enough to redraw.
            rows.clear();
            rows.addAll(model.data.idea_book);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ideabook_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Observers are registered before the request below is fired. bindViewModel must come
        // after initView because the observers use rlRefresh.
        bindViewModel();
        tvTitle.setText(getString(R.string.m_idea, userInfo.nick));
        // Starts from an empty list in case rows kept data from a previous view of this fragment
        // instance.
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        // The decoration's column count matches the two spans of the layout manager.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DisplayUtils.dipToPx(view.getContext
                (), 15.0f), GridSpacingItemDecoration.EdgeType.NONE, true);
        listPic.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        listPic.setLayoutManager(layoutManager);
        num.setText(getString(R.string.idea_book_num, mCount));
        adapter = new IdeaAdapter(view.getContext(), rows, view1 -> {
            // Reads the book that onBindViewHolder stored on the tapped card.
            IdeaBookInfo ideabook = (IdeaBookInfo) view1.getTag(R.id.tag_item);
            // The tracking event is sent only in the embedded mode, where the title bar is hidden.
            if(!showTitleBar) {
                ApiProxyFactory.getProxy(GioApi.class).trackClick("userdetail_collection_contents", "" + ideabook.ideabook_id, "ideabook");
            }
            RouteNavigator.toIdeaBookDetail("userDetail", ideabook, userInfo.nick, userInfo.avatar, null,
                    0);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickUserDetailIdeabook(userInfo.uid, ideabook.ideabook_id + "");
        });
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows take the full width. With 3 books, positions 0–1 form the
                // first row, position 2 sits alone in the next row, and footer position 3 spans
                // both columns below it.
                if (adapter.isFooterPosition(position) || adapter.isHeaderPosition(position)) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        listPic.setAdapter(adapter);
        // Stays in the loading state until checkData resolves it into either empty or complete.
        loading.showLoading();
        viewModel.getIdeaBookList(userInfo.uid, "create_time", null, 0);

        if(!showTitleBar) {
            rlTitleBar.setVisibility(View.GONE);
            // With refresh disabled, onRefresh is reachable only when the title bar is shown.
            rlRefresh.setEnabled(false);
            loading.isEnabledNestedScrolling(true);
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request with the same arguments. The result replaces rows through
        // the same observer.
        viewModel.getIdeaBookList(userInfo.uid, "create_time", null, 0);
    }

    /**
     * Works only after onViewCreated, because num is bound there.
     */
    public void setTitle(String count) {
        num.setText(getString(R.string.idea_book_num, count));
    }
}
