/*
 * Loads the quick-reply list through FrequentlyReplyListModel on the io scheduler and publishes it
 * to the screen. The success subject carries the bare ArrayList, not the ApiModel wrapper, so the
 * wrapped response goes through analysisOnlyData, while errors go with getFrequentlyReplyFailedObs
 * to handleError.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FrequentlyReplyInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class FrequentlyReplyListViewModel extends BaseViewModel {
    private FrequentlyReplyListModel frequentlyReplyListModel = new FrequentlyReplyListModel();
    public PublishSubject<ArrayList<FrequentlyReplyInfo>> getFrequentlyReplyObs = PublishSubject.create();
    public PublishSubject<Throwable> getFrequentlyReplyFailedObs = PublishSubject.create();

    public FrequentlyReplyListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getFrequentlyReplyList() {
        // Every call subscribes anew and requests the whole list again, and observers of these
        // PublishSubjects must already be attached to see the result.
        frequentlyReplyListModel.getFrequentlyReplyList().subscribeOn(Schedulers.io())
                .subscribe(obj -> {
                    analysisOnlyData(obj, getFrequentlyReplyObs);
                }, e -> {
                    handleError(e, getFrequentlyReplyFailedObs);

                });
    }
}
