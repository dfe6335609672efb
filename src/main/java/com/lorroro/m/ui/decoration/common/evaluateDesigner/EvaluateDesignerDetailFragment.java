/*
 * Shows the detail page of one designer or company evaluation. onCreate reads the evaluation id,
 * designer info and analytics info from the arguments. onViewCreated then calls bindViewModel
 * before initView, so every stream is subscribed before initView sends the first detail request.
 * Detail, delete, error, follow and unfollow results come back on the main thread and update the
 * adapter, the reply button and the page's result. Each click handler builds a join point from a
 * static part made in the static initializer and passes it to ViewOnClickListenerAspectj in a
 * finally block, so the aspect is told even when the handler throws.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import com.lorroro.m.utils.ToastUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.EvaluateDesignerInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoInfo;
import com.entity.RelationShipInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.exception.ApiErrorException;
import com.lorroro.m.R;
import com.lorroro.m.cache.UserRelationCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.MoreBoardDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.ui.account.SelfUserChecker;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.ApiSubscriber;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.DisposableUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Deprecated
public class EvaluateDesignerDetailFragment extends BaseLifeCycleSupportFragment {

    /**
     * These six fields are filled by the fragment's ViewBinder and set back to null when it
     * unbinds.
     */
    @BindView(R.id.back)
    ImageView mBackView;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_view)
    HHZLoadingView mLoadingView;
    @BindView(R.id.iv_more)
    ImageView mMoreView;
    @BindView(R.id.tv_reply)
    TextView mReplyView;

    private UserOperationViewModel userOperationViewModel;
    private EvaluateDesignerViewModel evaluateDesignerViewModel;

    private EvaluateDesignerDetailAdapter mAdapter;

    /**
     * Id of the evaluation shown. Every detail, delete, edit, report and publish call uses it.
     */
    private String evaluateId;
    private String designerId;
    private String evaluateUid;
    /**
     * Id of the reply's own evaluation. It is set only when the loaded detail carries a non-empty
     * reply id, and replyMoreClickListener deletes by it.
     */
    private String replyEvaluateId;

    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * isReply, isLogOut and isMe together decide whether the viewer may reply. isCompany is passed
     * to the adapter and to every view-model request.
     */
    private boolean isReply, isLogOut, isMe, isCompany;
    private final int REPLY_MAX_LENGTH = 500;
    /**
     * Tags passed with a delete request and returned as pair.second, so the delete subscriber can
     * tell a whole-evaluation delete from a reply delete.
     */
    private final String FROM_EVALUATION = "from_evaluation";
    private final String FROM_REPLY = "from_reply";

    /**
     * Stores the values under the host activity's parameter keys, which onCreate reads back.
     */
    public static EvaluateDesignerDetailFragment getInstance(String evaluateId, HZUserInfo designerInfo, FromAnalysisInfo fromAnalysisInfo) {
        EvaluateDesignerDetailFragment fragment = new EvaluateDesignerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, evaluateId);
        bundle.putParcelable(EvaluateDesignerDetailActivity.PARAM_DESIGNER_INFO, designerInfo);
        bundle.putParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every id stays null and every flag stays false.
        if (null != getArguments()) {
            evaluateId = getArguments().getString(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID);
            HZUserInfo hzUserInfo = getArguments().getParcelable(EvaluateDesignerDetailActivity.PARAM_DESIGNER_INFO);
            // When no designer info is given, designerId stays null and isCompany stays false.
            if (null != hzUserInfo) {
                designerId = hzUserInfo.uid;
                isCompany = HZUserInfo.isDesignerCompany(hzUserInfo);
            }
            fromAnalysisInfo = getArguments().getParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS);
            // A default instance is made here, so later router and follow calls never receive a
            // null analytics object.
            if (null == fromAnalysisInfo) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
            // Overwrites act_from even on an instance the caller passed in.
            fromAnalysisInfo.act_from = "AppraisalDetail";
            // True when the logged-in user is the designer being evaluated. This is what allows a
            // reply.
            isMe = SelfUserChecker.UserManager.getInstance().isCurrentUser(designerId);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_evaluate_designer_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        initView();
    }

    private void bindViewModel() {
        // One error subject shared by both view models, tied to this fragment's lifecycle.
        PublishSubject<Throwable> errorSubject = DisposableUtils.createErrorSubject(bindToLifecycle(), getActivity());
        evaluateDesignerViewModel = new EvaluateDesignerViewModel(errorSubject);
        userOperationViewModel = new UserOperationViewModel(errorSubject);

        // The request runs on the io scheduler and results arrive on the main thread.
        // bindToLifecycle drops the subscription when the fragment's lifecycle ends.
        evaluateDesignerViewModel.evaluationDetailObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<ApiModel<EvaluateDesignerInfo>>(model -> {
                    // A null model or null data leaves the loading view as it is.
                    if (model == null || model.data == null) {
                        return;
                    }
                    mLoadingView.loadingComplete();
                    isReply = model.data.replyInfo != null;
                    // An author whose user_info.is_normal is 0 counts as logged out, and no reply
                    // is offered to them.
                    isLogOut = model.data.user_info.is_normal==0;
                    evaluateUid = model.data.user_info.uid;
                    if (model.data.replyInfo!=null&&model.data.replyInfo.evaluation_info!=null&&!TextUtils.isEmpty(model.data.replyInfo.evaluation_info.evaluation_id)){
                        replyEvaluateId = model.data.replyInfo.evaluation_info.evaluation_id;
                    }
                    // The second flag allows a reply only when the viewer is the designer, no
                    // reply exists yet and the author is normal. For example, isMe true, replyInfo
                    // null and is_normal 1 give true, and the reply button becomes visible below.
                    mAdapter.setInfo(model.data, !isLogOut && !isReply && isMe, isMe);
                    if (isMe && !isReply && !isLogOut) {
                        mReplyView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mReplyView, View.VISIBLE);
                    } else {
                        mReplyView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mReplyView, View.GONE);
                    }
                }, ApiSubscriber.errorHandler(e -> {
                    // Detail errors are sent to loadingExceptionObs, which shows the retry state.
                    evaluateDesignerViewModel.handleError(e, evaluateDesignerViewModel.loadingExceptionObs);
                })));

        evaluateDesignerViewModel.deleteEvaluationObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<Pair<ApiModel, String>>(pair -> {
                    // Only code 1 counts as success. Any other code is ignored without a message.
                    if (null != pair.first && pair.first.code == 1) {
                        ToastUtil.show(getContext(), "删除成功");
                        // Deleting the whole evaluation returns RESULT_OK with its id to the
                        // caller and closes the page. Deleting a reply reloads the detail instead.
                        if (TextUtils.equals(pair.second, FROM_EVALUATION)) {
                            Intent data = new Intent();
                            data.putExtra(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, evaluateId);
                            getActivity().setResult(Activity.RESULT_OK,data);
                            getActivity().finish();
                        } else {
                            refresh();
                        }
                    }
                }, ApiSubscriber.errorHandler(e->{
                    evaluateDesignerViewModel.handleError(e, evaluateDesignerViewModel.loadingExceptionObs);
                })));
        // Receives load and delete errors passed on through handleError.
        evaluateDesignerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((Throwable throwable) -> {
            // Error code 0 closes the page
            if (throwable instanceof ApiErrorException){
                if (((ApiErrorException) throwable).getCode() == 0) {
                    getActivity().finish();
                }
            }
                    // The error view's retry shows the loading state again and repeats the same
                    // detail request.
                    mLoadingView.showError(getString(R.string.error_net_request_failed_please_retry), retryView -> {
                        JoinPoint joinPoint = Factory.makeJP(retryJoinPoint, this, this, retryView);
                        try {
                            VdsAgent.lambdaOnClick(retryView);
                            mLoadingView.showLoading();
                            evaluateDesignerViewModel.getEvaluationDetail(isCompany, evaluateId);
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                        }
                    });
                }
        );
        // Follow and unfollow results write the new is_follow_new into the shared
        // UserRelationCache map under the pair's second value, then refresh the adapter's button.
        // Only follow shows a toast.
        userOperationViewModel.followObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<Pair<ApiModel<RelationShipInfo>, String>>(pair -> {
                    ToastUtil.show(getActivity(), "关注成功");
                    UserRelationCache.getInstance().getFollowStatusMap().put(pair.second, pair.first.data.is_follow_new);
                    mAdapter.updateFollow(pair.first.data.is_follow_new);
                }, ApiSubscriber.errorHandler(e->{
                    userOperationViewModel.handleError(e, userOperationViewModel.exceptionObs);
                })));

        userOperationViewModel.unFollowObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<Pair<ApiModel<RelationShipInfo>, String>>(pair -> {
                    UserRelationCache.getInstance().getFollowStatusMap().put(pair.second, pair.first.data.is_follow_new);
                    mAdapter.updateFollow(pair.first.data.is_follow_new);
                }, ApiSubscriber.errorHandler(e->{
                    userOperationViewModel.handleError(e, userOperationViewModel.exceptionObs);
                })));
    }

    private void initView() {
        mBackView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(backJoinPoint, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                getActivity().finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        mTitleView.setText("评价详情");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The click listeners are field initializers, so they are already assigned when the
        // adapter receives them here.
        mAdapter = new EvaluateDesignerDetailAdapter(
                getContext(),
                isCompany,
                avatarClickListener,
                attentionClickListener,
                picClickListener,
                relaHouseClickListener,
                replyMoreClickListener,
                replyPicClickListener);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Loading is shown first. The detail subscriber ends it with loadingComplete, or the error
        // stream replaces it with the retry view.
        mLoadingView.showLoading();
        evaluateDesignerViewModel.getEvaluationDetail(isCompany, evaluateId);

        mMoreView.setVisibility(View.VISIBLE);
        mMoreView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(moreJoinPoint, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                // The menu opens only after the detail has loaded and the adapter holds its info.
                if (null != mAdapter.getInfo()) {
                    ArrayList<Integer> iconIdList = new ArrayList<>();
                    ArrayList<String> stringList = new ArrayList<>();
                    // The evaluation's author gets edit and delete, and everyone else gets report.
                    // Each label is added together with its icon, so the two lists stay paired by
                    // index.
                    if (SelfUserChecker.UserManager.getInstance().isCurrentUser(mAdapter.getInfo().user_info.uid)) {
                        stringList.add(getActivity().getResources().getString(R.string.edit_subscribe));
                        iconIdList.add(R.drawable.item_icon_edit);
                        stringList.add(getActivity().getResources().getString(R.string.text_item_delete));
                        iconIdList.add(R.drawable.item_icon_delete);
                    } else {
                        stringList.add(getResources().getString(R.string.report));
                        iconIdList.add(R.drawable.item_icon_report);
                    }
                    ShareBoardDialog newInstance = ShareBoardDialog.newInstance(null, stringList, iconIdList, true);
                    newInstance.setOnOperationClickListener(v1 -> {
                        JoinPoint operationJoinPoint = Factory.makeJP(shareOperationJoinPoint, this, this, v1);
                        try {
                            VdsAgent.lambdaOnClick(v1);
                            // The chosen item's icon drawable id is stored under the btn_collect
                            // tag, and the switch uses it as the action key. An id matching no
                            // case does nothing.
                            int id = (Integer) v1.getTag(R.id.btn_collect);
                            switch (id) {
                                case R.drawable.item_icon_delete: {
                                    Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom).setTitle(getString(R.string.dialog_title_delete)).
                                            setMessage(R.string.dialog_title_confirm_delete).
                                            setNegativeButton(R.string.text_item_cancel, (dialog1, which) -> {
                                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                                dialog1.dismiss();
                                            }).
                                            setPositiveButton(R.string.text_item_ok, (dialog12, which) -> {
                                                VdsAgent.lambdaOnDialogClick(dialog12, which);
                                                // Tagged FROM_EVALUATION, so a successful delete
                                                // finishes the page rather than refreshing it.
                                                evaluateDesignerViewModel.deleteEvaluation(isCompany, evaluateId, FROM_EVALUATION);
                                                dialog12.dismiss();
                                            }).create();
                                    dialog.show();
                                    VdsAgent.showDialog(dialog);
                                    break;
                                }
                                case R.drawable.item_icon_edit: {
                                    // When DialogUtils reports the action as blocked, the edit
                                    // screen is not opened.
                                    if (!DialogUtils.isActionBlocked(getContext())) {
                                        RouterHelper.toEditEvaluateDesigner(getActivity(), getActivity().getClass().getSimpleName(), evaluateId, designerId, isCompany, EditEvaluateDesignerActivity.REQUEST_EDIT_EVALUATION);
                                    }
                                    break;
                                }
                                case R.drawable.item_icon_report: {
                                    RouterHelper.toReport(getClass().getSimpleName(), "evaluation_id:" + evaluateId, "", false);
                                    break;
                                }
                            }
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(operationJoinPoint);
                        }
                    });
                    String simpleName = MoreBoardDialog.class.getSimpleName();
                    newInstance.show(getChildFragmentManager(), simpleName);
                    VdsAgent.showDialogFragment(newInstance, getChildFragmentManager(), simpleName);

                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        // Before the detail loads, isReply is still false, so this shows the button for the
        // designer alone. The detail subscriber then applies the full rule.
        setReplyBtn();
        mReplyView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(replyJoinPoint, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                EntryParams params = new EntryParams();
                params.setPhotoInfo(new PhotoInfo());
                // The publish type depends on whether the designer is a company. The new note is
                // linked to this evaluation through its related id.
                params.setPublishType(isCompany ? -5 : -6);
                params.setPosition(0);
                params.setRelatedId(evaluateId);
                RouterHelper.toPublishNote("", params, getActivity(), this, 11);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });

    }

    /**
     * Unlike the detail subscriber, this check ignores isLogOut.
     */
    private void setReplyBtn() {
        if (isMe && !isReply) {
            mReplyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mReplyView, View.VISIBLE);
        } else {
            mReplyView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mReplyView, View.GONE);
        }
    }

    /**
     * Reloads the detail. The result reaches the adapter through the evaluationDetailObs
     * subscriber.
     */
    public void refresh() {
        evaluateDesignerViewModel.getEvaluationDetail(isCompany, evaluateId);
    }

    private View.OnClickListener avatarClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(avatarJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            // The adapter stores the clicked user under the btn_collect tag. A missing tag does
            // nothing.
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.btn_collect);
            if (null != userInfo) {
                RouterHelper.toUserCenter(userInfo.uid, EvaluateDesignerDetailFragment.class.getSimpleName(), null, null, fromAnalysisInfo);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    private View.OnClickListener attentionClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(attentionJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.btn_collect);
            if (null != userInfo) {
                // A status of 0 sends a follow request, and any other value unfollows. For
                // example, 1 leads to unFollow.
                if (userInfo.is_follow_new == 0) {
                    userOperationViewModel.follow(userInfo.uid, fromAnalysisInfo);
                } else {
                    userOperationViewModel.unFollow(userInfo.uid, fromAnalysisInfo);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    private View.OnClickListener picClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(picJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            // The adapter stores the clicked image's position under the tv_details tag. The
            // browser opens at that index over the evaluation's images.
            int index = (Integer) v.getTag(R.id.tv_details);
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), mAdapter.getInfo().images, index, false, "");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    private View.OnClickListener replyPicClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(replyPicJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            int index = (Integer) v.getTag(R.id.tv_details);
            // The same as picClickListener, but over the images of the reply's evaluation.
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), mAdapter.getInfo().replyInfo.evaluation_info.images, index, false, "");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    private View.OnClickListener relaHouseClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(relaHouseJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            // Holds the related house id. An empty or missing id opens nothing.
            String id = (String) v.getTag(R.id.btn_collect);
            if (!TextUtils.isEmpty(id)) {
                RouterHelper.toHouseDetail(EvaluateDesignerDetailFragment.class.getSimpleName(), "", id, fromAnalysisInfo, false);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    /**
     * Opens a two-option dialog with the edit entry hidden. Its delete removes the reply by
     * replyEvaluateId, tagged FROM_REPLY, so success refreshes the page rather than closing it.
     */
    private View.OnClickListener replyMoreClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(replyMoreJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            final View view = View.inflate(getActivity(), R.layout.activity_modify_dialog, null);
            final Dialog dialog = DialogUtils.createDialog(getActivity(), view);
            TextView delete = (TextView) dialog.findViewById(R.id.modify_self);
            TextView cancel = (TextView) dialog.findViewById(R.id.modify_cancel);
            TextView edit = (TextView) dialog.findViewById(R.id.modify_other);
            edit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(edit, View.GONE);
            delete.setText("删除");

            delete.setOnClickListener(v1 -> {
                VdsAgent.lambdaOnClick(v1);
                // The dialog is closed before the request is sent, so it never stays open while
                // the delete runs.
                dialog.cancel();
                evaluateDesignerViewModel.deleteEvaluation(isCompany,replyEvaluateId,FROM_REPLY);
            });
            cancel.setOnClickListener(v1 -> {
                VdsAgent.lambdaOnClick(v1);
                dialog.cancel();
            });
            dialog.show();
            VdsAgent.showDialog(dialog);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    /**
     * Built once in the static initializer, before any instance exists, and shared by every
     * instance. Each click handler pairs its static part with the clicked view through
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart replyMoreJoinPoint;
    private static JoinPoint.StaticPart relaHouseJoinPoint;
    private static JoinPoint.StaticPart backJoinPoint;
    private static JoinPoint.StaticPart replyPicJoinPoint;
    private static JoinPoint.StaticPart picJoinPoint;
    private static JoinPoint.StaticPart attentionJoinPoint;
    private static JoinPoint.StaticPart avatarJoinPoint;
    private static JoinPoint.StaticPart retryJoinPoint;
    private static JoinPoint.StaticPart replyJoinPoint;
    private static JoinPoint.StaticPart moreJoinPoint;
    private static JoinPoint.StaticPart shareOperationJoinPoint;

    static {
        initJoinPoints();
    }

    // Join points handed to the click-tracking aspect
    private static void initJoinPoints() {
        // Each static part records a method name with its View parameter name and a void return
        // type, all under this class.
        Factory joinPointFactory = new Factory("EvaluateDesignerDetailFragment.java", EvaluateDesignerDetailFragment.class);
        replyMoreJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$new$23",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        relaHouseJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$new$20",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        backJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$initView$0",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        replyPicJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$new$19",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        picJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$new$18",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        attentionJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$new$17",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        avatarJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$new$16",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        retryJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$null$10",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "retryView", "", "void"), 0);
        replyJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$initView$5",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        moreJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$initView$4",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v", "", "void"), 0);
        shareOperationJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1002", "lambda$null$3",
                "com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment", "android.view.View", "v1", "", "void"), 0);
    }
}
