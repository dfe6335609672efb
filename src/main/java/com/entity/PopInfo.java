/*
 * Wraps a single PopupInfo object under the field popup_info.
 */
package com.entity;

public class PopInfo {

    public PopupInfo popup_info;

}
