/*
 * Shows a paged list of users for the viewed account, which is either the people they follow
 * (isFollow, list type 1) or their followers (type 2), with pull-to-refresh, load-more paging,
 * empty states and follow buttons. onCreate reads the arguments and builds the analytics origin.
 * onViewCreated builds the adapter over userList, subscribes to the view-model streams and then
 * calls onRefresh, which clears the lastId cursor and requests the first page. Each response
 * stream appends rows to userList, advances lastId and feeds the load-more helper.
 * changeFollowStatus patches a single row when an EventBus follow event arrives.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.UserFollowEntity;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.FollowCountEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.UserListViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerView;
    /**
     * Created in onViewCreated after bindViewModel; its cursor is the same String id that is
     * passed to request.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    private FansAdapter fansAdapter;
    /**
     * This same list instance is handed to FansAdapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    private List<HZUserInfo> userList = new ArrayList<>();
    private HZUserInfo userInfo;
    private UserOperationViewModel userOperationViewModel;
    private UserListViewModel userListViewModel;

    /**
     * Paging cursor: null or empty means the next response is treated as a first page and replaces
     * all rows.
     */
    private String lastId;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * The isMe field is filled in onCreate for the adapter, while checkData computes its own local
     * value.
     */
    boolean isFollow, isFromUsercenter, isFromUserManager, isMe;
    private String pre_page;

    private FromAnalysisInfo fromAnalysisInfo;


    @SuppressLint("CheckResult")
    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        userOperationViewModel = new UserOperationViewModel(errorSubject);
        userListViewModel = new UserListViewModel(errorSubject);

        userListViewModel.listData
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    swipeLayout.setRefreshing(false);
                    // A first page always replaces existing rows. An empty page leaves lastId the
                    // same. onDataLoaded below still receives is_over.
                    if (TextUtils.isEmpty(lastId)) {
                        userList.clear();
                        fansAdapter.notifyDataSetChanged();
                    }
                    if (response.data.rows.size() > 0) {
                        userList.addAll(response.data.rows);
                        fansAdapter.notifyDataSetChanged();
                        // The cursor becomes the id of the last row received; for example, rows
                        // with ids a, b, c set lastId to "c" for the next request.
                        lastId = response.data.rows.get(response.data.rows.size() - 1).id;
                    }
                    checkData();
                    // Called on every response, even an empty one, so the helper learns is_over
                    // and the current cursor.
                    loadMorePageHelper.updateLoadState(response.data.is_over, lastId);
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    userListViewModel.handleError(throwable, userListViewModel.errorSubject);
                })));

        // The second response shape takes its cursor from next_id rather than from the last row,
        // and it appends fans_list without checking its size.
        userListViewModel.groupData.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    swipeLayout.setRefreshing(false);
                    if (TextUtils.isEmpty(lastId)) {
                        userList.clear();
                        // The recent-follower count is set only on a first page, that is, when
                        // lastId is empty.
                        fansAdapter.setRecentFollowerCount(response.data.new_fans);
                    }
                    userList.addAll(response.data.fans_list);
                    fansAdapter.notifyDataSetChanged();
                    lastId = response.data.next_id;
                    checkData();
                    loadMorePageHelper.updateLoadState(response.data.is_over, lastId);
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    userListViewModel.handleError(throwable, userListViewModel.errorSubject);
                })));

        userListViewModel.errorSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    swipeLayout.setRefreshing(false);
                    // With no rows shown, a full-screen error appears whose retry button
                    // re-requests the current cursor; with rows already shown, only the load-more
                    // footer reports the failure.
                    if (fansAdapter.getDataCount() == 0) {
                        loadingView.showEmpty(getString(R.string.error_tip_network_2), v -> {
                            request(lastId);
                        });
                    } else {
                        loadMorePageHelper.loadFailed();
                    }

                });

        userOperationViewModel.followResult.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    ToastUtil.showToastText(getActivity(), "关注成功");
                    // The event carries which list this is and true for a follow, so that other
                    // subscribers can adjust their follow counts.
                    EventBus.getDefault().post(new FollowCountEvent(isFollow, true));
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    userOperationViewModel.handleError(throwable, userOperationViewModel.errorSubject);
                })));

        userOperationViewModel.unfollowResult.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    // The unfollow path posts the same event with false and shows no toast.
                    EventBus.getDefault().post(new FollowCountEvent(isFollow, false));
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    userOperationViewModel.handleError(throwable, userOperationViewModel.errorSubject);
                })));
    }

    /**
     * Chooses the empty-state content from three things: whether the viewed user is the signed-in
     * user, whether this is the follow list, and the viewed user's type and gender. It hides the
     * empty view whenever the adapter has rows.
     */
    private void checkData() {
        int count = fansAdapter.getDataCount();

        boolean isMe = JApplication.getInstance().getCurrentUserCache().isCurrentUser(userInfo.uid);
        if (count == 0) {
            if (isMe) {
                if (isFollow) {
                    SpannableString span = new SpannableString("你还没有关注任何人，去找到你喜欢的住友吧~\n去看看 >\n");
                    // The span covers characters 22 to 27 ("去看看 >"), which come right after the
                    // newline at index 21, so only the link text is coloured.
                    span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ea5e71)), 22, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    loadingView.showEmpty(R.drawable.img_default_nr, span, v -> {
                        ServiceLocator.get(ActionTracker.class).trackClick("my_follow");
                        RouteNavigator.openUserList(getContext().getClass().getSimpleName(), true, null);
                    });
                } else {
                    SpannableString span = new SpannableString("还没有人关注你，我们送你一份涨粉秘籍\n去看看 >\n");
                    // The same link text starts later here: the newline is at index 18, so "去看看 >"
                    // covers 19 to 24.
                    span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ea5e71)), 19, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    loadingView.showEmpty(R.drawable.img_default_nr, span, v -> {
                        ServiceLocator.get(ActionTracker.class).trackClick("my_follower");
                        // Designers and non-designers are sent to different help pages.
                        if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                            RouteNavigator.toWeb(getContext().getClass().getSimpleName(), "https://m.homeapp.example/static_page/rise_fans");
                        } else {
                            RouteNavigator.toWeb(getContext().getClass().getSimpleName(), "https://m.homeapp.example/static_page/how_get_attention");
                        }
                    });
                }
            } else {
                // Gender "1" gives 他; any other value, including null, gives 她.
                String str = "1".equals(userInfo.gender) ? "他" : "她";
                // empty text depends on the viewed user's account type
                switch (userInfo.type) {
                    // The brand texts use fixed wording and do not use the pronoun chosen above.
                    case "1"://品牌
                        if (isFollow) {
                            loadingView.showEmpty(R.drawable.img_default_nr, "该品牌还没有发现有趣的屋主");
                        } else {
                            loadingView.showEmpty(R.drawable.img_default_nr, "成为他的第一个粉丝吧！");
                        }
                        break;
                    case "2":
                        if (isFollow) {
                            loadingView.showEmpty(R.drawable.img_default_nr, str + "还没有发现有趣的屋主");
                        } else {
                            loadingView.showEmpty(R.drawable.img_default_nr, str + "还没有被人发现");
                        }
                        break;
                    default:
                        if (isFollow) {
                            loadingView.showEmpty(R.drawable.img_default_nr, str + "连「栖木」都没有关注！");
                        } else {
                            loadingView.showEmpty(R.drawable.img_default_nr, "成为" + str + "的第一个粉丝吧！");
                        }
                        break;
                }
            }
        } else {
            loadingView.hideEmpty();
        }
    }

    /**
     * The "isFromManager" key differs from the parameter name, and onCreate reads it back under
     * that same key.
     */
    public static FansFragment newInstance(boolean isFollow, boolean isFromUsercenter, boolean isFromUserManager, HZUserInfo userInfo, String pre_page) {
        FansFragment fansFragment = new FansFragment();
        Bundle b = new Bundle();
        b.putParcelable("userInfo", userInfo);
        b.putBoolean("isFollow", isFollow);
        b.putBoolean("isFromUsercenter", isFromUsercenter);
        b.putBoolean("isFromManager", isFromUserManager);
        b.putString("pre_page", pre_page);
        fansFragment.setArguments(b);
        return fansFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable("userInfo");
            isFollow = getArguments().getBoolean("isFollow");
            isFromUsercenter = getArguments().getBoolean("isFromUsercenter");
            isFromUserManager = getArguments().getBoolean("isFromManager");
            // isMe must be known before onViewCreated, because it is passed to the adapter
            // constructor there.
            isMe = JApplication.getInstance().getCurrentUserCache().isCurrentUser(userInfo.uid);
            pre_page = getArguments().getString("pre_page");

        }
        // act_from is prefixed with pre_page and a dash when pre_page is present; for example,
        // pre_page "Home" gives "Home-FollowList", and an empty pre_page gives just "FollowList".
        fromAnalysisInfo = new FromAnalysisInfo();
        String preFrom = "";
        if (!TextUtils.isEmpty(pre_page)) {
            preFrom = pre_page + "-";
        }
        if (isFollow) {
            fromAnalysisInfo.act_from = preFrom + "FollowList";
        } else {
            fromAnalysisInfo.act_from = preFrom + "FansList";
        }
        fromAnalysisInfo.act_params.put("uid", userInfo.uid);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_fans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, which checks isRegistered first so that a
        // re-created view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor makes the response handlers treat the next page as a first page,
        // which clears userList.
        lastId = null;
        loadMorePageHelper.reset();
        request(lastId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseHhzImageLoader.initialize();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.c_ea5e71);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // addAttentionClickListener is a field initializer, so it already exists when the adapter
        // is built here.
        fansAdapter = new FansAdapter(getActivity(), userList, isMe, isFollow, isFromUsercenter, isFromUserManager, addAttentionClickListener, fromAnalysisInfo);
        recyclerView.setAdapter(fansAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This must come after the adapter is created, because the subscribers use fansAdapter; it
        // also comes before the first request in onRefresh.
        bindViewModel();
        loadingView.showLoading();
        // The helper must exist before onRefresh, which calls reset on it, and before any
        // response, since the handlers call updateLoadState on it.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(lastId -> request(lastId), "");
        loadMorePageHelper.addScrollListener(recyclerView);
        onRefresh();
    }

    /**
     * Selects the list type: 1 for the people the user follows and 2 for followers. A null or
     * empty lastId asks for the first page.
     */
    private void request(String lastId) {
        if (isFollow) {
            userListViewModel.loadList(1, lastId, userInfo.uid);
        } else {
            userListViewModel.loadList(2, lastId, userInfo.uid);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFollowStatus(UserFollowEntity result) {
        // Only the first row whose uid matches is updated, and only that row's adapter position is
        // refreshed; toAdapterPosition converts the list index to that position.
        if (result == null) return;
        for (int i = 0; i < userList.size(); i++) {
            if (TextUtils.equals(result.uid, userList.get(i).uid)) {
                userList.get(i).is_follow_new = result.followState;
                fansAdapter.notifyItemChanged(fansAdapter.toAdapterPosition(i));
                return;
            }
        }
    }

    /**
     * Each row's follow button uses this listener. It reads the row's user from the R.id.data tag
     * that FansViewHolder.bindData sets. An already-followed user gets a confirmation dialog
     * before the unfollow; any other user is followed straight away.
     */
    View.OnClickListener addAttentionClickListener = view -> {
        HZUserInfo currentUser = (HZUserInfo) view.getTag(R.id.data);
        if (currentUser != null) {
            if (AttentionUtils.isFollowed(currentUser)) {
                final View unFllow = View.inflate(view.getContext(), R.layout.dialog_unfollow, null);
                final Dialog mDialog = DialogUtils.createDialog(view.getContext(), unFllow);
                TextView ok = (TextView) mDialog.findViewById(R.id.tv_ok);
                TextView cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
                ((TextView) mDialog.findViewById(R.id.title)).setText("不再关注该好友？");
                ok.setOnClickListener(v -> {
                    // The dialog is dismissed before the unfollow request so it does not stay open
                    // while the request runs.
                    mDialog.cancel();
                    userOperationViewModel.unfollow(currentUser.uid, fromAnalysisInfo);
                });

                cancel.setOnClickListener(v -> {
                    mDialog.cancel();
                });
                mDialog.show();
            } else {
                userOperationViewModel.follow(currentUser.uid, fromAnalysisInfo);
            }
        }
    };


}
