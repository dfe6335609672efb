/*
 * Shows one user's profile page. It has a header with avatar, nickname, photo, follow and fan
 * counts, bio and area, and below it a tab pager of the user's content. When the viewed user is
 * someone else, it adds a follow bar plus unfollow, blacklist, report and share actions. Arguments
 * carry the user info and a canReturn flag. onCreate copies the info, onCreateView binds the
 * views, and onViewCreated fills the views and then attaches the ViewModel observers. The shared
 * state in focus, fans and useInfo.is_ban decides which follow controls are visible, through check
 * and checkBlackList. Follow and unfollow results from the ViewModel and blacklist responses from
 * a Volley request all update that state.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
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
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.FansActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.adapter.UserCenterTabAdapter;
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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The page is treated as the current user's own page when JApplication.uid equals the displayed
 * uid.
 */
public class UserCenterFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.iv_icon_user)
    SimpleDraweeView ivIconUser;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_pic_user)
    TextView tvPicUser;
    @BindView(R.id.tv_private_user)
    TextView tvPrivateUser;
    @BindView(R.id.tv_fans_user)
    TextView tvFansUser;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.tv_info_user)
    TextView tvInfoUser;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.vh_iv_private)
    ImageView vhIvPrivate;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Tab titles picked from a string array in initUserInfoViews. They are handed to the pager
     * adapter once, in initView.
     */
    String[] tabs;
    UserCenterTabAdapter adapter;
    HZUserInfo useInfo;
    FragmentManager fragmentManager;
    /**
     * Set once in onCreate. refreshUserInfo replaces useInfo but not this value, and initView's
     * own-page check reads this field.
     */
    private String uid;
    /**
     * The bottom follow bar. It is created only by initPopuptWindow, which runs only for other
     * users' pages.
     */
    View popView;
    private String homeTitle;
    /**
     * Set to true only in initUserInfoViews, when the displayed user is the current user. It picks
     * the share board variant and is forwarded in the share info.
     */
    private boolean isMe;
    private RequestQueue mQueue;
    UserOperationViewModel userOperationViewModel;
    /**
     * On the user's own page, decides whether the back icon is shown.
     */
    private boolean canReturn;
    /**
     * The fan count shown on screen, kept within 0 to 99999. It is adjusted locally by the follow
     * and unfollow results.
     */
    private int fans;

    /**
     * Packs the user info and the back flag into arguments, so they survive fragment re-creation
     * and onCreate can read them.
     */
    public static UserCenterFragment newInstance(HZUserInfo info, boolean canReturn) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", info);
        bundle.putBoolean("canReturn", canReturn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            HZUserInfo info = getArguments().getParcelable("userInfo");
            // The fastjson round trip builds a new HZUserInfo. Later edits here, such as clamped
            // counts or is_ban, change this copy and not the object stored in the arguments.
            String json = JSON.toJSONString(info);
            useInfo = JSON.parseObject(json, HZUserInfo.class);
            canReturn = getArguments().getBoolean("canReturn");
            // uid and the request queue are set only when arguments exist.
            uid = useInfo.uid;
            mQueue = JApplication.getInstance().getRequestQueue();
        }
    }

    /**
     * Replaces the shown user and redraws the header fields. It touches views, so it must be
     * called after the view exists. The pager adapter built in initView is not rebuilt.
     */
    public void refreshUserInfo(HZUserInfo hzUserInfo) {
        useInfo = hzUserInfo;
        initUserInfoViews();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getChildFragmentManager();
        // initView runs before bindViewModel, so every view and the follow bar exist before any
        // observer can call check.
        initView();
        bindViewModel();
    }

    private void bindViewModel() {
        // The ViewModel is scoped to this fragment. The observers use the view lifecycle, so they
        // stop when the view is destroyed.
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), exc -> {
                    // A toast is shown only when LaunchLogin returns false.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
                    // The count stays put at the cap. For example, 99998 becomes 99999 after a
                    // follow, but a follow at 99999 leaves it at 99999. An unfollow at 99999 also
                    // leaves it unchanged.
                    if (fans != 99999) {
                        fans++;
                    }
                    tvFansUser.setText("" + fans);
                    // Setting focus and then calling check shows the unfollow icon and divider and
                    // hides the follow bar.
                    focus = true;
                    check();
                    // Records the follow in application state, tagged with its source.
                    JApplication.getInstance().addFollowUserId(
                            useInfo.uid, UserOperationViewModel.FollowFrom.follow_from_other);
        });

        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
                    if (fans != 99999) {
                        fans--;
                    }
                    tvFansUser.setText("" + fans);
                    focus = false;
                    check();
                    JApplication.getInstance().addFollowUserId(
                            useInfo.uid, UserOperationViewModel.FollowFrom.unfollow);
        });
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The header label and tab set depend on whose page it is. Gender "1" picks one variant, and
     * any other gender value picks the other.
     */
    private void initUserInfoViews() {
        if (JApplication.uid.equals(useInfo.uid)) {
            tvGender.setText("我的");
            // The photo count is read here before the clamp below, so a negative count appears in
            // the title as it is. For example, -2 becomes the label, a newline, then -2.
            homeTitle = "我的\n" + useInfo.counter.photo;
            isMe = true;
            tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_mine);
        } else {
            if (useInfo.gender.equals("1")) {
                tvGender.setText("他的");
                homeTitle = "他的\n" + useInfo.counter.photo;
                tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_user_b);
            } else {
                homeTitle = "她的\n" + useInfo.counter.photo;
                tvGender.setText("她的");
                tabs = JApplication.getInstance().getResources().getStringArray(R.array.tab_user_g);
            }
        }

        // Copied from useInfo before clamping, so useInfo.fans itself keeps the raw server value.
        fans = useInfo.fans;

        vhTvTitle.setText(useInfo.nick);
        tvNameUser.setText(useInfo.nick);
        DialogUtil.initUserSign(tvNameUser, useInfo.type);
        ivIconUser.setImageURI(Uri.parse(useInfo.avatar));

        // These clamps write back into useInfo, so later readers, such as the follow list launch,
        // see 0 instead of a negative count.
        if (useInfo.counter.photo < 0) {
            useInfo.counter.photo = 0;
        }
        tvPicUser.setText(useInfo.counter.photo + "");

        if (useInfo.counter.follow < 0) {
            useInfo.counter.follow = 0;
        }
        tvPrivateUser.setText(useInfo.counter.follow + "");

        // For example, -5 is shown as 0 and 150000 is shown as 99999.
        if (fans < 0) {
            fans = 0;
        }
        if (fans > 99999) {
            fans = 99999;
        }
        tvFansUser.setText(fans + "");
        // Only the flag is set here. Visibility is applied later, by checkBlackList during
        // initPopuptWindow or by the follow observers.
        if (useInfo.is_follow_new == 1) {
            focus = true;
        } else {
            focus = false;
        }
        if (!TextUtils.isEmpty(useInfo.profile)) {
            tvInfoUser.setText(useInfo.profile);
        } else {
            // INVISIBLE keeps the bio's space in the layout, unlike GONE.
            tvInfoUser.setVisibility(View.INVISIBLE);
        }
        tvAddressUser.setText(AreaUtil.getArea(useInfo.area));
    }

    private void initView() {
        // useInfo must already be set by onCreate.
        Logger.t("user_center").d("id" + useInfo.uid);

        initUserInfoViews();

        // The adapter uses the child fragment manager, so the tab fragments live inside this
        // fragment.
        adapter = new UserCenterTabAdapter(fragmentManager, tabs, useInfo);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting the first tab requires at least one title in tabs.
        tabLayout.getTabAt(0).select();

        // On the user's own page there is no follow bar, and the unfollow icon and divider stay
        // hidden.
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

    @OnClick({R.id.vh_iv_back, R.id.vh_iv_private, R.id.tv_private, R.id.tv_private_user, R.id.iv_icon_user, R.id.tv_fans, R.id.tv_fans_user, R.id.vh_iv_share, R.id.tv_gender})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.vh_iv_private:
                showDialog();
                break;
            case R.id.tv_private:
            case R.id.tv_private_user:
                // Both follow-count views open the same follow list.
                FansActivity.LaunchActivity(getActivity(), "interaction/follow_list", useInfo.uid, useInfo.counter.follow, useInfo.gender);
                break;
            case R.id.iv_icon_user:
                ImgActivity.LaunchImgActivity(view.getContext(), useInfo.big_avatar);
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_user:
                // For this single uid, tapping the fan count opens nothing.
                if (!useInfo.uid.equals("11941"))
                    FansActivity.LaunchActivity(getActivity(), "interaction/fans_list", useInfo.uid, useInfo.fans, useInfo.gender);
                break;
            case R.id.vh_iv_share:
                // The share button does nothing when the user has no share info.
                if (useInfo.share_info != null) {
                    ShareInfoChangeable shareInfo = shareInfo();
                    if (isMe) {
                        ShareChangeableUtil.showShareBoard(shareInfo, false);
                    } else {
                        // picList and titleList are parallel, so index 0 is report and index 1 is
                        // blacklist. The icon ids double as the keys that
                        // onOtherOperationClickListener switches on.
                        ArrayList<Integer> picList = new ArrayList<>();
                        ArrayList<String> titleList = new ArrayList<>();
                        titleList.add("举报");
                        picList.add(R.mipmap.share_report);

                        picList.add(R.mipmap.share_blacklist);
                        // The blacklist title reflects the current ban state, which actionBlack
                        // updates after each successful call.
                        if (useInfo.is_ban == 0) {
                            titleList.add("加入黑名单");
                        } else {
                            titleList.add("解除黑名单");
                        }
                        ShareChangeableUtil.showShareBoardWithOperation(shareInfo,
                                titleList, picList, onOtherOperationClickListener, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation for unfollowing: tv_one sends the unfollow request and closes the dialog, and
     * tv_two only closes it.
     */
    private void showDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_private, null);
        final Dialog dialog = DialogUtil.getDialog(getContext(), view);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_two);
        tvSure.setOnClickListener(view1 -> {
            userOperationViewModel.unFollowPhotoUser(useInfo.uid, userHomeFrom());
            dialog.cancel();
        });
        tvCancel.setOnClickListener(view12 -> dialog.cancel());
        dialog.show();
    }

    /**
     * Whether the current user follows the displayed user. It drives check.
     */
    private boolean focus = false;

    /**
     * Expects popView to exist, and initPopuptWindow creates it only for other users' pages.
     */
    private void check() {
        if (focus) {
            vhIvPrivate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            popView.setVisibility(View.GONE);
        } else {
            vhIvPrivate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            popView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts beblacked_uid to url. On response code 1, a url containing "cancelBan" is treated as
     * an unblock and any other url as a block. A block clears the follow state and hides every
     * follow control. Either way, a blacklist refresh is broadcast and FansActivity is synced with
     * the updated info. Errors are only printed.
     */
    void actionBlack(String uid, String url, Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("beblacked_uid", uid);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, url, BaseEntity.class, map, new Response.Listener<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity response) {
                if (response.code == 1) {
                    if (url.contains("cancelBan")) {
                        useInfo.is_ban = 0;
                        // Because a block had set focus to false, check shows the follow bar again
                        // after an unblock.
                        check();
                    } else {
                        useInfo.is_ban = 1;
                        useInfo.is_follow_new = 0;
                        focus = false;
                        vhIvPrivate.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        popView.setVisibility(View.GONE);
                    }
                    BlackListActivity.Companion.sendBlackRefresh(context, useInfo.is_ban, uid);
                    FansActivity.sycnData(context, useInfo);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                arg0.printStackTrace();
            }
        });
        // Uses the queue obtained in onCreate.
        mQueue.add(fastJson);
    }

    /**
     * Only blocking asks for confirmation. Unblocking calls actionBlack directly from the share
     * board.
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
                // The dialog closes before the request is sent, and the result arrives later in
                // actionBlack's listener.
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
     * Handles events of type "0" only. Direction 0 hides the follow bar and direction 1 shows it.
     * Each change happens only if the bar is not already in that state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAni(ShowAniEvent event) {
        if (event.getType().equals("0")) {
            if (event.getDirection() == 0 && popView.getVisibility() == View.VISIBLE)
                popView.setVisibility(View.GONE);
            if (event.getDirection() == 1 && popView.getVisibility() != View.VISIBLE)
                popView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches on the int stored under tag_item and matches it against the icon ids that onClick
     * put in picList.
     */
    View.OnClickListener onOtherOperationClickListener = (View otherOperationItemView) -> {
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_report:
                RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "uid:" + useInfo.uid, "", false);
                break;
            case R.mipmap.share_blacklist:

                // Chooses by the current ban state: a banned user is unblocked at once, and
                // otherwise the block confirmation dialog opens.
                if (useInfo.is_ban == 1) {
                    actionBlack(useInfo.uid, Constant.URL_MAIN + "interaction/cancelBan", otherOperationItemView.getContext());
                } else {
                    pullBlackDialog(useInfo.uid, otherOperationItemView.getContext());
                }
                break;
            default:
                break;
        }
    };

    /**
     * Inflates the follow bar at the dialog_height dimension and pins it to the bottom of rlBase.
     * checkBlackList then sets its starting visibility. Tapping the bar sends a follow request,
     * whose result the followResult observer handles.
     */
    private void initPopuptWindow() {
        popView = getActivity().getLayoutInflater().inflate(R.layout.pop_focus_user, null, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dialog_height));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        popView.setLayoutParams(lp);
        rlBase.addView(popView, lp);
        checkBlackList();
        popView.setOnClickListener(view ->
                userOperationViewModel.followPhotoUser(useInfo.uid, userHomeFrom()));
    }

    /** The follow requests' page: act_from "userHome". */
    private FromAnalysisInfo userHomeFrom() {
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = "userHome";
        return info;
    }

    /** The user's share links with the page's share fields: type personal_stat, value the uid. */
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

    /**
     * Fields are bound on the root view from the base class before onViewCreated runs, because
     * initView reads them there.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * A banned user has every follow control hidden. Otherwise check decides from focus.
     */
    void checkBlackList() {
        if (useInfo.is_ban == 1) {
            viewLine.setVisibility(View.GONE);
            vhIvPrivate.setVisibility(View.GONE);
            popView.setVisibility(View.GONE);
        } else {
            check();
        }
    }
}
