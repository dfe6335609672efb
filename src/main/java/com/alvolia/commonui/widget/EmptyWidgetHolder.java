/*
 * Declares an empty final class with no members or behavior.
 */
package com.alvolia.commonui.widget;

@SuppressWarnings("unused")
public final class EmptyWidgetHolder {
}
