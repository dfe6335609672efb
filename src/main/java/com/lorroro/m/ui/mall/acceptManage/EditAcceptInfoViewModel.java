/*
 * Sends an edited or new recipient to the server on the io scheduler and reports the outcome
 * through two public subjects. A successful call pushes the returned AcceptInfo payload into
 * editAcceptInfoObs, and a failure goes through handleError to editAcceptInfoFailedObs.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.entity.AcceptInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class EditAcceptInfoViewModel extends BaseViewModel {

    private EditAcceptInfoModel editAcceptInfoModel;


    public PublishSubject<AcceptInfo> editAcceptInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> editAcceptInfoFailedObs = PublishSubject.create();


    public EditAcceptInfoViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        editAcceptInfoModel = new EditAcceptInfoModel();
    }

    public void editAcceptInfo(AcceptInfo info) {
        Observable<ApiModel<AcceptInfo>> http = editAcceptInfoModel.editAcceptInfo(info).subscribeOn(Schedulers.io());
        // analysisOnlyData unwraps the ApiModel so subscribers of editAcceptInfoObs get the
        // AcceptInfo itself.
        http.subscribeOn(Schedulers.io()).subscribe(data ->
                analysisOnlyData(data, editAcceptInfoObs),
                throwable ->
                        handleError(throwable, editAcceptInfoFailedObs));
    }
}
