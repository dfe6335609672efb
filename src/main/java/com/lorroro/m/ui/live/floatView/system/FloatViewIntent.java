package com.lorroro.m.ui.live.floatView.system;

/**
 * The event that FloatViewManagerInterface.dispatchEvent hands on to the float views; no caller
 * creates one or reads a member of it.
 */
public class FloatViewIntent {
}
