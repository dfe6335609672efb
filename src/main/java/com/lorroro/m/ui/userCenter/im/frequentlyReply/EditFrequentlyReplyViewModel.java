/*
 * Submits an edited quick reply through EditFrequentlyReplyModel on the io scheduler and reports
 * the outcome through two public subjects. The response goes with editFrequentlyReplyObs to
 * BaseViewModel's analysisData, and any error goes with editFrequentlyReplyFailedObs to
 * handleError. Subscribers have to be attached before editFrequentlyReply is called, since
 * PublishSubject does not replay earlier emissions.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FrequentlyReplyInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EditFrequentlyReplyViewModel extends BaseViewModel {

    private EditFrequentlyReplyModel editFrequentlyReplyModel = new EditFrequentlyReplyModel();
    public PublishSubject<ApiModel<FrequentlyReplyInfo>> editFrequentlyReplyObs = PublishSubject.create();
    public PublishSubject<Throwable> editFrequentlyReplyFailedObs = PublishSubject.create();

    public EditFrequentlyReplyViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * Each call subscribes once and so issues one request; no observeOn is applied here, so any
     * switch to the main thread has to happen downstream of these callbacks.
     */
    public void editFrequentlyReply(FrequentlyReplyInfo frequentlyReplyInfo){
        editFrequentlyReplyModel.editFrequentlyReply(frequentlyReplyInfo).subscribeOn(Schedulers.io())
                .subscribe(obj -> {
                    analysisData(obj, editFrequentlyReplyObs);
                }, e -> {
                    handleError(e, editFrequentlyReplyFailedObs);
                });
    }
}
