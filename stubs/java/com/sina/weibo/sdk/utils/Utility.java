/*
 * Stand-in for the Weibo SDK's Utility (com.sina.weibo.sdk; no registry that this build reaches serves it): a fresh
 * id for a share object.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
