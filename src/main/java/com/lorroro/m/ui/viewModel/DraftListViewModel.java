/*
 * Builds the current user's draft list by merging drafts stored on the server with drafts saved in
 * the local greenDAO Document table, and deletes one draft from wherever it lives. Server drafts
 * are wrapped in Document objects carrying a type (2 for article, 3 for blank) so both sources
 * share one list type. deleteDraft later dispatches on that type, where 4 means a local draft.
 * Unlike the other view models it uses RxJava 1 (rx.*) types. Results go to getDraftListObs and
 * deleteDraftObs, and failures go through handleError to excObs.
 */
package com.lorroro.m.ui.viewModel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ArticleAndBlankInfoList;
import com.lorroro.m.entity.BannerArticle;
import com.lorroro.m.entity.BlankInfo;
import com.lorroro.m.entity.DiscoveryInfo;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.sqLite.entity.DocumentDao;
import com.lorroro.m.ui.model.DraftListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.query.Query;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DraftListViewModel extends BaseViewModel {

    private DraftListModel draftListModel = new DraftListModel();
    private DeleteModel deleteModel = new DeleteModel();
    public PublishSubject<List<Document>> getDraftListObs = PublishSubject.create();
    public PublishSubject<Throwable> excObs = PublishSubject.create();
    public PublishSubject<Integer> deleteDraftObs = PublishSubject.create();

    public DraftListViewModel(PublishSubject<Throwable> showErrorObs){
        super(showErrorObs);
    }

    public void getDraftList(){
        Observable<ApiModel<ArticleAndBlankInfoList>> getArticleDraft = draftListModel.getDraftList().subscribeOn(Schedulers.io());
        // Local drafts are rows of type 4 owned by the current user's uid; the query runs on the
        // io thread because it reads the database.
        Observable<List<Document>> getNativeDraft = Observable.fromCallable(new Callable<List<Document>>() {
            @Override
            public List<Document> call() {
                Query query = DatabaseManager.getInstance().getDaoSession().queryBuilder(Document.class)
                        .where(DocumentDao.Properties.Uid.eq(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid()),
                                DocumentDao.Properties.Type.eq(4)).orderDesc(DocumentDao.Properties.UpdateTime).build();
                return query.list();
            }
        }).subscribeOn(Schedulers.io());
        // zip waits for both the server response and the local query; an exception in either one,
        // including a failed server call, drops the whole list and goes to excObs.
        Observable.zip(getArticleDraft, getNativeDraft, new Func2<ApiModel<ArticleAndBlankInfoList>, List<Document>, List<Document>>() {
            @Override
            public List<Document> call(ApiModel<ArticleAndBlankInfoList> articleAndBlankInfoListApiModel, List<Document> nativeDrafts) {
                List<Document> docs = new ArrayList<Document>();
                // When the server code is not 1, its drafts are dropped without an error and only
                // local drafts are listed. Row type 1 becomes an article Document (type 2) and row
                // type 5 a blank Document (type 3); other row types are skipped. These Documents
                // have a null id and are not written to the database.
                if(articleAndBlankInfoListApiModel.getCode() == 1){
                    for(DiscoveryInfo articleAndBlank : articleAndBlankInfoListApiModel.data.rows){
                        if(1 == articleAndBlank.type){
                            Gson gson = new Gson();
                            String articleInfoStr = gson.toJson(articleAndBlank.article);
                            // edittime is parsed with Long.valueOf to become the update time; a
                            // non-numeric value throws NumberFormatException, which ends in excObs
                            // and loses the whole list.
                            Document articleDocument = new Document(null, 2, articleInfoStr, JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),Long.valueOf(articleAndBlank.article.article_info.edittime));
                            docs.add(articleDocument);
                        } else if(5 == articleAndBlank.type){
                            Gson gson = new Gson();
                            String blankInfoStr = gson.toJson(articleAndBlank.blank);
                            Document blankDocument = new Document(null, 3, blankInfoStr, JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),Long.valueOf(articleAndBlank.blank.blank_info.edittime));
                            docs.add(blankDocument);
                        }
                    }
                }
                docs.addAll(nativeDrafts);
                // Sorts newest first across both sources, because comparing o2 to o1 reverses the
                // natural order: times 100 and 200 come out as 200, 100. A Document with a null
                // update time throws here.
                Collections.sort(docs, (o1, o2) -> {
                    return o2.getUpdateTime().compareTo(o1.getUpdateTime());
                });
                return docs;
            }
        }).subscribe(documents -> {
            getDraftListObs.onNext(documents);
        }, e -> {
            handleError(e, excObs);
        });
    }

    /**
     * positon is the caller's list index; it is echoed back on deleteDraftObs only after a
     * successful delete, so the screen knows which row to remove.
     */
    public void deleteDraft(Document document, int positon){
        // Type 4 drafts exist only on the device, so they are deleted through the DAO on the io
        // thread and the position is emitted without a server call.
        if(document.getType() == 4){
            Observable<Integer> deleteNativeDraft = Observable.fromCallable(new Callable<Integer>() {
                @Override
                public Integer call() {
                    DocumentDao documentDao = DatabaseManager.getInstance().getDaoSession().getDocumentDao();
                    documentDao.delete(document);
                    return positon;
                }
            }).subscribeOn(Schedulers.io());
            deleteNativeDraft.subscribe( pos -> {
                deleteDraftObs.onNext(pos);
            }, e-> {
                handleError(e, excObs);
            });
        }else
        if(document.getType() == 2){
            Gson gson = new Gson();
            // The stored JSON is parsed back into a BannerArticle; article_id is used when it is
            // non-empty, otherwise aid.
            BannerArticle bannerArticle = gson.fromJson(document.getDocument(),BannerArticle.class);
            Observable<ApiModel<String>> deleteArticleDraft = deleteModel.deleteArticle(TextUtils.isEmpty(bannerArticle.article_info.article_id) ? bannerArticle.article_info.aid : bannerArticle.article_info.article_id).subscribeOn(Schedulers.io());
            deleteArticleDraft.subscribe(data -> {
                // A response code other than 1 emits nothing and reports no error, so the row
                // stays in the list.
                if(data.code == 1){
                    deleteDraftObs.onNext(positon);
                }
            }, e -> {
                handleError(e, excObs);
            });
        }else{
            // Every other type, including the server blank type 3, is treated as a blank draft:
            // blank_id is used when it is non-empty, otherwise bid.
            Gson gson = new Gson();
            BlankInfo blankInfo = gson.fromJson(document.getDocument(),BlankInfo.class);
            Observable<ApiModel<String>> deleteBlank = deleteModel.deleteBlank(TextUtils.isEmpty(blankInfo.blank_info.blank_id) ? blankInfo.blank_info.bid : blankInfo.blank_info.blank_id).subscribeOn(Schedulers.io());
            // As in the article branch, only code 1 emits the position.
            deleteBlank.subscribe(data -> {
                if(data.code == 1){
                    deleteDraftObs.onNext(positon);
                }
            }, e -> {
                handleError(e, excObs);
            });
        }
    }
}
