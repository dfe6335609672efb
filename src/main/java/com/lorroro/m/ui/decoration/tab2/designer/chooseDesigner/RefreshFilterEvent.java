package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

/**
 * Posted on the EventBus to redraw a filter panel's first row.
 */
public class RefreshFilterEvent {
}
