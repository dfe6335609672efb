/*
 * Stand-in for the phone number auth SDK's report record (model.UStruct) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). The fields the helper sets.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class UStruct {
    private String action;
    private String startTime;
    private String endTime;
    private String wholeMS;
    private boolean success;
    private String failRet;

    public void setAction(String action) {
        this.action = action;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setWholeMS(String wholeMS) {
        this.wholeMS = wholeMS;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setFailRet(String failRet) {
        this.failRet = failRet;
    }
}
