/*
 * Holds one process-wide flag for whether a recent contact exists. It starts false and is only
 * changed through setHaveRecentContact.
 */
package com.lorroro.m.cache;

public class RecentContactCache {

    private boolean haveRecentContact = false;

    private static RecentContactCache mInstance = null;

    private RecentContactCache() {

    }

    public static RecentContactCache getInstance() {
        if (mInstance == null) {
            mInstance = new RecentContactCache();
        }
        return mInstance;
    }

    public boolean isHaveRecentContact() {
        return haveRecentContact;
    }

    public void setHaveRecentContact(boolean haveRecentContact) {
        this.haveRecentContact = haveRecentContact;
    }
}
