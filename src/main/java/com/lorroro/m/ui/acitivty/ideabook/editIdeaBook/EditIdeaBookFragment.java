/*
 * Lets the user edit an idea book's title and description, or delete it, with
 * EditIdeaBookViewModel doing the network work. onCreate reads the id from the arguments.
 * onViewCreated subscribes to the view model's streams before it asks for the current info, which
 * then fills both fields. Saving finishes the activity with result code 3 and the updated info,
 * and deleting finishes it with code 2. Errors from the load, edit and delete streams are pushed
 * into toastExceptionObs. General loading errors go to loadingExceptionObs, which can show a retry
 * view.
 */
package com.lorroro.m.ui.acitivty.ideabook.editIdeaBook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.ui.bean.UserIdeaBookInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.EditIdeaBookViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

public class EditIdeaBookFragment extends BaseLifeCycleFragment {

    public static final String ARG_IDEABOOK_ID = "ideabook_id";

    /**
     * The id goes into the arguments bundle so that onCreate can read it back when the fragment is
     * recreated.
     */
    public static EditIdeaBookFragment newInstance(long ideaBookId) {

        EditIdeaBookFragment fragment = new EditIdeaBookFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_IDEABOOK_ID, ideaBookId);
        fragment.setArguments(args);
        return fragment;
    }

    private long ideaBookId;

    private EditIdeaBookViewModel editIdeaBookViewModel;
    private UserIdeaBookInfo userIdeabookInfo;
    /**
     * Filled just before each edit request and sent back in the result intent when the edit
     * succeeds.
     */
    private IdeaBookInfo updateIdeaBookInfo = new IdeaBookInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, ideaBookId stays 0 and that id is used for every request.
        if (getArguments() != null) {
            ideaBookId = getArguments().getLong(ARG_IDEABOOK_ID);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_ideabook;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();

        //名字不超过30个字,
        RxTextView.textChanges(etEditIdeaBookTitle).subscribe(ideabookTitle -> {

            // The save button is enabled only when the trimmed title is non-empty, so a title of
            // only spaces disables it.
            tvRight.setEnabled(ideabookTitle.toString().trim().length() > 0);
            // A 31-character title is cut to its first 30 characters. Setting that text emits
            // again with length 30, which is not over the limit, so this does not loop. The cursor
            // is moved to the end.
            if (ideabookTitle.length() > 30) {
                etEditIdeaBookTitle.setText(ideabookTitle.subSequence(0, 30));
                etEditIdeaBookTitle.setSelection(30);
                ToastUtil.show(getActivity(), getString(R.string.ideabook_reach_max_length));
            }
        });

        //介绍不超过200个字,
        RxTextView.textChanges(etEditIdeaBookDesc).subscribe(ideaBookDesc -> {
            // A 45-character text shows "45/200". A 201-character text is cut to 200, and that
            // second emission updates the counter to "200/200".
            if (ideaBookDesc.length() <= 200) {
                tvDescNum.setText(ideaBookDesc.length() + "/200");
            } else {
                etEditIdeaBookDesc.setText(ideaBookDesc.subSequence(0, 200));
                etEditIdeaBookDesc.setSelection(200);
                ToastUtil.show(getActivity(), getString(R.string.ideabook_info_max_length));
            }
        });

        // Whichever handler receives the result or the error hides this loading state.
        loadingView.showLoading();
        editIdeaBookViewModel.getIdeaBookInfoById(JApplication.hhz_token, ideaBookId);
    }

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.etEditIdeaBookTitle)
    EditText etEditIdeaBookTitle;

    @BindView(R.id.etEditIdeaBookDesc)
    EditText etEditIdeaBookDesc;

    @BindView(R.id.tvDescNum)
    TextView tvDescNum;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private void bindViewModel() {
        editIdeaBookViewModel = new EditIdeaBookViewModel();

        //全局异常处理流
        editIdeaBookViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {

                    // Errors are handled here only when the relogin helper returns false. A
                    // network exception just hides the loader and shows its message. Any other
                    // error shows an error view whose retry repeats the info request.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        if (exc instanceof HttpInit.HHZNetWorkException) {
                            loadingView.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());
                        } else {
                            loadingView.showError(getString(R.string.error_msg),view -> {
                                editIdeaBookViewModel.getIdeaBookInfoById(JApplication.hhz_token, ideaBookId);
                            });
                        }
                    }

                });

        //获取相册
        editIdeaBookViewModel.getIdeaBookInfoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    loadingView.loadingComplete();
                    // These loaded values are the baseline that confirmSaveEdit compares against
                    // to detect unsaved changes.
                    userIdeabookInfo = (UserIdeaBookInfo) data.data;

                    etEditIdeaBookTitle.setText(userIdeabookInfo.ideaBookInfo.name);
                    etEditIdeaBookDesc.setText(userIdeabookInfo.ideaBookInfo.description);
                }, CustomErrorAction.recordError(throwable -> {
                    // Errors raised while handling the data are forwarded to the toast stream
                    // instead of ending the subscription.
                    editIdeaBookViewModel.toastExceptionObs.onNext(throwable);
                })));

        //修改标签成功
        editIdeaBookViewModel.editIdeaBookObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    Intent intent = new Intent();
                    // The caller receives the new name and description under "ideabook_info" with
                    // result code 3.
                    intent.putExtra("ideabook_info", updateIdeaBookInfo);
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_edit_success));
                    getActivity().setResult(3, intent);
                    getActivity().finish();
                }, CustomErrorAction.recordError(throwable -> {
                    editIdeaBookViewModel.toastExceptionObs.onNext(throwable);
                })));

        //弹出toast提示
        editIdeaBookViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // This uses LaunchLogin rather than the helper that also takes the
                    // close-activity path. When it returns false, the loader is hidden and the
                    // message is shown.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        //删除标签成功
        editIdeaBookViewModel.deleteIdeaBookObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Result code 2 tells the caller the idea book was deleted; no data intent is
                    // sent.
                    getActivity().setResult(2);
                    getActivity().finish();
                }, CustomErrorAction.recordError(throwable -> {
                    editIdeaBookViewModel.toastExceptionObs.onNext(throwable);
                })));
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvDeleteIdeaBook})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                confirmSaveEdit();
                break;
            case R.id.tvRight:
                // Whitespace-only titles cannot reach this point, because the text watcher
                // disables the button for them.
                if (TextUtils.isEmpty(etEditIdeaBookTitle.getText().toString())) {
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_title_cannot_null));
                    return;
                }
                updateIdeaBookInfo.name = etEditIdeaBookTitle.getText().toString();
                // A description of only whitespace is sent as an empty string; otherwise the
                // untrimmed text is sent. The name is always sent untrimmed.
                updateIdeaBookInfo.description = TextUtils.isEmpty(etEditIdeaBookDesc.getText().toString().trim()) ? ""
                        : etEditIdeaBookDesc.getText().toString();
                loadingView.showLoading();
                editIdeaBookViewModel.editIdeaBookById(JApplication.hhz_token, ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name);
                break;
            case R.id.tvDeleteIdeaBook:
                // Deletion runs only after confirmation. The positive button starts loading and
                // the request, and deleteIdeaBookObs finishes the activity.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.ideabook_confirm_delete_ideabook_prompt)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton(R.string.sure, (dialog, which) -> {
                            loadingView.showLoading();
                            editIdeaBookViewModel.delIdeaBookById(JApplication.hhz_token, ideaBookId);
                        }).create();
                alertDialog.show();
                break;
        }
    }

    /**
     * Handles the back button. If the info has not loaded yet, or neither field differs from the
     * loaded values, it finishes at once. Otherwise it asks whether to save: cancel discards the
     * edits and finishes, and save issues the same edit request as the save button, so the
     * activity finishes only on success.
     */
    public void confirmSaveEdit() {

        if (null != userIdeabookInfo) {
            // A change to either field is enough to trigger the dialog; restoring the original
            // text in both fields counts as no change.
            if (!etEditIdeaBookDesc.getText().toString().equals(userIdeabookInfo.ideaBookInfo.description)
                    || !etEditIdeaBookTitle.getText().toString().equals(userIdeabookInfo.ideaBookInfo.name)) {

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.ideabook_confirm_save_edit)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                            getActivity().finish();
                        })
                        .setPositiveButton(R.string.save, (dialog, which) -> {
                            dialog.dismiss();
                            // The dialog is already dismissed, so an empty trimmed title only
                            // shows a toast and leaves the user on the screen.
                            if (TextUtils.isEmpty(etEditIdeaBookTitle.getText().toString().trim())) {
                                ToastUtil.show(getActivity(), getString(R.string.ideabook_title_cannot_null));
                            } else {
                                updateIdeaBookInfo.name = etEditIdeaBookTitle.getText().toString();
                                updateIdeaBookInfo.description = TextUtils.isEmpty(etEditIdeaBookDesc.getText().toString().trim()) ? ""
                                        : etEditIdeaBookDesc.getText().toString();
                                loadingView.showLoading();
                                editIdeaBookViewModel.editIdeaBookById(JApplication.hhz_token, ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name);
                            }
                        }).create();
                alertDialog.show();
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }
}
