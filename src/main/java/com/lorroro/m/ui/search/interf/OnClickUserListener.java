/*
 * Callback pair for user results: one reports a click on the user, the other an item click that
 * also passes the item's position.
 */
package com.lorroro.m.ui.search.interf;

import com.entity.SearchUserInfo;

import org.jetbrains.annotations.NotNull;

public interface OnClickUserListener {

    void onUserClick(@NotNull SearchUserInfo searchUserInfo);

    void onUserItemClick(@NotNull SearchUserInfo searchUserInfo, int position);
}
