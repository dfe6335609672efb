/*
 * Shows the ideabooks a user follows, in one list built from three shared lists: public follows,
 * private follows and recommended ideabooks. onCreate reads the arguments. onViewCreated builds
 * the adapter over those lists and binds the view models, then either loads the followed list or
 * restores what the fields still hold. Each successful followed-list load triggers a
 * recommendation load. Follow and unfollow go through an activity-scoped BehaviorViewModel, whose
 * results update counters in place through initAttentStatus and updateData. A detail screen opened
 * with request code 102 reports back through refreshFragment.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookInfo;
import com.entity.IdeabookEntity;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.entity.ApiList;
import com.entity.IdeaBookEntityList;
import com.lorroro.base.livedata.StatefulCallback;
import com.lorroro.base.livedata.StatefulObserver;
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollentionViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FollowInspriationFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument keys are written by newInstance and read back in onCreate.
     */
    public static final String ARGS_USER_INFO = "user_info";
    public static final String USER_FOLLOW_NUMBER = "number";
    public static final String USER_NEW_ANSWER_NUMBER = "new_answer";
    public static final String FROM_USER_CENTER = "from_user_center";
    //是否从用户中心进入
    private boolean fromUserCenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private BetterRecyclerView rvFeeds;

    private FollowInspriationAdapter userFollowAdapter;
    private CreateCollentionViewModel userFollowViewModel;
    /**
     * Set to 1 just before a follow request and 0 just before an unfollow; read when a result
     * arrives to choose the direction of the counter change, so only the most recent request
     * decides it.
     */
    private int followFlag;
    //收藏夹关注viewModel
    private BehaviorViewModel behaviorViewModel;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private HHZLoadingView hhzLoadingView;

    /**
     * Created anew on each bindViewModel call and disposed in onDetach.
     */
    private CompositeDisposable compositeDisposable;
    //收藏夹
    private List<IdeabookEntity> dataList = new ArrayList<>();

    //未关注的灵感
    private List<IdeabookEntity> recommendList = new ArrayList<>();
    private int number, newAnswer;
    /**
     * Its act_from is sent with every follow request made from the recommendation button.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private HZUserInfo userInfo;
    /**
     * Taken from userInfo in onCreate and stays null without it; used as the key for every load
     * and to check whether the list belongs to the signed-in user.
     */
    private String uid;
    //false表示还未请求过数据；true表示数据已请求返回
    private boolean isRequest;
    /**
     * Private follows, listed after the public ones; their rows are removed when an unfollow
     * result matches them.
     */
    private List<IdeabookEntity> privateList = new ArrayList<>();
    /**
     * Holds the adapter's private-guide state between onDestroyView and the next onViewCreated,
     * because the adapter is rebuilt with the view.
     */
    private boolean hasPrivateGuide;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_fans;
    }

    /**
     * Same as the four-argument form with fromUserCenter false.
     */
    public static FollowInspriationFragment newInstance(HZUserInfo userInfo, int userFollowNumber, int newAnswer) {
        return newInstance(userInfo, userFollowNumber, newAnswer, false);
    }

    /**
     * Values go into the arguments Bundle so that onCreate can read them again after the fragment
     * is recreated.
     */
    public static FollowInspriationFragment newInstance(HZUserInfo userInfo, int userFollowNumber, int newAnswer, boolean fromUserCenter) {
        FollowInspriationFragment fragment = new FollowInspriationFragment();
        Bundle args = new Bundle();
        args.putInt(USER_FOLLOW_NUMBER, userFollowNumber);
        args.putInt(USER_NEW_ANSWER_NUMBER, newAnswer);
        args.putBoolean(FROM_USER_CENTER, fromUserCenter);
        args.putParcelable(ARGS_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any other view setup, since all later steps use these three views.
     */
    private void bindView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        rvFeeds = (BetterRecyclerView) view.findViewById(R.id.list_pic);
        hhzLoadingView = (HHZLoadingView) view.findViewById(R.id.loading_view);
    }

    /**
     * The list view model is scoped to this fragment. The behaviour view model is scoped to the
     * activity, so follow results posted by other screens of the same activity also reach this
     * observer.
     */
    private void bindViewModel() {
        compositeDisposable = new CompositeDisposable();
        userFollowViewModel = new ViewModelProvider(this).get(CreateCollentionViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        // Follow and unfollow results carry the ideabook id in second. The 1 or 0 passed on
        // selects which way the local counters move (both post to the same LiveData, so the
        // last request made tells which).
        final Object deliveredFollowResult = behaviorViewModel.followInspriationLiveData.getValue();
        behaviorViewModel.followInspriationLiveData.observe(getViewLifecycleOwner(), f -> {
            if (f != deliveredFollowResult) {
                initAttentStatus(f.second, followFlag);
            }
        });
        // A successful followed-list load replaces all three lists and marks data as requested, so
        // a recreated view can restore it without a network call.
        userFollowViewModel.getFollowIdeaBookList().observe(getViewLifecycleOwner(), new StatefulObserver<>(new StatefulCallback<IdeaBookEntityList>() {
            @Override
            public void onSuccess(IdeaBookEntityList data) {
                    dataList.clear();
                    privateList.clear();
                    recommendList.clear();
                    isRequest = true;
                    // The header count is 1 only when both followed lists are empty and 0
                    // otherwise; all later position math adds getHeaderCount() first.
                    if (data.publicList.size() + data.privateList.size() > 0) {
                        userFollowAdapter.setHeaderCount(0);
                        dataList.addAll(data.publicList);
                        privateList.addAll(data.privateList);
                    } else {
                        userFollowAdapter.setHeaderCount(1);
                    }
                    userFollowAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                    // Every successful load turns the private guide back on, with the private
                    // count.
                    userFollowAdapter.updatePrivateState(true, privateList.size());
                    // recommendList was cleared a few lines above, so every successful load
                    // requests recommendations again.
                    if (recommendList.isEmpty()) {
                        userFollowViewModel.loadRecommendIdeaBook();
                    }
            }

            @Override
            public void onFailure(String message, Throwable cause) {
                showLoadError();
            }
        }));
        userFollowViewModel.getRecommendIdeaBookList().observe(getViewLifecycleOwner(), new StatefulObserver<>(new StatefulCallback<ApiList<IdeabookEntity>>() {
            @Override
            public void onSuccess(ApiList<IdeabookEntity> data) {
                    if (data.list != null && data.list.size() > 0) {
                        // Every recommended item gets is_recomm = 1 and only the first gets
                        // is_recomm_first = 1; the click handler later reads is_recomm to pick its
                        // analytics event.
                        for (int i = 0, len = data.list.size(); i < len; i++) {
                            data.list.get(i).ideabook_info.is_recomm = 1;
                            if (i == 0) {
                                data.list.get(i).ideabook_info.is_recomm_first = 1;
                            }
                        }
                        recommendList.addAll(data.list);
                        userFollowAdapter.notifyDataSetChanged();
                    }
                    // The empty view appears only when all three lists are empty. The message
                    // depends on whether uid is the signed-in user; for another user it uses
                    // userInfo.nick.
                    if (dataList.size() == 0 && privateList.size() == 0 && recommendList.size() == 0) {
                        String displayName;
                        if (UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(uid)) {//查看自己
                            displayName = "你还没有关注收藏夹，去看看住友们的收藏吧";
                        } else {
                            displayName = userInfo.nick + "还没关注过任何收藏夹";
                        }
                        hhzLoadingView.showEmpty(R.mipmap.icon_ideabook_empty, displayName);
                    } else {
                        hhzLoadingView.loadingComplete();
                    }
            }

            @Override
            public void onFailure(String message, Throwable cause) {
                showLoadError();
            }
        }));
    }

    /**
     * Retry reloads only the followed list; its success handler then chains the recommendation
     * load again.
     */
    private void showLoadError() {
                    hhzLoadingView.showError(getString(R.string.error_msg), v -> {
                        hhzLoadingView.showLoading();
                        userFollowViewModel.loadFollowIdeaBook(uid, "");
                    });
    }

    /**
     * Item click. The entity is read from the view's tag_item tag and the adapter position from
     * tag_position.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IdeabookEntity ideabookEntity = (IdeabookEntity) v.getTag(R.id.tag_item);
            // A private ideabook cannot be opened, so a dialog is shown instead; only the owner of
            // the list also gets the unfollow button.
            if (ideabookEntity.ideabook_info.is_private == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.prompt_ideabook_private)
                        .setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss());
                if (UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(uid)) {
                    builder.setPositiveButton("取消关注", (dialog, which) -> {
                        followFlag = 0;
                        behaviorViewModel.unfollowInspriation(String.valueOf(ideabookEntity.ideabook_info.ideabook_id));
                        dialog.dismiss();
                    });
                }
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                // The update counter is zeroed and the row redrawn so that it reflects the visit.
                // Request code 102 is the one refreshFragment checks.
                ideabookEntity.counter.update = 0;
                Router.start(fromUserCenter ? "collectionFollowing" : "followingTopic", ideabookEntity.ideabook_info, null, null, uid, getActivity(), 102);

                int position = (int) v.getTag(R.id.tag_position);
                userFollowAdapter.notifyItemChanged(position);

                // Recommended rows and followed rows report under different event names.
                String event = ideabookEntity.ideabook_info.is_recomm == 1 ? "collection_followingsuggest_contents" : "collection_following_contents";
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent(event, String.valueOf(ideabookEntity.ideabook_info.ideabook_id), "collection");
            }
        }
    };
    /**
     * Follow button click: an item that is not followed is followed at once, while a followed item
     * needs confirmation first.
     */
    View.OnClickListener onAttentInspriationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IdeabookEntity ideabookEntity = (IdeabookEntity) v.getTag(R.id.tag_item);
            if (ideabookEntity != null) {
                if (ideabookEntity.ideabook_info.is_follow == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("collection_followingsuggest_follow", String.valueOf(ideabookEntity.ideabook_info.ideabook_id), "collection");
                    followFlag = 1;
                    behaviorViewModel.followInspriation(String.valueOf(ideabookEntity.ideabook_info.ideabook_id), fromAnalysisInfo.act_from);
                } else {
                    showUnAttentAlert(ideabookEntity.ideabook_info.ideabook_id);
                }
            }
        }
    };
    /**
     * Hides the private guide row by switching its state off with a count of 0.
     */
    View.OnClickListener privateGuideClickListener = v -> {
        userFollowAdapter.updatePrivateState(false, 0);
    };

    /**
     * Confirmation dialog for unfollowing; followFlag is set to 0 only when the user confirms.
     */
    private void showUnAttentAlert(long ideabook_id) {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                .setMessage("确定不再关注")
                .setPositiveButton("确定", (dialog1, which) -> {
                    followFlag = 0;
                    behaviorViewModel.unfollowInspriation(String.valueOf(ideabook_id));
                    dialog1.dismiss();
                })
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Searches the public list, then the private list, then the recommendations, and updates only
     * the first match by id. Each branch turns a list index into an adapter position.
     */
    private void initAttentStatus(String ideabook_id, int isFollow) {
        int size = dataList.size();
        boolean isOk;
        for (int i = 0; i < size; i++) {
            IdeabookEntity item = dataList.get(i);
            isOk = updateData(item, ideabook_id, isFollow);
            if (isOk) {
                // Public rows come straight after the header rows, for example header 0 and i = 2
                // gives position 2.
                userFollowAdapter.notifyItemChanged(userFollowAdapter.getHeaderCount() + i);
                return;
            }
        }
        size = privateList.size();
        for (int i = 0; i < size; i++) {
            IdeabookEntity item = privateList.get(i);
            isOk = updateData(item, ideabook_id, isFollow);
            if (isOk) {
                // A matched private item is removed from the list rather than redrawn. For
                // example, with header 0, three public items and a match at private index 1,
                // position 4 is removed and the rows from 4 onward are rebound.
                int beforeCount = userFollowAdapter.getItemCount();
                privateList.remove(i);
                int index = userFollowAdapter.getHeaderCount() + dataList.size() + i;
                userFollowAdapter.notifyItemRemoved(index);
                userFollowAdapter.notifyItemRangeChanged(index, beforeCount - 1);
                return;
            }
        }
        size = recommendList.size();
        for (int i = 0; i < size; i++) {
            IdeabookEntity item = recommendList.get(i);
            isOk = updateData(item, ideabook_id, isFollow);
            if (isOk) {
                // The recommendations start after the header, the public rows, and then either the
                // single guide row or the private rows. For example, with header 0 and 2 public
                // items, i = 0 gives position 3 while the guide shows, and position 6 when the
                // guide is hidden and there are 4 private items.
                int index = userFollowAdapter.getHeaderCount() + dataList.size();
                if (userFollowAdapter.isShowPrivateGuide()) {
                    index++;
                } else {
                    index += privateList.size();
                }
                userFollowAdapter.notifyItemChanged(index + i);
                return;
            }
        }
    }

    /**
     * Compares ids as strings. On a match it sets is_follow and moves the follower counter by
     * exactly one in the direction given by isFollow, then returns true so the caller stops
     * searching.
     */
    private boolean updateData(IdeabookEntity ideabookEntity, String ideabook_id, int isFollow) {
        if (TextUtils.equals(ideabook_id, String.valueOf(ideabookEntity.ideabook_info.ideabook_id))) {
            if (isFollow == 1) {
                ideabookEntity.counter.follow++;
                ideabookEntity.ideabook_info.is_follow = 1;
            } else {
                ideabookEntity.counter.follow--;
                ideabookEntity.ideabook_info.is_follow = 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, uid and userInfo stay null and fromUserCenter stays false.
        if (getArguments() != null) {
            number = getArguments().getInt(USER_FOLLOW_NUMBER);
            newAnswer = getArguments().getInt(USER_NEW_ANSWER_NUMBER);
            fromUserCenter = getArguments().getBoolean(FROM_USER_CENTER);
            userInfo = getArguments().getParcelable(ARGS_USER_INFO);
            if (userInfo != null) {
                uid = userInfo.uid;
            }
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        // The analytics source differs between the user-centre entry and the standalone following
        // page.
        fromAnalysisInfo.act_from = fromUserCenter ? "userDetail" : "FollowingCollection";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Pull-to-refresh is disabled when entered from the user centre, but the listener is still
        // attached.
        if (fromUserCenter) {
            swipeRefreshLayout.setEnabled(false);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        int tagHeight = DisplayUtils.dp2px(rvFeeds.getContext(), 1);
        // tagHeight is 1dp in pixels, so the standalone page gets 10dp of top padding and the
        // user-centre page none.
        rvFeeds.setPadding(0, fromUserCenter ? 0 : tagHeight * 10, 0, 0);
        userFollowAdapter = new FollowInspriationAdapter(getActivity(), userInfo, dataList, privateList, recommendList, onClickListener, onAttentInspriationClickListener, privateGuideClickListener);
        rvFeeds.setAdapter(userFollowAdapter);
        if (fromUserCenter) {
            hhzLoadingView.changeEmptyLocation(DisplayUtils.dp2px(getContext(), 30));
        }
        bindViewModel();
        // The fragment's fields outlive its view. On a second onViewCreated the lists and
        // isRequest are still set, so the screen is rebuilt from them instead of reloading.
        if (!isRequest) {
            userFollowViewModel.loadFollowIdeaBook(uid, "");
            hhzLoadingView.showLoading();
        } else {
            if (dataList.size() == 0 && privateList.size() == 0 && recommendList.size() == 0) {
                String displayName;
                if (UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(uid)) {//查看自己
                    displayName = "你还没有关注收藏夹，去看看住友们的收藏吧";
                } else {
                    displayName = userInfo.nick + "还没关注过任何收藏夹";
                }
                hhzLoadingView.showEmpty(R.mipmap.icon_ideabook_empty, displayName);
            } else {
                // Same header rule as the load handler, and the private guide state saved in
                // onDestroyView is put back.
                userFollowAdapter.setHeaderCount(dataList.size() + privateList.size() > 0 ? 0 : 1);
                userFollowAdapter.updatePrivateState(hasPrivateGuide, privateList.size());
                hhzLoadingView.loadingComplete();
            }
        }
        // The cast assumes the loading view sits inside a FrameLayout; all its margins are
        // cleared.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hhzLoadingView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saved here because the next onViewCreated creates a fresh adapter that would not
        // otherwise keep the guide state.
        hasPrivateGuide = userFollowAdapter.isShowPrivateGuide();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Clears the lists and adapter state first so that stale rows are not shown while the reload
     * runs. The null checks cover a call made before onViewCreated.
     */
    @Override
    public void onRefresh() {
        dataList.clear();
        privateList.clear();
        recommendList.clear();
        if (userFollowAdapter != null) {
            userFollowAdapter.setHeaderCount(0);
            userFollowAdapter.updatePrivateState(false, 0);
            userFollowAdapter.notifyDataSetChanged();
        }
        if (userFollowViewModel != null) {
            userFollowViewModel.loadFollowIdeaBook(uid, "");
        }
    }

    /**
     * Applies the follow state returned by the detail screen to the first matching public item
     * only; private and recommended items are not searched.
     */
    public void refreshFragment(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            boolean isHasIdea = data.hasExtra("ideaBookInfo");
            if (isHasIdea) {
                IdeaBookInfo ideaBookInfo = data.getParcelableExtra("ideaBookInfo");
                for (int i = 0, len = dataList.size(); i < len; i++) {
                    IdeabookEntity item = dataList.get(i);
                    if (ideaBookInfo.ideabook_id == item.ideabook_info.ideabook_id) {
                        item.ideabook_info.follow_count = ideaBookInfo.follow_count;
                        item.ideabook_info.is_follow = ideaBookInfo.is_follow;
                        // The counter is overwritten with the returned count rather than moved by
                        // one, so it matches the detail screen exactly.
                        item.counter.follow = ideaBookInfo.follow_count;
                        userFollowAdapter.notifyItemChanged(userFollowAdapter.getHeaderCount() + i);
                        return;
                    }
                }
            }
        }
    }
}
