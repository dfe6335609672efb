/*
 * A final class with an empty body; it defines no behaviour.
 */
package com.lorroro.lib.widget.textview;

public final class TextViewPlaceholder {
}
