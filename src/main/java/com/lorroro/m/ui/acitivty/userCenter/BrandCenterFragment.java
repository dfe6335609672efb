/*
 * Shows one user's brand page: banner, avatar, name, counters and a tab pager of child pages, plus
 * follow controls when the page belongs to someone else. newInstance packs the user and a
 * canReturn flag into arguments; onCreate reads them, onCreateView binds the views, and
 * onViewCreated fills the header, sets up the pager and then observes UserOperationViewModel.
 * Follow and unfollow go through the view model, whose results change the fans count and the focus
 * flag; check() maps focus to either the bottom follow bar or the header unfollow button.
 * Blacklist changes are sent as Volley POSTs from actionBlack, and ShowAniEvent posts show or hide
 * the follow bar.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.lifecycle.ViewModelProvider;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.ShareInfoChangeable;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity;
import com.lorroro.m.FansActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.trade.brand.BrandDetailActivity;
import com.lorroro.m.ui.adapter.BrandCenterTabAdapter;
import com.lorroro.m.ui.eventbus.ShowAniEvent;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;

/*
 *大牌中心fragmnet
 */
public class BrandCenterFragment extends BaseLifeCycleSupportFragment {
    /**
     * Set true in initBrandInfoView when the shown user's uid equals the logged-in
     * JApplication.uid; it picks the plain share board over the one with report and blacklist
     * items.
     */
    private boolean isMe;

    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    /**
     * The bottom follow bar; it is created only in initPopuptWindow, which runs only on another
     * user's page.
     */
    View popView;

    /**
     * Tab titles, chosen from one of two string arrays by initBrandInfoView and handed to the
     * adapter in initView.
     */
    String[] tabs;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_private)
    TextView tvPrivate;//关注数目
    @BindView(R.id.tv_fans)
    TextView tvFans;//粉丝数目


    @BindView(R.id.view_bg_brand)
    SimpleDraweeView viewBgBrand;
    @BindView(R.id.iv_icon_brand)
    SimpleDraweeView ivIconBrand;

    @BindView(R.id.tv_name_brand)
    TextView tvNameBrand;
    @BindView(R.id.tv_pic_brand)
    TextView tvPicBrand;
    @BindView(R.id.tv_private_brand)
    TextView tvPrivateBrand;
    @BindView(R.id.tv_fans_brand)
    TextView tvFansBrand;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_address_brand)
    TextView tvAddressBrand;

    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    BrandCenterTabAdapter adapter;
    FragmentManager fragmentManager;

    /**
     * The shown user; onCreate reads it from the arguments and refreshUserInfo replaces it, and
     * blacklist responses update is_ban and is_follow_new on it in place.
     */
    HZUserInfo useInfo;
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.vh_iv_private)
    ImageView vhIvPrivate;//关注按钮


    TextView tv_focus;
    /**
     * Only consulted on the user's own page, where it decides whether the back arrow is shown.
     */
    private boolean canReturn;

    private String homeTitle;

    /**
     * Working copy of the fans count, clamped to 0..99999 on render and moved by one on each
     * follow or unfollow result.
     */
    int fans = 0;
    /**
     * Assigned only when arguments are present; actionBlack needs it for its POST.
     */
    private RequestQueue mQueue;
    /**
     * Captured once in onCreate; initView compares this value, not the current useInfo.uid, with
     * the logged-in uid.
     */
    private String uid;

    /**
     * The fragment must be built through this method, because onCreate reads the user from the
     * "userInfo" argument and every later step uses it.
     */
    public static BrandCenterFragment newInstance(HZUserInfo useInfo, boolean canReturn) {
        BrandCenterFragment fragment = new BrandCenterFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", useInfo);
        args.putBoolean("canReturn", canReturn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useInfo = getArguments().getParcelable("userInfo");
            canReturn = getArguments().getBoolean("canReturn");
            // Precondition: the parcel under "userInfo" must hold a user, since its uid is read
            // immediately.
            uid = useInfo.uid;
            mQueue = JApplication.getInstance().getRequestQueue();

        }
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_brand_center;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager keeps the tab pages nested in this fragment's lifecycle rather than
        // the activity's.
        fragmentManager = getChildFragmentManager();
        // initView runs before bindViewModel; this is fine because the view model is used only by
        // click handlers, which fire after both have run.
        initView();
        bindViewModel();
    }

    private void bindViewModel() {
        // Scoped to this fragment, so the same view model survives configuration changes of this
        // fragment.
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        // Observers are tied to the view lifecycle, so they stop once onDestroyView runs and are
        // not stacked when the view is recreated.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), ex -> {
                    // When LaunchLogin returns false the error is shown as a toast instead.
                    if (!ReLoginUtils.LaunchLogin(ex, getActivity())) {
                        ToastUtil.show(getActivity(), ex.getMessage());
                    }
                });
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
            // Example: with 10 fans, a successful follow shows 11 and switches to the unfollow
            // button through check().
            fans += 1;
            tvFansBrand.setText(fans + "");
            focus = true;
            check();
            // Records the uid in the app-wide follow set, tagged as followed from another page;
            // unFollowResult below records the unfollow the same way.
            JApplication.getInstance().addFollowUserId(useInfo.uid, UserOperationViewModel.FollowFrom.follow_from_other);
        });
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
            fans -= 1;
            tvFansBrand.setText(fans + "");
            focus = false;
            check();
            JApplication.getInstance().addFollowUserId(useInfo.uid, UserOperationViewModel.FollowFrom.unfollow);
        });
    }

    /**
     * Re-renders the header and focus flag from the new user; the pager adapter built in initView
     * keeps the tabs and user it was created with.
     */
    public void refreshUserInfo(HZUserInfo userInfo) {
        useInfo = userInfo;
        initBrandInfoView();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Fills the header from useInfo and picks the tab array and focus flag; it only sets focus,
     * and check() applies the matching visibility.
     */
    private void initBrandInfoView() {
        if (JApplication.uid.equals(useInfo.uid)) {
            homeTitle = "我的\n" + useInfo.counter.photo;
            isMe = true;
            tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_brand_mine);
        } else {
            // Gender "1" selects one title prefix; any other value selects the other.
            if (useInfo.gender.equals("1")) {
                homeTitle = "他的\n" + useInfo.counter.photo;
            } else {
                homeTitle = "她的\n" + useInfo.counter.photo;
            }
            tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_brand);
        }
        fans = useInfo.fans;
        vhTvTitle.setText(useInfo.nick);
        tvNameBrand.setText(useInfo.nick);
        DialogUtil.initUserSign(tvNameBrand, useInfo.type);
        viewBgBrand.setImageURI(Uri.parse(useInfo.banner));
        ivIconBrand.setImageURI(Uri.parse(useInfo.avatar));
        // Negative counters are written back into useInfo as 0, so later readers such as the
        // follow-list launch see the clamped value.
        if (useInfo.counter.photo < 0) {
            useInfo.counter.photo = 0;
        }
        tvPicBrand.setText(useInfo.counter.photo + "");
        if (useInfo.counter.follow < 0) {
            useInfo.counter.follow = 0;
        }
        tvPrivateBrand.setText(useInfo.counter.follow + "");
        // Example: a count of 120000 shows as 99999 and a count of -3 shows as 0.
        if (fans < 0) {
            fans = 0;
        }
        if (fans > 99999) {
            fans = 99999;
        }
        tvFansBrand.setText(fans + "");
        tvAddressBrand.setText(useInfo.remark);
        // Only 1 means followed; any other value clears focus.
        if (useInfo.is_follow_new == 1) {
            focus = true;
        } else {
            focus = false;
        }
    }

    /**
     * Requires useInfo from onCreate and bound views; it fills the header first because the
     * adapter needs the tabs that initBrandInfoView picks.
     */
    private void initView() {
        Logger.t("jdoe").d("id" + useInfo.uid);
        initBrandInfoView();
        adapter = new BrandCenterTabAdapter(fragmentManager, tabs, useInfo);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab explicitly so it is highlighted as soon as the pager is attached.
        tabLayout.getTabAt(0).select();
        // On the user's own page no follow controls are created, and the back arrow appears only
        // when canReturn was passed as true.
        if (JApplication.uid.equals(uid)) {
            if (canReturn) {
                vhIvBack.setVisibility(View.VISIBLE);
            } else {
                vhIvBack.setVisibility(View.GONE);
            }
            viewLine.setVisibility(View.GONE);
            vhIvPrivate.setVisibility(View.GONE);
        } else {
            initPopuptWindow();
        }
    }

    @OnClick({
            R.id.tv_private, R.id.tv_fans, R.id.iv_icon_brand,
            R.id.tv_pic_brand, R.id.tv_private_brand,
            R.id.tv_fans_brand, R.id.vh_iv_back, R.id.vh_iv_share, R.id.vh_iv_private, R.id.rl_show})
    public void onClick(View view) {
        // The intent is used only by the rl_show case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.vh_iv_private:
                showDialog();
                break;
            case R.id.iv_icon_brand:
                ImgActivity.LaunchImgActivity(view.getContext(), useInfo.big_avatar);
                break;
            case R.id.tv_private:
            case R.id.tv_private_brand:
                // Both follow counters open the follow list, passing the clamped follow count and
                // gender.
                FansActivity.LaunchActivity(getActivity(), "interaction/follow_list", useInfo.uid, useInfo.counter.follow, useInfo.gender);
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_brand:
                if (!useInfo.uid.equals("11941")) {
                    FansActivity.LaunchActivity(getActivity(), "interaction/fans_list", useInfo.uid, useInfo.fans, useInfo.gender);
                }
                break;
            case R.id.vh_iv_share:
                // Without share_info the share button does nothing.
                if (useInfo.share_info != null) {
                    ShareInfoChangeable shareInfo = shareInfo();
                    if (isMe) {
                        ShareChangeableUtil.showShareBoard(shareInfo, false);
                    } else {
                        // titleList and picList are parallel: index 0 is report and index 1 is
                        // blacklist, whose label changes with is_ban.
                        ArrayList<Integer> picList = new ArrayList<>();
                        ArrayList<String> titleList = new ArrayList<>();
                        titleList.add("举报");
                        picList.add(R.mipmap.share_report);
                        picList.add(R.mipmap.share_blacklist);
                        if (useInfo.is_ban == 0) {
                            titleList.add("加入黑名单");
                        } else {
                            titleList.add("解除黑名单");
                        }
                        // onOtherOperationClickListener later reads each item's tag and matches it
                        // against the mipmap ids added above.
                        ShareChangeableUtil.showShareBoardWithOperation(shareInfo, titleList, picList,
                                onOtherOperationClickListener, false);
                    }

                }

                break;
            case R.id.rl_show:
                // The built brand page takes the brand's id.
                intent.setClass(getActivity(), BrandDetailActivity.class);
                intent.putExtra(BrandDetailActivity.PARAMS_ID, useInfo.brand_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for confirmation before unfollowing; tv_one confirms and tv_two only closes the dialog.
     */
    private void showDialog() {
        View v = View.inflate(getContext(), R.layout.dialog_private, null);
        final Dialog dialog = DialogUtil.getDialog(getContext(), v);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        tvSure.setOnClickListener(view -> {
            // The result arrives through the unFollowResult observer, which updates the count and
            // controls.
            userOperationViewModel.unFollowPhotoUser(useInfo.uid, userHomeFrom());
            dialog.cancel();

        });

        tv_two.setOnClickListener(v1 -> dialog.cancel());
        dialog.show();
    }

    /**
     * Inflates the follow bar, pins it to the bottom of rlBase at dialog_height, starts it hidden
     * and lets checkBlackList decide whether it shows.
     */
    private void initPopuptWindow() {

        popView = getActivity().getLayoutInflater().inflate(R.layout.pop_focus_brand, null, false);
        tv_focus = (TextView) popView.findViewById(R.id.tv_focus);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.dialog_height));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        popView.setLayoutParams(layoutParams);
        rlBase.addView(popView, layoutParams);
        popView.setVisibility(View.GONE);
        checkBlackList();

        //判断是否需要弹出关注按钮

        popView.setOnClickListener(view -> {
            // A tap anywhere on the bar follows the user; the followResult observer then hides the
            // bar.
            userOperationViewModel.followPhotoUser(useInfo.uid, userHomeFrom());//关注
        });
    }

    /** The follow requests' page: act_from "userHome". */
    private FromAnalysisInfo userHomeFrom() {
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = "userHome";
        return info;
    }

    /** The brand's share links with the page's share fields: type personal_stat, value the uid. */
    private ShareInfoChangeable shareInfo() {
        ShareInfoChangeable shareInfo = new ShareInfoChangeable();
        shareInfo.wechat = useInfo.share_info.wechat;
        shareInfo.wechat_moments = useInfo.share_info.wechat_moments;
        shareInfo.weibo = useInfo.share_info.weibo;
        shareInfo.qq = useInfo.share_info.qq;
        shareInfo.cut_pic = useInfo.share_info.cut_pic;
        shareInfo.context = getActivity();
        shareInfo.type = "personal_stat";
        shareInfo.value = useInfo.uid;
        shareInfo.isMe = isMe;
        return shareInfo;
    }

    UserOperationViewModel userOperationViewModel;
    private boolean focus = false;

    /**
     * Bindings are made here so every bound field is set before onViewCreated runs.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    //显示隐藏关注按钮
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAni(ShowAniEvent showAniEvent) {
        // Only type "1" events act: direction 0 hides the bar and direction 1 shows it, and other
        // directions are ignored.
        if (showAniEvent.getType().equals("1")) {
            if (showAniEvent.getDirection() == 0) {
                if (popView.getVisibility() == View.VISIBLE) {
                    popView.setVisibility(View.GONE);
                }
            }
            if (showAniEvent.getDirection() == 1) {
                if (popView.getVisibility() != View.VISIBLE) {
                    popView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Explains the effects of blacklisting and sends the ban request only after tv_one confirms.
     */
    private void pullBlackDialog(final String uid, final Context mContext) {
        View v = View.inflate(mContext, R.layout.dialog_fonfirm_title, null);
        final Dialog dialog = DialogUtil.getDialog(mContext, v);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        tv_title.setTextSize(12);
        tv_title.setText("你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta");
        tv_one.setText("加入黑名单");
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.cancel();
                // The dialog is cancelled first, and the request then uses the tapped view's
                // context.
                actionBlack(uid, Constant.URL_MAIN + "interaction/ban", v.getContext());
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Sends beblacked_uid as the request's parameter map; the url decides the action, and a url
     * containing "cancelBan" counts as unban while any other url counts as ban.
     */
    void actionBlack(final String beblacked_uid, final String url, final Context context) {
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("beblacked_uid", beblacked_uid);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST, url, BaseEntity.class,
                headMap, new Response.Listener<BaseEntity>() {
            @Override public void onResponse(BaseEntity response) {
                // Only code 1 counts as success; any other code leaves the page unchanged.
                if (response.code == 1) {
                    if (url.contains("cancelBan")) {
                        //解除黑名单
                        useInfo.is_ban = 0;
                        // After an unban, check() restores the follow controls from the current
                        // focus flag.
                        check();
                    } else {
                        useInfo.is_ban = 1;
                        // A ban also ends the follow, so focus is cleared and all three follow
                        // controls are hidden.
                        useInfo.is_follow_new = 0;
                        focus = false;
                        vhIvPrivate.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        popView.setVisibility(View.GONE);
                    }
                    // Tells the blacklist screen the new is_ban value for this uid.
                    BlackListActivity.Companion.sendBlackRefresh(context, useInfo.is_ban, beblacked_uid);
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError arg0) {
                // Network failures are only printed; the page state stays as it was.
                arg0.printStackTrace();

            }
        });
        mQueue.add(fastJson);
    }

    //判断button是否可见
    private void check() {
        if (focus) {
            vhIvPrivate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            popView.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.GONE);
            vhIvPrivate.setVisibility(View.GONE);
            popView.setVisibility(View.VISIBLE);
        }
    }

    //检查黑名单
    void checkBlackList() {
        if (useInfo.is_ban == 1) {
            viewLine.setVisibility(View.GONE);
            vhIvPrivate.setVisibility(View.GONE);
            popView.setVisibility(View.GONE);
        } else {
            check();
        }
    }

    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        // The tag holds the mipmap id of the tapped share board item, as set up in onClick.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_report:
                // Reports the user with an id of the form "uid:" plus the uid, naming the current
                // activity class as the source.
                RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "uid:" + useInfo.uid, "", false);
                break;
            case R.mipmap.share_blacklist:
                // Unbanning sends the cancelBan request at once, while banning goes through the
                // confirmation dialog first.
                if (useInfo.is_ban == 1) {
                    actionBlack(useInfo.uid, Constant.URL_MAIN + "interaction/cancelBan", otherOperationItemView.getContext());
                } else {
                    pullBlackDialog(useInfo.uid, otherOperationItemView.getContext());//弹出黑名单对话框
                }
                break;
        }
    };
}
