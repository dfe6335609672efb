/*
 * Sends social actions to the server, such as likes, collections, comment likes, topic and
 * ideabook requests and goods favorites, and routes each response to a subject the view listens
 * to. Every public action zips one model request with Observable.just or Flowable.just of a key,
 * so the response comes back as a Pair of the ApiModel and the id or list position the caller
 * used. Success Pairs go through the inherited handlePairResult into the subject the handler
 * names, and errors go through the inherited reportError. Several actions share a subject, so
 * subscribers must tell results apart by the key and by which call they made, not by the subject
 * alone.
 */
package com.lorroro.m.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.entity.FromAnalysisInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.BehaviorModel2;
import com.lorroro.m.ui.model.QuestionModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SocialActionViewModel extends ApiErrorHandler {
    /**
     * Action codes passed to the model as strings. Several names share a value, for example
     * CODE_8A, CODE_8B and CODE_8C are all "8", so a comparison by value cannot tell them apart;
     * in this class only CODE_1A, CODE_6 and CODE_9 are passed to requests.
     */
    public static final String CODE_1A = "1";
    public static final String CODE_2A = "2";
    public static final String CODE_3A = "3";
    public static final String CODE_4A = "4";
    public static final String CODE_5A = "5";
    public static final String CODE_7 = "7";

    public static final String CODE_8A = "8";
    public static final String CODE_9 = "9";

    public static final String CODE_8B = "8";
    public static final String CODE_3B = "3";

    public static final String CODE_4B = "4";
    public static final String CODE_5B = "5";
    public static final String CODE_6 = "6";

    public static final String CODE_8C = "8";
    public static final String CODE_100 = "100";

    public static final String CODE_13 = "13";
    public static final String CODE_14 = "14";
    public static final String CODE_18 = "18";
    public static final String CODE_17 = "17";

    public static final String CODE_1B = "1";
    public static final String CODE_11 = "11";

    public static final String CODE_2B = "2";
    public static final String CODE_12 = "12";

    public static final String CODE_15 = "15";


    /**
     * Each result subject carries a Pair of the server response and the key the caller supplied;
     * the type of that key (String, Integer or IdTypePair) is fixed per subject.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> commentResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> commentLikeResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> collectResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> likeResult = PublishSubject.create();
    /**
     * objectLikeResult receives both collectPhotoAt and collectPhoto results, keyed by position
     * text and by photo id respectively.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> objectLikeResult = PublishSubject.create();
    /**
     * photoLikeResult receives position-keyed results from likePhotoAt and id-keyed results from
     * likePhoto, so a subscriber must know which call it made to read the key correctly.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> photoLikeResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> goodsResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> objectInfoResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> goodsCollectResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> answerResult = PublishSubject.create();


    public PublishSubject<Pair<ApiModel<Object>, Integer>> indexResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> keywordResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> goodsCancelResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> idsResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, IdTypePair>> targetResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, IdTypePair>> targetResultAlt = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> favoriteResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> extraResult = PublishSubject.create();

    /**
     * interactionModel serves every action except likeAnswer, which goes through answerModel.
     */
    private BehaviorModel2 interactionModel = new BehaviorModel2();
    private QuestionModel answerModel = new QuestionModel();


    public SocialActionViewModel(PublishSubject<Throwable> errorSubject) {
        super(errorSubject);
    }


    /**
     * Sends CODE_1A as the behavior code and pairs the response with the position as text, for
     * example position 3 becomes the key "3". Observable.just emits once, so zip emits at most one
     * Pair even if the request emits more.
     */
    public void likePhotoAt(String photoId, int position, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.reportBehavior(CODE_1A, photoId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(String.valueOf(position)), Pair::new
        ).subscribe(this::onLikePhotoAtSuccess, this::onLikePhotoAtError);
    }

    /**
     * No observeOn is applied, so this and every other result handler run on the thread that
     * delivers the response; nothing here moves the result to the main thread.
     */
    private void onLikePhotoAtSuccess(Pair pair) throws Exception {
        handlePairResult(pair, photoLikeResult);
    }

    private void onLikePhotoAtError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * Same request as likePhotoAt, but the key is the photo id, so the view finds the item by id
     * rather than by position.
     */
    public void likePhoto(String photoId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.reportBehavior(CODE_1A, photoId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(photoId), Pair::new
        ).subscribe(this::onLikePhotoSuccess, this::onLikePhotoError);
    }

    private void onLikePhotoSuccess(Pair pair) throws Exception {
        handlePairResult(pair, photoLikeResult);
    }

    private void onLikePhotoError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * Calls shareBehavior with CODE_1A and routes to objectLikeResult rather than photoLikeResult;
     * the key is the position as text.
     */
    public void collectPhotoAt(String photoId, int position, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.shareBehavior(CODE_1A, photoId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(String.valueOf(position)), Pair::new
        ).subscribe(this::onCollectPhotoAtSuccess, this::onCollectPhotoAtError);
    }

    private void onCollectPhotoAtSuccess(Pair pair) throws Exception {
        handlePairResult(pair, objectLikeResult);
    }

    private void onCollectPhotoAtError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    public void collectPhoto(String photoId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.shareBehavior(CODE_1A, photoId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(photoId), Pair::new
        ).subscribe(this::onCollectPhotoSuccess, this::onCollectPhotoError);
    }

    private void onCollectPhotoSuccess(Pair pair) throws Exception {
        handlePairResult(pair, objectLikeResult);
    }

    private void onCollectPhotoError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * Sends qid with a fixed status of 0, yet keys the result on answerId, so answerResult
     * subscribers match by answer, not by question.
     */
    public void likeAnswer(String answerId, String qid) {
        Observable.zip(
                answerModel.updateQuestionStatus(qid, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(answerId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onLikeAnswerSuccess, this::onLikeAnswerError);
    }

    private void onLikeAnswerSuccess(Pair pair) throws Exception {
        handlePairResult(pair, answerResult);
    }

    private void onLikeAnswerError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * Unlike results, whether keyed by position or by id, go to commentLikeResult, while like
     * results go to commentResult, so the subject tells the direction of the change.
     */
    public void unlikeCommentAt(String objTyp, String targetId, String commentId, int position, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.unlikeComment(objTyp, targetId, commentId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(String.valueOf(position)), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onUnlikeCommentAtSuccess, this::onUnlikeCommentAtError);
    }

    private void onUnlikeCommentAtSuccess(Pair pair) throws Exception {
        handlePairResult(pair, commentLikeResult);
    }

    private void onUnlikeCommentAtError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * The key is commentId unless it is null or empty, in which case targetId is used; for example
     * commentId null with targetId "t7" gives the key "t7".
     */
    public void unlikeComment(String objTyp, String targetId, String commentId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.unlikeComment(objTyp, targetId, commentId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(TextUtils.isEmpty(commentId) ? targetId : commentId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onUnlikeCommentSuccess, this::onUnlikeCommentError);
    }

    private void onUnlikeCommentSuccess(Pair pair) throws Exception {
        handlePairResult(pair, commentLikeResult);
    }

    private void onUnlikeCommentError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    public void likeCommentAt(String objTyp, String targetId, String commentId, int position, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.likeComment(objTyp, targetId, commentId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(String.valueOf(position)), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onLikeCommentAtSuccess, this::onLikeCommentAtError);
    }

    private void onLikeCommentAtSuccess(Pair pair) throws Exception {
        handlePairResult(pair, commentResult);
    }

    private void onLikeCommentAtError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * Uses the same key choice as unlikeComment, so a like and a withdrawal of the same comment
     * carry the same key on their two subjects.
     */
    public void likeComment(String objTyp, String targetId, String commentId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.likeComment(objTyp, targetId, commentId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(TextUtils.isEmpty(commentId) ? targetId : commentId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onLikeCommentSuccess, this::onLikeCommentError);
    }

    private void onLikeCommentSuccess(Pair pair) throws Exception {
        handlePairResult(pair, commentResult);
    }

    private void onLikeCommentError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * Any islike value other than 1, including 0, sends a like.
     */
    public void setCommentLike(int islike, String objType, String targetId, String commentId, FromAnalysisInfo fromAnalysisInfo) {
        // 1 means the comment is already liked, so the like is withdrawn
        if (islike == 1) {
            unlikeComment(objType, targetId, commentId, fromAnalysisInfo);
        } else {
            likeComment(objType, targetId, commentId, fromAnalysisInfo);
        }
    }


    /**
     * objType is passed through as the behavior code, whereas likePhoto fixes CODE_1A; the result
     * is keyed on targetId and goes to likeResult.
     */
    public void likeObject(String objType, String targetId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.reportBehavior(objType, targetId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(targetId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onLikeObjectSuccess, this::onLikeObjectError);
    }

    private void onLikeObjectSuccess(Pair pair) throws Exception {
        handlePairResult(pair, likeResult);
    }

    private void onLikeObjectError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * Reuses the comment-like request with CODE_9 as the object type and an empty comment id, but
     * routes the response to favoriteResult keyed by targetId. The request has no subscribeOn of
     * its own; the outer subscribeOn(io) makes the whole zip, this request included, subscribe on
     * an io worker.
     */
    public void likeItem(String targetId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.likeComment(CODE_9, targetId, "", fromAnalysisInfo),
                Observable.just(targetId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onLikeItemSuccess, this::onLikeItemError);
    }

    private void onLikeItemSuccess(Pair pair) throws Exception {
        handlePairResult(pair, favoriteResult);
    }

    private void onLikeItemError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * uids travels as one string and comes back unchanged as the key on idsResult, so the view
     * must match the whole string it sent.
     */
    public void removeItems(String uids) {
        Observable.zip(
                interactionModel.deleteObjects(uids).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(uids), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onRemoveItemsSuccess, this::onRemoveItemsError);
    }

    private void onRemoveItemsSuccess(Pair pair) throws Exception {
        handlePairResult(pair, idsResult);
    }

    private void onRemoveItemsError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * type is the behavior code handed to shareBehavior; results go to collectResult keyed by
     * targetId.
     */
    public void collectObject(String type, String targetId, FromAnalysisInfo fromAnalysisInfo) {
        Observable.zip(
                interactionModel.shareBehavior(type, targetId, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(targetId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onCollectObjectSuccess, this::onCollectObjectError);
    }

    private void onCollectObjectSuccess(Pair pair) throws Exception {
        handlePairResult(pair, collectResult);
    }

    private void onCollectObjectError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * Sends fids as a single target with CODE_6 and a fresh FromAnalysisInfo, so the outcome
     * arrives on likeResult keyed by the whole fids string.
     */
    public void likeAll(String fids) {
        likeObject(CODE_6, fids, new FromAnalysisInfo());
    }


    /**
     * Calls the model's likeObject and routes the response to objectInfoResult keyed by target_id.
     */
    public void loadObjectInfo(String target_id) {
        Observable.zip(
                interactionModel.likeObject(target_id).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(target_id), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onLoadObjectInfoSuccess, this::onLoadObjectInfoError);
    }

    private void onLoadObjectInfoSuccess(Pair pair) throws Exception {
        handlePairResult(pair, objectInfoResult);
    }

    private void onLoadObjectInfoError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * searchInTopic and addToIdeabook both publish to keywordResult; here the key is topicId, and
     * keyword is sent only with the request.
     */
    public void searchInTopic(String topicId, String keyword) {
        Observable.zip(
                interactionModel.followTopic(topicId, keyword).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(topicId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onSearchInTopicSuccess, this::onSearchInTopicError);
    }

    private void onSearchInTopicSuccess(Pair pair) throws Exception {
        handlePairResult(pair, keywordResult);
    }

    private void onSearchInTopicError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * clearTopicSearch and removeFromIdeabook both publish to goodsCancelResult, keyed by topicId
     * and ideabookId respectively.
     */
    public void clearTopicSearch(String topicId, String keyword) {
        Observable.zip(
                interactionModel.unfollowTopic(topicId, keyword).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(topicId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onClearTopicSearchSuccess, this::onClearTopicSearchError);
    }

    private void onClearTopicSearchSuccess(Pair pair) throws Exception {
        handlePairResult(pair, goodsCancelResult);
    }

    private void onClearTopicSearchError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    public void removeFromIdeabook(String ideabookId) {
        Observable.zip(
                interactionModel.unfollowInspiration(ideabookId).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(ideabookId), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onRemoveFromIdeabookSuccess, this::onRemoveFromIdeabookError);
    }

    private void onRemoveFromIdeabookSuccess(Pair pair) throws Exception {
        handlePairResult(pair, goodsCancelResult);
    }

    private void onRemoveFromIdeabookError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * The key is target; title goes only into the request.
     */
    public void addToIdeabook(String target, String title) {
        Observable.zip(
                interactionModel.followInspiration(target, title).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(target), Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onAddToIdeabookSuccess, this::onAddToIdeabookError);
    }

    private void onAddToIdeabookSuccess(Pair pair) throws Exception {
        handlePairResult(pair, keywordResult);
    }

    private void onAddToIdeabookError(Throwable throwable) throws Exception {
        reportError(throwable);
    }


    /**
     * Counterpart of likeAll: CODE_6 with fids as one target, and the result arrives on
     * collectResult keyed by fids.
     */
    public void collectAll(String fids) {
        collectObject(CODE_6, fids, new FromAnalysisInfo());
    }

    /**
     * Zips Flowables instead of Observables; the key is type and positionType goes only into the
     * request. Results of this call go to goodsCollectResult, while favoriteGoods results go to
     * goodsResult.
     */
    public void unfavoriteGoods(String type, int positionType, FromAnalysisInfo fromAnalysisInfo) {
        Flowable.zip(
                interactionModel.unCollectGoods(type, positionType, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Flowable.just(type),
                Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onUnfavoriteGoodsSuccess, this::onUnfavoriteGoodsError);
    }

    private void onUnfavoriteGoodsSuccess(Pair pair) throws Exception {
        handlePairResult(pair, goodsCollectResult);
    }

    private void onUnfavoriteGoodsError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    public void favoriteGoods(String type, int positionType, FromAnalysisInfo fromAnalysisInfo) {
        Flowable.zip(
                interactionModel.collectGoods(type, positionType, fromAnalysisInfo).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Flowable.just(type),
                Pair::new
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onFavoriteGoodsSuccess, this::onFavoriteGoodsError);
    }

    private void onFavoriteGoodsSuccess(Pair pair) throws Exception {
        handlePairResult(pair, goodsResult);
    }

    private void onFavoriteGoodsError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * Bundles an id with its type as one key; it is the key type of targetResult and
     * targetResultAlt.
     */
    public static class IdTypePair {
        public String id;

        public String type;

        public IdTypePair(String id, String type) {
            this.type = type;
            this.id = id;
        }
    }
}
