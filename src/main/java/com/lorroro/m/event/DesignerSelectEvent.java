/*
 * Event carrying one designer search entity, stored as passed in a public field that can be
 * changed.
 */
package com.lorroro.m.event;

import com.entity.DesignerSearchEntity;

public class DesignerSelectEvent {
    public DesignerSearchEntity designerSearchEntity;

    public DesignerSelectEvent(DesignerSearchEntity selectCity) {
        this.designerSearchEntity = selectCity;
    }
}
