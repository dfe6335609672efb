/*
 * Stand-in for the MSA device-id SDK's callback (com.bun.miitmdid); no registry serves it. The code implements
 * both the older two-argument and the newer one-argument form, so both are here with empty defaults.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    default void OnSupport(boolean isSupport, IdSupplier supplier) {
    }

    default void onSupport(IdSupplier supplier) {
    }
}
