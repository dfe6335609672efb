/*
 * Shows one evaluation of a designer or company, with its reply, in a list and lets the viewer act
 * on it. onCreate reads the evaluation ID, designer info and analysis info from the arguments that
 * getInstance builds. onViewCreated wires the view models' streams before initView sends the first
 * detail request, because that request's result is delivered on those streams. Detail results fill
 * the adapter and decide whether the reply button shows; delete results either close the screen
 * with a result or reload; errors show a retry view. The click listeners given to the adapter read
 * their data from view tags and route to other screens or to follow and unfollow calls.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoInfo;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.net.retrofit.HttpInit.CodedApiException;
import com.lorroro.m.R;
import com.lorroro.m.cache.FeedFollowUserCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.MoreBoardDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class EvaluateDesignerDetailFragment extends BaseLifeCycleSupportFragment {

    private final int REPLY_MAX_LENGTH = 500;

    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.iv_more)
    ImageView mMoreView;
    @BindView(R.id.tv_reply)
    TextView mReplyView;

    //MVVM
    private EvaluateDesignerViewModel evaluateDesignerViewModel;
    private UserOperationViewModel userOperationViewModel;

    private String evaluateId;
    private String designerId; //评价所属的设计师
    /**
     * Set from the designer info in onCreate and passed to every view model call and to the
     * adapter; it stays false when no designer info was given.
     */
    private boolean isCompany;
    /**
     * True when the signed-in user is the evaluated designer; together with isReply and isLogOut
     * it decides whether the reply button shows. It is computed once in onCreate and no later
     * result changes it.
     */
    private boolean isMe;
    private boolean isLogOut;
    private String evaluateUid; //评价的所属人id
    private boolean isReply; //是否已回复
    /**
     * ID of the reply's own evaluation, which replyMoreClickListener deletes; a later detail
     * result without a non-empty reply ID leaves the previous value in place.
     */
    private String replyEvaluateId;
    private EvaluateDesignerDetailAdapter mAdapter;

    /**
     * Passed with each delete request and handed back with its result, so observerDeleteReview can
     * tell deleting the evaluation from deleting its reply.
     */
    private final String FROM_EVALUATION = "from_evaluation";
    private final String FROM_REPLY = "from_reply";
    private FromAnalysisInfo fromAnalysisInfo;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_evaluate_designer_detail;
    }

    /**
     * Stores the values under the activity's parameter keys; designerInfo and fromAnalysisInfo may
     * be null, and onCreate handles both.
     */
    public static EvaluateDesignerDetailFragment getInstance(String evaluateId, HZUserInfo designerInfo, FromAnalysisInfo fromAnalysisInfo) {
        EvaluateDesignerDetailFragment evaluateDesignerDetailFragment = new EvaluateDesignerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, evaluateId);
        bundle.putParcelable(EvaluateDesignerDetailActivity.PARAM_DESIGNER_INFO, designerInfo);
        bundle.putParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo);
        evaluateDesignerDetailFragment.setArguments(bundle);

        return  evaluateDesignerDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default, leaving evaluateId null and isMe false.
        if(getArguments() != null) {
            evaluateId = getArguments().getString(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID);
            HZUserInfo designerInfo = getArguments().getParcelable(EvaluateDesignerDetailActivity.PARAM_DESIGNER_INFO);

            if(designerInfo != null) {
                designerId = designerInfo.uid;
                isCompany = HZUserInfo.isDesignerCompany(designerInfo);
            }

            fromAnalysisInfo = getArguments().getParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS);
            // A fresh FromAnalysisInfo replaces a missing one so that act_from can be set on every
            // path and the routes started from this screen all carry it.
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
            fromAnalysisInfo.act_from = "AppraisalDetail";

            isMe = JApplication.getInstance().getCurrentUserCache().isCurrentUser(designerId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView sends the first detail request, so the observers set up in
        // bindViewModel must exist before it runs.
        bindViewModel();
        initView();
    }

    /**
     * 绑定VM
     */
    private void bindViewModel() {
        // One lifecycle-bound error subject collects errors from both view models: the evaluate
        // view model gets it directly, and the user operation view model's error LiveData is
        // forwarded into it.
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        evaluateDesignerViewModel = new EvaluateDesignerViewModel(errorSubject);
        userOperationViewModel = new UserOperationViewModel(getActivity().getApplication());
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), errorSubject::onNext);

        observerEvaluateDesignerPublished();
        observerDeleteReview();
        observerErrorSubject();
        observerFollowUser();
        observerUnFollowUser();
    }

    private void initView() {
        mBackView.setOnClickListener(v -> getActivity().finish());

        mTitleView.setText("评价详情");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The listeners are field initialisers, so all six already exist when the adapter receives
        // them here.
        mAdapter = new EvaluateDesignerDetailAdapter(getContext(), isCompany, avatarClickListener, attentionClickListener, picClickListener,
                relaHouseClickListener, replyMoreClickListener, replyPicClickListener);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The loading view stays up until a detail result with data arrives or
        // observerErrorSubject swaps it for the error view.
        mLoadingView.showLoading();
        evaluateDesignerViewModel.getEvaluateDetail(isCompany, evaluateId);

        mMoreView.setVisibility(View.VISIBLE);
        mMoreView.setOnClickListener(v -> {
            // Until the first detail result arrives the adapter has no info and the button does
            // nothing.
            if(mAdapter.getInfo() == null) return;

            ArrayList<Integer> itemImg = new ArrayList<>();
            ArrayList<String> itemTitle = new ArrayList<>();

            // The evaluation's author gets two entries and anyone else gets only report; titles
            // and images are added in pairs, so the title at position i goes with the image at
            // position i.
            if(JApplication.getInstance().getCurrentUserCache().isCurrentUser(mAdapter.getInfo().user_info.uid)) { // 自己
                itemTitle.add(getActivity().getResources().getString(R.string.share_to_friend));
                itemImg.add(R.mipmap.share_flag_share_friend);
                itemTitle.add(getActivity().getResources().getString(R.string.delete));
                itemImg.add(R.mipmap.pointofzan);
            } else { // 他人

                itemTitle.add(getResources().getString(R.string.report));
                itemImg.add(R.mipmap.share_flag_report);
            }

            ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(null, itemTitle, itemImg, true);
            shareBoardDialog.setOnOperationClickListener(v1 -> {
                // The clicked entry's tag holds its image resource ID, which is why the cases are
                // mipmap IDs rather than positions.
                int type = (int) v1.getTag(R.id.tag);
                switch (type) {
                    case R.mipmap.pointofzan: // 删除自己点评
                        // Deletion runs only after the user confirms, and it is tagged
                        // FROM_EVALUATION, so a successful result finishes the activity.
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.base_textlargesize_alert_dialog).setTitle(getString(R.string.delete_evaluation_hint)).setMessage(R.string.delete_evaluation_hint_include_reply).setNegativeButton(R.string.text_cancel, (dialogInterface, i) -> dialogInterface.dismiss()).setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                            evaluateDesignerViewModel.deleteEvaluation(isCompany, evaluateId, FROM_EVALUATION);
                            dialogInterface.dismiss();
                        }).create();
                        dialog.show();
                        break;
                    case R.mipmap.share_flag_share_friend:
                        // The entry titled share to friend starts the edit-evaluation route with
                        // REQUEST_EDIT_EVALUATION as its request code, unless DialogUtils reports
                        // the action as blocked.
                        if(!DialogUtils.isActionBlocked(getContext())) {
                            RouterBase.toEditEvaluateDesigner(getActivity(), getActivity().getClass().getSimpleName(), evaluateId, designerId, isCompany, EditEvaluateDesignerActivity.REQUEST_EDIT_EVALUATION);
                        }
                        break;
                    case R.mipmap.share_flag_report:
                        // The report target is the evaluation ID prefixed with "evaluation_id:".
                        RouteNavigator.toReport(this.getClass().getSimpleName(), "evaluation_id:" + evaluateId ,"", false);
                        break;
                }
            });
            shareBoardDialog.show(getChildFragmentManager(), MoreBoardDialog.class.getSimpleName());
        });

        // Runs before any detail result, while isReply is still false, so the designer sees the
        // button at once; the detail observer decides again once isReply and isLogOut are known.
        setReplyBtn();

        mReplyView.setOnClickListener(v -> {
            // The entry type is -5 for a company and -6 otherwise, and 11 is the request code
            // passed along with this fragment.
            RouteNavigator.toPublishNote("", new EntryParams().setPhotoInfo(new PhotoInfo()).setEntryType(isCompany? -5 : -6)
                    .setWhat(0).setEvaluationId(evaluateId), getActivity(), this, 11);
        });

    }


    /**
     * 回复按钮显示
     */
    private void setReplyBtn(){
        // isLogOut is not part of this check, unlike the check made after a detail result.
        if(isMe && !isReply) { // 本人且未回复
            mReplyView.setVisibility(View.VISIBLE);
        } else {
            mReplyView.setVisibility(View.GONE);
        }
    }

    /**
     * 头像点击
     */
    private View.OnClickListener avatarClickListener = v -> {
        // A view without a user tag does nothing.
        HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag);
        if(hzUserInfo != null) {
            RouteNavigator.toUserCenter(hzUserInfo.uid, EvaluateDesignerDetailFragment.class.getSimpleName(), null, null, fromAnalysisInfo);
        }
    };

    /**
     * 关注
     */
    private View.OnClickListener attentionClickListener = v -> {
        HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag);
        if (userInfo != null) {
            // Any value other than 0 sends an unfollow, so each click flips the state recorded in
            // the tag.
            if (userInfo.is_follow_new == 0) {
                userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
            } else {
                userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo);
            }
        }
    };


    /**
     * 点评图片点击
     */
    private View.OnClickListener picClickListener = v -> {
        // tag_photo_position is the starting index within the evaluation's images.
        int index = (int) v.getTag(R.id.tag_photo_position);

        // The images come from the adapter's current info, not from the tag, so the tagged index
        // must point into that list.
        BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), mAdapter.getInfo().images, index, false, "");
    };

    /**
     * 回复图片点击
     */
    private View.OnClickListener replyPicClickListener = v -> {
        int index = (int) v.getTag(R.id.tag_photo_position);

        // Same as picClickListener, but over the reply's images reached through
        // replyInfo.evaluation_info.
        BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), mAdapter.getInfo().replyInfo.evaluation_info.images, index, false, "");
    };

    /**
     * 相关房屋点击
     */
    private View.OnClickListener relaHouseClickListener = v -> {
        String houseId = (String) v.getTag(R.id.tag);

        // An empty or missing house ID does nothing.
        if(!TextUtils.isEmpty(houseId)) {
            RouteNavigator.toArticleDetail(EvaluateDesignerDetailFragment.class.getSimpleName(), "", houseId, fromAnalysisInfo, false);
        }
    };

    /**
     * 官方回复更多
     */
    private View.OnClickListener replyMoreClickListener = v -> {
        // A new dialog is built on each click; hiding the edit entry leaves only delete and
        // cancel.
        View dialogView = View.inflate(getActivity(), R.layout.dialog_evaluation_detail_more, null);
        Dialog dialog = DialogUtils.createDialog(getActivity(), dialogView);
        TextView delete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView edit = (TextView) dialog.findViewById(R.id.tv_edit);

        edit.setVisibility(View.GONE);
        delete.setText("删除");
        delete.setOnClickListener(v1 -> {
            // The dialog closes before the request, and the FROM_REPLY tag makes a successful
            // delete reload the detail instead of closing the screen.
            dialog.cancel();
            evaluateDesignerViewModel.deleteEvaluation(isCompany, replyEvaluateId, FROM_REPLY);
        });

        cancel.setOnClickListener(v1 -> dialog.cancel());
        dialog.show();
    };

    /**
     * 刷新
     */
    public void refresh() {
        // Reloads without showing the loading view; the result arrives through
        // observerEvaluateDesignerPublished.
        evaluateDesignerViewModel.getEvaluateDetail(isCompany, evaluateId);
    }


    /**
     * 点评设计师成功获取
     */
    private void observerEvaluateDesignerPublished() {
        evaluateDesignerViewModel.getEvaluateDesignerInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<>(evaluateDesignerInfoApiModel -> {
                    // Results without data are ignored, which leaves the loading view as it was.
                    if(evaluateDesignerInfoApiModel != null && evaluateDesignerInfoApiModel.data != null) {
                        mLoadingView.loadingComplete();

                        // Any non-null replyInfo counts as replied, even one without
                        // evaluation_info.
                        isReply = evaluateDesignerInfoApiModel.data.replyInfo == null ? false : true;

                        //设置是否为不正常用户(0是异常)，如果为不正常用户，那么不显示评论回复
                        isLogOut = evaluateDesignerInfoApiModel.data.user_info.is_normal == 0;

                        evaluateUid = evaluateDesignerInfoApiModel.data.user_info.uid;

                        //设置回复的点评ID
                        if(evaluateDesignerInfoApiModel.data.replyInfo != null) {
                            if(evaluateDesignerInfoApiModel.data.replyInfo.evaluation_info != null) {
                                if(!TextUtils.isEmpty(evaluateDesignerInfoApiModel.data.replyInfo.evaluation_info.evaluation_id)) {
                                    // Only a non-empty ID overwrites replyEvaluateId.
                                    replyEvaluateId = evaluateDesignerInfoApiModel.data.replyInfo.evaluation_info.evaluation_id;
                                }
                            }
                        }
                        // The second argument is true only when isLogOut is false, isReply is
                        // false and isMe is true; for example isMe true with no reply and a normal
                        // user gives true, while any reply gives false. isMe is also passed on its
                        // own.
                        mAdapter.setInfo(evaluateDesignerInfoApiModel.data, isLogOut ? false : (isReply ? false : (isMe  ? true : false)), isMe);

                        // Same condition as the adapter flag above, so the button and that flag
                        // always agree after a result.
                        if(isMe && !isReply && !isLogOut) {
                            mReplyView.setVisibility(View.VISIBLE);
                        }else {
                            mReplyView.setVisibility(View.GONE);
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> evaluateDesignerViewModel.handleError(throwable, evaluateDesignerViewModel.excObs))));
    }

    /**
     * 删除点评
     */
    private void observerDeleteReview() {
        evaluateDesignerViewModel.deleteEvaluationObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<>(stringPair -> {
                    // Only code 1 counts as success; any other code gives no toast and no
                    // navigation.
                    if(stringPair.first != null && stringPair.first.code == 1) {
                        ToastUtil.showToastText(getContext(), "删除成功");

                        // FROM_EVALUATION returns RESULT_OK with the deleted evaluation's ID to
                        // the caller and closes; any other tag, here FROM_REPLY, reloads the
                        // detail.
                        if(TextUtils.equals(stringPair.second, FROM_EVALUATION)) {
                            Intent intent = new Intent();
                            intent.putExtra(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, evaluateId);

                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            refresh();
                        }

                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> evaluateDesignerViewModel.handleError(throwable ,evaluateDesignerViewModel.excObs))));
    }

    /**
     * 接口报错
     */
    private void observerErrorSubject() {
        evaluateDesignerViewModel.excObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if(throwable instanceof CodedApiException) {
                        CodedApiException apiException = (CodedApiException) throwable;
                        // An API error with code 0 finishes the activity, and the error view below
                        // is still set afterwards.
                        if(apiException.getErrorCode() == 0) {
                            getActivity().finish();
                        }
                    }

                    // Every error, coded or not, ends here; retry shows loading again and repeats
                    // the detail request with the same arguments.
                    mLoadingView.showError(getString(R.string.tips_network_unavailable), v -> {
                        mLoadingView.showLoading();
                        evaluateDesignerViewModel.getEvaluateDetail(isCompany, evaluateId);
                    });
                });
    }

    /**
     * 监听关注的用户
     */
    private void observerFollowUser() {
        // Writes the returned follow state into FeedFollowUserCache under result.second and then
        // updates the adapter's follow state.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), result -> {
                    ToastUtil.showToastText(getActivity(), "关注成功");
                    FeedFollowUserCache.getInstance().getFeedFollowUserList().put(result.second, result.first.data.is_follow_new);
                    mAdapter.setFollowState(result.first.data.is_follow_new);
                });
    }

    /**
     * 监听取消关注的用户
     */
    private void observerUnFollowUser() {
        // Handles the result the same way as following, except that no toast is shown.
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), result -> {
                    FeedFollowUserCache.getInstance().getFeedFollowUserList().put(result.second, result.first.data.is_follow_new);
                    mAdapter.setFollowState(result.first.data.is_follow_new);
                });
    }
}
