/*
 * Builds the category and goods-list requests for the category screens, creating a fresh Retrofit
 * client per call and returning the unsubscribed RxJava 1 Observable.
 */
package com.lorroro.m.ui.mall.categoryList;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.GoodsCategory;
import com.lorroro.m.entity.MallApiList;
import com.lorroro.m.entity.MallCategory;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class CategoryListModel {

    public CategoryListModel() {
    }

    public Observable<ApiModel<MallCategory>> categoryList(int category_id) {
        // The literal 1 is always passed after the category id.
        return RetrofitFactory.createTapiClass(MallApi.CategoryList.class).categoryList(category_id, 1);
    }

    public Observable<ApiModel<List<GoodsCategory>>> allCategoryList() {
        return RetrofitFactory.createTapiClass(MallApi.CategoryList.class).getAllCategory();
    }

    /**
     * Package-private, so only CategoryListViewModel in this package calls it; the literals 0, 1
     * and "10" are fixed request arguments.
     */
    Observable<ApiModel<MallApiList<MallGoodsInfo>>> getMallGoodsList(int id, String province_id) {
        return RetrofitFactory.createTapiClass(MallApi.GoodsList.class).categoryGoodsList(id, 0, province_id, 1, "10");
    }
}
