/*
 * Builds the user's draft list by merging drafts fetched from the server with drafts kept in the
 * local database, and deletes drafts either locally or through a server request. loadDrafts zips
 * the remote list with a local query, turns the server rows into Document objects, sorts
 * everything newest first and pushes the list through draftsResult. deleteDraft picks a path by
 * the draft's type and reports success by emitting the list index on deletedIndexResult, so the
 * view can remove that row. Failures on every path go to errorSubject5 through the inherited
 * reportErrorTo. The subjects are PublishSubjects and do not replay, so a subscriber must be
 * attached before a load or delete starts.
 */
package com.lorroro.m.ui.viewModel;

import android.text.TextUtils;

import com.entity.ArticleAndBlankInfoList;
import com.entity.BannerArticle;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.DocumentDao;
import com.lorroro.m.ui.model.DraftModel;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class DraftViewModel extends ApiErrorHandler {

    /**
     * Emits the merged, sorted draft list once for each successful loadDrafts call.
     */
    public PublishSubject<List<Document>> draftsResult = PublishSubject.create();
    public PublishSubject<Throwable> errorSubject5 = PublishSubject.create();
    /**
     * Carries the index argument of deleteDraft back to the view; it is echoed as given, not read
     * from the draft.
     */
    public PublishSubject<Integer> deletedIndexResult = PublishSubject.create();
    private DraftModel draftModel = new DraftModel();
    private ArticleRepository articleBlankModel = new ArticleRepository();

    public DraftViewModel(PublishSubject<Throwable> errorSubject) {
        super(errorSubject);
    }


    /**
     * index is not used to find the draft; it only travels through the request so the success
     * handler can emit it.
     */
    public void deleteDraft(Document draft, int index) {
        // type 4 drafts live only in the local database
        if (draft.getType() == 4) {
            // Runs the database delete on an io worker and returns index, so onDraftDeleted can
            // forward the position without extra state; no observeOn follows, so that handler runs
            // on the worker thread.
            Observable.fromCallable(new Callable<Integer>() {
                @Override
                public Integer call() {
                    DatabaseManager.getInstance().getDaoSession().getDocumentDao().delete(draft);
                    return index;
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::onDraftDeleted, this::onDeleteError);
        } else {
            BannerArticle bannerArticle;
            String dataAid;
            // Type 2 drafts hold BannerArticle JSON (loadDrafts builds them from server rows of
            // type 1); every other non-4 type, including the type 3 drafts built from rows of type
            // 5, is parsed as BlankInfo.
            if (draft.getType() == 2) {
                bannerArticle = GsonFactory.getSingletonGson().fromJson(draft.getDocument(), BannerArticle.class);
                // Prefers article_id and falls back to aid when article_id is null or empty.
                String aid = TextUtils.isEmpty(bannerArticle.article_info.article_id) ? bannerArticle.article_info.aid : bannerArticle.article_info.article_id;
                articleBlankModel.publishArticle(aid)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                        (ApiModel api) -> onArticleDraftChecked(index, api), this::onArticleError);
            } else {
                BlankInfo blankInfo = GsonFactory.getSingletonGson().fromJson(draft.getDocument(), BlankInfo.class);
                // Prefers blank_id and falls back to bid when blank_id is null or empty.
                dataAid = TextUtils.isEmpty(blankInfo.blank_info.blank_id) ? blankInfo.blank_info.bid : blankInfo.blank_info.blank_id;
                articleBlankModel.loadRichEditorDetail(dataAid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                        (ApiModel api) -> onBlankDraftChecked(index, api), this::onBlankError);
            }
        }
    }

    private void onDraftDeleted(Integer index) throws Exception {
        deletedIndexResult.onNext(index);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject5);
    }

    /**
     * Only a response code of 1 emits the index; with any other code nothing is emitted and no
     * error is reported, so the row stays in the list.
     */
    private void onArticleDraftChecked(int index, ApiModel model) throws Exception {
        if (model.code == 1) {
            deletedIndexResult.onNext(index);
        }
    }

    private void onArticleError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject5);
    }

    /**
     * The index is emitted whatever code the response carries; only a thrown error goes to
     * onBlankError instead.
     */
    private void onBlankDraftChecked(int index, ApiModel model) throws Exception {
        deletedIndexResult.onNext(index);
    }

    private void onBlankError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject5);
    }


    public void loadDrafts() {
        // zip waits for one item from each source, so the list is published only after both the
        // server fetch and the local query finish; an error from either goes to onDraftsError and
        // no list is emitted, not even the local drafts.
        Observable.zip(
                draftModel.fetchDraftList().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.fromCallable(new Callable<List<Document>>() {
                    @Override
                    public List<Document> call() {
                        // Local drafts are those of type 4 belonging to the signed-in uid; the
                        // descending order from this query is replaced by the sort after the
                        // merge.
                        return DatabaseManager.getInstance().getDaoSession().queryBuilder(Document.class)
                                .where(DocumentDao.Properties.Uid.eq(HHZAccountKitKt.currentUserUid()),
                                        DocumentDao.Properties.Type.eq(4))
                                .orderDesc(DocumentDao.Properties.UpdateTime)
                                .build()
                                .list();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                new BiFunction<ApiModel<ArticleAndBlankInfoList>, List<Document>, List<Document>>() {
                    @Override
                    public List<Document> apply(ApiModel<ArticleAndBlankInfoList> apiModel,
                                                List<Document> putDrafts) {
                        // 服务器上的文章草稿
                        List<Document> drafts = new ArrayList<Document>();

                        // With any code other than 1, no remote rows are added and only the local
                        // drafts are published.
                        if (apiModel.getCode() == 1) {
                            Document draft;

                            // Rows whose type is neither 1 nor 5 are skipped.
                            for (DiscoveryInfo discoveryInfo : apiModel.data.rows) {
                                int type = discoveryInfo.type;
                                // 文章
                                if (1 == type) {
                                    String string = GsonFactory.getSingletonGson().toJson(discoveryInfo.article);
                                    // These Documents are built only for the list and are not
                                    // written to the database here; the server's edittime becomes
                                    // the update time used for sorting.
                                    draft = new Document(
                                            null,
                                            2,
                                            string,
                                            HHZAccountKitKt.currentUserUid(),
                                            Long.valueOf(discoveryInfo.article.article_info.edittime)
                                    );
                                    drafts.add(draft);
                                } else if (5 == type) {
                                    // blank
                                    String string = GsonFactory.getSingletonGson().toJson(discoveryInfo.blank);
                                    draft = new Document(
                                            null,
                                            3,
                                            string,
                                            HHZAccountKitKt.currentUserUid(),
                                            Long.valueOf(discoveryInfo.blank.blank_info.edittime)
                                    );
                                    drafts.add(draft);
                                }
                            }
                        }
                        drafts.addAll(putDrafts);
                        // newest first
                        Collections.sort(drafts, (draft, draft2) -> Long.compare(draft2.getUpdateTime(), draft.getUpdateTime()));
                        return drafts;
                    }
                }).subscribe(
                this::onDraftsLoaded, this::onDraftsError);
    }

    private void onDraftsLoaded(List<Document> drafts) throws Exception {
        draftsResult.onNext(drafts);
    }

    private void onDraftsError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject5);
    }
}
