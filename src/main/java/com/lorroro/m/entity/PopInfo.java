/*
 * Holds one PopupInfo in its popup_info field, with no logic.
 */
package com.lorroro.m.entity;

public class PopInfo {
    public PopupInfo popup_info;
}
