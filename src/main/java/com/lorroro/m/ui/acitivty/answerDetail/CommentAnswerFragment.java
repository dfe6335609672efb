/*
 * Lets the user write a comment on an answer, or a reply to another comment, and hands the saved
 * comment back to the calling activity. onCreate reads the arguments that newInstance packed.
 * onViewCreated registers the view-model observers and watches the text box, which enables submit
 * and caps the text at 300 characters. Submit shows a progress dialog, builds a local CommentInfo
 * from the current user's profile and sends it through the view model. On success the server id
 * and a local time are filled in, the comment is set as the activity result, and the activity
 * finishes. The error observer either opens login or shows the message. The click handler, both
 * observers and onDestroyView all share mDialog.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import androidx.lifecycle.ViewModelProvider;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

public class CommentAnswerFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.edComment)
    EditText edComment;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;

    /**
     * Stays null until the first submit. Either observer cancels it, and onDestroyView dismisses
     * it.
     */
    ProgressDialog mDialog;

    public static final String ARG_ANSWER_ID = "arg_answer_id";
    public static final String ARG_REPLY_COMMENT = "arg_reply_comment";

    private String answerId;
    /**
     * Null means a top-level comment on the answer. Otherwise it is the comment being replied to.
     */
    private CommentInfo replyComment;
    private String actFrom;
    private String actParams;

    private AddAndDeleteCommentViewModelNew addAndDeleteCommentViewModel;

    /**
     * The literal keys "act_from" and "act_params" must match the ones read in onCreate.
     */
    public static CommentAnswerFragment newInstance(String answerId, CommentInfo replyComment, String actFrom, String actParams) {
        CommentAnswerFragment answerCommentFragment = new CommentAnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ANSWER_ID, answerId);
        args.putParcelable(ARG_REPLY_COMMENT, replyComment);
        args.putString("act_from", actFrom);
        args.putString("act_params", actParams);
        answerCommentFragment.setArguments(args);
        return answerCommentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null.
        if (getArguments() != null) {
            answerId = getArguments().getString(ARG_ANSWER_ID);
            replyComment = getArguments().getParcelable(ARG_REPLY_COMMENT);
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use getViewLifecycleOwner, so they must be registered here, once the view
        // exists.
        bindViewModel();
        if (replyComment != null) {
            // The hint names the author of the comment being replied to.
            edComment.setHint(" 回复: " + replyComment.user_info.nick);
        }
        tvCommentCount.setText(getString(R.string.publish_comment_max_count, "0"));

        // RxBinding emits the current text on subscribe, so submit starts disabled for an empty
        // box. Whitespace-only text keeps it disabled, but the counter still counts those
        // characters.
        RxTextView.textChanges(edComment)
                .subscribe(answerText -> {
                    if (answerText.toString().trim().length() > 0) {
                        tvSubmit.setEnabled(true);
                    } else {
                        tvSubmit.setEnabled(false);
                    }
                    if (answerText.length() <= 300) {
                        tvCommentCount.setText(getString(R.string.publish_comment_max_count, "" + answerText.length()));
                    } else {
                        // For example, pasting text that brings the box to 350 characters keeps
                        // the first 300, moves the cursor to the end and shows a toast. The
                        // setText call then emits again with length 300, which takes the branch
                        // above.
                        edComment.setText(answerText.subSequence(0, 300));
                        edComment.setSelection(300);
                        tvCommentCount.setText(getString(R.string.publish_comment_max_count, "300"));
                        ToastUtil.show(getActivity(), "评论不得超过300字");
                    }
                });
    }

    private void bindViewModel() {
        addAndDeleteCommentViewModel = new ViewModelProvider(this).get(AddAndDeleteCommentViewModelNew.class);
        // getSecond is the CommentInfo passed to addComment, and getFirst holds the server
        // response whose data carries the new comment's id. addtime is the local clock in
        // milliseconds, as a string.
        addAndDeleteCommentViewModel.getAddCommentResult().observe(getViewLifecycleOwner(), data -> {
                    if (mDialog != null) mDialog.cancel();
                    ToastUtil.show(getActivity(), "评论成功");
                    CommentInfo addCommentInfo = data.getSecond();
                    addCommentInfo.comment.addtime = String.valueOf(System.currentTimeMillis());
                    addCommentInfo.comment.id = data.getFirst().getData().id;
                    Intent resultData = new Intent();
                    resultData.putExtra("result_data_add_comment", addCommentInfo);
                    // The caller reads the comment back from the extra "result_data_add_comment".
                    getActivity().setResult(Activity.RESULT_OK, resultData);
                    getActivity().finish();
                });
        addAndDeleteCommentViewModel.getToastEvent().observe(getViewLifecycleOwner(), exc -> {
                    // The message is shown only when LaunchLogin returns false. The dialog is
                    // cancelled in both cases so the user can try again.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity()))
                        ToastUtil.show(getActivity(), exc.getMessage());

                    if (mDialog != null) mDialog.cancel();

                });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comment_answer;
    }

    @Override
    public void onDestroyView() {
        // This closes a dialog still showing when the view goes away.
        if (mDialog != null) mDialog.dismiss();
        super.onDestroyView();
    }

    @OnClick({R.id.ivBack, R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(edComment.getContext());
                getActivity().finish();
                break;
            case R.id.tvSubmit:
                // The dialog is indeterminate and not cancelable, so only the observers or
                // onDestroyView close it.
                mDialog = ProgressDialog.show(getActivity(), "", "正在发布，请稍等...", true, false);
                KeyboardUtils.hideKeyboard(edComment.getContext());
                // The trimmed text is what gets sent and stored in the local comment.
                String content = edComment.getText().toString().trim();
                CommentInfo addCommentInfo = new CommentInfo();
                // The comment's own fields stand in its comment part, its author in user_info.
                addCommentInfo.comment = new CommentInfo.Comment();
                addCommentInfo.user_info = new HZUserInfo();
                // The author fields are copied from the app-wide user data, so the returned
                // CommentInfo carries the nick, avatar and type without another request.
                addCommentInfo.user_info.nick = JApplication.userDataInfo.nick;
                addCommentInfo.user_info.avatar = JApplication.userDataInfo.avatar;
                addCommentInfo.user_info.type = JApplication.userDataInfo.type;
                addCommentInfo.comment.uid = JApplication.uid;
                addCommentInfo.comment.content = content;
                // A new comment starts unliked, with zero likes.
                addCommentInfo.comment.is_like = 0;
                addCommentInfo.comment.like_num = 0;
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = actFrom;
                // A reply passes "2" and the replied comment's id and keeps that comment in
                // replay_info. A top-level comment passes "1" and parent id "0".
                if (replyComment != null) {
                    addCommentInfo.replay_info = replyComment;
                    addAndDeleteCommentViewModel.addComment("2", replyComment.comment.id, answerId, content, fromAnalysisInfo, addCommentInfo);
                } else {
                    addAndDeleteCommentViewModel.addComment("1", "0", answerId, content, fromAnalysisInfo, addCommentInfo);
                }
                break;
        }
    }

    /**
     * This asks for confirmation before discarding non-blank text. Blank or whitespace-only text
     * finishes the activity at once.
     */
    public void onBackPressed() {
        if (edComment.getText().toString().trim().length() > 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.alert_dont_save_comment)
                    .setPositiveButton(R.string.alert_yes, (dialog, which) -> getActivity().finish())
                    .setNegativeButton(R.string.alert_no, (dialog, which) -> dialog.dismiss())
                    .create();
            alertDialog.show();
        } else {
            getActivity().finish();
        }
    }
}
