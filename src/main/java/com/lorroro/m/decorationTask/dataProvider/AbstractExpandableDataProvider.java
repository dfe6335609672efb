/*
 * Defines the contract for an expandable two-level list model. Groups are addressed by position,
 * and each holds ordered children, with moves, removals and one undo through
 * completePendingAction. Group and child entries each carry a payload, a pinned flag and an id,
 * and GroupData also reports whether it is a section header.
 */
package com.lorroro.m.decorationTask.dataProvider;

public abstract class AbstractExpandableDataProvider {
    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract void moveGroup(int fromGroupPosition, int toGroupPosition);

    public abstract void moveChild(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition);

    public abstract void removeChild(int groupPosition, int childPosition);

    public abstract void removeGroup(int groupPosition);

    // restores the last removed group or child; returns its packed position, or -1
    public abstract long completePendingAction();

    public static abstract class BaseData<T> {
        public abstract T getData();
        public abstract boolean isPinned();
        public abstract void setPinned(boolean pinned);
    }

    public static abstract class GroupData extends BaseData {
        public abstract long getGroupId();
        public abstract boolean isSectionHeader();
    }

    public static abstract class ChildData extends BaseData {
        public abstract long getChildId();
    }
}
