/*
 * Shows a designer's profile page: avatar, name, photo, follow and fans counts, bio and service
 * area, and a tab pager of that user's content. On other users' pages it also shows a follow bar
 * pinned to the bottom of the root layout. onCreate reads the arguments; onViewCreated fills the
 * header from useInfo, builds the tabs, and observes follow and unfollow results. Those results
 * change the local fans count and the focus flag, which check() turns into the visibility of the
 * follow bar, the header private icon and its divider. Blacklisting goes to the server through
 * Volley, and ShowAniEvent messages from EventBus hide or show the bar.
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
import android.text.TextUtils;
import android.util.Pair;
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
import com.lorroro.m.ui.acitivty.DesignDetailActivity;
import com.lorroro.m.ui.adapter.DesignCenterTabAdapter;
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

public class DesignCenterFragment extends BaseLifeCycleSupportFragment {

    /**
     * The keys written here must match the ones read in onCreate. canReturn only decides whether
     * the back arrow shows on the user's own page.
     */
    public static DesignCenterFragment newInstance(HZUserInfo useInfo, boolean canReturn) {
        DesignCenterFragment fragment = new DesignCenterFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", useInfo);
        args.putBoolean("canReturn", canReturn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The application-wide request queue, fetched in onCreate; actionBlack is its only user.
     */
    private RequestQueue mQueue;

    @BindView(R.id.iv_icon_design)
    SimpleDraweeView ivIconDesign;
    @BindView(R.id.tv_name_design)
    TextView tvNameDesign;
    @BindView(R.id.tv_pic_design)
    TextView tvPicDesign;
    @BindView(R.id.tv_private_design)
    TextView tvPrivateDesign;
    @BindView(R.id.tv_fans_design)
    TextView tvFansDesign;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_mark_design)
    TextView tvMarkDesign;
    @BindView(R.id.tv_address_design)
    TextView tvAddressDesign;
    @BindView(R.id.tv_info_design)
    TextView tvInfoDesign;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;//返回
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_private)
    ImageView vhIvPrivate;

    @BindView(R.id.rl_show)
    RelativeLayout rlShow;

    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.view_line)
    View viewLine;

    /**
     * The follow bar, inflated by initPopuptWindow. It stays null on the user's own page, because
     * initView creates it only for other users.
     */
    View popView;


    /**
     * Tab titles chosen in initDesignInfoView from one of three string arrays: own page, gender
     * "1", or any other gender value.
     */
    String[] tabs;

    HZUserInfo useInfo;
    /**
     * True when the logged-in uid equals useInfo.uid. It switches the share board between plain
     * sharing and sharing with report and blacklist actions.
     */
    private boolean isMe;

    DesignCenterTabAdapter adapter;
    FragmentManager fragmentManager;
    /**
     * Captured once in onCreate. initView compares this value, not useInfo.uid, so it keeps the
     * first user even after refreshUserInfo replaces useInfo.
     */
    String uid;

    /**
     * Child views of popView, set in initPopuptWindow. check() toggles ll_discous and rl_isfocus.
     */
    RelativeLayout rl_isfocus, rl_call, rl_focus;
    LinearLayout ll_discous;

    private String homeTitle;
    private boolean canReturn;
    UserOperationViewModel userOperationViewModel;
    /**
     * Displayed fans count. initDesignInfoView seeds it from useInfo.fans and clamps it to
     * 0..99999. Each follow or unfollow result then moves it by one without clamping again.
     */
    private int fans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present. The request queue is also fetched inside this
        // branch, so actionBlack relies on the fragment having been created through newInstance.
        if (getArguments() != null) {
            useInfo = getArguments().getParcelable("userInfo");
            canReturn = getArguments().getBoolean("canReturn");
            uid = useInfo.uid;
            mQueue = JApplication.getInstance().getRequestQueue();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_design_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering with EventBus here pairs with unregistering in onDestroyView, so
        // ShowAniEvent arrives only while the view exists. initView runs before bindViewModel so
        // the header views, tabs and follow bar exist before any result can call check().
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getChildFragmentManager();
        EventBus.getDefault().register(this);
        initView();

        bindViewModel();

    }

    private void bindViewModel() {
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        // All three results are observed on the main thread because they touch views. They are
        // dropped with the fragment's view lifecycle.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        // A follow raises the count by one (120 becomes 121) and sets focus so check() shows the
        // followed state. It also records the uid in the application with the follow-from-other
        // origin.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
                    fans++;
                    tvFansDesign.setText(fans + "");

                    focus = true;
                    check();
                    JApplication.getInstance().addFollowUserId(useInfo.uid, UserOperationViewModel.FollowFrom.follow_from_other);
                });

        // The reverse of a follow: 121 drops back to 120, focus clears, and the uid is recorded
        // with the unfollow origin.
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
                    fans--;
                    tvFansDesign.setText(fans + "");

                    focus = false;
                    check();
                    JApplication.getInstance().addFollowUserId(useInfo.uid, UserOperationViewModel.FollowFrom.unfollow);
                });

    }

    /**
     * Only initDesignInfoView runs here. Header fields, tabs, fans and focus are recomputed, but
     * the adapter built in initView keeps its earlier tabs and check() is not rerun.
     */
    public void refreshUserInfo(HZUserInfo userInfo) {
        useInfo = userInfo;
        initDesignInfoView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initDesignInfoView() {
        // The page is the user's own when the logged-in uid equals this user's uid. Otherwise
        // gender "1" picks one title array and any other value picks the other.
        if (JApplication.uid.equals(useInfo.uid)) {
            homeTitle = "我的\n" + useInfo.counter.photo;
            isMe = true;
            tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_design_mine);
        } else {
            if (useInfo.gender.equals("1")) {
                homeTitle = "他的\n" + useInfo.counter.photo;
                tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_design_b);
            } else {
                homeTitle = "她的\n" + useInfo.counter.photo;
                tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_design_g);
            }
        }
        fans = useInfo.fans;
        vhTvTitle.setText(useInfo.nick);
        tvNameDesign.setText(useInfo.nick);
        DialogUtil.initUserSign(tvNameDesign, useInfo.type);
        ivIconDesign.setImageURI(Uri.parse(useInfo.avatar));
        // Negative counters are written back into useInfo as 0. As a result, the follow count that
        // onClick later passes to FansActivity is already clamped.
        if (useInfo.counter.photo < 0) {
            useInfo.counter.photo = 0;
        }
        tvPicDesign.setText(useInfo.counter.photo + "");
        if (useInfo.counter.follow < 0) {
            useInfo.counter.follow = 0;
        }
        tvPrivateDesign.setText(useInfo.counter.follow + "");
        // Only the local copy is clamped. For example, 150000 displays as 99999, while
        // useInfo.fans, which onClick passes to the fans list, stays 150000.
        if (fans < 0) {
            fans = 0;
        }
        if (fans > 99999) {
            fans = 99999;
        }
        tvFansDesign.setText(fans + "");

        // Only is_follow_new == 1 counts as followed; 0 or any other value leaves focus false.
        if (useInfo.is_follow_new == 1) {
            focus = true;
        } else {
            focus = false;
        }
        tvMarkDesign.setText(useInfo.remark);

        if (!TextUtils.isEmpty(useInfo.profile)) {
            tvInfoDesign.setText(useInfo.profile);
            tvInfoDesign.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so the header keeps its
            // height when the bio is empty.
            tvInfoDesign.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(useInfo.service_area)) {
            tvAddressDesign.setText(useInfo.service_area);
            tvAddressDesign.setVisibility(View.VISIBLE);
        } else {
            tvAddressDesign.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        initDesignInfoView();

        // The adapter uses the tabs computed just above, so initDesignInfoView must run before
        // this line.
        adapter = new DesignCenterTabAdapter(fragmentManager, tabs, useInfo);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) assumes the tab title array holds at least one entry.
        tabLayout.getTabAt(0).select();


        // On the user's own page no follow bar is created and the private icon and divider are
        // hidden. canReturn only has an effect in this branch.
        if (JApplication.uid.equals(uid)) { //自己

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getFragmentLayout. Binding here fills the fields before
        // onViewCreated uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * One handler serves all ten ids registered by the view binder, with each case chosen by the
     * tapped view's id. The two follow-list ids share a case, and so do the two fans ids.
     */
    @OnClick({R.id.tv_private, R.id.tv_fans, R.id.iv_icon_design, R.id.vh_iv_private, R.id.vh_iv_back, R.id.vh_iv_share, R.id.tv_pic_design, R.id.tv_private_design, R.id.tv_fans_design, R.id.rl_show})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.vh_iv_back:
                getActivity().finish();
                break;

            case R.id.vh_iv_private:
                showDialog();
                break;

            case R.id.tv_private:
            case R.id.tv_private_design:
                FansActivity.LaunchActivity(getActivity(), "interaction/follow_list", useInfo.uid, useInfo.counter.follow, useInfo.gender);

                break;

            case R.id.tv_fans:
            case R.id.tv_fans_design:
                // This one uid never opens a fans list. Every other user opens it with the
                // unclamped useInfo.fans count.
                if (!useInfo.uid.equals("11941")) {
                    FansActivity.LaunchActivity(getActivity(), "interaction/fans_list", useInfo.uid, useInfo.fans, useInfo.gender);
                }
                break;


            case R.id.vh_iv_share:
                // Nothing happens when share_info is missing. On others' pages, report and a
                // blacklist toggle are added, with the toggle's title set by is_ban. Pictures are
                // added in the same order as titles, and the listener below switches on those same
                // picture ids.
                if (useInfo.share_info != null) {
                    ShareInfoChangeable shareInfo = shareInfo();
                    if (isMe) {
                        ShareChangeableUtil.showShareBoard(shareInfo, false);
                    } else {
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
                        ShareChangeableUtil.showShareBoardWithOperation(shareInfo, titleList, picList, onOtherOperationClickListener, false);
                    }
                }
                break;

            case R.id.rl_show:
                Logger.t(getActivity().getClass().getSimpleName()).e(useInfo.profile);
                DesignDetailActivity.LaunchActivity(getActivity(), useInfo);
                break;
            case R.id.iv_icon_design:

                ImgActivity.LaunchImgActivity(view.getContext(), useInfo.big_avatar);

                break;
        }
    }


    /**
     * Confirming sends the unfollow through the ViewModel, and its result comes back through
     * unFollowResult, which updates the count and the bar. Either button closes the dialog.
     */
    private void showDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_private, null);
        Dialog dialog = DialogUtil.getDialog(getContext(), view);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_two);
        tvSure.setOnClickListener(v -> {
            userOperationViewModel.unFollowPhotoUser(useInfo.uid, userHomeFrom());
            dialog.cancel();
        });
        tvCancel.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Reads the drawable id stored under tag_item. Blacklist lifts an existing ban (is_ban 1) at
     * once but asks for confirmation before adding one. Report opens the report page with "uid:"
     * followed by the user's uid.
     */
    View.OnClickListener onOtherOperationClickListener = (otherOperationItemView) -> {
        switch ((Integer) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_blacklist:
                if (useInfo.is_ban == 1) {
                    actionBlack(useInfo.uid, Constant.URL_MAIN + "interaction/cancelBan", otherOperationItemView.getContext());
                } else {
                    pullBlackDialog(useInfo.uid, otherOperationItemView.getContext());
                }
                break;
            case R.mipmap.share_report:
                RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "uid:" + useInfo.uid, "", false);
                break;
        }
    };

    /**
     * Confirmation before banning. Only tv_one sends the ban request, and it closes the dialog
     * first; tv_two only closes it.
     */
    private void pullBlackDialog(String uid, Context mContext) {
        View v = View.inflate(mContext, R.layout.dialog_fonfirm_title, null);
        final Dialog dialog = DialogUtil.getDialog(mContext, v);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        tv_title.setTextSize(12);
        tv_title.setText("你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta");
        tv_one.setText("加入黑名单");
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                actionBlack(uid, Constant.URL_MAIN + "interaction/ban", mContext);
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Posts to either ban or cancelBan, passing the target uid in the map given to
     * FastJsonRequest. The url decides which state change is applied on success.
     */
    void actionBlack(String beblacked_uid, String url, Context context) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("beblacked_uid", beblacked_uid);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST, url, BaseEntity.class, headers, new Response.Listener<BaseEntity>() {


            @Override
            public void onResponse(BaseEntity response) {
                // Only code 1 changes local state. Any other code, and any network error (which is
                // only printed), leaves the page as it was.
                if (response.code == 1) {
                    if (url.contains("cancelBan")) {
                        // Lifting the ban reruns check(), which shows the bar again in its
                        // followed or unfollowed state.
                        useInfo.is_ban = 0;
                        check();
                    } else {
                        // A ban also ends the follow: focus clears and the bar, private icon and
                        // divider are hidden.
                        useInfo.is_ban = 1;
                        useInfo.is_follow_new = 0;
                        focus = false;
                        vhIvPrivate.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        popView.setVisibility(View.GONE);
                    }
                    // Notifies the blacklist screen with the new is_ban value in both cases.
                    BlackListActivity.Companion.sendBlackRefresh(context, useInfo.is_ban, beblacked_uid);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                arg0.printStackTrace();

            }
        });
        mQueue.add(fastJson);
    }

    /**
     * Whether the current user follows this designer. It is set from is_follow_new, from follow
     * and unfollow results and from a successful ban, and check() is its only reader.
     */
    private boolean focus = false;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAni(ShowAniEvent event) {
        // Only type "2" events matter. Direction 0 hides the bar and 1 shows it after check();
        // other types and directions are ignored. The null checks cover the user's own page, where
        // there is no bar.
        if (event.getType().equals("2")) {
            if (event.getDirection() == 0) {
                if (popView != null)
                    popView.setVisibility(View.GONE);
            }
            if (event.getDirection() == 1) {
                // the follow bar only exists on other users' pages
                if (popView != null) {
                    check();
                    popView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Both branches make the bar visible, and focus decides the rest. Followed shows rl_isfocus
     * together with the header private icon and divider. Not followed shows ll_discous and hides
     * them. popView and its child views must already exist.
     */
    private void check() {
        if (focus) {
            popView.setVisibility(View.VISIBLE);
            vhIvPrivate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            ll_discous.setVisibility(View.GONE);
            rl_isfocus.setVisibility(View.VISIBLE);

        } else {
            popView.setVisibility(View.VISIBLE);
            vhIvPrivate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            ll_discous.setVisibility(View.VISIBLE);
            rl_isfocus.setVisibility(View.GONE);

        }
    }

    private void initPopuptWindow() {
        // Inflated without a parent and then added to rlBase below, so its layout params are set
        // by hand.
        popView = getActivity().getLayoutInflater().inflate(R.layout.pop_focus_design, null, false);

        ll_discous = (LinearLayout) popView.findViewById(R.id.ll_disfocus);
        rl_isfocus = (RelativeLayout) popView.findViewById(R.id.rl_isfocus);

        rl_call = (RelativeLayout) popView.findViewById(R.id.rl_call);
        rl_focus = (RelativeLayout) popView.findViewById(R.id.rl_focus);
        // Full width and dialog_height tall, aligned to the bottom of rlBase so the bar sits over
        // the bottom edge of the page.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dialog_height));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        popView.setLayoutParams(layoutParams);
        rlBase.addView(popView, layoutParams);
        // Sets the bar's first state from focus, which initDesignInfoView has just computed.
        check();
        // rl_isfocus and rl_call both open the detail page. rl_focus sends the follow request,
        // whose result returns through followResult.
        rl_isfocus.setOnClickListener(view -> {
            Logger.t(getActivity().getClass().getSimpleName()).e(useInfo.profile);
            DesignDetailActivity.LaunchActivity(getActivity(), useInfo);
        });
        rl_call.setOnClickListener(view -> {
            Logger.t(getActivity().getClass().getSimpleName()).e(useInfo.profile);
            DesignDetailActivity.LaunchActivity(getActivity(), useInfo);

        });
        rl_focus.setOnClickListener(view -> {
            userOperationViewModel.followPhotoUser(useInfo.uid, userHomeFrom());
        });
    }

    /** The follow requests' page: act_from "userHome". */
    private FromAnalysisInfo userHomeFrom() {
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = "userHome";
        return info;
    }

    /** The designer's share links with the page's share fields: type personal_stat, value the uid. */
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
}
