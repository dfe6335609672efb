/*
 * Fetches the decoration node data for one city id on the io scheduler, then publishes it on
 * getDecorationNodeObs through analysisData and sends failures through handleError to excObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.DecorationNodeInfo;
import com.lorroro.m.ui.model.DecorationNodeModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class DecorationNodeViewModel extends BaseViewModel {

  private DecorationNodeModel decorationNodeModel = new DecorationNodeModel();
  public PublishSubject<ApiModel<DecorationNodeInfo>> getDecorationNodeObs = PublishSubject.create();
  public PublishSubject<Throwable> excObs = PublishSubject.create();

  public DecorationNodeViewModel(PublishSubject<Throwable> showErrorObs) {
    super(showErrorObs);
  }

  /**
   * Repeated calls are not cancelled; each result reaches the same subject in the order it
   * completes.
   */
  public void getDecorationNode(String city_id) {
    Observable<ApiModel<DecorationNodeInfo>> httpObs = decorationNodeModel.getDecorationNode(city_id);
    httpObs.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getDecorationNodeObs),
                    e -> handleError(e, excObs)
            );
  }
}
