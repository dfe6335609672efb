/*
 * Loads category data for the category screens on the io scheduler and pushes results into public
 * subjects. One request fetches a single category, one fetches all categories, and one fetches the
 * goods of a category paired with the list position it belongs to. All three send failures through
 * handleError to the same categoryListErrorObs subject, so an observer of it cannot tell which
 * request failed.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.GoodsCategory;
import com.lorroro.m.entity.MallApiList;
import com.lorroro.m.entity.MallCategory;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CategoryListViewModel extends BaseViewModel {
    public CategoryListModel categoryListModel;
    public PublishSubject<MallCategory> categoryListObs = PublishSubject.create();
    /**
     * Each emission pairs the goods response with the adapter position passed to getMallGoodsList.
     */
    public PublishSubject<Pair<ApiModel<MallApiList<MallGoodsInfo>>,Integer>> mallGoodListObs = PublishSubject.create();
    public PublishSubject<List<GoodsCategory>> allcategoryListObs = PublishSubject.create();
    public PublishSubject<Throwable> categoryListErrorObs = PublishSubject.create();


    public CategoryListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        categoryListModel = new CategoryListModel();
    }


    /**
     * Overload for one category by id; its result goes to categoryListObs.
     */
    public void getCategoryList(int category_id) {
        categoryListModel.categoryList(category_id).
                subscribeOn(Schedulers.io()).
                subscribe(data -> analysisOnlyData(data, categoryListObs), throwable -> handleError(throwable, categoryListErrorObs));
    }

    /**
     * Overload with no id that loads every category into allcategoryListObs.
     */
    public void getCategoryList() {
        categoryListModel.allCategoryList().
                subscribeOn(Schedulers.io()).
                subscribe(data -> analysisOnlyData(data, allcategoryListObs), throwable -> handleError(throwable, categoryListErrorObs));
    }

    public void getMallGoodsList(int id, String province_id,  int position) {
        // Zipping with Observable.just(position) yields one Pair of response and position, so the
        // subscriber can put the goods into the row that asked for them, e.g. position 3 comes
        // back as Pair(response, 3).
        Observable.zip(categoryListModel.getMallGoodsList(id, province_id), Observable.just(position), Pair::new).
                subscribeOn(Schedulers.io()).
                subscribe(data -> analysisData(data, mallGoodListObs), throwable -> handleError(throwable, categoryListErrorObs));
    }
}
