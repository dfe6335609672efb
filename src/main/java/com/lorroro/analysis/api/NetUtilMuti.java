/*
 * Declares no methods or constants, so implementing it adds no behaviour.
 */
package com.lorroro.analysis.api;

public interface NetUtilMuti {
}
