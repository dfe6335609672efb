/*
 * Shows a vertical list of recommended users in which each row can open a profile or toggle
 * following, plus an optional button that follows all listed users not yet followed. onCreate
 * reads the "type" argument and picks the analytics source label. onViewCreated sets the
 * visibility of the button and bottom view, builds the adapter over the shared recommendUsers list
 * and subscribes the view-model observers. Only then does it request users, and only when the list
 * is empty. Observers mutate that list in place and notify the adapter, while each click handler
 * wraps its body with an AspectJ join point that a tracking aspect receives in finally.
 */
package com.lorroro.m.ui.homepage.home.feed;

import com.lorroro.m.utils.ToastUtil;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.RelationShipInfo;
import android.util.Pair;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.managerdecoration.VerticalItemDecoration;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.widget.float_button.FloatingButton;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.viewModel.RecommendUserViewModel;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import com.annimon.stream.Stream;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 推荐用户
 */
public class RecommendUserTestFragment extends BaseLifeCycleSupportFragment {

    private static final String FROM_CHECK_STATUS = "fromCheckStatus";
    private static final String RECOMMEND_USERS = "recommend_users";

    /**
     * Created once in the static initializer, and each click builds a per-call JoinPoint from one
     * of these.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart attentionClickJoinPoint;
    private static JoinPoint.StaticPart userClickJoinPoint;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.btn_attention)
    FloatingButton btnAttention;
    @BindView(R.id.bottom_view)
    View bottomView;

    /**
     * The same instance is handed to the adapter, so the code only clears and refills it and never
     * reassigns it, which keeps the adapter's data in step.
     */
    private ArrayList<HZUserInfo> recommendUsers = new ArrayList<>();
    private RecommendUserViewModel recommendUserViewModel;
    private RecommendUserTestAdapter recommendUserAdapter;

    /**
     * Empty for the default entry, which shows the follow-all button, and non-empty otherwise; it
     * is also forwarded to getRecommendUsers.
     */
    private String type;
    //  埋点相关
    private FromAnalysisInfo fromAnalysisInfo;

    private UserOperationViewModel userOperationViewModel;

    public static RecommendUserTestFragment newInstance() {
        // The empty type selects the default entry with the follow-all button and the "SuggestTab"
        // source label.
        return newInstance("");
    }

    public static RecommendUserTestFragment newInstance(String type) {
        RecommendUserTestFragment fragment = new RecommendUserTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recommed_user_test;
    }

    /**
     * View models are scoped to this fragment, and observers use the view lifecycle owner, so
     * callbacks stop when the view is destroyed. This must run after recommendUserAdapter is
     * created, because the callbacks notify it.
     */
    private void bindViewModel() {
        recommendUserViewModel = new ViewModelProvider(this).get(RecommendUserViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        // A successful bulk follow shows a toast and closes the whole host activity instead of
        // refreshing rows.
        HhzBizExtKt.observeSafely(userOperationViewModel.mutiFollowResult, getViewLifecycleOwner(), apiModel -> {
            ToastUtil.show((Context) getActivity(), "关注成功");
            getActivity().finish();
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postErrorTo(throwable, userOperationViewModel.errorLiveData);
            return null;
        });

        // pair.second is the uid whose follow succeeded, and pair.first holds the new relation
        // state. The loop updates only the first row with that uid. For example, if the uid sits
        // at index 3, only item 3 is refreshed, and the non-null payload marks it as a partial
        // change so the same holder can be rebound.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, getViewLifecycleOwner(), (Pair<ApiModel<RelationShipInfo>, String> pair) -> {
            ToastUtil.show((Context) getActivity(), "关注成功");
            for (int i = 0; i < recommendUsers.size(); i++) {
                HZUserInfo hzUserInfo = recommendUsers.get(i);
                if (TextUtils.equals(hzUserInfo.uid, pair.second)) {
                    hzUserInfo.is_follow_new = pair.first.data.is_follow_new;
                    recommendUserAdapter.notifyItemChanged(i, new Object());
                    break;
                }
            }
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postErrorTo(throwable, userOperationViewModel.errorLiveData);
            return null;
        });

        // Same row update as a follow, but without a toast.
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, getViewLifecycleOwner(), (Pair<ApiModel<RelationShipInfo>, String> pair) -> {
            for (int i = 0; i < recommendUsers.size(); i++) {
                HZUserInfo hzUserInfo = recommendUsers.get(i);
                if (TextUtils.equals(hzUserInfo.uid, pair.second)) {
                    hzUserInfo.is_follow_new = pair.first.data.is_follow_new;
                    recommendUserAdapter.notifyItemChanged(i, new Object());
                    break;
                }
            }
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postErrorTo(throwable, userOperationViewModel.errorLiveData);
            return null;
        });

        HhzBizExtKt.observeSafely(userOperationViewModel.errorLiveData, getViewLifecycleOwner(), s -> null);

        // Replaces the list contents in place and notifies the adapter, and a whole-set refresh is
        // needed because any number of rows may change.
        HhzBizExtKt.observeSafely(recommendUserViewModel.userListLiveData, getViewLifecycleOwner(), listResp -> {
            recommendUsers.clear();
            recommendUsers.addAll(listResp.list);
            recommendUserAdapter.notifyDataSetChanged();
            return null;
        }).onError(throwable -> {
            recommendUserViewModel.postErrorTo(throwable, recommendUserViewModel.errorLiveData);
            return null;
        });

        HhzBizExtKt.observeSafely(recommendUserViewModel.errorLiveData, getViewLifecycleOwner(), s -> null);
    }

    @OnClick(R.id.btn_attention)
    @Instrumented
    public void onClick(View view) {
        // The join point is built before try so the finally block can always hand it to the
        // aspect, even if the body throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            if (view.getId() == R.id.btn_attention) {
                // With an empty list the tap does nothing.
                if (!recommendUsers.isEmpty()) {
                    // This local object, labeled "SuggestTabAll", shadows the field, so a bulk
                    // follow is tagged differently from single-row follows.
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "SuggestTabAll";

                    // follow every recommended user that is not followed yet
                    ArrayList<String> uids = new ArrayList<>();
                    Stream.of(recommendUsers).filter(item -> !FollowUtils.isFollowing(item)).forEach(item -> {
                        uids.add(item.uid);
                    });
                    // If every user is already followed, uids is empty, but the request and the
                    // analytics event are still issued.
                    userOperationViewModel.mutiFollowUser(uids, fromAnalysisInfo);
                    ServiceLocator.get(AnalyticsEvents.class).followAllRecommendUsers();
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    /**
     * Builds the three static join-point descriptions, one for onClick and one for each listener
     * lambda, which every later click reuses.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendUserTestFragment.java", RecommendUserTestFragment.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.home.feed.RecommendUserTestFragment", "android.view.View", "view", "", "void"), 0);
        attentionClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$13", "com.lorroro.m.ui.homepage.home.feed.RecommendUserTestFragment", "android.view.View", "view", "", "void"), 0);
        userClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$12", "com.lorroro.m.ui.homepage.home.feed.RecommendUserTestFragment", "android.view.View", "view", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance, and a missing key falls back to "".
        type = getArguments().getString("type", "");
        fromAnalysisInfo = new FromAnalysisInfo();
        // isEmpty also treats null as empty. For example, newInstance() yields "SuggestTab" and
        // newInstance("x") yields "feedNewer_more".
        if (TextUtils.isEmpty(type)) {
            fromAnalysisInfo.act_from = "SuggestTab";
        } else {
            fromAnalysisInfo.act_from = "feedNewer_more";
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each visibility change is mirrored to the analytics agent right after it is applied.
        if ("".equals(type)) {
            btnAttention.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btnAttention, View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomView, View.VISIBLE);
        } else {
            btnAttention.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btnAttention, View.GONE);
            bottomView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomView, View.GONE);
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Both listeners are instance fields, initialized at construction, so they already exist
        // when this runs.
        recommendUserAdapter = new RecommendUserTestAdapter(getActivity(),recommendUsers, onUserClickListener, onAttentionClickListener);
        recycleView.setAdapter(recommendUserAdapter);
        // The gap goes through dip2px so the spacing scales with screen density.
        recycleView.addItemDecoration(new VerticalItemDecoration(DisplayUtils.dip2px(getActivity(), 13), 0, 0));
        bindViewModel();
        // Skips the request when the retained list already holds users, for example when the view
        // is recreated on the same fragment instance.
        if (recommendUsers.isEmpty()) {
            recommendUserViewModel.getRecommendUsers(type);
        }
    }

    /**
     * Rows carry their HZUserInfo under R.id.tag_item. act_params on the shared field is cleared
     * first, so a previous row's suggestsign never leaks into this navigation.
     */
    View.OnClickListener onUserClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(userClickJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("suggestsign", hzUserInfo.suggestsign);
            RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, RecommendUserTestFragment.class.getSimpleName(), null, null, fromAnalysisInfo);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    /**
     * This handler clears and refills act_params the same way as the profile click. The view model
     * passed on is the one whose follow and unfollow results are observed in bindViewModel.
     */
    View.OnClickListener onAttentionClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(attentionClickJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("suggestsign", hzUserInfo.suggestsign);
            FollowUtils.handleAttentionClick(getActivity(), hzUserInfo, userOperationViewModel, fromAnalysisInfo);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
}
