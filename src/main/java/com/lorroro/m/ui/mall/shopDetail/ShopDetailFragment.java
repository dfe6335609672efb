/*
 * Shows a shop's detail screen: a collapsing header with the shop's name, avatar, fan count and
 * follow button, above three tabbed pages. onCreate reads the arguments that newInstance wrote.
 * onViewCreated then binds the view models, shows the loading view and requests the shop info, and
 * initData uses that result to fill the header and build the pager. Follow and unfollow go through
 * UserOperationViewModel, whose results update is_follow_new on the shared mHZUserInfo and redraw
 * the button. Errors from both view models flow into one error subject, and the app bar listener
 * redraws the toolbar with the latest follow snapshot.
 */
package com.lorroro.m.ui.mall.shopDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.RelationShipInfo;
import com.entity.ShareInfoWithAna;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.h5.MutiActionWebActivity;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment;
import com.lorroro.m.ui.userCenter.personal.PersonalFeedFragment;
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.Arrays;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class ShopDetailFragment extends BaseLifeCycleSupportFragment {

    /**
     * The shop's user object from the arguments. The response only updates brand_type here, follow
     * results update is_follow_new, and its uid drives every request and route.
     */
    public HZUserInfo mHZUserInfo;
    /**
     * Page index to open after the data loads; 0 leaves the pager on its first page.
     */
    private int tab = 0;
    /**
     * True when the shop belongs to the signed-in user, in which case the follow button is hidden.
     */
    private boolean isMe = false;

    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    AutofitTextView tvName;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.header)
    HhzToolbarLayout header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingLayout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_sign)
    HhzImageView ivSign;
    @BindView(R.id.rl_use)
    RelativeLayout rlUse;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.trans_view)
    View transView;
    /**
     * Created directly in bindViewModel with the shared error subject, not through a
     * ViewModelProvider.
     */
    ShopDetailViewModel shopDetailViewModel;

    PersonTabAdapter personTabAdapter;

    /**
     * The three argument keys written here must match the ones read in onCreate.
     */
    public static ShopDetailFragment newInstance(HZUserInfo user_info, int tab, FromAnalysisInfo fromAna) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_info", user_info);
        args.putParcelable("fromAna", fromAna);
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced in onCreate by a clone of the passed info. This fresh object stays when there are
     * no arguments.
     */
    private FromAnalysisInfo fromAna = new FromAnalysisInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mHZUserInfo = getArguments().getParcelable("user_info");
                // Uses the uid of the passed user, so user_info must be present in the arguments.
                isMe = JApplication.getInstance().getCurrentUserCache().isCurrentUser(mHZUserInfo.uid);
                tab = getArguments().getInt("tab", 0);

                try {
                    // If fromAna is missing, getParcelable returns null and the clone call throws;
                    // the catch then falls back to an empty info. Cloning gives this fragment its
                    // own object rather than the caller's.
                    fromAna = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
                } catch (Exception e) {
                    e.printStackTrace();
                    fromAna = new FromAnalysisInfo();
                }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransUtils.setSopNotch(getActivity(), header);
        TransUtils.setStateBarHeight(getActivity(), transView);
        // The subscriptions are set up before the request is sent, so the shop info response
        // already has an observer when it arrives.
        bindViewModel();
        // The loading view stays up until initData calls loadingComplete or the error handler
        // shows its message.
        loadingView.showLoading();
        shopDetailViewModel.getShopInfo(mHZUserInfo.uid);
    }

    private void bindViewModel() {
        // One subject collects errors from both the shop request and the follow actions, and it is
        // tied to this fragment's lifecycle.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        shopDetailViewModel = new ShopDetailViewModel(errorSubject);
        // Results are moved to the main thread because initData touches views, and bindToLifecycle
        // ends the subscription together with the fragment.
        shopDetailViewModel.getinfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel<HZUserInfo>>(this::initData, SafeConsumer.errorHandler(throwable -> {
                    // On failure the loading view shows a network error message, and the view
                    // model also receives the throwable.
                    loadingView.showError("网络异常");
                    shopDetailViewModel.handleError(throwable);
                })));
        // Observed with the view lifecycle owner, so the callbacks stop when the view is destroyed
        // and attach again to a new view.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
                    // The server's new follow state replaces the local one, and initAttention
                    // redraws the button and the follow snapshot. Only a successful follow shows a
                    // toast.
                    mHZUserInfo.is_follow_new = data.first.data.is_follow_new;
                    initAttention();
                    ToastUtil.show(getContext(), "关注成功");
                });
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
                    mHZUserInfo.is_follow_new = data.first.data.is_follow_new;
                    initAttention();
                });
        // Follow errors go to the screen's error handler.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), errorSubject::onNext);
    }

    /**
     * Fills the header from the response. The name and fan count come from the returned data,
     * while the avatar comes from the argument user.
     */
    private void initData(ApiModel<HZUserInfo> model) {
        HZUserInfo userInfo = model.getData();
        tvName.setText(userInfo.nick);
        BaseHhzImageLoader.loadImage(ivIcon, mHZUserInfo.avatar);
        // The fan count is turned into a string and placed into the text_fans format.
        tvFans.setText(getResources().getString(R.string.text_fans, userInfo.counter.fans + ""));
        // brand_type is copied before initView because the pager adapter reads it from mHZUserInfo
        // to choose the first page.
        mHZUserInfo.brand_type = userInfo.brand_type;
        initView();
        // A tab from the arguments is applied only once the adapter exists; for example, tab 1
        // opens the goods list.
        if (tab > 0) {
            viewPager.setCurrentItem(tab);
        } else {
            if (userInfo.brand_type == 1 || userInfo.brand_type == 4) {
            } else {

            }

        }
        // The loading view is hidden once the views are filled.
        loadingView.loadingComplete();
    }

    private void initView() {
        initHeadView();
        initLayout();
        initViewpager();
    }

    /**
     * A copy of is_follow_new, refreshed whenever the follow button is drawn. It is passed to the
     * header on each app bar state change.
     */
    private int follow = 0;

    private void initHeadView() {
        header.setToolBarClickListener(onToolBarListener);
        initAttention();
    }

    /**
     * Maps is_follow_new to the button: 0 shows follow, 1 or 11 show followed, and any other value
     * shows mutual follow. For example, 2 gives the mutual text in the selected state. Both
     * followed states set the button selected.
     */
    private void initAttention() {
        // The snapshot is updated even on the owner's shop, so the header still receives a value.
        follow = mHZUserInfo.is_follow_new;
        if (!isMe) {
            switch (mHZUserInfo.is_follow_new) {
                case 0:

                    tvFollow.setText("关注");
                    tvFollow.setSelected(false);
                    break;
                case 1:
                case 11:
                    tvFollow.setText("已关注");
                    tvFollow.setSelected(true);
                    break;
                default:
                    tvFollow.setText("互相关注");
                    tvFollow.setSelected(true);
                    break;
            }
        } else {
            // On the owner's own shop the button is removed from the layout rather than only made
            // invisible.
            tvFollow.setVisibility(View.GONE);
        }
    }

    UserOperationViewModel userOperationViewModel;

    /**
     * Listener given to the header in initHeadView. Among the overridden callbacks only back and
     * follow do anything; the other overrides are empty.
     */
    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }

        @Override
        public void onMoreClick(View v) {

        }

        // The shop's message button (the toolbar has none now).
        public void onMessageClick(View v) {
            ServiceLocator.get(ActionTracker.class).clickMessage();
            // Opens a chat with the shop, passing the activity's class name as the source.
            RouteNavigator.openDecorationInfoChat(getActivity().getClass().getSimpleName(), getActivity(), mHZUserInfo, null, 0, 13);
        }

        @Override
        public void onTitleClick(View v) {

        }

        // The shop's share button (the toolbar has none now).
        public void share(View v) {
            // Sharing needs share_info on the user object; without it the tap does nothing.
            if (mHZUserInfo.share_info != null) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.type = "user";
                shareInfoWithAna.value = mHZUserInfo.uid;
                shareInfoWithAna.shareInfo = mHZUserInfo.share_info;
                shareInfoWithAna.fromAnalysisInfo = fromAna;
                ShareBoardDialog.newInstance(shareInfoWithAna)
                        .show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onIconClick(View v) {

        }

        @Override
        public void onSearchClick(View v) {

        }

        @Override
        public void onFollowClick(View v) {
            // Same toggle as the follow button in onViewClicked: the current state chooses follow
            // or unfollow, and the result arrives through the LiveData observers.
            if (!FollowUtils.isFollowing(mHZUserInfo)) {
                userOperationViewModel.followPhotoUser(mHZUserInfo.uid, fromAna);
            } else {
                userOperationViewModel.unFollowPhotoUser(mHZUserInfo.uid, fromAna);
            }
        }
    };

    /**
     * Reports each selected tab to the tracker by its label.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            String page = "";
            int position = tab.getPosition();
            // The positions match the three labels in initViewpager; for example, position 1
            // reports the all-goods label.
            switch (position) {
                case 0:
                    page = "主页";
                    break;
                case 1:
                    page = "全部商品";
                    break;
                case 2:
                    page = "动态";
                    break;
            }
            ServiceLocator.get(ActionTracker.class).clickShopTab(mHZUserInfo.uid, page);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Makes the layout's toolbar the activity's action bar, and clears the collapsing title so the
     * name shows only through the header.
     */
    private void initLayout() {


        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        collapsingLayout.setTitle("");

        collapsingLayout.setCollapsedTitleTextAppearance(R.style.hzcompat_title);

        collapsingLayout.setExpandedTitleTextAppearance(R.style.hzcompat_title);

        // Redraws the header on every app bar state change. Only the fully collapsed state passes
        // true; the expanded and intermediate states both pass false.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    header.initShop(mHZUserInfo.nick, false, isMe, follow);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    header.initShop(mHZUserInfo.nick, true, isMe, follow);
                } else {
                    //中间状态
                    header.initShop(mHZUserInfo.nick, false, isMe, follow);
                }

            }
        });
    }

    private void initViewpager() {
        String[] tabStrings = {"主页", "全部商品", "动态"};
        personTabAdapter = new PersonTabAdapter(getChildFragmentManager(), tabStrings);
        viewPager.setAdapter(personTabAdapter);
        // The tabs are created from the adapter's page titles, so the adapter must be set on the
        // pager first.
        tabLayout.setupWithViewPager(viewPager);
        // Styles the tabs with the same label list and the white and white_overlay_75 colours.
        TabLayoutHelper.setSizedColorTabs(tabLayout, Arrays.asList(tabStrings), false, R.color.white, R.color.white_overlay_75);
        // Added after setupWithViewPager, so the tracker sees tab changes made both by tapping and
        // by swiping the pager.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

    }


    /**
     * Bound by the generated binder, which forwards the debounced clicks of these three views
     * here.
     */
    @OnClick({R.id.iv_sign, R.id.iv_icon, R.id.tv_follow})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_follow:
                if (!FollowUtils.isFollowing(mHZUserInfo)) {
                    userOperationViewModel.followPhotoUser(mHZUserInfo.uid, fromAna);
                } else {
                    userOperationViewModel.unFollowPhotoUser(mHZUserInfo.uid, fromAna);
                }
                break;
            case R.id.iv_sign:
                // The sign image opens the sign URL as a web page.
                Router.toWebPage(getContext().getClass().getSimpleName(), ApiConstants.getSignUrl());
                break;
            case R.id.iv_icon:
                ServiceLocator.get(ActionTracker.class).clickShopIcon(mHZUserInfo.uid);
                // An avatar click is tracked first, then opens the shop home URL built from the
                // base URL, the uid and the ALLOW_JUMP suffix.
                Router.toWebPage(getActivity().getClass().getSimpleName(), ApiConstants.getShopHomeUrl() + mHZUserInfo.uid + MutiActionWebActivity.ALLOW_JUMP);
                break;
        }
    }

    /**
     * Supplies the three pages. FragmentPagerAdapter calls getItem only for a page that the child
     * fragment manager does not already hold.
     */
    public class PersonTabAdapter extends FragmentPagerAdapter {
        private String[] tabs;
        NewPersonalFragment homepageFragment;
        MallGoodsListFragment mallGoodsListFragment;
        PersonalFeedFragment personalFeedFragment;
        ShopInfoFragment shopInfoFragment;

        public PersonTabAdapter(FragmentManager fm, String[] tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:

                    // Page 0 is the personal home page for brand_type 1 or 4, and the shop info
                    // page for any other value.
                    if (mHZUserInfo.brand_type == 1 || mHZUserInfo.brand_type == 4) {
                        homepageFragment = NewPersonalFragment.newInstance(mHZUserInfo, null, fromAna);
                        fragment = homepageFragment;
                    } else {
                        shopInfoFragment = ShopInfoFragment.newInstance(mHZUserInfo.uid);
                        fragment = shopInfoFragment;
                    }
                    break;
                case 1:
                    // The goods list is filtered to this shop, with sorting turned on.
                    GoodsListEntryParams entry1 = new GoodsListEntryParams().setListType(1);
                    entry1.shop_id = mHZUserInfo.uid;
                    entry1.need_sort = 1;
                    mallGoodsListFragment = MallGoodsListFragment.newInstance(entry1, true);
                    fragment = mallGoodsListFragment;
                    break;
                case 2:
                    // The feed page is kept once it is made, so a repeat call returns the same
                    // instance, while pages 0 and 1 are built anew on each call.
                    if (personalFeedFragment == null) {
                        personalFeedFragment = PersonalFeedFragment.newInstance(mHZUserInfo.uid, mHZUserInfo, fromAna);
                    }
                    fragment = personalFeedFragment;
                    break;
            }
            return fragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The labels come from the array passed in, with indexes matching the switch above.
            return tabs[position];
        }

        @Override
        public int getCount() {
            // Fixed at three, matching both the label array and the getItem cases.
            return 3;
        }
    }


}
