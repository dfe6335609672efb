/*
 * Shows one user's profile page: a header filled from an HZUserInfo, tabs in a ViewPager, a follow
 * bar or unfollow icon, a share board, and block or unblock actions. newInstance packs the
 * arguments and onCreate unpacks them. onCreateView binds the views through ButterKnife, and
 * onViewCreated fills the header and tabs, then registers the view-model observers. Follow and
 * unfollow go through UserOperationViewModel LiveData, while blocking posts a Volley request
 * directly. The shared fields focus, fans and useInfo.is_ban decide, through check and
 * checkBlackList, which of the follow bar, unfollow icon and divider are visible.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.adapter.UserCenterTabAdapter;
import com.lorroro.m.ui.bean.QuestionInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.QuestionViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class LiveFragment extends BaseLifeCycleSupportFragment {


    /**
     * Static, so every instance reads the flag written by the most recent onCreate. It decides
     * whether the back arrow shows on the user's own page.
     */
    private static boolean canReturn;
    @BindView(R.id.iv_icon_user)
    SimpleDraweeView ivIconUser;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_pic_user)
    TextView tvPicUser;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_private_user)
    TextView tvPrivateUser;
    @BindView(R.id.tv_fans)
    TextView tvFans;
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
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.vh_iv_private)
    ImageView vhIvPrivate;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;

    UserCenterTabAdapter adapter;
    /**
     * Local copy of the follower count. It is capped at 99999 for display and adjusted by the
     * follow and unfollow observers.
     */
    private int fans;

    FragmentManager fragmentManager;
    LinearLayoutManager manager;

    private List<QuestionInfo> mlist = new ArrayList<>();

    String mStartid = "";
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getFragmentLayout. Binding runs right after, so every annotated
        // field is set before onViewCreated uses them.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);

        return view;
    }

    /**
     * The user and the back flag travel in the arguments bundle, so they are read again in
     * onCreate whenever the fragment is recreated.
     */
    public static LiveFragment newInstance(HZUserInfo userInfo,boolean canReturn1){
        LiveFragment f = new LiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", userInfo);
        args.putBoolean("canReturn", canReturn1);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments useInfo, uid and mQueue stay null, and initView would then fail on
        // useInfo. newInstance is the path that supplies them.
        if (getArguments() != null) {
            HZUserInfo tempInfo = getArguments().getParcelable("userInfo");
            // The parcelable is turned into JSON and parsed back, so the fragment works on a
            // separate HZUserInfo object built from that JSON, not on the one held in the bundle.
            String json = JSON.toJSONString(tempInfo);
            useInfo = JSON.parseObject(json, HZUserInfo.class);
            canReturn = getArguments().getBoolean("canReturn");
            // uid is captured once here. initView compares it with the logged-in id, while
            // initUserInfoViews reads useInfo.uid.
            uid = useInfo.uid;
            mQueue = JApplication.getInstance().getRequestQueue();
        }
    }


    /**
     * Replaces the user data and redraws only the header. The tabs adapter keeps the user it was
     * built with.
     */
    public void refreshUserInfo(HZUserInfo hzUserInfo) {
        this.useInfo = hzUserInfo;
        initUserInfoViews();
    }

    /**
     * The gender label depends on the user: the viewer's own uid gets "我的" and sets isMe, gender
     * "1" gets "他的", and any other value gets "她的".
     */
    private void initUserInfoViews() {
        if (JApplication.uid.equals(useInfo.uid)) {
            tvGender.setText("我的");
            isMe = true;
        } else if(useInfo.gender.equals("1")){
            tvGender.setText("他的");
        } else {
            tvGender.setText("她的");
        }
        fans = useInfo.fans;
        vhTvTitle.setText(useInfo.nick);
        tvNameUser.setText(useInfo.nick);
        DialogUtil.initUserSign(tvNameUser, useInfo.type);
        ivIconUser.setImageURI(Uri.parse(useInfo.avatar));

        tvPicUser.setText(useInfo.counter.photo + "");
        tvPrivateUser.setText(useInfo.counter.follow + "");
        // Display cap: for example, 123456 followers are shown as 99999, and fans itself keeps
        // that capped value.
        if (fans > 99999) fans = 99999;
        tvFansUser.setText(fans + "");
        // focus mirrors the server's follow flag, where 1 means followed. check later uses it to
        // choose between the follow bar and the unfollow icon.
        if (useInfo.is_follow_new == 1) {
            focus = true;
        } else {
            focus = false;
        }

        // INVISIBLE rather than GONE, so an empty bio still keeps its space in the header layout.
        if (!TextUtils.isEmpty(useInfo.profile))
            tvInfoUser.setText(useInfo.profile);
        else
            tvInfoUser.setVisibility(View.INVISIBLE);
        tvAddressUser.setText(AreaUtil.getArea(useInfo.area));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used so the tab pages belong to this fragment rather than
        // to the activity.
        fragmentManager = getChildFragmentManager();
        // initView comes before bindViewModel, so the header, adapter and popView exist before any
        // follow result can arrive.
        initView();
        bindViewModel();
    }

    private void initView() {
        Logger.t("janedoe").d("id"+useInfo.uid);
        initUserInfoViews();
        // The user page's tabs, as UserCenterFragment picks them.
        String[] tabs = getResources().getStringArray(isMe ? R.array.tab_mine : "1".equals(useInfo.gender) ? R.array.tab_user_b : R.array.tab_user_g);
        adapter = new UserCenterTabAdapter(fragmentManager, tabs, useInfo);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab explicitly after linking the TabLayout to the pager.
        tabLayout.getTabAt(0).select();

        // On the user's own page the back arrow follows canReturn, and the follow controls stay
        // hidden. For anyone else the follow bar is added and its state set.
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

    View popView;

    private void initPopuptWindow() {
        // The follow bar is inflated without a parent, then added to rlBase with a fixed height of
        // dialog_height and pinned to the bottom.
        popView = getActivity().getLayoutInflater().inflate(R.layout.pop_focus_user, null, false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dialog_height));

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        popView.setLayoutParams(layoutParams);
        rlBase.addView(popView, layoutParams);
        // Must run after popView exists, because check and checkBlackList change its visibility.
        checkBlackList();
        // Tapping the bar asks the view model to follow. The UI changes only when followResult
        // reports success.
        popView.setOnClickListener(view -> {

            userOperationViewModel.followPhotoUser(useInfo.uid, userHomeFrom());

        });

    }

     /**
      * A blocked user (is_ban 1) gets no follow bar, no unfollow icon and no divider. Otherwise
      * visibility follows focus.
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

    private boolean focus = false;

    /**
     * Followed users show the unfollow icon and divider without the bar, and the reverse holds for
     * others. It requires popView, which exists only on another user's page.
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

    private void bindViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment. The observers use the
        // view lifecycle, so they stop when the view is destroyed.
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);

        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), exc -> {
                    // LaunchLogin returning false means the error did not lead to the login
                    // screen, so its message is shown as a toast instead.
                    if (!ReLoginUtils.LaunchLogin(exc,getActivity())) {
                        ToastUtil.show(getActivity(),exc.getMessage());
                    }
                });

        //关注用户
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
                    // The increment stops at the cap: 99998 becomes 99999, and from then on the
                    // value stays 99999.
                    if (fans != 99999) fans++;
                    tvFansUser.setText(fans + "");
                    focus = true;
                    check();
                    // Records the follow application-wide along with where it came from.
                    JApplication.getInstance().addFollowUserId(useInfo.uid, UserOperationViewModel.FollowFrom.follow_from_other);
                });

        //取消关注用户
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
                    // A count already shown as 99999 is left as is, because the real figure behind
                    // the cap is unknown.
                    if (fans != 99999) fans--;
                    tvFansUser.setText(fans + "");
                    focus = false;
                    check();
                    JApplication.getInstance().addFollowUserId(useInfo.uid, UserOperationViewModel.FollowFrom.unfollow);
                });

    }

    QuestionViewModel viewModel;
    UserOperationViewModel userOperationViewModel;
    private String uid;

    private boolean isMe;

    @OnClick({R.id.tv_gender, R.id.iv_icon_user, R.id.vh_iv_private, R.id.vh_iv_back, R.id.vh_iv_share, R.id.tv_private_user, R.id.tv_fans_user,R.id.tv_private,R.id.tv_fans})
    public void onClick(View view) {
        // Handles only the cases listed here. Ids bound in the annotation without a case do
        // nothing.
        switch (view.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.vh_iv_private:
                showDialog();
                break;
            case R.id.tv_private:
            case R.id.tv_private_user:
                // Both follow-count views open the same follow list for this user, passing the
                // count and gender along.
                FansActivity.LaunchActivity(getActivity(), "interaction/follow_list", useInfo.uid, useInfo.counter.follow, useInfo.gender);
                break;
            case R.id.iv_icon_user:
                ImgActivity.LaunchImgActivity(view.getContext(), useInfo.big_avatar);
                break;

            case R.id.vh_iv_share:
                // The share button does nothing when the user has no share_info. shareInfo reads
                // its fields unguarded.
                if (useInfo.share_info != null) {
                    ShareInfoChangeable shareInfo = shareInfo();
                    if (isMe) {
                        ShareChangeableUtil.showShareBoard(shareInfo, false);
                    } else {
                        // picList and titleList are read in parallel by index: index 0 is report
                        // and index 1 is the blacklist item. The blacklist title reads "add" or
                        // "remove" from the current is_ban.
                        ArrayList<Integer> picList= new ArrayList<>();
                        ArrayList<String> titleList= new ArrayList<>();
                        titleList.add("举报");
                        picList.add(R.mipmap.share_report);

                        picList.add(R.mipmap.share_blacklist);
                        if (useInfo.is_ban == 0) {
                            titleList.add("加入黑名单");
                        } else {
                            titleList.add("解除黑名单");
                        }
                        ShareChangeableUtil.showShareBoardWithOperation(shareInfo,  titleList, picList,onOtherOperationClickListener,false);
                    }
                }

                break;
        }
    }
    /**
     * Confirmation before blocking: tv_one sends the ban request and tv_two only closes the
     * dialog. The dialog closes before the request is sent in either case.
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
      * Posts a block or unblock request for beblacked_uid, and the URL chooses which. It requires
      * mQueue from onCreate and popView, so it is only reached from another user's page.
      */
     void actionBlack(final String beblacked_uid, final String url, final Context context) {
        HashMap<String, String> headers = new HashMap<>();
        // The target uid goes in the map passed to FastJsonRequest under the key beblacked_uid.
        headers.put("beblacked_uid", beblacked_uid);

       FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, url,
               BaseEntity.class, headers, new Response.Listener<BaseEntity>() {

           @Override
           public void onResponse(BaseEntity response) {
               // Only code 1 counts as success. Any other code leaves the page unchanged.
               if (response.code == 1) {
                   // The reply carries no action, so the URL decides it: a "cancelBan" URL means
                   // unblocked, and check restores the controls from the current focus.
                   if (url.contains("cancelBan")) {
                       useInfo.is_ban = 0;
                       check();
                   } else {
                       // Blocking also drops the follow, so focus and is_follow_new are reset and
                       // all three follow controls hide.
                       useInfo.is_ban = 1;
                       useInfo.is_follow_new = 0;
                       focus=false;
                       vhIvPrivate.setVisibility(View.GONE);
                       viewLine.setVisibility(View.GONE);
                       popView.setVisibility(View.GONE);
                   }
                   // Reports the new is_ban value and uid so the blacklist screen can refresh.
                   BlackListActivity.Companion.sendBlackRefresh(context,useInfo.is_ban,beblacked_uid);
               }
           }
       }, new Response.ErrorListener() {
           @Override
           public void onErrorResponse(VolleyError arg0) {

               // A network failure only prints the stack trace. is_ban and the UI keep their old
               // state.
               arg0.printStackTrace();
           }
       });
       mQueue.add(fastJson);
    }
    View.OnClickListener onOtherOperationClickListener = (View otherOperationItemView) -> {
        // Each share-board item carries, under tag_item, the drawable id it was given in picList,
        // so the switch matches on those same drawables.
        int itemRes = (int) otherOperationItemView.getTag(R.id.tag_item);
        switch (itemRes) {
            case R.mipmap.share_blacklist:
                // Unblocking runs at once without a dialog. Blocking first asks for confirmation.
                if(this.useInfo.is_ban==1){
                    actionBlack(this.useInfo.uid, Constant.URL_MAIN + "interaction/cancelBan",otherOperationItemView.getContext());

                }else {
                    pullBlackDialog(this.useInfo.uid,otherOperationItemView.getContext());
                }

                break;
            case R.mipmap.share_report:
                // The report route gets the hosting activity's simple class name and a "uid:"
                // prefix before the user's id.
                RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "uid:" + this.useInfo.uid, "", false);
        }
    };

    /**
     * Confirmation before unfollowing. The unfollow result then updates the count and controls
     * through the unFollowResult observer.
     */
    private void showDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_private, null);
        Dialog dialog = DialogUtil.getDialog(getContext(), view);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_two);
        tvSure.setOnClickListener((v) -> {
            userOperationViewModel.unFollowPhotoUser(useInfo.uid, userHomeFrom());
            dialog.cancel();
        });
        tvCancel.setOnClickListener((v) -> {
            dialog.cancel();

        });
        dialog.show();
    }

    PublishSubject<String> pageLoadObs = PublishSubject.create();


    private String is_over = "0";

    /**
     * Stores the paging flag. When rows are returned it appends them, refreshes the adapter and
     * keeps the last row's question id in mStartid as the next start id. For example, rows ending
     * with question id 57 set mStartid to "57". An empty page changes only is_over.
     */
    private void checkData(ApiModel<RowsInfo> apiModel) {
        is_over = apiModel.data.is_over;

        if (apiModel.data.rows.size() != 0) {
            mlist.addAll(apiModel.data.rows);
            adapter.notifyDataSetChanged();
            mStartid = apiModel.data.rows.get(apiModel.data.rows.size() - 1).question_info.id;
        }
    }

    private RequestQueue mQueue;
    HZUserInfo useInfo;

    /** The follow requests' page: act_from "userHome". */
    private FromAnalysisInfo userHomeFrom() {
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = "userHome";
        return info;
    }

    /** The user's share links with the page's share fields: type personal_stat, value the uid. */
    private ShareInfoChangeable shareInfo() {
        // The caller must check that share_info is not null first, because each link field below
        // is read from it directly.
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
