package com.lorroro.m.ui.publish.note;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.entity.PicEntity;
import com.entity.UploadImgInfo;
import com.entity.UploadInfoData;
import com.lorroro.base.uploadLiveData.UploadCallback;
import com.lorroro.base.uploadLiveData.UploadObserver;
import com.lorroro.base.uploadLiveData.UploadState;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.ui.publishPhoto.SendPicViewModel;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.DraftViewModel;
import com.lorroro.m.ui.viewModel.PicBatchViewModel;
import com.lorroro.m.ui.viewModel.RelaTopicViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.PublishVideoHelper;
import com.lorroro.mobile.utils.SafeConsumer;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment for writing and publishing a note with pictures or video. It reacts to content changes
 * through ContentChangeListener.
 */
public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements
        ContentChangeListener {
    private EntryParams entryParams;
    /**
     * Pictures attached to this note. Upload results update these entries in place, matched by
     * file path or id.
     */
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    private String videoId = "";
    private boolean enableTiming = true;
    private NotePublishPresenter publishNoteViewModel;
    private SendPicViewModel sendPicViewModel;
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private PicBatchViewModel uploadPicViewModel;
    private PublishViewModel publishViewModel;
    private UploadViewModel uploadViewModel;
    private RelaTopicViewModel relaTopicViewModel;
    private DraftViewModel draftListViewModel;

    private void changeOldId(ArrayList<ApiModel<PicEntity>> newPicInfos) {
        // An empty result returns before uploadShare, so nothing is shared when the server sends
        // back no pictures.
        if (newPicInfos.isEmpty())
            return;
        for (int i = 0; i < newPicInfos.size(); i++) {
            for (int j = 0; j < uploadNotePicInfos.size(); j++) {
                // Pictures whose pic_id equals a result's from_pic_id get their from_pic_id
                // cleared.
                if (TextUtils.equals(uploadNotePicInfos.get(j).pic_id, newPicInfos.get(i).data.from_pic_id)) {
                    uploadNotePicInfos.get(j).pic_id = newPicInfos.get(i).data.from_pic_id;
                    uploadNotePicInfos.get(j).from_pic_id = "";
                }
            }
        }
        uploadShare();
    }

    private void bindViewModel() {
        // One error subject is shared by the presenter and PicBatchViewModel, so errors from both
        // reach the same handler. That handler is built from this fragment's lifecycle binding and
        // activity.
        PublishSubject<Throwable> tempSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        publishNoteViewModel = new NotePublishPresenter(tempSubject);
        uploadPicViewModel = new PicBatchViewModel(tempSubject);
        relaTopicViewModel = new ViewModelProvider(this).get(RelaTopicViewModel.class);
        draftListViewModel = new DraftViewModel(null);
        ViewModelProvider.Factory factory = getAppFactory(getActivity());
        // SendPicViewModel is scoped to the application, so its state outlives this fragment and
        // its activity. The view models below are scoped to this fragment.
        sendPicViewModel = new ViewModelProvider(JApplication.getInstance(), factory).get(SendPicViewModel.class);
        uploadViewModel = new ViewModelProvider(PublishNoteFragment.this).get(UploadViewModel.class);
        publishViewModel = new ViewModelProvider(this).get(PublishViewModel.class);
        // This observer uses the fragment, not its view, as owner, so it stays across view
        // recreation. The calls that use getViewLifecycleOwner need the view to exist, so
        // bindViewModel must run after the view is created.
        uploadViewModel.getPhotoUploadEvent().observe(PublishNoteFragment.this, this::onPhotoUploadEvent);
        publishViewModel.getJoinedCircleLiveData().observe(getViewLifecycleOwner(), this::onJoinedCircleLoaded);
        uploadViewModel.getCoverTipEvent().observe(getViewLifecycleOwner(), this::onCoverTip);
        uploadViewModel.getSinglePicLiveData().observe(getViewLifecycleOwner(), new UploadObserver<>(new UploadCallback<UploadInfoData>() {
            @Override
            public void onSuccess(UploadInfoData uploadInfoData) {
                invokeDisDialog(PublishNoteFragment.this);
                // Since && binds before ||, this branch is taken whenever uploadNotePicInfos has
                // entries, whatever the upload result holds.
                if (uploadNotePicInfos != null && uploadInfoData.uploadImgInfos != null && uploadInfoData.uploadImgInfos.size() > 0
                        || uploadNotePicInfos.size() > 0) {
                    boolean isAllUpload = true;
                    for (int i = 0; i < uploadNotePicInfos.size(); i++) {
                        PicEntity picEntity = uploadNotePicInfos.get(i);
                        // Each local picture is matched to a result entry by file path. Pictures
                        // without picFileInfo, or with no matching path, keep their old ids and
                        // URLs.
                        for (int j = 0; j < uploadInfoData.uploadImgInfos.size(); j++) {
                            UploadImgInfo uploadImgInfo = uploadInfoData.uploadImgInfos.get(j);
                            if (uploadImgInfo != null) {
                                if (!TextUtils.isEmpty(uploadImgInfo.crop_o_nphone_url)) {
                                    if (picEntity.picFileInfo != null && TextUtils.equals(picEntity.picFileInfo.filePath, uploadImgInfo.filePath)) {
                                        picEntity.pic_id = uploadImgInfo.crop_pic_id;
                                        picEntity.pic_org_id = uploadImgInfo.ori_pic_id;
                                        picEntity.pic_url = uploadImgInfo.crop_o_nphone_url;
                                        picEntity.thumb_pic_url = uploadImgInfo.crop_sq_thumb_url;
                                        picEntity.android_pos = uploadImgInfo.android_pos;
                                    }
                                } else {
                                    // A result entry with no crop URL counts as failed. The break
                                    // leaves only the inner loop, so the outer loop goes on and
                                    // the toast can appear once per local picture: with three
                                    // pictures and one failed entry, up to three toasts.
                                    isAllUpload = false;
                                    ToastUtil.showToastText(getContext(), "上传失败");
                                    break;
                                }
                            } else {
                                // A null result entry also blocks completion, but shows no toast.
                                isAllUpload = false;
                                break;
                            }
                        }
                    }
                    // Publishing goes on only when no result entry was null or missing its URL.
                    // Otherwise the dialog is closed and nothing further happens.
                    if (isAllUpload) {
                        onPicsUploaded(PublishNoteFragment.this);
                    }
                } else {
                    invokeDisDialog(PublishNoteFragment.this);
                }

            }

            @Override
            public void onEmpty(@NotNull String s) {

            }

            @Override
            public void onLoading(@NotNull String s, float v) {

            }

            @Override
            public void onStateChanged(@NotNull UploadState state) {

            }

            @Override
            public void onMessage(@NotNull String s) {

            }

            @Override
            public void onFailure(UploadInfoData uploadInfoData, @NotNull String s, @NotNull Throwable throwable) {
                invokeDisDialog(PublishNoteFragment.this);
                // A failed upload is kept as a draft. An existing document is saved again with its
                // pictures; otherwise a new draft is made from the current photo info and
                // pictures.
                if (getEntryParams(PublishNoteFragment.this).document != null) {
                    getPublishNoteViewModel(PublishNoteFragment.this).saveDraftWithPics(getEntryParams(PublishNoteFragment.this).document, getEntryParams(PublishNoteFragment.this).photoInfo, getUploadNotePicInfos(PublishNoteFragment.this), 0);
                } else {
                    getPublishNoteViewModel(PublishNoteFragment.this).saveNewDraft(getEntryParams(PublishNoteFragment.this).photoInfo, getUploadNotePicInfos(PublishNoteFragment.this), 0);
                }
                ToastUtil.showToastText(getActivity(), s);
            }
        }));

        uploadViewModel.getPicUploadLiveData().observe(getViewLifecycleOwner(), new UploadObserver<>(new UploadCallback<UploadInfoData>() {
            @Override
            public void onSuccess(UploadInfoData uploadInfoData) {
                PublishVideoHelper publishVideoHelper = new PublishVideoHelper(getPublishNoteViewModel(PublishNoteFragment.this), getPublishPassListener(PublishNoteFragment.this));
                // The video upload only yields an id here. The check and the publishing that
                // follows are handed to PublishVideoHelper with the pass listener.
                publishVideoHelper.startVideoCheck(uploadInfoData.videoId);
            }

            @Override
            public void onEmpty(@NotNull String s) {

            }

            @Override
            public void onLoading(@NotNull String s, float v) {

            }

            @Override
            public void onStateChanged(@NotNull UploadState state) {

            }

            @Override
            public void onMessage(@NotNull String s) {

            }

            @Override
            public void onFailure(UploadInfoData uploadInfoData, @NotNull String s, @NotNull Throwable throwable) {
                invokeDisDialog(PublishNoteFragment.this);
                LogUtils.error("jdoe", "上传视频失败");
                ToastUtil.showToastText(getContext(), s);
            }
        }));
        // Work is subscribed on a background scheduler and results are delivered on the main
        // thread. compose(bindToLifecycle()) ends each subscription with the fragment's lifecycle.
        publishNoteViewModel.entryFetchSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onEntryFetchSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onEntryFetchFailed)));
        publishNoteViewModel.entryStatusSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onEntryStatusSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onEntryStatusFailed)));
        HhzBizExtKt.observeSafely(relaTopicViewModel.relaTopicResult, this, this::onRelaTopicResult)
                .onError(this::onRelaTopicFailed);
        HhzBizExtKt.observeSafely(relaTopicViewModel.publishSearchTags, this, this::onPublishSearchTags)
                .onError(this::onPublishSearchTagsFailed);
        // These streams are only scheduled and bound to the lifecycle, never subscribed here
        publishNoteViewModel.defaultNickSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .compose(bindToLifecycle());
        publishNoteViewModel.videoStatusSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .compose(bindToLifecycle());
        publishNoteViewModel.videoStatusError.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.c())
                .compose(bindToLifecycle());
        // These streams set no subscribeOn, so they emit on whatever thread the presenter posts
        // from. They are only moved to the main thread for the handlers.
        publishNoteViewModel.noteSaveSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onNoteSaveSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onNoteSaveFailed)));
        uploadPicViewModel.picsResult.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPicsResult,
                        SafeConsumer.wrapErrorConsumer(this::onPicsResultFailed)));
        publishNoteViewModel.picSortSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPicSortSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onPicSortFailed)));
        publishNoteViewModel.entryUploadSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onEntryUploadSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onEntryUploadFailed)));
        publishNoteViewModel.noteUploadSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onNoteUploadSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onNoteUploadFailed)));
        uploadViewModel.getVideoConfig().observe(getViewLifecycleOwner(), this::onVideoConfig);
        publishNoteViewModel.picUploadSuccess.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::onPicUploadSuccess,
                        SafeConsumer.wrapErrorConsumer(this::onPicUploadFailed)));
        publishNoteViewModel.errorSubject2.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onPublishError);
        // Success from both draft saving and document editing ends in onDocumentSaved, in the
        // order the two streams emit.
        Observable.merge(publishNoteViewModel.draftSuccess, publishNoteViewModel.editDocumentSuccess)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onDocumentSaved);
        Observable.merge(publishNoteViewModel.draftSuccessAlt, publishNoteViewModel.editDocumentUpdated)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onDocumentUpdated);
        publishNoteViewModel.newDocumentError
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onNewDocumentError);
        publishNoteViewModel.editDocumentError
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onEditDocumentError);
        publishNoteViewModel.noteSaveError
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onNoteSaveError);
    }

    /**
     * The note counts as empty only when the remark is blank and none of these is set: title,
     * pictures, video, diary stage, topic title, circle id or related goods. Whitespace-only text
     * counts as blank. photoInfo, remark and title must be non-null, since trim is called on them
     * directly.
     */
    private boolean checkIsEmpty() {
        boolean isEmpty = entryParams.photoInfo.remark.trim().isEmpty();
        if (!entryParams.photoInfo.title.trim().isEmpty()) {
            isEmpty = false;
        }
        if (uploadNotePicInfos.size() != 0) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.video_info != null) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.diary_info != null && !TextUtils.isEmpty(entryParams.photoInfo.diary_info.stage_id)) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.topic != null && !TextUtils.isEmpty(entryParams.photoInfo.topic.title)) {
            isEmpty = false;
        }
        if (entryParams.photoInfo.circle_info != null && !TextUtils.isEmpty(entryParams.photoInfo.circle_info.getCircleId())) {
            isEmpty = false;
        }
        if (null != entryParams.photoInfo.relate_goods_list && entryParams.photoInfo.relate_goods_list.size() != 0) {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Returns 1 if a video, a selected photo or any uploaded picture exists, otherwise 0.
     */
    private int checkHasMedia() {
        return selectedPhotoAdapter.getVideo() == null && selectedPhotoAdapter.getPhoto() == null && uploadNotePicInfos.isEmpty() ? 0 : 1;
    }

    /**
     * Choosing a publish time disables the preview option. is_preview is reset to 0 only when
     * photoInfo exists.
     */
    private void choiceTime() {
        showTiming(true, enableTiming);
        getViewBinding().llPre.setClickable(false);
        getViewBinding().ivPre.setEnabled(false);
        getViewBinding().tvPre.setEnabled(false);
        getViewBinding().ivPre.setSelected(false);
        if (entryParams.photoInfo != null)
            entryParams.photoInfo.is_preview = 0;
    }
}
