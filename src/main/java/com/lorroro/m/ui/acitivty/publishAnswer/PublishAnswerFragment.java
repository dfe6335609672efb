/*
 * Hosts the screen for writing a new answer to a question or editing an existing one, and the mode
 * depends on whether the arguments carry an AnswerInfo. The typed text lives in edAnswer and the
 * pictures, up to nine, in uploadImgList, shown in a horizontal list. On submit, pictures lacking
 * a pic_id are uploaded through PublishAnswerViewModel. Its upload stream writes the returned ids
 * back and, once every upload succeeded, sends the text and imgPics() to addOrEditAnswer. Success
 * streams close the activity, and error paths funnel into uploadExceptionObs, which reports the
 * error and dismisses the progress dialog that submit opened.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import com.lorroro.m.router.RouterBase;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import android.content.Intent;
import com.entity.PicEntity;
import com.entity.UploadPicInfo;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.publish.note.SelectedPhotoAdapter;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.entity.AnswerInfo;
import com.lorroro.m.ui.bean.PublishAnswerResultInfo;
import com.lorroro.m.ui.bean.UploadImgResultInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.PublishAnswerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class PublishAnswerFragment extends BaseLifeCycleSupportFragment {

    /**
     * Each newInstance overload sets exactly one of these two arguments: a question id starts a
     * new answer, an AnswerInfo puts the screen into edit mode.
     */
    public static final String ARG_QUESTION_ID = "arg_question_id";
    public static final String ARG_ANSWER_INFO = "arg_answer_info";
    /**
     * Extra key read for both request codes, with different payloads: path strings after adding,
     * PicEntity parcelables after editing.
     */
    public static final String RESULT_DATA_PHOTOLIST = "result_data_photolist";

    public static final int REQUEST_CODE_ADD_PHOTO = 0;
    public static final int REQUEST_CODE_EDIT_PHOTO = 1;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvChoosedPhoto)
    RecyclerView rvChoosedPhoto;
    @BindView(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @BindView(R.id.tvAnswerCount)
    TextView tvAnswerCount;
    @BindView(R.id.edAnswer)
    EditText edAnswer;

    SelectedPhotoAdapter selectedPhotoAdapter;

    /**
     * Pictures in display order. Entries with a pic_id are already on the server, and entries
     * without one hold a local path and get uploaded on submit.
     */
    ArrayList<PicEntity> uploadImgList = new ArrayList<>();
    private String questionId;

    PublishAnswerViewModel publishAnswerViewModel;

    ProgressDialog mDialog;
    /**
     * Set only by picture changes. Text changes are found by comparing with answerInfo.content
     * instead, and both checks decide whether submit or back sees unsaved work.
     */
    boolean editAnswerChanged = false;

    private AnswerInfo answerInfo;

    public static PublishAnswerFragment newInstance(String questionId) {
        PublishAnswerFragment publishAnswerFragment = new PublishAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_QUESTION_ID, questionId);
        publishAnswerFragment.setArguments(bundle);
        return publishAnswerFragment;
    }

    public static PublishAnswerFragment newInstance(AnswerInfo answerInfo) {
        PublishAnswerFragment publishAnswerFragment = new PublishAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ANSWER_INFO, answerInfo);
        publishAnswerFragment.setArguments(bundle);
        return publishAnswerFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getString(ARG_QUESTION_ID);
            // Both reads run whichever factory was used, so one of questionId and answerInfo stays
            // null.
            answerInfo = getArguments().getParcelable(ARG_ANSWER_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_answer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are set up before any user action, so the results triggered later from
        // onClick already have listeners.
        bindViewModel();

        if (answerInfo != null) {
            edAnswer.setText(answerInfo.content);
            if (answerInfo.imgs != null) {
                // Existing pictures are copied into the local PicEntity type with their pic_id
                // kept, so submit will not upload them again.
                for (com.lorroro.m.entity.PicEntity img : answerInfo.imgs) {
                    PicEntity pic = new PicEntity();
                    pic.pic_id = img.pic_id;
                    pic.new_pic_url = img.new_pic_url;
                    pic.thumb_pic_url = img.thumb_pic_url;
                    uploadImgList.add(pic);
                }
            }
            tvTitle.setText(getString(R.string.edit_answer));
            tvSubmit.setText(getString(R.string.save));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChoosedPhoto.setLayoutManager(linearLayoutManager);
        tvAnswerCount.setText(getString(R.string.publish_answer_max_count, (edAnswer.getText().length()) + ""));


        // The adapter's add callback reuses onClick(ivAddPhoto), so the in-list add button obeys
        // the same nine-picture limit.
        selectedPhotoAdapter = new SelectedPhotoAdapter(getActivity(), new EntryParams(), uploadImgList, onDeleteClickListener, onPhotoClickListener, v -> onClick(ivAddPhoto), null);
        rvChoosedPhoto.setAdapter(selectedPhotoAdapter);

        // textChanges emits the current text on subscription, so the submit button state is
        // correct from the start, including for prefilled text in edit mode.
        RxTextView.textChanges(edAnswer)
                .subscribe(charSequence -> {
                    if (charSequence.toString().trim().length() >= 10) {
                        //长度 >=10时才许发布
                        tvSubmit.setEnabled(true);
                    } else {
                        tvSubmit.setEnabled(false);
                    }

                    // The count uses untrimmed length. Example: pasting up to 1005 characters
                    // takes the else branch, which keeps the first 1000, moves the cursor to the
                    // end and toasts the limit. setText then fires this subscriber again with 1000
                    // characters, which takes the first branch.
                    if (charSequence.length() <= 1000) {
                        tvAnswerCount.setText(getString(R.string.publish_answer_max_count, (charSequence.length()) + ""));
                    } else {
                        edAnswer.setText(charSequence.subSequence(0, 1000));
                        edAnswer.setSelection(1000);
                        tvAnswerCount.setText(getString(R.string.publish_answer_max_count, "1000"));

                        ToastUtil.show(getActivity(), "回答不得超过1000字");
                    }
                });
    }


    private void bindViewModel() {
        publishAnswerViewModel = new PublishAnswerViewModel();
        publishAnswerViewModel.uploadImgObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(uploadDatas -> {
                    // allSuccess limits the failure toast to the first failure and gates the final
                    // publish, so one failed upload stops the answer from being sent.
                    boolean allSuccess = true;
                    for (int i = 0; i < uploadDatas.size(); i++) {
                        Pair<ApiModel<UploadImgResultInfo>, Integer> uploadImgResultInfo = uploadDatas.get(i);
                        // A result counts as failed when the pair or its ApiModel is missing or
                        // its code is not 1.
                        if (uploadImgResultInfo == null || uploadImgResultInfo.first == null || uploadImgResultInfo.first.code != 1) {
                            if (allSuccess) {
                                // second is used as the picture's position in uploadImgList, so
                                // adding 1 gives a one-based number; a failure at index 2 reports
                                // picture 3.
                                if (uploadImgResultInfo != null)
                                    ToastUtil.show(getActivity(), "第" + (uploadImgResultInfo.second + 1) + "张图片上传失败~");
                                else
                                    ToastUtil.show(getActivity(), "图片上传时遇到外星人,请重试~");
                                allSuccess = false;
                            }
                            mDialog.cancel();

                        } else {
                            // Because the id is written back, a retry after a partial failure
                            // uploads only the pictures still missing an id.
                            uploadImgList.get(uploadImgResultInfo.second).pic_id = uploadImgResultInfo.first.data.pic_id;
                        }

                    }

                    if (allSuccess) {
                        publishAnswerViewModel.addOrEditAnswer(answerInfo, questionId, edAnswer.getText().toString(), imgPics());
                    }

                }, (Throwable throwable) -> {
                    // Stream errors go to uploadExceptionObs and so get the same reporting and
                    // dialog dismissal as request errors.
                    publishAnswerViewModel.uploadExceptionObs.onNext(throwable);
                });

        publishAnswerViewModel.addOrEditAnswerObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(addAnswerData -> {
                    ToastUtil.show(getActivity(), "回答成功");
                    // The new answer's id from the response is passed to the detail route before
                    // this activity finishes with RESULT_OK.
                    RouterBase.toAnswerDetail("publishanswer", addAnswerData.data.answer_id, false, null, null, null);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();


                    mDialog.cancel();
                }, CustomErrorAction.recordError(throwable -> {
                    publishAnswerViewModel.uploadExceptionObs.onNext(throwable);
                })));


        publishAnswerViewModel.editAnswerObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(stringApiModel -> {
                    ToastUtil.show(getActivity(), "修改成功");
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();


                    mDialog.cancel();
                }, CustomErrorAction.recordError(throwable -> {
                    publishAnswerViewModel.uploadExceptionObs.onNext(throwable);
                })));

        publishAnswerViewModel.uploadExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns false the throwable's message is shown; either way
                    // the dialog is dismissed.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                    mDialog.cancel();

                });
    }


    /**
     * Called from onActivityResult with the results of the photo picker and the photo editor.
     */
    OpenActivityForResultHelper.ResultListener resultListener = (requestCode, resultCode, data) -> {

        if (requestCode == REQUEST_CODE_ADD_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> selectedPath = data.getStringArrayListExtra(RESULT_DATA_PHOTOLIST);
                // Each returned path becomes a not-yet-uploaded entry appended after the existing
                // ones, with the same path used as imgPath and picFileInfo.corpPath.
                for (String s : selectedPath) {
                    PicEntity uploadImgResultInfo = new PicEntity();
                    uploadImgResultInfo.imgPath = s;
                    uploadImgResultInfo.picFileInfo = new UploadPicInfo();
                    uploadImgResultInfo.picFileInfo.corpPath = s;
                    uploadImgList.add(uploadImgResultInfo);
                    editAnswerChanged = true;
                }
                selectedPhotoAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == REQUEST_CODE_EDIT_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                editAnswerChanged = true;
                // The editor returns the whole list, so the current list is replaced rather than
                // merged, which also drops pictures removed there.
                uploadImgList.clear();
                uploadImgList.addAll(data.getParcelableArrayListExtra(RESULT_DATA_PHOTOLIST));
                selectedPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    View.OnClickListener onPhotoClickListener = photoItemView -> {
        // Opens the browser on the full list at the tapped item's position, read from its
        // tag_position tag.
        BigImgFlipActivity.LaunchBigImgFlipActivity(getActivity(), uploadImgList, (int) photoItemView.getTag(R.id.tag_position), true, null);
    };

    View.OnClickListener onDeleteClickListener = deleteView -> {
        // The int cast selects remove(int index), so the item is removed by position rather than
        // by searching for an equal object.
        uploadImgList.remove((int) deleteView.getTag(R.id.tag_position));
        selectedPhotoAdapter.notifyDataSetChanged();
        editAnswerChanged = true;
    };


    @OnClick({R.id.ivBack, R.id.ivAddPhoto, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(edAnswer.getContext());
                onBackPressed();
                break;
            case R.id.ivAddPhoto:
                // Example: with 3 pictures the picker allows 9 - 3 = 6 more. At 9 pictures a
                // dialog explains the limit instead.
                if (uploadImgList.size() < 9) {
                    RouteNavigator.openChoosePhoto(getActivity().getClass().getSimpleName(),
                            new ChoosePhotoEntryParams(9 - uploadImgList.size(), "下一步"), getActivity(), this, REQUEST_CODE_ADD_PHOTO);
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.alert_choose_photo_max)
                            .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                            .create();
                    alertDialog.show();
                }
                break;
            case R.id.tvSubmit:

                if (answerInfo != null) {
                    // An unchanged edit, with no picture changes and trimmed text equal to the
                    // stored content, just leaves through onBackPressed, where the same check
                    // finishes without a prompt.
                    if (!editAnswerChanged && TextUtils.equals(edAnswer.getText().toString().trim(), answerInfo.content)) {
                        KeyboardUtils.hideKeyboard(edAnswer.getContext());
                        onBackPressed();
                        return;
                    }
                }

                // This check uses the untrimmed length, while the button itself is enabled only
                // from 10 trimmed characters.
                if (edAnswer.getText().length() > 0) {
                    KeyboardUtils.hideKeyboard(edAnswer.getContext());
                    // The dialog cannot be cancelled by the user; the result and error handlers in
                    // bindViewModel close it.
                    mDialog = ProgressDialog.show(getActivity(), "", "正在上传，请稍等...", true, false);
                    ArrayList<PicEntity> needToUploadList = new ArrayList<>();
                    if (uploadImgList.size() > 0) {
                        for (int i = 0; i < uploadImgList.size(); i++) {
                            if (TextUtils.isEmpty(uploadImgList.get(i).pic_id)) {
                                // index records the position in uploadImgList before filtering.
                                // With [uploaded, new, new], the two new entries get index 1 and
                                // 2.
                                uploadImgList.get(i).index = i;
                                needToUploadList.add(uploadImgList.get(i));
                            }
                        }
                    }
                    if (needToUploadList.size() > 0) {
                        publishAnswerViewModel.upLoadImg(needToUploadList);
                    } else {
                        //图片均已上传
                        publishAnswerViewModel.addOrEditAnswer(answerInfo, questionId, edAnswer.getText().toString(), imgPics());
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onBackPressed() {
        // For a new answer, any non-blank text or any picture counts as a draft, so the user is
        // asked before it is discarded.
        if (answerInfo == null) {

            if (edAnswer.getText().toString().trim().length() > 0 || uploadImgList.size() > 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.alert_dont_save_add_answer)
                        .setPositiveButton(R.string.alert_yes, (dialog, which) -> {
                            getActivity().finish();
                        })
                        .setNegativeButton(R.string.alert_no, (dialog, which) -> dialog.dismiss())
                        .create();
                alertDialog.show();
            } else {
                getActivity().finish();
            }
        } else {
            // In edit mode, the prompt appears only when pictures changed or the trimmed text
            // differs from the stored content.
            if (editAnswerChanged || !TextUtils.equals(edAnswer.getText().toString().trim(), answerInfo.content)) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.alert_dont_save_edit_answer)
                        .setPositiveButton(R.string.alert_yes, (dialog, which) -> {
                            getActivity().finish();
                        })
                        .setNegativeButton(R.string.alert_no, (dialog, which) -> dialog.dismiss())
                        .create();
                alertDialog.show();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to resultListener, which ignores request codes other than the two
        // defined above.
        resultListener.onResult(requestCode, resultCode, data);
    }

    /**
     * The pictures' ids as the answer requests send them: [{"pic_id":"..."}, ...].
     */
    private String imgPics() {
        // Each picture contributes its pic_id in list order. Both callers run only after uploads
        // succeeded or were not needed, so every id is set by then. The string comes from
        // ArrayList.toString, which joins each element's own toString.
        ArrayList<UploadImgResultInfo> pics = new ArrayList<>();
        for (PicEntity pic : uploadImgList) {
            UploadImgResultInfo info = new UploadImgResultInfo();
            info.pic_id = pic.pic_id;
            pics.add(info);
        }
        return pics.toString();
    }
}
