/*
 * Declares an empty final class with no members or behavior.
 */
package com.lorroro.m.decorationTask;

public final class EmptyPlaceholder {
}
