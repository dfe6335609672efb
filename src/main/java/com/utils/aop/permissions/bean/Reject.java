/*
 * Mutable bean that pairs a permission request code with the list of rejected permission names,
 * filled and read through plain accessors.
 */
package com.utils.aop.permissions.bean;

import java.util.List;

public class Reject {
    private List<String> rejectList;
    private int requestCode;

    public List<String> getRejectList() {
        return rejectList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRejectList(List<String> rejectList) {
        this.rejectList = rejectList;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
