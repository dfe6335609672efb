/*
 * Shows the signed-in user's saved drafts in a tab strip with one child fragment per draft
 * category. The set of tabs is fixed when the fragment is constructed, based on the current
 * account type. onViewCreated builds the tabs and asks DraftViewModel to load drafts. When the
 * list arrives, findTab sorts each Document into a per-tab list in dataList, updateTab writes the
 * counts into the tab subtitles, and the first non-empty tab is selected. Tab selection then
 * creates or reuses a DraftTabFragment for that tab and shows it while hiding the others. Count
 * changes posted on EventBus as TypeCountEvent update a single tab's subtitle.
 */
package com.lorroro.m.ui.homepage.me.draft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.UserType;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TypeCountEvent;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.NoteDocument;
import com.lorroro.m.ui.viewModel.DraftViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.TabView;
import com.lorroro.m.widget.TabLayoutHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftsFragment extends BaseLifeCycleSupportFragment {
    public static final String ALLHOUSE = "整屋";
    public static final String DYNAMIC = "动态";
    public static final String DIARY = "日记";
    public static final String ARTICLE = "文章";
    public static final String ARG_DRAFT_CAN_DELETE = "draftCanDelete";
    public static final String ARG_DRAFT_TYPE = "draftType";
    public static final String ARG_DRAFT_DATA = "draftData";
    private TabLayout tabLayout;
    /**
     * Tab labels in display order; the same string is used as the dataList key and as the child
     * fragment tag.
     */
    private final String[] tabs;
    /**
     * Per-tab counts as strings, index-aligned with tabs, shown as each tab's subtitle.
     */
    private final String[] tabNum;
    private HHZLoadingView loadingView;
    private DraftViewModel draftListViewModel;
    private boolean dragtCanDelete;
    private DraftTabFragment photoFragment;
    private DraftTabFragment diaryFragment;
    private DraftTabFragment allHouseFragment;
    private DraftTabFragment articleFragment;
    private View mIvLeft;
    private TextView titleView;
    /**
     * Drafts grouped by tab label; filled by findTab and read when tab fragments are created or
     * counts are refreshed.
     */
    private Map<String, ArrayList<Document>> dataList = new HashMap<>();

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_favorite;
    }

    {
        // The instance initializer runs during construction, so the tab set depends on the user
        // type at that moment: brand and store accounts get two tabs, designers and decoration
        // companies get three, and everyone else gets four. Each branch assigns both final arrays
        // with matching lengths.
        if (HHZAccountKitKt.currentUserType() == UserType.BRAND
                || HHZAccountKitKt.currentUserType() == UserType.STORE) {
            tabs = new String[]{DYNAMIC, ARTICLE};
            tabNum = new String[]{"0", "0"};
        } else if (HHZAccountKitKt.currentUserType() == UserType.DESIGNER
                || HHZAccountKitKt.currentUserType() == UserType.DECORATION_COMPANY) {
            tabs = new String[]{DYNAMIC, ALLHOUSE, ARTICLE};
            tabNum = new String[]{"0", "0", "0"};
        } else {
            tabs = new String[]{DYNAMIC, DIARY, ALLHOUSE, ARTICLE};
            tabNum = new String[]{"0", "0", "0", "0"};
        }
    }

    public static DraftsFragment newInstance(boolean dragtCanDelete) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_DRAFT_CAN_DELETE, dragtCanDelete);
        DraftsFragment fragment = new DraftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The flag is stored in dragtCanDelete but is not read anywhere else in this class.
            dragtCanDelete = (boolean) getArguments().get(ARG_DRAFT_CAN_DELETE);
        }
        // Registered in onCreate and unregistered in onDestroy, so count events are received for
        // the fragment's whole lifetime rather than only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeCountEvent event) {
        // Finds the tab whose label equals the event type and updates only that tab. An event type
        // that matches no tab is ignored. The index i is also valid for tabLayout because the tabs
        // were built from this same array in the same order.
        for (int i = 0; i < tabs.length; i++) {
            if (TextUtils.equals(tabs[i], event.getType())) {
                tabNum[i] = String.valueOf(event.getCount());
                TabView tabView = (TabView) tabLayout.getTabAt(i).getCustomView();
                tabView.setSubTitle(tabNum[i]);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound and the tabs built before loading starts, because the result
        // handler calls getTabAt for every index.
        bindView(view);
        titleView.setText("草稿箱");
        initTabLayout();
        bindViewModel();
        draftListViewModel.loadDrafts();
        loadingView.showLoading();
    }

    private void bindView(View view) {

        titleView = view.findViewById(R.id.tvTitle);
        tabLayout = view.findViewById(R.id.tabLayout);
        loadingView = view.findViewById(R.id.loading_view);
        mIvLeft = view.findViewById(R.id.ivLeft);
        mIvLeft.setOnClickListener(v -> getActivity().finish());
    }

    private void bindViewModel() {

        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        draftListViewModel = new DraftViewModel(errorSubject);

        // Handles the loaded list on the main thread and stops receiving once the lifecycle
        // binding ends. A null list only clears the loading state and leaves the tabs unchanged.
        draftListViewModel.draftsResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((List<Document> documents) -> {
                    loadingView.loadingComplete();
                    if (documents != null) {
                        String foucsTab = findTab(documents);
                        int index = 0;
                        // Converts the focus label from findTab into its tab index, falling back
                        // to 0.
                        for (int i = 0; i < tabs.length; i++) {
                            if (TextUtils.equals(tabs[i], foucsTab)) {
                                index = i;
                                break;
                            }
                        }
                        // Counts are refreshed before selection, so the tab that opens already
                        // shows its count.
                        updateTab();
                        // If this tab is already selected, TabLayout reports a reselection rather
                        // than a selection, which is why onTabReselected can also show a fragment.
                        tabLayout.getTabAt(index).select();
                    }
                }, SafeConsumer.wrapErrorConsumer((Throwable e) -> draftListViewModel.reportErrorTo(e, draftListViewModel.errorSubject5))));

        draftListViewModel.errorSubject5.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadingView.showError(getString(R.string.error_msg), v -> {
                    loadingView.showLoading();
                    draftListViewModel.loadDrafts();
                }));
    }

    /**
     * Rebuilds dataList from scratch and returns the first tab, in tab order, that has any drafts;
     * if every tab is empty, it returns tabs[0]. Example for a four-tab user given one type-3
     * document and one type-4 document whose photoInfo.diary_info is set: DYNAMIC 0, DIARY 1,
     * ALLHOUSE 0, ARTICLE 1, so DIARY is returned.
     */
    private String findTab(List<Document> documents) {
        String focusTab = tabs[0];
        for (String tab : tabs) {
            // A fresh list for every tab, so counts from an earlier load never carry over.
            dataList.put(tab, new ArrayList<>());
        }
        for (Document document : documents) {
            switch (document.getType()) {
                case 2:
                    // ALLHOUSE is absent for brand and store users, so their type-2 drafts are not
                    // listed.
                    if (dataList.containsKey(ALLHOUSE)) {
                        dataList.get(ALLHOUSE).add(document);
                    }
                    break;
                case 3:
                    dataList.get(ARTICLE).add(document);
                    break;
                case 4:
                    try {
                        // Type 4 stores JSON in the document body; it is parsed only to decide
                        // between DIARY (diary_info present) and DYNAMIC (otherwise).
                        NoteDocument doc = GsonFactory.getSingletonGson().fromJson(document.getDocument(), NoteDocument.class);
                        //分离图集和日记
                        if (doc.photoInfo != null && doc.photoInfo.diary_info != null) {
                            dataList.get(DIARY).add(document);
                        } else {
                            dataList.get(DYNAMIC).add(document);
                        }
                    } catch (Exception e) {
                        //这个catch用于过滤文档解析不出来
                        continue;
                    }
                    break;
                // Documents of any other type are not placed in any tab.
                default:
                    break;
            }

        }
        for (String tab : tabs) {
            if (dataList.get(tab).size() > 0) {
                focusTab = tab;
                break;
            }
        }
        return focusTab;
    }

    /**
     * Maps a tab label to its cached fragment field. Any label other than the first three falls
     * through to articleFragment, and the result is null if that field is null.
     */
    private Fragment findFragment(String focusTab) {
        Fragment fragment;
        if (DYNAMIC.equals(focusTab)) {
            fragment = photoFragment;
        } else if (DIARY.equals(focusTab)) {
            fragment = diaryFragment;
        } else if (ALLHOUSE.equals(focusTab)) {
            fragment = allHouseFragment;
        } else {
            fragment = articleFragment;
        }
        return fragment;
    }

    /**
     * Shows one tab's fragment and hides every other fragment the child manager holds under a tab
     * tag, all in one transaction.
     */
    private void showCurrentFragment(String focusTab) {
        initFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = findFragment(focusTab);
        if (fragment != null) {
            if (!fragment.isAdded()) {
                // Adding with the tab label as tag is what lets the findFragmentByTag lookups in
                // this class and in initFragment find the same instance later.
                transaction.add(R.id.fragment, fragment, focusTab);
            }
            // The four fields are re-read here from the child manager, so each one points at the
            // instance the manager currently holds under that tag, if any.
            photoFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(DYNAMIC);
            if (photoFragment != null) {
                transaction.hide(photoFragment);
            }
            diaryFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(DIARY);
            if (diaryFragment != null) {
                transaction.hide(diaryFragment);
            }
            allHouseFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(ALLHOUSE);
            if (allHouseFragment != null) {
                transaction.hide(allHouseFragment);
            }
            articleFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(ARTICLE);
            if (articleFragment != null) {
                transaction.hide(articleFragment);
            }
            // Committing allowing state loss lets the switch go through even after the host's
            // state has been saved.
            transaction.show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Reuses any child fragment the manager already holds for each tag, for example after the
     * fragment is recreated. Otherwise it builds a new one from that tab's list in dataList, so it
     * depends on findTab having filled dataList first.
     */
    private void initFragment() {
        photoFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(DYNAMIC);
        if (photoFragment == null) {
            photoFragment = DraftTabFragment.newInstance(dataList.get(DYNAMIC), DYNAMIC);
        }
        diaryFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(DIARY);
        if (diaryFragment == null) {
            diaryFragment = DraftTabFragment.newInstance(dataList.get(DIARY), DIARY);
        }
        allHouseFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(ALLHOUSE);
        if (allHouseFragment == null) {
            allHouseFragment = DraftTabFragment.newInstance(dataList.get(ALLHOUSE), ALLHOUSE);
        }
        articleFragment = (DraftTabFragment) getChildFragmentManager().findFragmentByTag(ARTICLE);
        if (articleFragment == null) {
            articleFragment = DraftTabFragment.newInstance(dataList.get(ARTICLE), ARTICLE);
        }
    }

    private void initTabLayout() {
        TabLayoutHelper.setDefaultSubtitleTabs(tabLayout, Arrays.asList(tabs), Arrays.asList(tabNum));
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private void updateTab() {
        for (int i = 0; i < tabs.length; i++) {
            // Counts come from the list sizes built by findTab and overwrite any values set by
            // earlier events.
            tabNum[i] = String.valueOf(dataList.get(tabs[i]).size());
            TabView tabView = (TabView) tabLayout.getTabAt(i).getCustomView();
            tabView.setSubTitle(tabNum[i]);
        }
    }

    /**
     * Label of the tab currently shown; it starts empty so the first selection never matches it.
     */
    private String currentTab = "";
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            String focusTab = tab.getText().toString();
            // Selecting the label that is already shown refreshes that tab's fragment instead of
            // switching.
            if (TextUtils.equals(focusTab, currentTab)) {
                Fragment fragment = findFragment(currentTab);
                ((DraftTabFragment) fragment).refresh();
            } else {
                currentTab = focusTab;
                showCurrentFragment(focusTab);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            String focusTab = tab.getText().toString();
            // A reselection can arrive while currentTab differs, for example the first post-load
            // select() on an already-selected tab 0, so that case shows the fragment. Otherwise
            // initFragment makes sure the fields are set before the current tab is refreshed.
            if (!TextUtils.equals(focusTab, currentTab)) {
                showCurrentFragment(focusTab);
            } else {
                initFragment();
                ((DraftTabFragment) findFragment(currentTab)).refresh();
            }
            currentTab = focusTab;
        }
    };

    /**
     * Forwards to every tab fragment that has been created, so each one can drop its published
     * item.
     */
    public void removePublishedItem() {
        if (photoFragment != null) {
            photoFragment.removePublishedItem();
        }
        if (diaryFragment != null) {
            diaryFragment.removePublishedItem();
        }
        if (allHouseFragment != null) {
            allHouseFragment.removePublishedItem();
        }
        if (articleFragment != null) {
            articleFragment.removePublishedItem();
        }
    }
}
