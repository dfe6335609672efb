package com.lorroro.m.ui.chooseDesigner;

/**
 * Asks ChooseDesignerFragment to rebind its filter panel; carries no data.
 */
public class FilterEvent {
}
