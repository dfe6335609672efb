/*
 * Wraps one upload domain object set by the constructor; there is no setter, so getDomain returns
 * that same reference.
 */
package com.entity;

public class FastDomain {
    private AppInfo.ForeignUploadDomain domain;

    public FastDomain(AppInfo.ForeignUploadDomain domain) {
        this.domain = domain;
    }

    public AppInfo.ForeignUploadDomain getDomain() {
        return domain;
    }
}
