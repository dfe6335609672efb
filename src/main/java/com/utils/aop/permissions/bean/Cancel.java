package com.utils.aop.permissions.bean;

/**
 * Holds the request code of a permission request the user cancelled.
 */
public class Cancel {
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
