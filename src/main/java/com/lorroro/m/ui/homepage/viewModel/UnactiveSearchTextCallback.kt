/*
 * Dispatches an app-info response, then appends its unactive_search_text entries to the caller's
 * list.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppInfo
import com.lorroro.lib.web.ApiModel
import java.util.ArrayList

class UnactiveSearchTextCallback(private val model: HomePageViewModel,private val unActiveSearchText: ArrayList<String>): (ApiModel<AppInfo>) -> Unit {
  override fun invoke(it: ApiModel<AppInfo>) {
    model.dispatchApiModel(it)

    // Null data, a null list or an empty list adds nothing.
    it.data?.unactive_search_text?.let {
      if (it.size>0){
        unActiveSearchText.addAll(it)
      }
    }

  }
}
