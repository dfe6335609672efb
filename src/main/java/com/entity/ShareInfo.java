/*
 * Wraps one ApiShareInfo under the key share, for responses that nest it.
 */
package com.entity;

public class ShareInfo {
    public ApiShareInfo share;
}
