/*
 * Shows one signet's detail screen: a collapsing banner header, a list of the author row and
 * comments, and a bottom bar for likes and comments. The signet record, its id and the analytics
 * source come from the fragment arguments. onViewCreated finds the views, binds the view models,
 * then draws whatever record it already has. onResume either fetches the record by id or reloads
 * the first page of comments. View-model results change the shared info object in place, then
 * redraw the adapter or bottom bar. The more menu offers deletion through a share board.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.ApiList;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.RelationShipInfo;
import com.entity.ShareInfoWithAna;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.SignetViewModel;
import com.lorroro.m.ui.viewModel.CommentListViewModel;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.bottom.HhzBottomActionView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;

import java.util.ArrayList;

public class SignetFragment extends BaseLifeCycleSupportFragment {
    /**
     * Argument keys read back in onCreate; the analytics source uses the literal key "fromAna"
     * instead of a constant.
     */
    public static final String ARG_SIGNET_INFO = "signet_info";
    public static final String ARG_SIGNET_ID = "signet_id";
    HhzToolbarLayout header;
    HhzImageView ivBanner;
    HhzImageView ivCover;
    TextView tvDesc;

    HhzBottomActionView bAction;
    BetterRecyclerView mRecyclerView;


    CollapsingToolbarLayout collapsingLayout;

    AppBarLayout appBar;
    /**
     * The record every view and listener reads; it starts from the arguments and is replaced
     * wholesale when a fetch by id returns.
     */
    private FeedSignetInfo info;
    private SignetAdapter mAdapter;
    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;
    private CommentListViewModel commentListViewModel;
    private SignetViewModel signetViewModel;

    /**
     * Set in initView by comparing the author uid with the cached current user, then passed to the
     * header.
     */
    boolean isMe = false;
    private FromAnalysisInfo fromAnalysisInfo;
    private String signetId;

    /**
     * Taken from signet_info.shareable, where any nonzero value means true; its negation goes to
     * ShareBoardDialog.
     */
    boolean needShare = false;
    Toolbar toolbar;


    RelativeLayout rlBase;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_signet_detail;
    }

    /**
     * Packs the record, id and analytics source into arguments so onCreate can restore them after
     * the fragment is recreated.
     */
    public static SignetFragment newInstance(FeedSignetInfo info, String signetId, FromAnalysisInfo fromAnalysisInfo) {
        SignetFragment fragment = new SignetFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SIGNET_INFO, info);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putString(ARG_SIGNET_ID, signetId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            info = getArguments().getParcelable(ARG_SIGNET_INFO);
            // A missing id becomes an empty string, never null, before it reaches the view models.
            signetId = getArguments().getString(ARG_SIGNET_ID, "");
            try {
                // If no analytics source was passed, calling clone on null throws, and the catch
                // substitutes a fresh FromAnalysisInfo, so the field is non-null whenever
                // arguments exist.
                fromAnalysisInfo = getArguments().getParcelable("fromAna");
                fromAnalysisInfo = fromAnalysisInfo.clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so view models bound in onViewCreated are already set. Launched
        // with only an id, info is null and the record is fetched; its observer then builds the
        // view and loads comments. Launched with a full record, only page 1 of comments is
        // reloaded, for example after returning from the comment screen.
        if (info == null || info.signet_info == null) {
            signetViewModel.loadSignetInfo(signetId);
        } else {
            commentListViewModel.loadMoreComment(signetId, 1, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        // Pads the header's transparent view by the status-bar height before the toolbar becomes
        // the action bar.
        TransUtils.setStateBarHeight(getActivity(), header.mTransView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        BaseHhzImageLoader.resumeRequests(getContext());
        // Bind before initView so the observers exist when onResume issues its first request.
        bindViewModel();
        initView();
    }

    private void bindViewModel() {
        // The four view models live as long as this fragment; each observer is tied to the view's
        // lifecycle, so no callback touches views after teardown. Failures show as a toast.
        ViewModelProvider provider = new ViewModelProvider(this);
        userOperationViewModel = provider.get(UserOperationViewModel.class);
        behaviorViewModel = provider.get(BehaviorViewModel.class);
        commentListViewModel = provider.get(CommentListViewModel.class);
        signetViewModel = provider.get(SignetViewModel.class);
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), pair -> {
                    // pair.first is an ApiModel whose data is a RelationShipInfo; its follow flag
                    // is copied onto the author, then every row is redrawn so the follow button
                    // changes.
                    info.user_info.is_follow_new = ((RelationShipInfo) ((ApiModel) pair.first).data).is_follow_new;
                    ToastUtil.showToastText(getActivity(), "关注成功");
                    mAdapter.notifyDataSetChanged();
                });

        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), pair -> {
                    info.user_info.is_follow_new = ((RelationShipInfo) ((ApiModel) pair.first).data).is_follow_new;
                    mAdapter.notifyDataSetChanged();
                });

        behaviorViewModel.likeLiveData.observe(getViewLifecycleOwner(), pair -> {
                    // Runs only on a like result, not on the click: the flag is set and the
                    // counter bumped, for example 5 to 6, then the bottom bar is redrawn from
                    // info.
                    info.signet_info.is_liked = 1;
                    info.counter.like++;
                    bAction.initRactiveOperation(info);

                });
        behaviorViewModel.dislikeLiveData.observe(getViewLifecycleOwner(), pair -> {
                    info.signet_info.is_liked = 0;
                    info.counter.like--;
                    bAction.initRactiveOperation(info);
                });
        commentListViewModel.getBaseCommentLiveData().observe(getViewLifecycleOwner(), apiModel -> {
                    // Hands the page and the total comment count to the adapter. Position 1 is the
                    // first row after the single header row, so it is refreshed only when the page
                    // has items.
                    mAdapter.setComments(((ApiList) apiModel.data).list, info.counter.comments);
                    if (((ApiList) apiModel.data).list.size() > 0) {
                        mAdapter.notifyItemChanged(1);
                    }
                });
        signetViewModel.getFeedSignetInfoLiveData().observe(getViewLifecycleOwner(), apiModel -> {
                    // Replaces the record and rebuilds the whole view, which makes a new adapter.
                    // Comments are requested only after that, so their result lands on the new
                    // adapter.
                    info = apiModel.data;
                    initView();
                    commentListViewModel.loadMoreComment(signetId, 1, null);

                });
        signetViewModel.getPublishResultLiveData().observe(getViewLifecycleOwner(), apiModel -> {
                    // Broadcasts a refresh request with should_refresh set to true, then closes
                    // the host activity.
                    Intent i = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                    i.putExtra("should_refresh", true);
                    getActivity().sendBroadcast(i);
                    getActivity().finish();

                });
        // One observer shared by all four error sources, showing the throwable's message as a
        // toast.
        Observer<Throwable> showError = throwable -> ToastUtil.showToastText(getActivity(), throwable.getMessage());
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), showError);
        behaviorViewModel.exceptionLiveData.observe(getViewLifecycleOwner(), showError);
        commentListViewModel.getCommentErrorLiveData().observe(getViewLifecycleOwner(), showError);
        signetViewModel.errorLiveData.observe(getViewLifecycleOwner(), showError);
    }

    /**
     * Deletes by the id from the arguments, not by info.signet_info.id.
     */
    private void delSignet() {
        signetViewModel.deleteSignet(signetId);
    }

    View.OnClickListener actionCollectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks before any record exists do nothing; otherwise is_liked 0 sends a like and
            // any other value sends a dislike.
            if (info != null) {
                if (info.signet_info.is_liked == 0) {
                    behaviorViewModel.like("7", info.signet_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislike("7", info.signet_info.id, "", fromAnalysisInfo);
                }
            }
        }
    };

    View.OnClickListener userClickListener = view -> {
        RouteNavigator.toUserCenter(info.user_info.uid, SignetActivity.class.getSimpleName(), null, null, fromAnalysisInfo);
    };
    /**
     * Following is toggled differently each way: unfollowing asks for confirmation first,
     * following happens at once. The author is read when the click happens.
     */
    View.OnClickListener addAttentionClickListener = view -> {
        final HZUserInfo user_info = info.user_info;
        if (FollowUtils.isFollowing(user_info)) {
            View contentView = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtils.createDialog(view.getContext(), contentView);
            TextView del_feed = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            // The confirm button closes the dialog before sending the unfollow request; cancel
            // only closes it.
            del_feed.setOnClickListener(view2 -> {
                dialog.cancel();

                userOperationViewModel.unFollowPhotoUser(user_info.uid, fromAnalysisInfo);
            });
            tvCancel.setOnClickListener(view2 -> {
                dialog.cancel();
            });
            dialog.show();
        } else {
            userOperationViewModel.followPhotoUser(user_info.uid, fromAnalysisInfo);
        }
    };
    View.OnClickListener openBadegeClickListener = view -> {
        LinkRouter.openLink(getContext(), info.signet_info.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, info.user_info);
    };

    View.OnClickListener onOtherOperationClickListener = view -> {
        // The share board tags each extra action with its drawable id, so the tag identifies which
        // action was clicked; only delete is handled.
        int tag = (int) view.getTag(R.id.tag_item);
        if (tag == R.drawable.ic_share_delete) {
            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(R.string.delete_confirm)
                    .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .setPositiveButton(R.string.delete, (dialog1, which) -> {
                        // Delete runs only from the positive button; the result arrives through
                        // the publish-result observer.
                        delSignet();
                    }).create();
            dialog.show();
        }
    };

    private void initView() {
        // Nothing is drawn until a record with signet_info exists; the fetch observer calls this
        // again later.
        if (info == null || info.signet_info == null) {
            return;
        }


        ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();


        // The banner spans the screen width at half that height, a 2:1 box; a 1080-pixel screen
        // gives 1080×540.
        int screenWUnit = DisplayUtils.getScreenWidth() / 2;

        layoutParams.height = screenWUnit;
        layoutParams.width = DisplayUtils.getScreenWidth();


        ivBanner.setLayoutParams(layoutParams);

        BaseHhzImageLoader.loadImage(ivBanner, info.signet_info.background);
        BaseHhzImageLoader.loadImage(ivCover, info.signet_info.logo);


        tvDesc.setText(info.signet_info.label_title);

        needShare = info.signet_info.shareable != 0;


        if (info.signet_info != null) {
            isMe = UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(this.info.user_info.uid);
        }

        header.initSigent(isMe);
        header.setToolBarClickListener(onToolBarListener);

        // Only the collapsed state passes true to the header; expanded and in-between offsets both
        // pass false.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    header.initSigent(info, false);
                } else if (state == State.COLLAPSED) {
                    header.initSigent(info, true);
                } else {
                    header.initSigent(info, false);
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        // The adapter gets the record, the author, follow and badge listeners, and a comment-row
        // click that opens comments without editing.
        mAdapter = new SignetAdapter(getActivity(), info, userClickListener, addAttentionClickListener, view -> {
            openCommentActivity(false);
        }, openBadegeClickListener, fromAnalysisInfo);
        // One header row and one footer row surround the comments, which is why the first comment
        // sits at position 1.
        mAdapter.setHeaderCount(1);
        mAdapter.setFooterCount(1);


        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        bAction.imLike.setOnClickListener(actionCollectListener);


        // The comment text field opens the comment screen ready for typing, while the counter icon
        // opens it only for reading.
        bAction.tvComment.setOnClickListener(v -> {
            openCommentActivity(true);
        });

        bAction.imCommentCounter.setOnClickListener(v -> {
            openCommentActivity(false);
        });


        // Draws like and comment state from info; the like observers call this again after each
        // change.
        bAction.initRactiveOperation(info);


    }

    /**
     * Only back and more act; the follow, icon, title and search callbacks are empty.
     */
    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onBack(View v) {
            getActivity().finish();

        }

        @Override
        public void onFollowClick(View v) {

        }

        @Override
        public void onIconClick(View v) {

        }

        @Override
        public void onTitleClick(View v) {

        }

        @Override
        public void onSearchClick(View v) {

        }

        @Override
        public void onMoreClick(View v) {
            // Titles and drawables are parallel lists, so index 0 pairs the delete label with the
            // delete icon. That icon id is what onOtherOperationClickListener compares against.
            ArrayList<Integer> drawables = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            titles.add(getActivity().getResources().getString(R.string.delete_feed));
            drawables.add(R.drawable.ic_share_delete);
            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            shareInfoWithAna.type = "signet";
            shareInfoWithAna.value = info.signet_info.id;
            shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            shareInfoWithAna.shareInfo = info.share_info;
            // The last argument is the negation of needShare, so a non-shareable signet passes
            // true.
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna, titles,
                    drawables, !needShare);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);

            // Shown with the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }
    };

    private void openCommentActivity(boolean bCommentEdit) {
        // Logs a "comment_paging" event before routing to the comment screen with the signet id
        // and edit flag.
        ServiceLocator.get(AnalyticsService.class).trackEvent("comment_paging");
        RouteNavigator.toCommentPublish(getActivity().getClass().getSimpleName(), info.signet_info.id, bCommentEdit, "17", fromAnalysisInfo, null);
    }


    /**
     * Must run before anything else in onViewCreated, since every later step reads these fields.
     * The list's id comes from the base module's resources.
     */
    private void initViewAndClick(View view) {
        ivBanner = (HhzImageView) view.findViewById(R.id.iv_banner);
        collapsingLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_layout);
        appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        ivCover = (HhzImageView) view.findViewById(R.id.iv_cover);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        bAction = (HhzBottomActionView) view.findViewById(R.id.bAction);
        header = (HhzToolbarLayout) view.findViewById(R.id.header);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        rlBase = (RelativeLayout) view.findViewById(R.id.rl_base);
        mRecyclerView = (BetterRecyclerView) view.findViewById(com.lorroro.base.R.id.rv);

        // Tapping the banner opens the same signet link as the badge listener.
        ivBanner.setOnClickListener(v -> {
            LinkRouter.openLink(getContext(), info.signet_info.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo,
                    info.user_info);
        });
    }
}
