/*
 * Builds the "me" tab for both a guest and a logged-in user. onCreateView binds the views, and
 * onViewCreated fills them from the cached current user, applies cached badge dots and wires
 * LiveData observers to several view models. onResume then requests a fresh banner, user info,
 * dots and order summary according to login and restriction state. The results return through
 * those observers to setData, initTab5Banner, initUserDotResponse and setOrderCounterStatus.
 * setData reshapes the entry grids by user type, and initGuestMode and guestLogin switch between
 * the guest and logged-in layouts. Every click goes through a single onClick that branches on the
 * view id and reports a join point to the click aspect when it finishes.
 */
package com.lorroro.m.ui.homepage.me;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.gridlayout.widget.GridLayout;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorroro.m.entity.AppInfo;
import com.entity.DesignerAuthInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallOrderSummaryInfo;
import com.entity.PersonalDotBean;
import com.entity.UserCounter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.cache.SettingCache;
import com.google.gson.Gson;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.app.cache.PersonalDotCache;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.debug.CheckNetActivity;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.MeFragment;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.msg.detail.MergeDetailsActivity;
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity;
import com.lorroro.m.ui.setting.SettingActivity;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.ui.viewModel.MallEntryViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.ShowGuideHelper;
import com.lorroro.mobile.utils.AccountUtils;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.transition.TransUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Relies on the fragment lifecycle order: onCreateView binds the views, onViewCreated creates the
 * view models, and only after that does onResume use them.
 */
public class UserManagerNewFragment extends MeFragment {
    /**
     * The generated binder fills the annotated fields in onCreateView and sets them back to null
     * in onDestroyView. They may only be touched between those two calls.
     */
    @BindView(2131362687)
    ImageView ivCover;
    @BindView(2131362139)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(2131362644)
    AvatarWithIconView ivAvatar;
    @BindView(2131364601)
    UserNameTextView tvName;
    @BindView(2131364599)
    TextView tvMyPhoto;
    @BindView(2131362653)
    HhzImageView ivBannerPhoto;
    /**
     * Set by ButterKnife.bind in onCreateView and consumed by onDestroyView. It can be unbound
     * only once.
     */
    Unbinder unbinder;

    @BindView(2131363686)
    RelativeLayout rlMyAllHouse;
    @BindView(2131363640)
    RelativeLayout rlDataCenter;
    @BindView(2131363650)
    RelativeLayout rlDiary;
    @BindView(2131363685)
    RelativeLayout rlManager;
    @BindView(2131363692)
    RelativeLayout rlNewGuide;
    @BindView(2131363610)
    RelativeLayout rlAccountUpgrade;
    @BindView(2131363689)
    RelativeLayout rlMyOrder;
    @BindView(2131363691)
    RelativeLayout rlMyPoint;

    @BindView(2131364833)
    TextView tvVersion;
    @BindView(2131363177)
    LinearLayout llIcon;
    @BindView(2131363971)
    View settingNotify;
    @BindView(2131364196)
    View topicNotify;
    @BindView(2131362381)
    View feedbackNotify;
    @BindView(2131364294)
    TextView tvAttentionNotify;
    @BindView(2131362548)
    GridLayout gridlayoutTop;
    @BindView(2131362547)
    GridLayout gridlayoutBottom;
    @BindView(2131364035)
    View splitViewGridTop;
    @BindView(2131364034)
    View splitViewGridBottom;
    @BindView(2131363728)
    RelativeLayout rlStatus;
    @BindView(2131365335)
    View viewStatusNotify;

    @BindView(2131363132)
    LinearLayout llAuthInfo;
    @BindView(2131364296)
    TextView tvAuthButton;
    @BindView(2131364298)
    TextView tvAuthTitle;
    @BindView(2131364297)
    TextView tvAuthDesc;

    @BindView(2131363201)
    LinearLayout llOrderCounter;
    @BindView(2131364628)
    TextView tvOrderWaitPayCount;
    @BindView(2131364630)
    TextView tvOrderWaitSendCount;
    @BindView(2131364629)
    TextView tvOrderWaitReceiveCount;
    @BindView(2131364627)
    TextView tvOrderWaitAppraiseCount;
    @BindView(2131363202)
    LinearLayout llPackage;
    @BindView(2131363414)
    View morePackageSplit;

    @BindView(2131363044)
    LinearLayout linUserInfo;
    @BindView(2131363741)
    RelativeLayout rlUserInfo;
    @BindView(2131362702)
    ImageView ivFansAttens;
    @BindView(2131362786)
    ImageView ivScan;
    @BindView(2131363257)
    LinearLayout llUserContent;
    @BindView(2131363665)
    RelativeLayout rlGuestGuide;
    @BindView(2131364578)
    TextView tvLogin;
    @BindView(2131364581)
    TextView tvLoginText;
    @BindView(2131364973)
    TextView tvEmblem;
    @BindView(2131362261)
    View emblemNotify;
    @BindView(2131364203)
    View transView;

    /**
     * Stays null for a guest. It is set in onViewCreated from the cached user and replaced by each
     * setData. Many click branches and initUserDotResponse check it for null before use.
     */
    HZUserInfo userInfo;
    /**
     * Assigned only by initUserDotResponse with index 1. The click handlers reset its counters in
     * place to hide the fans and feedback dots without waiting for a reload.
     */
    private PersonalDotBean feedBackDotBean;
    UserManagerViewModel userManagerViewModel;
    private NoCatchViewModel noCatchViewModel;
    private MallEntryViewModel mallEntryViewModel;
    ItemBannerViewModel itemBannerViewModel;

    /**
     * Click-counting state for showSurprise. needClickTime is the number of quick clicks still
     * needed and starts at 8.
     */
    long thisClickTime;
    long lastClickTime;
    int needClickTime = 8;

    /**
     * Set in onAttach only when the host activity implements UpdateListener, and cleared in
     * onDetach. Any user of it must handle null.
     */
    private UpdateListener updateAppListener;
    /**
     * Refreshed from SettingCache on every onResume.
     */
    AppInfo.UpdateInfo updateInfo;

    /**
     * Created in onViewCreated with act_from "tab5". The order-list routes in onClick receive this
     * same shared instance.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_user_manager_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super, because the views are looked up inside the view that super
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super. Because the unbinder rejects a second unbind, this depends on the
        // binding made in onCreateView for the same view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        updateAppListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is requested on every resume whatever the login state. initTab5Banner skips
        // the reload when the same banner comes back.
        noCatchViewModel.getBanner30("31");

        // A logged-in user gets fresh info and fresh dots. A restricted user does not get the mall
        // order summary.
        if (JApplication.getInstance().getCurrentUserCache().haveLoginUser() ) {
            noCatchViewModel.getInfo();

            userManagerViewModel.loadUserDot();
            if (!JApplication.getInstance().getCurrentUserCache().isRestricted())
                mallEntryViewModel.getEntrySummaryInfo();
        } else {
            // With no user, only the guest layout is applied. The banner request above still runs.
            initGuestMode();
        }

        // Applied after the branch above, so a restricted user's order and points rows stay hidden
        // even though guestLogin can later show the order row again.
        if (JApplication.getInstance().getCurrentUserCache().isRestricted()) {
            rlMyOrder.setVisibility(View.GONE);
            rlMyPoint.setVisibility(View.GONE);
        }

        updateInfo = SettingCache.getInstance().getUpdateInfo();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sizes the spacer view to the height of the status bar.
        TransUtils.setStateBarHeight(getActivity(), transView);

        if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
            // 登录后的页面
            userInfo = new Gson().fromJson(new Gson().toJson(JApplication.getInstance().getCurrentUserCache().getCurrentUser()), HZUserInfo.class);
            // Runs before bindViewModel and before the cached dots are applied below.
            // initUserDotResponse returns immediately while userInfo is null.
            setData(userInfo);//这里进行其他身份的修改
        }

        bindViewModel();

        // Cached dots are applied right away so the badges appear before the fresh request in
        // onResume returns. Index 0 is the personal-info dot and index 1 the feedback dot.
        if (PersonalDotCache.getInstance().getPersonalInfoDot() != null) {
            initUserDotResponse(PersonalDotCache.getInstance().getPersonalInfoDot(), 0);
        }

        if (PersonalDotCache.getInstance().getFeedbackDot() != null ) {
            initUserDotResponse(PersonalDotCache.getInstance().getFeedbackDot(), 1);
        }

        // The long press opens the security settings only for a logged-in user. Returning false
        // leaves the long press unconsumed, so the view's click listener can still fire when the
        // finger lifts.
        llIcon.setOnLongClickListener(v -> {
            if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                RouteNavigator.toSafeSetting(getActivity(), 0);
            }
            return false;
        });

        // The version name is shown with a leading space and the word "Version".
        tvVersion.setText(" Version " + SharedPrefenceUtil.getVersionName(getActivity()));

        // user的引导
        if (JApplication.getInstance().getCurrentUserCache().haveLoginUser() && !ShowGuideHelper.hasShowGuide(getActivity(), 303)) {
            ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(303, 0, 0);
        }

        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "tab5";

        tvMyPhoto.setText("图片与视频");
    }

    /**
     * Must run before onResume, which calls methods on these view models. Every observer is tied
     * to the view lifecycle, so observers from an earlier view do not outlive it.
     */
    private void bindViewModel() {
        // The user, the manager info and the banner come from NoCatchViewModel's LiveData, the dots
        // from UserManagerViewModel's (the current me tab's view models).
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // The provider is scoped to this fragment, so the three provider-created view models are
        // shared across calls made with the same fragment instance.
        ViewModelProvider provider = new ViewModelProvider(this);
        userManagerViewModel = provider.get(UserManagerViewModel.class);
        itemBannerViewModel = provider.get(ItemBannerViewModel.class);
        noCatchViewModel = provider.get(NoCatchViewModel.class);
        // Built directly rather than through the provider, so each call to bindViewModel creates a
        // fresh instance that the provider does not keep.
        mallEntryViewModel = new MallEntryViewModel(null);
        // The order summary (MallEntryViewModel's RxJava 1 subject) is shown through NoCatchViewModel's LiveData.
        mallEntryViewModel.getEntrySummaryInfoObs.subscribe(noCatchViewModel.getMallOrderSummaryLiveData()::postValue);
        // Every user-info result first switches the layout to logged-in mode, then applies the
        // user.
        noCatchViewModel.userInfoLiveData.observe(getViewLifecycleOwner(), model -> {
                    guestLogin();
                    setData(model.data);
                });

        // When designerAuthInfo is null the auth card is hidden. Otherwise the card shows the
        // title and description, and the button only when authButton is present.
        noCatchViewModel.userManagerInfoLiveData.observe(getViewLifecycleOwner(), auth -> {
                    DesignerAuthInfo designerAuthInfo = auth.designerAuthInfo;
                    if (designerAuthInfo != null) {
                        llAuthInfo.setVisibility(View.VISIBLE);
                        tvAuthTitle.setText(designerAuthInfo.title);
                        tvAuthDesc.setText(designerAuthInfo.desc);
                        if (designerAuthInfo.authButton != null) {
                            tvAuthButton.setVisibility(View.VISIBLE);
                            tvAuthButton.setText(designerAuthInfo.authButton.text);
                            tvAuthButton.setOnClickListener(view -> {
                                // Type 0 shows the link text as a dialog message. Type 1 opens it
                                // as a link with act_from "authButton". Any other type does
                                // nothing.
                                if (designerAuthInfo.authButton.type == 0) {
                                    new AlertDialog.Builder(getActivity(), R.style.commonDialogTheme)
                                            .setTitle(R.string.warm_prompt)
                                            .setMessage(designerAuthInfo.authButton.link)
                                            .setPositiveButton(R.string.confirm, (dialog, which) -> dialog.dismiss())
                                            .create()
                                            .show();
                                } else if (designerAuthInfo.authButton.type == 1) {
                                    FromAnalysisInfo info = new FromAnalysisInfo();
                                    info.act_from = "authButton";
                                    LinkRouter.openLink(getActivity(), designerAuthInfo.authButton.link, "tab5", info, null);
                                }
                            });
                        } else {
                            tvAuthButton.setVisibility(View.GONE);
                        }
                    } else {
                        llAuthInfo.setVisibility(View.GONE);
                    }
                });

        // Each fresh dot result is cached, applied as index 0 and then reflected on the host's tab
        // dot. The tab dot is only updated when the host is HomepageActivity.
        userManagerViewModel.userDot.observe(getViewLifecycleOwner(), model -> {
                    PersonalDotCache.getInstance().setPersonalInfoDot(model.data);
                    initUserDotResponse(model.data, 0);
                    if (getActivity() instanceof HomepageActivity) {
                        ((HomepageActivity) getActivity()).showTab5Dot();
                    }
                });

        // Only banner_list from the result is used.
        noCatchViewModel.bannerLiveData.observe(getViewLifecycleOwner(), itemListModel -> {
                    initTab5Banner(itemListModel.data.banner_list);
                });

        noCatchViewModel.getMallOrderSummaryLiveData().observe(getViewLifecycleOwner(), mallOrderSummaryInfo -> {
                    setOrderCounterStatus(mallOrderSummaryInfo);
                });

    }

    /**
     * A null or empty list hides the banner. Otherwise the first banner is shown. The banner
     * currently tagged on the view is compared by image, id and link, and when all three match,
     * the resize and reload are skipped.
     */
    private void initTab5Banner(ArrayList<ItemBannerInfo> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            ivBannerPhoto.setVisibility(View.GONE);
            return;
        }
        // A banner makes the user content area visible, even in guest mode where initGuestMode hid
        // it.
        llUserContent.setVisibility(View.VISIBLE);
        ivBannerPhoto.setVisibility(View.VISIBLE);
        final ItemBannerInfo bannerInfo = bannerList.get(0);
        if (ivBannerPhoto.getTag(R.id.item_title) != null) {
            ItemBannerInfo tempBannerInfo = (ItemBannerInfo) ivBannerPhoto.getTag(R.id.item_title);
            if (TextUtils.equals(bannerInfo.banner, tempBannerInfo.banner) &&
                    TextUtils.equals(bannerInfo.id,tempBannerInfo.id) &&
                    TextUtils.equals(bannerInfo.link,tempBannerInfo.link)) {
                return;
            }
        }
        // Tagged before the image loads. onClick reads this tag to find the banner's link and
        // tracking data.
        ivBannerPhoto.setTag(R.id.item_title, bannerInfo);
        SensorsTracker.bindStatSign(bannerInfo.statSign, ivBannerPhoto);
        // The width and height that BitmapUtils derives from the banner string set the view's
        // proportions, with a 16dp value passed as the margin.
        int width = BitmapUtils.getImageWidth(bannerInfo.banner);
        int height = BitmapUtils.getImageHeight(bannerInfo.banner);
        DisplayUtils.setViewSizeByGrid(ivBannerPhoto, height, width, 1, DisplayUtils.dip2px(ivBannerPhoto.getContext(), 16));
        BaseHhzImageLoader.loadImage(ivBannerPhoto, bannerInfo.banner);

    }

    /**
     * A null view is ignored. Any count below 1, including negatives, hides the view. A TextView
     * also shows the count through the unread_notify_count string: a count of 3 passes "3". Other
     * views simply act as a visible dot.
     */
    private void setNotify(View view, int notifyCount) {
        if (view == null) {
            return;
        }
        if (notifyCount < 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(getString(R.string.unread_notify_count, String.valueOf(notifyCount)));
            }
        }
    }

    private void setOrderCounterStatus(final MallOrderSummaryInfo orderSummary) {
        llOrderCounter.setVisibility(View.GONE);
    }

    /**
     * Builds text + suffix and makes everything before the first occurrence of suffix bold at
     * 18dp, with the rest at 11dp. For example, 12 with suffix "x" gives "12x", where end is 2. An
     * empty suffix gives an end of 0, so no part is bold.
     */
    private void setSuffixText(TextView textView, Object text, String suffix) {
        String allStr = text + suffix;
        int end = allStr.indexOf(suffix);
        Spannable spannable = new SpannableStringBuilder(allStr);
        spannable.setSpan(new AbsoluteSizeSpan(18, true), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(11, true), end, allStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Called from onViewCreated with the cached user and from every user-info result. It stores
     * the user, loads the cover, sets the avatar and name by type, and then trims the entry grids
     * by type.
     */
    void setData(final HZUserInfo user) {
        this.userInfo = user;
        AccountUtils.updateUserInfo(this.userInfo);

        // With no head images, the cover keeps whatever it currently shows.
        if (userInfo.head_img == null || userInfo.head_img.isEmpty()) {
        }else {
            int width = BitmapUtils.getImageWidth(userInfo.head_img.get(0));
            int height = BitmapUtils.getImageHeight(userInfo.head_img.get(0));
            DisplayUtils.setViewSizeByGrid(ivCover, height, width, 1, 0);
            // The first head image decides the cover. The callback checks the bitmap and the
            // activity, then posts its view updates to the UI thread, because the shown code does
            // not fix which thread delivers it.
            BaseHhzImageLoader.loadBitmap(userInfo.head_img.get(0), new BaseHhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    if (bitmap == null || bitmap.isRecycled()) return;
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    // The palette is generated synchronously. The swatch tried first is muted,
                    // then vibrant, dominant, dark muted, dark vibrant, light muted and light
                    // vibrant, and the first non-null one is used.
                    final Palette palette = Palette.generate(bitmap);
                    Palette.Swatch swatch = palette.getMutedSwatch();
                    if (swatch == null) {
                        swatch = palette.getVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDominantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightVibrantSwatch();
                    }

                    // With a swatch, its color becomes the toolbar scrim. Without one, only the
                    // image is set.
                    if (swatch != null) {
                        int rgb = swatch.getRgb();
                        getActivity().runOnUiThread(() -> {
                            ivCover.setImageBitmap(bitmap);
                            ivCover.setPadding(0 ,0, 0, 0);
                            collapsingToolbar.setContentScrimColor(rgb);
                        });
                    } else {
                        getActivity().runOnUiThread(() -> {
                            ivCover.setImageBitmap(bitmap);
                            ivCover.setPadding(0 ,0, 0, 0);
                        });
                    }
                }

                @Override
                public void onFailed() {
                    // On failure, a fallback cover drawable is shown, unless the activity is gone
                    // or finishing.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    getActivity().runOnUiThread(() -> {
                        ivCover.setImageResource(R.drawable.bg_me_banner_not);
                    });
                }
            });
        }


        // Types "3" and "5" show the name without the V badge. Types "2" and "1" show the nick as
        // plain text. An uncertified designer gets the uncertified marker. Any other type sets
        // only the avatar image.
        if (TextUtils.equals(userInfo.type,"3") || TextUtils.equals(userInfo.type,"5")) {
            ivAvatar.setUser(userInfo);
            tvName.showVAuth(false);
            tvName.setUser(userInfo, false);
        } else if (TextUtils.equals(userInfo.type, "2")  || TextUtils.equals(userInfo.type,"1")) {
            tvName.setText(userInfo.nick);
            ivAvatar.setUser(userInfo);
        } else if (HZUserInfo.isUncertifiedDesigner(userInfo)) {
            ivAvatar.setShowUncertified(true);
            ivAvatar.setUser(userInfo);
            tvName.setUser(userInfo, false);
        } else {
            ivAvatar.setAvatar(user.avatar);
            tvName.setUser(userInfo, false);
        }

        // removeView takes a cell out of this view hierarchy until it is inflated again. Later
        // setData calls cannot bring a cell back, and removing an already removed cell changes
        // nothing.
        if (TextUtils.equals("1", userInfo.type)) {
            tvEmblem.setVisibility(View.GONE);
            gridlayoutTop.removeView(rlMyAllHouse);
            gridlayoutTop.removeView(rlDataCenter);
            gridlayoutTop.removeView(rlDiary);
            gridlayoutTop.removeView(rlManager);
            rlMyOrder.setVisibility(View.GONE);
            rlMyPoint.setVisibility(View.GONE);
            tvMyPhoto.setText("我的图片");
        } else if (TextUtils.equals("2", userInfo.type)) {
            // 设计师
            gridlayoutTop.removeView(rlDiary);
        } else if (TextUtils.equals("4", userInfo.type)) {
            tvEmblem.setVisibility(View.GONE);
            gridlayoutTop.removeView(rlDataCenter);
            gridlayoutTop.removeView(rlDiary);
            gridlayoutTop.removeView(rlManager);
            rlAccountUpgrade.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("6", userInfo.type)) {
            gridlayoutTop.removeView(rlDataCenter);
            gridlayoutTop.removeView(rlDiary);
        } else {
            // Covers "5" and every type not handled above. All of them lose the data center. Only
            // type "5" also loses the other cells, the order row and the status and upgrade rows.
            boolean isTypeFive = TextUtils.equals("5", userInfo.type);
            if (isTypeFive) {
                tvEmblem.setVisibility(View.GONE);
                rlMyOrder.setVisibility(View.GONE);
                gridlayoutTop.removeView(rlMyAllHouse);
                gridlayoutTop.removeView(rlDiary);
                gridlayoutTop.removeView(rlManager);
                gridlayoutBottom.removeView(rlNewGuide);
            }
            gridlayoutTop.removeView(rlDataCenter);

            rlStatus.setVisibility(isTypeFive ? View.GONE : View.VISIBLE);
            rlAccountUpgrade.setVisibility(isTypeFive ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The positive button forwards to updateAppListener when one is attached. The negative button
     * has no listener and only closes the dialog.
     */
    private void showUpdateDialog(final AppInfo.UpdateInfo updateInfo) {
        new AlertDialog.Builder(getActivity(), R.style.commonDialogTheme)
                .setTitle(getString(R.string.user_setting_check_new_version, updateInfo.getVer_name()))
                .setMessage(getString(R.string.update_info, updateInfo.getUpdate_info()))
                .setPositiveButton(getString(R.string.update_now), (dialog, which) -> {
                    if (updateAppListener != null) {
                        updateAppListener.onUpdate(updateInfo);
                    }
                })
                .setNegativeButton(getString(R.string.update_later), null)
                .create()
                .show();
    }

    private void showNoUpdateDialog() {
        String mgs = getContext().getResources().getString(R.string.user_setting_is_latest);
        new AlertDialog.Builder(getActivity(), R.style.commonDialogTheme)
                .setTitle(R.string.warm_prompt)
                .setMessage(mgs)
                .setNegativeButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Hides every logged-in part and shows the login prompt and guide. The cover is given fixed
     * proportions and the default banner drawable.
     */
    public void initGuestMode() {
        DisplayUtils.setViewSizeByGrid(ivCover, 2436, 1125, 1, 0);
        ivCover.setImageResource(R.drawable.bg_me_banner);
        linUserInfo.setVisibility(View.GONE);
        ivScan.setVisibility(View.GONE);
        ivFansAttens.setVisibility(View.GONE);
        gridlayoutTop.setVisibility(View.GONE);
        splitViewGridTop.setVisibility(View.GONE);
        gridlayoutBottom.setVisibility(View.GONE);
        splitViewGridBottom.setVisibility(View.GONE);

        llUserContent.setVisibility(View.GONE);
        rlStatus.setVisibility(View.VISIBLE);
        rlAccountUpgrade.setVisibility(View.VISIBLE);
        rlGuestGuide.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.VISIBLE);
        tvLoginText.setVisibility(View.VISIBLE);

        rlMyOrder.setVisibility(View.GONE);
    }

    /**
     * Reverses initGuestMode. The order row follows the restriction flag instead of always
     * becoming visible.
     */
    public void guestLogin() {
        linUserInfo.setVisibility(View.VISIBLE);
        ivScan.setVisibility(View.VISIBLE);
        ivFansAttens.setVisibility(View.VISIBLE);
        gridlayoutTop.setVisibility(View.VISIBLE);
        splitViewGridTop.setVisibility(View.VISIBLE);
        gridlayoutBottom.setVisibility(View.VISIBLE);
        splitViewGridBottom.setVisibility(View.VISIBLE);

        llUserContent.setVisibility(View.VISIBLE);
        rlStatus.setVisibility(View.GONE);
        rlAccountUpgrade.setVisibility(View.GONE);
        rlGuestGuide.setVisibility(View.GONE);
        tvLogin.setVisibility(View.GONE);
        tvLoginText.setVisibility(View.GONE);

        rlMyOrder.setVisibility(JApplication.getInstance().getCurrentUserCache().isRestricted() ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks up the host activity as the update listener, but only if it implements UpdateListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof UpdateListener) {
            updateAppListener = (UpdateListener) activity;
        }
    }

    // join point of onClick, reported to the AOP tracer
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserManagerNewFragment.java", UserManagerNewFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.me.UserManagerNewFragment", "android.view.View", "view", "", "void"), 522);
    }

    /**
     * The generated binder attaches one debounced listener per listed id, and every listener ends
     * up here.
     */
    @OnClick({R.id.setting_button, R.id.user_info, R.id.iv_fans_attens, R.id.iv_scan, R.id.iv_banner_photo,
            R.id.shop_entry, R.id.rl_my_all_house, R.id.blank_list, R.id.my_album, R.id.publish, R.id.favorite,
            R.id.rl_manager, R.id.rl_status, R.id.rl_data_center, R.id.placeholder, R.id.view_history, R.id.help,
            R.id.rl_new_guide, R.id.rl_account_upgrade, R.id.feedback_dot, R.id.settings_entry, R.id.ll_icon,
            R.id.idea_book, R.id.designer_entry, R.id.service, R.id.live, R.id.rl_my_order, R.id.rl_my_point,
            R.id.default_action, R.id.iv_avatar, R.id.rl_guest_guide, R.id.tv_login, R.id.tv_emblem, R.id.rl_diary,
            R.id.my_publish})
    public void onClick(View view) {
        // The join point is created before the try, and the finally block reports it to the
        // aspect. The report is made even when a branch returns early or throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // Clicks on the icon count toward showSurprise, but only for a logged-in user.
            if (view.getId() == R.id.ll_icon) {
                //彩蛋
                if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                    showSurprise();
                }
            } else if (view.getId() == R.id.user_info) {
                if (userInfo != null) RouteNavigator.openUserCenter(userInfo.uid, "tab5", null, null, fromAnalysisInfo);
            } else if (view.getId() == R.id.iv_fans_attens) {//粉丝，订阅
                // Without dot data, the screen opens with true for the new-fans argument.
                // Otherwise it passes whether newfans_counter is at most 0. The counter is reset
                // and the badge hidden only when the host is HomepageActivity.
                if (userInfo != null) {
                    if (feedBackDotBean == null) {
                        RouteNavigator.openAttentionAndFansFull("tab5", userInfo, true, false, true, "");
                    } else {
                        RouteNavigator.openAttentionAndFansFull("tab5", userInfo, feedBackDotBean.newfans_counter <= 0, false, true, "");
                        if (getActivity() instanceof HomepageActivity) {
                            feedBackDotBean.newfans_counter = 0;
                            ((HomepageActivity) getActivity()).showTab5Dot();
                            setNotify(tvAttentionNotify, feedBackDotBean.newfans_counter);
                        }
                    }
                }
            } else if (view.getId() == R.id.iv_scan) {
                // The scan click is tracked first. The camera permission is requested only when
                // DialogUtils does not intercept. A denial shows a toast, and an exception thrown
                // while launching the scanner is printed rather than propagated.
                ServiceLocator.create(ActionTracker.class).clickScan();
                if (!DialogUtils.isIntercepted(getActivity())) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request("android.permission.CAMERA")
                            .subscribe(granted -> {
                                if (granted) {
                                    try {
                                        ScanZebarActivity.LaunchActivity(getActivity());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.show((Context) getActivity(), "请开启相机权限");
                                }
                            });
                }
            } else if (view.getId() == R.id.iv_banner_photo) {
                // Relies on the tag that initTab5Banner sets. The banner's statType becomes
                // act_from, and its id goes into the analytics params.
                ItemBannerInfo bannerInfo = (ItemBannerInfo) view.getTag(R.id.item_title);
                FromAnalysisInfo info = new FromAnalysisInfo();
                info.act_from = bannerInfo.statType;
                info.act_params.put("banner_id", bannerInfo.id);
                LinkRouter.openLink(view.getContext(), bannerInfo.link, "", info, null);
                SensorsTracker.trackClick(bannerInfo.statSign);
                ServiceLocator.create(ActionTracker.class).clickBanner(bannerInfo.id, bannerInfo.statType);
            } else if (view.getId() == R.id.iv_avatar) {
                RouterBase.toUserInfoSetting("tab5", true, false, false);
            } else {
                switch (view.getId()) {
                    case R.id.rl_account_upgrade:
                        RouteNavigator.openWebPage(getClass().getSimpleName(), AppConstants.getUserUpdateUrl());
                        break;
                    case R.id.placeholder:
                        break;
                    case R.id.rl_my_all_house:
                        if (userInfo != null && userInfo.counter != null) {
                            // The counter value is turned into a string by concatenating it with
                            // "".
                            RouteNavigator.openArticleAndBlank(getActivity(), "" + userInfo.counter.whole_house_article, 0, 0);
                            PageTracker.recordPage(getActivity(), this, "myArticleList", null, "tab5");
                        }
                        break;
                    case R.id.my_album:
                        if (userInfo != null) {
                            RouteNavigator.openUserPhotoTab("tab5");
                        }
                        break;
                    case R.id.blank_list:
                        if (userInfo != null && userInfo.counter != null) {
                            RouteNavigator.openArticleAndBlank(getActivity(), "" + userInfo.counter.blank, 1, 22);
                            PageTracker.recordPage(getActivity(), this, "myBlankList", null, "tab5");
                        }
                        break;
                    case R.id.default_action:
                        Router.toOrderList("tab5", 0, fromAnalysisInfo);
                        break;
                    case R.id.rl_my_point:
                        RouterBase.toMyPointsInfo("tab5");  // 我的积分
                        break;
                    case R.id.rl_my_order:
                        Router.toOrderList("tab5", 0, fromAnalysisInfo);
                        break;
                    case R.id.view_history:
                        ServiceLocator.create(ActionTracker.class).clickEntry("view_history");
                        RouteNavigator.openWebPage(getClass().getSimpleName(), AppConstants.getBrowseRecordingUrl());
                        break;
                    case R.id.help:
                        RouteNavigator.openWebPage(getClass().getSimpleName(), AppConstants.getProblemsUrl());
                        break;
                    case R.id.rl_new_guide:
                        // 新手指引
                        RouteNavigator.openWebPage(getClass().getSimpleName(), AppConstants.getNewStrategyUrl());
                        break;
                    case R.id.rl_guest_guide:
                        RouteNavigator.openWebPage(getClass().getSimpleName(), AppConstants.getNewStrategyUrl());
                        break;
                    case R.id.shop_entry:
                        if (userInfo != null) {
                            RouterBase.toMallEntry();
                        }
                        break;
                    case R.id.favorite: {
                        // Sums five counters, or uses 0 when the user or the counter is missing.
                        // For example, 3 photos, 2 articles, 0 guides, 1 answer and 4 products
                        // give 10.
                        int count = userInfo == null || userInfo.counter == null ? 0 : userInfo.counter.favorite_photo + userInfo.counter.favorite_article + userInfo.counter.favorite_blank_guide + userInfo.counter.favorite_answer + userInfo.counter.fav_spu;
                        RouteNavigator.openUserFavorites("tab5", 0, count, userInfo == null ? null : userInfo.uid);
                        Map<String, String> properties = new HashMap<>();
                        properties.put("tab", "My/Following");
                        PageTracker.recordPage(getActivity(), this, "collection", properties, "tab5");
                        break;
                    }
                    case R.id.publish:
                        if (userInfo != null) {
                            ServiceLocator.create(ActionTracker.class).clickPublish();
                            RouteNavigator.openDraftList(getActivity(), "tab5", true, 13);
                        }
                        break;
                    case R.id.settings_entry:
                        RouteNavigator.openWebPage(getClass().getSimpleName(), AppConstants.getPrivateSettingUrl());
                        break;
                    case R.id.feedback_dot:        //反馈
                        // Unless the feedback flag is exactly 1, the VIP feedback page opens. When
                        // the flag is 1, it is cleared, the normal feedback page opens and the
                        // dots are refreshed.
                        if (feedBackDotBean==null || feedBackDotBean.feedback != 1) {
                            RouteNavigator.openFeedbackVip("tab5", 0);
                        } else {
                            feedBackDotBean.feedback = 0;
                            RouteNavigator.openFeedback("tab5", 0, "", "");
                            setNotify(feedbackNotify, feedBackDotBean.feedback);
                            if (getActivity() instanceof HomepageActivity) {
                                ((HomepageActivity) getActivity()).showTab5Dot();
                            }
                        }
                        break;
                    case R.id.rl_data_center:
                        // A null uid is passed through when there is no user.
                        RouteNavigator.openWebPage("tab5", AppConstants.getDesignerDataCenterUrl(userInfo == null ? null : userInfo.uid, 0));
                        ServiceLocator.create(ActionTracker.class).clickDataCenter();
                        if (getActivity() instanceof HomepageActivity) {
                            ((HomepageActivity) getActivity()).showTab5Dot();
                        }
                        break;
                    case R.id.rl_status:
                        RouteNavigator.openDecorationInfo("tab5", null, userInfo, null, "user_manager");
                        PageTracker.recordPage(getActivity(), this, "myDecorationInfo", null, "tab5");
                        break;
                    case R.id.rl_diary:
                        RouteNavigator.openDiarySquare(getActivity().getClass().getSimpleName(), null);
                        break;
                    case R.id.rl_manager:
                        RouteNavigator.openManagerHomeArticle(getActivity().getClass().getSimpleName(), null, false, userInfo == null ? null : userInfo.uid);
                        break;
                    case R.id.my_publish:
                        MergeDetailsActivity.LaunchActivity(getContext(), "my_publish");
                        break;
                    case R.id.tv_login:
                        Router.toLogin();
                        break;
                    // A designer company returns here, which also skips the tab-dot refresh. The
                    // finally block still reports the click.
                    case R.id.tv_emblem:
                        if (userInfo != null) {
                            if (HZUserInfo.isDesignerCompany(userInfo)) {
                                return;
                            } else if ("2".equals(userInfo.type)) {
                                RouterBase.toEmblemWall("tab5", userInfo.uid);
                            } else {
                                RouteNavigator.openBadgeList("tab5", "");
                                ServiceLocator.create(ActionTracker.class).clickEmblem();
                            }
                        }

                        if (getActivity() instanceof HomepageActivity) {
                            ((HomepageActivity) getActivity()).showTab5Dot();
                        }

                        break;
                    case R.id.designer_entry:
                        // The designer, service, idea-book and live entries each open the order
                        // list with their own code, all sharing fromAnalysisInfo.
                        Router.toOrderList("tab5", 20, fromAnalysisInfo);
                        break;

                    case R.id.service:
                        Router.toOrderList("tab5", 21, fromAnalysisInfo);
                        break;

                    case R.id.idea_book:
                        Router.toOrderList("tab5", 10, fromAnalysisInfo);
                        break;

                    case R.id.live:
                        Router.toOrderList("tab5", 31, fromAnalysisInfo);
                        break;

                    case R.id.setting_button:
                        SettingActivity.LauncActivityForResult(getActivity());
                        break;
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    /**
     * Implemented by the host activity to handle the update-now choice in showUpdateDialog.
     */
    public interface UpdateListener {
        void onUpdate(AppInfo.UpdateInfo update);
    }

    /**
     * Does nothing while detached or with no user. Index 0 applies the personal dot, and any other
     * index stores and applies the feedback dot.
     */
    public void initUserDotResponse(PersonalDotBean referData, int dotIndex) {

        if (getActivity() == null || userInfo == null) {
            return;
        }

        if (dotIndex== 0) {

            int newHZhuCount = 0;
            if (TextUtils.equals(this.userInfo.type,"2")) {
                // A designer adds 1 while the "show_edit_designer" preference is true, which is
                // its default.
                newHZhuCount = SpUtils.getBoolean(getContext(), "show_edit_designer", true) ? 1 : 0;
            }

            // The settings dot shows the sum. For example, nick 1, birthday 0, avatar 0, area 1,
            // safe 0 plus the designer 1 gives 3.
            setNotify(settingNotify, referData.nick + referData.birthday + referData.avatar + referData.area + referData.safe + newHZhuCount);

            setNotify(viewStatusNotify, referData.decoration);
        } else {
            // Stored for the click handlers, which later reset its feedback and new-fans counts in
            // place.
            this.feedBackDotBean = referData;
            setNotify(feedbackNotify, this.feedBackDotBean.feedback);
            setNotify(tvAttentionNotify, this.feedBackDotBean.newfans_counter);
            UserCounter counter = this.userInfo.counter;
            setNotify(emblemNotify, this.feedBackDotBean.is_has_newEmlem);
        }

    }



    /**
     * A gap of more than 1000 ms resets the count to 8 and then takes one off, so the first click
     * leaves 7. Each quicker click takes off one more. On the eighth quick click the count reaches
     * 0, the event is tracked, the count goes back to 8 and the network check screen opens.
     * lastClickTime starts at 0, so the very first click always resets.
     */
    public void showSurprise() {
        thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime > 1000) {
            needClickTime = 8;
            needClickTime--;
        } else {
            needClickTime--;
        }
        lastClickTime = thisClickTime;
        if (needClickTime <= 0) {
            SensorsTracker.track("zhuanti-nav-huodong", null);
            needClickTime = 8;
            CheckNetActivity.LaunchActivity(getActivity());
        }
    }

    //设置全屏状态栏为透明
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void translucentStatusBar() {
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
