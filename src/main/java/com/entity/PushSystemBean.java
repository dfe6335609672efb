/*
 * Pairs a type string with dialog data; TYPE_POPUP names the popup type.
 */
package com.entity;

import com.lorroro.lib.web.dialog.SystemDialogBean;

public class PushSystemBean {
    public static String TYPE_POPUP = "popup";

    public String type;
    public SystemDialogBean extend;
}
