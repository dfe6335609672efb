/*
 * Hosts a picture-browsing screen made of a scrollable tag tab strip, a single child
 * MapDeportFragment in the map container, and an overlay sort panel. Once the view is created, the
 * fragment asks a view model for recommended tags. The result rebuilds the tabs with a fixed first
 * tab. Selecting a tab either creates the child or asks it to refresh with the tag, a source
 * string and an index. The two initListerData overloads let a caller jump to a tag by name, and
 * they open a tag search activity when no tab matches.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import androidx.lifecycle.ViewModelProvider;
import com.lorroro.lib.web.exception.HHZToastException;
import com.entity.HotTagInfo;
import com.lorroro.m.utils.AnalysisUtil;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultActivity;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.MapDeportViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ToastUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TabMutiMapFragment extends BaseLifeCycleSupportFragment{

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_more_tag)
    ImageView mIvMoreTag;
    @BindView(R.id.map_container)
    FrameLayout mMapContainer;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    private MapDeportViewModel mMapDeportViewModel;
    /**
     * Tab labels in tab order. Index i matches tab i, and initListerData relies on this to find a
     * tab by its label.
     */
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Created on the first tab selection and reused for every later one.
     */
    MapDeportFragment mFragment;
    /**
     * Index passed to the child. It holds the tab position for an ordinary tap, or the parsed sort
     * value when the selection comes from initListerData(data, sort).
     */
    private int mIndex = 0;
    /**
     * Source string sent to the child and the search activity: "tuku" for plain tab selection,
     * "tagList" for a selection requested with a sort.
     */
    private String mFrom = "tuku";

    public static TabMutiMapFragment newInstance() {
        TabMutiMapFragment fragment = new TabMutiMapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tabmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("看图");
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(tabListener);
        // Observers must exist before loadRecommTag() is called, or its result and errors
        // would have no observer.
        bindViewModel();
        mMapDeportViewModel.loadRecommTag();
    }

    TabLayout.OnTabSelectedListener
        tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // isSortClick is set only by initListerData(data, sort) just before select(). In that
            // case this branch keeps the sort value that method put in mIndex instead of
            // overwriting it with the tab position.
            if (!isSortClick){
                mFrom = "tuku";
                mIndex = tab.getPosition();
            }else {
                mFrom = "tagList";
            }
            String tag = tab.getText().toString();
            // The first selection adds the child under its class name as the tag. Later selections
            // refresh that child in place.
            if (mFragment == null) {
                mFragment = MapDeportFragment.newInstance(tag,mFrom,mIndex);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().add(R.id.map_container, mFragment, MapDeportFragment.class
                    .getSimpleName()).commit();
            }else {
                mFragment.onRefresh(tag, mFrom,mIndex);
            }
            // Cleared so the next ordinary tap takes the position-based path again.
            isSortClick = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    private void initResponseData(HotTagInfo data) {
        // Clearing both the list and the tabs keeps mData aligned with tab indices on reload.
        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected for the
        // fixed first tag.
        mData.clear();
        mTabLayout.removeAllTabs();
        mData.add("推荐");
        mData.addAll(data.rows);
        for (int i = 0; i < mData.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(mData.get(i));
            mTabLayout.addTab(tab);
        }
    }

    private void bindViewModel() {
        mMapDeportViewModel = new ViewModelProvider(this).get(MapDeportViewModel.class);
        // The error first goes to the re-login helper. Only if that helper does not launch login
        // and the error is an HHZToastException is its message shown as a toast. Other errors
        // produce nothing here.
        mMapDeportViewModel.tagError.observe(getViewLifecycleOwner(), throwable -> {
                                   if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                                       if (throwable instanceof HHZToastException) {
                                           ToastUtil.show(getActivity(), throwable.getMessage());
                                       }
                                   }
                           });
        mMapDeportViewModel.recommTag.observe(getViewLifecycleOwner(), data -> initResponseData(data.data));
    }

    @OnClick(R.id.iv_more_tag)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_tag:
                AnalysisUtil.clickStatic("gallery_select_icon", "1", null);
                openSort();
                break;
            default:
                break;
        }
    }
    /**
     * Closes the sort panel, then selects the tab whose label equals data, or launches the tag
     * search activity when no label matches. It returns false only for null or empty data. With no
     * attached activity, it launches through the overload that takes a caller name string.
     */
    public boolean initListerData(String data) {
        closeSort();
        boolean tag = false;
        if (!TextUtils.isEmpty(data)) {
            for (int i = 0; i < mData.size(); i++) {
                if (data.equals(mData.get(i))) {
                    mTabLayout.getTabAt(i).select();
                    tag = true;
                    break;
                }
            }
            if (!tag){
                if (getActivity() == null){
                    TagSearchResultActivity.LaunchActivity("HomePageActivity",data,mFrom);
                }else {
                    TagSearchResultActivity.LaunchActivity(getActivity(),data,mFrom);
                }
            }
            return true;
        } else {
            return false;
        }
    }
    public boolean initListerData(String data, String sort) {
        closeSort();
        boolean tag = false;
        if (!TextUtils.isEmpty(data)) {
            for (int i = 0; i < mData.size(); i++) {
                if (data.equals(mData.get(i))) {
                    isSortClick = true;
                    // For example, sort "2" sets mIndex to 2. A non-numeric sort throws
                    // NumberFormatException here.
                    mIndex = Integer.valueOf(sort);
                    mTabLayout.getTabAt(i).select();
                    tag = true;
                    // After select(), the selected position is i, so this leaves mFrom as
                    // "tagList" and the flag cleared. That happens whether or not onTabSelected
                    // ran, and it does not run for a tab that was already selected.
                    if (mTabLayout.getSelectedTabPosition() == i){
                        mFrom = "tagList";
                        isSortClick = false;
                    }
                    break;
                }
            }
            if (!tag){
                // Unlike the one-argument overload, this one launches nothing when no activity is
                // attached.
                if (getActivity() != null) {
                    TagSearchResultActivity.LaunchActivity(getActivity(),data,"tagList",sort,true,true);
                }
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Set just before select() by initListerData(data, sort) and read and cleared by
     * onTabSelected.
     */
    private boolean isSortClick = false;
    public void openSort() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looks up an existing panel by tag. An added panel is only shown. Otherwise the panel is
        // added to the flContent container. commitAllowingStateLoss avoids the exception a plain
        // commit throws after state is saved, but the change may be lost on restore.
        MapSortFragment fragment = (MapSortFragment) getFragmentManager().findFragmentByTag(MapSortFragment.class
            .getSimpleName());
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment).commitAllowingStateLoss();
                return;
            }
        } else {
            fragment = MapSortFragment.newInstance();
        }
        transaction.add(R.id.flContent, fragment, MapSortFragment.class
            .getSimpleName());
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public boolean closeSort() {
        // Returns false when the fragment has no fragment manager. Otherwise it returns true only
        // if a panel was found and removed.
        if (getFragmentManager() == null) {
            return false;
        }
        boolean result = false;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        MapSortFragment fragment = (MapSortFragment) getFragmentManager().findFragmentByTag(MapSortFragment.class
            .getSimpleName());
        if (fragment != null) {
            transaction.remove(fragment).commit();
            result = true;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields before onViewCreated reads them.
        ButterKnife.bind(this,view);
        return view;
    }

    public void postRefresh() {
        // Does nothing until a first tab selection has created the child.
        if (mFragment != null){
            mFragment.postRefresh();
        }
    }
}
