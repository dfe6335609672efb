/*
 * Shows one mall category as a title over scrollable tabs, with one pager page per sub-category,
 * and opens on the sub-category named in the entry parameters. The parameters travel through the
 * fragment arguments from newInstance to onCreate. onViewCreated then subscribes to the view model
 * and requests the category, and the result builds the tabs and the pager. Errors are routed
 * through the view model's error stream, which shows a network error with a retry. The Butter
 * Knife unbinder is taken in onCreateView and released in onDestroyView.
 */
package com.lorroro.m.ui.mall.categoryList;

import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.analysis.ServiceLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.MallCategory;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.StatService;
import com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.TabLayoutHelper;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class CategoryListFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;
    Unbinder unbinder;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private int mTargetTab = 0;
    private MallCategory mallCategory;
    private CategoryViewModel categoryListViewModel;
    private CategoryListPagerAdapter categoryListPagerAdapter;
    private CategoryListActivity.EntryParams entryParams;

    private void bindViewModel() {
        // Failures on the category stream are handed to handleError together with errorObservable,
        // whose subscription below shows the retry view.
        categoryListViewModel = new CategoryViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        categoryListViewModel.mallCategoryObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(mallCategory -> {
                    this.mallCategory = mallCategory;
                    loadAnimationView.hideLoading();
                    tvTitle.setText(this.mallCategory.title);

                    ArrayList<String> tabs = new ArrayList<>();
                    Stream.of(this.mallCategory.sub_cate).forEach(item -> {
                        tabs.add(item.title);
                    });

                    // A sub_category_id of 0 means no preselection. Otherwise the first
                    // sub-category with that id becomes the target. For example, ids 5, 9 and 12
                    // with sub_category_id 9 give mTargetTab 1. If no id matches, mTargetTab keeps
                    // its earlier value.
                    if (entryParams.sub_category_id != 0) {
                        for (int i = 0; i < this.mallCategory.sub_cate.size(); i++) {
                            if (this.mallCategory.sub_cate.get(i).id == entryParams.sub_category_id) {
                                mTargetTab = i;
                                break;
                            }

                        }
                    }

                    // The pager adapter is created here, so onClick sees it as null until the
                    // first successful load.
                    categoryListPagerAdapter = new CategoryListPagerAdapter(getChildFragmentManager(), this.mallCategory.sub_cate, this.mallCategory.title);
                    viewPager.setAdapter(categoryListPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);

                    TabLayoutHelper.setup(tabLayout, tabs, false,
                            R.color.c_1abc9c, R.color.c_404040, onTabClickListener);
                    // Page 0 is already current on a freshly set pager, so the jump is needed only
                    // for a later tab.
                    if (mTargetTab != 0) {
                        viewPager.setCurrentItem(mTargetTab);
                    }
                }, SafeConsumer.wrap(throwable -> categoryListViewModel.handleError(throwable, categoryListViewModel.errorObservable))));

        categoryListViewModel.errorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadAnimationView.showError(getString(R.string.network_error), retryView -> {
                    // Retry shows the loader again and reloads the same category id from the entry
                    // parameters.
                    loadAnimationView.showLoading();
                    categoryListViewModel.loadCategories(entryParams.category_id);
                }));
    }

    /**
     * Build the fragment this way, because onCreate reads entryParams from the arguments, and
     * onViewCreated and the retry dereference it.
     */
    public static CategoryListFragment newInstance(CategoryListActivity.EntryParams entryParams) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle args = new Bundle();
        args.putParcelable("entryParams", entryParams);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_search:
                Router.trackPage("GoodsCategoryList", 2);
                ServiceLocator.get(StatService.class).onSearchClick();
                // the pager is only set up once the categories have loaded
                if (categoryListPagerAdapter != null && categoryListPagerAdapter.getCurrentFragment() != null) {
                    // Every pager page is treated as a CategoryGoodsListFragment, and its sub id
                    // is reported as the selected CateTab value.
                    CategoryGoodsListFragment fragment = (CategoryGoodsListFragment) categoryListPagerAdapter.getCurrentFragment();
                    int position = fragment.getSubId();
                    ServiceLocator.get(StatService.class).onTabSelected("CateTab", position);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these bindings, and it may be released
        // only once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scrollable mode fits any number of sub-category tabs by scrolling instead of squeezing
        // them.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        bindViewModel();
        loadAnimationView.showLoading();
        categoryListViewModel.loadCategories(entryParams.category_id);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_category_list;
    }

    View.OnClickListener onTabClickListener = v -> {
        // The tab view's tag must be an Integer page index, and a missing or different tag makes
        // this unboxing throw. Tapping a different tab switches the page, while tapping the
        // current tab scrolls its list to the top.
        int position = (int) v.getTag();
        if (position != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(position);
        } else {
            if (categoryListPagerAdapter.getCurrentFragment() != null) {
                ((CategoryGoodsListFragment) categoryListPagerAdapter.getCurrentFragment()).scrollToTop();
            }
        }
    };
}
