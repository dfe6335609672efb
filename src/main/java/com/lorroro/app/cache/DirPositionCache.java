/*
 * Tracks a current directory and position index plus one saved snapshot of them. This lets a
 * selection be rolled back with restoreState unless the caller confirms that a directory was
 * chosen.
 */
package com.lorroro.app.cache;

import android.util.Pair;

public class DirPositionCache {
    private static DirPositionCache instance;
    private String dir = "";
    private String savedDir = "";
    private int index = -1;
    private int savedIndex = -1;

    private DirPositionCache() {
    }

    public static DirPositionCache getInstance() {
        if (instance == null) {
            instance = new DirPositionCache();
        }
        return instance;
    }

    public void reset() {
        dir = savedDir = "";
        index = savedIndex = -1;
    }

    /**
     * An index below zero, as after reset or before any setDirIndex, means there is no position
     * and yields null.
     */
    public Pair<Integer, String> getDirIndex() {
        if (index < 0) return null;
        return new Pair<>(index, dir);
    }

    public void saveState() {
        savedDir = dir;
        savedIndex = index;
    }

    public void setDirIndex(String dir, int index) {
        this.dir = dir;
        this.index = index;
    }

    /**
     * Passing true keeps the current values. Passing false reverts to the last saveState snapshot,
     * or to "" and -1 if no snapshot was taken since construction or reset.
     */
    public void restoreState(boolean isSelectDir) {
        if (isSelectDir) {
            return;
        } else {
            dir = savedDir;
            index = savedIndex;
        }
    }
}
