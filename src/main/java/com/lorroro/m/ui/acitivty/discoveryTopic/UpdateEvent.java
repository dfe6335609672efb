/*
 * Immutable event carrying the label of a tapped filter row.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

public class UpdateEvent {
    public final String tag;
    public UpdateEvent(String tag) {
        this.tag = tag;
    }
}
