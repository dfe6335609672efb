/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk; no registry that this build reaches serves
 * it): what one share sends.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
