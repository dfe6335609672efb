/*
 * Holds one public flag telling whether a fresh login is needed.
 */
package com.lorroro.m.ui.acitivty.controller;

public class NeedReLoginEvent {
    public boolean needReLogin;
}
