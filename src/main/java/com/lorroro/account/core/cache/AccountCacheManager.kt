/*
 * Holds the signed-in user's profile, visitor token and id, rights and a logout prompt in
 * process-wide fields, and loads them from key-value storage and writes changes back. initialize
 * reads the "userinfo" and "visitorToken" strings through getStringsKV and parses the profile. It
 * then reads the stored rights JSON from a DataStore on a coroutine. loadFromPreferences reads the
 * same two keys synchronously through SharedPreferencesUtilProxy. saveUserInfo and saveUserRights
 * set the field and store its JSON while holding a lock on this object, and they write under the
 * same key strings the load paths read.
 */
package com.lorroro.account.core.cache

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.entity.AtFollowList
import com.entity.HZUserInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.core.UserRights
import com.lorroro.analysis.AnalysisManager
import com.lorroro.lib.datastore.HHZDataStoreCore
import com.lorroro.lib.datastore.SharedPreferencesUtilProxy
import com.lorroro.lib.datastore.getStringsKV
import com.lorroro.lib.datastore.setKV
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

object AccountCacheManager {

    @Volatile
    var userInfo: HZUserInfo? = null

    @Volatile
    var visitorToken: String? = null

    @Volatile
    var userInfoLoaded = false

    var flag: Boolean = false

    var userRights: UserRights? = null

    var promptMessage: String? = null
    val followList = ArrayList<AtFollowList.FollowListBean>()

    /**
     * Sets the visitor token even when the profile string is null or empty, and in that case
     * leaves userInfo and userInfoLoaded unchanged. A parse failure is printed and also leaves
     * both unchanged.
     */
    private fun loadUserInfo(userInfoStr: String?, visitorTokenStr: String?) {
        visitorToken = visitorTokenStr
        if (userInfoStr.isNullOrEmpty()) return
        try {
            userInfo = GsonFactory.getSingletonGson().fromJson(userInfoStr, HZUserInfo::class.java)
            userInfoLoaded = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Volatile
    private var visitorId: String? = null

    fun getVisitorId(): String? = visitorId

    fun setVisitorId(vid: String?) {
        visitorId = vid
    }

    fun isCacheValid(): Boolean = userInfoLoaded

    fun setCacheValid(valid: Boolean) {
        userInfoLoaded = valid
    }

    /**
     * Writes an empty string rather than removing the key, which loadUserInfo treats as no stored
     * profile. userInfoLoaded is not reset here.
     */
    fun clearUserInfo() {
        userInfo = null
        setKV("userinfo", "")
    }

    /**
     * Only the first non-null message is kept, and later calls are ignored until promptMessage is
     * set back to null.
     */
    fun saveLogoutTip(value: String?) {
        if (promptMessage == null) {
            promptMessage = value
        }
    }

    fun initialize() {
        getStringsKV(
            arrayOf(
                "userinfo",
                "visitorToken"
            )
        ) { result ->
            if (result.isEmpty() || result.size != 2) return@getStringsKV
            // Runs only when the result map has exactly two entries, so a partial read loads
            // nothing, not even the token.
            loadUserInfo(
                result["userinfo"],
                result["visitorToken"]
            )
        }
        
        // 异步读取UserRights缓存（使用DataStore默认值读取方式，不设置新值）
        HHZDataStoreCore.coroutineScope.launch {
            // Returns silently if the app context reference or the DataStore is unavailable,
            // leaving userRights as it is.
            val appContext = HHZDataStoreCore.appContextRef?.get() ?: return@launch
            val dataStore = HHZDataStoreCore.getDataStore2(appContext) ?: return@launch
            dataStore.data
                .catch { exception ->
                    if (exception is IOException) {
                        // An IOException while reading becomes empty preferences, so rightsStr
                        // ends up empty and nothing is parsed. Any other exception is rethrown.
                        emit(emptyPreferences())
                    } else {
                        throw exception
                    }
                }
                .first()?.let { preferences ->
                    // 使用DataStore默认值读取方式（通过Preferences.get()方法）
                    val rightsStr = try {
                        // This is the same key string that saveUserRights writes, so the two must
                        // change together.
                        val key = stringPreferencesKey("com.lorroro.account.core.user_rights")
                        preferences.get(key) ?: ""     // 使用默认值避免NullPointerException
                    } catch (e: ClassCastException) {
                        throw Exception("DataStore中存储的类型与传入的默认值类型不匹配，导致类型转换异常")
                    }
                    withContext(Dispatchers.Main) {
                        if (rightsStr.isNotEmpty()) {
                            try {
                                val cachedRights = GsonFactory.getSingletonGson().fromJson(
                                    rightsStr,
                                    UserRights::class.java
                                )
                                // Locks on the same monitor that saveUserRights takes through
                                // this.
                                synchronized(AccountCacheManager) {
                                    // Fills userRights only if it is still null, so a value that
                                    // saveUserRights set before this read finished is not replaced
                                    // by the older cached copy.
                                    if (userRights == null) userRights = cachedRights
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
        }
    }

    fun loadFromPreferences() {
        val prefs = SharedPreferencesUtilProxy()
        loadUserInfo(
            prefs.getString("userinfo", ""),
            prefs.getString("visitorToken", "")
        )
    }

    fun saveUserInfo(newUserInfo: HZUserInfo?) {
        newUserInfo ?: return
        synchronized(this) {
            // The analytics user id is set from the new profile's uid before the field and storage
            // are updated.
            AnalysisManager.userId = newUserInfo.uid
            userInfo = newUserInfo
            try {
                setKV(
                    "userinfo",
                    GsonFactory.getSingletonGson().toJson(
                        newUserInfo
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveUserRights(newUserRights: UserRights?) {
        newUserRights ?: return
        synchronized(this) {
            userRights = newUserRights
            try {
                setKV(
                    "com.lorroro.account.core.user_rights",
                    GsonFactory.getSingletonGson().toJson(
                        newUserRights
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
