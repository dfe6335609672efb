/*
 * Shows an edit screen for one idea book, or for a collection when the book type is 1, and returns
 * the result to the host activity. Arguments give the id and type in onCreate; onViewCreated binds
 * the layout, subscribes to the view model's streams, sets up the editors and only then asks for
 * the book's current data. Loaded data fills the title, description and private switch and is kept
 * as the baseline for change checks. Saving writes the new values into a shared pending object,
 * sends them, and on success returns them with result code 3; deleting returns result code 2.
 */
package com.lorroro.m.ui.main.ideabook.editIdeaBook;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.entity.IdeaBookInfo;
import com.entity.UserIdeaBookInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.FragmentEditIdeabookBinding;
import com.lorroro.m.ui.main.model.repository.EditIdeaBookViewModel;
import com.lorroro.m.utils.ResponseUtil;
import com.lorroro.m.utils.SafeConsumer;
import org.apache.commons.lang3.StringUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditIdeaBookFragment extends BaseLifeCycleSupportFragment {
    public static final String ARG_IDEABOOK_ID = "ideabook_id";

    /**
     * Read from the arguments in onCreate and passed to every load, edit and delete request,
     * together with bookType.
     */
    private long ideaBookId;
    private FragmentEditIdeabookBinding viewBinding;

    /**
     * 1 means a collection: other labels and hints are shown, the private switch is hidden and a
     * different delete prompt is used; any other value is treated as an idea book.
     */
    private int bookType = 0;
    /**
     * Pending values for a save; only name, description and is_private are set, and this same
     * object is put in the result intent when the edit succeeds.
     */
    private IdeaBookInfo updateIdeaBookInfo = new IdeaBookInfo();
    /**
     * Baseline from the last successful load; it stays null until the load returns, and
     * confirmSaveEdit uses that null to just close the screen.
     */
    private UserIdeaBookInfo userIdeabookInfo;
    private EditIdeaBookViewModel editIdeaBookViewModel;


    private void bindViewModel() {
        // Must run before the load request in onViewCreated, since the view model is created here
        // and every subscription below needs it.
        editIdeaBookViewModel = new EditIdeaBookViewModel(ErrorUtils.createErrorSubject(this.bindToLifecycle(), getActivity()));
        editIdeaBookViewModel.loadInfoErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(r -> {

                    // A handled response only hides the loading view; otherwise an error view is
                    // shown whose retry re-sends the same load request with the current id and
                    // type.
                    if (ResponseUtil.isHandled(r)) {
                        viewBinding.loadingView.loadingComplete();
                    } else {

                        viewBinding.loadingView.showError(getString(R.string.error_msg), v -> {
                            editIdeaBookViewModel.getIdeaBookInfo(ideaBookId, bookType);
                        });

                    }
                });

        editIdeaBookViewModel.ideaBookInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    viewBinding.loadingView.loadingComplete();
                    userIdeabookInfo = model.data;
                    // The switch is set before initPrivate adds its listener, so filling in the
                    // loaded state never opens the private-warning dialog.
                    viewBinding.switchButton.setChecked(userIdeabookInfo.ideaBookInfo.is_private == 1);
                    viewBinding.etEditIdeaBookTitle.setText(userIdeabookInfo.ideaBookInfo.name);
                    viewBinding.etEditIdeaBookDesc.setText(userIdeabookInfo.ideaBookInfo.description);
                    initPrivate();
                }, SafeConsumer.wrapError(e -> {
                    editIdeaBookViewModel.handleError(e, editIdeaBookViewModel.errorObs);
                })));

        editIdeaBookViewModel
                .editSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(edited -> {
                    Intent intent = new Intent();
                    intent.putExtra("ideaBookInfo", updateIdeaBookInfo);
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_edit_success));
                    // Result code 3 with the pending values lets the caller update its copy
                    // without reloading.
                    getActivity().setResult(3, intent);
                    getActivity().finish();
                }, SafeConsumer.wrapError(e -> {
                    editIdeaBookViewModel.handleError(e, editIdeaBookViewModel.errorObs);
                })));

        // Any reported error only hides the loading view, so the screen stays editable after a
        // failed edit or delete.
        editIdeaBookViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(r -> viewBinding.loadingView.loadingComplete());

        editIdeaBookViewModel
                .deleteIdeaBookObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(r -> {
                    // Delete ends with result code 2 and no extras.
                    getActivity().setResult(2);
                    getActivity().finish();
                }, SafeConsumer.wrapError(e -> {
                    editIdeaBookViewModel.handleError(e, editIdeaBookViewModel.errorObs);
                })));
    }

    private void initPrivate() {
        // Only a change to checked on a book with followers prompts; unchecking, or checking a
        // book with zero followers, passes silently.
        viewBinding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && userIdeabookInfo.ideaBookInfo.follow_count > 0) {
                setPrivateAlert();
            }
        });
    }

    /**
     * The id and type are read back in onCreate; the type is stored under the literal key
     * "book_type", not under a constant.
     */
    public static EditIdeaBookFragment newInstance(long ideaBookId, int bookType) {
        EditIdeaBookFragment fragment = new EditIdeaBookFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_IDEABOOK_ID, ideaBookId);
        args.putInt("book_type", bookType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setPrivateAlert() {
        // follow_count is turned into a string and formatted into the resource message.
        String msg = getString(R.string.private_idea_book, userIdeabookInfo.ideaBookInfo.follow_count + "");
        // The positive button leaves the switch on; the negative one sets it back to off, which
        // fires the listener again with false and so does not reopen this dialog. Touching outside
        // closes the dialog and leaves the switch on.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("否", (dialog, which) -> {
                    viewBinding.switchButton.setChecked(false);
                    dialog.dismiss();
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id1 = view.getId();
            switch (id1) {
                case R.id.tvRight:
                    // This first check only catches a fully empty title; a title of spaces alone
                    // passes here and is stopped by the isBlank check below.
                    if (TextUtils.isEmpty(viewBinding.etEditIdeaBookTitle.getText().toString())) {
                        // 标题不能为空
                        ToastUtil.show(getActivity(), getString(R.string.ideabook_title_cannot_null));
                        return;
                    }

                    String newTitle = viewBinding.etEditIdeaBookTitle.getText().toString();
                    // A description of whitespace alone is sent as ""; any other description keeps
                    // its spaces as typed.
                    String newDesc = TextUtils.isEmpty(viewBinding.etEditIdeaBookDesc.getText().toString().trim()) ? "" : viewBinding.etEditIdeaBookDesc.getText().toString();
                    int isPrivate = viewBinding.switchButton.isChecked() ? 1 : 0;

                    // If nothing changed, the screen closes without a request. This runs before
                    // the blank check, so an unchanged title never reaches it; e.g. baseline "A"
                    // edited to "   " differs, goes on, and is rejected as blank.
                    if (TextUtils.equals(userIdeabookInfo.ideaBookInfo.name, newTitle)
                            && TextUtils.equals(userIdeabookInfo.ideaBookInfo.description, newDesc)
                            && userIdeabookInfo.ideaBookInfo.is_private == isPrivate
                    ) {
                        getActivity().finish();
                        return;
                    }

                    if (StringUtils.isBlank(newTitle)) {
                        ToastUtil.show(view.getContext(), "标题不能输入空格");
                        return;
                    }

                    updateIdeaBookInfo.name = newTitle;
                    updateIdeaBookInfo.description = newDesc;
                    updateIdeaBookInfo.is_private = isPrivate;

                    // The loading view is hidden again by the edit result or by the error stream.
                    viewBinding.loadingView.showLoading();

                    editIdeaBookViewModel
                            .editIdeaBook(ideaBookId,
                                    updateIdeaBookInfo.description,
                                    updateIdeaBookInfo.name,
                                    updateIdeaBookInfo.is_private,
                                    bookType);
                    break;
                case R.id.ivLeft:
                    confirmSaveEdit();
                    break;
                case R.id.tvDeleteIdeaBook://删除灵感集
                    // The prompt text depends on the book type; the delete request only goes out
                    // from the positive button.
                    int strId = bookType == 1 ?
                            R.string.my_collection_confirm_delete_ideabook_prompt :
                            R.string.ideabook_confirm_delete_ideabook_prompt;

                    Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(strId)
                            .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                            .setPositiveButton(R.string.delete, (dialog12, which) -> {
                                viewBinding.loadingView.showLoading();
                                editIdeaBookViewModel.deleteIdeaBook(ideaBookId, bookType);
                            })
                            .create();
                    dialog.show();
                    break;

            }
        }
    };

    /**
     * Called for the back icon and may be called from outside; it closes at once when nothing was
     * loaded or nothing changed, and otherwise asks whether to save.
     */
    public void confirmSaveEdit() {
        if (userIdeabookInfo == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // Compares raw text with no trimming, so adding only trailing spaces to the description
        // counts as a change here, and the save dialog opens.
        boolean isEqualDesOfEdit = viewBinding.etEditIdeaBookDesc.getText().toString().equals(userIdeabookInfo.ideaBookInfo.description);
        boolean isEqualTitleOfEdit = viewBinding.etEditIdeaBookTitle.getText().toString().equals(userIdeabookInfo.ideaBookInfo.name);
        boolean isPrivateOfEdit = userIdeabookInfo.ideaBookInfo.is_private == 1;
        if (isEqualDesOfEdit && isEqualTitleOfEdit && viewBinding.switchButton.isChecked() == isPrivateOfEdit) {
            getActivity().finish();
        } else {
            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.ideabook_confirm_save_edit)
                    .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        dialog1.dismiss();
                        getActivity().finish();
                    })
                    .setPositiveButton(R.string.save, (dialog12, which) -> {
                        dialog12.dismiss();
                        // A title that is empty after trimming shows a message and keeps the
                        // screen open; the dialog is already dismissed, so the user can keep
                        // editing.
                        if (TextUtils.isEmpty(viewBinding.etEditIdeaBookTitle.getText().toString().trim())) {
                            // 标题不能为空
                            ToastUtil.show(getActivity(), getString(R.string.ideabook_title_cannot_null));
                        } else {
                            // The same normalisation as the save button: the title is kept as
                            // typed and a whitespace-only description becomes "".
                            updateIdeaBookInfo.name = viewBinding.etEditIdeaBookTitle.getText().toString();
                            updateIdeaBookInfo.description = TextUtils.isEmpty(viewBinding.etEditIdeaBookDesc.getText().toString().trim()) ? "" : viewBinding.etEditIdeaBookDesc.getText().toString();
                            updateIdeaBookInfo.is_private = viewBinding.switchButton.isChecked() ? 1 : 0;

                            viewBinding.loadingView.showLoading();

                            editIdeaBookViewModel.editIdeaBook(ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name, updateIdeaBookInfo.is_private, bookType);
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_ideabook;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id stays 0 and the type stays 0, so the screen acts as an
        // idea-book editor.
        if (getArguments() != null) {
            ideaBookId = getArguments().getLong(ARG_IDEABOOK_ID);
            bookType = getArguments().getInt("book_type");
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.viewBinding = FragmentEditIdeabookBinding.bind(v);
        bindViewModel();

        // Collections hide the private switch, so their is_private keeps the loaded value and is
        // sent back unchanged on save.
        if (bookType == 1) {
            viewBinding.tvTitle.setText("编辑合集");
            // 删除合集
            viewBinding.tvDeleteIdeaBook.setText("删除合集");
            viewBinding.tvSetPrivate.setVisibility(View.GONE);
            viewBinding.switchButton.setVisibility(View.GONE);

            viewBinding.etEditIdeaBookTitle.setHint(R.string.my_collection_reach_max_length);
            viewBinding.etEditIdeaBookDesc.setHint(R.string.my_collection_description);
        } else {
            viewBinding.tvTitle.setText(R.string.ideabook_edit_ideabook);
            viewBinding.etEditIdeaBookTitle.setHint(R.string.ideabook_reach_max_length);
            viewBinding.etEditIdeaBookDesc.setHint(R.string.ideabook_description);
        }

        viewBinding.ivLeft.setOnClickListener(onClickListener);
        viewBinding.tvRight.setOnClickListener(onClickListener);
        viewBinding.tvDeleteIdeaBook.setOnClickListener(onClickListener);

        // Titles are limited to 25 characters: typing a 26th shows a toast, the text is cut to the
        // first 25 and the cursor goes to the end. The setText fires this handler again with
        // length 25, which does nothing.
        RxTextView.textChanges(viewBinding.etEditIdeaBookTitle).subscribe(charSequence -> {
            if (charSequence.length() > 25) {
                if (bookType == 1) {
                    ToastUtil.show(getActivity(), getString(R.string.my_collection_reach_max_length));
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_reach_max_length));
                }
                viewBinding.etEditIdeaBookTitle.setText(charSequence.subSequence(0, 25));
                viewBinding.etEditIdeaBookTitle.setSelection(25);
            }
        });

        // Descriptions are limited to 200 characters in the same way. The counter is only updated
        // below the limit, but the setText after a cut fires again with length 200, so it then
        // reads "200/200".
        RxTextView.textChanges(viewBinding.etEditIdeaBookDesc).subscribe(charSequence -> {
            if (charSequence.length() > 200) {
                if (bookType == 1) {
                    ToastUtil.show(getActivity(), getString(R.string.my_collection_info_max_length));
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_info_max_length));
                }
                viewBinding.etEditIdeaBookDesc.setText(charSequence.subSequence(0, 200));
                viewBinding.etEditIdeaBookDesc.setSelection(200);
            } else {
                viewBinding.tvDescNum.setText(charSequence.length() + "/200");
            }
        });
        // The load comes last so every subscription and listener is in place before any result can
        // arrive.
        viewBinding.loadingView.showLoading();
        editIdeaBookViewModel.getIdeaBookInfo(ideaBookId, bookType);
    }
}
