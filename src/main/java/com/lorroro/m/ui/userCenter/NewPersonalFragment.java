/*
 * Builds a user profile screen and keeps it in step with the server. It reads the profile user
 * from its arguments and lays out a collapsing header, which is either the designer block or the
 * ordinary-user block. Below that sit a recommended-users strip, a floating banner, a tabbed
 * ViewPager of content fragments and, when hosted in HomepageActivity, a locked left drawer of
 * shortcuts. onViewCreated runs bindViewModel before initView, so every Rx subscription exists
 * before initView starts the recommend and tab loads. Results arrive on the main thread, bound to
 * the fragment lifecycle, and replace or mutate the shared mHZUserInfo before the header, follow
 * button and toolbar are redrawn. onResume reloads data, and an accelerometer listener moves the
 * emblem badge view while emblems are shown.
 */
package com.lorroro.m.ui.userCenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.DesignerNum;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ItemBannerInfo;
import com.entity.PersonalDotBean;
import com.entity.ShareInfoWithAna;
import com.entity.UploadPicInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.exception.ApiException;
import com.lorroro.lib.widget.badgeFrameLayout.BadegeView;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.analysis.StatSignBinder;
import com.lorroro.m.im.chat.ChatStarter;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.manager.AbTestManager;
import com.lorroro.m.manager.PersonalDotManager;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.statistics.AnalyticsHelper;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.MeFragment;
import com.lorroro.m.ui.account.AccountHub;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feed.RecommentUsersAdapter;
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.main.msg.detail.MergeDetailsActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity;
import com.lorroro.m.ui.setting.SettingActivity;
import com.lorroro.m.ui.trade.mall.goodsList.PersonalGoodsListFragment;
import com.lorroro.m.ui.userCenter.evaluateDesigner.EditEvaluateDesignerActivity;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.ui.viewModel.RecommendUserViewModel;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;
import com.lorroro.m.utils.AnalysisKeys;
import com.lorroro.m.utils.AttentionChecker;
import com.lorroro.m.utils.DesignerCardTagRenderer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.utils.NumberFormatter2;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.StrUtils;
import com.lorroro.m.widget.ConsultCardBinder;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 新版个人页面
 */
public class NewPersonalFragment extends MeFragment {

    /**
     * Bundle key under which newInstance stores the profile user and onCreate reads it back as a
     * Parcelable.
     */
    public static final String PARAM_USER_INFO = "user_info";

    public static String EMPTY_VIEW_TOP = "empty_view_top";
    /**
     * Width and height, in dp, of each emblem image that initHeadView adds to the badge frame; it
     * is converted to pixels through DisplayUtils.dip2px with the badge frame's context.
     */
    public static float BADEGE_WIHGT_DP = 50;

    /**
     * ButterKnife fills these view fields in onCreateView and releases them in onDestroyView, so
     * they may only be touched while the view exists; async callbacks such as the cover loader
     * check mIvCover for null for this reason.
     */
    @BindView(R.id.appbar)
    AppBarLayout                            appbar;
    @BindView(R.id.collapsingLayout)
    CollapsingToolbarLayout                 collapsingLayout;
    @BindView(R.id.header)
    HhzHeaderLayout                         header;
    @BindView(R.id.tvUserFans)
    TextView                                tvUserFans;
    @BindView(R.id.tabLayout)
    XTabLayout                              mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager                               mViewPager;
    @BindView(R.id.mIvSex)
    ImageView                               mIvSex;
    @BindView(R.id.mLlDesigner)
    LinearLayout                            mLlDesigner;
    @BindView(R.id.mLlPersonDiv)
    LinearLayout                            mLlPersonDiv;
    @BindView(R.id.mLlPersonIntroDiv)
    View                                    mLlPersonIntroDiv;
    @BindView(R.id.mTvFollowed)
    TextView                                mTvFollowed;
    @BindView(R.id.mTvLikecollect)
    TextView                                mTvLikecollect;
    @BindView(R.id.mTvAtten)
    TextView                                mTvAtten;
    /**
     * Bound to R.id.tvUserRec but typed as an ImageView; showRecommendUser swaps its icon between
     * the expand and minimize images as the recommend strip opens and closes.
     */
    @BindView(R.id.tvUserRec)
    ImageView                               mTvMore;
    @BindView(R.id.mLlUserRec)
    LinearLayout                            mLlUserRec;
    @BindView(R.id.mRvUserRec)
    RecyclerView                            mRvUserRec;
    @BindView(R.id.mIvAratar)
    HhzImageView                            mIvAratar;
    @BindView(R.id.mRlAratar)
    View                                    mRlAratar;
    @BindView(R.id.mIvCover)
    HhzImageView                            mIvCover;
    @BindView(R.id.mTvName)
    TextView                                mTvName;
    @BindView(R.id.mTvArea)
    TextView                                mTvArea;
    @BindView(R.id.mIvSign)
    HhzImageView                            mIvSign;
    @BindView(R.id.mTvIntro)
    TextView                                mTvIntro;
    @BindView(R.id.mTvAttention)
    TextView                                mTvAttention;
    @BindView(R.id.mTvRoom)
    TextView                                mTvRoom;
    @BindView(R.id.mRlBanner)
    View                                    mRlBanner;
    @BindView(R.id.mIvbanner)
    HhzImageView                            mIvbanner;
    @BindView(R.id.mIvCloseBanner)
    View                                    mIvCloseBanner;
    @BindView(R.id.title)
    TextView                                mUserRecTitle;
    @BindView(R.id.tvGo)
    TextView                                mUserTvGo;
    @BindView(R.id.userRecLine)
    View                                    mUserRecLine;
    @BindView(R.id.mLoadingView)
    HHZLoadingView                          mLoadingView;
    @BindView(R.id.mFlHead)
    View                                    mFlHead;
    @BindView(R.id.mToolbar)
    Toolbar                                 mToolbar;
    @BindView(R.id.mLlLikeCollectDiv)
    View                                    mLlLikeCollectDiv;
    @BindView(R.id.mLlAttentDiv)
    View                                    mLlAttentDiv;
    @BindView(R.id.mLlFollowedDiv)
    View                                    mLlFollowedDiv;
    @BindView(R.id.mBadegeFrameLayout)
    BadegeView                              mBadegeFrameLayout;
    @BindView(R.id.badgeNotice)
    View                                    badgeNotice;
    @BindView(R.id.tvBadge)
    TextView                                tvBadge;
    @BindView(R.id.mDlBase)
    DrawerLayout                            mDlBase;
    @BindView(R.id.vFeedbackNotice)
    View                                    vFeedbackNotice;
    @BindView(R.id.vSettingNotice)
    View                                    vSettingNotice;
    @BindView(R.id.ivDesignerChat)
    View                                    ivDesignerChat;
    @BindView(R.id.llDesignerTagDiv)
    View                                    llDesignerTagDiv;
    @BindView(R.id.flDesignerCardTag)
    Flow2Layout                             flDesignerCardTag;
    @BindView(R.id.llDesignerPersonDiv)
    View                                    llDesignerPersonDiv;
    @BindView(R.id.llDesignerWorkFlow)
    LinearLayout                            llDesignerWorkFlow;
    @BindView(R.id.llNormalPersonDiv)
    View                                    llNormalPersonDiv;
    @BindView(R.id.llDesignerSettingDiv)
    View                                    llDesignerSettingDiv;
    @BindView(R.id.llDesignerAttentionDiv)
    View                                    llDesignerAttentionDiv;
    @BindView(R.id.rlDesignerTitleDiv)
    View                                    rlDesignerTitleDiv;
    @BindView(R.id.llDesignerYearRecommend)
    View                                    llDesignerYearRecommend;
    @BindView(R.id.tvDesignerYearRecommendTitle)
    TextView                                tvDesignerYearRecommendTitle;
    @BindView(R.id.tvDesignerArea)
    TextView                                tvDesignerArea;
    @BindView(R.id.tvDesignerAttention)
    TextView                                tvDesignerAttention;
    @BindView(R.id.tvDesignerBeGoodAt)
    TextView                                tvDesignerBeGoodAt;
    @BindView(R.id.tvDesignerBeGoodAtText)
    TextView                                tvDesignerBeGoodAtText;
    @BindView(R.id.tvDesignerBefollowed)
    TextView                                tvDesignerBefollowed;
    @BindView(R.id.tvDesignerFee)
    TextView                                tvDesignerFee;
    @BindView(R.id.tvDesignerLikeAndColloction)
    TextView                                tvDesignerLikeAndColloction;
    @BindView(R.id.tvDesignerName)
    TextView                                tvDesignerName;
    @BindView(R.id.tvDesignerTitle)
    TextView                                tvDesignerTitle;
    @BindView(R.id.flChat)
    View                                    flChat;
    @BindView(R.id.llOrder)
    View                                    llOrder;
    @BindView(R.id.ll_designer_user_test)
    LinearLayout                            ll_designer_user_test;
    @BindView(R.id.tvChatInfo)
    TextView                                tvChatInfo;
    @BindView(R.id.rl_recycler_view)
    RecyclerView                            rvRank;
    /**
     * Every view model except HomePageViewModel is created in bindViewModel, and all but
     * NoCatchViewModel get the same lifecycle-bound error subject. HomePageViewModel comes from
     * the activity's ViewModelProvider, so its live data is shared with anything else that fetches
     * it from the same activity.
     */
    UserCenterViewModel userCenterViewModel;
    private MergeDetailsViewModel           mMergeDetailsViewModel;
    private UserOperationViewModel          userOperationViewModel;
    private UserSettingViewModel            userSettingViewModel;
    private UploadPicViewModel              uploadPicViewModel;
    private UserManagerViewModel            userManagerViewModel;
    private RecommendUserViewModel          recommendUserViewModel;
    private NoCatchViewModel                noCatchViewModel;
    private HomePageViewModel               homePageViewModel;
    /**
     * Created only when the ordinary-user header finds a non-empty glory_tag_list; it stays null
     * for designers and for users without glory tags.
     */
    private PersonGloryAdapter              rankAdapter;

    Unbinder unbinder;

    /**
     * The same list instance is handed to userRecAdapter, so recommend results are cleared and
     * refilled in place, and followSubject edits entries in it before notifying the adapter.
     */
    private ArrayList<HZUserInfo> recommendUserList = new ArrayList<>();

    /**
     * titles1 (five tabs, including a diary tab) is used when counter.diary is above zero,
     * otherwise titles2 (four tabs). PersonTabAdapter.getItem branches on the same diary condition
     * for positions 2 and 3, so the titles and the fragments stay aligned only while both use that
     * test.
     */
    private String[]        titles1              = {"主页", "动态", "日记", "收藏", "清单"};
    private String[]        titles2              = {"主页", "动态", "收藏", "清单"};
    private PersonTabAdapter personTabAdapter;


    /**
     * Starts false to match the GONE state set in initView; only showRecommendUser flips it.
     */
    private boolean isUserRecOpen = false;

    /**
     * Computed once in onCreate from the argument user's uid; later replacements of mHZUserInfo do
     * not recompute it.
     */
    private boolean isMe = false;

    /**
     * Current profile user. It is replaced by the user-info subjects, by setData, by the noCatch
     * user subject and by changeUserInfo, and it is mutated in place by follow and block results.
     * Code after onCreate dereferences it without null checks.
     */
    private HZUserInfo       mHZUserInfo;
    private HZUserInfo.DesignerCompanyCoupon designerCompanyCoupon;
    /**
     * Analytics origin for this screen. onCreate replaces it from the arguments, and
     * applyFollowActFrom rewrites its act_from before each follow request.
     */
    private FromAnalysisInfo fromAna        = new FromAnalysisInfo();
    /**
     * Holds the act_from prefix captured at the first follow. Repeated follows therefore rebuild
     * "prefix + userDetail" instead of appending "userDetail" again each time.
     */
    private String           followBaseActFrom;
    /**
     * -1 means no position has been set yet. onCreate reads the "tab" argument only while it is
     * still -1, so a position given to setTabPosition before onCreate wins over the argument.
     */
    private int              tab            = -1;
    /**
     * Sub-position handed to the diary and idea book fragments when PersonTabAdapter creates them.
     */
    private int              sub_tab;
    /**
     * Copied from tab once in onCreate and read only by initGuideView.
     */
    private int              currentPosition;
    /**
     * True when the host activity is HomepageActivity. It gates the drawer-on-back behaviour,
     * red-dot updates, the extra reloads in onResume and initGuideView.
     */
    private boolean          isFromTab;
    /**
     * Kept from changeCoverResult so that settingSubject can show the local crop file when the
     * server response carries no cover URL.
     */
    private UploadPicInfo    uploadPicInfo;
    private SensorManager    sensorManager;
    private Sensor           defaultSensor;
    /**
     * Set once emblem views have been added to the badge frame. onResume registers the
     * accelerometer listener and starts the badge animation only when this is true.
     */
    private boolean          isBadegeFrameShow;

    private RecommentUsersAdapter userRecAdapter;
    /**
     * Source-page name passed to routes and analytics. It is the incoming act_from, or "tab5" /
     * "userDetail" when that is empty.
     */
    private String                pre_page;
    /**
     * Position type and id of the banner on display, saved so that the close button can ask the
     * server to dismiss exactly that banner.
     */
    private String                banner_position_type;
    private String                banner_id;

    /**
     * Passed to the PersonalDotBean getters when deciding red-dot counts. Tapping the feedback
     * entry clears callbackFeedback so its dot hides at once, and onResume in tab mode sets all
     * three back to true.
     */
    boolean callbackFeedback = true;
    boolean callbackSetting  = true;
    boolean callbackTopic    = true;

    // 顶部三个点切换操作项的点击事件
    View.OnClickListener onOtherOperationClickListener = itemView -> {
		// The share board's operation views carry their icon drawable id under R.id.tag_item, so
		// the switch is keyed by drawable id rather than by view id.
		int id = (int) itemView.getTag(R.id.tag_item);
		switch (id) {
		    case R.drawable.icon_block_tag:
		        // goLoginIfNeeded returning true means the user was sent to log in, so the action
		        // runs only when it returns false. An already-banned user is unblocked straight
		        // away, while blocking goes through the confirmation dialog.
		        if (!RouteNavigator.goLoginIfNeeded()) {
		            if (mHZUserInfo.is_ban == 1) {
		                userOperationViewModel.unblock(mHZUserInfo.uid);
		                return;
		            }
		            pullBlackDialog(mHZUserInfo.uid, (itemView != null ? itemView.getContext() : null));
		        }
		        break;
		    case R.drawable.icon_report_tag:
                if (!RouteNavigator.goLoginIfNeeded()) {
                    // The report target is built as "uid:" followed by the profile user's uid.
                    RouteNavigator.toReport(pre_page, "uid:" + mHZUserInfo.uid, "", false);
		    	}
		    	break;
		}
    };

    // 添加关注事件
    View.OnClickListener addAttentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The recommended user is read from the clicked view's tag. A missing tag, or a user
            // already followed according to AttentionChecker, stops here so no duplicate follow
            // request is sent.
            HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            if (hzUserInfo == null) {
                return;
            }
            if (AttentionChecker.isFollowing(hzUserInfo)) {
                return;
            }
            // A fresh FromAnalysisInfo marks the follow as coming from the suggestion strip and
            // carries the user's suggestsign; the shared fromAna is left untouched.
            FromAnalysisInfo ana = new FromAnalysisInfo();
            ana.act_from = "Suggest_Person";
            ana.suggestsign = hzUserInfo.suggestsign;
            userOperationViewModel.follow(hzUserInfo.uid, ana);
            // Records both the followed user and the profile owner, so the event ties the
            // suggestion to the page it was shown on.
            ServiceLocator.get(AnalyticsTracker.class).clickEventFrom("userdetail_suggestuser_follow", hzUserInfo.uid, "user", mHZUserInfo.uid, "user");
        }
    };

    // 个人点击事件
    View.OnClickListener userClickListener = itemView -> {
		// Opens the tapped recommended user's profile with the same Suggest_Person origin and
		// suggestsign used for follows from the strip.
		HZUserInfo hzUserInfo = (HZUserInfo) itemView.getTag(R.id.tag_item);
		if (hzUserInfo == null) {
			return;
		}
		FromAnalysisInfo ana = new FromAnalysisInfo();
		ana.act_from = "Suggest_Person";
		ana.suggestsign = hzUserInfo.suggestsign;

        ServiceLocator.get(AnalyticsTracker.class).clickEvent("userdetail_suggestuser_contents", hzUserInfo.uid, "user");

		RouteNavigator.toUserCenter(hzUserInfo.uid, pre_page, null, null, ana);
	};

    private void bindViewModel() {
        // One error subject, tied to the fragment lifecycle and the activity, is shared by seven
        // view models, so any of their failures reaches the handler subscribed below on
        // userCenterViewModel.errorSubject.
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        userCenterViewModel = new UserCenterViewModel(errorSubject);
        mMergeDetailsViewModel = new MergeDetailsViewModel(errorSubject);
        userOperationViewModel = new UserOperationViewModel(errorSubject);
        uploadPicViewModel = new UploadPicViewModel(errorSubject);
        recommendUserViewModel = new RecommendUserViewModel(errorSubject);
        userSettingViewModel = new UserSettingViewModel(errorSubject);
        userManagerViewModel = new UserManagerViewModel(errorSubject);
        // NoCatchViewModel is built with a null error subject; its errors are reported through its
        // own reportError calls in the subscriptions below.
        noCatchViewModel = new NoCatchViewModel(null);
        homePageViewModel = new ViewModelProvider(getActivity()).get(HomePageViewModel.class);

        // Reloads every created content tab when c() of the emitted value is 1. This fragment
        // itself posts a Pair whose first value is 8 after a dot refresh, so that post does not
        // trigger a reload here.
        homePageViewModel.personalDotLive().observe(getViewLifecycleOwner(), integerTuple2 -> {
            if (integerTuple2.c().intValue() == 1) {
                refreshViewpager();
            }
        });

        // Stores the requested tab and sub-tab. The pager jumps only when the adapter exists and
        // the position is within its count; otherwise the stored value is used when initViewpager
        // runs.
        homePageViewModel.tabPositionLive().observe(getViewLifecycleOwner(), tabInfo -> {
            if (tabInfo != null) {
                setTabPosition(tabInfo.position, tabInfo.sub_position);
                if (personTabAdapter != null && tab >= 0 && tab < personTabAdapter.getCount()) {
                    mViewPager.setCurrentItem(tab);
                }
            }
        });

        // An ApiException whose message equals the err_code_231 string shows the empty state with
        // its own tip. Every other error shows the network error view, whose retry shows loading
        // and reloads the user info.
        userCenterViewModel.errorSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(e -> {
            if (e instanceof ApiException && TextUtils.equals(e.getMessage(), getString(R.string.err_code_231))) {
                mLoadingView.showEmpty(R.mipmap.icon_unusual_logo, getString(R.string.tip_231));
            } else {
                mLoadingView.showError(getString(R.string.network_error_toast), view -> {
                    mLoadingView.showLoading();
                    userCenterViewModel.loadUserInfo(mHZUserInfo.uid);
                });
            }
        });

        // A num of zero or less means no evaluation exists yet, so the evaluate-designer screen
        // opens unless DialogUtils intercepts; otherwise a toast says the designer was already
        // evaluated. Load failures are swallowed on purpose.
        userOperationViewModel.designerNumSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            DesignerNum designerNum = model.data;
            if (designerNum.num <= 0) {
                if (!DialogUtils.isIntercepted(getContext())) {
                    // 进入评价渠道
                    ServiceLocator.get(ClickTrackEvent.class).clickEvaluateDesigner(mHZUserInfo.uid);
                    RouteNavigator.toEvaluateDesigner(getActivity(), pre_page, "", mHZUserInfo.uid, HZUserInfo.isDesignerCompany(mHZUserInfo), EditEvaluateDesignerActivity.REQUEST_ADD_NEW_EVALUATION);
                }
            } else {
                ToastUtil.showToastText(getContext(), "已经评价过了哦～");
            }
        }, SafeConsumer.wrapErrorConsumer(e -> {
            // 评价条数拉取失败不给予提示
        })));

        // A successful user load ends the loading view, replaces the stored user and redraws the
        // header through setData.
        userCenterViewModel.userInfoSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    mLoadingView.loadingComplete();
                    mHZUserInfo = model.data;
                    setData(mHZUserInfo);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    userCenterViewModel.reportError(e, userCenterViewModel.errorSubject);
                })));

        // The second user-info source also goes through setData but leaves the loading view alone.
        noCatchViewModel.userInfoSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SafeConsumer<>(model -> {
                    setData(model.data);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    noCatchViewModel.reportError(e, noCatchViewModel.errorSubject);
                })));

        // Red-dot data is saved in PersonalDotManager so initView can reuse it later, applied to
        // the drawer dots, and then announced on personalDotLive. Excess emissions are dropped
        // under backpressure.
        userManagerViewModel.managerSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .toFlowable(io.reactivex.BackpressureStrategy.DROP)
                .a(new SafeConsumer<>(model -> {
                    PersonalDotManager.getInstance().saveDotBean(model.data);
                    initUserDotResponse(model.data, 0);
                    homePageViewModel.personalDotLive().postValue(new Pair<>(8, null));
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    // 顶部小红点可不提示
                })));

        noCatchViewModel.bannerSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // The position type is saved before the banner is built so the close button
                    // can pass it to dismissBanner.
                    banner_position_type = model.data.position_type;
                    initFloatBanner(model.data.banner_list);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    noCatchViewModel.reportError(e);
                })));

        // The recommend list is replaced only when the response has at least one user; an empty or
        // null list keeps whatever was shown before.
        recommendUserViewModel.recommendSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(listData -> {
                    ArrayList<HZUserInfo> list = listData.list;
                    if (list != null && list.size() > 0) {
                        recommendUserList.clear();
                        recommendUserList.addAll(listData.list);
                        userRecAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    mMergeDetailsViewModel.reportError(e, mMergeDetailsViewModel.errorSubject);
                })));

        // A finished cover upload is immediately sent to updateCover with the uploaded data. The
        // outcome comes back on settingSubject below.
        uploadPicViewModel.uploadSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    userSettingViewModel.updateCover(model.first.data);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    uploadPicViewModel.reportError(e, uploadPicViewModel.errorSubject);
                })));

        userSettingViewModel.settingSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    if (!TextUtils.isEmpty(response.second)) {
                        mHZUserInfo.cover_img = response.second;
                        BaseHhzImageLoader.loadImage(mIvCover, response.second);
                    } else {
                        BaseHhzImageLoader.loadLocalImage(mIvCover, "file://" + uploadPicInfo.corpPath, false);
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    uploadPicViewModel.reportError(e, uploadPicViewModel.errorSubject);
                })));

        userOperationViewModel.followSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {

                    ToastUtil.showToastText(getContext(), "关注成功");

                    // The result's second value is the followed uid. If it matches a recommended
                    // user, only that entry's follow state changes and the strip is redrawn.
                    // Otherwise the follow is treated as the profile owner's: follow state is
                    // copied, fans goes up by one and the follow button is redrawn. Following
                    // recommended user X therefore never changes the owner's fan count.
                    boolean isHit = false;
                    for (int i = 0; i < recommendUserList.size(); i++) {
                        HZUserInfo hzUserInfo = recommendUserList.get(i);
                        if (TextUtils.equals(hzUserInfo.uid, result.second)) {
                            hzUserInfo.is_follow_new = result.first.data.is_follow_new;
                            isHit = true;
                            break;
                        }
                    }

                    if (!isHit) {
                        mHZUserInfo.is_follow_new = result.first.data.is_follow_new;
                        if (mHZUserInfo.counter != null) {
                            mHZUserInfo.counter.fans++;
                        }
                        int isFollow = result.first.data.is_follow_new;
                        changeUserAttention(isFollow);
                    } else {
                        userRecAdapter.notifyDataSetChanged();
                    }


                }, SafeConsumer.wrapErrorConsumer(e -> {
                    userOperationViewModel.reportError(e, userOperationViewModel.followErrorSubject);
                })));

        userOperationViewModel.unfollowSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    // Mirrors the follow path for the profile owner: the follow state is copied
                    // from the response, fans goes down by one when counters exist, and the button
                    // is redrawn.
                    mHZUserInfo.is_follow_new = result.first.data.is_follow_new;
                    if (mHZUserInfo.counter != null) {
                        mHZUserInfo.counter.fans--;
                    }
                    changeUserAttention(mHZUserInfo.is_follow_new);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    userOperationViewModel.reportError(e, userOperationViewModel.followErrorSubject);
                })));

        userOperationViewModel.followErrorSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    // Any follow or unfollow error only ends the loading view; follow state stays
                    // as it was.
                    mLoadingView.loadingComplete();
                });

        userOperationViewModel.blockSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(r -> {
                    // Blocking also clears the local follow state to 0, so changeUserAttention
                    // shows the not-followed label. BlackListActivity.sycnData passes the new ban
                    // state and the result's second value so the black list screen matches.
                    mHZUserInfo.is_ban = 1;
                    mHZUserInfo.is_follow_new = 0;
                    ToastUtil.showToastText(getContext(), "已将" + LogicalProcessing.getUserName(mHZUserInfo) + "加入黑名单");
                    changeUserAttention(mHZUserInfo.is_follow_new);
                    //要手动跟新黑名单页面的数据
                    BlackListActivity.sycnData(getActivity(), mHZUserInfo.is_ban, r.second);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    userOperationViewModel.reportError(e);
                })));

        userOperationViewModel.unblockSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(r -> {
                    // Unblocking resets is_ban only; the follow state stays as it was, and the
                    // black list screen is synced the same way as for a block.
                    mHZUserInfo.is_ban = 0;
                    ToastUtil.showToastText(getContext(), "已将" + LogicalProcessing.getUserName(mHZUserInfo) + "移除黑名单");
                    //要手动跟新黑名单页面的数据
                    BlackListActivity.sycnData(getActivity(), mHZUserInfo.is_ban, r.second);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    userOperationViewModel.reportError(e);
                })));

        noCatchViewModel.userSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SafeConsumer<>(response -> {
                    // The user is replaced only when the response carries one, and only the
                    // toolbar is rebuilt; the header views keep their earlier content.
                    if (response.user_info != null) {
                        mHZUserInfo = response.user_info;
                        initToolBar();
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    noCatchViewModel.reportError(e);
                })));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.frgment_new_person;
    }

    /**
     * Can be called before the fragment is created, which is why onCreate reads the tab argument
     * only while tab is still -1.
     */
    public void setTabPosition(int position, int sub_position) {
        this.tab = position;
        this.sub_tab = sub_position;
    }

    /**
     * Packs the profile user, the analytics origin and the start tab into the arguments that
     * onCreate reads back.
     */
    public static NewPersonalFragment newInstance(HZUserInfo hzUserInfo, int tab, FromAnalysisInfo fromAna) {
        NewPersonalFragment fragment = new NewPersonalFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PARAM_USER_INFO, hzUserInfo);
        arguments.putParcelable("fromAna", fromAna);
        arguments.putInt("tab", tab);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // With no arguments, or a null user argument, the method skips straight to deriving
        // pre_page, leaving fromAna as its field default and tab at -1.
        if (getArguments() != null) {
            mHZUserInfo = getArguments().getParcelable(PARAM_USER_INFO);
            if (mHZUserInfo == null) {
                return;
            }
            designerCompanyCoupon = mHZUserInfo.text;
            isMe = AccountHub.UserSession.getInstance().isCurrentUser(mHZUserInfo.uid);

            if (tab == -1) {
                tab = getArguments().getInt("tab", 0);
            }
            currentPosition = tab;

            if (getActivity() instanceof HomepageActivity) {
                isFromTab = true;
            }

            if (getArguments().containsKey("fromAna")) {
                try {
                    // Any exception falls back to an empty FromAnalysisInfo. This includes the
                    // NullPointerException raised when the key exists but holds null.
                    fromAna = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
                } catch (Exception e) {
                    e.printStackTrace();
                    fromAna = new FromAnalysisInfo();
                }
            } else {
                fromAna = new FromAnalysisInfo();
            }
        }

        pre_page = fromAna.act_from;
        // pre_page falls back on the host: for example an empty act_from inside HomepageActivity
        // gives "tab5", and anywhere else gives "userDetail".
        if (TextUtils.isEmpty(pre_page)) {
            if (isFromTab) {
                pre_page = "tab5";
            } else {
                pre_page = "userDetail";
            }
        }

        //传感器用的类
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        //获取加速度传感器
        defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the annotated fields to the view returned by the superclass, and the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViewModel must run first so that the subjects are already observed when initView
        // triggers the recommend and tab loads.
        bindViewModel();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the sensor listener and manager references. onPause has already unregistered the
        // listener by the time the fragment is destroyed.
        listener = null;
        defaultSensor = null;
        sensorManager = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The view fields go back to null after this, which the
        // async cover callbacks check for.
        unbinder.unbind();
    }

    private void initUserDotResponse(PersonalDotBean dotData, int from) {
        // Drawer dots exist only in the tab-hosted layout, so nothing happens when the fragment is
        // detached or shown as a plain user page. The from argument is not read.
        if (getActivity() == null || !isFromTab) {
            return;
        }

        // Each getter receives its callback flag; a cleared flag is how the feedback dot is
        // suppressed right after the feedback entry is tapped.
        showNotice(vFeedbackNotice, dotData.getFeedbackDot(callbackFeedback));
        showNotice(vSettingNotice, dotData.getUserDot(callbackSetting));
    }

    private void showNotice(View view, int count) {
        // A count of one or more shows the dot; zero or a negative count hides it with GONE.
        if (count >= 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The layout and toolbar are set up before the header, bottom bar and drawer, because the
        // header and toolbar binders work on views configured in initLayout.
        initLayout();
        initToolBar();
        initHeadView();
        initBottom();
        initLeft();

        // A freshly loaded dot bean is preferred; the cached bean is used only when no fresh one
        // exists, and with neither the dots keep their layout state.
        if (PersonalDotManager.getInstance().getDotBean() != null) {
            initUserDotResponse(PersonalDotManager.getInstance().getDotBean(), 0);
        } else if (PersonalDotManager.getInstance().getCachedDotBean() != null) {
            initUserDotResponse(PersonalDotManager.getInstance().getCachedDotBean(), 1);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvUserRec.setLayoutManager(linearLayoutManager);
        // The shared itemDecoration adds the left inset to the first card and the right spacing to
        // every card of the horizontal recommend strip.
        mRvUserRec.addItemDecoration(itemDecoration);
        userRecAdapter = new RecommentUsersAdapter(getContext(), recommendUserList, userClickListener, addAttentionClickListener);
        mRvUserRec.setAdapter(userRecAdapter);

        // The recommend strip starts hidden and is shown only through showRecommendUser, even
        // though loading starts right here.
        mLlUserRec.setVisibility(View.GONE);
        initViewpager();
        recommendUserViewModel.loadRecommend(mHZUserInfo.uid);
        // The tab layout load is started on the activity-scoped view model; its tab position
        // result comes back through tabPositionLive observed in bindViewModel.
        homePageViewModel.loadTabs();
    }

    private void changeUserAttention(int attention) {
        // Designers and designer companies use the designer follow button; all other users use the
        // ordinary one. Both map 2 and 12 to mutual, 1 and 11 to following, and any other value to
        // not followed.
        if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo)) {
            switch (attention) {
                case 2:
                case 12:
                    //相互关注
                    tvDesignerAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvDesignerAttention.setText(R.string.attention_mutual);
                    tvDesignerAttention.setBackgroundResource(R.drawable
                            .selector_corner_17_height4_dp_gray_f);
                    tvDesignerAttention.setTextColor(getResources().getColor(R.color
                            .color_99));
                    break;
                case 1:
                case 11:
                    //已关注
                    tvDesignerAttention.setText(R.string.attention_already);
                    tvDesignerAttention.setBackgroundResource(R.drawable
                            .selector_corner_17_height4_dp_gray_f);
                    tvDesignerAttention.setTextColor(getResources().getColor(R.color
                            .color_99));
                    tvDesignerAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                default:
                    //未关注
                    tvDesignerAttention.setText(R.string.attention_single);
                    tvDesignerAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDesignerAttention.setBackgroundResource(R.drawable
                            .selector_corner_17_height4_dp);
                    tvDesignerAttention.setTextColor(getResources().getColor(R.color
                            .color_white));
            }
        } else {
            switch (attention) {
                case 2:
                case 12:
                    //相互关注
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvAttention.setText(R.string.attention_mutual);
                    mTvAttention.setBackgroundResource(R.drawable
                            .selector_corner_17_height4_dp_gray_f);
                    mTvAttention.setTextColor(getResources().getColor(R.color
                            .color_99));
                    break;
                case 1:
                case 11:
                    //已关注
                    mTvAttention.setText(R.string.attention_already);
                    mTvAttention.setBackgroundResource(R.drawable
                            .selector_corner_17_height4_dp_gray_f);
                    mTvAttention.setTextColor(getResources().getColor(R.color
                            .color_99));
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                default:
                    //未关注
                    int attention_btn = mHZUserInfo.is_followed_me == 1 ?
                            R.string.accent_concern_attention : R.string
                            .attention_single;
                    mTvAttention.setText(attention_btn);
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvAttention.setBackgroundResource(R.drawable
                            .selector_corner_17_height4_dp);
                    mTvAttention.setTextColor(getResources().getColor(R.color
                            .color_white));
            }
        }

        // The toolbar is rebuilt after every follow-state change so that its buttons use the
        // current user state.
        initToolBar();
    }


    private void initLayout() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        collapsingLayout.setTitle("");
        //设置收缩后Toolbar上字体的样式
        collapsingLayout.setCollapsedTitleTextAppearance(R.style
                .style_toolbar_title_layout);
        //设置展开后Toolbar上字体的样式
        collapsingLayout.setExpandedTitleTextAppearance(R.style
                .style_toolbar_title_layout);
        // The header binder receives true to set its top view height before the scroll listener
        // starts driving it.
        header.setTopViewHeight(true);

        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset)
                -> {
            if (mBadegeFrameLayout != null) {
                // verticalOffset runs from 0 when fully expanded to minus the scroll range when
                // fully collapsed. With a range of 300, an offset of -120 keeps the badge
                // animating, while -300 stops it because the badge is out of view.
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    //移动
                    mBadegeFrameLayout.getBadege().start();
                } else {
                    //停止
                    mBadegeFrameLayout.getBadege().stop();
                }
            }

            int offset = Math.abs(verticalOffset); // 滑动的距离
            int totalRang = appBarLayout.getTotalScrollRange(); // 总共有多长
            // ConsultCardBinder gets the absolute scroll distance and the total range so it can
            // restyle the header toolbar as the page collapses.
            ConsultCardBinder.onScroll(header, mHZUserInfo, isMe, isFromTab, offset, totalRang);

        });

        // The drawer is locked closed so it cannot be swiped open. It is opened only in code from
        // the toolbar back button in tab mode, and onBackPressed closes it.
        mDlBase.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlBase.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initToolBar() {
        // The toolbar is rebuilt from the current user each time; the callbacks read mHZUserInfo
        // when tapped rather than capturing it, so they always see the latest user.
        ConsultCardBinder.bindToolbar(header, mHZUserInfo, isMe, isFromTab, new ConsultCardBinder.Callback() {

			@Override
			public void onChat(View view) {
				// Chat from the toolbar uses the same ChatStarter callbacks as the bottom consult
				// bar: onComplete shows the loading view and the other callbacks hide it.
				ChatStarter chatStarter = new ChatStarter(getActivity(), mHZUserInfo, new ChatStarter.ImChatCallback() {
					@Override
					public void onStart() {
						mLoadingView.loadingComplete();
					}

					@Override
					public void onComplete() {
						mLoadingView.showLoading();

					}

					@Override
					public void onSuccess(IMUserCheckInfo imUserCheckInfo) {
						mLoadingView.loadingComplete();
					}

					@Override
					public void onFailure(String message) {
						mLoadingView.loadingComplete();
					}
				});
				chatStarter.start();
			}

			@Override
			public void onMore(View view) {
				if (mHZUserInfo != null) {
					// Both icons are always supplied, while the block and report names are added
					// only when viewing someone else's profile; on the viewer's own profile the
					// name list stays empty.
					Integer[] operationIcons = new Integer[]{R.drawable.icon_block_tag, R.drawable.icon_report_tag};

					ArrayList<Integer> operationIconList = new ArrayList<Integer>();
					ArrayList<String> operationNameList = new ArrayList<String>();

					operationIconList.add(operationIcons[0]);
					operationIconList.add(operationIcons[1]);

					if (!TextUtils.equals(mHZUserInfo.uid, AccountHub.UserSession.getInstance().getUid())) {
						// The block entry's label follows the current ban state: an is_ban of 0
						// offers adding to the black list, any other value offers removing.
						if (mHZUserInfo.is_ban == 0) {
							operationNameList.add("加入黑名单");
						} else {
							operationNameList.add("解除黑名单");
						}

						operationNameList.add("举报");
					}

					// The share payload carries the analytics event, the user uid and the
					// server-provided share_info, and it reuses the screen's fromAna.
					ShareInfoWithAna shareInfo = new ShareInfoWithAna();
					shareInfo.event = "userdetail_tops_share";
					shareInfo.type = "user";
					shareInfo.value = mHZUserInfo.uid;
					shareInfo.shareInfo = mHZUserInfo.share_info;
					shareInfo.fromAnalysisInfo = fromAna;
					ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(shareInfo, operationNameList, operationIconList);
					shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener);
					shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
				}
			}

			@Override
			public void onExtraClick(View view) {

			}

			@Override
			public void onBack(View view) {
				// In tab mode there is no screen to go back to, so the back button opens the left
				// drawer instead of finishing the activity.
				if (isFromTab) { // 如果是底部导航,点击返回打开左边抽屉
					mDlBase.openDrawer(Gravity.LEFT);
				} else {
					getActivity().onBackPressed();
				}
			}
		});
    }

    private void initBottom() {
        // The consult bar appears only on another user's certified designer or designer company
        // profile, and only when the viewer is not a merchant, sales or broker account.
        if (!isMe && HZUserInfo.isCertifiedDesignerIncludeCompany(mHZUserInfo) && // 认证用户
                !AccountHub.UserSession.getInstance().isMerchant() &&
                !AccountHub.UserSession.getInstance().isSales() &&
                !AccountHub.UserSession.getInstance().isBroker()
        ) {
            mLlDesigner.setVisibility(View.VISIBLE);
            ll_designer_user_test.setVisibility(View.VISIBLE);
            // Taps on the chat area are throttled to the first one per 3 seconds before being
            // routed to onClick, so a double tap starts only one chat.
            RxView.clicks(flChat)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(t -> {
                        onClick(flChat);
                    });

            // Shows the formatted session count, the "people have chatted" text, a middle dot, and
            // the reply time followed by "response".
            tvChatInfo.setText(NumberFormatter2.format(mHZUserInfo.im_session_num) + "人聊过·" + mHZUserInfo.reply_time + "响应");
        } else {
            mLlDesigner.setVisibility(View.GONE);
            ivDesignerChat.setVisibility(View.GONE);
        }
    }

    private void initLeft() {
        // Users of type "5" do not get the order entry in the drawer.
        if (mHZUserInfo.type.equals("5"))
        {
            llOrder.setVisibility(View.GONE);
        }
    }

    private void initHeadView() {
        // Emblem views are added only while the badge frame is empty, so repeated setData or
        // changeUserInfo calls do not stack duplicate emblems. Emblems with an empty round_logo
        // are skipped.
        if (mBadegeFrameLayout.getChildCount() == 0 && mHZUserInfo.emblem != null && mHZUserInfo.emblem.size() > 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(mBadegeFrameLayout.getContext(), BADEGE_WIHGT_DP), DisplayUtils.dip2px(mBadegeFrameLayout.getContext(), BADEGE_WIHGT_DP));
            params.gravity = Gravity.CENTER;
            for (int i = 0; i < mHZUserInfo.emblem.size(); i++) {
                String emblemLogo = mHZUserInfo.emblem.get(i).round_logo;
                if (!TextUtils.isEmpty(emblemLogo)) {
                    HhzImageView hhzImageView = new HhzImageView(mBadegeFrameLayout.getContext());
                    BaseHhzImageLoader.loadImage(hhzImageView, emblemLogo);
                    // Each emblem view is marked with R.id.tag_check set to true.
                    hhzImageView.setTag(R.id.tag_check, true);
                    mBadegeFrameLayout.addView(hhzImageView, params);
                }
            }
            isBadegeFrameShow = true;
        }
        // The cover is loaded as a bitmap. Both callbacks bail out once the activity is finishing
        // and skip the view work after unbinding, and a failed load shows the default cover image.
        BaseHhzImageLoader.loadBitmap(getActivity(), mHZUserInfo.cover_img, new BaseHhzImageLoader.ImageLoadListener() {
            @Override
            public void onFailed() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mIvCover != null) {
                    mIvCover.setImageResource(R.mipmap.bg_cover_default);
                    collapsingLayout.setContentScrimColor(getResources().getColor(R.color.color_white));
                }
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mIvCover != null) {
                    mIvCover.setImageBitmap(bitmap);
                    mIvCover.setPadding(0, 0, 0, 0);
                    collapsingLayout.setContentScrimColor(getResources().getColor(R.color.color_white));
                }
            }
        });
        // The large avatar is requested at 92 by 92.
        BaseHhzImageLoader.loadImageSized(mIvAratar, mHZUserInfo.big_avatar, 92, 92);

        // The sign icon is made visible on every call before the type checks, because a previous
        // user may have hidden it.
        mIvSign.setVisibility(View.VISIBLE);

        // Checked in this order: type "3", type "5", uncertified designer, an emblem_adorn logo,
        // type "2" (sub_type "1" picks the design tag), then type "6" (certified designer company
        // or enterprise); anything else hides the sign.
        if ("3".equals(mHZUserInfo.type)) {
            mIvSign.setImageResource(R.mipmap.icon_profession_sign_v5);
        } else if ("5".equals(mHZUserInfo.type)) {
            mIvSign.setImageResource(R.mipmap.icon_profession_sign_v3);
        } else if (HZUserInfo.isUncertifiedDesigner(mHZUserInfo)) {
            mIvSign.setImageResource(R.mipmap.icon_uncertificated_designer_tag);
        } else {
            if (mHZUserInfo.emblem_adorn != null && !TextUtils.isEmpty(mHZUserInfo.emblem_adorn.logo_prefix)) {
                BaseHhzImageLoader.loadImage(mIvSign, mHZUserInfo.emblem_adorn.logo_prefix);
            } else if ("2".equals(mHZUserInfo.type)) {
                int resId = TextUtils.equals(mHZUserInfo.sub_type, "1") ?
                        R.mipmap.ic_design_tag :
                        R.mipmap.icon_profession_sign_v1;
                mIvSign.setImageResource(resId);
            } else if ("6".equals(mHZUserInfo.type)) {
                int resId = HZUserInfo.isCertifiedDesignerCompany(mHZUserInfo) ?
                        R.mipmap.icon_profession_sign_v4 : R.mipmap.icon_enterprise_sign;
                mIvSign.setImageResource(resId);
            } else {
                mIvSign.setVisibility(View.GONE);
            }
        }

        if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo)) {
            initDesignerHead();
        } else {
            initNormalPersonHead();
        }
    }

    private void initDesignerHead() {
        // The ordinary-user follow row is made INVISIBLE rather than GONE, so it keeps its space
        // in the header while the designer block is shown.
        mLlPersonDiv.setVisibility(View.INVISIBLE);

        rlDesignerTitleDiv.setVisibility(View.VISIBLE);
        tvDesignerName.setText(mHZUserInfo .nick);
        tvDesignerTitle.setText(mHZUserInfo.identity_name);

        if (mHZUserInfo.counter != null) {
            NumberFormatter2.setFormattedNumber(tvDesignerBefollowed, mHZUserInfo.counter.fans);
            // Likes and favorites are summed for one number; for example beliked 120 and
            // befavorited 30 show as 150.
            NumberFormatter2.setFormattedNumber(tvDesignerLikeAndColloction, mHZUserInfo.counter.beliked + mHZUserInfo.counter.befavorited);
        }

        // On the viewer's own designer page the settings entry takes the follow button's place;
        // both use INVISIBLE, so the row keeps its size.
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
        // Fee range text is min_price, a dash, max_price, then the per-square-metre unit, with the
        // values as sent.
        tvDesignerFee.setText(mHZUserInfo.min_price + "-" + mHZUserInfo.max_price + "元/㎡");

        if (mHZUserInfo.designer_tag != null && mHZUserInfo.designer_tag.size() > 0) {
            // Tags are joined with two spaces after each one, including the last, and the line
            // shows as it is; with no tags both the label and the value are hidden.
            StringBuilder sb = new StringBuilder();
            for (String s : mHZUserInfo.designer_tag) {
                sb.append(s);
                sb.append("  ");
            }
            tvDesignerBeGoodAt.setText(sb.toString());
        } else {
            tvDesignerBeGoodAt.setVisibility(View.GONE);
            tvDesignerBeGoodAtText.setVisibility(View.GONE);
        }

        DesignerCardTagRenderer.render(mHZUserInfo, flDesignerCardTag.getContext(), flDesignerCardTag);

        initDesignerWorkFlowView();
    }

    private void initDesignerWorkFlowView() {
        // The row is cleared first so rebuilding the header does not repeat steps. Each step gets
        // zero width with weight 1, so all steps share the row equally, and a 4dp by 6dp dashed
        // separator with an 8dp top margin follows every step but the last. Three steps give five
        // children.
        if (mHZUserInfo.service_flow != null && mHZUserInfo.service_flow.size() > 0) {
            llDesignerWorkFlow.setVisibility(View.VISIBLE);
            llDesignerWorkFlow.removeAllViews();
            for (int j = 0; j < mHZUserInfo.service_flow.size(); j++) {
                HZUserInfo.Common serviceInfo = mHZUserInfo.service_flow.get(j);
                //组装布局
                View serviceItemView = LayoutInflater.from(llDesignerWorkFlow.getContext()).inflate(R.layout.layout_designer_serve, null);
                TextView tvName = (TextView) serviceItemView.findViewById(R.id.tv_name);
                HhzImageView ivIcon = (HhzImageView) serviceItemView.findViewById(R.id.iv_icon);
                tvName.setText(serviceInfo.name);
                BaseHhzImageLoader.loadImage(ivIcon, serviceInfo.icon);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                serviceItemView.setLayoutParams(params);
                //不是最后一项时在其后添加分隔view
                llDesignerWorkFlow.addView(serviceItemView);
                if (j == mHZUserInfo.service_flow.size() - 1) {
                    // The last step's name is drawn in color_84 instead of getting a separator
                    // after it.
                    tvName.setTextColor(llDesignerWorkFlow.getContext().getResources().getColor(R.color.color_84));
                } else {
                    View leftView = new View(llDesignerWorkFlow.getContext());
                    leftView.setBackgroundResource(R.drawable.shape_solid_dash_1_2dp);

                    int widthAndHeight = DisplayUtils.dip2px(llDesignerWorkFlow.getContext(), 1);

                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(widthAndHeight * 4, widthAndHeight * 6);
                    viewParams.setMargins(0, widthAndHeight * 8, 0, 0);
                    leftView.setLayoutParams(viewParams);
                    llDesignerWorkFlow.addView(leftView);
                }
            }

        } else {
            llDesignerWorkFlow.setVisibility(View.GONE);
        }
    }

    private void initNormalPersonHead() {
        llNormalPersonDiv.setVisibility(View.VISIBLE);
        rlDesignerTitleDiv.setVisibility(View.INVISIBLE);
        llDesignerPersonDiv.setVisibility(View.GONE);

        // The follow row is hidden on the viewer's own page and shown with the current follow
        // state for others.
        if (isMe) {
            mLlPersonDiv.setVisibility(View.INVISIBLE);
        } else {
            mLlPersonDiv.setVisibility(View.VISIBLE);
            changeUserAttention(mHZUserInfo.is_follow_new);
        }

        mTvName.setText(mHZUserInfo.nick);

        // Gender "1" and "2" pick the male and female icons and any other value hides the icon. A
        // not_show_fans_counter of "1" or a designer company user also hides it.
        if ("1".equals(mHZUserInfo.gender)) {
            mIvSex.setImageResource(R.mipmap.icon_per_sign_m);
        } else if ("2".equals(mHZUserInfo.gender)) {
            mIvSex.setImageResource(R.mipmap.icon_per_sign_f);
        } else {
            mIvSex.setVisibility(View.GONE);
        }

        if ("1".equals(mHZUserInfo.not_show_fans_counter)) {
            mIvSex.setVisibility(View.GONE);
        }

        if (HZUserInfo.isDesignerCompany(mHZUserInfo)) {
            mIvSex.setVisibility(View.GONE);
        }
        // Room text is house_type and a space, then house_size; either part is skipped when empty,
        // and the room view is hidden when both are.
        StringBuilder roomData = new StringBuilder();
        if (!TextUtils.isEmpty(mHZUserInfo.house_type)) {
            roomData.append(mHZUserInfo.house_type).append(" ");
        }
        if (!TextUtils.isEmpty(mHZUserInfo.house_size)) {
            roomData.append(mHZUserInfo.house_size);
        }

        if (TextUtils.isEmpty(StrUtils.getAreaText(mHZUserInfo.area))) {
            mTvArea.setVisibility(View.GONE);
        } else {
            mTvArea.setText(StrUtils.getAreaText(mHZUserInfo.area));
        }

        if (roomData.toString().length() != 0) {
            mTvRoom.setText(roomData.toString());
        } else {
            mTvRoom.setVisibility(View.GONE);
        }
        // The intro row is removed only when the sex icon, area and room views are all GONE.
        if (mIvSex.getVisibility() == View.GONE && mTvArea.getVisibility() == View.GONE &&
                mTvRoom.getVisibility() == View.GONE) {
            mLlPersonIntroDiv.setVisibility(View.GONE);
        }


        if ("3".equals(mHZUserInfo.type) && !TextUtils.isEmpty(mHZUserInfo.endorsement)) {
            String content = "";
            if (!TextUtils.isEmpty(mHZUserInfo.profile)) {
                content = mHZUserInfo.profile.replaceAll("\n", "");
            }
            // For type "3" with an endorsement, the text is the verified prefix, the endorsement,
            // "  |  " and the profile with line breaks removed. lightpos is 4 plus the endorsement
            // length, so for a 3-character endorsement the grey span covers indices 7 to 11, the
            // two spaces, the bar and one space of the separator.
            SpannableStringBuilder builder = new SpannableStringBuilder(("已认证-" + mHZUserInfo.endorsement) + "  |  " + content);

            int lightpos = "已认证-".length() + mHZUserInfo.endorsement.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#B5B5B5")), lightpos, lightpos + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvIntro.setText(builder);
        } else if ("5".equals(mHZUserInfo.type) && !TextUtils.isEmpty(mHZUserInfo.endorsement)) {
            mTvIntro.setText("已认证-" + mHZUserInfo.endorsement);
        } else {
            mTvIntro.setText(TextUtils.isEmpty(mHZUserInfo.profile) ? "" : mHZUserInfo.profile.replaceAll("\n", ""));
        }
        // The intro is hidden when it holds only whitespace, for example a profile made of line
        // breaks alone.
        if (mTvIntro.getText().toString().trim().isEmpty()) {
            mTvIntro.setVisibility(View.GONE);
        }
        // 好友关注
        if (mHZUserInfo.mutual_friend != null && !mHZUserInfo.mutual_friend.isEmpty()) {
            tvUserFans.setVisibility(View.VISIBLE);
            StringBuilder friendStr = new StringBuilder();
            // Nicks are joined with a full-width comma; the trimmed-length check keeps a comma
            // from leading the text when earlier nicks are blank.
            for (int i = 0; i < mHZUserInfo.mutual_friend.size(); i++) {
                if (friendStr.toString().trim().length() > 0) {
                    friendStr.append("，");
                }
                friendStr.append(mHZUserInfo.mutual_friend.get(i).nick);
            }
            // If the joined names pass 24 characters, only the first friend's nick is kept. Three
            // 10-character nicks join to 32 characters and are cut down to the first. The "also
            // follows them" suffix is then appended after a space.
            if (friendStr.length() > 24) {
                friendStr.delete(0, friendStr.length());
                friendStr.append(mHZUserInfo.mutual_friend.get(0).nick);
            }

            friendStr.append(" ");
            friendStr.append("也关注了ta");
            tvUserFans.setText(friendStr.toString().trim());
        } else {
            tvUserFans.setVisibility(View.GONE);
        }

        if (mHZUserInfo.counter != null) {
            NumberFormatter2.setFormattedNumber(mTvFollowed, mHZUserInfo.counter.fans);
            NumberFormatter2.setFormattedNumber(mTvAtten, mHZUserInfo.counter.follow);
            NumberFormatter2.setFormattedNumber(mTvLikecollect, mHZUserInfo.counter.beliked + mHZUserInfo.counter.befavorited);
        }
        // A not_show_fans_counter of "1" hides all three counter blocks, even though their numbers
        // were set just above.
        if ("1".equals(mHZUserInfo.not_show_fans_counter)) {
            mLlFollowedDiv.setVisibility(View.GONE);
            mLlAttentDiv.setVisibility(View.GONE);
            mLlLikeCollectDiv.setVisibility(View.GONE);
        }
        if (mHZUserInfo.glory_tag_list != null && mHZUserInfo.glory_tag_list.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvRank.setLayoutManager(manager);

            rankAdapter = new PersonGloryAdapter(getContext(), mHZUserInfo.glory_tag_list);
            rvRank.setAdapter(rankAdapter);
        }

        // The badge count shows for users matched by isOrdinaryOrVAUTHENTICATE and for types "5"
        // and "4". The new-badge dot uses INVISIBLE so the label keeps its position.
        if (HZUserInfo.isOrdinaryOrVAUTHENTICATE(mHZUserInfo) || TextUtils.equals("5", mHZUserInfo.type)
                || TextUtils.equals("4", mHZUserInfo.type)) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(mHZUserInfo.obtained_totem_num + "徽章");
            if (mHZUserInfo.has_new_totem == 1) {
                badgeNotice.setVisibility(View.VISIBLE);
            } else {
                badgeNotice.setVisibility(View.INVISIBLE);
            }
        } else {
            tvBadge.setVisibility(View.GONE);
        }
    }


    private void initFloatBanner(ArrayList<ItemBannerInfo> banner_list) {
        // Only the first banner of the list is shown, and a null or empty list hides the banner
        // area.
        if (null != banner_list && 0 != banner_list.size()) {
            mRlBanner.setVisibility(View.VISIBLE);
            ItemBannerInfo itemBannerInfo = banner_list.get(0);

            int limlitBanner_width = BitmapUtils.getImageWidth(itemBannerInfo.banner);
            int limlitBanner_height = BitmapUtils.getImageHeight(itemBannerInfo.banner);

            int bannerWidth = DisplayUtils.dip2px(mRlBanner.getContext(), 80);

            // The banner is fixed at 80dp wide and its height keeps the image's aspect ratio from
            // the size BitmapUtils reports; multiplying before dividing keeps integer precision.
            // With a 200x300 image and a 240-pixel width the height is 300 * 240 / 200 = 360.
            int f_bannerHeight = limlitBanner_height * bannerWidth / limlitBanner_width;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlBanner.getLayoutParams();
            // The outer container is 10dp larger than the image in both directions, which leaves
            // room around the image for the close button.
            params.height = f_bannerHeight + DisplayUtils.dip2px(mRlBanner.getContext(), 10);
            params.width = bannerWidth + DisplayUtils.dip2px(mRlBanner.getContext(), 10);
            mRlBanner.setLayoutParams(params);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvbanner.getLayoutParams();
            layoutParams.height = f_bannerHeight;
            layoutParams.width = bannerWidth;
            mIvbanner.setLayoutParams(layoutParams);

            banner_id = itemBannerInfo.id;
            BaseHhzImageLoader.loadImage(mIvbanner, itemBannerInfo.banner);
            // A show event is reported as soon as the banner is bound; clicks report a click event
            // and a banner_clk event with the same statSign.
            StatSignBinder.reportShow(itemBannerInfo.statSign);
                mIvbanner.setOnClickListener(v -> {
                    LinkRouter.openLink(getContext(), itemBannerInfo.link, pre_page, fromAna, mHZUserInfo);
                    ServiceLocator.get(AnalyticsTracker.class).bannerEvent("banner_clk", itemBannerInfo.id, itemBannerInfo.statSign);
                    StatSignBinder.reportClick(itemBannerInfo.statSign);
                });
            // Closing hides the banner at once, logs banner_cls, re-evaluates the guide view, and
            // asks the server to dismiss this banner using the saved position type and id.
            mIvCloseBanner.setOnClickListener((view) -> {
                mRlBanner.setVisibility(View.GONE);
                ServiceLocator.get(AnalyticsTracker.class).bannerEvent("banner_cls", itemBannerInfo.id, itemBannerInfo.statSign);
                initGuideView();
                noCatchViewModel.dismissBanner(banner_position_type, banner_id);
            });
        } else {
            mRlBanner.setVisibility(View.GONE);
        }
        // The guide view is re-checked after every banner update, whether or not a banner ended up
        // visible.
        initGuideView();
    }

    private SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings are ignored while the view is unbound or the badge frame has no badge.
            if (mBadegeFrameLayout == null || mBadegeFrameLayout.getBadege() == null) {
                return;
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                // X is negated and Y doubled before moving the badge. A reading of x 1.5 and y 2.0
                // moves it by (-1.5, 4.0), so the badge follows the tilt with extra vertical
                // travel.
                float y = event.values[1] * 2;
                mBadegeFrameLayout.getBadege().move(-x, y);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public void registerListener() {
        // Registers at SENSOR_DELAY_FASTEST. It is called from onResume only when emblems are
        // shown, and it needs the sensor fields that onCreate set up.
        sensorManager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public void unregisterListener() {
        sensorManager.unregisterListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The accelerometer and badge animation run only while emblems exist and the fragment is
        // resumed; onPause stops both.
        if (isBadegeFrameShow) {
            registerListener();
            mBadegeFrameLayout.getBadege().start();
        }
        // The noCatch data is reloaded on every resume. In tab mode the user info and red dots are
        // reloaded too, and the dot callback flags are reset so dots cleared by taps can appear
        // again.
        noCatchViewModel.loadNoCatch(mHZUserInfo.uid);

        if (isFromTab) {// 更新红点
            userCenterViewModel.loadUserInfo(mHZUserInfo.uid);
            userManagerViewModel.refresh();
            callbackTopic = true;
            callbackSetting = true;
            callbackFeedback = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters and stops the badge unconditionally, so it also runs when onResume never
        // registered the listener.
        unregisterListener();
        mBadegeFrameLayout.getBadege().stop();
    }


    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first card gets a 14dp left inset and every card an 8dp right gap; the extra
            // branch for the last card sets the same 8dp.
            int i = parent.getChildAdapterPosition(view);
            if (i == 0) {
                outRect.left = DisplayUtils.dip2px(getContext(), 14);
            }

            outRect.right = DisplayUtils.dip2px(getContext(), 8);
            if (i == parent.getAdapter().getItemCount() - 1) {
                outRect.right = DisplayUtils.dip2px(getContext(), 8);
            }
        }
    };

    private void showRecommendUser() {
        // Toggles the recommend strip: collapsing hides it and shows the expand icon, expanding
        // restyles and shows it with the minimize icon.
        if (isUserRecOpen) {
            mTvMore.setImageResource(R.mipmap.icon_maxspread);
            mLlUserRec.setVisibility(View.GONE);
            isUserRecOpen = false;
        } else {
            mTvMore.setImageResource(R.mipmap.icon_minimize);
            initUserRec();
            isUserRecOpen = true;
        }
    }

    private void initUserRec() {
        mLlUserRec.setVisibility(View.VISIBLE);

        // Expanding applies the strip styling each time: top padding, grey background, the
        // recommended-users title in 13dp grey text, and a hidden divider and "go" link.
        mLlUserRec.setPadding(0, DisplayUtils.dip2px(getContext(), 10), 0, 0);
        mLlUserRec.setBackgroundResource(R.color.color_f7);
        mUserRecTitle.setText("推荐住友");
        mUserRecTitle.setTextColor(getResources().getColor(R.color.color_gray2));
        mUserRecTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mUserRecLine.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mUserRecLine.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(getContext(), 10);
        mUserRecLine.setLayoutParams(layoutParams);
        mUserTvGo.setVisibility(View.INVISIBLE);
    }

    void setData(HZUserInfo mHZUserInfo) {
        // Replaces the user, pushes the new counters into the loaded feed tabs and redraws the
        // header. The tab set chosen in initViewpager is not rebuilt, even if the diary count
        // changes.
        this.mHZUserInfo = mHZUserInfo;
        if (personTabAdapter != null) {
            personTabAdapter.updateCounter(mHZUserInfo);
        }
        initHeadView();
        initGuideView();
    }

    private void initViewpager() {

        // Every page change re-checks the guide view.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                initGuideView();
            }
        });

        // A missing counter counts as no diary, so the four-tab layout is used.
        if (mHZUserInfo.counter != null) {
            if (mHZUserInfo.counter.diary > 0) {
                personTabAdapter = new PersonTabAdapter(getChildFragmentManager(), titles1);
            } else {
                personTabAdapter = new PersonTabAdapter(getChildFragmentManager(), titles2);
            }
        } else {
            personTabAdapter = new PersonTabAdapter(getChildFragmentManager(), titles2);
        }
        mViewPager.setAdapter(personTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Position 0 is the default page, so the pager moves only for a positive tab within the
        // tab count; an out-of-range tab leaves the first page showing.
        if (tab > 0 && tab < mTabLayout.getTabCount()) {
            mViewPager.setCurrentItem(tab);
        }
    }

    /**
     * Maps pager positions to profile content fragments and keeps the last fragment created for
     * each role in a public field, so the outer fragment can refresh them, forward back presses
     * and push counter updates.
     */
    public class PersonTabAdapter extends FragmentStatePagerAdapter {

        public String[] tabs;

        public UserCenterByDesignerProductionFragment homepageFragment;
        public PersonalDiaryFragment                  personalDiaryFragment;
        public PersonalGoodsListFragment              goodsListFragment;
        public PersonalWaterFallFragment              waterFallFragment;
        public PersonalIdeaBookFragment               personalIdeaBookFragment;
        public PersonalFeedFragment                   personalFeedFragment;
        public DesignerWaterFallFragment              designerWaterFallFragment;

        /**
         * A separate object holding only the act_from captured when the adapter is built; later
         * rewrites of fromAna by applyFollowActFrom do not reach the tab fragments.
         */
        private FromAnalysisInfo tmpfromAna;

        public PersonTabAdapter(FragmentManager fm, String[] tabs) {
            super(fm);
            this.tabs = tabs;
            tmpfromAna = new FromAnalysisInfo();
            tmpfromAna.act_from = fromAna.act_from;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            GoodsListEntryParams goodsListEntryParams;
            switch (position) {
                case 0:
                    // The home tab is the designer production page for designers, designer
                    // companies and type "4" users, and the waterfall page for everyone else.
                    if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo) || TextUtils.equals(mHZUserInfo.type, "4")) {
                        homepageFragment = (UserCenterByDesignerProductionFragment) UserCenterByDesignerProductionFragment.newInstance(mHZUserInfo, tmpfromAna);
                        return homepageFragment;
                    } else {
                        waterFallFragment = PersonalWaterFallFragment.newInstance(mHZUserInfo, tmpfromAna, isFromTab);
                        return waterFallFragment;
                    }
                case 1:
                    // Designers get the designer waterfall in the feed slot only when the
                    // designer_article_page A/B flag is 1; otherwise the personal feed is used.
                    if (HZUserInfo.isDesigner(mHZUserInfo) && AbTestManager.getInstance().getConfig().abtest_map.designer_article_page == 1) {
                        designerWaterFallFragment = DesignerWaterFallFragment.newInstance(mHZUserInfo, tmpfromAna);
                        return designerWaterFallFragment;
                    }
                    personalFeedFragment = PersonalFeedFragment.newInstance(mHZUserInfo.uid, mHZUserInfo, tmpfromAna);
                    return personalFeedFragment;
                case 2:
                    // With diary tabs the positions run home, feed, diary, idea book, goods;
                    // without them position 2 is the idea book and position 3 the goods list,
                    // matching titles1 and titles2.
                    if (mHZUserInfo.counter != null && mHZUserInfo.counter.diary > 0) {
                        personalDiaryFragment = PersonalDiaryFragment.newInstance(mHZUserInfo, sub_tab, tmpfromAna);
                        return personalDiaryFragment;
                    } else {
                        personalIdeaBookFragment = PersonalIdeaBookFragment.newInstance(mHZUserInfo, sub_tab, tmpfromAna);
                        return personalIdeaBookFragment;
                    }
                case 3:
                    if (mHZUserInfo.counter != null && mHZUserInfo.counter.diary > 0) {
                        personalIdeaBookFragment = PersonalIdeaBookFragment.newInstance(mHZUserInfo, sub_tab, tmpfromAna);
                        return personalIdeaBookFragment;
                    } else {
                        goodsListEntryParams = new GoodsListEntryParams();
                        // Both goods-list positions build the same entry parameters: list type 11,
                        // with the profile uid as shop_id and the user's nick.
                        goodsListEntryParams.listType = 11;
                        goodsListEntryParams.shop_id = mHZUserInfo.uid;
                        goodsListEntryParams.nick = mHZUserInfo.nick;
                        goodsListFragment = PersonalGoodsListFragment.newInstance(goodsListEntryParams, mHZUserInfo, tmpfromAna);
                        return goodsListFragment;
                    }
                case 4:
                    goodsListEntryParams = new GoodsListEntryParams();
                    goodsListEntryParams.listType = 11;
                    goodsListEntryParams.shop_id = mHZUserInfo.uid;
                    goodsListEntryParams.nick = mHZUserInfo.nick;
                    goodsListFragment = PersonalGoodsListFragment.newInstance(goodsListEntryParams, mHZUserInfo, tmpfromAna);
                    return goodsListFragment;
            }
            // Positions beyond the cases above return null.
            return null;
        }

        public void onBackPressed() {
            // Only the personal feed tab takes back presses, and only while it is added to the
            // fragment manager.
            if (personalFeedFragment != null && personalFeedFragment.isAdded()) {
                personalFeedFragment.onBackPressed();
            }
        }

        public void updateCounter(HZUserInfo hzUserInfos) {
            // Only the two waterfall tabs receive counter updates, each only while added.
            if (waterFallFragment != null && waterFallFragment.isAdded()) {
                waterFallFragment.updateCounter(hzUserInfos);
            }
            if (designerWaterFallFragment != null && designerWaterFallFragment.isAdded()) {
                designerWaterFallFragment.updateCounter(hzUserInfos);
            }
        }

        // 不调用父类实现，页面不会被销毁
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    /**
     * The handler is bound to views listed both by R.id constant and by numeric id, and the switch
     * below matches the same values. The instrumentation call records each click before dispatch.
     */
    @OnClick({R.id.mLlFollowedDiv, R.id.mLlAttentDiv, R.id.mTvAttention, R.id.tvUserRec, R.id.mIvAratar, R.id.flChat,
            R.id.mTvIntro, R.id.mIvSign, 2131363526, 2131363442, 2131363515, 2131363460, 2131363410, 2131363411,
            2131363427, R.id.llOrder, 2131363409, 2131363455, 2131363430, 2131363448, 2131363538, 2131365280,
            2131363475, 2131363999, R.id.tvBadge, R.id.tvDesignerTitle, 2131364917, 2131362865, R.id.ivDesignerChat,
            R.id.tvDesignerAttention, 2131363433, 2131363432})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.flChat:
            case R.id.ivDesignerChat: { // 底部IM咨询
                // Chat needs a logged-in user. Both chat views log the click and a chat event with
                // the viewer's uid before ChatStarter runs.
                if (RouteNavigator.goLoginIfNeeded()) {
                    return;
                }

                ServiceLocator.get(ClickTrackEvent.class).clickChat(mHZUserInfo.uid, "UserDetail");
                ServiceLocator.get(AnalyticsTracker.class).chatEvent(AccountHub.UserSession.getInstance().getUid(), mHZUserInfo.uid, mHZUserInfo.uid, "UserDetail");
                ChatStarter chatStarter = new ChatStarter(getActivity(), mHZUserInfo, new ChatStarter.ImChatCallback() {
                    @Override
                    public void onStart() {
                        mLoadingView.loadingComplete();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingView.showLoading();
                    }

                    @Override
                    public void onSuccess(IMUserCheckInfo imUserCheckInfo) {
                        mLoadingView.loadingComplete();
                    }

                    @Override
                    public void onFailure(String message) {
                        mLoadingView.loadingComplete();
                    }
                });
                chatStarter.start();
                break;
            }
            case 2131362865:
            case 2131363538:
                // Two of the numeric ids lead to the settings screen, which is started for a
                // result.
                SettingActivity.LauncActivityForResult(getActivity());
                break;
            case R.id.mIvAratar:
                ImgActivity.LaunchImgActivity(view.getContext(), mHZUserInfo.big_avatar);
                break;
            case R.id.tvUserRec:
                showRecommendUser();
                break;
            case R.id.mIvSign:
                // Each sign type opens its own web page. Uncertified designers also log a click
                // and get a separate page when viewing themselves.
                if ("2".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, AnalysisKeys.signUrlForType2());
                } else if ("3".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, AnalysisKeys.signUrlForType3());
                } else if ("5".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, AnalysisKeys.signUrlForType5());
                } else if (HZUserInfo.isUncertifiedDesigner(mHZUserInfo)) {
                    ServiceLocator.get(ClickTrackEvent.class).clickUncertifiedDesignerSign(mHZUserInfo.uid);
                    if (isMe) {
                        RouteNavigator.toWeb(pre_page, AnalysisKeys.uncertifiedDesignerSelfUrl());
                    } else {
                        RouteNavigator.toWeb(pre_page, AnalysisKeys.uncertifiedDesignerUrl());
                    }

                    break;
                }
                break;
            case 2131363409:
                RouteNavigator.toEntryPage(pre_page);
                break;
            case 2131363410: // 查看收藏
                // The collect count is the sum of five favorite counters; this path reads counter
                // without a null check, so it relies on counters being present.
                int collectNum = mHZUserInfo.counter.favorite_photo
                        + mHZUserInfo.counter.favorite_article
                        + mHZUserInfo.counter.favorite_blank_guide
                        + mHZUserInfo.counter.favorite_answer
                        + mHZUserInfo.counter.fav_spu;
                RouteNavigator.toCollect(view.getClass().getSimpleName(), 0, collectNum);
                break;
            case 2131363411:
                MergeDetailsActivity.LaunchActivity(getContext(), "my_publish");
                break;
            case 2131363427:
                RouteNavigator.toUserManager(pre_page, null, mHZUserInfo, null, "user_manager");
                AnalyticsHelper.PageStatisticsTracker.track(getActivity(), this, "myDecorationInfo", null, pre_page);
                break;
            case 2131363430:
                RouteNavigator.toWeb(getClass().getSimpleName(), AnalysisKeys.drawerDesignerUrl());
                break;
            case 2131363432:
            case R.id.mLlFollowedDiv:
                // Two numeric ids and the fans block open the follow list with false as the third
                // argument, while the attention block further down passes true. Both need login
                // and a user.
                if (!RouteNavigator.goLoginIfNeeded() && mHZUserInfo != null) {
                    RouteNavigator.toFollowList(pre_page, mHZUserInfo, false, true);
                }
                break;
            case 2131363442:
                if (mHZUserInfo != null) {
                    ServiceLocator.get(ClickTrackEvent.class).clickManagerEntry();
                    RouteNavigator.toManagerPage(getActivity(), pre_page, true, 13);
                }
                break;
            case 2131363448:
                RouteNavigator.toFeedback(pre_page);
                // The feedback flag is cleared before the dots are re-applied, so the feedback dot
                // disappears at once; onResume in tab mode sets the flag back.
                callbackFeedback = false;
                if (PersonalDotManager.getInstance().getDotBean() != null) {
                    initUserDotResponse(PersonalDotManager.getInstance().getDotBean(), 0);
                }
                break;
            case 2131363455:
                RouteNavigator.toWeb(getClass().getSimpleName(), AnalysisKeys.drawerServiceUrl());
                break;
            case 2131363460:
                ServiceLocator.get(ClickTrackEvent.class).clickItem("view_history");
                RouteNavigator.toWeb(getClass().getSimpleName(), AnalysisKeys.viewHistoryUrl());
                break;
            case 2131363475:
                RouteNavigator.toWeb(getClass().getSimpleName(), AnalysisKeys.drawerToolUrl());
                break;
            case R.id.llOrder:
                RouteNavigator.toOrderList(pre_page, 0, fromAna);
                break;
            case 2131363515:
                if (!RouteNavigator.goLoginIfNeeded() && !DialogUtils.isIntercepted(getContext())) {
                    RouteNavigator.toPublishPage(HomepageActivity.class.getSimpleName(), "", true, getActivity(), 22);
                }
                break;
            case 2131363526:
                ServiceLocator.get(ClickTrackEvent.class).clickScan();
                // The scanner opens only after the camera permission is granted through
                // RxPermissions; a refusal shows a toast asking to enable the camera, and launch
                // exceptions are only printed.
                if (!DialogUtils.isIntercepted(getActivity())) {
                    new RxPermissions(this).request(Manifest.permission.CAMERA)
                            .subscribe(hasPermission -> {
                                if (hasPermission) {
                                    try {
                                        ScanZebarActivity.LaunchActivity(getActivity());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showToastText((Context) getActivity(), "请开启相机权限");
                                }
                            });
                }
                break;
            case R.id.mLlAttentDiv:
                if (!RouteNavigator.goLoginIfNeeded() && mHZUserInfo != null) {
                    RouteNavigator.toFollowList(pre_page, mHZUserInfo, true, true);
                }
                break;
            case 2131363999:
                // A server-supplied serviceInfo_link takes priority; without one the built-in
                // designer service page is opened.
                if (TextUtils.isEmpty(mHZUserInfo.serviceInfo_link)) {
                    RouteNavigator.toDesignerService(pre_page, mHZUserInfo);
                } else {
                    LinkRouter.openLink(getContext(), mHZUserInfo.serviceInfo_link, pre_page, fromAna,
                            mHZUserInfo);
                }
                break;
            case R.id.tvBadge:
                // The viewer's own badge page also logs a tab5_badge_click event; other users'
                // pages use a URL built from their uid.
                if (isMe) {
                    ServiceLocator.get(AnalyticsTracker.class).clickEvent("tab5_badge_click", mHZUserInfo.uid, "user");
                    RouteNavigator.toBadgePage(pre_page, AnalysisKeys.myBadgeUrl(), null, 0);
                } else {
                    RouteNavigator.toBadgePage(pre_page, AnalysisKeys.userBadgeUrl(mHZUserInfo.uid), null, 0);
                }
                break;
            case R.id.tvDesignerAttention:
            case R.id.mTvAttention:
                onViewAttention();
                break;
            case 2131364917:
                RouteNavigator.toRankPage(getActivity(), 101);
                break;
            case R.id.tvDesignerTitle:
                // Designer intro pages are addressed by appending the uid to the intro base URL.
                RouteNavigator.toWeb(pre_page, AnalysisKeys.designerIntroUrl() + mHZUserInfo.uid);
                break;
            case 2131365280:
                RouteNavigator.toUserPage("tab5", mHZUserInfo.uid, mHZUserInfo.nick, "");
                break;
            case R.id.mTvIntro:
                // The intro text is tappable only for type "2" users and certified designer
                // companies; taps for other users do nothing.
                if ("2".equals(mHZUserInfo.type)) {
                    RouteNavigator.toWeb(pre_page, AnalysisKeys.designerIntroUrl() + mHZUserInfo.uid);
                } else if (HZUserInfo.isCertifiedDesignerCompany(mHZUserInfo)) {
                    RouteNavigator.toWeb(pre_page, AnalysisKeys.designerCompanyIntroUrl() + mHZUserInfo.uid);
                }
                break;
            default:
                break;
        }
    }
    
    private void onViewAttention() {
        // When already following, a confirmation dialog appears and only its confirm button calls
        // followConfirmed; otherwise follow is sent directly. Both paths first rewrite fromAna's
        // act_from.
        if (AttentionChecker.isFollowing(mHZUserInfo)) {
            View customView = View.inflate(getContext(), R.layout.dialog_custom, null);

            Dialog dialog = DialogUtils.createDialog(getContext(), customView);

            TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);
            TextView tvCancel = dialog.findViewById(R.id.tvCancel);

            tvConfirm.setOnClickListener(v -> {
                dialog.cancel();

                applyFollowActFrom();
                userOperationViewModel.followConfirmed(mHZUserInfo.uid, fromAna);
            });
            tvCancel.setOnClickListener(v -> dialog.cancel());
            dialog.show();
        } else {
            applyFollowActFrom();
            userOperationViewModel.follow(mHZUserInfo.uid, fromAna);
        }
    }

    private void applyFollowActFrom() {
        // The base is captured once. With an incoming act_from of "feed", every follow sends
        // "feeduserDetail", and an empty one gives just "userDetail".
        if (followBaseActFrom == null) {
            followBaseActFrom = TextUtils.isEmpty(fromAna.act_from) ? "" : fromAna.act_from;
        }
        fromAna.act_from = followBaseActFrom + "userDetail";
    }
    
    /**
     * 拉黑的二次确认
     *
     * @param uid
     * @param context
     */
    private void pullBlackDialog(String uid, Context context) {
        // Blocking always goes through this dialog; its text explains that the follow relation is
        // removed and both sides lose follow and comment access, and only confirming calls block.
        View customView = View.inflate(context, R.layout.dialog_custom, null);

        Dialog dialog = DialogUtils.createConfirmDialog(context, customView);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvMessage.setTextSize(12);
        tvMessage.setText("你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta");
        tvConfirm.setText("加入黑名单");
        tvConfirm.setOnClickListener(v -> {
            dialog.cancel();
            userOperationViewModel.block(uid);
        });
        tvCancel.setOnClickListener(v -> dialog.cancel());

        dialog.show();

    }

    private void initGuideView() {
        // Applies only on the viewer's own profile in tab mode, for a normal user whose counter
        // exists and whose main_content is 0.
        if (!isFromTab
                || mHZUserInfo == null
                || !AccountHub.UserSession.getInstance().isCurrentUser(mHZUserInfo.uid)
                || mHZUserInfo.counter == null
                || mHZUserInfo.counter.main_content != 0
                || !isNormalUser()) {
            return;
        }

        if (currentPosition == 0 || currentPosition == 1) {
            if (mRlBanner.getVisibility() == View.VISIBLE) {

            }
        }
    }

    private boolean isNormalUser() {
        // Types "2", "6" and "4" are excluded; every other type, including an empty one, counts as
        // a normal user here.
        return !TextUtils.equals(mHZUserInfo.type, "2") && !TextUtils.equals(mHZUserInfo.type, "6") && !TextUtils.equals(mHZUserInfo.type, "4");// 普通用户
    }

    public void refreshIdeaBook(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the idea book tab if one has been created.
        if (personTabAdapter != null && personTabAdapter.personalIdeaBookFragment != null) {
            personTabAdapter.personalIdeaBookFragment.refresh(requestCode, resultCode, data);
        }
    }

    public void refreshViewpager() {
        // Each tab fragment that has been created is refreshed; the fields hold the most recent
        // instance made for each role.
        if (personTabAdapter != null) {
            if (personTabAdapter.waterFallFragment != null) {
                personTabAdapter.waterFallFragment.refresh();
            }

            if (personTabAdapter.personalFeedFragment != null) {
                personTabAdapter.personalFeedFragment.refresh();
            }

            if (personTabAdapter.designerWaterFallFragment != null) {
                personTabAdapter.designerWaterFallFragment.refresh();
            }

            if (personTabAdapter.personalIdeaBookFragment != null) {
                personTabAdapter.personalIdeaBookFragment.refresh();
            }

            if (personTabAdapter.goodsListFragment != null) {
                personTabAdapter.goodsListFragment.refresh();
            }

            if (personTabAdapter.personalDiaryFragment != null) {
                personTabAdapter.personalDiaryFragment.refresh();
            }
        }
    }

    public boolean onBackPressed() {
        // Returns false after closing an open drawer and true otherwise, after giving the feed tab
        // a chance to handle the press.
        if (mDlBase.isDrawerOpen(Gravity.LEFT)) {
            mDlBase.closeDrawers();
            return false;
        }

        if (personTabAdapter != null) {
            personTabAdapter.onBackPressed();
        }
        return true;
    }

    public void changeCoverResult(Intent data) {
        // The image memory cache is cleared so the old cover is not shown from memory. The upload
        // result then flows through uploadSubject, updateCover and settingSubject, and
        // settingSubject falls back to uploadPicInfo's crop path.
        BaseHhzImageLoader.clearMemoryCache();
        uploadPicInfo = data.getParcelableExtra("result_cover_info");
        uploadPicViewModel.uploadCover(uploadPicInfo);
    }

    public void changeUserInfo(Intent data) {
        // A returned user replaces the current one and the toolbar and header are rebuilt. The tab
        // fragments do not receive the new counters here; a missing extra changes nothing.
        HZUserInfo hzUserInfo = data.getParcelableExtra("user_info");
        if (hzUserInfo != null) {
            this.mHZUserInfo = hzUserInfo;

            initToolBar();
            initHeadView();
        }
    }

    public void closeCollectDilog() {
        // Closes the collect dialog through this fragment's child fragment manager.
        DialogUtils.closeCollectDialog(getChildFragmentManager());
    }
}
