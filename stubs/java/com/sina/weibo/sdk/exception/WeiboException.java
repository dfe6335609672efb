/*
 * Stand-in for the Weibo SDK's WeiboException (com.sina.weibo.sdk; no registry that this build reaches serves it).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
