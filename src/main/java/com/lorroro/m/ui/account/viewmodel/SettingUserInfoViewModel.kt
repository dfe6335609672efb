/*
 * Edits the signed-in user's profile and designer service settings for the account screens. Every
 * public method launches a coroutine in viewModelScope, usually builds a partial HZUserInfo with
 * only the fields being changed, and sends it through AccountSettingRepository. On success it
 * refetches the user so that `userInfo` and AccountUtils hold the server's copy, then posts the
 * changed value to a LiveData. Avatar and cover flows compress the image first, upload it with
 * UploadService, then ask the repository to attach it. Many flows set `loading` around the work,
 * and failures go to postError from the base class.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDLocation
import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.entity.LocationInfo
import com.entity.ServiceScope
import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.entity.UserManagerInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.account.model.UploadPictureRepository
import com.lorroro.m.ui.decoration.model.entity.CompanyAddress
import com.lorroro.m.ui.publishPhoto.UploadService
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.utils.imageCompressor.LGImgCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SettingUserInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val settingRepository: AccountSettingRepository by lazy { AccountSettingRepository() }

    private val uploadPictureRepository: UploadPictureRepository by lazy { UploadPictureRepository() }

    /**
     * Filled only by getDesignerService, which updateUserInfo starts after each successful write.
     */
    var designerServiceInfo: DesignerServiceInfo? = null //当前服务类型

    /**
     * Starts as currentUserInfo() and is replaced by getUserInfo after each successful refetch, so
     * values posted after a write come from the server's response rather than the request.
     */
    var userInfo: HZUserInfo? = null //当前用户基本资料

    /**
     * Passes each location callback to onLocationUpdate, which uses only the LocationInfo and
     * ignores the BDLocation argument.
     */
    var locationListener: LocationCenter.LocationUpdateListener =
        LocationCenter.LocationUpdateListener { locationInfo, bdLocation ->
            onLocationUpdate(locationInfo, bdLocation)
        } //地址管理内容

    val loading = MutableLiveData<Boolean>()//加载状态

    val title = MutableLiveData<String>()//标题

    val selectedType = MutableLiveData<Int>() //累计选中数

    val locationText = MutableLiveData<String>()//地址

    val avatar = MutableLiveData<String>()//头像路径

    val nickName = MutableLiveData<String>()//用户昵称

    val gender = MutableLiveData<String>()//性别

    val tipText = MutableLiveData<String>()//提示内容

    val userInfoLive = MutableLiveData<HZUserInfo>()

    val cover = MutableLiveData<String>()//封面路径

    val designerInfoLive = MutableLiveData<HZUserInfo>()

    /**
     * 设计师服务资料服务区域
     * */
    val serviceArea = MutableLiveData<String>()

    /**
     * 设计师服务资料服务风格
     * */
    val serviceScope = MutableLiveData<String>()

    /**
     * 设计师服务资料服务户型
     * */
    val houseScope = MutableLiveData<String>()

    /**
     * 设计师服务资料服务风格范围
     * */
    val decorationRange = MutableLiveData<String>()

    /**
     * 提交设计师服务资料成功
     * */
    val referSuccess = MutableLiveData<Boolean>()

    /**
     * 更新设计师服务价格
     * */
    val servicePrice = MutableLiveData<HZUserInfo>()

    /**
     * 设计师服务团队规模
     * */
    val teamSize = MutableLiveData<String>()

    /**
     * 更新品牌的users接口
     * */
    val submitUserInfo = MutableLiveData<HZUserInfo>()

    /**
     * 提交资料成功
     * */
    val saveSuccess = MutableLiveData<Boolean>()

    val companyAddressLive = MutableLiveData<CompanyAddress>()

    val companyAddressSuccess = MutableLiveData<Boolean>()

    /**
     * 设计师服务资料 包括服务区域，风格，效果图数量
     * */
    val designerServiceLive = MutableLiveData<DesignerServiceInfo>()

    val profile = MutableLiveData<Pair<String, Int>>()

    /**
     * currentUserInfo() may throw; catching it lets the ViewModel be built with userInfo left
     * null, so the early-return checks in chooseGender and chooseLocation then compare against
     * null.
     */
    init {
        try {
            userInfo = currentUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when both the write and the following refetch succeed, so callers can read
     * `userInfo` as fresh. An Error posts its exception; any other Result variant returns false
     * without a message.
     */
    private suspend fun updateUserInfo(info: HZUserInfo): Boolean {
        val result = settingRepository.setUserInfo(info)
        return if (result is Result.Success) {
            // getDesignerService launches its own coroutine and is not awaited, so
            // designerServiceLive may be posted after the caller's own LiveData.
            getDesignerService("", "")
            return getUserInfo()
        } else if (result is Result.Error) {
            postError(result.exception)
            false
        } else false
    }

    /**
     * Moves compression to Dispatchers.IO and returns the path string that the compressor produces
     * for the given source.
     */
    private suspend fun compressorImageAvatar(avatarUri: String): String {
        return withContext(Dispatchers.IO) {
            LGImgCompressor.getInstance(getApplication()).
                compressImage(avatarUri, 2000, 2000, 2048, 0)
        }
    }

    private suspend fun compressorImageCover(filePath: String): String {
        // Only files larger than COVER_MAX_SIZE megabytes are recompressed; with a value of 2 the
        // limit is 2 × 1024 × 1024 = 2,097,152 bytes. File.length() is 0 for a missing file, so
        // such a path is returned unchanged.
        return if (File(filePath).length() > AppConstants.COVER_MAX_SIZE * 1024 * 1024) {
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
            // loading pixels, so the compressor receives the image's own dimensions as its bounds.
            val opts = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(filePath, opts)
            withContext(Dispatchers.IO) {
                LGImgCompressor.getInstance(getApplication()).
                    compressImage(Uri.fromFile(File(filePath)).toString(), opts.outWidth, opts.outHeight, AppConstants.COVER_MAX_SIZE * 1024, 0)
            }
        } else filePath
    }

    /**
     * A null result from packageUsreInfo returns false without posting an error. On success the
     * user is stored both in this ViewModel and in AccountUtils.
     */
    private suspend fun getUserInfo(): Boolean {
        val result = settingRepository.getUserInfo()
        return if (result is Result.Success) {
            val body: ApiModel<UserManagerInfo> = result.data
            val info = body.data.packageUsreInfo() ?: return false
            userInfo = info
            AccountUtils.updateUserInfo(info)
            true
        } else if (result is Result.Error) {
            postError(result.exception)
            false
        } else false
    }

    private fun onLocationUpdate(locationInfo: LocationInfo?, bdLocation: BDLocation?) {
        // A null locationInfo is ignored; otherwise province, city and area code go to
        // chooseLocation, which skips the update if the area code is unchanged.
        locationInfo?.let { it ->
            val provinceName = it.province
            val cityName = it.city
            val code = it.areaCode
            chooseLocation(provinceName, cityName, code)
        }
    }

    /**
     * The cover LiveData gets the URL from the upload response, not from the refetched user. A
     * Result that is neither Success nor Error leaves loading set.
     */
    private suspend fun setCover(info: UploadImgInfo) {
        val result = settingRepository.setCover(info)
        if (result is Result.Success) {
            if (getUserInfo()) {
                loading.postValue(false)
                cover.postValue(info.crop_o_nphone_url)
            } else {
                loading.postValue(false)
            }
        } else if (result is Result.Error) {
            loading.postValue(false)
            postError(result.exception)
        }
    }


    /**
     * Like chooseConstruction, chooseDate, chooseTeamConstruction and setReferDecoration, this
     * does not touch `loading` and posts the whole refreshed user to submitUserInfo.
     */
    fun setServerDiscuss(acceptDiscuss: String) {
        viewModelScope.launch {
            val info = HZUserInfo()
            info.accept_discuss = acceptDiscuss
            if (updateUserInfo(info)) {
                submitUserInfo.postValue(userInfo)
            }
        }
    }

    /**
     * The posted area is read from the refetched userInfo, so it shows what the server stored.
     */
    fun setServiceArea(updateUserInfo: HZUserInfo) {
        viewModelScope.launch {
            loading.postValue(true)
            if (updateUserInfo(updateUserInfo)) {
                serviceArea.postValue(userInfo?.service_area)
            }
            loading.postValue(false)
        }
    }

    fun setServicePrice(updateUserInfo: HZUserInfo) {
        viewModelScope.launch {
            loading.postValue(true)
            if (updateUserInfo(updateUserInfo)) {
                servicePrice.postValue(userInfo)
            }
            loading.postValue(false)
        }
    }

    /**
     * Selected items are reduced to their ids, and ArrayList.toString() formats them; ids 3 and 7
     * become "[3, 7]". serviceType picks the field: 1 house scope, 2 decoration range, 3 service
     * scope. Any other value still sends an empty HZUserInfo and posts nothing.
     */
    fun setServiceScope(info: List<ServiceScope>, serviceType: Int) {
        viewModelScope.launch {
            loading.postValue(true)
            val serverList = ArrayList<Int>()
            info.forEach {
                serverList.add(it.id)
            }
            val updateUserInfo = HZUserInfo()
            when (serviceType) {
                1 -> updateUserInfo.designer_house_scope = serverList.toString()
                2 -> updateUserInfo.designer_decoration_range = serverList.toString()
                3 -> updateUserInfo.service_scope = serverList.toString()
                else -> {
                }
            }
            if (updateUserInfo(updateUserInfo)) {
                when (serviceType) {
                    1 -> {
                        updateUserInfo.designer_house_scope = serverList.toString()
                        houseScope.postValue(userInfo?.designer_house_scope)
                    }
                    2 -> decorationRange.postValue(userInfo?.designer_decoration_range)
                    3 -> serviceScope.postValue(userInfo?.service_scope)
                    else -> {
                    }
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * The posted size is the refetched team_size, not the argument.
     */
    fun setServiceTeamSize(size: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val info = HZUserInfo()
            info.team_size = size
            if (updateUserInfo(info)) {
                teamSize.postValue(userInfo?.team_size)
            }
            loading.postValue(false)
        }
    }

    fun chooseConstruction(s: String?) {
        viewModelScope.launch {
            val info = HZUserInfo()
            // Kotlin's toString on a null String? yields the text "null", so that text is sent
            // when s is null.
            info.designer_crew = s.toString()
            if (updateUserInfo(info)) {
                submitUserInfo.postValue(userInfo)
            }
        }
    }

    fun chooseDate(s: String?) {
        viewModelScope.launch {
            val info = HZUserInfo()
            info.birthday = s
            if (updateUserInfo(info)) {
                submitUserInfo.postValue(userInfo)
            }
        }
    }

    /**
     * A null WeChat number or phone is sent as an empty string; the switch state and reply text
     * are sent as given.
     */
    fun submitDesignerContact(wechat: String?, id: String?, switchState: String, content: String) {
        wechat?.length
        id?.length
        viewModelScope.launch {
            val info = HZUserInfo()
            info.designer_wx_number = wechat ?: ""
            info.designer_phone = id ?: ""
            info.reply_switch_status = switchState
            info.reply_info = content
            if (updateUserInfo(info)) {
                saveSuccess.postValue(true)
            }
        }
    }

    fun chooseGender(gender: String) {
        viewModelScope.launch {
            // Returns before any network call when the gender already matches, and `loading` is
            // never set in that case.
            if (TextUtils.equals(userInfo?.gender, gender)) {
                return@launch
            }
            loading.postValue(true)
            val info = HZUserInfo()
            info.gender = gender
            if (updateUserInfo(info)) {
                // Posts the requested gender rather than the refetched one; the qualified name
                // separates the LiveData from the parameter.
                this@SettingUserInfoViewModel.gender.postValue(gender)
            }
            loading.postValue(false)
        }
    }

    fun chooseLocation(provinceName: String, cityName: String, code: String) {
        viewModelScope.launch {
            // Skips the write when the area code is unchanged. On success the text is province and
            // city joined by a space: "A" and "B" give "A B".
            if (TextUtils.equals(userInfo?.area_code, code)) {
                return@launch
            }
            loading.postValue(true)
            val info = HZUserInfo()
            info.area_code = code
            if (updateUserInfo(info)) {
                locationText.postValue("$provinceName $cityName")
            }
            loading.postValue(false)
        }
    }

    /**
     * Three steps, each of which must succeed: compress the image at PHOTO_CACHE_DIR/avatar,
     * upload the file (code 1 counts as success), then call the repository's uploadAvatar, which
     * takes no arguments. After that the user is refetched.
     */
    fun uploadAvatar() {
        viewModelScope.launch {
            loading.postValue(true)
            val uri = AppConstants.PHOTO_CACHE_DIR + "/avatar"
            val liveData = compressorImageAvatar(uri)
            val avatarUploadBody = withContext(Dispatchers.IO) {
                UploadService.uploadFile(liveData)
            }
            if (avatarUploadBody.code != 1) {
                // On any failure, avatar is set to "" before the error, so observers get an empty
                // path for a failed upload.
                avatar.postValue("")
                loading.postValue(false)
                postError(Throwable())
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                settingRepository.uploadAvatar()
            }
            // Any result that is not Success, Error included, posts a bare Throwable rather than
            // the result's exception.
            if (result !is Result.Success) {
                avatar.postValue("")
                loading.postValue(false)
                postError(Throwable())
                return@launch
            }
            if (getUserInfo()) {
                loading.postValue(false)
                avatar.postValue(userInfo?.avatar)
            } else {
                avatar.postValue("")
                loading.postValue(false)
            }
        }
    }

    fun chooseTeamConstruction(s: String?) {
        viewModelScope.launch {
            val info = HZUserInfo()
            info.org_scope = s.toString()
            if (updateUserInfo(info)) {
                submitUserInfo.postValue(userInfo)
            }
        }
    }

    fun uploadCoverNew(info: UploadPicInfo?) {
        viewModelScope.launch {
            loading.postValue(true)
            val result = withContext(Dispatchers.IO) {
                // A null info throws at the !! inside the IO block. compressorImageCover is called
                // here, already on Dispatchers.IO, so its own switch to IO is nested.
                UploadService.uploadPicture(info!!, 0, compressorImageCover(info.filePath))
            }
            if (result.code == 1) {
                setCover(result.data)
            } else {
                loading.postValue(false)
                postError(Throwable())
            }
        }
    }

    /**
     * nonstandard is sent with the nick as given (the first-start steps send "1").
     */
    @JvmOverloads
    fun editNickName(nickName: String, nonstandard: String? = null) {
        viewModelScope.launch {
            loading.postValue(true)
            // Uses the repository's nick call rather than updateUserInfo, so no designer service
            // refresh follows a nickname change.
            val result = settingRepository.setUserNick(nickName, nonstandard)
            if (result is Result.Success) {
                if (getUserInfo()) {
                    loading.postValue(false)
                    this@SettingUserInfoViewModel.nickName.postValue(userInfo?.nick)
                } else {
                    loading.postValue(false)
                }
            } else if (result is Result.Error) {
                loading.postValue(false)
                postError(result.exception)
            }
        }
    }

    /**
     * Posts the payload's data to companyAddressLive on success or forwards the failure to
     * postError.
     */
    fun getCompanyAddress() {
        viewModelScope.launch {
            val result = settingRepository.getCompanyAddress()
            result.onSuccess { companyAddressLive.postValue(it.data) }
            result.onError { postError(it) }
        }
    }

    /**
     * updateUserInfo calls this with two empty strings. Failures are dropped without a message,
     * and designerServiceInfo keeps its previous value.
     */
    fun getDesignerService(fields: String, group: String) {
        viewModelScope.launch {
            val result = settingRepository.getDesignerServiceInfo(fields, group)
            if (result is Result.Success) {
                designerServiceInfo = result.data.data
                designerServiceLive.postValue(designerServiceInfo)
            }
        }
    }

    /**
     * Does not touch `loading`, and only the success flag is posted; the address itself is not
     * re-read here.
     */
    fun setCompanyAddress(updateUserInfo: HZUserInfo) {
        viewModelScope.launch {
            if (updateUserInfo(updateUserInfo)) {
                companyAddressSuccess.postValue(true)
            }
        }
    }

    /**
     * Same flow as uploadAvatar, but the image is read from the directory in it.first; the Int
     * half is not used. Unlike uploadAvatar, the upload, the attach call and the refetch all run
     * inside one IO block. postValue may be called from a background thread, and
     * return@withContext ends that block, which is also the last step of the coroutine.
     */
    fun setProfile(it: Pair<String, Int>) {
        viewModelScope.launch {
            loading.postValue(true)
            val uri = it.first + "/avatar"
            val liveData = compressorImageAvatar(uri)
            withContext(Dispatchers.IO) {
                val avatarUploadBody = UploadService.uploadFile(liveData)
                if (avatarUploadBody.code != 1) {
                    avatar.postValue("")
                    loading.postValue(false)
                    postError(Throwable())
                    return@withContext
                }
                val result = settingRepository.uploadAvatar()
                if (result !is Result.Success) {
                    avatar.postValue("")
                    loading.postValue(false)
                    postError(Throwable())
                    return@withContext
                }
                if (getUserInfo()) {
                    loading.postValue(false)
                    avatar.postValue(userInfo?.avatar)
                } else {
                    avatar.postValue("")
                    loading.postValue(false)
                }
            }
        }
    }

    fun setReferDecoration(isReferDecoration: String) {
        viewModelScope.launch {
            val info = HZUserInfo()
            info.is_refer_decoration = isReferDecoration

            // Posts the refreshed user only if both the write and the refetch succeed; otherwise
            // nothing is posted unless the write itself fails with an Error.
            if (updateUserInfo(info)) {
                submitUserInfo.postValue(userInfo)
            }
        }
    }

}
