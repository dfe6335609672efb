/*
 * Keeps one app-wide flag recording whether recent contacts exist; it stays false until it is set.
 */
package com.lorroro.app.cache;

public class RecentContactCache {
    private static RecentContactCache instance;

    private RecentContactCache() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static RecentContactCache getInstance() {
        if (instance == null) {
            instance = new RecentContactCache();
        }
        return instance;
    }

    private boolean haveRecentContact = false;
    public boolean getHaveRecentContact() {
        return haveRecentContact;
    }

    public void setHaveRecentContact(boolean haveRecentContact){
        this.haveRecentContact = haveRecentContact;
    }
}
