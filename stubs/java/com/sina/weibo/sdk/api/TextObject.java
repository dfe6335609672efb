/*
 * Stand-in for the Weibo SDK's TextObject (com.sina.weibo.sdk; no registry that this build reaches serves it): the
 * text of a share.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
