/*
 * Immutable event carrying a single string tag.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

public class FindDesignerUpdateEvent {
    public final String tag;

    public FindDesignerUpdateEvent(String tag){
        this.tag = tag;
    }
}
