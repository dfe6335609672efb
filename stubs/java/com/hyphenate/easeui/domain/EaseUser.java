/*
 * Stand-in for the EaseUser of Hyphenate's IM UI kit (no registry serves the kit): a chat user,
 * keyed by its IM user name.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {

    protected final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
