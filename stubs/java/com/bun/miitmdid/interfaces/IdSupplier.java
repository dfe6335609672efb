/*
 * Stand-in for the MSA device-id SDK's id holder (com.bun.miitmdid); no registry serves it.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
