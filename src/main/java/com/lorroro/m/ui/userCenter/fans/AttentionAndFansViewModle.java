/*
 * Connects the follow and fan count request to the UI. The model's request runs on the IO
 * scheduler. A successful response goes through the base class's analysisData into
 * followAndFansCountObs, and an error goes to the shared error subject passed in at construction.
 */
package com.lorroro.m.ui.userCenter.fans;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UserCounter;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AttentionAndFansViewModle extends BaseViewModel {

    private AttentionAndFansModel attentionAndFansModel;

    /**
     * As a PublishSubject it replays nothing, so observers must subscribe before
     * getFollowsAndFansCount is called or they miss that result.
     */
    public PublishSubject<ApiModel<UserCounter>> followAndFansCountObs;


    public AttentionAndFansViewModle(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        attentionAndFansModel = new AttentionAndFansModel();
        followAndFansCountObs = PublishSubject.create();
    }

    //获取关注和粉丝数量
    public void getFollowsAndFansCount(String uid) {
        attentionAndFansModel.getFollowsAndFansCount(uid)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data,followAndFansCountObs), throwable -> {
                    showErrorObs.onNext(throwable);
                });
    }

}
