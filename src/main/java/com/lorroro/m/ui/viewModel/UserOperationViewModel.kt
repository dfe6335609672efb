/*
 * Runs follow, unfollow, multi-follow, block, unblock and start-chat requests inside
 * viewModelScope and publishes each result to its own LiveData, with every failure going to one
 * shared error LiveData. Follow, unfollow and block also update process-wide state: the
 * ModelCenter registry, the cached follow list in AccountCacheManager, and an EventBus post of the
 * new follow status. A separate suspend method turns article details into an image browser
 * configuration, grouping pictures by section, and hands the result to a callback on the main
 * thread.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ArticleDetailsEntity
import com.entity.AtFollowList
import com.entity.ChatInfo
import com.entity.FromAnalysisInfo
import com.entity.RelationShipInfo
import com.entity.UserFollowEntity
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isCurrentUser
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.databinding.LayoutPhotoArticleDetailCoverTopBinding
import com.lorroro.m.ui.model.UserCenterModel
import com.lorroro.m.ui.model.UserCenterRepositiory
import com.lorroro.m.ui.model.UserOperationModel
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.vmmapping.ModelCenter
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Every request method launches a coroutine, calls the repository, passes a success to a
 * base-class helper together with the target LiveData, and sends a failure to errorLiveData
 * through postErrorTo.
 */
class UserOperationViewModel(application: Application) : com.lorroro.m.ui.viewModel.BaseAndroidViewModel(application) {
    private val mUserOperationRepository by lazy { UserOperationModel() }
    /**
     * Each response is paired with the uid it was sent for, so observers can tell which user
     * changed.
     */
    @JvmField
    var followResult = MutableLiveData<Pair<ApiModel<RelationShipInfo>, String>>()
    @JvmField
    var mutiFollowResult = MutableLiveData<String>()
    @JvmField
    var unFollowResult = MutableLiveData<Pair<ApiModel<RelationShipInfo>, String>>()
    @JvmField
    var pullBlackResult = MutableLiveData<Pair<ApiModel<String>, String>>()
    @JvmField
    var cancelBlackResult = MutableLiveData<Pair<ApiModel<String>, String>>()
    @JvmField
    var chatInfoEvent = SingleLiveEvent<ApiModel<ChatInfo>>()

    private val mUserCenterModelRepository by lazy {
        UserCenterModel()
    }

    private val userCenterRepositiory by lazy {
        UserCenterRepositiory()
    }

    /**
     * Shared by all request methods, so an observer cannot tell from this value alone which
     * request failed.
     */
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    fun startTalk(designerUid: String?) {
        viewModelScope.launch {
            mUserOperationRepository.startTalk(designerUid).onSuccess {
                handleApiModel(it, chatInfoEvent)
            }.onError { e ->
                postErrorTo(e, errorLiveData)
            }
        }
    }

    /**
     * Both arguments are passed on with !!, so a null info throws inside the coroutine, after
     * launch has returned.
     */
    fun followPhotoUser(uid: String?, info: FromAnalysisInfo?) {
        viewModelScope.launch {
            mUserOperationRepository.followPhotoUser(uid, info!!).onSuccess {
                // The inner coroutine awaits getPersonalInfo first, so the EventBus post and
                // followResult come after the profile request ends, whether or not it succeeded.
                // The ModelCenter call and the follow-list entry are made only when the profile
                // request succeeds.
                viewModelScope.launch {
                    val res = Pair(it, uid)
                    mUserCenterModelRepository.getPersonalInfo(uid).onSuccess {
                        //更新ModelCenter里的关注状态
                        ModelCenter.unregister(UserFollowEntity2(res.second.orEmpty(), res.first.data.is_follow_new))
                        //更新被@的关注列表
                        val atListItem = AtFollowList.FollowListBean().apply {
                                avatar = it.data.avatar
                                this.uid = it.data.uid
                                nick = it.data.nick
                        }
                        // The entry is built from the fetched profile rather than the follow
                        // response, which supplies only the follow status.
                        AccountCacheManager.followList.add(atListItem)

                    }
                    //通知关注状态变化
                    EventBus.getDefault().post(UserFollowEntity(uid, res.first.data.is_follow_new))
                    handleApiPair(res, followResult)
                }
            }.onError { e ->
                postErrorTo(e, errorLiveData)
            }
        }
    }

    /**
     * Unlike follow, no profile is fetched; the cache is updated directly from the uid.
     */
    fun unFollowPhotoUser(uid: String, info: FromAnalysisInfo?) {
        viewModelScope.launch {
            mUserOperationRepository.unFollowPhotoUser(uid, info!!).onSuccess {
                val res = Pair(it, uid)
                //更新ModelCenter里的关注状态
                ModelCenter.unregister(UserFollowEntity2(res.second, res.first.data.is_follow_new))
                //更新被@的关注列表
                val followList = AccountCacheManager.followList
                // The loop stops right after remove, so only the first entry with this uid is
                // removed and iteration does not go on over the changed list.
                for (item in followList){
                    if(item.uid == res.second){
                        followList.remove(item)
                        break
                    }
                }
                //通知关注状态变化
                EventBus.getDefault().post(UserFollowEntity(uid, res.first.data.is_follow_new))
                handleApiPair(res, unFollowResult)
            }.onError { e ->
                postErrorTo(e, errorLiveData)
            }
        }
    }

    /**
     * Blocking clears the user from the cached follow list but makes no ModelCenter call and no
     * EventBus post.
     */
    fun pullUserBlack(uid: String) {
        viewModelScope.launch {
            mUserOperationRepository.pullUserBlack(uid).onSuccess {
                val res = Pair(it, uid)
                //更新被@的关注列表
                val followList = AccountCacheManager.followList
                for (item in followList){
                    if(item.uid == uid){
                        followList.remove(item)
                        break
                    }
                }
                handleApiPair(res, pullBlackResult)
            }.onError { e ->
                postErrorTo(e, errorLiveData)
            }
        }
    }

    /**
     * Only publishes the result; no cache or event update is made when a block is lifted.
     */
    fun cancleUserBlack(uid: String?) {
        viewModelScope.launch {
            mUserOperationRepository.cancleUserBlack(uid).onSuccess {
                val res = Pair(it, uid)
                handleApiPair(res, cancelBlackResult)
            }.onError { e ->
                postErrorTo(e, errorLiveData)
            }
        }
    }

    fun mutiFollowUser(uids: ArrayList<String>?, info: FromAnalysisInfo?) {
        viewModelScope.launch {
            mUserOperationRepository.mutiFollowUser(uids!!, info!!).onSuccess {
                handleApiData(it, mutiFollowResult)
            }.onError { e ->
                postErrorTo(e, errorLiveData)
            }
        }
    }

    /**
     * @param details ArticleDetails?
     * @param callback Function5<Int, Int, String, Map<String, List<ImageEntity>>?, ImageBrowseConfig, Unit>
     */
    suspend fun createImageBrowseConfig(
        details: ArticleDetailsEntity.ArticleDetails?, nowShowPicUrl: String,
        coverTop: LayoutPhotoArticleDetailCoverTopBinding, coverBottom: HHZBaseImageBrowseCover,
        callback: (Int, Int, String, Map<String, List<ImageEntity>>?, ImageBrowseConfig) -> Unit
    ) {
        // The list is built on the Default dispatcher, and only the callback is moved to Main.
        withContext(Dispatchers.Default) {
            val config = ImageBrowseConfig()

            // These three hold the position of the requested picture within its group. They keep
            // their defaults when no grouped picture matches nowShowPicUrl.
            var currentGroupIndex = 0
            var currentGroupId = ""
            var entity: ImageEntity? = null

            val uid = details?.user_info?.uid
            details?.article_info?.head_info?.let {
                // Uses cover_pic_url_3_0 unless it is null or empty, then falls back to
                // cover_pic_url.
                val picUrl =
                    if (TextUtils.isEmpty(it.cover_pic_url_3_0)) it.cover_pic_url else it.cover_pic_url_3_0

                //免水印
                val picId = if (hasPermission("user_permission_photo_no_water_303") && isCurrentUser(uid)) {
                    it.cover_pic_id
                } else {
                    null
                }

                val pe =
                    ImageEntity(picUrl, picUrl, noWaterUrlId = picId)
                // imageUrlList is nullable, so when it is null every add here and below is
                // skipped.
                config.imageUrlList?.add(pe)
                // The cover is always added first, so a match on it means position 0.
                if (nowShowPicUrl == picUrl) {
                    config.showPosition = 0
                }
            }

            details?.article_info?.show_photo_info?.forEach { t ->
                t?.show_pics?.forEach { s ->
                    s?.image_list?.forEach { iu ->
                        iu.img_tags.clear()
                        val im = ImageConvertUtils.articlePicToImageEntity(iu,
                            isOpen = hasPermission("user_permission_photo_no_water_303") && isCurrentUser(uid))
                        im.groupId = t.name
                        config.imageUrlList?.add(im)
                        if (nowShowPicUrl == iu.pic_url) {
                            // Position in the full list, cover included. For example, with a cover
                            // and two pictures, a match on the second picture gives lastIndex 2.
                            config.showPosition = config.imageUrlList?.lastIndex ?: 0
                            entity = im
                            // The loops do not stop on a match, so if the URL occurs more than
                            // once, the last occurrence wins.
                            currentGroupId = t.name
                        }
                    }
                }
            }

            config.canGroup = true
            config.topCover = coverTop.root
            config.bottomCover = coverBottom

            // Items with a null or empty groupId are left out of the map, so it holds only grouped
            // pictures keyed by section name.
            val map = config.imageUrlList?.filter {
                !it.groupId.isNullOrEmpty()
            }?.groupBy {
                it.groupId!!
            }
            var gs: List<ImageEntity>? = null
            if (map != null)
                // When no picture matched, currentGroupId stays empty, and empty keys were
                // filtered out. The lookup then gives null, gsize falls back to 1 and the index to
                // 0. For a matched third picture in a group of four, the result is index 2 and
                // gsize 4.
                gs = map[currentGroupId]
            val gsize = gs?.size ?: 1
            currentGroupIndex = gs?.indexOf(entity) ?: 0

            // The callback gets the index within the group, the group size, the group id, the
            // whole group map and the config.
            withContext(Dispatchers.Main) {
                callback.invoke(currentGroupIndex, gsize, currentGroupId, map, config)
            }
        }
    }

    /**
     * Integer relationship type codes, exposed to other code as compile-time constants.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_FOLLOW = 1
        const val TYPE_MUTUAL = 11
        const val TYPE_BLACK = 2
        const val TYPE_UNFOLLOW = 3
        const val TYPE_PULL_BLACK = 12
    }

    /** Where a follow change came from, as JApplication.addFollowUserId keeps it for the older lists. */
    enum class FollowFrom { follow_from_other, unfollow, follow_from_feed }

}
