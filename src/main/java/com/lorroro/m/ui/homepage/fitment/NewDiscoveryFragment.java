/*
 * Shows a vertical tab list of categories beside a vertical RecyclerView of content cards, both
 * filled from the discovery data that the activity-scoped DiscoverViewModel publishes. Each result
 * flattens every category's content_list into discoveryInfos and stamps each item with its
 * category id and tab index. A tab click scrolls the list to that category's first card, and
 * scrolling the list moves the tab selection; two boolean flags stop each side from echoing the
 * other. Tag clicks either hand the chosen theme to the host's ClickFitmentCategoryListener or
 * open its link, sometimes popping the back stack first, and every onResume reloads the data.
 */
package com.lorroro.m.ui.homepage.fitment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.color.TabColorKt;

import com.entity.ContentInfo;
import com.entity.FitmentCategoryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.alvolia.commonui.widget.vtablayout.VerticalTabLayout;
import com.alvolia.commonui.widget.vtablayout.vtabview.QTabView;
import com.alvolia.commonui.widget.vtablayout.vtabview.TabView;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.statusbarHelper.StatusBarHelper;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentNewDiscoveryBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateActivity;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateDetailActivity;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateFragment;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateThemeSearchFragment;
import com.lorroro.m.ui.viewModel.DiscoverViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoveryFragment extends BaseFragment<FragmentNewDiscoveryBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed to DiscoveryAdapter at construction and never reassigned here; it is only cleared and
     * refilled in place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<ContentInfo> discoveryInfos = new ArrayList<>();
    private DiscoveryAdapter discoveryAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * When false, the next onTabSelected was triggered by list scrolling, so it must not scroll
     * the list again; onTabSelected sets it back to true.
     */
    private boolean shouldTabScroll = true;
    /**
     * When false, the next tab mismatch seen in onScrolled was caused by a tab-click jump, so the
     * tab must not be reselected; onScrolled sets it back to true.
     */
    private boolean shouldRecycleScroll = true;

    /**
     * Categories from the last successful load, one tab per entry in the same order.
     */
    private List<FitmentCategoryInfo> mFitmentCategoryInfos;
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach.
     */
    private ClickFitmentCategoryListener mCategoryListener;
    private FragmentNewDiscoveryBinding viewBinding;
    private DiscoverViewModel discoverViewModel;
    /**
     * Created in onViewCreated after bindViewModel; onRefresh does nothing while it is still null.
     */
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * Deduplicated themes for the search screen, built lazily from type 3008 items and only filled
     * while empty.
     */
    private ArrayList<ItemBannerInfo> allThemes = new ArrayList<>();
    /**
     * Value of the "pre_page" argument, passed on to page-view tracking.
     */
    private String pre_name;

    /**
     * Observers are tied to this fragment's lifecycle, but the model comes from requireActivity(),
     * so other fragments of the same activity share its data.
     */
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        discoverViewModel = new ViewModelProvider(requireActivity()).get(DiscoverViewModel.class);
        // An error value makes the pager helper refresh; a failure inside this observer is dropped
        // by the empty onError.
        HhzBizExtKt.observeSafely(discoverViewModel.errorLiveData, this, error -> {
            loadMorePageHelper.refresh();
            return null;
        }).onError(error -> {
            return null;
        });
        // Every successful result rebuilds the tabs and the list from scratch.
        HhzBizExtKt.observeSafely(discoverViewModel.discoveryLiveData, this, model -> {
            viewBinding.loadingView.loadingComplete();
            viewBinding.swipeRefresh.setRefreshing(false);
            mFitmentCategoryInfos = model.data.list;


            // Jumps to the top so no scroll position from the previous data is kept.
            linearLayoutManager.scrollToPositionWithOffset(0, 0);

            // Clears and notifies first so the adapter matches the emptied list while the tabs are
            // rebuilt.
            discoveryInfos.clear();
            discoveryAdapter.notifyDataSetChanged();

            // Removing all tabs before re-adding keeps tab position equal to the category index i
            // stored on the content items.
            viewBinding.tablayout.removeAllTabs();
            for (int i = 0; i < mFitmentCategoryInfos.size(); i++) {
                FitmentCategoryInfo fitmentCategoryInfo = mFitmentCategoryInfos.get(i);
                QTabView tv = new QTabView(viewBinding.vhIvRight.getContext());
                // The category is stored on the tab; onTabSelected reads it back to find the first
                // list item whose card_id matches.
                tv.setTag(R.id.tag_item, fitmentCategoryInfo);
                tv.getTitleView().setText(fitmentCategoryInfo.title);
                viewBinding.tablayout.addTab(tv);

                // Items are changed in place. Example: category A with 2 items and B with 3 gives
                // discoveryInfos [A0, A1, B0, B1, B2] with index 0, 0, 1, 1, 1 and card_id A.id
                // for the first two, so tab 1 maps to list position 2.
                for (int j = 0; j < fitmentCategoryInfo.content_list.size(); j++) {
                    fitmentCategoryInfo.content_list.get(j).card_id = fitmentCategoryInfo.id;
                    fitmentCategoryInfo.content_list.get(j).index = i;
                    discoveryInfos.add(fitmentCategoryInfo.content_list.get(j));
                }
            }
            // Only recolors the titles to mark tab 0; it does not call setTabSelected.
            initSelectedTitle(0);
            discoveryAdapter.notifyDataSetChanged();

            return null;
        }).onError(error -> {
            // A failure while handling the result is reposted to errorLiveData, which reaches the
            // error observer above.
            discoverViewModel.postErrorTo(error, discoverViewModel.errorLiveData);
            return null;
        });
    }


    /**
     * Walks every item whose type is 3008 and appends each entry of its scroll_list unless one
     * with the same title is already present. It returns the allThemes field itself, so repeated
     * calls keep adding to one shared list. Null input returns the list unchanged. Example: two
     * such items with titles [X, Y] and [Y, Z] give [X, Y, Z].
     */
    private ArrayList<ItemBannerInfo> initAllThemes(ArrayList<ContentInfo> discoveryInfos) {
        if (discoveryInfos == null) return allThemes;
        int totaltemContainSize = discoveryInfos.size();
        for (int index = 0; index < totaltemContainSize; ++index) {
            ContentInfo item = discoveryInfos.get(index);

            if (item.type == 3008) {
                ArrayList<ItemBannerInfo> scroll_list = item.scroll_list;

                int subItemSize = scroll_list.size();

                for (int subIndex = 0; subIndex < subItemSize; ++subIndex) {
                    ItemBannerInfo itemBannerInfo = scroll_list.get(subIndex);
                    if (isContain(allThemes, itemBannerInfo)) continue;
                    allThemes.add(itemBannerInfo);
                }
            }
        }
        return allThemes;
    }

    /**
     * Marks the given position with main_blue_color and every other tab with all_cont_color, all
     * at size 14. A position outside the tab range leaves every tab in the second color. It
     * changes appearance only, not the selection.
     */
    private void initSelectedTitle(int poition) {
        for (int i = 0; i < viewBinding.tablayout.getTabCount(); i++) {
            int color = viewBinding.tablayout.getContext().getResources().getColor(i == poition ? R.color.main_blue_color : R.color.all_cont_color);
            viewBinding.tablayout.getTabAt(i).getTitleView().setTextColor(color);
            viewBinding.tablayout.getTabAt(i).getTitleView().setTextSize(14f);
        }
    }

    /**
     * Duplicates are judged by title alone, ignoring id and link; TextUtils.equals also treats two
     * null titles as equal. The empty check returns the same result the loop would.
     */
    private boolean isContain(ArrayList<ItemBannerInfo> allThemes, ItemBannerInfo itemBannerInfo) {
        int size = allThemes.size();
        if (size == 0) return false;
        for (int i = 0; i < size; ++i) {
            if (TextUtils.equals(allThemes.get(i).title, itemBannerInfo.title)) {
                return true;
            }
        }
        return false;
    }

    VerticalTabLayout.OnTabSelectedListener mOnTabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabView tabView, int position) {
            initSelectedTitle(position);
            final FitmentCategoryInfo fitmentCategoryInfo = (FitmentCategoryInfo) tabView.getTag(R.id.tag_item);

            // Cards are added category by category, so the first card_id match is the first card
            // of the clicked category.
            for (int j = 0; j < discoveryInfos.size(); j++) {
                if (TextUtils.equals(fitmentCategoryInfo.id, discoveryInfos.get(j).card_id)) {
                    // Click path: clearing shouldRecycleScroll keeps the onScrolled fired by this
                    // jump from reselecting a tab, and the switch is reported to analytics. Scroll
                    // path: only the flag is consumed.
                    if (shouldTabScroll) {
                        //正常点击触发的滚动
                        shouldRecycleScroll = false;
                        linearLayoutManager.scrollToPositionWithOffset(j, 0);
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickThemeSwitchCategory(fitmentCategoryInfo.id, fitmentCategoryInfo.title);
                    } else {
                        //因为滑动recycleView造成的滚动TabLayout
                        shouldTabScroll = true;
                    }
                    // Stops at the first match; a category with no cards finds none, and the flags
                    // stay as they were.
                    break;
                }
            }
        }

        @Override
        public void onTabReselected(TabView tabView, int position) {
        }
    };

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager layoutManager =  (LinearLayoutManager) recyclerView.getLayoutManager();
            // Uses the first completely visible item, which is -1 when no item fits fully on
            // screen; nothing changes then.
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition > -1 && discoveryInfos.size() > 0) {
                ContentInfo contentInfo = discoveryInfos.get(firstVisibleItemPosition);

                // A mismatch between the item's category index and the selected tab means the list
                // has moved into another category.
                if (contentInfo.index != viewBinding.tablayout.getSelectedTabPosition()) {
                    // i != selectPosition 的时候表示不是正常的点击tab，是滚动recycleView
                    if (shouldRecycleScroll) {
                        shouldTabScroll = false;
                        viewBinding.tablayout.setTabSelected(contentInfo.index);
                    } else {

                        shouldRecycleScroll = true;
                    }
                }
            }
        }
    };

    /**
     * Shared by the adapter and the theme search screen. If the top fragment is
     * DecorateThemeSearchFragment it is closed with a back press first. Clicks with no tag_item or
     * an empty link stop after that.
     */
    View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    if (fragments.get(fragments.size() - 1) instanceof DecorateThemeSearchFragment) {
                        getActivity().onBackPressed();
                    }
                }
            }

            if (v.getTag(R.id.tag_item) == null)
                return;
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            if (TextUtils.isEmpty(itemBannerInfo.link)) {
                return;
            }
            // Links with either theme prefix go to the listener path when a listener is attached.
            // The item is saved as JSON under "fitment_catrgory", the click is logged, and the
            // back stack may change before clickCategory is called. All other links take the
            // external branch.
            if ((itemBannerInfo.link.contains("hhz://decorate_tag:") || itemBannerInfo.link.contains("niceliving://decorate/detail")) && mCategoryListener != null) {
                SpUtils.putString(v.getContext(), "fitment_catrgory", GsonFactory.getSingletonGson().toJson(itemBannerInfo));
                // The tag_keyword literal marks the history section. Other clicks report a 1-based
                // position taken from tag_position, so tag 0 is sent as "1".
                if ("最近浏览".equals((String) v.getTag(R.id.tag_keyword))) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickThemeSwitchHistory(itemBannerInfo.id, itemBannerInfo.title);
                    ApiProxyFactory.getProxy(GioApi.class).logDecoThemeHistoryIconClick(itemBannerInfo.id);
                } else {
                    int posInt = (int) v.getTag(R.id.tag_position) + 1;
                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(itemBannerInfo.id, "" + posInt, itemBannerInfo.statType);
                    ApiProxyFactory.getProxy(GioApi.class).logDecoThemeMainIconClick(itemBannerInfo.id);
                }
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                if (fragments.size() > 1) {
                    if (fragments.get(fragments.size() - 2) instanceof DecorateFragment) {
                        String mid = ((DecorateFragment) fragments.get(fragments.size() - 2)).getMid();
                        String link = itemBannerInfo.link;
                        String selectedMid = link.substring(link.lastIndexOf(":") + 1);
                        if (!mid.equals(selectedMid) && !mid.equals(itemBannerInfo.id)) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            getActivity().onBackPressed();
                            return;
                        }
                    }
                }
                mCategoryListener.clickCategory(itemBannerInfo);
            } else {
                //外部链接
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                // In this branch the link is opened and logged only when the second fragment from
                // the top is a DecorateFragment whose mid matches neither the link suffix nor the
                // id. A match only presses back, and any other stack does nothing.
                fromAnalysisInfo.act_from = itemBannerInfo.statType;
                fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                if (fragments.size() > 1) {
                    if (fragments.get(fragments.size() - 2) instanceof DecorateFragment) {
                        String mid = ((DecorateFragment) fragments.get(fragments.size() - 2)).getMid();
                        String link = itemBannerInfo.link;
                        String selectedMid = link.substring(link.lastIndexOf(":") + 1);
                        if (!mid.equals(selectedMid) && !mid.equals(itemBannerInfo.id)) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "decoThemeSelect", fromAnalysisInfo, null);
                            int posInt = (int) v.getTag(R.id.tag_position) + 1;
                            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(itemBannerInfo.id, "" + posInt, itemBannerInfo.statType);
                            ApiProxyFactory.getProxy(GioApi.class).logBannerClickStatSign(itemBannerInfo.id, itemBannerInfo.statSign);
                        } else {
                            getActivity().onBackPressed();
                        }
                    }
                }
            }
        }

    };

    /**
     * Opens the banner link directly, with no back-stack checks, and reports a 1-based position.
     * It reads tag_item and tag_position without null checks.
     */
    View.OnClickListener bannerClickListener = v -> {
        ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
        int posInt = (int) v.getTag(R.id.tag_position) + 1;

        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = itemBannerInfo.statType;
        fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);

        LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "decoThemeSelect", fromAnalysisInfo, null);
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(itemBannerInfo.id, "" + posInt, itemBannerInfo.statType);
    };


    /**
     * Stores pre_page in the arguments; onCreate reads it back into pre_name.
     */
    public static NewDiscoveryFragment newInstance(String pre_page) {  
        Bundle args = new Bundle();
        args.putString("pre_page", pre_page);
        NewDiscoveryFragment classroomFragment = new NewDiscoveryFragment();  
        classroomFragment.setArguments(args);  
        return classroomFragment;  
    }  

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The listener is taken only from a host that implements it, otherwise it stays null.
        if (activity instanceof ClickFitmentCategoryListener) {
            mCategoryListener = (ClickFitmentCategoryListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pre_name stays null when no arguments were set.
        if (getArguments() != null)
            pre_name = (String) getArguments().get("pre_page");
        HHZAccountKitKt.currentUserUid();
    }


    /**
     * Builds allThemes on the first open from the current discoveryInfos. Later opens reuse it,
     * even after a reload, because it is filled only while empty. Passing tagClickListener means a
     * pick in search goes through the same path, which first closes the search fragment. The
     * fragment is shown only inside DecorateDetailActivity or DecorateActivity.
     */
    private void showDecorateThemeSearch() {

        if (allThemes.size() == 0) {
            initAllThemes(discoveryInfos);
        }
        if (getActivity() != null) {
            DecorateThemeSearchFragment decorateThemeSearchFragment = DecorateThemeSearchFragment.Companion.newInstance(allThemes);

            decorateThemeSearchFragment.setOnItemClickListener(tagClickListener);
            if (getActivity() instanceof DecorateDetailActivity) {
                ((DecorateDetailActivity) getActivity()).toFragmentPager(decorateThemeSearchFragment);
            } else if (getActivity() instanceof DecorateActivity) {
                ((DecorateActivity) getActivity()).toFragmentPager(decorateThemeSearchFragment);
            }
        }
    }

    public void initClick() {
        // The back button passes null to the listener as the chosen item.
        viewBinding.vhIvBack.setOnClickListener(v -> mCategoryListener.clickCategory(null));

        viewBinding.vhIvRight.setOnClickListener(v -> showDecorateThemeSearch());

        // Tapping the guide records KEY_THEME_GUIDE_SHOWN, so onViewCreated keeps it hidden on
        // later visits.
        viewBinding.ivSearchGuide.setOnClickListener(v -> {
            SpUtils.putString(getContext(), AppConstants.KEY_THEME_GUIDE_SHOWN, "1");
            viewBinding.ivSearchGuide.setVisibility(View.GONE);
        });
    }

    /**
     * Implemented by the host activity; receives the picked theme, or null from the back button.
     */
    public interface ClickFitmentCategoryListener {
        void clickCategory(ItemBannerInfo itemBannerInfo);
    }

    /**
     * Once an entering animation ends, translucentStatusBar paints transView white whatever color
     * is passed in.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        final Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (enter) {
                    int color = TabColorKt.parseColor("#FFFFFF");
                    translucentStatusBar(color);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    /**
     * Switches the window to a solid white status bar, then reloads on every resume. Coming back
     * from another screen therefore refetches and scrolls the list to the top through the
     * discovery observer.
     */
    @Override
    public void onResume() {
        super.onResume();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        requireActivity().getWindow().setStatusBarColor(Color.WHITE);
        StatusBarHelper.detectStatusBarType(getActivity());
        onRefresh();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void translucentStatusBar(int color) {
        viewBinding.transView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCategoryListener = null;
    }

    /**
     * viewBinding must be assigned first because every later step uses it. The swipe gesture is
     * disabled, but postRefresh can still show the spinner. bindViewModel runs before
     * loadMorePageHelper exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding = getViewBinding();
        initClick();
        viewBinding.vhTvTitle.setText("选择装修主题");

        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        viewBinding.swipeRefresh.setEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.rvDiscovery.setLayoutManager(linearLayoutManager);

        viewBinding.rvDiscovery.addOnScrollListener(mOnScrollListener);

        discoveryAdapter = new DiscoveryAdapter(getActivity(), discoveryInfos, tagClickListener, bannerClickListener);
        viewBinding.rvDiscovery.setAdapter(discoveryAdapter);

        viewBinding.tablayout.addOnTabSelectedListener(mOnTabSelectedListener);

        bindViewModel();
        viewBinding.loadingView.showLoading();
        // The load callback ignores the page number and reloads the whole discovery data, starting
        // from page 1.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> {
            discoverViewModel.loadDiscoveryInfo();
        }, 1);
        loadMorePageHelper.addScrollListener(viewBinding.rvDiscovery);

        EventTracker.INSTANCE.trackPageView(getActivity(), this, "decoThemeSelect", null, pre_name);

        // The search guide appears only while the KEY_THEME_GUIDE_SHOWN preference is still empty.
        boolean isFirstGrowing = TextUtils.isEmpty(SpUtils.getString(viewBinding.ivSearchGuide.getContext(), AppConstants.KEY_THEME_GUIDE_SHOWN));

        if (isFirstGrowing) {
            viewBinding.ivSearchGuide.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ivSearchGuide.setVisibility(View.GONE);
        }

    }


    /**
     * Scrolls to the top, shows the spinner and reloads; the discovery observer hides the spinner
     * when data arrives.
     */
    public void postRefresh() {
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        if (null != viewBinding.swipeRefresh) {
            viewBinding.swipeRefresh.setRefreshing(true);
        }

        onRefresh();
    }

    /**
     * Resets the pager helper and requests fresh data. It does nothing before onViewCreated has
     * created the helper.
     */
    @Override
    public void onRefresh() {
        if (loadMorePageHelper != null) {
            loadMorePageHelper.reset();
            discoverViewModel.loadDiscoveryInfo();
        }

    }

}
