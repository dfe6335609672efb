/*
 * Declares a final class with no members, state or methods.
 */
package com.lorroro.m.ui.publish.record;

public final class RecordUtils{
}
