/*
 * Collects card impression stat signs in a sorted map keyed by object id and activity name. The
 * batch limit comes from AppInfo's cardshowstat_cnt_per_log, or is 100 when that value is not
 * positive. When the limit is reached, the pending entries are copied into a local map and the
 * pending map is cleared; restoreStats merges a map of failed entries back in. Every method
 * synchronizes on the instance.
 */
package com.lorroro.app.cache;

import java.util.TreeMap;

public class StatLogCache {
    private static StatLogCache instance;

    private StatLogCache() {
    }

    public static StatLogCache getInstance() {
        if (instance == null) {
            instance = new StatLogCache();
        }
        return instance;
    }

    //key为obj_id|activityName,value为stat_sign
    private TreeMap<String, String> pendingStats = new TreeMap<>();

    /**
     * A repeat of the same id and activity overwrites the earlier stat sign, so each pair counts
     * once. With a limit of 100 and 100 entries pending, the map is cleared before the new entry
     * goes in, which leaves 1.
     */
    public synchronized void addCardShowStat(String obj_id, String activityName, String statSign) {
        if (pendingStats.size() >= (AppConfigCache.getInstance().getAppInfo().cardshowstat_cnt_per_log > 0 ? AppConfigCache.getInstance().getAppInfo().cardshowstat_cnt_per_log : 100)) {
            TreeMap<String, String> tempStats = new TreeMap<>();
            tempStats.putAll(pendingStats);
            pendingStats.clear();
        }
        pendingStats.put(obj_id + "|" + activityName, statSign);
    }

    public synchronized void flush() {
        if (pendingStats.size() > 0) {
            TreeMap<String, String> tempStats = new TreeMap<>();
            tempStats.putAll(pendingStats);
            pendingStats.clear();
        }
    }

    /**
     * Clears first only if entries are pending and the total would exceed the limit. For example,
     * 60 pending plus 50 failed gives 110, which is over 100, so only the 50 remain.
     * failureScanObj must be non-null.
     */
    public synchronized void restoreStats(TreeMap<String, String> failureScanObj) {
        if (pendingStats.size() > 0 && pendingStats.size() + failureScanObj.size() > (AppConfigCache
                .getInstance().getAppInfo().cardshowstat_cnt_per_log > 0 ? AppConfigCache.getInstance().getAppInfo
                ().cardshowstat_cnt_per_log : 100)) {
            TreeMap<String, String> tempStats = new TreeMap<>();
            tempStats.putAll(pendingStats);
            pendingStats.clear();
        }
        pendingStats.putAll(failureScanObj);
    }

}
