/*
 * Adds, deletes, pins and unpins comments through AddAndDeleteCommentModel on RxJava 2. Each call
 * zips the server reply with a value the caller already holds, the sent comment or the comment id,
 * into a Pair, so the subscriber of the matching subject knows which comment the reply is about.
 * Replies go through the base class's Pair overload, which forwards them only on code 1; failures
 * go only to the shared error stream, throttled to one a second, and no per-call subject hears of
 * them.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.PostResultWithId;
import com.lorroro.m.ui.model.AddAndDeleteCommentModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class AddAndDeleteCommentViewModel extends BaseViewModel {
    private AddAndDeleteCommentModel addAndDeleteCommentModel;
    public PublishSubject<Pair<ApiModel<PostResultWithId>, CommentInfo>> addCommentObs;
    public PublishSubject<Pair<ApiModel<String>, String>> delCommentObs;
    public PublishSubject<Pair<ApiModel<String>, String>> topCommentObs;
    public PublishSubject<Pair<ApiModel<String>, String>> delTopCommentObs;

    public AddAndDeleteCommentViewModel(PublishSubject<Throwable> onError) {
        super(onError);
        addAndDeleteCommentModel = new AddAndDeleteCommentModel();
        addCommentObs = PublishSubject.create();
        delCommentObs = PublishSubject.create();
        topCommentObs = PublishSubject.create();
        delTopCommentObs = PublishSubject.create();
    }

    public void addComment(String obj_type, String parent_id, String obj_id, String content, FromAnalysisInfo fromAnalysisInfo, CommentInfo sendSuccessComment) {
        // sendSuccessComment and its comment must be non-null here, since the mention list is read
        // before any request is built.
        Observable<ApiModel<PostResultWithId>> addComment = addAndDeleteCommentModel.addComment(obj_type, parent_id, obj_id, content, fromAnalysisInfo, sendSuccessComment.comment.mention_list_json).subscribeOn(Schedulers.io());
        // Observable.just emits its one value at once, so zip emits a single pair as soon as the
        // reply arrives.
        Observable.zip(addComment, Observable.just(sendSuccessComment), Pair::new)
                .subscribe(data -> {
                    analysisData(data, addCommentObs);
                }, e -> {
                    // A failed request emits nothing on addCommentObs; the screen sees it only
                    // through the shared error stream.
                    handleError(e);
                });

    }

    public void delComment(String photoId, String comment_id) {
        Observable<ApiModel<String>> delComment = addAndDeleteCommentModel.delComment(photoId, comment_id).subscribeOn(Schedulers.io());
        Observable.zip(delComment, Observable.just(comment_id), Pair::new)
                .subscribe(data -> {
                    analysisData(data, delCommentObs);
                }, e -> {
                    handleError(e);
                });
    }

    public void topComment(String photoId, String comment_id) {
        Observable<ApiModel<String>> delComment = addAndDeleteCommentModel.topComment(photoId, comment_id).subscribeOn(Schedulers.io());
        Observable.zip(delComment, Observable.just(comment_id), Pair::new)
                .subscribe(data -> {
                    analysisData(data, topCommentObs);
                }, e -> {
                    handleError(e);
                });
    }

    public void delTopComment(String photoId, String comment_id) {
        Observable<ApiModel<String>> delComment = addAndDeleteCommentModel.delTopComment(photoId, comment_id).subscribeOn(Schedulers.io());
        Observable.zip(delComment, Observable.just(comment_id), Pair::new)
                .subscribe(data -> {
                    analysisData(data, delTopCommentObs);
                }, e -> {
                    handleError(e);
                });
    }
}
