/*
 * Screen for editing or deleting an idea book, or, when bookType is 1, a variant with its own
 * strings and no privacy switch. onCreate reads the id and type from the arguments. onViewCreated
 * subscribes to the view model's streams, caps the text fields and requests the current info; the
 * response fills the fields and only then arms the privacy switch listener. Saving compares the
 * edits against the loaded info and either finishes without a request or sends an update. A
 * successful update or delete sets a result code on the host activity and finishes it.
 */
package com.lorroro.m.ui.ideabook.editIdeaBook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.IdeaBookInfo;
import com.entity.UserIdeaBookInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.EditIdeaBookViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.NullOrEmptyUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditIdeaBookFragment extends BaseLifeCycleSupportFragment {

    public static final String ARG_IDEABOOK_ID = "ideabook_id";
    /**
     * Read from the arguments in onCreate; it stays 0 if none were supplied.
     */
    private long ideaBookId;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_edit_ideaBook_title)
    EditText etEditIdeaBookTitle;
    @BindView(R.id.et_edit_ideaBook_desc)
    EditText etEditIdeaBookDesc;
    @BindView(R.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R.id.tv_delete_ideabook)
    TextView tvDeleteIdeaBook;
    @BindView(R.id.tv_setPrivate)
    TextView tvSetPrivate;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private EditIdeaBookViewModel editIdeaBookViewModel;

    /**
     * Null until the first load response arrives; confirmSaveEdit checks for that case and just
     * finishes.
     */
    private UserIdeaBookInfo userIdeabookInfo;

    /**
     * Filled with the edited values just before an update request, then handed back in the result
     * intent once the update succeeds.
     */
    private IdeaBookInfo updateIdeaBookInfo = new IdeaBookInfo();
    // AspectJ join points used by the click-tracking aspect
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart lambdaJoinPoint;
    /**
     * A value of 1 selects the alternate strings and hides the privacy controls; the value is also
     * sent with every view model request.
     */
    private int bookType = 0;

    static {
        // Builds the join points before any instance can run onClick or the retry lambda.
        preClinit();
    }


    /**
     * Must run before getIdeaBookInfo is called, so the response streams already have subscribers;
     * every subscription is tied to the fragment lifecycle.
     */
    private void bindViewModel() {
        editIdeaBookViewModel = new EditIdeaBookViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        editIdeaBookViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(errorEvent -> {
                    // An empty error event just ends the loading state. Any other event shows the
                    // error view, whose retry repeats the load with the same id and type.
                    if (NullOrEmptyUtils.isNullOrEmpty(errorEvent)) {
                        loadingView.loadingComplete();
                    } else {
                        loadingView.showError(getString(R.string.ht_http_error_text), retryView -> {
                            JoinPoint joinPoint = Factory.makeJP(lambdaJoinPoint, this, this, retryView);
                            try {
                                VdsAgent.lambdaOnClick(retryView);
                                editIdeaBookViewModel.getIdeaBookInfo(ideaBookId, bookType);
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                });
        editIdeaBookViewModel.getIdeaBookInfoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel>(response -> {
                    loadingView.loadingComplete();
                    // The load response data is cast to UserIdeaBookInfo and becomes the baseline
                    // for change detection.
                    userIdeabookInfo = (UserIdeaBookInfo) response.data;
                    // is_private 1 means private and is shown as a checked switch.
                    switchButton.setChecked(userIdeabookInfo.ideaBookInfo.is_private == 1);
                    etEditIdeaBookTitle.setText(userIdeabookInfo.ideaBookInfo.name);
                    etEditIdeaBookDesc.setText(userIdeabookInfo.ideaBookInfo.description);
                    // The listener is attached only after setChecked, so restoring a private book
                    // does not open the followers alert.
                    initPrivate();
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    editIdeaBookViewModel.handleError(throwable, editIdeaBookViewModel.toastExceptionObs);
                })));

        editIdeaBookViewModel.updateIdeaBookObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel>(response -> {
                    // The result carries the values that were sent in the update request.
                    Intent intent = new Intent();
                    intent.putExtra("ideaBookInfo", updateIdeaBookInfo);
                    ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_edit_ideabook_success));
                    // Code 3 marks a successful edit; delete uses 2.
                    getActivity().setResult(3, intent);
                    getActivity().finish();
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    editIdeaBookViewModel.handleError(throwable, editIdeaBookViewModel.toastExceptionObs);
                })));

        editIdeaBookViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(showFooter -> loadingView.loadingComplete());

        editIdeaBookViewModel.deleteIdeaBookObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Pair>(pair -> {
                    getActivity().setResult(2);
                    getActivity().finish();
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    editIdeaBookViewModel.handleError(throwable, editIdeaBookViewModel.toastExceptionObs);
                })));

    }

    private void initPrivate() {
        switchButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, isChecked);
            // Confirmation is asked only when the switch is turned on for a book with followers.
            // Turning it off, or having zero followers, passes without a prompt.
            if (isChecked && userIdeabookInfo.ideaBookInfo.follow_count > 0) {
                setPrivateAlert();
            }
        });
    }

    /**
     * Stores the id under ARG_IDEABOOK_ID and the type under book_type, the keys onCreate reads
     * back.
     */
    public static EditIdeaBookFragment newInstance(long draftId, int bookType) {
        EditIdeaBookFragment editIdeaBookFragment = new EditIdeaBookFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_IDEABOOK_ID, draftId);
        bundle.putInt("book_type", bookType);
        editIdeaBookFragment.setArguments(bundle);
        return editIdeaBookFragment;
    }

    private void setPrivateAlert() {
        // The follow count is passed to the string resource as a string format argument.
        String privateStr = getString(R.string.tip_ideabook_private, userIdeabookInfo.ideaBookInfo.follow_count + "");
        Dialog alertDialog = new AlertDialog.Builder(getContext(), R.style.alertDialog)
                .setTitle(R.string.tip_onlyme_or_not)
                .setMessage(privateStr)
                .setPositiveButton("是", (dialog, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialog, which);
                    dialog.dismiss();
                })
                .setNegativeButton("否", (dialog, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialog, which);
                    // Rejecting turns the switch back off; that callback then sees isChecked
                    // false, so the alert does not reopen.
                    switchButton.setChecked(false);
                    dialog.dismiss();
                })
                .create();
        // Dismissing by tapping outside leaves the switch checked, the same as confirming.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    public void confirmSaveEdit() {
        if (userIdeabookInfo != null) {
            // These are exact string comparisons, so added whitespace counts as a change.
            boolean descNoChanged = etEditIdeaBookDesc.getText().toString().equals(userIdeabookInfo.ideaBookInfo.description);
            boolean titleNoChanged = etEditIdeaBookTitle.getText().toString().equals(userIdeabookInfo.ideaBookInfo.name);
            // True when the loaded book is private; it is compared with the switch state below to
            // detect a privacy change.
            boolean privateNoChanged = userIdeabookInfo.ideaBookInfo.is_private == 1;

            // Example: the book loaded as private (is_private 1), the switch is still checked and
            // both texts are untouched, so all three checks hold and the screen closes without a
            // dialog.
            if (descNoChanged && titleNoChanged && switchButton.isChecked() == privateNoChanged) {
                getActivity().finish();
            } else {
                Dialog confirmDialog = new AlertDialog.Builder(getActivity(), R.style.alertDialog)
                        .setTitle(R.string.tip_onlyme_or_not)
                        .setMessage(R.string.tip_edit_changed)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            dialog.dismiss();
                            getActivity().finish();
                        })
                        .setPositiveButton(R.string.save, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            dialog.dismiss();
                            // The title is trimmed only for the emptiness test; a whitespace-only
                            // title is refused with a toast and nothing is sent.
                            String title = etEditIdeaBookTitle.getText().toString().trim();
                            if (TextUtils.isEmpty(title)) {
                                ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_title_must_not_empty));
                            } else {
                                // The untrimmed title is saved, while a whitespace-only
                                // description is sent as an empty string.
                                updateIdeaBookInfo.name = etEditIdeaBookTitle.getText().toString();
                                updateIdeaBookInfo.description = TextUtils.isEmpty(etEditIdeaBookDesc.getText().toString().trim()) ? "" : etEditIdeaBookDesc.getText().toString();
                                updateIdeaBookInfo.is_private = switchButton.isChecked() ? 1 : 0;
                                loadingView.showLoading();
                                // The outcome arrives on updateIdeaBookObs, which finishes the
                                // activity on success.
                                editIdeaBookViewModel.updateIdeaBook(ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name, updateIdeaBookInfo.is_private, bookType);
                            }
                        })
                        .create();
                confirmDialog.show();
                VdsAgent.showDialog(confirmDialog);
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * Handles the three views the binder wires up, telling them apart by id.
     */
    @OnClick({R.id.ll_save, R.id.tv_right, R.id.tv_delete_ideabook})
    @Instrumented
    public void onClick(View view) {
        // The try/finally makes sure the click aspect is notified even if a branch returns early
        // or throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.tv_delete_ideabook:
                    // Type 1 uses its own delete confirmation text.
                    final int messageId = bookType == 1 ? R.string.tip_delete_idea_book_confirm : R.string.tip_delete_ideabook_confirm;
                    Dialog confirmDialog = new AlertDialog.Builder(getActivity(), R.style.alertDialog)
                            .setTitle(R.string.tip_onlyme_or_not)
                            .setMessage(messageId)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                loadingView.showLoading();
                                // On success, deleteIdeaBookObs sets result 2 and finishes the
                                // activity.
                                editIdeaBookViewModel.deleteIdeaBook(ideaBookId, bookType);
                            })
                            .create();
                    confirmDialog.show();
                    VdsAgent.showDialog(confirmDialog);
                    break;
                case R.id.ll_save:
                    // ll_save asks about unsaved changes through a dialog before saving.
                    confirmSaveEdit();
                    break;
                case R.id.tv_right:
                    // Unlike confirmSaveEdit, this path saves directly without a dialog; an empty
                    // title is refused first.
                    if (TextUtils.isEmpty(etEditIdeaBookTitle.getText().toString())) {
                        ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_title_must_not_empty));
                    } else {
                        String title = etEditIdeaBookTitle.getText().toString();
                        String description = TextUtils.isEmpty(etEditIdeaBookDesc.getText().toString().trim()) ? "" : etEditIdeaBookDesc.getText().toString();
                        int is_private = switchButton.isChecked() ? 1 : 0;
                        // If nothing changed, including privacy, the screen just closes without
                        // sending a request.
                        if (TextUtils.equals(userIdeabookInfo.ideaBookInfo.name, title) &&
                                TextUtils.equals(userIdeabookInfo.ideaBookInfo.description, description) &&
                                (userIdeabookInfo.ideaBookInfo.is_private == is_private)) {
                            getActivity().finish();
                        } else {
                            // A title made only of spaces reaches this check only when something
                            // changed. It is refused, and the early return still runs the finally
                            // block.
                            if (StringUtils.isBlank(title)) {
                                ToastUtil.showToastText(view.getContext(), "标题不能输入空格");
                                return;
                            }

                            updateIdeaBookInfo.name = title;
                            updateIdeaBookInfo.description = description;
                            updateIdeaBookInfo.is_private = is_private;
                            loadingView.showLoading();
                            editIdeaBookViewModel.updateIdeaBook(ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name, updateIdeaBookInfo.is_private, bookType);
                        }
                    }
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the id and type keep their defaults of 0.
        if (getArguments() != null) {
            ideaBookId = getArguments().getLong(ARG_IDEABOOK_ID);
            bookType = getArguments().getInt("book_type");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ideabook_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are set up before the load request at the end of this method, so its
        // response is not missed.
        bindViewModel();
        if (bookType == 1) {
            tvTitle.setText("编辑合集");
            tvDeleteIdeaBook.setText("删除合集");
            // Each visibility change is also reported to VdsAgent.
            tvSetPrivate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvSetPrivate, View.GONE);
            switchButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(switchButton, View.GONE);
            etEditIdeaBookTitle.setHint(R.string.tip_ideaBook_edit_enter_title_hint);
            etEditIdeaBookDesc.setHint(R.string.tip_ideaBook_edit_enter_desc_hint);
        } else {
            tvTitle.setText(R.string.tip_ideaBook_edit_title);
            etEditIdeaBookTitle.setHint(R.string.tip_ideaBook_enter_ideaBook_title);
            etEditIdeaBookDesc.setHint(R.string.tip_ideaBook_enter_ideaBook_desc);
        }

        // Caps the title at 25 characters. For example, pasting 30 characters shows a hint toast,
        // keeps the first 25 and moves the cursor to the end. That setText emits again with length
        // 25, which passes the check.
        RxTextView.textChanges(etEditIdeaBookTitle).subscribe(charSequence -> {
            if (charSequence.length() > 25) {
                if (bookType == 1) {
                    ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_ideaBook_edit_enter_title_hint));
                } else {
                    ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_ideaBook_enter_ideaBook_title));
                }
                etEditIdeaBookTitle.setText(charSequence.subSequence(0, 25));
                etEditIdeaBookTitle.setSelection(25);
            }
        });
        // Caps the description at 200 characters and shows a count such as 57/200. Truncation
        // happens only in the first branch, but its setText re-emits 200 characters, which then
        // updates the counter to 200/200.
        RxTextView.textChanges(etEditIdeaBookDesc).subscribe(charSequence -> {
            if (charSequence.length() > 200) {
                if (bookType == 1) {
                    ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_ideaBook_edit_desc_limit));
                } else {
                    ToastUtil.showToastText((Context) getActivity(), getString(R.string.tip_ideaBook_desc_limit));
                }
                etEditIdeaBookDesc.setText(charSequence.subSequence(0, 200));
                etEditIdeaBookDesc.setSelection(200);
            } else {
                tvDescNum.setText(charSequence.length() + "/200");
            }
        });
        // The loading view stays shown until loadingExceptionObs or the load response calls
        // loadingComplete.
        loadingView.showLoading();
        editIdeaBookViewModel.getIdeaBookInfo(ideaBookId, bookType);
    }

    /**
     * Creates the static join point descriptors for onClick and for the retry lambda; the aspect
     * receives them on each click.
     */
    private static void preClinit() {
        Factory factory = new Factory("EditIdeaBookFragment.java", EditIdeaBookFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.ideabook.editIdeaBook.EditIdeaBookFragment", "android.view.View", "view", "", "void"), 0);
        lambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$5", "com.lorroro.m.ui.ideabook.editIdeaBook.EditIdeaBookFragment", "android.view.View", "retryView", "", "void"), 0);
    }
}
