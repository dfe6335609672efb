/*
 * Loads paged lists for a decoration node (photos, diaries, guides, subjects and whole-house
 * items), each keyed by a keyword or topic name and a page number. Every method builds its request
 * from DecorationNodeSecondModel on the io scheduler. It passes a success to analysisData with
 * that list's own subject and sends every failure through handleError to loadingExceptionObs. No
 * observeOn is applied, so subscribers receive items on a background thread.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.model.DecorationNodeSecondModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class DecorationNodeSecondViewModel extends BaseViewModel {

  private DecorationNodeSecondModel decorationNodeSecondModel = new DecorationNodeSecondModel();
  public PublishSubject<ApiModel<Rows<PhotoListInfo>>> getPhotoListObs = PublishSubject.create();
  public PublishSubject<ApiModel<Rows<BlankInfo>>> getBlankListObs = PublishSubject.create();
  public PublishSubject<ApiModel<Rows<BannerGuide>>> getGuideListObs = PublishSubject.create();
  public PublishSubject<ApiModel<Rows<BannerGuide>>> getSubjectListObs = PublishSubject.create();
  public PublishSubject<ApiModel<Rows<DiscoveryInfo>>> getAllHouseListObs = PublishSubject
          .create();
  public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
  public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();



  public DecorationNodeSecondViewModel(PublishSubject<Throwable> showErrorObs) {
    super(showErrorObs);
  }

  /**
   * Keyword and page go straight to the model; no paging state is kept here, so the caller tracks
   * which page comes next.
   */
  public void getPhotoList(String keyword, int page) {
    Observable<ApiModel<Rows<PhotoListInfo>>> getPhotoList = decorationNodeSecondModel
            .getDecorationNodePhotoList(keyword, page).subscribeOn(Schedulers.io());
    getPhotoList.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getPhotoListObs),
                    e -> handleError(e,loadingExceptionObs)
            );
  }

  public void getBlankList(String keyword, int page,int type) {
    Observable<ApiModel<Rows<BlankInfo>>> getBlankList;
    // Only type 1 selects the ordinary-user request; any other value selects the expert request.
    // Both feed getBlankListObs, so the subject alone does not tell a subscriber which kind
    // arrived.
    if (type == 1) {
      //普通用户日记
      getBlankList = decorationNodeSecondModel
              .getDecorationNodeCommonBlankList(keyword, page).subscribeOn(Schedulers.io());
    } else {
      //专家日记
      getBlankList = decorationNodeSecondModel
              .getDecorationNodeExpertBlankList(keyword, page).subscribeOn(Schedulers.io());
    }

    getBlankList.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getBlankListObs),
                    e -> handleError(e,loadingExceptionObs)
            );
  }

  /**
   * Keyed by topic name rather than keyword; results go to getAllHouseListObs.
   */
  public void getDecorationNodeAllHouseList(String topicName, int page) {
    Observable<ApiModel<Rows<DiscoveryInfo>>> getBlankList = decorationNodeSecondModel
            .getDecorationNodeAllHouseList(topicName, page).subscribeOn(Schedulers.io());

    getBlankList.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getAllHouseListObs),
                    e -> handleError(e, loadingExceptionObs)
            );
  }

  public void getGuideList(String keyword, int page) {
    Observable<ApiModel<Rows<BannerGuide>>> getGuideList = decorationNodeSecondModel
            .getDecorationNodeGuideList(keyword, page).subscribeOn(Schedulers.io());
    getGuideList.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getGuideListObs),
                    e -> handleError(e, loadingExceptionObs)
            );
  }

  /**
   * Guides and subjects share the Rows<BannerGuide> type but have separate subjects, so the screen
   * can keep the two lists apart.
   */
  public void getSubjectList(String keyword, int page) {
    Observable<ApiModel<Rows<BannerGuide>>> getSubjectList = decorationNodeSecondModel
        .getDecorationNodeSubjectList(keyword, page).subscribeOn(Schedulers.io());
    getSubjectList.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getSubjectListObs),
                    e -> handleError(e, loadingExceptionObs)
            );
  }

}
