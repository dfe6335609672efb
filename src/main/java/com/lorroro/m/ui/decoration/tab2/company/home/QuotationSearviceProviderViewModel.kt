/*
 * Loads a user's reservation data and picks which of the returned decoration providers and
 * designers start out checked, so that three in total are pre-selected where the lists allow. The
 * result is published through LiveData for the UI to observe. getUserReserveInfo fills
 * stayInformation and providerList, while saveUserReserveInfo sends the chosen provider and
 * designer and fills decorationInfo. Both run in viewModelScope, and failures from either go to
 * postError instead of updating the LiveData fields.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.decoration.model.entity.DecoListEntity
import com.lorroro.m.ui.decoration.model.entity.DesignerListEntity
import com.lorroro.m.ui.decoration.model.entity.StayInformationEntity
import com.lorroro.m.ui.decoration.model.repository.DecorationCompanyRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class QuotationSearviceProviderViewModel(val applicationContext: Application) : BaseAndroidViewModel(applicationContext) {
    val stayInformation =  MutableLiveData<StayInformationEntity>()
    /**
     * Keyed by two fixed strings, one for the providers' user infos and one for the designers';
     * entries without a userInfo are left out.
     */
    val providerList =  MutableLiveData<Map<String, ArrayList<HZUserInfo>>>()
    val decorationInfo =  MutableLiveData<DecorationInfo>()
    private val repository by lazy { DecorationCompanyRepository() }
    fun getUserReserveInfo(totalPrice: String?, decoType: String?) {
        viewModelScope.launch {
            repository.getUserReserveInfo(currentUserUid(), totalPrice)
                .onSuccess {
                    val kefuList = it.data.decoList
                    val workerList =  it.data.designerList
                    // How many decoration providers are pre-checked depends on the decoration type;
                    // the remaining of the three slots are filled from the designers.
                    var needKefuSize = MAX_CHECKED_COUNT
                    // Example: type "2" allows two providers, so a list of five gets its first two
                    // checked; null or unknown types fall back to three.
                    needKefuSize = when (decoType) {
                        DECO_TYPE_ONE -> 3
                        DECO_TYPE_TWO -> 2
                        DECO_TYPE_THREE -> 1
                        else -> 3
                    }
                    kefuList?.let {
                        val temList = arrayListOf<DecoListEntity>()
                        it.forEachIndexed { index, decoListEntity ->
                            if(index< needKefuSize){
                                temList.add(decoListEntity)
                            }
                        }
                        temList.forEach {
                            it.userInfo?.isChecked = true
                        }
                    }
                    // Counts every checked provider, including any that arrived already checked,
                    // so the designer share rests on the real total.
                    var currentCheckedTotal = 0
                    if (!kefuList.isNullOrEmpty()) {
                        for (item in kefuList) {
                            val isChecked = item.userInfo?.isChecked ?: false
                            if (isChecked){
                                currentCheckedTotal ++
                            }
                        }
                    }
                    // Slots left for designers; this goes negative when more than three providers
                    // are checked, and then no designer gets checked.
                    val workerSize = 3 - currentCheckedTotal

                    // When there are too few designers to fill the remaining slots, the shortfall
                    // is handed back to the providers.
                    if (workerSize > (workerList?.size ?: 0) ){
                        val kefuSize  = ( workerSize - (workerList?.size ?: 0)).toInt()
                        if( currentCheckedTotal < (kefuList?.size ?: 0)) {
                            kefuList?.let {
                                val temList = arrayListOf<DecoListEntity>()
                                it.forEachIndexed { index, decoListEntity ->
                                    if (index > currentCheckedTotal - 1  && index <=  currentCheckedTotal -1 + kefuSize) {
                                        temList.add(decoListEntity)
                                    }
                                }
                                temList.forEach {
                                    it.userInfo?.isChecked = true
                                }
                            }
                        }
                    }
                    // workerSize is not lowered by the top-up above, so the first workerSize
                    // designers, or all of them if there are fewer, are checked.
                    if (workerSize > 0 ){
                        workerList?.let {
                            val temList = arrayListOf<DesignerListEntity>()
                            it.forEachIndexed { index, decoListEntity ->
                                if(index< workerSize){
                                    temList.add(decoListEntity)
                                }
                            }
                            temList.forEach {
                                it.userInfo?.isChecked = true
                            }
                        }
                    }
                    val decorationItemMap = mutableMapOf<String, ArrayList<HZUserInfo>>()
                    val kefuInfoList = arrayListOf<HZUserInfo>()
                    // The lists hold the same HZUserInfo objects whose isChecked flags were set
                    // above.
                    kefuList?.mapNotNullTo(kefuInfoList) { it.userInfo }
                    val workerInfoList = arrayListOf<HZUserInfo>()
                    workerList?.mapNotNullTo(workerInfoList) { it.userInfo }
                    decorationItemMap["deco_service_provider_item"] = kefuInfoList
                    decorationItemMap["designer_service_provider_item"] = workerInfoList
                    // Both values are set only on success, with stayInformation set before
                    // providerList.
                    stayInformation.value = it.data
                    providerList.value = decorationItemMap
                }
                .onError {
                    postError(it)
                }
        }
    }

    /**
     * Because code has a default but comes before last_name, a caller that leaves out code must
     * pass last_name by name.
     */
    fun saveUserReserveInfo(decoUid: String, designerUid: String, phone: String, code: String = "" ,last_name: String?) {
        viewModelScope.launch {
            repository.saveUserReserveInfo(decoUid, designerUid, phone, code, last_name)
                .onSuccess {
                    decorationInfo.value  = it.data
                }
                .onError {
                    postError(it)
                }
        }
    }
    companion object {
        /**
         * Used only as the starting value of needKefuSize; the three-slot total at the workerSize
         * step is written as the literal 3.
         */
        const val MAX_CHECKED_COUNT = 3
        const val DECO_TYPE_ONE = "1"
        const val DECO_TYPE_TWO = "2"
        const val DECO_TYPE_THREE = "3"
    }
}
