/*
 * Holds the string keys for the stored user-info and visitor-token entries and the name of the
 * user-rights preference store, behind one shared instance.
 */
package com.lorroro.account.core;

import org.jetbrains.annotations.NotNull;

public final class AccountConstants {

    @NotNull
    public static final AccountConstants INSTANCE = new AccountConstants();

    @NotNull
    public static final String USER_INFO_KEY = "userinfo";
    @NotNull
    public static final String VISITOR_TOKEN_KEY = "visitorToken";

    @NotNull
    public static final String USER_RIGHTS_PREF = "com.lorroro.account.core.user_rights";

    private AccountConstants() {
    }
}
