/*
 * These blocking account accessors read the current user's fields from AccountCacheManager. When
 * its cache is invalid, they first reload it from preferences inside runBlocking. The field
 * getters return an empty string when no user info is loaded, while currentUserInfo and
 * currentUserType throw instead. Login state combines the loaded info, the token and the relogin
 * flag, and permission checks go to PermissionChecker.
 */
@file:JvmName("HHZAccountKitKt")

package com.lorroro.account.api

import com.entity.HZUserInfo
import com.lorroro.account.core.PermissionChecker
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.account.core.type.UserType
import kotlinx.coroutines.runBlocking

/**
 * 同步获取当前用户UID
 * 这是一个阻塞调用，应该谨慎使用
 */
fun currentUserUid(): String {
    val cacheManager = AccountCacheManager
    return if (cacheManager.isCacheValid()) {
        cacheManager.userInfo?.uid ?: ""
    } else {
        // runBlocking holds the calling thread until loadFromPreferences finishes, so a
        // main-thread call stalls for the whole load.
        runBlocking {
            cacheManager.loadFromPreferences()
            cacheManager.userInfo?.uid ?: ""
        }
    }
}

/**
 * 同步获取当前用户Token
 * 这是一个阻塞调用，应该谨慎使用
 */
fun currentUserToken(): String {
    val cacheManager = AccountCacheManager
    return if (cacheManager.isCacheValid()) {
        cacheManager.userInfo?.hhz_token ?: ""
    } else {
        runBlocking {
            cacheManager.loadFromPreferences()
            cacheManager.userInfo?.hhz_token ?: ""
        }
    }
}

/**
 * 同步获取当前用户昵称
 * 这是一个阻塞调用，应该谨慎使用
 */
fun currentUserNick(): String {
    val cacheManager = AccountCacheManager
    return if (cacheManager.isCacheValid()) {
        cacheManager.userInfo?.nick ?: ""
    } else {
        runBlocking {
            cacheManager.loadFromPreferences()
            cacheManager.userInfo?.nick ?: ""
        }
    }
}

/**
 * 同步获取当前用户头像
 * 这是一个阻塞调用，应该谨慎使用
 */
fun currentUserAvatar(): String {
    val cacheManager = AccountCacheManager
    return if (cacheManager.isCacheValid()) {
        cacheManager.userInfo?.avatar ?: ""
    } else {
        runBlocking {
            cacheManager.loadFromPreferences()
            cacheManager.userInfo?.avatar ?: ""
        }
    }
}

fun currentUserType(): UserType {
    val cacheManager = AccountCacheManager
    val type = if (cacheManager.isCacheValid()) {
        cacheManager.userInfo?.type
    } else {
        runBlocking {
            cacheManager.loadFromPreferences()
            cacheManager.userInfo?.type
        }
    }
    // A failed conversion maps to 0, and a null type leaves typeInt null for the match below.
    val typeInt = try {
        type?.toInt()
    } catch (e: Exception) {
        0
    }
    return when (typeInt) {
        UserType.ORDINARY.value -> {
            UserType.ORDINARY
        }

        UserType.BRAND.value -> {
            UserType.BRAND
        }

        UserType.DESIGNER.value -> {
            UserType.DESIGNER
        }

        UserType.V_AUTHENTICATE.value -> {
            UserType.V_AUTHENTICATE
        }

        UserType.DESIGNER_UNCERTIFIED.value -> {
            UserType.DESIGNER_UNCERTIFIED
        }

        UserType.V_AUTHENTICATE_ORGANIZATIONAL.value -> {
            UserType.V_AUTHENTICATE_ORGANIZATIONAL
        }

        UserType.DECORATION_COMPANY.value -> {
            UserType.DECORATION_COMPANY
        }

        UserType.STORE.value -> {
            UserType.STORE
        }

        else -> {
            throw Exception("未查询到此用户身份")
        }
    }
}

/**
 * 同步获取当前完整用户信息
 * 这是一个阻塞调用，应该谨慎使用
 */
fun currentUserInfo(): HZUserInfo {
    val cacheManager = AccountCacheManager
    // A null userInfo also forces a reload, and if it is still null after loading, the !! below
    // throws NullPointerException.
    return if (cacheManager.isCacheValid() && cacheManager.userInfo != null) {
        cacheManager.userInfo!!
    } else {
        runBlocking {
            cacheManager.loadFromPreferences()
            cacheManager.userInfo!!
        }
    }
}

/**
 * 同步检查用户是否已登录
 * 这是一个阻塞调用，应该谨慎使用
 */
fun isLoggedIn(): Boolean {
    // && short-circuits, so a null userInfo returns false before the token and info calls, each of
    // which may trigger its own blocking reload.
    return AccountCacheManager.let { cacheManager ->
        cacheManager.userInfo != null &&
                currentUserToken().isNotEmpty() &&
                !currentUserInfo().needRelogin
    }
}

/**
 * 同步检查元素权限
 */
fun hasPermission(permission: String): Boolean {
    return PermissionChecker.hasPermission(permission)
}

/**
 * 同步检查元素权限
 */
fun hasPermissionFor(permission: String, userId: Int?, token: String? = null): Boolean {
    // Takes an explicit user id and an optional token instead of reading them from the account
    // cache.
    return PermissionChecker.hasPermission(permission, userId, token)
}

fun isCurrentUser(userId: String?): Boolean {
    // Null or empty ids return false before the lookup, so the empty uid of a logged-out cache
    // never matches.
    return !userId.isNullOrEmpty() && userId == currentUserUid()
}
