/*
 * Stand-in for the phone number auth SDK's init answer (com.dorsarix.phonenumberauthsdk.gatewayauth.model; no
 * registry serves it): whether one-tap (4G gateway) auth can run here, and the SIM's number with its lookup code.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class InitResult {
    private boolean can4GAuth;
    private String simPhoneNumber;
    private int simPhoneNumberRetCode;

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public void setCan4GAuth(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public void setSimPhoneNumber(String simPhoneNumber) {
        this.simPhoneNumber = simPhoneNumber;
    }

    public int getSimPhoneNumberRetCode() {
        return simPhoneNumberRetCode;
    }

    public void setSimPhoneNumberRetCode(int simPhoneNumberRetCode) {
        this.simPhoneNumberRetCode = simPhoneNumberRetCode;
    }
}
