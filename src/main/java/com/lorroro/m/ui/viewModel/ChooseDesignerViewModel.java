/*
 * Fetches designer and company data for the choose-designer screens and republishes each result on
 * a public PublishSubject that the screen subscribes to. Each method builds a request from
 * ChooseDesignerModel (the tag search also uses ItemBannerModel) and runs it on the io scheduler.
 * It hands the ApiModel and its target subject to the inherited analysisData, and sends failures
 * to the inherited handleError, either parsed by Utility.parseException or paired with an error
 * subject. No observeOn is applied, so items arrive on a background thread. A PublishSubject does
 * not replay, so a screen must subscribe before a request completes.
 */
package com.lorroro.m.ui.viewModel;

import com.google.gson.Gson;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ChooseDesignerEntity;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.ui.model.ChooseDesignerModel;
import com.lorroro.m.ui.model.ItemBannerModel;
import com.lorroro.m.utils.Utility;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ChooseDesignerViewModel extends BaseViewModel {

  private ItemBannerModel bannerModel = new ItemBannerModel();
  private ChooseDesignerModel model = new ChooseDesignerModel();

  public PublishSubject<ApiModel<ChooseDesignerEntity>> getDesignerListObs = PublishSubject.create();
  public PublishSubject<ApiModel<com.entity.ChooseDesignerEntity>> getMatchDesignerListObs = PublishSubject.create();
  public PublishSubject<Object> finishObs = PublishSubject.create();

  public PublishSubject<ApiModel<ChooseDesignerEntity>> getDesignerTagObs = PublishSubject.create();
  public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

  public PublishSubject<ApiModel<ChooseDesignerEntity>> getDesignersTagObs = PublishSubject.create();
  /**
   * An alias, not a separate subject: loadingExceptionObs and toastExceptionObs are the same
   * instance, so errors sent to loadingExceptionObs by loadChooseDesigner also reach
   * toastExceptionObs subscribers.
   */
  public PublishSubject<Throwable> loadingExceptionObs = toastExceptionObs;


  /**
   * The list screen's streams (com.entity.ChooseDesignerEntity): its options, the first designer
   * page, later designer pages and company pages; first-page failures go to initErrorObs, the
   * others to loadErrorObs.
   */
  public PublishSubject<ApiModel<com.entity.ChooseDesignerEntity>> chooseDesignerObs = PublishSubject.create();
  public PublishSubject<ApiModel<com.entity.ChooseDesignerEntity>> initObs = PublishSubject.create();
  public PublishSubject<ApiModel<com.entity.ChooseDesignerEntity>> designerObs = PublishSubject.create();
  public PublishSubject<ApiModel<com.entity.ChooseDesignerEntity>> companyObs = PublishSubject.create();
  public PublishSubject<Throwable> initErrorObs = PublishSubject.create();
  public PublishSubject<Throwable> loadErrorObs = PublishSubject.create();
  /** The page that the list screen asks for next. */
  public int page = 1;

  public ChooseDesignerViewModel(PublishSubject<Throwable> showErrobs) {
    super(showErrobs);
  }


  /**
   * Runs three requests in parallel (search tags, one result page and banner) and merges them into
   * one ChooseDesignerEntity on getDesignerTagObs. The page parameter shadows the page field, so
   * this method neither reads nor changes the field.
   */
  public void getDesignerTags(String type_id, String lid, String city_name, String range_id, String sort_type, int page) {


    Observable<ApiModel<ChooseDesignerEntity>> tagObs = model.getSearchTag().subscribeOn(Schedulers
        .io());

    Observable<ApiModel<ChooseDesignerEntity>> listObs = model.getSearchResult(type_id,
        lid, city_name, range_id, sort_type, page)
        .subscribeOn(Schedulers
            .io());

    Observable<ApiModel<ContentInfo>> bannerObs = bannerModel.getBanner30Observable("11").subscribeOn
        (Schedulers.io());

    // zip waits for one item from each source, so the merge runs only after all three responses
    // arrive; an error from any source goes to handleError instead and no merged item is emitted.
    Observable
        .zip(tagObs, listObs, bannerObs,
            (designerSearchEntityListApiModel, chooseDesignerApiModel, contentInfoApiModel)
                -> {
              ApiModel<ChooseDesignerEntity> apimode = new ApiModel<>();
              // The merged entity is built only when all three codes are 1. Result-page fields
              // come from the list response, banner_list from the banner response, and the filter
              // options (designer_type, price_range, city_list, prev_search) from the tag
              // response.
              if (designerSearchEntityListApiModel.code == 1
                  && chooseDesignerApiModel.code == 1 &&
                  contentInfoApiModel.code == 1) {
                ChooseDesignerEntity entity = new ChooseDesignerEntity();
                entity.is_over = chooseDesignerApiModel.data.is_over;
                entity.total = chooseDesignerApiModel.data.total;
                entity.designer_list = chooseDesignerApiModel.data.designer_list;
                entity.prompt_txt = chooseDesignerApiModel.data.prompt_txt;
                entity.scroll_card = chooseDesignerApiModel.data.scroll_card;
                entity.recommend_card = chooseDesignerApiModel.data.recommend_card;
                entity.recommend_designer_list = chooseDesignerApiModel.data
                    .recommend_designer_list;
                entity.banner_list = contentInfoApiModel.data.banner_list;
                entity.designer_type = designerSearchEntityListApiModel.data.designer_type;
                entity.price_range = designerSearchEntityListApiModel.data.price_range;
                entity.city_list = designerSearchEntityListApiModel.data.city_list;
                entity.prev_search = designerSearchEntityListApiModel.data.prev_search;
                entity.recommend_banner = chooseDesignerApiModel.data.recommend_banner;
                apimode.data = entity;
                apimode.code = 1;
              } else {
                // On failure apimode.data stays null and the first failing code is reported,
                // checked in the order tags, list, banner; e.g. tag code 1, list code 2, banner
                // code 3 gives code 2.
                if (designerSearchEntityListApiModel.code != 1) {
                  apimode.code = designerSearchEntityListApiModel.code;

                } else {
                  if (chooseDesignerApiModel.code != 1) {
                    apimode.code = chooseDesignerApiModel.code;
                  } else {
                    if (contentInfoApiModel.code != 1) {
                      apimode.code = contentInfoApiModel.code;
                    }
                  }

                }

              }


              return apimode;
            }).subscribe(
        model -> analysisData(model, getDesignerTagObs),
        throwable -> handleError(Utility.parseException(throwable))
    );

  }

  /**
   * Fetches only a result page, without tags or banner, for later pages of the same search; the
   * result goes to getDesignerListObs.
   */
  public void getDesigners(String type_id, String lid, String city_name, String range_id, String sort_type, int page) {
    Observable<ApiModel<ChooseDesignerEntity>> lisObs = model.getSearchResult(type_id,
        lid, city_name, range_id, sort_type, page).subscribeOn(Schedulers.io());
    lisObs.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getDesignerListObs),
                    throwable -> handleError(Utility.parseException(throwable))
            );
  }

  /**
   * The style list is turned into a JSON string with Gson because the model's matchDesigners takes
   * it as a single String argument.
   */
  public void matchDesigners(String area,
                             String space,
                             String budget,
                             String status,
                             List<com.entity.DecorationInfo.Style> style,
                             int page) {
    Gson gson = new Gson();
    String styleList = gson.toJson(style);
    Observable<ApiModel<com.entity.ChooseDesignerEntity>> lisObs = model.matchDesigners(area,
            space, budget, status, styleList, page)
            .subscribeOn(Schedulers.io());
    lisObs.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data, getMatchDesignerListObs),
                    throwable -> handleError(Utility.parseException(throwable))
            );
  }


  /**
   * Fetches the search tags alone; this result goes to getDesignersTagObs (plural), while
   * getDesignerTags feeds getDesignerTagObs.
   */
  public void getDesignerTag() {
    Observable<ApiModel<ChooseDesignerEntity>> lisObs = model.getSearchTag().subscribeOn(Schedulers
            .io());
    lisObs.subscribeOn(Schedulers.io())
            .subscribe(
                    data -> analysisData(data,getDesignersTagObs),
                    throwable -> handleError(Utility.parseException(throwable))
            );
  }


  /**
   * Failures use the two-argument handleError with loadingExceptionObs, which is the same subject
   * as toastExceptionObs.
   */
  public void loadChooseDesigner(int showType) {
    model.getDesignerSelect(showType).subscribeOn(Schedulers.io())
            .subscribe(data -> analysisData(data, chooseDesignerObs), throwable -> handleError(throwable, loadingExceptionObs));
  }

  /**
   * A page of designers for the city and filters. showLoading is the screen's own state (its
   * loading view); the request is the same either way.
   */
  public void loadDesigners(String lid, String cityName, String filters, int page, boolean showLoading) {
    model.getDesignerList(lid, cityName, filters, page).subscribeOn(Schedulers.io())
            .subscribe(data -> analysisData(data, designerObs), throwable -> handleError(throwable, loadErrorObs));
  }

  /**
   * Sends the same request as loadDesigners, but success goes to initObs and failure to
   * initErrorObs, so the screen can react to this load separately.
   */
  public void initDesigners(String lid, String cityName, String filters, int page) {
    model.getDesignerList(lid, cityName, filters, page).subscribeOn(Schedulers.io())
            .subscribe(data -> analysisData(data, initObs), throwable -> handleError(throwable, initErrorObs));
  }

  /**
   * timeSeed is passed unchanged to getCompanyList; failures share loadErrorObs with
   * loadDesigners.
   */
  public void loadCompanies(String lid, String timeSeed, int page) {
    model.getCompanyList(lid, timeSeed, page).subscribeOn(Schedulers.io())
            .subscribe(data -> analysisData(data, companyObs), throwable -> handleError(throwable, loadErrorObs));
  }
}
