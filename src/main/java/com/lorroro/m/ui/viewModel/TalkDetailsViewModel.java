/*
 * Loads a page of a merged talk thread and the full text of an answer through TalkDetailsModel on
 * the io scheduler, passing each response through analysisData to its own subject. A failed page
 * load is reported on loadingExceptionObs and a failed full-text load on toastExceptionObs, so the
 * view can treat the two differently.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.talkdetail.MergeTalkList;
import com.lorroro.m.ui.model.TalkDetailsModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 细聊页面的ViewModel
 */
public class TalkDetailsViewModel extends BaseViewModel {

    private TalkDetailsModel msgDetailsListModel = new TalkDetailsModel();

    public static final int SORT_BY_NEW = 0;
    public static final int SORT_BY_HOT = 1;

    /**
     * Values reach subscribers on the background thread, since no observeOn is applied.
     */
    public PublishSubject<ApiModel<Object>> fulltextObs = PublishSubject.create();
    public PublishSubject<ApiModel<MergeTalkList>> mMergeMsgListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public TalkDetailsViewModel(String from, PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * Passes null as the shared error subject for callers that have none.
     */
    public TalkDetailsViewModel(String from) {
        this(from, null);
    }

    public void getMergeTalk(String qid, int page) {
        msgDetailsListModel.getMergeTalk(qid, page).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, mMergeMsgListObs)
                        , err -> handleError(err, loadingExceptionObs));
    }


    public void fullText(String answer_id) {
        Observable<ApiModel<Object>> fullText = msgDetailsListModel.fulltext(answer_id).subscribeOn(Schedulers.io());
        // A failed request is reported on toastExceptionObs.
        fullText.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, fulltextObs)
                        , err -> handleError(err, toastExceptionObs));
    }
}
