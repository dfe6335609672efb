/*
 * Holds a page of diary-book entries, each pairing book details with a user; every field has a
 * non-null default value.
 */
package com.entity

data class DecorationDiaryBookList(
    val is_over: Int? = 0,
    val list: List<BookList>? = listOf()
) {
    data class BookList(
        val diary_book_info: UserDiaryBook? = UserDiaryBook(),
        val statSign: String? = "",
        val type: Int? = 0,
        val user_info: HZUserInfo? = HZUserInfo()
    )
}
