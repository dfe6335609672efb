/*
 * Room access object for the dialog_task_db table of DialogTaskEvent rows. It can insert a row,
 * delete rows by entity or by saveTime, count the rows, and read either all rows or a limited
 * batch.
 */
package com.lorroro.dialog.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface DialogTaskDao {
    /**
     * With IGNORE, a row whose primary key is already stored is silently skipped rather than
     * replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertTask(@NotNull DialogTaskEvent task);

    @Delete
    void deleteTasks(@NotNull DialogTaskEvent... events);

    /**
     * Removes every row that shares this saveTime and returns how many rows were deleted.
     */
    @Query("DELETE FROM dialog_task_db WHERE saveTime = :time")
    int deleteBySaveTime(long time);


    @Query("SELECT COUNT(*) FROM dialog_task_db")
    int queryCount();

    /**
     * There is no ORDER BY, so which rows fill the limit is left to SQLite.
     */
    @Query("SELECT * FROM dialog_task_db LIMIT :limit")
    @NotNull
    List<DialogTaskEvent> queryCacheEvent(int limit);


    @Query("SELECT * FROM dialog_task_db")
    @NotNull
    List<DialogTaskEvent> queryAllEvent();
}
