/*
 * Callback contract for handing a chosen nickname and a decoration string to its implementer.
 */
package com.lorroro.m.ui.account.registerAndLogin;

public interface SetUserInfoListener{
    void setNick(String nickname);
    void setDecoration(String decoration);
}
