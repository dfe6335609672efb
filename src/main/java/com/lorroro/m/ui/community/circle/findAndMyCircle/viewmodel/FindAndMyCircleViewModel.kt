/*
 * Drives the circle list screens: it loads paged circle lists through a lazily created repository,
 * joins and leaves circles, and reports each outcome by setting one of several LiveData fields
 * that the UI observes. Click handling branches on a circle-type string ("myCircle", "findCircle"
 * or "chooseMyCircle") to decide whether to emit an id, warn, join or select. Joins and leaves run
 * in viewModelScope, so an action or selection signal appears only after the repository call
 * succeeds, and failures go to postError. It also supplies an adapter provider that picks between
 * a placeholder row and a normal circle row, and opens the note publishing screen with a circle
 * attached.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.entity.CircleInfo
import com.entity.CircleList
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.databinding.ItemChooseCircleBinding
import com.lorroro.m.databinding.ItemMyCircleChooseNoneBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.model.repository.CircleRepository
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.utils.LogUtil
import kotlinx.coroutines.launch

class FindAndMyCircleViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val circleRepository by lazy {
        CircleRepository()
    }

    /**
     * Carries "add", "reduce" or "openEdit" after a successful join or leave, so observers can
     * tell which action finished.
     */
    val actionLiveData = MutableLiveData<String>()
    val circleIdLiveData = MutableLiveData<String>()
    val selectedCircleLiveData = MutableLiveData<CircleInfo>()
    /**
     * Signals with an empty string that the tapped circle cannot be joined; only the emission
     * matters, not the value.
     */
    val cannotJoinLiveData = MutableLiveData<String>()
    val joinedCircleIdLiveData = MutableLiveData<String>()
    /**
     * Set to an empty string just before the selected circle is posted in joinCircleAndSetData;
     * observers react to the emission itself.
     */
    val clearCircleLiveData = MutableLiveData<String>()

    val circleListLiveData = MutableLiveData<CircleList>()
    val guessCircleListLiveData = MutableLiveData<CircleList>()

    /**
     * These two view type ids only need to differ from each other.
     */
    private val noneViewType = 999
    private val normalViewType = 777

    fun createChooseCircleProvider(): IMultiTypeViewBindingProvider<CircleInfo> {
        return object : IMultiTypeViewBindingProvider<CircleInfo> {
            /**
             * Accepts every view type, so this provider serves all rows of any adapter it is
             * attached to.
             */
            override fun isViewTypeSupported(viewType: Int): Boolean {
                return true
            }

            override fun getItemViewType(bean: CircleInfo): Int {
                // A circle with a null or empty circleId is rendered with the "none" layout
                // instead of a normal circle row.
                val isCircleEmpty = bean.circleId.isNullOrEmpty()
                return if (isCircleEmpty) {
                    noneViewType
                } else {
                    normalViewType
                }
            }

            override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return if (viewType == noneViewType) {
                    ItemMyCircleChooseNoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                } else {
                    ItemChooseCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }

            override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
                return MultiViewBindingViewHolder(viewBinding)
            }
        }
    }

    /**
     * Page size is fixed at "20", and the result is passed to handleApiData with
     * circleListLiveData. Only pageNo and type are logged, not uid.
     */
    fun getCircleList(pageNo: String, type: String, uid: String) {
        LogUtil.log(this, "$pageNo,$type")
        viewModelScope.launch {
            circleRepository.getCircleList(pageNo, "20", type, uid)
                .onSuccess {
                    handleApiData(it, circleListLiveData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    fun getMyGuessCircleList(pageNo: String, type: String) {
        LogUtil.log(this, "$pageNo,$type")
        viewModelScope.launch {
            circleRepository.getJoinedAndGuessCircleList(pageNo, "20", type)
                .onSuccess {
                    // Only on the first page is the first entry flagged isFirstOne; later pages
                    // never set it, so at most one item carries the flag for a given load.
                    if (pageNo == "1") {
                        val list = it.data.list
                        if (list != null && list.size > 0) {
                            list[0].isFirstOne = true
                        }
                    }
                    handleApiData(it, guessCircleListLiveData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    fun joinCircle(circleId: String, act_from: String, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            circleRepository.joinCircle(circleId, act_from, fromAnalysisInfo)
                .onSuccess {
                    handleApiSuccess(it) {
                        actionLiveData.value = "add"
                    }
                }.onError {
                    postError(it)
                }
        }
    }

    /**
     * Sends the same join request as joinCircle; only the emitted action differs, so the UI can
     * open the editor afterwards.
     */
    fun joinCircleAndOpenEdit(circleId: String, act_from: String, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            circleRepository.joinCircle(circleId, act_from, fromAnalysisInfo)
                .onSuccess {
                    handleApiSuccess(it) {
                        actionLiveData.value = "openEdit"
                    }
                }.onError {
                    postError(it)
                }
        }
    }

    /**
     * Null info does nothing. A null circleId is sent as an empty string. On success,
     * clearCircleLiveData fires before selectedCircleLiveData, in that order.
     */
    fun joinCircleAndSetData(circle_info: CircleInfo?, act_from: String, fromAnalysisInfo: FromAnalysisInfo) {
        if (circle_info != null) {
            viewModelScope.launch {
                circleRepository.joinCircle(circle_info.circleId ?: "", act_from, fromAnalysisInfo)
                    .onSuccess {
                        handleApiSuccess(it) {
                            clearCircleLiveData.value = ""
                            selectedCircleLiveData.value = circle_info
                        }
                    }
                    .onError {
                        postError(it)
                    }
            }
        }
    }

    fun leaveCircle(circleId: String, act_from: String, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            circleRepository.leaveCircle(circleId, act_from, fromAnalysisInfo)
                .onSuccess {
                    handleApiSuccess(it) {
                        actionLiveData.value = "reduce"
                    }
                }
                .onError {
                    postError(it)
                }
        }
    }

    /**
     * Unlike handleCircleClick, this never joins: "myCircle" and "findCircle" both just emit the
     * id, and unknown types are ignored.
     */
    fun updateCircleLiveData(circleType: String, info: CircleInfo?) {
        if (info == null) {
            return
        }
        when (circleType) {
            "myCircle", "findCircle" -> {
                circleIdLiveData.value = info.circleId ?: ""
            }
            "chooseMyCircle" -> {
                selectedCircleLiveData.value = info
            }
            else -> {
            }
        }
    }

    fun handleCircleClick(
        circleType: String,
        info: CircleInfo?,
        fromAnalysisInfo: FromAnalysisInfo
    ) {
        if (info == null) {
            return
        }
        when (circleType) {
            "myCircle" -> {
                circleIdLiveData.value = info.circleId ?: ""
            }
            "findCircle" -> {
                // Order matters: a joined circle emits its id even if canJoin says no, and only
                // unjoined circles are checked against canJoin before a join starts. A status
                // matching neither constant does nothing.
                if (info.userStatus == CircleInfo.HAS_JOIN) {
                    joinedCircleIdLiveData.value = info.circleId ?: ""
                } else if (info.canJoin == CircleInfo.USER_CAN_NOT_JOIN) {
                    cannotJoinLiveData.value = ""
                } else if (info.userStatus == CircleInfo.HAS_NOT_JOIN) {
                    joinCircle(info.circleId ?: "", "CircleList", fromAnalysisInfo)
                }
            }
            "chooseMyCircle" -> {
                // Choosing an unjoined circle joins it first, and the selection is posted only
                // after that join succeeds.
                if (info.userStatus == CircleInfo.HAS_NOT_JOIN) {
                    joinCircleAndSetData(info, "CircleDetailBottomButton", fromAnalysisInfo)
                } else {
                    selectedCircleLiveData.value = info
                }
            }
            else -> {
            }
        }
    }

    /**
     * Wraps the circle in a PhotoInfo and opens the note publisher with the "circleDetail" source;
     * flagU and the numeric arguments are passed through unchanged.
     */
    fun openCircleDetail(circle_info: CircleInfo?, context: FragmentActivity, flagU: Boolean) {
        val photoInfo = PhotoInfo()
        photoInfo.circle_info = circle_info
        RouteNavigator.toPublishNote(
            "circleDetail",
            EntryParams()
                .setPhotoInfo(photoInfo)
                .setShow(true)
                .setBackgroundPublish(true)
                .setFlagU(flagU)
                .setWhat(3),
            context,
            null,
            2
        )
    }
}
