/*
 * Carries a refresh type, REFRESH_LOCAL or REFRESH_NET. The field defaults to 1, but the
 * constructor always overwrites it and does not check the range.
 */
package com.lorroro.m.ui.mall.spuDetail;

public class RefreshEvent {

    public static final int REFRESH_LOCAL = 1;

    public static final int REFRESH_NET = 2;

    public int refreshType = 1;

    public RefreshEvent(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
