/*
 * Keeps an in-memory model of a decoration task list as groups, each paired with its child
 * wrappers, and serves it to an expandable list through the abstract provider's position-based
 * methods. Child edits update both the wrapper list and the group's own task_list at the same
 * index, mark the group's cached counters dirty, and set changed. Running totals of live and
 * completed tasks are kept alongside and pushed to the ItemChangedListener. loadData fills the
 * model from a DecorationTaskInfo. buildUploadInfoAndSave bumps the version, writes JSON to shared
 * preferences under a per-user, per-list key that loadCachedInfo reads back, and returns upload
 * data.
 */
package com.lorroro.m.decorationTask.dataProvider;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.entity.DecorationTaskGroup;
import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskInfo;
import com.entity.DecorationTaskItem;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.SpUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DecorationTaskDataProvider extends AbstractExpandableDataProvider {

    /**
     * Selector values for getGroupCounter: TYPE_1 returns the active count, TYPE_2 the first
     * active index, and any other value, TYPE_3 to TYPE_5 included, the last active index.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    /**
     * Each pair holds a group wrapper and its child wrappers in display order; the methods here
     * keep child i wrapping the same item as entry i of the group's task_list.
     */
    private List<Pair<DecorationTaskGroupData, List<DecorationTaskChildData>>> groups;
    private String taskListId;
    /**
     * Copied from loaded data and incremented before each save.
     */
    private int version;
    // for undo group item
    private Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> pendingGroup;
    private int pendingGroupPosition;
    /**
     * Id, not position, of the group holding pendingChild, so the undo can still find it after
     * groups move; -1 when none.
     */
    private long pendingGroupId;
    // for undo child item
    private DecorationTaskChildData pendingChild;
    /**
     * Index of pendingChild within its group, -1 when none.
     */
    private int pendingChildPosition;
    /**
     * Set by edits and loads and cleared by buildUploadInfoAndSave, which does nothing while it is
     * false.
     */
    private boolean changed;
    /**
     * Number of tasks whose is_delete is 0, and of those the ones with status 1; kept up to date
     * incrementally by updateCounts rather than recomputed.
     */
    private int totalCount;
    private int completedCount;

    private ItemChangedListener itemChangedListener;

    public interface ItemChangedListener {
        void onCountsChanged(int totalCount, int completedCount);
    }

    public static final class DecorationTaskGroupData extends GroupData implements Parcelable {
        private final long groupId;
        private final DecorationTaskGroup data;
        /**
         * Per-group counter, so child ids are unique only within one group.
         */
        private long nextChildId;
        private boolean pinned;

        /**
         * Starts true so the first getGroupCounter call computes the cached values below; child
         * edits set it back to true.
         */
        private boolean countsDirty = true;
        /**
         * Cached by getGroupCounter: the number of non-deleted children and the indexes of the
         * first and last of them, with -1 for both indexes when there are none.
         */
        private int activeCount;
        private int lastActiveIndex;
        private int firstActiveIndex;

        DecorationTaskGroupData(long id, DecorationTaskGroup data) {
            this.groupId = id;
            this.data = data;
            this.nextChildId = 0;
        }

        /**
         * Post-increment, so successive calls return 0, 1, 2 and so on.
         */
        public long generateNewChildId() {
            return nextChildId++;
        }

        @Override
        public long getGroupId() {
            return groupId;
        }

        @Override
        public boolean isSectionHeader() {
            return false;
        }

        @Override
        public boolean isPinned() {
            return pinned;
        }

        @Override
        public DecorationTaskGroup getData() {
            return data;
        }

        @Override
        public void setPinned(boolean pinnedToSwipeLeft) {
            this.pinned = pinnedToSwipeLeft;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.groupId);
            dest.writeParcelable(this.data, flags);
            dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
            dest.writeLong(this.nextChildId);
            dest.writeByte(this.countsDirty ? (byte) 1 : (byte) 0);
            dest.writeInt(this.activeCount);
            dest.writeInt(this.lastActiveIndex);
            dest.writeInt(this.firstActiveIndex);
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them.
         */
        protected DecorationTaskGroupData(Parcel in) {
            this.groupId = in.readLong();
            this.data = in.readParcelable(DecorationTaskGroup.class.getClassLoader());
            this.pinned = in.readByte() != 0;
            this.nextChildId = in.readLong();
            this.countsDirty = in.readByte() != 0;
            this.activeCount = in.readInt();
            this.lastActiveIndex = in.readInt();
            this.firstActiveIndex = in.readInt();
        }

        /**
         * Used by the Android Parcelable mechanism to rebuild instances from a Parcel and to
         * create typed arrays.
         */
        public static final Creator<DecorationTaskGroupData> CREATOR = new Creator<DecorationTaskGroupData>() {
            @Override
            public DecorationTaskGroupData createFromParcel(Parcel source) {
                return new DecorationTaskGroupData(source);
            }

            @Override
            public DecorationTaskGroupData[] newArray(int size) {
                return new DecorationTaskGroupData[size];
            }
        };

        /**
         * Package-level static accessors through which the outer provider reads and refreshes the
         * cached counters.
         */
        static boolean isCountsDirty(DecorationTaskGroupData groupData) {
            return groupData.countsDirty;
        }

        static int getActiveCount(DecorationTaskGroupData groupData) {
            return groupData.activeCount;
        }

        static int getFirstActiveIndex(DecorationTaskGroupData groupData) {
            return groupData.firstActiveIndex;
        }

        static int getLastActiveIndex(DecorationTaskGroupData groupData) {
            return groupData.lastActiveIndex;
        }

        static void setCountsDirty(DecorationTaskGroupData groupData, boolean countsDirty) {
            groupData.countsDirty = countsDirty;
        }

        static void setActiveCount(DecorationTaskGroupData groupData, int activeCount) {
            groupData.activeCount = activeCount;
        }

        static void setFirstActiveIndex(DecorationTaskGroupData groupData, int firstActiveIndex) {
            groupData.firstActiveIndex = firstActiveIndex;
        }

        static void setLastActiveIndex(DecorationTaskGroupData groupData, int lastActiveIndex) {
            groupData.lastActiveIndex = lastActiveIndex;
        }
    }

    public static final class DecorationTaskChildData extends ChildData implements Parcelable {
        /**
         * Not final because moveChild assigns a new id when a child changes group.
         */
        private long childId;
        private DecorationTaskItem data;
        private boolean pinned;

        DecorationTaskChildData(long id, DecorationTaskItem data) {
            this.childId = id;
            this.data = data;
        }

        @Override
        public DecorationTaskItem getData() {
            return data;
        }

        @Override
        public long getChildId() {
            return childId;
        }

        @Override
        public boolean isPinned() {
            return this.pinned;
        }

        @Override
        public void setPinned(boolean pinned) {
            this.pinned = pinned;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.childId);
            dest.writeParcelable(this.data, flags);
            dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        }

        protected DecorationTaskChildData(Parcel in) {
            this.childId = in.readLong();
            this.data = in.readParcelable(DecorationTaskItem.class.getClassLoader());
            this.pinned = in.readByte() != 0;
        }

        public static final Creator<DecorationTaskChildData> CREATOR = new Creator<DecorationTaskChildData>() {
            @Override
            public DecorationTaskChildData createFromParcel(Parcel source) {
                return new DecorationTaskChildData(source);
            }

            @Override
            public DecorationTaskChildData[] newArray(int size) {
                return new DecorationTaskChildData[size];
            }
        };

        /**
         * Replaces the wrapped item; updateChild uses it so the wrapper and task_list hold the
         * same new item.
         */
        static void setItemData(DecorationTaskChildData data, DecorationTaskItem item) {
            data.data = item;
        }

        public void setChildId(long childId) {
            this.childId = childId;
        }
    }

    /**
     * Groups are backed by a LinkedList, and -1 marks no pending group position, group id or child
     * position.
     */
    public DecorationTaskDataProvider() {
        groups = new LinkedList<>();
        pendingGroupPosition = -1;
        pendingGroupId = -1;
        pendingChildPosition = -1;
        changed = false;
        totalCount = 0;
        completedCount = 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).second.size();
    }

    @Override
    public DecorationTaskChildData getChildItem(int groupPosition, int childPosition) {
        // Bounds are checked explicitly so the exception message names the offending position.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
        }

        final List<DecorationTaskChildData> children = groups.get(groupPosition).second;

        if (childPosition < 0 || childPosition >= children.size()) {
            throw new IndexOutOfBoundsException("childPosition = " + childPosition);
        }

        return children.get(childPosition);
    }

    @Override
    public DecorationTaskGroupData getGroupItem(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
        }
        return groups.get(groupPosition).first;
    }

    @Override
    public void moveGroup(int fromGroupPosition, int toGroupPosition) {
        // Equal positions return early and leave changed untouched.
        if (fromGroupPosition == toGroupPosition) return;
        changed = true;
        final Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> item = groups.remove(fromGroupPosition);
        // After the insert, groups.get(toGroupPosition) is the moved pair itself, so each child's
        // group_info is rebuilt from its own group's id and name.
        groups.add(toGroupPosition, item);
        for (DecorationTaskChildData child : item.second){
            bindGroupInfo(child.getData(), groups.get(toGroupPosition).first.getData());
        }
    }

    @Override
    public void moveChild(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        if (fromGroupPosition == toGroupPosition && fromChildPosition == toChildPosition) return;
        changed = true;
        final Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> fromGroup = groups.get(fromGroupPosition);
        // Both groups are marked dirty, even when the move stays inside one group.
        DecorationTaskGroupData.setCountsDirty(fromGroup.first, true);
        final Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> toGroup = groups.get(toGroupPosition);
        DecorationTaskGroupData.setCountsDirty(toGroup.first, true);
        final DecorationTaskChildData item = fromGroup.second.remove(fromChildPosition);
        // The item is removed from task_list at the same index as from the wrapper list, which
        // relies on the two staying aligned.
        fromGroup.first.getData().task_list.remove(fromChildPosition);
        // Only a cross-group move takes a fresh id from the target group's counter, keeping ids
        // unique there, and rebinds group_info; a move inside one group keeps the id.
        if (toGroupPosition != fromGroupPosition){
            long childId = toGroup.first.generateNewChildId();
            bindGroupInfo(item.getData(), toGroup.first.getData());
            item.setChildId(childId);
        }
        // toChildPosition indexes the target list after the removal above: moving index 0 to 2 in
        // [a, b, c] removes a to give [b, c], then inserts to give [b, c, a].
        toGroup.second.add(toChildPosition, item);
        toGroup.first.getData().task_list.add(toChildPosition, item.getData());
    }

    @Override
    public void removeChild(int groupPosition, int childPosition) {
        changed = true;
        DecorationTaskGroupData.setCountsDirty(groups.get(groupPosition).first, true);
        //mark the item deleted and keep it for undo
        pendingChild = groups.get(groupPosition).second.get(childPosition);
        // Totals are reduced before is_delete is set, because updateCounts only adjusts for items
        // whose is_delete is 0.
        updateCounts(groups.get(groupPosition).first.getData().task_list.get(childPosition), false, true);
        pendingChild.getData().is_delete = 1;
        groups.get(groupPosition).first.getData().task_list.get(childPosition).is_delete = 1;
        pendingGroupId = groups.get(groupPosition).first.getGroupId();
        pendingChildPosition = childPosition;
        // Only the latest removal can be undone, so a child removal drops any pending group.
        pendingGroup = null;
        pendingGroupPosition = -1;
    }

    @Override
    public void removeGroup(int groupPosition) {
        changed = true;
        //remove the group
        pendingGroup = groups.remove(groupPosition);
        pendingGroupPosition = groupPosition;
        pendingChild = null;
        pendingGroupId = -1;
        pendingChildPosition = -1;
    }

    @Override
    public long completePendingAction() {
        changed = true;
        // A group removal and a child removal clear each other's pending state, so at most one
        // branch applies; with neither pending, -1 is returned.
        if (pendingGroup != null) return restoreGroup();
        if (pendingChild != null) return restoreChild();
        return -1;
    }

    /**
     * Swaps the same item into both the wrapper and the group's task_list at that position,
     * keeping them aligned.
     */
    public void updateChild(int groupPosition, int childPosition, DecorationTaskItem item){
        changed = true;
        DecorationTaskGroupData.setCountsDirty(groups.get(groupPosition).first, true);
        DecorationTaskChildData.setItemData(groups.get(groupPosition).second.get(childPosition), item);
        groups.get(groupPosition).first.getData().task_list.set(childPosition, item);
    }

    /**
     * Revives a soft-removed child: is_delete and status are reset to 0 in both lists before
     * updateCounts, so only totalCount goes up. The child is then moved to the top of its group,
     * and at position 0 that move returns early.
     */
    public void undoRemove(int groupPosition, int childPosition){
        changed = true;
        DecorationTaskGroupData.setCountsDirty(groups.get(groupPosition).first, true);
        groups.get(groupPosition).second.get(childPosition).getData().is_delete = 0;
        groups.get(groupPosition).second.get(childPosition).getData().status = 0;
        groups.get(groupPosition).first.getData().task_list.get(childPosition).is_delete = 0;
        groups.get(groupPosition).first.getData().task_list.get(childPosition).status = 0;
        updateCounts(groups.get(groupPosition).first.getData().task_list.get(childPosition), true, true);
        moveChild(groupPosition, childPosition, groupPosition, 0);
    }

    public void addTaskToTop(DecorationTaskItem taskItem , int groupPosition){
        // A null item or a group index past the end returns with no change; a negative index
        // reaches getGroupItem, which throws.
        if (taskItem == null || getGroupCount() <= groupPosition){
            return;
        }
        changed = true;
        final DecorationTaskGroupData group = getGroupItem(groupPosition);
        DecorationTaskGroupData.setCountsDirty(group, true);
        group.getData().task_list.add(0, taskItem);
        // countItem with isTask true counts the item only if its is_delete is 0, and notifies the
        // listener right away.
        countItem(taskItem, true);
        List<DecorationTaskChildData> items = groups.get(groupPosition).second;
        long childId = group.generateNewChildId();
        bindGroupInfo(taskItem, group.getData());
        // Index 0 is used in both task_list and the wrapper list so the two stay aligned.
        items.add(0, new DecorationTaskChildData(childId, taskItem));
    }

    /**
     * Like addTaskToTop but inserts at childPosition, which must lie between 0 and the current
     * child count or the list insert throws.
     */
    public void addTask(DecorationTaskItem taskItem , int groupPosition, int childPosition){
        if (taskItem == null || getGroupCount() <= groupPosition){
            return;
        }
        changed = true;
        final DecorationTaskGroupData group = getGroupItem(groupPosition);
        DecorationTaskGroupData.setCountsDirty(group, true);
        group.getData().task_list.add(childPosition, taskItem);
        countItem(taskItem, true);
        List<DecorationTaskChildData> items = groups.get(groupPosition).second;
        long childId = group.generateNewChildId();
        bindGroupInfo(taskItem, group.getData());
        items.add(childPosition, new DecorationTaskChildData(childId, taskItem));
    }

    public void addGroup(DecorationTaskGroup group){
        if (group ==null){
            return;
        }
        changed = true;
        // The group id is one more than the largest id in use, a pending removed group included.
        final DecorationTaskGroupData groupData = new DecorationTaskGroupData(generateNewGroupId(), group);
        // Children get ids 0, 1, 2 and so on from the new group's own counter, and each live child
        // is counted with a listener call.
        List<DecorationTaskChildData> items = new ArrayList<>();
        for (int i = 0; i < group.task_list.size(); i++){
            long childId = groupData.generateNewChildId();
            bindGroupInfo(group.task_list.get(i),groupData.getData());
            countItem(group.task_list.get(i), true);
            items.add(new DecorationTaskChildData(childId, group.task_list.get(i)));
        }
        // Appended at the end; insertGroup differs only in inserting at toGroupPosition.
        groups.add(new Pair<>(groupData, items));
    }

    public void insertGroup(DecorationTaskGroup group, int toGroupPosition){
        if (group ==null){
            return;
        }
        changed = true;
        final DecorationTaskGroupData groupData = new DecorationTaskGroupData(generateNewGroupId(), group);
        List<DecorationTaskChildData> items = new ArrayList<>();
        for (int i = 0; i < group.task_list.size(); i++){
            long childId = groupData.generateNewChildId();
            bindGroupInfo(group.task_list.get(i),groupData.getData());
            countItem(group.task_list.get(i), true);
            items.add(new DecorationTaskChildData(childId, group.task_list.get(i)));
        }
        groups.add(toGroupPosition, new Pair<>(groupData, items));
    }

    /**
     * Example: groups with ids 0, 1 and 4 plus a pending group with id 7 give 8; an empty model
     * with nothing pending gives 0.
     */
    private long generateNewGroupId() {
        long id = 0;
        for (Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> g : groups) {
            id = Math.max(id, g.first.getGroupId() + 1);
        }
        if (pendingGroup != null) {
            id = Math.max(id, pendingGroup.first.getGroupId() + 1);
        }
        return id;
    }

    /**
     * taskListId becomes empty, so buildUploadInfoAndSave returns null until an id is set again.
     */
    public void clear(){
        changed = true;
        groups.clear();
        totalCount = 0;
        completedCount = 0;
        taskListId = "";
        version = 0;
    }

    /**
     * Moves only completedCount by one, leaves totalCount as it is, and reports both to the
     * listener.
     */
    public void onTaskCompletedChanged(boolean isChecked) {
        if (isChecked){
            completedCount++;
        }else {
            completedCount--;
        }

        if (itemChangedListener != null){
            itemChangedListener.onCountsChanged(totalCount, completedCount);
        }
    }

    public void setGroupExpanded(int groupPosition, boolean is_expand){
        changed = true;
        // Stored as 1 or 0 in the group entity, which is the value the upload copies.
        groups.get(groupPosition).first.getData().is_expand = is_expand ? 1 : 0;
    }

    /**
     * Each call gives the item a new group_info object with the group's id and name, so items
     * never share one.
     */
    private void bindGroupInfo(DecorationTaskItem item, DecorationTaskGroup group){
        item.group_info = new DecorationTaskGroupName();
        item.group_info.id = group.group_id;
        item.group_info.name = group.group_name;
    }

    public void setTaskListId(String taskListId) {
        this.taskListId = taskListId;
    }

    public void setItemChangedListener(ItemChangedListener listener){
        itemChangedListener = listener;
    }

    /**
     * Returns the index of the first group that is expanded and has at least one non-deleted task,
     * or -1; null input returns -1 and leaves the model as it was. Example: groups [expanded but
     * all deleted, collapsed with live tasks, expanded with live tasks] return 2.
     */
    public int loadData(DecorationTaskInfo taskInfo) {
        if (taskInfo == null){
            return -1;
        }
        totalCount = 0;
        completedCount = 0;
        changed = true;
        taskListId = taskInfo.task_list_id;
        version = taskInfo.version;
        groups.clear();
        int g = -1;
        if (taskInfo.group_list != null && taskInfo.group_list.size() != 0){
            for (int i = 0; i < taskInfo.group_list.size(); i++){
                final DecorationTaskGroup group = taskInfo.group_list.get(i);

                // Group ids here are the list indexes, so they restart at 0 on every load.
                final DecorationTaskGroupData groupData = new DecorationTaskGroupData(i, taskInfo.group_list.get(i));
                List<DecorationTaskChildData> items = new ArrayList<>();
                boolean allDeleted = true;
                for (int j = 0; j < group.task_list.size(); j++) {
                    long childId = groupData.generateNewChildId();
                    bindGroupInfo(taskInfo.group_list.get(i).task_list.get(j),groupData.getData());
                    if (taskInfo.group_list.get(i).task_list.get(j).is_delete == 0){
                        // isTask false keeps the listener quiet per item; it is called once per
                        // group below instead.
                        countItem(group.task_list.get(j), false);
                        allDeleted = false;
                    }
                    // Deleted tasks still get wrappers, so child positions match task_list
                    // indexes.
                    items.add(new DecorationTaskChildData(childId, taskInfo.group_list.get(i).task_list.get(j)));
                }
                if (g == -1 && !allDeleted && group.isExpand()){
                    g = i;
                }
                groups.add(new Pair<>(groupData, items));
                if (itemChangedListener != null){
                    itemChangedListener.onCountsChanged(totalCount, completedCount);
                }
            }
        }
        return g;
    }

    /**
     * Recomputes the cache only when the group is dirty, then answers from it. Example: children
     * whose deleted flags are [yes, no, yes, no] cache a count of 2, a first index of 1 and a last
     * index of 3; a group with no live child caches 0, -1 and -1.
     */
    public int getGroupCounter(int groupPosition, int flag){
        final DecorationTaskGroupData groupData = groups.get(groupPosition).first;
        if (groupData == null){
            return 0;
        }
        if (DecorationTaskGroupData.isCountsDirty(groupData)){
            int activeCount = 0;
            int lastActiveIndex = -1;
            int firstActiveIndex = -1;
            int childCount = groups.get(groupPosition).second.size();
            for (int i = 0; i < childCount; i++){
                if (!DecorationTaskItem.isDelete(groups.get(groupPosition).second.get(i).getData())){
                    ++activeCount;
                    lastActiveIndex = i;
                    if (firstActiveIndex == -1){
                        firstActiveIndex = lastActiveIndex;
                    }
                }
            }
            // Clearing the flag lets later calls reuse these values until an edit marks the group
            // dirty again.
            DecorationTaskGroupData.setCountsDirty(groupData, false);
            DecorationTaskGroupData.setActiveCount(groupData, activeCount);
            DecorationTaskGroupData.setLastActiveIndex(groupData, lastActiveIndex);
            DecorationTaskGroupData.setFirstActiveIndex(groupData, firstActiveIndex);
        }
        if (flag == TYPE_1){
            return DecorationTaskGroupData.getActiveCount(groupData);
        }else if (flag == TYPE_2){
            return DecorationTaskGroupData.getFirstActiveIndex(groupData);
        }else {
            return DecorationTaskGroupData.getLastActiveIndex(groupData);
        }
    }

    public String getTaskListId() {
        return taskListId;
    }

    public DecorationTaskInfo loadCachedInfo(Context context) {
        // The key joins a fixed prefix, the current user's uid and taskListId, the same key
        // buildUploadInfoAndSave writes, so taskListId must be set first; no stored value gives
        // null.
        String json = SpUtils.getString(context, "decoration_task_list_info" + HHZAccountKitKt.currentUserUid() + taskListId);
        if (!TextUtils.isEmpty(json)) {
            return GsonFactory.getSingletonGson().fromJson(json, DecorationTaskInfo.class);
        }
        return null;
    }

    public void countItem(DecorationTaskItem taskItem, boolean isTask){
        updateCounts(taskItem, true, isTask);
    }

    /**
     * Items whose is_delete is not 0 leave both totals unchanged. For live items, add moves
     * totalCount by one, and moves completedCount too when status is 1. isTask false skips the
     * listener call.
     */
    public void updateCounts(DecorationTaskItem taskItem, boolean add, boolean isTask){
        if ( taskItem.is_delete == 0){
            if (add){
                totalCount++;
                if (taskItem.status == 1){
                    completedCount++;
                }
            }else {
                totalCount--;
                if (taskItem.status == 1){
                    completedCount--;
                }
            }
        }
        if (!isTask){
            return;
        }
        if (itemChangedListener != null){
            itemChangedListener.onCountsChanged(totalCount, completedCount);
        }
    }

    /**
     * Hard removal with no undo: the child leaves both lists, and the totals drop only if the
     * removed item was live.
     */
    public void removeChildAt(int groupPosition, int childPosition){
        changed = true;
        DecorationTaskGroupData.setCountsDirty(groups.get(groupPosition).first, true);
        groups.get(groupPosition).second.remove(childPosition);
        DecorationTaskItem removed = groups.get(groupPosition).first.getData().task_list.remove(childPosition);
        updateCounts(removed, false, true);
    }

    private long restoreGroup() {
        changed = true;
        int group_index = pendingGroupPosition;
        Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> deleteGroup = pendingGroup;
        // The saved position is clamped to the end if the list has shrunk since: a group removed
        // at 3 with 2 groups left is reinserted at 2.
        if (group_index < 0 || group_index >= groups.size()){
            group_index = groups.size();
        }
        groups.add(group_index, deleteGroup);
        pendingGroup = null;
        pendingGroupPosition = -1;
        // Returns the packed group position used by the expandable item manager for that index.
        return RecyclerViewExpandableItemManager.getPackedPositionForGroup(group_index);
    }

    private long restoreChild() {
        changed = true;
        int flat_child_position = pendingChildPosition;
        DecorationTaskChildData deleteItem = pendingChild;
        Pair<DecorationTaskGroupData, List<DecorationTaskChildData>> groupData = null;

        // The group is looked up by id rather than position, since groups may have moved or been
        // removed since the child was.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).first.getGroupId() == pendingGroupId) {
                groupData = groups.get(i);
                DecorationTaskGroupData.setCountsDirty(groups.get(i).first, true);
                break;
            }
        }

        if (groupData == null) {
            // When the owning group is no longer present, nothing is restored and -1 is returned.
            return -1;
        }
        // is_delete is cleared before updateCounts so the child counts as live again; the child is
        // revived at its stored index without being moved.
        deleteItem.getData().is_delete = 0;
        groupData.second.get(flat_child_position).getData().is_delete = 0;
        updateCounts(deleteItem.getData(), true, true);
        int child_index = flat_child_position;
        // The group's index is read now, since it may differ from its position at removal time.
        int group_index = groups.indexOf(groupData);

        pendingGroupId = -1;
        pendingChildPosition = -1;
        pendingChild = null;
        return RecyclerViewExpandableItemManager.getPackedPositionForChild(group_index, child_index);
    }
    /**
     * Returns null when taskListId is empty or nothing has changed since the last save. Otherwise
     * it clears changed, increments version and builds a fresh DecorationTaskInfo from the current
     * groups.
     */
    public DecorationTaskInfo.UploadDecorationInfo buildUploadInfoAndSave(Context context) {
        if (TextUtils.isEmpty(taskListId) || !changed){
            return null;
        }
        changed = false;
        DecorationTaskInfo taskInfo = new DecorationTaskInfo();
        DecorationTaskInfo.UploadDecorationInfo uploadInfo= new DecorationTaskInfo.UploadDecorationInfo();
        taskInfo.version = ++version;
        uploadInfo.version = taskInfo.version;
        uploadInfo.task_list_id = taskInfo.task_list_id = taskListId;
        for (int i = 0; i < groups.size(); i++){
            final DecorationTaskGroup group = new DecorationTaskGroup();
            group.group_name = groups.get(i).first.getData().group_name;
            group.group_id = groups.get(i).first.getData().group_id;
            group.is_expand = groups.get(i).first.getData().is_expand;
            group.finish_prompt = groups.get(i).first.getData().finish_prompt;
            group.is_edit_enable = groups.get(i).first.getData().is_edit_enable;
            group.group_desc = groups.get(i).first.getData().group_desc;
            // Every wrapped item is copied, soft-deleted ones included, so their is_delete flag
            // goes out with the data.
            for (int j = 0; j < groups.get(i).second.size(); j++){
                group.task_list.add(groups.get(i).second.get(j).getData());
            }
            taskInfo.group_list.add(group);
        }
        // This Gson writes only fields marked with Gson's Expose annotation; the group list is
        // serialised separately for the upload, and the whole info is saved locally.
        Gson builder = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        uploadInfo.group_list = builder.toJson(taskInfo.group_list);
        String json = builder.toJson(taskInfo);
        SpUtils.putString(context, "decoration_task_list_info" + HHZAccountKitKt.currentUserUid() + taskListId, json);
        return uploadInfo;
    }
}
