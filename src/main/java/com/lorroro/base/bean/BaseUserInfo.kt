/*
 * An open base user record whose uid, nick and hhz_token are all read-only.
 */
package com.lorroro.base.bean

open class BaseUserInfo(val uid: String, val nick: String, val hhz_token: String)
