/*
 * Declares a public class with no fields or methods, only the default constructor.
 */
package com.lorroro.adapter;

public class EmptyAdapterMarker {
}
