/*
 * Fetches details for a batch of pictures in parallel and publishes all results together as one
 * list through picsResult. A failed request is turned into an error model so one bad picture does
 * not fail the batch; only an error from the combined stream reaches errorSubject4.
 */
package com.lorroro.m.ui.viewModel;

import com.entity.PicEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.PicUploadModel;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PicBatchViewModel extends ApiErrorHandler {

    private PicUploadModel picModel = new PicUploadModel();

    public PublishSubject<ArrayList<ApiModel<PicEntity>>> picsResult = PublishSubject.create();
    public PublishSubject<Throwable> errorSubject4 = PublishSubject.create();


    public PicBatchViewModel(PublishSubject<Throwable> errorSubject) {
        super(errorSubject);
    }


    /**
     * 读取图片信息
     */
    public void loadPicInfos(ArrayList<PicEntity> picEntities) {
        // An empty input returns without emitting, so picsResult receives nothing for it.
        if (picEntities.isEmpty()) {
            return;
        }
        List<Flowable<ApiModel<PicEntity>>> flowables = new ArrayList<>();
        for (int i = 0; i < picEntities.size(); i++) {
            // onErrorReturn keeps zip alive: with three pictures where the second request fails,
            // the list still has three entries and the middle one has code 0 and the error
            // message.
            Flowable<ApiModel<PicEntity>> flowable = picModel.getPic(
                    picEntities.get(i).from_pic_id).onErrorReturn(throwable -> toErrorModel(throwable)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            flowables.add(flowable);
        }
        // zip combines the items of the requests in the order they were added, so position i of
        // the emitted list belongs to picEntities.get(i).
        Flowable.zip(flowables, (Object[] o) -> toApiModelList(o)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::onPicsLoaded, this::onPicsError);
    }

    private static ApiModel toErrorModel(Throwable throwable) throws Exception {
        ApiModel<PicEntity> errorApiModel = new ApiModel<>();
        errorApiModel.code = 0;
        errorApiModel.msg = throwable.getMessage();
        return errorApiModel;
    }

    private static ArrayList toApiModelList(Object[] objects) throws Exception {
        ArrayList<ApiModel<PicEntity>> modelArrayList = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            ApiModel<PicEntity> model = (ApiModel<PicEntity>) objects[i];
            modelArrayList.add(model);
        }
        return modelArrayList;
    }
    private void onPicsLoaded(ArrayList<ApiModel<PicEntity>> resultList) throws Exception {
        picsResult.onNext(resultList);
    }
    private void onPicsError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, errorSubject4);
    }
}
