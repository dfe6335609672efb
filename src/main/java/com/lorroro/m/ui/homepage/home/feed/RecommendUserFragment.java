/*
 * Shows a pageable list of recommended users and lets the user follow or unfollow each one, or
 * follow every not-yet-followed user at once. Arguments from newInstance choose which header
 * controls appear and may supply the first users; otherwise onViewCreated requests page 1.
 * bindView wires the clicks, and bindViewModel observes UserOperationViewModel for follow results
 * and RecommendUserViewModel for pages and errors. Both view models' observers write into
 * recommendUsers, the same list the adapter reads. fromAnalysisInfo is built in onCreate and
 * rewritten by each card click before it is passed on.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Stream;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.RelationShipInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.widget.float_button.FloatingButton;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.home.feed.adapter.RecommendUserAdapter;
import com.lorroro.m.ui.viewModel.RecommendUserViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;

public class RecommendUserFragment extends BaseLifeCycleSupportFragment {

    private static final String CAN_RETURN = "canReturn";
    private static final String FROM_CHECK_STATUS = "fromCheckStatus";
    private static final String RECOMMEND_USERS = "recommend_users";

    public static final String NEED_RECOMMEND_USER = "need_recommend_user";
    public static final String IS_SHOWED_RECOMMEND_USER = "is_showed_recommend_user";
    private RelativeLayout rlReturn;
    private RelativeLayout rlJump;

    private RecyclerView recycleView;
    private RecommendUserAdapter recommendUserAdapter;

    private UserOperationViewModel userOperationViewModel;
    private RecommendUserViewModel recommendUserViewModel;

    private SwipeRefreshLayout swipeRefresh;
    private FloatingButton btnAttention;

    private boolean canReturn;
    private boolean fromCheckStatus;

    /**
     * The adapter holds this same list, so changes here appear after a notify call; it is filled
     * from the arguments or from loaded pages.
     */
    private ArrayList<HZUserInfo> recommendUsers = new ArrayList<>();
    /**
     * act_from is set once in onCreate, while act_params and statSign are overwritten by each user
     * or follow click on a card.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * The next page to request; it starts at 1 and advances after each page arrives, and a value
     * of 1 means the incoming page replaces the list instead of being appended.
     */
    private int page = 1;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private View mIvBack;
    private View mTvJump;

    private void bindView(View contentView) {
        rlReturn = contentView.findViewById(R.id.rlReturn);
        rlJump = contentView.findViewById(R.id.rlJump);

        recycleView = contentView.findViewById(R.id.recycleView);
        swipeRefresh = contentView.findViewById(R.id.swipeRefresh);
        btnAttention = contentView.findViewById(R.id.btnAttention);

        mIvBack = contentView.findViewById(R.id.ivBack);
        mTvJump = contentView.findViewById(R.id.tvJump);

        mIvBack.setOnClickListener(v -> onClick(v));
        mTvJump.setOnClickListener(v -> onClick(v));
        btnAttention.setOnClickListener(v -> onClick(v));
    }

    private void bindViewModel() {
        recommendUserViewModel = new ViewModelProvider(this).get(RecommendUserViewModel.class);

        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        // A successful follow-all ends the screen: it shows a toast, then finishes the host
        // activity.
        HhzBizExtKt.observeSafely(userOperationViewModel.mutiFollowResult, this, followMineUserInfoSYes -> {
            ToastUtil.showToastText(getActivity(), "关注成功");
            getActivity().finish();
            return null;
        }).onError(error -> {
            userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData);
            return null;
        });

        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, this, (Pair<ApiModel<RelationShipInfo>, String> relationShipInfoStringPair) -> {
            ToastUtil.showToastText(getActivity(), "关注成功");
            // Each result pair carries the server relation and the uid acted on; only the first
            // user with that uid is updated and only that row is redrawn.
            for (int i = 0; i < recommendUsers.size(); i++) {
                HZUserInfo recommendUser = recommendUsers.get(i);
                if (TextUtils.equals(recommendUser.uid, relationShipInfoStringPair.second)) {
                    recommendUser.is_follow_new = relationShipInfoStringPair.first.data.is_follow_new;
                    // A non-null payload asks the adapter for a partial rebind of that row instead
                    // of a full one.
                    recommendUserAdapter.notifyItemChanged(i, new Object());
                    break;
                }
            }
            return null;
        }).onError(error -> {
            userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData);
            return null;
        });

        // Works the same as the followResult observer but shows no toast.
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, this, (Pair<ApiModel<RelationShipInfo>, String> relationShipInfoStringPair) -> {
            for (int i = 0; i < recommendUsers.size(); i++) {
                HZUserInfo recommendUser = recommendUsers.get(i);
                if (TextUtils.equals(recommendUser.uid, relationShipInfoStringPair.second)) {
                    recommendUser.is_follow_new = relationShipInfoStringPair.first.data.is_follow_new;
                    recommendUserAdapter.notifyItemChanged(i, new Object());
                    break;
                }
            }
            return null;
        }).onError(error -> {
            userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData);
            return null;
        });

        HhzBizExtKt.observeSafely(recommendUserViewModel.userListLiveData, this, apiList -> {
            swipeRefresh.setRefreshing(false);
            // Page 1 replaces whatever the list held, including users passed in the arguments.
            if (page == 1) {
                recommendUsers.clear();
            }
            // page is bumped before updateLoadState, so the helper stores the next page as its
            // mark; after page 1 it holds "2", which it later passes to loadMore.
            page++;
            loadMorePageHelper.updateLoadState(0, page + "");
            recommendUsers.addAll(apiList.list);
            recommendUserAdapter.notifyDataSetChanged();
            if (apiList.list.size() == 0) {
                loadMorePageHelper.refresh();
            }

            return null;
        }).onError(throwable -> {
            // List errors are forwarded to errorLiveData, so the refresh indicator is stopped in
            // one place.
            recommendUserViewModel.postErrorTo(throwable, recommendUserViewModel.errorLiveData);
            return null;
        });

        // This only stops the refresh indicator; no message is shown here.
        HhzBizExtKt.observeSafely(recommendUserViewModel.errorLiveData, this, (Throwable throwable) -> {
            swipeRefresh.setRefreshing(false);
            return null;
        }).onError(throwable -> {
            return null;
        });
    }


    public static RecommendUserFragment newInstance(boolean canReturn, boolean fromCheckStatus) {
        RecommendUserFragment fragment = new RecommendUserFragment();
        Bundle args = new Bundle();
        args.putBoolean(CAN_RETURN, canReturn);
        args.putBoolean(FROM_CHECK_STATUS, fromCheckStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This form leaves FROM_CHECK_STATUS unset, so onCreate reads false and act_from becomes
     * SuggestTab.
     */
    public static RecommendUserFragment newInstance(boolean canReturn, ArrayList<HZUserInfo> list) {
        RecommendUserFragment fragment = new RecommendUserFragment();
        Bundle args = new Bundle();
        args.putBoolean(CAN_RETURN, canReturn);
        args.putParcelableArrayList(RECOMMEND_USERS, list);
        fragment.setArguments(args);
        return fragment;
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.tvJump:
                AnalysisProxyFactory.create(AnalysisAPI.class).clickFollowPass();
                getActivity().finish();
                break;
            case R.id.btnAttention:
                // With no users loaded there is no one to follow, so the tap is ignored.
                if (recommendUsers.isEmpty()) {
                    return;
                }
                // This local FromAnalysisInfo shadows the field, so follow-all reports act_from
                // SuggestTabAll without changing the object used by single clicks.
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "SuggestTabAll";

                ArrayList<String> uids = new ArrayList<>();
                // Only users that FollowUtils reports as not yet followed are sent.
                Stream.of(recommendUsers)
                        .filter(it -> !FollowUtils.isFollowing(it))
                        .forEach(info -> {
                            uids.add(info.uid);
                        });

                userOperationViewModel.mutiFollowUser(uids, fromAnalysisInfo);
                AnalysisProxyFactory.create(AnalysisAPI.class).clickFollowAll();
                break;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recommend_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys default to canReturn true and fromCheckStatus false.
            canReturn = getArguments().getBoolean(CAN_RETURN, true);
            fromCheckStatus = getArguments().getBoolean(FROM_CHECK_STATUS, false);

            // Users passed in fill the list, so onViewCreated skips the first network load.
            if (getArguments().<HZUserInfo>getParcelableArrayList(RECOMMEND_USERS) != null) {
                recommendUsers.addAll(getArguments().<HZUserInfo>getParcelableArrayList(RECOMMEND_USERS));
            }
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        if (fromCheckStatus) { // 当fromCheckStatus = true时，表示要重新设置fromAnalysisInfo.act_from = "Suggest_Tab_a"
            fromAnalysisInfo.act_from = "Suggest_Tab_a";
        } else {
            fromAnalysisInfo.act_from = "SuggestTab";
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView(view);
        // When canReturn is true only the back control shows; when false, the skip and follow-all
        // controls show instead.
        rlReturn.setVisibility(canReturn ? View.VISIBLE : View.GONE);
        rlJump.setVisibility(canReturn ? View.GONE : View.VISIBLE);
        btnAttention.setVisibility(canReturn ? View.GONE : View.VISIBLE);

        // Pull-to-refresh is turned off, but the observers still call setRefreshing(false).
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter gets this same recommendUsers instance, so observer updates need only notify
        // calls.
        recommendUserAdapter = new RecommendUserAdapter(getActivity(), recommendUsers, true, onUserClickListener, onAttentionClickListener);
        recycleView.setAdapter(recommendUserAdapter);

        // The helper calls loadMore with its page mark when the list is scrolled; its mark starts
        // as an empty string, while the first direct call below uses page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(this::loadMore, "");
        loadMorePageHelper.addScrollListener(recycleView);

        // This must run after the adapter and helper exist, because the observers use both.
        bindViewModel();

        if (recommendUsers.isEmpty()) {
            // The first load asks for page "1".
            loadMore(page + "");
        }
    }

    private void loadMore(String pageMark) {
        recommendUserViewModel.getRecommendUsersV2(pageMark);
    }

    /**
     * Expects each clickable view to carry its HZUserInfo under tag_item; act_params is cleared so
     * only this user's suggestsign is sent.
     */
    View.OnClickListener onUserClickListener = v -> {
        HZUserInfo user = (HZUserInfo) v.getTag(R.id.tag_item);
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("suggestsign", user.suggestsign);

        RouteNavigator.openUserCenterWithParams(user.uid, RecommendUserFragment.class.getSimpleName(), null, null, fromAnalysisInfo);
    };

    /**
     * statSign is copied onto the shared fromAnalysisInfo and stays there, so later user-center
     * opens also carry it until another follow click overwrites it.
     */
    View.OnClickListener onAttentionClickListener = v -> {
        HZUserInfo user = (HZUserInfo) v.getTag(R.id.tag_item);
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("suggestsign", user.suggestsign);
        fromAnalysisInfo.statSign = user.statSign;

        FollowUtils.handleAttentionClick(getActivity(), user, userOperationViewModel, fromAnalysisInfo);
    };

}
