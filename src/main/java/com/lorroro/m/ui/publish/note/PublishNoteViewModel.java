/*
 * Drives note publishing and local draft storage for the publish screen, and reports every outcome
 * through public PublishSubjects that the view subscribes to. Each network method subscribes to a
 * PublishNoteModel request on the io scheduler and sends the reply through analysisData to a
 * result subject, or a failure through handleError to an error subject. Publish and pre-check
 * replies are zipped with the submitted PhotoInfo, so listeners get the request data back with the
 * reply. Draft methods copy local media into Constant.DRAFT_FILE_PATH, store a Gson-serialized
 * NoteDocument as a Document row, and emit that Document. The delete methods remove the copied
 * files and the row. No observeOn is applied here, so subjects receive items on io threads, and
 * items sent before a view subscribes are lost.
 */
package com.lorroro.m.ui.publish.note;

import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.entity.UploadVideoStatus;
import com.lorroro.m.entity.VideoInfo;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.DocumentDao;
import com.lorroro.m.sqLite.entity.NoteDocument;
import com.lorroro.m.ui.viewModel.BaseViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.utils.LocalMediaHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PublishNoteViewModel extends BaseViewModel {
    private PublishNoteModel publishNoteModel;

    /**
     * Receives the pre-check reply paired with the PhotoInfo that was checked.
     */
    public PublishSubject<Pair<ApiModel<String>, PhotoInfo>> publishNoteCheckObs = PublishSubject.create();
    /**
     * Receives the PhotoInfo whose publish or pre-check request failed, always after the error has
     * gone to publishNoteExcObs.
     */
    public PublishSubject<PhotoInfo> publishNoteInfoExcObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<PhotoInfo>, PhotoInfo>> publishNoteObs = PublishSubject.create();
    public PublishSubject<ApiModel<PhotoInfo>> editNoteObs = PublishSubject.create();
    /**
     * Shared by publishNote, publishCheck and editNote failures, so one listener sees errors from
     * all three.
     */
    public PublishSubject<Throwable> publishNoteExcObs = PublishSubject.create();
    /**
     * Receives image drafts after saving or updating; video drafts go to
     * saveAndUpdateVideoDraftObs instead.
     */
    public PublishSubject<Document> saveAndUpdateDraftObs = PublishSubject.create();
    /**
     * Receives failures from all four save and update methods; the delete methods report none.
     */
    public PublishSubject<Throwable> saveDraftFailedObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<PhotoInfo>, PhotoInfo>> publishVideoObs = PublishSubject.create();
    public PublishSubject<PhotoInfo> publishVideoInfoExcObs = PublishSubject.create();
    public PublishSubject<Throwable> publishVideoExcObs = PublishSubject.create();
    public PublishSubject<ApiModel<UploadVideoStatus>> checkCompleteObs = PublishSubject.create();
    public PublishSubject<Throwable> checkCompleteErrorObs = PublishSubject.create();
    public PublishSubject<Document> saveAndUpdateVideoDraftObs = PublishSubject.create();

    public PublishNoteViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        publishNoteModel = new PublishNoteModel();
    }

    public void publishNote(PhotoInfo info, ArrayList<PicEntity> photoInfos) {
        Observable<ApiModel<PhotoInfo>> publishPhoto =
                publishNoteModel.publishNote(info, photoInfos).subscribeOn(Schedulers.io());
        // Observable.just(info) emits one item, so the zip emits at most one pair, with the reply
        // first and info second; a failed request errors the zip and runs the error handler
        // instead.
        Observable.zip(publishPhoto, Observable.just(info), Pair::new).subscribe(
                data -> analysisData(data, publishNoteObs),
                throwable -> {
                    // The error is reported first and the PhotoInfo after it, so a listener on the
                    // info subject can rely on the error already having been handled.
                    handleError(throwable, publishNoteExcObs);
                    publishNoteInfoExcObs.onNext(info);
                });
    }

    public void publishVideo(PhotoInfo info, String videoKey) {
        // Defaults to a first publish, so the request sends null as draft_type.
        publishVideo(info, videoKey, false);
    }

    public void publishVideo(PhotoInfo info, String videoKey, boolean reEdit) {
        Observable<ApiModel<PhotoInfo>> publishPhoto =
                publishNoteModel.publishVideo(info, TextUtils.isEmpty(videoKey) ? null : videoKey, reEdit)
                        .subscribeOn(Schedulers.io());
        Observable.zip(publishPhoto, Observable.just(info), Pair::new).subscribe(
                data -> analysisData(data, publishVideoObs),
                throwable -> {
                    handleError(throwable, publishVideoExcObs);
                    publishVideoInfoExcObs.onNext(info);
                });
    }

    public void checkComplete(String video_key) {
        // Not zipped, so the status reply arrives alone; errors go to their own subject.
        publishNoteModel.checkComplete(video_key).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, checkCompleteObs), throwable -> handleError(throwable, checkCompleteErrorObs));
    }

    public void editNote(PhotoInfo info, ArrayList<PicEntity> picEntityArrayList) {
        // On failure no PhotoInfo is emitted; only the error reaches publishNoteExcObs.
        publishNoteModel.editNote(info, picEntityArrayList).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, editNoteObs),
                        throwable -> handleError(throwable, publishNoteExcObs));
    }

    public void publishCheck(PhotoInfo photoInfo) {
        Observable<ApiModel<String>> publishPhoto =
                publishNoteModel.publishCheck(photoInfo).subscribeOn(Schedulers.io());
        Observable.zip(publishPhoto, Observable.just(photoInfo), Pair::new).subscribe(
                data -> analysisData(data, publishNoteCheckObs),
                throwable -> {
                    handleError(throwable, publishNoteExcObs);
                    publishNoteInfoExcObs.onNext(photoInfo);
                });
    }

    public void saveDraft(PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos) {
        // fromCallable runs the body only when subscribed, so every file copy and the insert
        // happen on the io thread.
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                // Only pictures with an empty pic_id are copied; the others keep their paths
                // unchanged.
                Stream.of(uploadNotePicInfos).filter(picEntity -> TextUtils.isEmpty(picEntity.pic_id)).forEach(picEntity -> {
                    // Millisecond time plus a random UUID keeps two copies made in the same
                    // millisecond from sharing a name; deleteDraft later finds the copies by the
                    // "/draft_" and "/draft_corp_" prefixes.
                    File file = FileUtils.copy(picEntity.picFileInfo.filePath, Constant.DRAFT_FILE_PATH + "/draft_" + System.currentTimeMillis() + "_" + UUID.randomUUID());
                    // When a copy returns null the entity keeps its source path. The caller's
                    // PicEntity objects are changed in place, so the caller sees the new paths
                    // too.
                    if (file != null) {
                        picEntity.picFileInfo.filePath = file.getPath();
                    }
                    File bigFile = FileUtils.copy(picEntity.picFileInfo.corpPath, Constant.DRAFT_FILE_PATH + "/draft_corp_" + System.currentTimeMillis() + "_" + UUID.randomUUID());
                    if (bigFile != null) {
                        picEntity.picFileInfo.corpPath = bigFile.getPath();
                    }
                });
                DocumentDao docuDao =
                        DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // A plain Gson is used here, not the @Expose-only one, so every serializable field
                // of the note and its pictures is stored.
                NoteDocument noteDocument = new NoteDocument(photoInfo, uploadNotePicInfos);
                Gson gson = new Gson();
                String noteInfoStr = gson.toJson(noteDocument);
                // A null id lets the database assign the key on insert. The update time is in
                // whole seconds, for example 12,345,678 ms becomes 12,345.
                Document document = new Document(null,
                        4,
                        noteInfoStr,
                        JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),
                        System.currentTimeMillis() / 1000l);
                docuDao.insert(document);
                return document;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(document->{
                    // Emitted after the insert, so the Document already carries its assigned key.
                    saveAndUpdateDraftObs.onNext(document);
                },throwable -> {
                    saveDraftFailedObs.onNext(throwable);
                });
    }

    public void saveDraft(PhotoInfo photoInfo, LocalMediaHelper.MediaData localVideoInfo) {
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                if (localVideoInfo != null && localVideoInfo.isVideo() && !TextUtils.isEmpty(localVideoInfo.getPath())) {
                    // The video copy has no UUID in its name; deleteVideoDraft deletes it only if
                    // its path contains the "/draft_video_" prefix.
                    File file = FileUtils.copy(localVideoInfo.getPath(), Constant.DRAFT_FILE_PATH + "/draft_video_" + System.currentTimeMillis());
                    // video_info is set only when the copy succeeds, and it points at the copy;
                    // otherwise the draft is saved without it.
                    if (file != null) {
                        // The copy's path is stored on the media's video object, and the media is
                        // attached to photoInfo, which changes the caller's PhotoInfo.
                        localVideoInfo.getVideo().setVideoPath(file.getPath());
                        VideoInfo videoInfo=new VideoInfo();
                        videoInfo.localVideo=localVideoInfo;
                        photoInfo.video_info =videoInfo;
                    }

                }
                DocumentDao docuDao =
                        DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // Built from photoInfo alone, so no picture list is stored for a video draft.
                NoteDocument noteDocument = new NoteDocument(photoInfo);
                Gson gson = new Gson();
                String noteInfoStr = gson.toJson(noteDocument);
                Document document = new Document(null,
                        4,
                        noteInfoStr,
                        JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),
                        System.currentTimeMillis() / 1000l);
                docuDao.insert(document);
                return document;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(document->{
                    saveAndUpdateVideoDraftObs.onNext(document);
                },throwable -> {
                    saveDraftFailedObs.onNext(throwable);
                });

    }

    /**
     * No files are copied here; picture paths are serialized as given, and the existing row is
     * overwritten in place with the caller's Document, keeping its key.
     */
    public void updateDraft(Document document, PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos) {
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                DocumentDao docuDao =
                        DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                NoteDocument noteDocument = new NoteDocument(photoInfo, uploadNotePicInfos);
                Gson gson = new Gson();
                String noteInfoStr = gson.toJson(noteDocument);
                document.setDocument(noteInfoStr);
                document.setUpdateTime(System.currentTimeMillis() / 1000l);
                docuDao.update(document);
                return document;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(doc->{
                    saveAndUpdateDraftObs.onNext(doc);
                },throwable -> {
                    saveDraftFailedObs.onNext(throwable);
                });

    }

    public void updateDraft(Document document, PhotoInfo photoInfo, LocalMediaHelper.MediaData localVideoInfo) {
        Observable.fromCallable(new Callable<Document>() {
            @Override
            public Document call() {
                DocumentDao docuDao =
                        DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // Unlike saveDraft, nothing is copied or checked: any non-null media replaces
                // video_info, while null leaves the current video_info as it is.
                if (localVideoInfo != null ) {
                        VideoInfo videoInfo=new VideoInfo();
                        videoInfo.localVideo=localVideoInfo;
                        photoInfo.video_info =videoInfo;
                }
                Gson gson = new Gson();
                NoteDocument noteDocument = new NoteDocument(photoInfo);
                String noteInfoStr = gson.toJson(noteDocument);
                document.setDocument(noteInfoStr);
                document.setUpdateTime(System.currentTimeMillis() / 1000l);
                docuDao.update(document);
                return document;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(doc->{
                    // Updated video drafts go to the same subject as newly saved ones.
                    saveAndUpdateVideoDraftObs.onNext(doc);
                },throwable -> {
                    saveDraftFailedObs.onNext(throwable);
                });

    }

    public void deleteDraft(Document document) {
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                Gson gson = new Gson();
                // The stored JSON is parsed back so the copied picture files can be found from
                // their saved paths.
                NoteDocument noteDocument = gson.fromJson(document.getDocument(), NoteDocument.class);
                // A picture's files are deleted only when both stored paths contain the
                // draft-folder prefixes used by saveDraft.
                Stream.of(noteDocument.uploadNotePicInfos)
                        .filter(picEntity ->
                                (picEntity.picFileInfo != null)&&
                                        picEntity.picFileInfo.filePath.contains(Constant.DRAFT_FILE_PATH+"/draft_")&&
                                        picEntity.picFileInfo.corpPath.contains(Constant.DRAFT_FILE_PATH+"/draft_corp_")
                        )
                        .forEach(picEntity -> {
                            File file=new File(picEntity.picFileInfo.filePath);
                            if(file!=null){
                                file.delete();
                            }
                            file=new File(picEntity.picFileInfo.corpPath);
                            if(file!=null){
                                file.delete();
                            }
                        });


                DocumentDao docuDao =
                        DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // The row is deleted after the files. Failures are dropped by the empty error
                // consumer and reach no subject.
                docuDao.delete(document);
                return 0;
            }
        })
                .subscribeOn(Schedulers.io()) .subscribe(result->{
                },throwable -> {
                });
    }

    public void deleteVideoDraft(Document document) {
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                Gson gson = new Gson();
                // Gson returns null for a null or empty string, which the null check below covers
                // before any field is read.
                NoteDocument noteDocument = gson.fromJson(document.getDocument(), NoteDocument.class);
                // A file is deleted only for a video draft whose local video is the draft's copy,
                // so a video outside the draft folder is left alone. The row is deleted in every case.
                if(noteDocument!=null&&noteDocument.draftIsVideo()&&
                        noteDocument.photoInfo.video_info!=null&&
                        noteDocument.photoInfo.video_info.isLocal()&&
                        noteDocument.photoInfo.video_info.localVideo.getPath().contains(Constant.DRAFT_FILE_PATH+"/draft_video_")){
                    File file=new File(noteDocument.photoInfo.video_info.localVideo.getPath());
                    if(file!=null){
                        file.delete();
                    }
                }
                DocumentDao docuDao =
                        DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                // The row is deleted whether or not a video file was found, and errors here are
                // dropped silently as in deleteDraft.
                docuDao.delete(document);
                return 0;
            }
        })
                .subscribeOn(Schedulers.io()) .subscribe(result->{
                },throwable -> {
                });
    }
}
