/*
 * Runs designer-team requests through a DesignerTeamModel in viewModelScope coroutines and hands
 * each kind of answer to its own LiveData, so each screen observes only the answer it asked for.
 * Every failure, whatever the request, goes to the one shared errorLiveData, so an observer of it
 * cannot tell which call failed. Bind and delete answers are paired with the uid that was sent, so
 * a list can find the affected row.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DesignerTeamList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.model.DesignerTeamModel
import kotlinx.coroutines.launch

class DesignerTeamViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The repository is built on the first request, not when the ViewModel is created.
     */
    private val repositoryLazy = lazy { DesignerTeamModel() }
    @JvmField
    var designerTeamLiveData = MutableLiveData<ApiModel<DesignerTeamList>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()
    /** Designers found by nick, for binding (BindDesignerFragment). */
    @JvmField
    var searchResultLiveData = MutableLiveData<ApiModel<DesignerTeamList>>()
    /** A bind's answer with the bound uid. */
    @JvmField
    var bindResultLiveData = MutableLiveData<Pair<ApiModel<Any>, String>>()
    /** A member's new position saved (EditDesignerInfoFragment). */
    @JvmField
    var updateInfoLiveData = MutableLiveData<ApiModel<Any>>()
    /** The team's new order saved (EditDesignerTeamFragment). */
    @JvmField
    var saveResultLiveData = MutableLiveData<ApiModel<Any>>()
    /** A removal's answer with the removed uid. */
    @JvmField
    var deleteResultLiveData = MutableLiveData<Pair<ApiModel<Any>, String>>()

    private fun getRepository(): DesignerTeamModel {
        return repositoryLazy.value
    }

    /**
     * The answer lands in designerTeamLiveData, the same target getDesignerTeam uses. A null uid
     * is passed on to the repository unchanged.
     */
    fun loadDesignerTeamMemberInfo(uid: String?) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so an answer that
        // arrives after that is never posted.
        viewModelScope.launch {
            val result = getRepository().getDesignerTeamMemberInfo(uid)
            result
                .onSuccess {
                    handleApiModel(it, designerTeamLiveData)
                }
                .onError { error ->
                    postErrorTo(error, errorLiveData)
                }
        }
    }

    fun searchDesigner(keyword: String?) {
        viewModelScope.launch {
            getRepository().searchTeamMember(keyword)
                .onSuccess { handleApiModel(it, searchResultLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }

    /**
     * The response alone does not say which designer was bound, so the uid is paired with it
     * before posting.
     */
    fun bindDesigner(uid: String) {
        viewModelScope.launch {
            getRepository().bindTeamMember(uid)
                .onSuccess { handleApiPair(Pair(it, uid), bindResultLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }

    fun updateDesignerPosition(uid: String?, position: String?) {
        viewModelScope.launch {
            getRepository().updateTeamMember(uid, position)
                .onSuccess { handleApiModel(it, updateInfoLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }

    /** The signed-in designer's own team. */
    fun getDesignerTeam() = loadDesignerTeamMemberInfo(JApplication.getInstance().currentUserCache.currentUserUid)

    /**
     * The list order is the saved order, sent as one comma-joined string. For example,
     * ["a","b","c"] goes out as "a,b,c".
     */
    fun saveDesignerTeam(uids: List<String>) {
        viewModelScope.launch {
            getRepository().sortTeamMember(uids.joinToString(","))
                .onSuccess { handleApiModel(it, saveResultLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }

    /**
     * Like bindDesigner, this pairs the answer with the uid so the caller knows which member to
     * drop from its list.
     */
    fun deleteMember(uid: String) {
        viewModelScope.launch {
            getRepository().deleteTeamMember(uid)
                .onSuccess { handleApiPair(Pair(it, uid), deleteResultLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }
}
