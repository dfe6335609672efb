/*
 * Holds the designer list's filter state and loads designers, the filter options and two other
 * results from DesignerRepository. The chosen filters are flattened to JSON and passed, with the
 * area from searchEntity, to the paged designer list. Filter options replace the whole filter
 * state and then preselect the default sort; resetFilters instead clears the choices in the
 * current state. The other two calls publish their response data through LiveData. Every failure
 * goes to postError.
 */
package com.lorroro.m.ui.decoration.tab2.designer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.entity.ContentInfo
import com.entity.DesignerSearchEntity
import com.entity.RecommendDesignerEntity
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.decoration.model.DecorationFilterState
import com.lorroro.m.ui.decoration.model.entity.CompleteDecorationEvent
import com.lorroro.m.ui.decoration.model.entity.FilterItem
import com.lorroro.m.ui.decoration.model.repository.DesignerRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * @description 设计师列表
 */
class DesignerListViewModel(val app: Application) : BaseAndroidViewModel(app) {
    var searchEntity: DesignerSearchEntity? = null
    var recommendDesigners: List<RecommendDesignerEntity>? = null
    var completeDecorationEvent: CompleteDecorationEvent? = null

    // 筛选状态
    private val _filterState = MutableStateFlow(DecorationFilterState())
    val filterStateFlow: StateFlow<DecorationFilterState> = _filterState.asStateFlow()

    // 将“默认排序”项设为排序类型的选中项
    private fun ensureDefaultSort(state: DecorationFilterState) {
        // Returns unchanged when there is no filter data or no sort group. If several items carry
        // this title, the last one wins, because each match overwrites the set.
        val sort = state.filterListData?.sort ?: return
        sort.list?.forEach { item ->
            if (item.title == "默认排序") {
                val sortSet = mutableSetOf<FilterItem>()
                sortSet.add(item)
                val sortType = sort.type
                // Without a sort type there is no key to store under, so nothing is selected.
                if (sortType != null) {
                    state.filterChooseState[sortType] = sortSet
                }
            }
        }
    }

    /**
     * Writes one object per chosen item, so a key with two chosen items gives two entries that
     * share that type. With no choices the result is "[]".
     */
    private fun buildFilterJson(): String {
        val jsonArray = JSONArray()
        _filterState.value.filterChooseState.forEach { (key, value) ->
            value.forEach { item ->
                val jsonObject = JSONObject()
                jsonObject.put("type", key)
                jsonObject.put("id", item.id)
                jsonObject.put("title", item.title)
                jsonArray.put(jsonObject)
            }
        }
        return jsonArray.toString()
    }

    /**
     * The getter builds a new flow on each read from the current searchEntity and filters, so it
     * must be read again after they change. A null searchEntity passes null area values.
     */
    val designers: Flow<PagingData<ContentInfo>>
        get() = designerRepository.getDesignerList(searchEntity?.area_code, searchEntity?.area_name, buildFilterJson())
            .cachedIn(viewModelScope)

    var compareQuestion = MutableLiveData<String>()
    var completeDecoration = MutableLiveData<CompleteDecorationEvent>()

    fun resetFilters() {
        // Changes the map inside the current state object rather than assigning a new state.
        _filterState.value.filterChooseState.clear()
        ensureDefaultSort(_filterState.value)
    }

    /**
     * Created on first use, for example the first read of designers.
     */
    private val designerRepository: DesignerRepository by lazy {
        DesignerRepository()
    }

    fun queryHaveCompleteDecoration(isDemand: String?) {
        viewModelScope.launch {
            val result = designerRepository.haveCompleteDecoration(isDemand)
            result.onSuccess { response ->
                onApiResult(response)
                completeDecoration.value = response.data
            }
            result.onError { postError(it) }
        }
    }

    fun requestFilterData() {
        viewModelScope.launch {
            designerRepository.getDesignerFilter()
                .onSuccess { response ->
                    response.data?.let { data ->
                        val state = DecorationFilterState()
                        state.filterListData = data
                        ensureDefaultSort(state)
                        _filterState.value = state
                    }
                }
                .onError { postError(it) }
        }
    }

    fun submitCompareQuestion(questionId: String?, isClose: String?) {
        viewModelScope.launch {
            val result = designerRepository.setCompareQuestion(questionId, isClose)
            result.onSuccess { response ->
                onApiResult(response)
                compareQuestion.value = response.data
            }
            result.onError { postError(it) }
        }
    }
}
