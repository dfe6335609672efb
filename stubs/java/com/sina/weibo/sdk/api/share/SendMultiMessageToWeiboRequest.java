/*
 * Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest (com.sina.weibo.sdk; no registry that this build
 * reaches serves it): a share request.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
