/*
 * Fetches one page of user search results and publishes it on loadList, routing request failures
 * to loadingExceptionObs through handleError. getUserList picks one of two SearchUserModel
 * requests by type. Either way the result takes the same path to the same subjects, so subscribers
 * cannot tell which request ran.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.entity.SearchUserInfo;
import com.lorroro.m.ui.model.SearchUserModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/*
* 搜索用户ViewModel
* */
public class SearchUserViewModel extends BaseViewModel {
    private SearchUserModel searchUserModel = new SearchUserModel();

    public PublishSubject<ApiModel<Rows<SearchUserInfo>>> loadList = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public SearchUserViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /*
    * 获取用户列表，type 为 9999 时搜索全部用户
    * */
    public void getUserList(String keyword, int page, int type, String from, String tab, int pageSize, String search_request_id) {
        Observable<ApiModel<Rows<SearchUserInfo>>> getList;
        if (9999 == type) {
            getList = searchUserModel.getAllUserSearchResult(keyword, page, pageSize, from, tab, search_request_id)
                    .subscribeOn(Schedulers.io());
        } else {
            // The int type is sent as a decimal string, e.g. 3 becomes "3"; the all-users request
            // takes no type and orders its arguments differently.
            getList = searchUserModel.getList(keyword, page, "" + type, from, tab, pageSize, search_request_id)
                    .subscribeOn(Schedulers.io());
        }
        getList.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, loadList)
                        , throwable -> handleError(throwable, loadingExceptionObs));
    }



}
