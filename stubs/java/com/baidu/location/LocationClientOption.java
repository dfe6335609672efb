/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.lbsyun:BaiduLBS_Android; no registry that
 * this build reaches serves it): how a client locates. This
 * stand-in reads the system's last known location whatever the options say, and keeps only whether the address
 * is asked for.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
