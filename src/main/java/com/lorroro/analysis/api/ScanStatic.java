/*
 * Empty interface with no methods or constants; implementing it adds nothing.
 */
package com.lorroro.analysis.api;

public interface ScanStatic {
}
