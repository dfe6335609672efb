/*
 * Combines the two responses into a new user info model, where code 1 means success.
 */
package com.lorroro.m.ui.viewModel

import com.entity.DecorationDiaryBookInfo
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

/**
 * Merges the user info and diary book results; on failure the user result's code takes precedence.
 */
class DiaryMergeFunction : suspend (ApiModel<HZUserInfo>, ApiModel<DecorationDiaryBookInfo>) -> ApiModel<HZUserInfo>{
    override suspend fun invoke(user: ApiModel<HZUserInfo>, book: ApiModel<DecorationDiaryBookInfo>): ApiModel<HZUserInfo> {
        return ApiModel<HZUserInfo>().let {
            // When both succeed, the book is attached to the user's own data object, so the result
            // shares that object.
            if (user.code == 1 && book.code == 1) {
                val userInfo = user.data
                userInfo.diary_book_info = book.data
                it.data = userInfo
                it.code = 1
                it.msg = user.msg
                it.extend = user.extend
            } else if (user.code != 1) {
                it.code = user.code
                it.msg = user.msg
                it.extend = user.extend
            } else if (book.code != 1) {
                it.code = book.code
                it.msg = book.msg
                it.extend = book.extend
            }
            it
        }
    }
}
