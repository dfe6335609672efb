/*
 * Runs the note publishing screen's background work: network calls through NotePublishApi and
 * local drafts in the Document table, each started on the io scheduler and reported through the
 * public PublishSubject fields. Network responses are paired with the PhotoInfo or EntryParams
 * that started them, then handed with a target subject to the inherited handleApiResult,
 * handlePairResult or reportErrorTo. Draft methods serialize a NoteDocument to JSON with the
 * shared Gson and insert, update or delete a Document row. The action argument then routes each
 * draft result to one of two subjects, one for new notes and one for edited notes.
 */
package com.lorroro.m.ui.publish.note;

import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Stream;
import com.entity.Badge;
import com.entity.DefaultNick;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.UploadVideoStatus;
import com.entity.VideoInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.NoteDocument;
import com.lorroro.m.ui.viewModel.ApiErrorHandler;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.multimedia2.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;

public class NotePublishPresenter extends ApiErrorHandler {

    /**
     * Only TYPE_NEW_NOTE is ever compared against, so any other action value, TYPE_EDIT_NOTE
     * included, takes the edit branch of the routing helpers below.
     */
    public static final int TYPE_NEW_NOTE = 0;
    public static final int TYPE_EDIT_NOTE = 1;

    /**
     * Created once in the constructor and used by every network method; no other assignment is
     * shown.
     */
    private NotePublishApi repository;

    /**
     * These are PublishSubjects, so a subscriber gets only items emitted after it subscribes. A
     * call that finished before anyone subscribed is not replayed.
     */
    public PublishSubject<Pair<ApiModel<String>, PhotoInfo>> noteUploadSuccess = PublishSubject.create();
    /**
     * Fed by both note upload and picture sort failures, each time right after the error went to
     * errorSubject2, so this subject alone does not tell which request failed.
     */
    public PublishSubject<PhotoInfo> photoInfoFailed = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Badge>, PhotoInfo>> picSortSuccess = PublishSubject.create();
    public PublishSubject<ApiModel<Badge>> picUploadSuccess = PublishSubject.create();
    /**
     * Shared error sink for picture upload, note upload, entry upload, entry status, entry fetch
     * and sort failures.
     */
    public PublishSubject<Throwable> errorSubject2 = PublishSubject.create();
    /**
     * Fed, together with draftSuccessAlt, by saveDraftWithPics and updateDraftWithPics; this one
     * gets the TYPE_NEW_NOTE results.
     */
    public PublishSubject<Document> draftSuccess = PublishSubject.create();
    /**
     * Receives every draft storage failure for TYPE_NEW_NOTE, whichever of the four draft methods
     * raised it.
     */
    public PublishSubject<Throwable> newDocumentError = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Badge>, PhotoInfo>> noteSaveSuccess = PublishSubject.create();
    public PublishSubject<PhotoInfo> noteSaveFailed = PublishSubject.create();
    public PublishSubject<Throwable> noteSaveError = PublishSubject.create();
    public PublishSubject<ApiModel<UploadVideoStatus>> videoStatusSuccess = PublishSubject.create();
    public PublishSubject<Throwable> videoStatusError = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Badge>, EntryParams>> entryUploadSuccess = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<Object>, EntryParams>> entryStatusSuccess = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<Object>, EntryParams>> entryFetchSuccess = PublishSubject.create();
    /**
     * Fed, together with editDocumentUpdated, by saveNewDraft and updateDraft; this one gets the
     * TYPE_NEW_NOTE results.
     */
    public PublishSubject<Document> editDocumentSuccess = PublishSubject.create();
    public PublishSubject<Document> draftSuccessAlt = PublishSubject.create();
    public PublishSubject<ApiModel<DefaultNick>> defaultNickSuccess = PublishSubject.create();
    public PublishSubject<Throwable> editDocumentError = PublishSubject.create();
    public PublishSubject<Document> editDocumentUpdated = PublishSubject.create();
    public PublishSubject<Throwable> defaultNickError = PublishSubject.create();

    /**
     * The given subject goes to the inherited handler; the results of the calls below go to the
     * subject fields of this class.
     */
    public NotePublishPresenter(PublishSubject<Throwable> errorSubject) {
        super(errorSubject);
        this.repository = new NotePublishApi();
    }

    /**
     * Each single-result callback passes its response and target subject to the inherited handler,
     * which decides what reaches the subject.
     */
    private void onVideoStatus(ApiModel<UploadVideoStatus> apiModel) throws Exception {
        handleApiResult(apiModel, videoStatusSuccess);
    }

    private void onVideoStatusError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, videoStatusError);
    }

    private void onPicUploadSuccess(ApiModel<Badge> apiModel) throws Exception {
        handleApiResult(apiModel, picUploadSuccess);
    }

    private void onPicUploadError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject2);
    }

    private void onDefaultNick(ApiModel<DefaultNick> apiModel) throws Exception {
        handleApiResult(apiModel, defaultNickSuccess);
    }

    private void onDefaultNickError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, defaultNickError);
    }

    private void onNoteUploadSuccess(Pair<ApiModel<String>, PhotoInfo> apiModelPhotoInfoPair) throws Exception {
        handlePairResult(apiModelPhotoInfoPair, noteUploadSuccess);
    }

    /**
     * The error is reported before the PhotoInfo is emitted, so a photoInfoFailed subscriber can
     * rely on errorSubject2 having already fired.
     */
    private void onNoteUploadError(PhotoInfo photoInfo, Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject2);
        photoInfoFailed.onNext(photoInfo);
    }

    /**
     * Receives the response paired with its EntryParams by uploadEntryPics.
     */
    private void onEntrySuccess(Pair<ApiModel<Badge>, EntryParams> apiModelPicEntityPair) throws Exception {
        handlePairResult(apiModelPicEntityPair, entryUploadSuccess);
    }

    private void onEntryError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject2);
    }

    private void onPicSortSuccess(Pair<ApiModel<Badge>, PhotoInfo> apiModelPhotoInfoPair) throws Exception {
        handlePairResult(apiModelPhotoInfoPair, picSortSuccess);
    }

    /**
     * Same order as onNoteUploadError and the same photoInfoFailed subject, so sort and upload
     * failures look alike to its subscribers.
     */
    private void onPicSortError(PhotoInfo photoInfo, Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject2);
        photoInfoFailed.onNext(photoInfo);
    }

    private void onEntryStatusSuccess(Pair<ApiModel<Object>, EntryParams> apiModelEntryParamsPair) throws Exception {
        handlePairResult(apiModelEntryParamsPair, entryStatusSuccess);
    }

    private void onEntryStatusError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject2);
    }

    private void onEntryFetchSuccess(Pair<ApiModel<Object>, EntryParams> apiModelEntryParamsPair) throws Exception {
        handlePairResult(apiModelEntryParamsPair, entryFetchSuccess);
    }

    private void onEntryFetchError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject2);
    }

    private void onNoteSaved(Pair<ApiModel<Badge>, PhotoInfo> apiModelPhotoInfoPair) throws Exception {
        handlePairResult(apiModelPhotoInfoPair, noteSaveSuccess);
    }

    /**
     * The error is reported to noteSaveError first, then the PhotoInfo captured by publishNote's
     * error lambda goes to noteSaveFailed.
     */
    private void onNoteSaveError(PhotoInfo photoInfo, Throwable throwable) throws Exception {
        reportErrorTo(throwable, noteSaveError);
        noteSaveFailed.onNext(photoInfo);
    }

    /**
     * Called by saveDraftWithPics after its insert. onDraftSaved routes the same way for
     * updateDraftWithPics, so a new row and an updated row both arrive on draftSuccess or
     * draftSuccessAlt.
     */
    private void onDocumentSaved(int action, Document document) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            draftSuccess.onNext(document);
        } else {
            draftSuccessAlt.onNext(document);
        }
    }

    /**
     * All four error routers share one rule: TYPE_NEW_NOTE failures go to newDocumentError and
     * every other action to editDocumentError.
     */
    private void onDocumentSaveError(int action, Throwable throwable) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            newDocumentError.onNext(throwable);
        } else {
            editDocumentError.onNext(throwable);
        }
    }

    /**
     * Called by saveNewDraft after its insert. New notes go to editDocumentSuccess and others to
     * editDocumentUpdated, the same routing onDraftUpdated gives updateDraft.
     */
    private void onDocumentUpdated(int action, Document document) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            editDocumentSuccess.onNext(document);
        } else {
            editDocumentUpdated.onNext(document);
        }
    }

    private void onDocumentUpdateError(int action, Throwable throwable) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            newDocumentError.onNext(throwable);
        } else {
            editDocumentError.onNext(throwable);
        }
    }

    private void onDraftSaved(int action, Document document) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            draftSuccess.onNext(document);
        } else {
            draftSuccessAlt.onNext(document);
        }
    }

    private void onDraftSaveError(int action, Throwable throwable) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            newDocumentError.onNext(throwable);
        } else {
            editDocumentError.onNext(throwable);
        }
    }

    private void onDraftUpdated(int action, Document document) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            editDocumentSuccess.onNext(document);
        } else {
            editDocumentUpdated.onNext(document);
        }
    }

    private void onDraftUpdateError(int action, Throwable throwable) throws Exception {
        if (action == NotePublishPresenter.TYPE_NEW_NOTE) {
            newDocumentError.onNext(throwable);
        } else {
            editDocumentError.onNext(throwable);
        }
    }

    /**
     * Pairs the submitDesignerEvaluationAlt response with the caller's params. Observable.just
     * emits its one item at once and zip waits for the response, so one pair is produced and any
     * later responses are dropped.
     */
    public void loadEntryParams(EntryParams entryParams) {
        Observable.zip(repository.submitDesignerEvaluationAlt(entryParams).subscribeOn(Schedulers.io()),
                Observable.just(entryParams),
                new BiFunction<ApiModel<Object>, EntryParams,
                        Pair<ApiModel<Object>, EntryParams>>() {
                    @Override
                    public Pair<ApiModel<Object>, EntryParams> apply(ApiModel<Object> apiModel, EntryParams entryParams) throws Exception {
                        return new Pair<>(apiModel, entryParams);
                    }
                })
                .subscribe(this::onEntryFetchSuccess, this::onEntryFetchError);
    }

    /**
     * 保存笔记草稿
     */
    public void saveNote(final PhotoInfo photoInfo, String draftId) {
        // Same request as publishNote, with fromPublishNote fixed to false.
        publishNote(photoInfo, draftId, false);
    }

    /**
     * zipWith a single-item just means only the first response is paired and delivered, and the
     * PhotoInfo in the pair is the caller's own object.
     */
    public void publishNote(final PhotoInfo photoInfo, String draftId, boolean fromPublishNote) {
        // 空的draftId按null传
        repository.saveNoteDraft(photoInfo, !TextUtils.isEmpty(draftId) ? draftId : null, fromPublishNote)
                .subscribeOn(Schedulers.io())
                .zipWith(Observable.just(photoInfo), new BiFunction<ApiModel<Badge>, PhotoInfo,
                        Pair<ApiModel<Badge>, PhotoInfo>>() {
                    @Override
                    public Pair<ApiModel<Badge>, PhotoInfo> apply(ApiModel<Badge> badgeBasic, PhotoInfo photoInfo) throws Exception {
                        return new Pair<>(badgeBasic, photoInfo);
                    }
                })
                .subscribe(this::onNoteSaved, throwable -> onNoteSaveError(photoInfo, throwable));
    }

    /**
     * 保存视频笔记草稿: the uploaded video's id goes into photoInfo, then the note is saved as publishNote saves it.
     */
    public void saveVideoDraft(final PhotoInfo photoInfo, String videoId, boolean fromPublishNote) {
        // A fresh VideoInfo replaces any existing one, so its earlier fields such as coverPath and
        // path are not kept. The null draftId is the same value publishNote sends for an empty id.
        photoInfo.video_info = new VideoInfo();
        photoInfo.video_info.video_id = videoId;
        publishNote(photoInfo, null, fromPublishNote);
    }

    /**
     * 保存草稿文档
     *
     * @param photoInfo
     * @param localMedia
     */
    public void saveNewDraft(final PhotoInfo photoInfo, final LocalMedia localMedia, final int action) {

        // The callable runs on an io thread, and with no observeOn its result also reaches the
        // routing helpers there.
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                // Only a video with a non-empty path is copied; a null or non-video localMedia
                // leaves photoInfo.video_info as it was.
                if (localMedia != null && localMedia.isVideo() && !TextUtils.isEmpty(localMedia.getPath())) {
                    // The copy target has no extension. For example, at 1700000000123 ms the file
                    // is draftDir/draft_video_1700000000123.
                    File file = FileUtils2.copyToLocal(JApplication.getInstance().getApplication(), localMedia.getPath(), AppConstants.draftDir + "/draft_video_" + System.currentTimeMillis());
                    // A null result means the copy did not happen; video_info is then left
                    // unchanged and the draft is still written.
                    if (file != null) {
                        VideoInfo videoInfo = new VideoInfo();
                        // The caller's LocalMedia is changed in place so that the serialized draft
                        // points at the copy in draftDir.
                        localMedia.setPath(file.getPath());
                        videoInfo.localVideo = localMedia;
                        // The cover and path of the earlier VideoInfo carry over into the new one
                        // holding the copied video.
                        if (photoInfo.video_info != null) {
                            videoInfo.coverPath = photoInfo.video_info.coverPath;
                            videoInfo.path = photoInfo.video_info.path;
                        }
                        photoInfo.video_info = videoInfo;
                    }
                }

                AbstractDao documentDao = DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // 解析数据结构并存储
                NoteDocument contentDocument = new NoteDocument(photoInfo);
                String jsonText = GsonFactory.getSingletonGson().toJson(contentDocument);

                // The update time is in whole seconds: 1700000000123 ms / 1000 gives 1700000000 by
                // integer division.
                Document document = new Document(null, 4, jsonText, HHZAccountKitKt.currentUserUid(), System.currentTimeMillis() / 1000);
                // If insert throws, fromCallable delivers the exception to the error consumer,
                // which routes it through onDocumentUpdateError.
                documentDao.insert(document);

                return document;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Document>() {
                    @Override
                    public void accept(Document document) throws Exception {
                        onDocumentUpdated(action, document);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDocumentUpdateError(action, throwable);
                    }
                });
    }

    /**
     * Copies picture files into draftDir, rewrites their paths on the caller's PicEntity objects,
     * then stores the note with the list as a new Document row.
     */
    public void saveDraftWithPics(final PhotoInfo photoInfo, final ArrayList<PicEntity> uploadNotePicInfos, final int action) {
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                // 拷贝文件
                Stream.of(uploadNotePicInfos).filter(picEntity -> {
                    // Only entries with an empty pic_id are processed; the others keep their paths
                    // as they are.
                    return TextUtils.isEmpty(picEntity.pic_id);
                }).forEach(img -> {
                    // Paths containing font_ are not copied, but they still get a thumbPath below.
                    if (!img.picFileInfo.filePath.contains("font_")) {
                        // The crop copy is named from the original filePath, so it must run before
                        // filePath is replaced on the following lines. If the copy returns null,
                        // the old corpPath is kept.
                        File corpFile = FileUtils2.copyToLocal(JApplication.getInstance(), img.picFileInfo.corpPath, AppConstants.draftDir + "/draft_corp_" + buildDraftFileName(img.picFileInfo.filePath));
                        if (corpFile != null) {
                            img.picFileInfo.corpPath = corpFile.getPath();
                        }

                        File file = FileUtils2.copyToLocal(JApplication.getInstance(), img.picFileInfo.filePath, AppConstants.draftDir + "/draft_" + buildDraftFileName(img.picFileInfo.filePath));
                        if (file != null) {
                            img.picFileInfo.filePath = file.getPath();
                        }
                    }
                    // Only the path is set here; no thumbnail file is written. The name is built
                    // from filePath after any copy, so with ext .jpg a copy at
                    // draftDir/draft_<t1>_b.jpg gives draftDir/thumb_<t2>_draft_<t1>_b.jpg, where
                    // t1 and t2 are separate timestamps.
                    img.picFileInfo.thumbPath = AppConstants.draftDir + "/thumb_" + buildDraftFileName(img.picFileInfo.filePath);
                });

                AbstractDao documentDao = DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // 解析数据结构并存储

                NoteDocument contentDocument = new NoteDocument(photoInfo, uploadNotePicInfos);
                String jsonText = GsonFactory.getSingletonGson().toJson(contentDocument);

                // Built the same way as in saveNewDraft: no key given, the serialized note, the
                // current user's uid and the time in seconds.
                Document document = new Document(null, 4, jsonText, HHZAccountKitKt.currentUserUid(), System.currentTimeMillis() / 1000);
                documentDao.insert(document);

                return document;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Document>() {
                    @Override
                    public void accept(Document document) throws Exception {
                        // Goes through onDocumentSaved: TYPE_NEW_NOTE to draftSuccess, anything
                        // else to draftSuccessAlt.
                        onDocumentSaved(action, document);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDocumentSaveError(action, throwable);
                    }
                });
    }

    /**
     * Rewrites the JSON of an existing draft row. Unlike saveNewDraft, the video file is not
     * copied here, so the draft keeps the media's current path.
     */
    public void updateDraft(final Document draft, final PhotoInfo photoInfo, final LocalMedia localMedia, final int action) {
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                AbstractDao documentDao = DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // 视频更新
                if (localMedia != null && !localMedia.isWebVideo() && localMedia.isVideo() && !TextUtils.isEmpty(localMedia.getPath())) {
                    // Runs only for a local, non-web video with a non-empty path; otherwise the
                    // existing video_info is serialized unchanged.
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.localVideo = localMedia;
                    if (photoInfo.video_info != null) {
                        videoInfo.coverPath = photoInfo.video_info.coverPath;
                        videoInfo.path = photoInfo.video_info.path;
                    }
                    photoInfo.video_info = videoInfo;
                }
                // 解析数据结构并存储
                NoteDocument contentDocument = new NoteDocument(photoInfo);
                String jsonText = GsonFactory.getSingletonGson().toJson(contentDocument);

                // The whole JSON is replaced, not merged, and the update time is stored in seconds
                // as on insert.
                draft.setDocument(jsonText);
                draft.setUpdateTime(System.currentTimeMillis() / 1000);
                // The caller's Document is changed in place and returned, so the subscriber gets
                // the same object.
                documentDao.update(draft);

                return draft;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Document>() {
                    @Override
                    public void accept(Document document) throws Exception {
                        onDraftUpdated(action, document);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDraftUpdateError(action, throwable);
                    }
                });
    }

    /**
     * Unlike saveDraftWithPics, no files are copied and no thumbPath is set; picture paths are
     * serialized exactly as given.
     */
    public void updateDraftWithPics(final Document draft, final PhotoInfo photoInfo, final ArrayList<PicEntity> uploadNotePicInfos, final int action) {
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                AbstractDao documentDao = DatabaseManager.getInstance().getDaoSession().getDocumentDao();

                // 解析数据结构并存储
                NoteDocument contentDocument = new NoteDocument(photoInfo, uploadNotePicInfos);
                String jsonText = GsonFactory.getSingletonGson().toJson(contentDocument);

                draft.setDocument(jsonText);
                draft.setUpdateTime(System.currentTimeMillis() / 1000);
                documentDao.update(draft);

                return draft;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Document>() {
                    @Override
                    public void accept(Document document) throws Exception {
                        // Routed through onDraftSaved, so subscribers see these updates on the
                        // same draftSuccess or draftSuccessAlt subjects as inserts from
                        // saveDraftWithPics.
                        onDraftSaved(action, document);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDraftSaveError(action, throwable);
                    }
                });
    }

    /**
     * 获取视频转码结果信息
     *
     * @param note_id 笔记id
     */
    public void fetchNoteDetail(String note_id) {
        // The status response is delivered to videoStatusSuccess through the inherited handler,
        // and errors go to videoStatusError.
        repository.getUploadVideoStatus(note_id).subscribeOn(Schedulers.io())
                .subscribe(this::onVideoStatus, this::onVideoStatusError);
    }

    /**
     * 删除草稿和本地文件
     */
    public void deleteDraftWithFiles(final Document draft) {
        // Deletes the draft's copied picture files first and the database row last, so an
        // exception from a file step leaves the row in place.
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Reads the stored JSON back into a NoteDocument to find the file paths written
                // when the draft was saved.
                NoteDocument note = GsonFactory.getSingletonGson().fromJson(draft.getDocument(), NoteDocument.class);
                // 删除文件
                Stream.of(note.uploadNotePicInfos).filter(picEntity -> {
                    // Only pictures whose filePath and corpPath both match the draft_ and
                    // draft_corp_ names that saveDraftWithPics creates in draftDir are deleted;
                    // files elsewhere are left alone.
                    return picEntity.picFileInfo != null
                            && picEntity.picFileInfo.filePath.contains(AppConstants.draftDir + "/draft_")
                            && picEntity.picFileInfo.corpPath.contains(AppConstants.draftDir + "/draft_corp_");
                }).forEach(img -> {
                    // Each of the four files is checked and deleted on its own; a missing file is
                    // skipped and the log line appears only on a successful delete.
                    File file = new File(img.picFileInfo.filePath);
                    if (file.exists() && file.delete()) {
                        LogUtils.info("img", "删除file图片成功");
                    }
                    File file2 = new File(img.picFileInfo.corpPath);
                    if (file2.exists() && file2.delete()) {
                        LogUtils.info("img", "删除corp图片成功");
                    }
                    File file3 = new File(img.picFileInfo.thumbPath);
                    if (file3.exists() && file3.delete()) {
                        LogUtils.info("img", "删除thumb图片成功");
                    }
                    File file4 = new File(img.picFileInfo.fontPath);
                    if (file4.exists() && file4.delete()) {
                        LogUtils.info("img", "删除font图片成功");
                    }
                });
                // 删除草稿
                DatabaseManager.getInstance().getDaoSession().getDocumentDao().delete(draft);
                // fromCallable needs a non-null value to emit; both consumers ignore it.
                return 0;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(NotePublishPresenter::onDeleteFilesSuccess, NotePublishPresenter::onDeleteFilesError);
    }

    /**
     * 删除草稿
     */
    public void deleteDraft(final Document draft) {
        // Removes the local video files of a video draft, then its row. Picture files are not
        // touched here; deleteDraftWithFiles handles those.
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                NoteDocument note = GsonFactory.getSingletonGson().fromJson(draft.getDocument(), NoteDocument.class);
                // A draft that parses to null or is not a video skips straight to deleting the
                // row.
                if (note != null && note.draftIsVideo()) {
                    // Only a local video has files to remove: the LocalMedia path and the
                    // VideoInfo path.
                    if (note.photoInfo.video_info != null && note.photoInfo.video_info.isLocal()) {
                        File file = new File(note.photoInfo.video_info.localVideo.getPath());
                        if (file.exists()) {
                            // The result of delete is not checked, so a failed delete still goes
                            // on to remove the row.
                            file.delete();
                        }
                        File file2 = new File(note.photoInfo.video_info.path);
                        if (file2.exists()) {
                            file2.delete();
                        }
                    }
                }
                // 删除草稿
                DatabaseManager.getInstance().getDaoSession().getDocumentDao().delete(draft);
                return 0;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(NotePublishPresenter::onDeleteDraftSuccess, NotePublishPresenter::onDeleteDraftError);
    }

    private static void onDeleteFilesSuccess(Integer integer) throws Exception {
    }

    private static void onDeleteFilesError(Throwable throwable) throws Exception {

    }

    /**
     * 上传笔记上的照片信息
     *
     * @param photoInfo 笔记
     * @param picList   笔记上的照片列表
     */
    public void uploadPics(PhotoInfo photoInfo, ArrayList<PicEntity> picList) {
        // The response goes to picUploadSuccess through the inherited handler, and errors go to
        // errorSubject2; unlike uploadEntryPics, nothing is paired with it.
        repository.publishPhotoInfo(photoInfo, picList).subscribeOn(Schedulers.io())
                .subscribe(this::onPicUploadSuccess, this::onPicUploadError);
    }

    private static void onDeleteDraftSuccess(Integer integer) throws Exception {
    }

    private static void onDeleteDraftError(Throwable throwable) throws Exception {

    }

    /**
     * Builds a unique draft file name: the current millis, an underscore and the base name after
     * the last slash without its extension, then .gif when FileUtils2.isImage returns true and
     * .jpg otherwise. filePath must be non-null.
     */
    public String buildDraftFileName(String filePath) {
        String ext = ".jpg";
        String fileName = filePath;
        if (FileUtils2.isImage(filePath, JApplication.getInstance())) {
            ext = ".gif";
        }
        int lastSlash = fileName.lastIndexOf("/");
        int lastDot = fileName.lastIndexOf(".");

        // Example: /sdcard/a/b.png has lastSlash 9 and lastDot 11, so the name is <millis>_b plus
        // ext. A path with a dot but no slash, such as b.png, becomes just <millis> plus ext.
        if (lastDot > lastSlash) {
            if (lastSlash != -1) {
                fileName = System.currentTimeMillis() + "_" + fileName.substring(lastSlash + 1, lastDot) + ext;
            } else {
                fileName = System.currentTimeMillis() + ext;
            }
        } else {
            // With no dot after the last slash, everything after the slash is kept: /dir/photo
            // gives <millis>_photo plus ext.
            if (lastSlash != -1) {
                fileName = System.currentTimeMillis() + "_" + fileName.substring(lastSlash + 1) + ext;
            } else {
                fileName = System.currentTimeMillis() + ext;
            }
        }
        return fileName;
    }

    /**
     * The response goes to defaultNickSuccess through the inherited handler, and errors go to
     * defaultNickError.
     */
    public void fetchDefaultNick() {
        repository.getDefaultNick().subscribeOn(Schedulers.io())
                .subscribe(this::onDefaultNick, this::onDefaultNickError);
    }


    /**
     * 上传笔记对象
     *
     * @param picList 笔记上的照片列表
     */
    public void uploadNote(PhotoInfo photoInfo, int containMedia, EntryParams entryParams, ArrayList<PicEntity> picList) {
        // As in publishNote, only the first response is paired with the caller's PhotoInfo. A
        // failure goes to errorSubject2 and then photoInfoFailed, with the captured photoInfo.
        repository.publishNote(photoInfo, containMedia, entryParams, picList).subscribeOn(Schedulers.io())
                .zipWith(Observable.just(photoInfo), new BiFunction<ApiModel<String>, PhotoInfo,
                        Pair<ApiModel<String>, PhotoInfo>>() {
                    @Override
                    public Pair<ApiModel<String>, PhotoInfo> apply(ApiModel<String> apiModel, PhotoInfo photoInfo) throws Exception {
                        return new Pair<>(apiModel, photoInfo);
                    }
                })
                .subscribe(this::onNoteUploadSuccess, throwable -> onNoteUploadError(photoInfo, throwable));
    }

    /**
     * 上传图片
     *
     * @param picList     笔记上的照片列表
     */
    public void uploadEntryPics(EntryParams entryParams, ArrayList<PicEntity> picList) {
        // The request is sent for entryParams.photoInfo, but the response is paired with the whole
        // EntryParams so the subscriber knows which entry it belongs to.
        repository.publishPhotoInfo(entryParams.photoInfo, picList).subscribeOn(Schedulers.io())
                .zipWith(Observable.just(entryParams), new BiFunction<ApiModel<Badge>, EntryParams, Pair<ApiModel<Badge>, EntryParams>>() {
                    @Override
                    public Pair<ApiModel<Badge>, EntryParams> apply(ApiModel<Badge> apiModel, EntryParams entryParams) throws Exception {
                        return new Pair<>(apiModel, entryParams);
                    }
                })
                .subscribe(this::onEntrySuccess, this::onEntryError);
    }

    /**
     * 照片排序
     *
     * @param photoInfo     笔记信息
     * @param publishPics   重新排序的图片列表
     * @param originPicList 图片数据源
     */
    public void sortPublishPics(PhotoInfo photoInfo, ArrayList<PicEntity> publishPics, ArrayList<PicEntity> originPicList) {
        // android_pos is 1-based: a picture with android_pos 3 replaces originPicList index 2. A
        // value of 0 or less, or one past the list's end, leaves the list unchanged. If two
        // pictures share a position, the later one in publishPics wins. originPicList is changed
        // in place.
        for (int i = 0; i < publishPics.size(); i++) {
            for (int j = 0; j < originPicList.size(); j++) {
                if (publishPics.get(i).android_pos > 0) {
                    if (publishPics.get(i).android_pos - 1 == j) {
                        originPicList.set(j, publishPics.get(i));
                    }
                }
            }
        }
        // The reordered originPicList, not publishPics, is what gets uploaded.
        repository.publishPhotoInfo(photoInfo, originPicList).subscribeOn(Schedulers.io())
                .zipWith(Observable.just(photoInfo), new BiFunction<ApiModel<Badge>, PhotoInfo, Pair<ApiModel<Badge>, PhotoInfo>>() {
                    @Override
                    public Pair<ApiModel<Badge>, PhotoInfo> apply(ApiModel<Badge> apiModel, PhotoInfo photoInfo) throws Exception {
                        return new Pair<>(apiModel, photoInfo);
                    }
                })
                .subscribe(this::onPicSortSuccess, throwable -> onPicSortError(photoInfo, throwable));
    }

    /**
     * Like loadEntryParams, but it calls submitDesignerEvaluation and delivers to
     * entryStatusSuccess. zipWith keeps only the first response.
     */
    public void fetchEntryStatus(EntryParams entryParams) {
        repository.submitDesignerEvaluation(entryParams).subscribeOn(Schedulers.io())
                .zipWith(Observable.just(entryParams), new BiFunction<ApiModel<Object>, EntryParams,
                        Pair<ApiModel<Object>, EntryParams>>() {
                    @Override
                    public Pair<ApiModel<Object>, EntryParams> apply(ApiModel<Object> apiModel, EntryParams entryParams) throws Exception {
                        return new Pair<>(apiModel, entryParams);
                    }
                })
                .subscribe(this::onEntryStatusSuccess, this::onEntryStatusError);
    }

}
