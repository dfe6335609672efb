/*
 * Builds the user list for an @-mention picker: followed users come from AccountCacheManager's
 * cache or, when it is empty, from FansRepository, and are then reordered. Recently mentioned
 * users, stored as JSON in shared preferences, are matched against them to fill recentAtList.
 * statefulLiveData reports the state: success 0 means followList and recentAtList are ready, and
 * success 1 means searchResultList is ready. The lists are public mutable fields read by the
 * caller after each success, so a follow list must be loaded before filterBySearchText has
 * anything to match.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.AtEvent
import com.entity.AtFollowList
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.userCenter.model.respository.FansRepository
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import java.util.Locale
import java.util.regex.Pattern

class AtPeopleSuspendViewModel(application: Application) : BaseAndroidViewModel(application) {
    val statefulLiveData = StatefulLiveData<Int>()
    private val repository: FansRepository by lazy { FansRepository() }

    var searchText: String = ""
    var followList = ArrayList<AtFollowList.FollowListBean>()
    var recentAtList = ArrayList<AtFollowList.FollowListBean>()
    var searchResultList = ArrayList<AtFollowList.FollowListBean>()

    /**
     * Returns an empty list when the preference is absent or empty, or when parsing throws; the
     * exception is only printed.
     */
    private fun loadLatelyAtUsers(): ArrayList<AtEvent> {
        var recentAtList = ArrayList<AtEvent>()
        try {
            val recentAtListStr =
                SpUtils.getString(getApplication(), "LatelyAtUser")
            if (!StringUtils.isEmpty(recentAtListStr))
                recentAtList =
                    GsonFactory.getSingletonGson().fromJson(
                        recentAtListStr,
                        LatelyAtUserTypeToken().type
                    )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return recentAtList
    }

    /**
     * The subclass keeps the List<AtEvent> type argument at runtime so Gson knows the element
     * type.
     */
    private class LatelyAtUserTypeToken : TypeToken<List<AtEvent>>()

    /**
     * Refills followList in place and keeps the same list instance. recentAtList is rebuilt only
     * when at least one recent entry is stored, in the order of the stored entries. A uid that
     * appears twice in followList is added twice.
     */
    private fun updateFollowList(data: List<AtFollowList.FollowListBean>) {
        followList.clear()
        followList.addAll(data)
        sortFollowList()
        val recentAtUsers = loadLatelyAtUsers()
        if (recentAtUsers.size > 0) {
            recentAtList = ArrayList()
            for (atItem in recentAtUsers) {
                for (listItem in followList) {
                    if (listItem.uid == atItem.uid) {
                        // Matches whose nick contains this text are left out of the recent list
                        // but stay in followList.
                        if (listItem.nick.contains("已注销")) {
                            continue
                        }
                        recentAtList.add(listItem)
                    }
                }
            }
        }
    }

    // Reverses the list, then moves nicknames starting with a digit and then those starting with other special characters to the end
    private fun sortFollowList() {
        // This pattern is applied to a single character, so it matches only when the first
        // character is a digit. substring(0, 1) needs every nick to be non-empty.
        val pattern = Pattern.compile("^[0-9]*$")
        followList.reverse()
        var numbers = ArrayList<AtFollowList.FollowListBean>()
        for (listItem in followList) {
            val firstCharStr = listItem.nick.substring(0, 1)
            val firstChar = pattern.matcher(firstCharStr).find()
            if (firstChar)
                numbers.add(listItem)
        }
        followList.removeAll(numbers)
        followList.addAll(numbers)
        var specials = ArrayList<AtFollowList.FollowListBean>()
        // A first character that is not a CJK ideograph, letter, digit or underscore counts as
        // special. Digits pass this test, so they stay ahead of the specials. Example: reversed
        // [a, 1b, #c] becomes [a, #c, 1b] after the digit pass and [a, 1b, #c] after the special
        // pass.
        val pattern1 = Pattern.compile("^[\\u4e00-\\u9fa5_a-zA-Z0-9]+$")
        for (listItem in followList) {
            val firstCharStr = listItem.nick.substring(0, 1)
            val firstChar = pattern1.matcher(firstCharStr).find()
            if (!firstChar)
                specials.add(listItem)
        }
        followList.removeAll(specials)
        followList.addAll(specials)
    }

    fun getAtFollowList() {
        viewModelScope.launch {
            // Progress is shown before the request; an empty result reports the message and leaves
            // every list untouched.
            statefulLiveData.showProgress(0f)
            repository.getAtFollowList()
                .onSuccess {
                    val data = it.data.follow_list
                    if (data.isNullOrEmpty()) {
                        statefulLiveData.showEmpty("你还没有关注的人")
                        return@onSuccess
                    }
                    // Appending to the shared cache lets later loadAtList calls skip the network.
                    AccountCacheManager.followList.addAll(data)
                    updateFollowList(data)
                    statefulLiveData.showSuccess(0)
                }
                .onError {
                    statefulLiveData.showError(it)
                }
        }
    }

    fun loadAtList() {
        var listCache = AccountCacheManager.followList
        if (listCache.isEmpty()) getAtFollowList() else {
            updateFollowList(listCache)
            statefulLiveData.showSuccess(0)
        }
    }

    fun filterBySearchText(string: String) {
        searchText = string
        searchResultList.clear()
        followList.forEach {
            // The match is a case-insensitive substring check in the default locale, so an empty
            // search keeps every user, in followList order.
            if (it.nick.lowercase(Locale.getDefault())
                    .contains(searchText.lowercase(Locale.getDefault())) ) {
                searchResultList.add(it)
            }
        }
        if (searchResultList.size == 0) {
            statefulLiveData.showEmpty("无结果")
        } else {
            statefulLiveData.showSuccess(1)
        }
    }
}
