package com.lorroro.m.ui.trade.mall.categoryList

import com.entity.GoodsCategory
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.mall.repository.CategoryRepository
import com.lorroro.m.ui.viewModel.BaseViewModel
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The brand categories (Shop/showcategory) for BrandCategoryListFragment, handed to its subscribers
 * through categoryData; a failed request goes to errorSubject.
 */
class CategoryListViewModel(showErrorObs: PublishSubject<Throwable>) : BaseViewModel(showErrorObs) {

    @JvmField
    val categoryData: PublishSubject<GoodsCategory> = PublishSubject.create()

    @JvmField
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    private val repository by lazy { CategoryRepository() }

    fun load() {
        GlobalScope.launch(Dispatchers.IO) {
            repository.getBrandCategory().onSuccess {
                // Rx takes no null: an answer without data reaches the page as an empty category.
                categoryData.onNext(it.data ?: GoodsCategory())
            }.onError {
                errorSubject.onNext(it)
            }
        }
    }
}
