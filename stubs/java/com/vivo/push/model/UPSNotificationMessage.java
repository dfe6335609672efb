/*
 * Stand-in for vivo push's UPSNotificationMessage (com.vivo.push; no registry that this build reaches serves it): a
 * tapped notification; its skip content
 * is the app's payload.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }
}
