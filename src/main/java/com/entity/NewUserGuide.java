/*
 * Holds one redirect_url string and has no behaviour of its own.
 */
package com.entity;

/**
 * 新人引导
 */
public class NewUserGuide {
    public String redirect_url;
}
