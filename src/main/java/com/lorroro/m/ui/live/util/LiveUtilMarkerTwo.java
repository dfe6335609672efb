/*
 * Another empty final class with no members, holding no state or behaviour.
 */
package com.lorroro.m.ui.live.util;

public final class LiveUtilMarkerTwo {
}
