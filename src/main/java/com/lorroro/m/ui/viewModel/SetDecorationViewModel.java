/*
 * Sends the decoration steps through Api.UserSetting on an io thread and creates a new service for
 * each call. getUserIcons and submitInterestIcons pass replies through analysisData.
 * submitDecorationStatus emits straight to decorationGuideObs on code 1 and pairs the reply with
 * the status the caller passed. Thrown errors go to the one-argument handleError.
 */
package com.lorroro.m.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.entity.NewUserGuide;
import com.entity.UserIcon;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The first-start decoration step: the interest icons, the decoration status with its house type
 * and start day, and the chosen interests. Results arrive on an io thread.
 */
public class SetDecorationViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<List<UserIcon>>> userIconListObs = PublishSubject.create();
    /**
     * The guide page to open, paired with the decoration status that was saved.
     */
    public PublishSubject<Pair<ApiModel<NewUserGuide>, String>> decorationGuideObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> decorationStatusSavedObs = PublishSubject.create();

    public SetDecorationViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private Api.UserSetting api() {
        return RetrofitManager.createServiceDefaultTimeout(Api.UserSetting.class);
    }

    public void getUserIcons() {
        api().getUserIcons().subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, userIconListObs), this::handleError);
    }

    public void submitDecorationStatus(String decorationStatus, String houseType, String startDay) {
        api().setDecorationStatus(decorationStatus, houseType, startDay).subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    if (data.code == 1) {
                        // On success analysisData is skipped so the status string can travel with
                        // the reply, e.g. status X arrives as Pair(reply, X).
                        decorationGuideObs.onNext(new Pair<>(data, decorationStatus));
                    } else {
                        // A failing code still goes through analysisData, but with a null subject
                        // because there is no result to deliver.
                        analysisData(data, (PublishSubject) null);
                    }
                }, this::handleError);
    }

    public void submitInterestIcons(String decorationStatus, List<String> iconIds) {
        // Ids are joined with commas, e.g. ["3","7"] is sent as "3,7"; an empty list sends an
        // empty string.
        api().setInterestIcons(decorationStatus, TextUtils.join(",", iconIds)).subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, decorationStatusSavedObs), this::handleError);
    }
}
