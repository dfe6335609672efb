/*
 * Loads case articles through ShareModel on new threads and applies the SearchInfo filters to each
 * list request. getShare zips the tag list with one article page into a ShareBase for loadBase,
 * and its errors go to loadingExceptionObs. getShareList loads a page alone for getShareListObs,
 * and its errors go to loadMoreExceptions. Replies pass through Utility.analysisData and errors
 * through Utility.parseException.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.acitivty.shareHome.ShareBase;
import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.SearchInfo;
import com.lorroro.m.ui.model.ShareModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 整屋案例 (ShareFragment), in RxJava 1: the first page with its filter tags, and the later pages.
 * Subscribe to the subjects before calling getShare or getShareList.
 */
public class ShareViewModel {
    private ShareModel shareModel = new ShareModel();

    public PublishSubject<ApiModel<ShareBase>> loadBase = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<BannerArticle>>> getShareListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptions = PublishSubject.create();

    /**
     * The filter tags and the page of articles, joined into one ShareBase.
     */
    public void getShare(SearchInfo info, int page) {
        // zip emits once both replies are in; an error from either one fails the whole first page.
        Observable.zip(shareModel.getTagList(), getList(info, page), (tags, list) -> {
            // Only the replies' data is copied, not their codes. If list.data is null, the zip
            // function throws and the failure reaches loadingExceptionObs.
            ApiModel<ShareBase> base = new ApiModel<>();
            base.data = new ShareBase();
            base.data.shareTagsList = tags.data;
            base.data.articles = list.data.rows;
            base.data.is_over = list.data.is_over;
            return base;
        }).subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, loadBase), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    public void getShareList(SearchInfo info, int page) {
        getList(info, page).subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getShareListObs), e -> loadMoreExceptions.onNext(Utility.parseException(e)));
    }

    private Observable<ApiModel<Rows<BannerArticle>>> getList(SearchInfo info, int page) {
        // Both loads use this, so the first page and later pages use the same filters.
        return shareModel.getShareList(info.province, info.size_min, info.size_max, info.room, page, info.is_example, info.is_designer);
    }
}
