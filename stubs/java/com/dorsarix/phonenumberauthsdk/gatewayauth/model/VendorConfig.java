/*
 * Stand-in for the phone number auth SDK's operator vendor config (model.VendorConfig) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). Access id, secret and request id.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class VendorConfig {
    private String vendorAccessId;
    private String vendorAccessSecret;
    private String requestId;

    public String getVendorAccessId() {
        return vendorAccessId;
    }

    public String getVendorAccessSecret() {
        return vendorAccessSecret;
    }

    public String getRequestId() {
        return requestId;
    }
}
