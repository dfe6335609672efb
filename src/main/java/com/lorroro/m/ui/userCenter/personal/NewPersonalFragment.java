/*
 * Builds a user profile screen: a collapsing header in either a designer or a regular-user layout,
 * a four-tab content pager, a recommended-users strip, a floating banner, and, when hosted in the
 * home activity, a locked side drawer of feature entries. onCreate reads the user, keyword and
 * analytics source from the arguments. onViewCreated binds views, subscribes to the view models
 * and draws the first header from that user. Later profile data arrives through view-model
 * observers and is redrawn via setData. Follow and blacklist results change mHZUserInfo in place
 * and repaint the follow button. Header badges move with accelerometer readings, registered in
 * onResume when badges exist and unregistered in onPause.
 */
package com.lorroro.m.ui.userCenter.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.entity.ContentInfo;
import com.entity.DecorationDiaryBookInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ItemBannerInfo;
import com.entity.PersonalDotBean;
import com.entity.RelationShipInfo;
import com.entity.ShareInfoWithAna;
import com.entity.UploadPicInfo;
import com.facebook.drawee.generic.RoundingParams;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.app.cache.PersonalDotCache;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.m.R;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.DeepLinkRouter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feed.adapter.RecommentUsersAdapter;
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity;
import com.lorroro.m.ui.setting.SettingActivity;
import com.lorroro.m.ui.trade.mall.goodsList.PersonalGoodsListFragment;
import com.lorroro.m.ui.userCenter.bydesigner.UserCenterByDesignerProductionFragment;
import com.lorroro.m.ui.userCenter.designer.DesignerWaterFallFragment;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.ui.viewModel.RecommendUserViewModel;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.mobile.utils.WebUrls;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzHeaderUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import analysis.AnalysisReporter;

/**
 * The MeFragment superclass inflates the layout, which this class names through getFragmentLayout.
 * Every view field below stays null until initViewAndClick runs in onViewCreated, so no code that
 * touches a view may run before that point.
 */
public class NewPersonalFragment extends MeFragment {
    /**
     * Key for the profile's HZUserInfo, used both in the fragment arguments written by newInstance
     * and in the result intent read by changeUserInfo.
     */
    public static final String PARAM_USER_INFO = "user_info";
    AppBarLayout appbar;
    CollapsingToolbarLayout collapsingLayout;
    HhzImageView ivCover;
    HhzImageView mIvCover;

    HhzHeaderLayout header;
    HhzImageView mIvSign;
    View llNormalPersonDiv;

    BadegeView mBadegeFrameLayout;

    XTabLayout mTabLayout;
    ViewPager mViewPager;
    private PersonTabAdapter personTabAdapter;
    /**
     * Tab titles in pager order. checkTab maps an incoming keyword to an index in this array, and
     * PersonTabAdapter.getItem builds one fragment for each index 0 to 3, so this array and that
     * switch must stay aligned.
     */
    private String[] titles2 = {"主页", "动态", "收藏", "清单"};

    private SensorManager sensorManager;
    private Sensor defaultSensor;
    /**
     * Starts equal to tab in onCreate and is read by initGuideView, where positions 0 and 1 are
     * treated as the main pages.
     */
    private int currentPosition;
    TextView tvUserFans;
    View mRlAratar;
    HhzImageView mIvAratar;
    TextView mTvName;
    LinearLayout mLlDesigner;
    View mUserRecLine;
    View ivDesignerChat;
    TextView tvChatInfo;
    ConstraintLayout rlDiary;

    TextView tvDiaryDesc;
    TextView tvDiaryTitle;

    HhzImageView mIvbanner;
    View mIvCloseBanner;
    TextView mTvIntro;

    /**
     * The profile being shown. setData, changeUserInfo and the user-manager observer replace it,
     * and follow and blacklist results change it in place. Every render method reads it without a
     * null check.
     */
    private HZUserInfo mHZUserInfo;
    /**
     * Set to true once initHeadView adds emblem views. onResume starts the accelerometer listener
     * and the badge animation only when it is set.
     */
    private boolean isBadegeFrameShow;
    private int tab = -1;        //从外部跳转到个人主页选中的tab
    /**
     * Secondary tab index handed to the collection tab's fragment when that fragment is created.
     * Only setTabPosition writes it.
     */
    private int sub_tab;
    public static String EMPTY_VIEW_TOP = "empty_view_top";
    /**
     * Width and height in dp of each square emblem view added to the badge frame, converted to
     * pixels per context.
     */
    public static float BADEGE_WIHGT_DP = 50.0f;
    /**
     * True when the host is HomepageActivity. It switches pre_page to the tab value, turns on the
     * reloads in onResume, enables the feedback dot, and makes the title back action open the
     * drawer.
     */
    private boolean isFromTab;
    private boolean isMe = false;
    /**
     * Analytics source. onCreate replaces it with a clone of the argument value. Its act_from
     * seeds pre_page and the analytics object passed to the tab fragments.
     */
    private FromAnalysisInfo fromAna = new FromAnalysisInfo();
    /**
     * Page source passed to most navigation and routing calls from this screen. It is resolved
     * once in onCreate.
     */
    private String pre_page;
    private String keyword = "";
    View mFlHead;
    View mLlFollowedDiv;
    View mLlAttentDiv;
    View mLlLikeCollectDiv;
    RecyclerView rvRank;
    private PersonGloryAdapter rankAdapter;
    View mLlPersonIntroDiv;
    TextView mTvFollowed;
    TextView mTvAtten;
    TextView mTvLikecollect;
    TextView mTvArea;
    ImageView mIvSex;
    TextView mTvRoom;
    View mRlBanner;
    ImageView mTvMore;
    /**
     * Open or closed state of the recommended-users strip, flipped on each press of the more
     * button.
     */
    private boolean isUserRecOpen=false;
    RecyclerView mRvUserRec;
    LinearLayout mLlUserRec;
    TextView mUserRecTitle;
    TextView mUserTvGo;
    LinearLayout mLlPersonDiv;
    TextView mTvAttention;
    private UploadPicInfo uploadPicInfo;
    LinearLayout ll_designer_user_test;
    HHZLoadingView mLoadingView;
    TextView tvBadge;
    View badgeNotice;
    View vSettingNotice;
    View vFeedbackNotice;
    /**
     * Identify the float banner currently shown. When the user closes it, both are sent back
     * through closeFloatBanner.
     */
    private String banner_id;
    private String banner_position_type;

    private UserCenterViewModel userCenterViewModel;
    private UserManagerViewModel userManagerViewModel;
    private UserOperationViewModel userOperationViewModel;
    private RecommendUserViewModel recommendUserViewModel;
    private MergeDetailsViewModel mMergeDetailsViewModel;
    Toolbar mToolbar;
    DrawerLayout mDlBase;

    /**
     * onResume sets these back to true in the home tab host. callbackFeedback is the one passed
     * into the dot bean when the feedback dot is read.
     */
    boolean callbackFeedback = true;
    boolean callbackSetting = true;
    boolean callbackTopic = true;

    TextView tvDesignerName;
    TextView tvDesignerTitle;
    TextView tvDesignerBefollowed;

    TextView tvDesignerAttention;
    TextView tvDesignerLikeAndColloction;
    TextView tvDesignerArea;
    TextView tvDesignerFee;
    TextView tvDesignerBeGoodAt;

    View llDesignerTagDiv;
    View llDesignerPersonDiv;
    View llDesignerAttentionDiv;
    View llDesignerSettingDiv;

    View rlDesignerTitleDiv;
    View llDesignerYearRecommend;
    TextView tvDesignerYearRecommendTitle;
    LinearLayout llDesignerWorkFlow;
    View flChat;
    Flow2Layout flDesignerCardTag;
    TextView tvDesignerBeGoodAtText;

    private RecommentUsersAdapter userRecAdapter;
    /**
     * Backing list owned by this fragment and given to userRecAdapter at construction. Observers
     * refill or edit it in place and then notify the adapter, so the reference must not be
     * replaced.
     */
    private ArrayList<HZUserInfo> recommendUserList = new ArrayList<>();

    private HomePageViewModel homePageViewModel;

    private NoCatchViewModel noCatchViewModel;

    public NewPersonalFragment() {
    }

    /**
     * Packs the profile, keyword and analytics source into the arguments that onCreate reads back.
     * A keyword equal to one of titles2 preselects that tab; any other value selects the first
     * tab.
     */
    public static NewPersonalFragment newInstance(HZUserInfo userInfo, String keyword, FromAnalysisInfo fromAna) {
        NewPersonalFragment fragment = new NewPersonalFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PARAM_USER_INFO, userInfo);
        arguments.putParcelable("fromAna", fromAna);
        arguments.putString("keyword", keyword);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Handles the extra operation items of the share sheet. Each item's tag holds the drawable id
     * it was built from, so the switch compares drawable ids, not view ids. Both actions redirect
     * to login and stop when the user is not signed in.
     */
    View.OnClickListener onOtherOperationClickListener = v -> {
                int resId = (int) v.getTag(R.id.tag_item);
                switch (resId) {
                    case R.drawable.ic_share_blacklist:
                        if (RouteNavigator.goLoginIfNeeded()) {
                            return;
                        }
                        // An is_ban of 1 means the user is already blacklisted, so this item lifts
                        // the ban at once. Otherwise a confirmation dialog comes before the
                        // blacklist request.
                        if (mHZUserInfo.is_ban == 1) {
                            userOperationViewModel.cancleUserBlack(mHZUserInfo.uid);
                        } else {
                            pullBlackDialog(mHZUserInfo.uid, v.getContext());
                        }
                        break;
                    case R.drawable.ic_share_report:
                        if (RouteNavigator.goLoginIfNeeded()) {
                            return;
                        }
                        RouteNavigator.toReport(pre_page, "uid:" + mHZUserInfo.uid, "", false);
                        break;
                }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mHZUserInfo = getArguments().getParcelable(PARAM_USER_INFO);
            if (mHZUserInfo == null) return;
            // isMe chooses between the owner's view (settings entries, no follow button) and a
            // visitor's view across the whole header.
            isMe = HHZAccountKitKt.isCurrentUser(mHZUserInfo.uid);
            // keyword starts as an empty string, so the argument is always read here, with the
            // first tab title as the default.
            if (keyword.isEmpty()) {
                keyword = getArguments().getString("keyword", "主页");
            }
            // Example: a keyword equal to the third title gives 2. An empty or unmatched keyword
            // gives 0.
            tab = checkTab(keyword);
            if (tab == -1) {
                tab = getArguments().getInt("tab", 0);
            }
            currentPosition = tab;
            if (getActivity() instanceof HomepageActivity) {
                isFromTab = true;
            }
            // A missing key gives a fresh object. A key that is present but null makes clone
            // throw, and the catch also falls back to a fresh object, so fromAna is non-null after
            // this block.
            try {
                if (getArguments().containsKey("fromAna")) {
                    fromAna = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
                } else {
                    fromAna = new FromAnalysisInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
                fromAna = new FromAnalysisInfo();
            }
        }
        // When the analytics source has no act_from, the page source falls back to a value that
        // tells the home tab host apart from a standalone profile.
        pre_page = fromAna.act_from;
        if (TextUtils.isEmpty(pre_page)) {
            if (isFromTab) {
                pre_page = "tab5";
            } else {
                pre_page = "userDetail";
            }
        }
        // Accelerometer handles used later by registerListener and unregisterListener. onDestroy
        // clears them.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        bindViewModel();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sensor listener and badge animation start only after emblems were added, while
        // onPause stops both every time.
        if (isBadegeFrameShow) {
            registerListener();
            mBadegeFrameLayout.getBadege().resume();
        }
        noCatchViewModel.getFloatBanner(mHZUserInfo.uid);
        if (isFromTab) {
            userCenterViewModel.loadUserCenter(mHZUserInfo.uid);
            userManagerViewModel.getLoadUserDot();
            callbackTopic = true;
            callbackSetting = true;
            callbackFeedback = true;
        }
    }

    /**
     * Binds the view fields and sends clicks on each listed view to onClick, which dispatches on
     * view id. A view added here needs a matching case in onClick, or its click falls into the
     * empty default branch.
     */
    private void initViewAndClick(View view) {
        mDlBase = view.findViewById(R.id.dl_base);
        collapsingLayout = view.findViewById(R.id.collapsing_layout);
        appbar = view.findViewById(R.id.appbar);
        mTabLayout = view.findViewById(R.id.tabLayout);
        header = view.findViewById(R.id.header);
        vSettingNotice = view.findViewById(R.id.v_setting_notice);
        vFeedbackNotice = view.findViewById(R.id.v_feedback_notice);
        mViewPager = view.findViewById(R.id.viewPager);
        mLoadingView = view.findViewById(R.id.loadingView);
        mToolbar = view.findViewById(R.id.toolbar);
        mTvName = view.findViewById(R.id.tvName);
        mFlHead = view.findViewById(R.id.fl_head);
        mIvCover = view.findViewById(R.id.iv_bg);
        mBadegeFrameLayout = view.findViewById(R.id.badegeView);
        mIvSign = view.findViewById(R.id.iv_sign);
        tvBadge = view.findViewById(R.id.tvBadge);
        badgeNotice = view.findViewById(R.id.badgeNotice);
        mLlPersonIntroDiv = view.findViewById(R.id.ll_person_intro_div);
        mTvArea = view.findViewById(R.id.tv_area);
        mIvSex = view.findViewById(R.id.iv_sex);
        mTvRoom = view.findViewById(R.id.tv_room);
        mTvIntro = view.findViewById(R.id.tv_intro);
        tvUserFans = view.findViewById(R.id.tvUserFans);
        rvRank = view.findViewById(R.id.rvRank);
        mRlAratar = view.findViewById(R.id.rl_avatar);
        mIvAratar = view.findViewById(R.id.iv_avatar);
        mTvAtten = view.findViewById(R.id.tv_attent);
        mTvFollowed = view.findViewById(R.id.tv_followed);
        mTvLikecollect = view.findViewById(R.id.tv_likecollect);
        mLlPersonDiv = view.findViewById(R.id.ll_person_div);
        mTvAttention = view.findViewById(R.id.tv_attention);
        mTvMore = view.findViewById(R.id.iv_more);
        mLlDesigner = view.findViewById(R.id.ll_designer);

        mLlAttentDiv = view.findViewById(R.id.ll_attent_div);
        mLlFollowedDiv = view.findViewById(R.id.ll_followed_div);
        mLlLikeCollectDiv = view.findViewById(R.id.ll_likecollect_div);
        ll_designer_user_test = view.findViewById(R.id.ll_designer_user_test);
        tvChatInfo = view.findViewById(R.id.tvChatInfo);
        flChat = view.findViewById(R.id.flChat);

        rlDiary = view.findViewById(R.id.rlDiary);
        ivCover = view.findViewById(R.id.ivCover);
        tvDiaryTitle = view.findViewById(R.id.tvTitle);
        tvDiaryDesc = view.findViewById(R.id.tvDesc);

        mLlUserRec =  view.findViewById(R.id.lin_rolling_lantern);
        mUserRecTitle = view.findViewById(R.id.title);
        mUserTvGo = view.findViewById(R.id.tvGo);
        mRvUserRec = view.findViewById(R.id.rolling_lantern);
        mUserRecLine = view.findViewById(R.id.tv_line);

        mRlBanner =  view.findViewById(R.id.rlBanner);
        mIvbanner = view.findViewById(R.id.ivbanner);
        mIvCloseBanner = view.findViewById(R.id.ivCloseBanner);

        llDesignerAttentionDiv = view.findViewById(R.id.llDesignerAttentionDiv);
        llDesignerSettingDiv = view.findViewById(R.id.llDesignerSettingDiv);

        rlDesignerTitleDiv = view.findViewById(R.id.rlDesignerTitleDiv);
        llDesignerYearRecommend = view.findViewById(R.id.llDesignerYearRecommend);
        tvDesignerBefollowed = view.findViewById(R.id.tvDesignerBefollowed);
        tvDesignerLikeAndColloction = view.findViewById(R.id.tvDesignerLikeAndColloction);
        tvDesignerAttention = view.findViewById(R.id.tvDesignerAttention);
        ivDesignerChat=view.findViewById(R.id.ivDesignerChat);

        tvDesignerName = view.findViewById(R.id.tvDesignerName);
        tvDesignerTitle = view.findViewById(R.id.tvDesignerTitle);
        tvDesignerYearRecommendTitle = view.findViewById(R.id.tvDesignerYearRecommendTitle);

        llNormalPersonDiv = view.findViewById(R.id.llNormalPersonDiv);
        llDesignerPersonDiv = view.findViewById(R.id.llDesignerPersonDiv);

        llDesignerTagDiv = view.findViewById(R.id.llDesignerTagDiv);
        tvDesignerArea = view.findViewById(R.id.tvDesignerArea);
        tvDesignerFee = view.findViewById(R.id.tvDesignerFee);
        tvDesignerBeGoodAt = view.findViewById(R.id.tvDesignerBeGoodAt);
        tvDesignerBeGoodAtText = view.findViewById(R.id.tvDesignerBeGoodAtText);
        flDesignerCardTag = view.findViewById(R.id.flDesignerCardTag);
        llDesignerWorkFlow = view.findViewById(R.id.llDesignerWorkFlow);

        view.findViewById(R.id.llDecorateDiary).setOnClickListener(this::onClick);
        view.findViewById(R.id.llDecorateTask).setOnClickListener(this::onClick);
        view.findViewById(R.id.llHhzCourse).setOnClickListener(this::onClick);
        view.findViewById(R.id.llDesignerBefollowed).setOnClickListener(this::onClick);
        view.findViewById(R.id.llDesignerLikeAndColloction).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvDesignerAttention).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivDesignerChat).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivDesignerSetting).setOnClickListener(this::onClick);

        view.findViewById(R.id.ll_followed_div).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_attent_div).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_attention).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_more).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_avatar).setOnClickListener(this::onClick);
        view.findViewById(R.id.flChat).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_intro).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_sign).setOnClickListener(this::onClick);
        view.findViewById(R.id.llScan).setOnClickListener(this::onClick);
        view.findViewById(R.id.llPublishBlank).setOnClickListener(this::onClick);
        view.findViewById(R.id.llHistory).setOnClickListener(this::onClick);
        view.findViewById(R.id.llComment).setOnClickListener(this::onClick);
        view.findViewById(R.id.llDecorationInfo).setOnClickListener(this::onClick);
        view.findViewById(R.id.llGuide).setOnClickListener(this::onClick);
        view.findViewById(R.id.llDesigner).setOnClickListener(this::onClick);
        view.findViewById(R.id.llFeedback).setOnClickListener(this::onClick);
        view.findViewById(R.id.llSetting).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvSearch).setOnClickListener(this::onClick);
        view.findViewById(R.id.llLike).setOnClickListener(this::onClick);
        view.findViewById(R.id.rlDesignerCard).setOnClickListener(this::onClick);

        view.findViewById(R.id.tvBadge).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvDesignerTitle).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvDesignerSetting).setOnClickListener(this::onClick);
    }

    /**
     * Installs the toolbar as the activity's action bar, which requires an AppCompatActivity host.
     * It hides the collapsing title by giving both the collapsed and expanded states a transparent
     * text style.
     */
    private void initLayout() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        collapsingLayout.setTitle("");
        collapsingLayout.setCollapsedTitleTextAppearance(R.style.BarTransparentTheme);
        collapsingLayout.setExpandedTitleTextAppearance(R.style.BarTransparentTheme);

        header.setTopViewHeight(true);
        // Badges animate only while part of the header is visible. With a total scroll range of
        // 400 px, an offset of -300 keeps them running and -400 (fully collapsed) pauses them. The
        // title bar is restyled on every offset change.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mBadegeFrameLayout != null) {
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    mBadegeFrameLayout.getBadege().resume();
                } else {
                    mBadegeFrameLayout.getBadege().pause();
                }
            }
            HhzHeaderUtils.updateTitleBarOnScroll(header, mHZUserInfo, isMe, isFromTab, Math.abs(verticalOffset), appBarLayout.getTotalScrollRange());
        });

        // The drawer starts locked closed, so it cannot be swiped open. The title bar's back
        // action in the home tab host opens it programmatically.
        mDlBase.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlBase.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(@NonNull View view, float v) {
                    }

                    @Override
                    public void onDrawerOpened(@NonNull View view) {

                    }

                    @Override
                    public void onDrawerClosed(@NonNull View view) {
                    }

                    @Override
                    public void onDrawerStateChanged(int state) {

                    }
                }
        );
    }

    /**
     * Renders the header parts both layouts share (emblems, cover, avatar and certification icon),
     * then hands off to the designer or regular-user branch. It runs again on every setData and
     * changeUserInfo, so each part either overwrites its old state or, for emblems, guards against
     * being added twice.
     */
    private void initHeadView() {
        // Emblem views are added only while the frame has no children, so later refreshes do not
        // stack duplicates.
        if (mBadegeFrameLayout.getChildCount() == 0) {
            if (mHZUserInfo.emblem != null && mHZUserInfo.emblem.size() > 0) {
                FrameLayout.LayoutParams layoutParamss = new FrameLayout.LayoutParams(DisplayUtils.dipToPx(mBadegeFrameLayout.getContext(), BADEGE_WIHGT_DP), DisplayUtils.dipToPx(mBadegeFrameLayout.getContext(), BADEGE_WIHGT_DP));
                layoutParamss.gravity = Gravity.CENTER;
                // Emblems with no round logo URL are skipped. One shared LayoutParams sizes each
                // view to a centred BADEGE_WIHGT_DP square.
                for (int i = 0; i < mHZUserInfo.emblem.size(); i++) {
                    String emblem = mHZUserInfo.emblem.get(i).round_logo;
                    if (!TextUtils.isEmpty(emblem)) {
                        HhzImageView hhzImageView = new HhzImageView(mBadegeFrameLayout.getContext());
                        BaseHhzImageLoader.loadImage(hhzImageView, emblem);
                        hhzImageView.setTag(R.id.tag_body_circle, true);
                        mBadegeFrameLayout.addView(hhzImageView, layoutParamss);
                    }
                }
                isBadegeFrameShow = true;
            }
        }

        //背景图
        BaseHhzImageLoader.fetchBitmap(getActivity(), mHZUserInfo.cover_img, new BaseHhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFailed() {
                if (getActivity() != null && !getActivity().isFinishing() && mIvCover != null) {
                    mIvCover.setImageResource(R.mipmap.def_big_bg);
                    collapsingLayout.setContentScrimColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                if (getActivity() != null && !getActivity().isFinishing() && mIvCover != null) {
                    mIvCover.setImageBitmap(bitmap);
                    mIvCover.setPadding(0, 0, 0, 0);
                    collapsingLayout.setContentScrimColor(getResources().getColor(R.color.white));
                }
            }
        });

        //头像
        BaseHhzImageLoader.loadImageSized(mIvAratar, mHZUserInfo.big_avatar, 92, 92);

        //设置认证标志图标
        mIvSign.setVisibility(View.VISIBLE);
        // Certification icon order of precedence: type 3 and type 5 come first, then an
        // uncertified designer, then an adorn logo from the server, then type 2 and type 6
        // (certified or not). Any other user has the icon hidden.
        if ("3".equals(mHZUserInfo.type)) {
            mIvSign.setImageResource(R.mipmap.ich_user_auth_complete);
        } else if ("5".equals(mHZUserInfo.type)) {
            mIvSign.setImageResource(R.mipmap.ich_organizational_auth_complete);
        } else if (HZUserInfo.isUncertifiedDesigner(mHZUserInfo)) {
            mIvSign.setImageResource(R.mipmap.ich_uncertified_designer_completed);
        } else {
            if (mHZUserInfo.emblem_adorn != null && !TextUtils.isEmpty(mHZUserInfo.emblem_adorn.logo_prefix)) {
                BaseHhzImageLoader.loadImage(mIvSign, mHZUserInfo.emblem_adorn.logo_prefix);
            } else if ("2".equals(mHZUserInfo.type)) {
                mIvSign.setImageResource(R.mipmap.ich_personal_center_designer);
            } else if ("6".equals(mHZUserInfo.type)) {
                int res = R.mipmap.ich_personal_center_designer_company;
                if (!HZUserInfo.isCertifiedDesignerCompany(mHZUserInfo)) {
                    res = R.mipmap.ich_uncertified_designer_company;

                }
                mIvSign.setImageResource(res);
            } else {
                mIvSign.setVisibility(View.GONE);
            }
        }

        // Designers, including designer companies, get the designer header and everyone else gets
        // the regular one. The two branches show and hide the same containers in opposite
        // directions.
        if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo)) {
            initDesignerHead();
        } else {
            initNormalPersonHead();
        }
    }

    /**
     * Fills the designer header. Likes and favorites appear as one sum, so 120 likes and 30
     * favorites show 150. The owner sees the settings entry in place of the follow button.
     */
    private void initDesignerHead() {
        mLlPersonDiv.setVisibility(View.INVISIBLE);
        rlDesignerTitleDiv.setVisibility(View.VISIBLE);

        tvDesignerName.setText(mHZUserInfo.nick);
        tvDesignerTitle.setText(mHZUserInfo.identity_name);
        if (mHZUserInfo.counter != null) {
            InitViewStatusUtil.initNum(tvDesignerBefollowed, mHZUserInfo.counter.fans);
            InitViewStatusUtil.initNum(tvDesignerLikeAndColloction, mHZUserInfo.counter.beliked + mHZUserInfo.counter.befavorited);
        }

        if (isMe) {
            llDesignerAttentionDiv.setVisibility(View.INVISIBLE);
            llDesignerSettingDiv.setVisibility(View.VISIBLE);
        } else {
            llDesignerAttentionDiv.setVisibility(View.VISIBLE);
            llDesignerSettingDiv.setVisibility(View.INVISIBLE);
            changeUserAttention(mHZUserInfo.is_follow_new);
        }
        llNormalPersonDiv.setVisibility(View.GONE);
        llDesignerPersonDiv.setVisibility(View.VISIBLE);

        tvDesignerArea.setText(mHZUserInfo.service_area);
        // The fee appears as min-max followed by a per-square-metre unit, so 200 and 600 give
        // 200-600 and the unit.
        tvDesignerFee.setText(mHZUserInfo.min_price + "-" + mHZUserInfo.max_price + "元/㎡");
        // Every tag, including the last, is followed by two spaces. With no tags, both the value
        // and its label are hidden.
        if (mHZUserInfo.designer_tag != null && mHZUserInfo.designer_tag.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String s :
                    mHZUserInfo.designer_tag) {
                sb.append(s).append("  ");
            }
            tvDesignerBeGoodAt.setText(sb.toString());
        } else {
            tvDesignerBeGoodAt.setVisibility(View.GONE);
            tvDesignerBeGoodAtText.setVisibility(View.GONE);
        }
        FlowTagViews.addServiceSpots(mHZUserInfo, flDesignerCardTag.getContext(), flDesignerCardTag);
        initDesignerWorkFlowView();
    }

    /**
     * Builds the service-flow row, where each step is an equal-weight item with a small triangle
     * between neighbours. Three steps give five children: step, arrow, step, arrow, step. Only the
     * last title takes the main blue colour. The container is cleared first because this runs on
     * every header refresh.
     */
    private void initDesignerWorkFlowView() {
        if (mHZUserInfo.service_flow == null || mHZUserInfo.service_flow.size() <= 0) {
            llDesignerWorkFlow.setVisibility(View.GONE);
            return;
        }
        llDesignerWorkFlow.setVisibility(View.VISIBLE);
        llDesignerWorkFlow.removeAllViews();
        for (int i = 0; i < mHZUserInfo.service_flow.size(); i++) {
            HZUserInfo.Common common = mHZUserInfo.service_flow.get(i);
            View view = LayoutInflater.from(llDesignerWorkFlow.getContext()).inflate(R.layout.view_person_desiger_head_workflow, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            HhzImageView ivIcon = view.findViewById(R.id.ivIcon);
            tvTitle.setText(common.name);
            BaseHhzImageLoader.loadImage(ivIcon, common.icon);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            view.setLayoutParams(params);
            llDesignerWorkFlow.addView(view);
            if (i == mHZUserInfo.service_flow.size() - 1) {
                tvTitle.setTextColor(llDesignerWorkFlow.getContext().getResources().getColor(R.color.main_blue_color));
            } else {
                View vRight = new View(llDesignerWorkFlow.getContext());
                vRight.setBackgroundResource(R.drawable.bg_gray_triangle_right);
                // The arrow is 4 by 6 dp with an 8 dp top margin, all multiples of the pixel size
                // of 1 dp.
                int pix = DisplayUtils.dipToPx(llDesignerWorkFlow.getContext(), 1);
                LinearLayout.LayoutParams vRightParams = new LinearLayout.LayoutParams(pix * 4, pix * 6);
                vRightParams.setMargins(0, pix * 8, 0, 0);
                vRight.setLayoutParams(vRightParams);
                llDesignerWorkFlow.addView(vRight);
            }
        }
    }

    /**
     * Maps the follow state code to the look of the button. 1 or 11 means following, 2 or 12 means
     * mutual, and any other value means not following. The designer header and the regular header
     * have separate buttons, chosen by user type. For a regular user not yet followed,
     * is_followed_me of 1 switches the label to the follow-back text. It ends by rebuilding the
     * title bar so the bar matches the new state.
     */
    private void changeUserAttention(int is_follow) {
        if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo)) {
            switch (is_follow) {
                case 1:
                case 11:
                    tvDesignerAttention.setText(R.string.attention_n);
                    tvDesignerAttention.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_gray);
                    tvDesignerAttention.setTextColor(getResources().getColor(R.color.new_dec_color));
                    tvDesignerAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 2:
                case 12:
                    tvDesignerAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvDesignerAttention.setText(R.string.attention_mutual);
                    tvDesignerAttention.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_gray);
                    tvDesignerAttention.setTextColor(getResources().getColor(R.color.new_dec_color));
                    break;
                default:
                    tvDesignerAttention.setText(R.string.attention);
                    tvDesignerAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDesignerAttention.setBackgroundResource(R.drawable.bg_blue_corner_90);
                    tvDesignerAttention.setTextColor(getResources().getColor(R.color.white));
                    break;
            }
        } else {
            switch (is_follow) {
                case 1:
                case 11:
                    mTvAttention.setText(R.string.attention_n);
                    mTvAttention.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_gray);
                    mTvAttention.setTextColor(getResources().getColor(R.color.new_dec_color));
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 2:
                case 12:
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvAttention.setText(R.string.attention_mutual);
                    mTvAttention.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_gray);
                    mTvAttention.setTextColor(getResources().getColor(R.color.new_dec_color));
                    break;
                default:
                    mTvAttention.setText(mHZUserInfo.is_followed_me == 1 ? R.string.back_of_attention : R.string.attention);
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvAttention.setBackgroundResource(R.drawable.bg_blue_corner_90);
                    mTvAttention.setTextColor(getResources().getColor(R.color.white));
                    break;
            }
        }
        initToolBar();
    }

    /**
     * Fills the regular-user header from mHZUserInfo. Each optional piece hides its view when its
     * data is empty.
     */
    private void initNormalPersonHead() {
        llNormalPersonDiv.setVisibility(View.VISIBLE);
        rlDesignerTitleDiv.setVisibility(View.INVISIBLE);
        llDesignerPersonDiv.setVisibility(View.GONE);
        if (isMe) {
            mLlPersonDiv.setVisibility(View.INVISIBLE);
        } else {
            mLlPersonDiv.setVisibility(View.VISIBLE);
            changeUserAttention(mHZUserInfo.is_follow_new);
        }

        mTvName.setText(mHZUserInfo.nick);

        // Gender 1 and 2 each pick an icon, and any other value hides it. The next check also
        // hides it for users who hide their counters and for designer companies.
        if ("1".equals(mHZUserInfo.gender)) {
            mIvSex.setImageResource(R.mipmap.ich_sex_male);
        } else if ("2".equals(mHZUserInfo.gender)) {
            mIvSex.setImageResource(R.mipmap.ich_sex_famale);
        } else {
            mIvSex.setVisibility(View.GONE);
        }
        if ("1".equals(mHZUserInfo.not_show_fans_counter) || HZUserInfo.isDesignerCompany(mHZUserInfo)) {
            mIvSex.setVisibility(View.GONE);
        }

        // House type and size form one line. A type and a size give the type, a space and the
        // size; a size alone gives just the size; neither hides the view.
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(mHZUserInfo.house_type)) {
            stringBuilder.append(mHZUserInfo.house_type).append(" ");
        }

        if (!TextUtils.isEmpty(mHZUserInfo.house_size)) {
            stringBuilder.append(mHZUserInfo.house_size);
        }
        if (TextUtils.isEmpty(mHZUserInfo.area_code)) {
            mTvArea.setVisibility(View.GONE);
        } else {
            // The area text comes from a callback that turns the area code into province and city
            // names. The view is made visible only inside that callback.
            HHZAreaKit.INSTANCE.getProvinceAndCityNameByCode(mHZUserInfo.area_code, true, true, ((province, city) -> {
                mTvArea.setVisibility(View.VISIBLE);
                mTvArea.setText(province + " " + city);
                return null;
            }));
        }
        if (stringBuilder.toString().length() != 0) {
            mTvRoom.setText(stringBuilder.toString());
        } else {
            mTvRoom.setVisibility(View.GONE);
        }

        // The whole intro row is hidden only when the sex, area and room views are all hidden at
        // this point.
        if (mIvSex.getVisibility() == View.GONE
                && mTvArea.getVisibility() == View.GONE
                && mTvRoom.getVisibility() == View.GONE) {
            mLlPersonIntroDiv.setVisibility(View.GONE);
        }

        // Personal (type 3) and organisation (type 5) users get a certified prefix before their
        // profile text. Newlines are stripped in every variant, so the intro carries no line
        // breaks.
        if ("3".equals(mHZUserInfo.type)) {//个人
            if (!TextUtils.isEmpty(mHZUserInfo.profile)) {
                String profile = "";
                if (!TextUtils.isEmpty(mHZUserInfo.profile)) {
                    profile = mHZUserInfo.profile.replaceAll("\n", "");
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已认证-  " + profile);
                mTvIntro.setText(spannableStringBuilder);
            }

        } else if ("5".equals(mHZUserInfo.type) && !TextUtils.isEmpty(mHZUserInfo.profile)) {//机构
            mTvIntro.setText("已认证-" + mHZUserInfo.profile.replaceAll("\n", ""));
        } else {
            mTvIntro.setText(!TextUtils.isEmpty(mHZUserInfo.profile) ? mHZUserInfo.profile.replaceAll("\n", "") : "");
        }

        // An intro that is empty or only whitespace hides the view, so an empty profile leaves no
        // gap.
        if (mTvIntro.getText().toString().trim().isEmpty()) {
            mTvIntro.setVisibility(View.GONE);
        }

        // Mutual friends are joined with full-width commas and then followed by a suffix. If the
        // joined names exceed 24 characters, only the first nick is kept. For example, three
        // 10-character nicks join to 32 characters, so the text falls back to the first name.
        if (mHZUserInfo.mutual_friend != null && !mHZUserInfo.mutual_friend.isEmpty()) {
            tvUserFans.setVisibility(View.VISIBLE);
            StringBuilder friend = new StringBuilder();
            for (int i = 0; i < mHZUserInfo.mutual_friend.size(); i++) {
                if (friend.toString().trim().length() > 0) {
                    friend.append("，");
                }
                friend.append(mHZUserInfo.mutual_friend.get(i).nick);
            }
            if (friend.length() > 24) {
                friend.delete(0, friend.length());
                friend.append(mHZUserInfo.mutual_friend.get(0).nick);
            }
            tvUserFans.setText((friend.append(" 也关注了ta")).toString().trim());
        } else {
            tvUserFans.setVisibility(View.GONE);
        }

        if (mHZUserInfo.counter != null) {
            InitViewStatusUtil.initNum(mTvFollowed, mHZUserInfo.counter.fans);
            InitViewStatusUtil.initNum(mTvAtten, mHZUserInfo.counter.follow);
            InitViewStatusUtil.initNum(mTvLikecollect, mHZUserInfo.counter.beliked + mHZUserInfo.counter.befavorited);
        }

        // Users who hide their counters lose all three counter blocks (fans, follows and likes),
        // not only the fan count.
        if ("1".equals(mHZUserInfo.not_show_fans_counter)) {
            mLlFollowedDiv.setVisibility(View.GONE);
            mLlAttentDiv.setVisibility(View.GONE);
            mLlLikeCollectDiv.setVisibility(View.GONE);
        }
        if (mHZUserInfo.glory_tag_list != null && mHZUserInfo.glory_tag_list.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvRank.setLayoutManager(linearLayoutManager);
            rankAdapter = new PersonGloryAdapter(getContext(), mHZUserInfo.glory_tag_list);
            rvRank.setAdapter(rankAdapter);
        }

        // The badge count shows for ordinary or V-authenticated users and for types 5 and 4. An
        // has_new_totem of 1 shows the dot; otherwise the dot is INVISIBLE, which keeps its space
        // in the layout.
        if (HZUserInfo.isOrdinaryOrVAUTHENTICATE(mHZUserInfo)
                || TextUtils.equals("5", mHZUserInfo.type)
                || TextUtils.equals("4", mHZUserInfo.type)) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(mHZUserInfo.obtained_totem_num + "徽章");
            //小原点
            if (mHZUserInfo.has_new_totem == 1) {
                badgeNotice.setVisibility(View.VISIBLE);
            } else {
                badgeNotice.setVisibility(View.INVISIBLE);
            }
        } else {
            tvBadge.setVisibility(View.GONE);
        }
        // The diary card shows only when there is at least one diary entry. The info object is
        // stored as the card's tag so the click listener can read the book id and stat sign.
        if (mHZUserInfo.diary_book_info != null
                && (mHZUserInfo.diary_book_info.getDec_diarybook_info() != null
                && mHZUserInfo.diary_book_info.getDec_diarybook_info().getNum() > 0)) {
            AnalysisReporter.reportViewClick(mHZUserInfo.diary_book_info.getStatSign(), rlDiary);
            rlDiary.setTag(R.id.tag_item, mHZUserInfo.diary_book_info);
            // RoundingParams takes radii in the order top-left, top-right, bottom-right,
            // bottom-left, so the cover gets 2 dp corners on the left and 8 dp corners on the
            // right.
            RoundingParams params = new RoundingParams();
            params.setCornersRadii(DisplayUtils.dipToPxSystem(2), DisplayUtils.dipToPxSystem(8), DisplayUtils.dipToPxSystem(8), DisplayUtils.dipToPxSystem(2));
            ivCover.getHierarchy().setRoundingParams(params);
            if (mHZUserInfo.diary_book_info.getDec_diarybook_info().getCoverImg() != null) {
                if (mHZUserInfo.diary_book_info.getDec_diarybook_info().getCoverImg().size() > 0) {
                    BaseHhzImageLoader.loadImage(ivCover, mHZUserInfo.diary_book_info.getDec_diarybook_info().getCoverImg().get(0));
                }
            }
            tvDiaryTitle.setText(mHZUserInfo.diary_book_info.getDec_diarybook_info().getDiaryBookName());
            // Example: 5 entries and a last stage name give the count with its diary suffix and
            // separator, then the updated-to text with the stage name.
            StringBuffer sb = new StringBuffer();
            if (mHZUserInfo.diary_book_info.getDec_diarybook_info().getNum() > 0) {
                sb.append(mHZUserInfo.diary_book_info.getDec_diarybook_info().getNum());
                sb.append("篇日记｜");
            }

            if (!TextUtils.isEmpty(mHZUserInfo.diary_book_info.getDec_diarybook_info().getLastStageName())) {
                sb.append("已更新至" + mHZUserInfo.diary_book_info.getDec_diarybook_info().getLastStageName());
            }
            tvDiaryDesc.setText(sb.toString());
            rlDiary.setVisibility(View.VISIBLE);
        } else {
            rlDiary.setVisibility(View.GONE);
        }
        // The listener reads the tag at click time, so it uses the book stored by the most recent
        // render that showed the card.
        rlDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Object obj = v.getTag(R.id.tag_item);
                if (obj != null) {
                    DecorationDiaryBookInfo decorationDiaryBookInfo = (DecorationDiaryBookInfo) obj;
                    RouteNavigator.toDecorateDiaryDetail(decorationDiaryBookInfo.getDec_diarybook_info().getDiaryBookId(), "", decorationDiaryBookInfo.getStatSign(), pre_page);

                }
            }
        });
    }

    /**
     * Rebinds the shared title bar to the current user and wires its actions. It runs whenever
     * mHZUserInfo or the follow state changes, and the callbacks read fields at click time.
     */
    private void initToolBar() {
        HhzHeaderUtils.bindUserTitleHeader(header, mHZUserInfo, isMe, isFromTab, new HhzHeaderUtils.OnPhotoDetailListener() {
            @Override
            public void onBack(View v) {
                // In the home tab there is no screen to return to, so back opens the side drawer.
                // Elsewhere it defers to the activity.
                if (isFromTab) {
                    mDlBase.openDrawer(Gravity.LEFT);
                } else {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onPhotoUserAction(View v) {
                // Starts a chat session with the profile user. The loading view shows on start and
                // is cleared on every end state: error, failed user check or navigation.
                new IMTalkHelper(getActivity(), mHZUserInfo, new IMTalkHelper.IMTalkStatusListener() {
                    @Override
                    public void onStart() {
                        mLoadingView.showLoading();
                    }

                    @Override
                    public void onError(String err) {
                        mLoadingView.loadingComplete();
                    }

                    @Override
                    public void onUserCheckFailed(IMUserCheckInfo checkInfo) {
                        mLoadingView.loadingComplete();
                    }

                    @Override
                    public void onJumped() {
                        mLoadingView.loadingComplete();
                    }
                }).start();
            }

            @Override
            public void onPhotoShareAction(View v) {
                // Both operation icons are always passed, but labels are added only when the
                // profile belongs to someone else. The blacklist label flips with is_ban. Clicks
                // on these items land in onOtherOperationClickListener.
                if (mHZUserInfo != null) {
                    ArrayList<Integer> operationItemList = new ArrayList<>();
                    ArrayList<String> otherList = new ArrayList<>();
                    operationItemList.add(R.drawable.ic_share_blacklist);
                    operationItemList.add(R.drawable.ic_share_report);
                    if (!TextUtils.equals(mHZUserInfo.uid, HHZAccountKitKt.currentUserUid())) {
                        if (mHZUserInfo.is_ban == 0) {
                            otherList.add("加入黑名单");
                        } else {
                            otherList.add("解除黑名单");
                        }
                        otherList.add("举报");
                    }

                    ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                    shareInfoWithAna.event = "userdetail_tops_share";
                    shareInfoWithAna.type = "user";
                    shareInfoWithAna.value = mHZUserInfo.uid;
                    shareInfoWithAna.shareInfo = mHZUserInfo.share_info;
                    shareInfoWithAna.fromAnalysisInfo = fromAna;

                    ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna, otherList, operationItemList);
                    dialog.setOnOperationClickListener(onOtherOperationClickListener);
                    dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
                }
            }

            @Override
            public void onPhotoTagAction(View v) {
            }
        });
    }

    /**
     * Creates the view models and observes them with the view lifecycle owner, so every observer
     * stops when the view is destroyed. Models obtained with this fragment as owner belong to this
     * profile alone. The ones obtained with the activity as owner are the same instances any other
     * fragment of that activity gets.
     */
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        userCenterViewModel = new ViewModelProvider(this).get(UserCenterViewModel.class);
        mMergeDetailsViewModel = new ViewModelProvider(this).get(MergeDetailsViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        recommendUserViewModel = new ViewModelProvider(this).get(RecommendUserViewModel.class);
        userManagerViewModel = new ViewModelProvider(getActivity()).get(UserManagerViewModel.class);
        noCatchViewModel = new ViewModelProvider(getActivity()).get(NoCatchViewModel.class);

        // Profile data pushed through the activity-scoped model replaces the user and redraws the
        // header and tab counters through setData.
        HhzBizExtKt.observeSafely(noCatchViewModel.userInfoLiveData, getViewLifecycleOwner(), userInfoApiModelData -> {
            setData(userInfoApiModelData.data);
            return null;
        }).onError(error -> {
            noCatchViewModel.postErrorTo(error, noCatchViewModel.infoErrorLiveData);
            return null;
        });

        homePageViewModel = new ViewModelProvider(getActivity()).get(HomePageViewModel.class);
        // An event whose first value is 1 makes every created tab fragment reload its content.
        homePageViewModel.getEventPair().observe(getViewLifecycleOwner(), eventBusWithData -> {
            if (eventBusWithData.getFirst().intValue() == 1) {
                refreshViewpager();
            }
        });

        homePageViewModel.getDefaultTab().observe(getViewLifecycleOwner(), tabStatus -> {
            if (tabStatus != null) {
                // The requested tab is recorded and selected once the pager exists. initViewpager has
                // already run by the time getTabPosition is called at the end of initView.
                setTabPosition(tabStatus.position, tabStatus.sub_position);
                if (personTabAdapter != null && tab >= 0 && tab < personTabAdapter.getCount()) {
                    mViewPager.setCurrentItem(tab);
                }
            }
        });

        userCenterViewModel.error.observe(getViewLifecycleOwner(), throwable -> {
            handleException(throwable);
        });

        userCenterViewModel.userInfo.observe(getViewLifecycleOwner(), model -> {
            setUserInfo(model);
        });
        // Dot data is cached for later reads, drawn as the feedback dot, and then a pending event
        // with code 8 is posted to the home view model.
        HhzBizExtKt.observeSafely(userManagerViewModel.userDot, getViewLifecycleOwner(), userInfoApiModelDotData -> {
            PersonalDotCache.getInstance().setPersonalInfoDot(userInfoApiModelDotData.data);
            initUserDotResponse(userInfoApiModelDotData.data, 0);
            homePageViewModel.getPendingPair().postValue(new Pair<>(8, null));
            return null;
        }).onError(throwable -> {
            return null;
        });
        // The banner response records its position type for the close request, then hands the list
        // to initFloatBanner.
        HhzBizExtKt.observeSafely(noCatchViewModel.bannerLiveData, getViewLifecycleOwner(), listApiModelData -> {
            ContentInfo res = listApiModelData.data;
            banner_position_type = res.position_type;
            ArrayList<ItemBannerInfo> banner_list = res.banner_list;
            initFloatBanner(banner_list);
            return null;
        }).onError(throwable -> {
            noCatchViewModel.postError(throwable);
            return null;
        });

        // A missing or empty list leaves the previous recommendations in place, because the list
        // is cleared only when new entries exist.
        HhzBizExtKt.observeSafely(recommendUserViewModel.userListLiveData, getViewLifecycleOwner(), listApiModelData -> {
            if (listApiModelData.list != null && listApiModelData.list.size() > 0) {
                recommendUserList.clear();
                recommendUserList.addAll(listApiModelData.list);
                userRecAdapter.notifyDataSetChanged();
            }
            return null;
        }).onError(throwable -> {
            mMergeDetailsViewModel.postErrorTo(throwable, mMergeDetailsViewModel.sumErrorLiveData);
            return null;
        });

        // One follow result serves both the recommended strip and the profile. The returned uid is
        // looked up among recommended users first, and a match updates that entry and refreshes
        // the strip. With no match, the result is taken as the profile's own: it gets the new
        // state and one more fan.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, getViewLifecycleOwner(), pair -> {
            ToastUtil.showToastText(getContext(), "关注成功");
            boolean success = false;
            for (int i = 0; i < recommendUserList.size(); i++) {
                HZUserInfo hzUserInfo = recommendUserList.get(i);
                String uid = pair.second;
                if (TextUtils.equals(hzUserInfo.uid, uid)) {
                    hzUserInfo.is_follow_new = ((RelationShipInfo) ((ApiModel) pair.first).data).is_follow_new;
                    success = true;
                    break;
                }
            }
            if (!success) {
                this.mHZUserInfo.is_follow_new = ((RelationShipInfo) ((ApiModel) pair.first).data).is_follow_new;
                if (this.mHZUserInfo.counter != null) {
                    this.mHZUserInfo.counter.fans += 1;
                }
                changeUserAttention(this.mHZUserInfo.is_follow_new);
            } else {
                userRecAdapter.notifyDataSetChanged();
            }
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postErrorTo(throwable, userOperationViewModel.errorLiveData);
            return null;
        });
        // Only the profile itself can be unfollowed from here, so the result always applies to
        // mHZUserInfo and removes one fan.
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, getViewLifecycleOwner(), pair -> {
            this.mHZUserInfo.is_follow_new = ((RelationShipInfo) ((ApiModel) pair.first).data).is_follow_new;
            if (this.mHZUserInfo.counter != null) {
                this.mHZUserInfo.counter.fans -= 1;
            }
            changeUserAttention(this.mHZUserInfo.is_follow_new);
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postErrorTo(throwable, userOperationViewModel.errorLiveData);
            return null;
        });
        // Any operation error only ends the loading indicator here.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), throwable -> {
            mLoadingView.loadingComplete();
        });
        // Blacklisting also resets the follow state to 0, so the button shows the not-followed
        // look. The blacklist screen is told about the change, with the uid carried in the result.
        HhzBizExtKt.observeSafely(userOperationViewModel.pullBlackResult, getViewLifecycleOwner(), pair -> {
            mHZUserInfo.is_ban = 1;  //设为已加入到黑名单
            mHZUserInfo.is_follow_new = 0;
            ToastUtil.showToastText(getContext(), "已将" + LogicalProcessing.getTAText(mHZUserInfo) + "加入黑名单");
            changeUserAttention(mHZUserInfo.is_follow_new);

            BlackListActivity.Companion.sendBlackRefresh(getActivity(), mHZUserInfo.is_ban, pair.second);
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postError(throwable);
            return null;
        });
        HhzBizExtKt.observeSafely(userOperationViewModel.cancelBlackResult, getViewLifecycleOwner(), pair -> {
            mHZUserInfo.is_ban = 0;
            ToastUtil.showToastText(getContext(), "已将" + LogicalProcessing.getTAText(mHZUserInfo) + "移除黑名单");
            BlackListActivity.Companion.sendBlackRefresh(getActivity(), mHZUserInfo.is_ban, pair.second);
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postError(throwable);
            return null;
        });
        // Management info that carries a user replaces mHZUserInfo but rebuilds only the title
        // bar, not the header.
        HhzBizExtKt.observeSafely(noCatchViewModel.userManagerInfoLiveData, getViewLifecycleOwner(), info -> {
            if (info.user_info != null) {
                this.mHZUserInfo = info.user_info;
                initToolBar();
            }
            return null;
        }).onError(throwable -> {
            noCatchViewModel.postError(throwable);
            return null;
        });
    }

    /**
     * A toast exception whose message equals the logged-out string shows an empty state. Any other
     * error shows a retry that reloads the profile.
     */
    private void handleException(Throwable error) {
        if (error instanceof HHZToastException && TextUtils.equals(error.getMessage(), getString(R.string.exc_log_out))) {
            mLoadingView.showEmptyTextCenter(R.mipmap.empty_search, getString(R.string.user_log_out));
        } else {
            mLoadingView.showError(getString(R.string.error_msg), v -> {
                mLoadingView.showLoading();
                userCenterViewModel.loadUserCenter(mHZUserInfo.uid);
            });
        }
    }

    /**
     * Shared entry point for new profile data. It replaces the user, pushes counters into the tab
     * fragments that are added, and redraws the header. It is reached through observers tied to
     * the view lifecycle, so the views are bound by then.
     */
    void setData(HZUserInfo userInfo) {
        this.mHZUserInfo = userInfo;
        if (personTabAdapter != null) {
            personTabAdapter.updateCounter(userInfo);
        }
        initHeadView();
        initGuideView();
    }

    /**
     * Ends the loading state before rendering, so the header shows even if rendering throws.
     */
    private void setUserInfo(ApiModel<HZUserInfo> model) {
        mLoadingView.loadingComplete();
        this.mHZUserInfo = model.data;
        setData(model.data);
    }

    /**
     * The chat bar appears only to visitors of a certified designer or designer company, and only
     * when the current account lacks the listed permission. RxView.clicks installs its own click
     * listener on flChat in place of the one set in initViewAndClick. A three-second throttle then
     * lets only the first click in each window through, so a double tap starts one chat.
     */
    private void initBottom() {
        if (!isMe && HZUserInfo.isCertifiedDesignerIncludeCompany(mHZUserInfo) && !HHZAccountKitKt.hasPermission("USER_PERMISSION_COMMON_BUSINESS_NO_DESIGNER_UNCERTIFIED")) {
            mLlDesigner.setVisibility(View.VISIBLE);
            ll_designer_user_test.setVisibility(View.VISIBLE);
            RxView.clicks(flChat)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        onClick(flChat);
                    });

            // Shows how many people have chatted, formatted for large counts, followed by the
            // reply time.
            tvChatInfo.setText(ViewStateHelper.formatCountWan(mHZUserInfo.im_session_num) + "人聊过·" + mHZUserInfo.reply_time + "响应");
        } else {
            mLlDesigner.setVisibility(View.GONE);
            ivDesignerChat.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the title equal to the key. An empty key or a key with no match gives
     * 0, the first tab.
     */
    private int checkTab(String cachekey) {
        if (cachekey.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < titles2.length; i++) {
            if (titles2[i].equals(cachekey)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Renders the first state from the argument user before any network data, then starts the
     * recommendation request and asks the home view model for a default tab.
     */
    private void initView() {
        initLayout();
        initToolBar();
        initHeadView();
        initBottom();
        // Cached dot counts are drawn at once. The personal-info dot takes priority over the
        // feedback dot when both are cached.
        if (PersonalDotCache.getInstance().getPersonalInfoDot() != null) {
            initUserDotResponse(PersonalDotCache.getInstance().getPersonalInfoDot(), 0);
        } else if (PersonalDotCache.getInstance().getFeedbackDot() != null) {
            initUserDotResponse(PersonalDotCache.getInstance().getFeedbackDot(), 1);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvUserRec.setLayoutManager(linearLayoutManager);

        mRvUserRec.addItemDecoration(itemDecoration);
        userRecAdapter = new RecommentUsersAdapter(getContext(), recommendUserList, userClickListener, addAttentionClickListener);
        mRvUserRec.setAdapter(userRecAdapter);
        // The strip starts hidden and is opened by the more button through showRecommendUser.
        mLlUserRec.setVisibility(View.GONE);
        initViewpager();
        recommendUserViewModel.getRecommendUsers(mHZUserInfo.uid);
        homePageViewModel.getTabPosition();
    }

    /**
     * Follows a recommended user unless already followed, marking the request as coming from
     * suggestions with that user's suggest sign. The result arrives in the followResult observer,
     * which finds the user in recommendUserList by uid.
     */
    View.OnClickListener addAttentionClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            if (hzUserInfo != null) {
                if (!FollowUtils.isFollowing(hzUserInfo)) {
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "Suggest_Person";
                    fromAnalysisInfo.suggestsign = hzUserInfo.suggestsign;
                    userOperationViewModel.followPhotoUser(hzUserInfo.uid, fromAnalysisInfo);
                    ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("userdetail_suggestuser_follow",hzUserInfo.uid,"user",mHZUserInfo.uid,"user");
                }
            }
        }
    };
    /**
     * Opens the tapped recommended user's own profile, passing a suggestion source and tracking
     * the click.
     */
    View.OnClickListener userClickListener = v -> {
                HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_item);
                if (hzUserInfo != null) {
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "Suggest_Person";
                    fromAnalysisInfo.suggestsign = hzUserInfo.suggestsign;
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("userdetail_suggestuser_contents",  hzUserInfo.uid, "user");
                    RouteNavigator.toUserCenter(hzUserInfo.uid, pre_page, null, null, fromAnalysisInfo);
                }
    };
    /**
     * Every item gets 8 dp on the right, and the first also gets 14 dp on the left, so the row
     * starts inset from the edge.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) {
                rect.left = DisplayUtils.dipToPx(getContext(), 14);
            }
            rect.right = DisplayUtils.dipToPx(getContext(), 8);
            if (pos == parent.getAdapter().getItemCount() - 1) {
                rect.right = DisplayUtils.dipToPx(getContext(), 8);
            }
        }
    };

    /**
     * Flips the strip between shown and hidden and swaps the arrow icon to match. Opening
     * re-applies the strip's styling each time.
     */
    private void showRecommendUser() {
        if(isUserRecOpen) {
            mTvMore.setImageResource(R.mipmap.ic_black_triangle);
            mLlUserRec.setVisibility(View.GONE);
            isUserRecOpen = false;
        }else {
            mTvMore.setImageResource(R.mipmap.ic_black_triangle_up);
            initUserRec();
            isUserRecOpen = true;
        }
    }

    /**
     * Styles the reused strip container as the recommended-users block: top padding, background,
     * title text and colour, an invisible divider with a 10 dp top margin, and a hidden go link.
     */
    private void initUserRec() {
        mLlUserRec.setVisibility(View.VISIBLE);
        mLlUserRec.setPadding(0, DisplayUtils.dipToPx(getContext(), 10), 0, 0);
        mLlUserRec.setBackgroundResource(R.color.app_backgroud);
        mUserRecTitle.setText("推荐住友");
        mUserRecTitle.setTextColor(getResources().getColor(R.color.color_999999));
        mUserRecTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mUserRecLine.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams linLp = (LinearLayout.LayoutParams)mUserRecLine.getLayoutParams();
        linLp.topMargin = DisplayUtils.dipToPx(getContext(), 10);
        mUserRecLine.setLayoutParams(linLp);
        mUserTvGo.setVisibility(View.INVISIBLE);

    }

    /**
     * Only the first banner is shown. BitmapUtils reads its image size from info.banner, the image
     * view width is fixed at 80 dp, and zoom_in is viewWidth times image width divided by image
     * height, using integer division. At density 3, 80 dp is 240 px, and a 300 by 600 image gives
     * 240*300/600 = 120 px. The container adds 10 dp to both dimensions.
     */
    private void initFloatBanner(ArrayList<ItemBannerInfo> list) {
        if (list == null || list.size() == 0) {
            mRlBanner.setVisibility(View.GONE);
        } else {
            mRlBanner.setVisibility(View.VISIBLE);
            ItemBannerInfo info = list.get(0);
            int imgHeight = BitmapUtils.getImageHeight(info.banner);
            int imgWidth = BitmapUtils.getImageWidth(info.banner);
            int viewWidth = DisplayUtils.dipToPx(mRlBanner.getContext(), 80);
            int zoom_in = viewWidth * imgWidth / imgHeight;

            RelativeLayout.LayoutParams rlllp = (RelativeLayout.LayoutParams) mRlBanner.getLayoutParams();
            rlllp.height = zoom_in + DisplayUtils.dipToPx(mRlBanner.getContext(), 10);
            rlllp.width = viewWidth + DisplayUtils.dipToPx(mRlBanner.getContext(), 10);
            mRlBanner.setLayoutParams(rlllp);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvbanner.getLayoutParams();
            lp.height = zoom_in;
            lp.width = viewWidth;
            mIvbanner.setLayoutParams(lp);

            banner_id = info.id;

            BaseHhzImageLoader.loadImage(mIvbanner, info.banner);
            // Reports an exposure for the banner's stat sign as soon as it is shown. Clicks and
            // closes are tracked separately below.
            AnalysisReporter.reportStatSignClick(info.statSign);
            mIvbanner.setOnClickListener(v -> {
                LinkRouter.openLink(getContext(), info.link, pre_page, fromAna, mHZUserInfo);
                ApiProxyFactory.getProxy(GioApi.class).trackBannerStatSign("banner_clk", info.id, info.statSign);
                AnalysisReporter.reportStat(info.statSign);
            });
            // Closing hides the banner locally at once and asks the server to close it by position
            // type and id.
            mIvCloseBanner.setOnClickListener(v -> {
                mRlBanner.setVisibility(View.GONE);
                ApiProxyFactory.getProxy(GioApi.class).trackBannerStatSign("banner_cls", info.id, info.statSign);
                initGuideView();
                noCatchViewModel.closeFloatBanner(banner_position_type, banner_id);
            });
        }
        initGuideView();
    }

    @Override
    public void onPause() {
        // Stops the sensor listener and badge animation on every pause, while onResume restarts
        // them only when badges exist.
        super.onPause();
        unregisterListener();
        mBadegeFrameLayout.getBadege().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        defaultSensor = null;
        sensorManager = null;
    }

    private void initGuideView() {
        if (isFromTab && mHZUserInfo != null && HHZAccountKitKt.isCurrentUser(mHZUserInfo.uid) && mHZUserInfo.counter != null) {//登陆了
            if (mHZUserInfo.counter.main_content == 0) {//没有内容
                if (isNormalUser()) {//不是设计师帐号
                    if (currentPosition == 0 || currentPosition == 1) {//在主页
                        if (mRlBanner.getVisibility() == View.VISIBLE) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Types 2, 6 and 4 are not normal. Any other type, including a null one, counts as normal
     * because TextUtils.equals returns false for null.
     */
    private boolean isNormalUser() {
        return !TextUtils.equals(mHZUserInfo.type, "2") && !TextUtils.equals(mHZUserInfo.type, "6") && !TextUtils.equals(mHZUserInfo.type, "4");
    }

    /**
     * The adapter uses the child fragment manager, so the tab fragments live inside this fragment.
     * Tab 0 needs no call because a new pager starts there, and an index outside the tab count is
     * ignored.
     */
    private void initViewpager() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                initGuideView();
            }
        });
        personTabAdapter = new PersonTabAdapter(getChildFragmentManager(), titles2);
        mViewPager.setAdapter(personTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        if (tab > 0 && tab < mTabLayout.getTabCount()) {
            mViewPager.setCurrentItem(tab);
        }
    }

    /**
     * Asks each tab fragment the adapter has already created to reload. Slots whose fragment was
     * never created are skipped.
     */
    public void refreshViewpager() {
        if (personTabAdapter != null) {
            UserCenterByDesignerProductionFragment homepageFragment = personTabAdapter.homepageFragment;
            PersonalWaterFallFragment waterFallFragment = personTabAdapter.waterFallFragment;
            if (waterFallFragment != null) {
                waterFallFragment.refresh();
            }
            PersonalFeedFragment personalFeedFragment = personTabAdapter.personalFeedFragment;
            if (personalFeedFragment != null) {
                personalFeedFragment.refresh();
            }
            DesignerWaterFallFragment designerWaterFallFragment = personTabAdapter.designerWaterFallFragment;
            if (designerWaterFallFragment != null) {
                designerWaterFallFragment.refresh();
            }
            PersonalIdeaBookFragment idealbookFlow = personTabAdapter.personalIdeaBookFragment;
            if (idealbookFlow != null) {
                idealbookFlow.refresh();
            }
            PersonalGoodsListFragment goodsListFragment = personTabAdapter.goodsListFragment;
            if (goodsListFragment != null) {
                goodsListFragment.refresh();
            }
            PersonalDiaryFragment personalDiaryFragment = personTabAdapter.personalDiaryFragment;
            if (personalDiaryFragment != null) {
                personalDiaryFragment.refresh();
            }
        }
    }

    /**
     * Forwards an activity result to the collection tab, if that tab's fragment has been created.
     */
    public void refreshIdeaBook(int requestCode, int resultCode, Intent data) {
        if (personTabAdapter != null) {
            PersonalIdeaBookFragment idealbookFlow = personTabAdapter.personalIdeaBookFragment;
            if (idealbookFlow != null) {
                idealbookFlow.refresh(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Creates tab fragments on demand and keeps a public reference to the latest fragment built
     * for each slot. refreshViewpager, updateCounter and onBackPressed use these references to
     * reach the tabs.
     */
    public class PersonTabAdapter extends FragmentStatePagerAdapter {
        public String[] tabs;
        public PersonalWaterFallFragment waterFallFragment;
        public UserCenterByDesignerProductionFragment homepageFragment;
        public PersonalFeedFragment personalFeedFragment;
        public DesignerWaterFallFragment designerWaterFallFragment;
        public PersonalGoodsListFragment goodsListFragment;
        public PersonalIdeaBookFragment personalIdeaBookFragment;
        public PersonalDiaryFragment personalDiaryFragment;
        /**
         * A fresh analytics object that carries only act_from from fromAna, shared by every tab
         * fragment this adapter creates.
         */
        private FromAnalysisInfo tmpfromAna;

        public PersonTabAdapter(FragmentManager fm, String[] strings) {
            super(fm);
            tabs = strings;
            tmpfromAna = new FromAnalysisInfo();
            tmpfromAna.act_from = fromAna.act_from;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The first tab shows a production page for designers, designer companies and
                    // type 4 users, and a waterfall page for everyone else. Each branch fills a
                    // different reference field.
                    if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo) || TextUtils.equals(mHZUserInfo.type, "4")) {
                        homepageFragment = (UserCenterByDesignerProductionFragment) UserCenterByDesignerProductionFragment.newInstance(mHZUserInfo, tmpfromAna);
                        return homepageFragment;
                    } else {
                        waterFallFragment = PersonalWaterFallFragment.newInstance(mHZUserInfo, tmpfromAna, isFromTab);
                        return waterFallFragment;
                    }
                case 1:
                    designerWaterFallFragment = DesignerWaterFallFragment.newInstance(mHZUserInfo, tmpfromAna);
                    return designerWaterFallFragment;
                case 2://收藏灵感册
                    personalIdeaBookFragment = PersonalIdeaBookFragment.newInstance(mHZUserInfo, sub_tab, tmpfromAna);
                    return personalIdeaBookFragment;
                case 3:
                    GoodsListEntryParams params = new GoodsListEntryParams();
                    // The list tab loads goods by this user's uid as the shop id, with list type
                    // 11.
                    params.listType = 11;
                    params.shop_id = mHZUserInfo.uid;
                    params.nick = mHZUserInfo.nick;
                    goodsListFragment = PersonalGoodsListFragment.newInstance(params, mHZUserInfo, tmpfromAna);
                    return goodsListFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        public void onBackPressed() {
            if (personalFeedFragment != null && personalFeedFragment.isAdded()) {
                personalFeedFragment.onBackPressed();
            }
        }

        /**
         * Passes fresh counters only to fragments that are currently added, so a fragment that is
         * not yet attached is not touched.
         */
        public void updateCounter(HZUserInfo userInfo) {
            if (waterFallFragment != null && waterFallFragment.isAdded()) {
                waterFallFragment.updateCounter(userInfo);
            }
            if (designerWaterFallFragment != null && designerWaterFallFragment.isAdded()) {
                designerWaterFallFragment.updateCounter(userInfo);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    /**
     * Feeds accelerometer readings to the badge animation. The x value is negated and the y value
     * doubled, so readings of 1.5 and 2 become move(-1.5, 4). Events from any other sensor type
     * are ignored.
     */
    private SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (mBadegeFrameLayout != null && mBadegeFrameLayout.getBadege() != null) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    float val = event.values[0];
                    float value = event.values[1] * 2;
                    mBadegeFrameLayout.getBadege().move(-val, value);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Registers at the fastest sampling rate so the badge movement follows the device closely.
     */
    public void registerListener() {
        sensorManager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public void unregisterListener() {
        sensorManager.unregisterListener(listener);
    }

    /**
     * Records a requested tab and sub-tab. Callers that want the pager to move must also call
     * setCurrentItem, as the default-tab observer does.
     */
    public void setTabPosition(int tabposition, int subTabposition) {
        tab = tabposition;
        sub_tab = subTabposition;
    }

    /**
     * Returns false after closing an open drawer, which consumes the back press. Otherwise it
     * forwards the press to the tab adapter and returns true.
     */
    public boolean onBackPressed() {
        if (mDlBase.isDrawerOpen(Gravity.LEFT)) {
            mDlBase.closeDrawers();
            return false;
        } else {
            if (personTabAdapter != null) {
                personTabAdapter.onBackPressed();
            }
            return true;
        }
    }

    /**
     * Takes an updated user from a result intent and redraws the title bar and header. A missing
     * extra leaves everything as it was.
     */
    public void changeUserInfo(Intent data) {
        HZUserInfo userinfo = data.getParcelableExtra(PARAM_USER_INFO);
        if (userinfo != null) {
            this.mHZUserInfo = userinfo;
            initToolBar();
            initHeadView();
        }
    }

    public void closeCollectDilog() {
        DialogUtil.emptyFragmentHook(getChildFragmentManager());
    }

    /**
     * Only the home tab host shows the feedback dot, and only while the fragment is attached. The
     * type argument does not change what is drawn.
     */
    private void initUserDotResponse(PersonalDotBean data, int type) {
        if (getActivity() != null) {
            if (isFromTab) {
                showNotice(vFeedbackNotice, data.getFeedbackDot(callbackFeedback));
            }
        }
    }

    /**
     * Any count of 1 or more shows the dot. Zero or a negative count removes it with GONE.
     */
    private void showNotice(View view, int noticeNum) {
        if (noticeNum >= 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Following or mutual users get a confirmation dialog before unfollowing, where the first
     * button confirms. Users who are not followed are followed at once, with this screen's
     * analytics source.
     */
    private void onViewAttention() {
        if (FollowUtils.isFollowing(mHZUserInfo)) {
            View view = View.inflate(getContext(), R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtils.createConfirmDialog(getContext(), view);
            TextView tv_one = dialog.findViewById(R.id.tv_one);
            TextView tv_two = dialog.findViewById(R.id.tv_two);
            tv_one.setOnClickListener(v -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(mHZUserInfo.uid, fromAna);
            });
            tv_two.setOnClickListener(v -> {
                dialog.cancel();
            });
            dialog.show();
        } else {
            userOperationViewModel.followPhotoUser(mHZUserInfo.uid, fromAna);
        }
    }

    /**
     * Confirmation dialog for blacklisting. Only its first button sends the request, and the
     * result arrives in the pullBlackResult observer.
     */
    private void pullBlackDialog(final String uid, Context mContext) {
        Dialog dialog = DialogUtil.showCenteredDialog(mContext, View.inflate(mContext, R.layout.dialog_fonfirm_title, null));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_one = dialog.findViewById(R.id.tv_one);
        TextView tv_two = dialog.findViewById(R.id.tv_two);
        tv_title.setTextSize(12);
        tv_title.setText("你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta");
        tv_one.setText("加入黑名单");
        tv_one.setOnClickListener(v -> {
            dialog.cancel();
            userOperationViewModel.pullUserBlack(uid);
        });
        tv_two.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Central click dispatcher for the views registered in initViewAndClick and for the throttled
     * chat bar. Each case reads mHZUserInfo at click time.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flChat:
            case R.id.ivDesignerChat:
                // Chat needs login. It records the click in two analytics channels and then starts
                // the same chat flow as the title bar.
                if (!RouteNavigator.goLoginIfNeeded()) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickDesignerChat(mHZUserInfo.uid, "UserDetail");
                    String uid = mHZUserInfo.uid;
                    ApiProxyFactory.getProxy(GioApi.class).trackImChat(HHZAccountKitKt.currentUserUid(), uid, uid, "UserDetail");
                    new IMTalkHelper(getActivity(), mHZUserInfo, new IMTalkHelper.IMTalkStatusListener() {
                        @Override
                        public void onStart() {
                            mLoadingView.showLoading();
                        }

                        @Override
                        public void onError(String err) {
                            mLoadingView.loadingComplete();
                        }

                        @Override
                        public void onUserCheckFailed(IMUserCheckInfo checkInfo) {
                            mLoadingView.loadingComplete();
                        }

                        @Override
                        public void onJumped() {
                            mLoadingView.loadingComplete();
                        }
                    }).start();
                }
                break;
            case R.id.ivDesignerSetting:
            case R.id.llSetting:
                SettingActivity.LauncActivityForResult(getActivity());
                break;
            case R.id.iv_avatar:
                ImgActivity.LaunchImgActivity(view.getContext(), mHZUserInfo.big_avatar);
                break;
            case R.id.iv_more:
                showRecommendUser();
                break;
            case R.id.iv_sign:
                // The certification icon opens the explanation page for designer, personal or
                // organisation types. An uncertified designer goes to the certify page when
                // viewing their own profile, and to an information page when viewing someone
                // else's.
                if ("2".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, WebUrls.designerAuthUrl());
                } else if ("3".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, WebUrls.personalAuthUrl());
                } else if ("5".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, WebUrls.organizationAuthUrl());
                } else if (HZUserInfo.isUncertifiedDesigner(mHZUserInfo)) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickUnverifiedDesignerIcon(mHZUserInfo.uid);
                    if (isMe) {
                        RouteNavigator.toWeb(pre_page, WebUrls.designerCertifyUrl());
                    } else {
                        RouteNavigator.toWeb(pre_page, WebUrls.uncertifiedDesignerUrl());
                    }
                }
                break;
            case R.id.llComment:
                RouteNavigator.toMsgComment(getClass().getSimpleName(), "my_publish");
                break;
            case R.id.llDecorateDiary:
                RouteNavigator.toDecorationTaskDiary("niceliving", HHZAccountKitKt.currentUserInfo().task_list_id, true);
                break;
            case R.id.llDecorateTask:
                DeepLinkRouter.routeUrl(requireContext(), "niceliving://decoration_task/invite?protego=eyJpZCI6IiJ9");
                break;
            case R.id.llDecorationInfo:
                RouteNavigator.toDecorationInfo(pre_page, null, mHZUserInfo, null, "user_manager");
                PageTracker.recordPage(getActivity(), this, "myDecorationInfo", null, pre_page);
                break;
            case R.id.llDesigner:
                RouteNavigator.toWeb(getClass().getSimpleName(), WebUrls.designerEntryUrl());
                break;
            case R.id.llDesignerBefollowed:
            case R.id.ll_followed_div:
                if (!RouteNavigator.goLoginIfNeeded() && mHZUserInfo != null) {
                    RouteNavigator.toAttentionAndFans(pre_page, mHZUserInfo, false, true);
                }
                break;
            case R.id.llFeedback:
                RouteNavigator.toFeedbackList(pre_page);
                // Clearing callbackFeedback before redrawing lets the dot reflect that the
                // feedback list was opened, until onResume resets the flag.
                callbackFeedback = false;
                initUserDotResponse(PersonalDotCache.getInstance().getPersonalInfoDot(), 0);
                break;
            case R.id.llGuide:
                RouteNavigator.toWeb(getClass().getSimpleName(), WebUrls.guideUrl());
                break;
            case R.id.llHhzCourse:
                RouteNavigator.toCourseList("niceliving");
                break;
            case R.id.llHistory:
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickButton("view_history");
                RouteNavigator.toWeb(getClass().getSimpleName(), WebUrls.historyUrl());
                break;
            case R.id.llLike:
                RouteNavigator.toWeb(getClass().getSimpleName(), WebUrls.likeUrl());
                break;
            case R.id.llPublishBlank:
                // Publishing needs login and is blocked when DialogUtils asks to intercept. The
                // result comes back to the activity with request code 22.
                if (!RouteNavigator.goLoginIfNeeded() && !DialogUtils.shouldIntercept(getContext())) {
                    RouteNavigator.toPublishBlank(HomepageActivity.class.getSimpleName(), "", true, getActivity(), 22);
                }
                break;
            case R.id.llScan:
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickScan();
                // Camera permission is requested with an explanatory alert. The scanner opens only
                // when permission is granted, and a denial shows a toast.
                if (!DialogUtils.shouldIntercept(getActivity())) {
                    com.zyq.easypermission.EasyPermission.build()
                            .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明",
                                    "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"))
                            .mPerms("android.permission.CAMERA").mResult(new EasyPermissionResult() {
                        @Override
                        public void onPermissionsAccess(int requestCode) {
                            super.onPermissionsAccess(requestCode);
                            try {
                                ScanZebarActivity.LaunchActivity(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                            super.onPermissionsDismiss(requestCode, permissions);
                            ToastUtil.showToastText(getActivity(), "请开启相机权限");
                        }
                    }).requestPermission();
                }
                break;
            case R.id.ll_attent_div:
                if (!RouteNavigator.goLoginIfNeeded() && mHZUserInfo != null) {
                    RouteNavigator.toAttentionAndFans(pre_page, mHZUserInfo, true, true);
                }
                break;
            case R.id.rlDesignerCard:
                // The designer card opens the service link when the profile has one, and otherwise
                // the built-in designer service page.
                if (TextUtils.isEmpty(mHZUserInfo.serviceInfo_link)) {
                    RouteNavigator.toDesignerServiceOfUser(pre_page, mHZUserInfo);
                } else {
                    LinkRouter.openLink(getContext(), mHZUserInfo.serviceInfo_link, pre_page, fromAna, mHZUserInfo);
                }
                break;
            case R.id.tvBadge:
                // The owner's badge tap is tracked and opens their own badge page. A visitor opens
                // the badge page for this uid.
                if (isMe) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("tab5_badge_click", mHZUserInfo.uid, "user");
                    RouteNavigator.toNormalWeb(pre_page, WebUrls.myBadgeUrl(), null, 0);
                } else {
                    RouteNavigator.toNormalWeb(pre_page, WebUrls.userBadgeUrl(mHZUserInfo.uid), null, 0);
                }
                break;
            case R.id.tvDesignerAttention:
            case R.id.tv_attention:
                onViewAttention();
                break;
            case R.id.tvDesignerSetting:
                RouteNavigator.toSettingUserInfoForResult(getActivity(), 101);
                break;
            case R.id.tvDesignerTitle:
                RouteNavigator.toWeb(pre_page, WebUrls.designerProfileUrl() + mHZUserInfo.uid);
                break;
            case R.id.tvSearch:
                RouteNavigator.toSearchUserContent("tab5", mHZUserInfo.uid, mHZUserInfo.nick, "");
                break;
            case R.id.tv_intro:
                // The intro links to a profile page only for type 2 designers and certified
                // designer companies. For anyone else the tap does nothing.
                if ("2".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, WebUrls.designerProfileUrl() + mHZUserInfo.uid);
                } else if (HZUserInfo.isCertifiedDesignerCompany(mHZUserInfo)) {
                    RouteNavigator.toWeb(pre_page, WebUrls.designerCompanyProfileUrl() + mHZUserInfo.uid);
                }
                break;
            default:
                break;
        }
    }

}
